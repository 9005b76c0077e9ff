/*
 * A FolderTextView with no changes of its own; it folds and reports taps the same way.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The signature on the own page: a FolderTextView.
 */
public class FolderMessageTextView extends FolderTextView {

    public FolderMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
