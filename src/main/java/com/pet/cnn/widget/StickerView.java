/*
 * A plain View that has only the layout-inflation constructor and adds no drawing or touch
 * handling of its own.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view that sticker items draw on and redraw.
 */
public class StickerView extends View {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
