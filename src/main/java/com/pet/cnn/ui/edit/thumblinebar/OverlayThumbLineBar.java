/*
 * Behaves exactly as ThumbLineBar; the constructor only passes its arguments through.
 */
package com.pet.cnn.ui.edit.thumblinebar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The thumbnail line that spans can be marked over.
 */
public class OverlayThumbLineBar extends ThumbLineBar {

    public OverlayThumbLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
