/*
 * Adds nothing to PetTextEditTextView beyond the layout-inflation constructor.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The comment field: a PetTextEditTextView.
 */
public class TextEditTextView extends PetTextEditTextView {

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
