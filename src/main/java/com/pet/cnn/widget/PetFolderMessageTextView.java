/*
 * Measures how many extra pixels a text needs when shown in full instead of folded, using the
 * layout that the parent's layoutOf builds for it.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * A FolderTextView that also tells how much taller a text is in full than folded.
 */
public class PetFolderMessageTextView extends FolderTextView {

    public PetFolderMessageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height that text needs beyond its first two lines, in pixels.
     */
    public int getDeltaHeight(String text) {
        // Null text, or a text width that is not above 0, gives 0 without building a layout.
        if (text == null || getTextWidth() <= 0) return 0;
        Layout layout = layoutOf(text);
        // Subtracts the top of line FOLD_LINE from the full height; a text with fewer lines uses
        // the line count instead, whose top is the layout's bottom, so the result is 0.
        return layout.getHeight() - layout.getLineTop(Math.min(layout.getLineCount(), FOLD_LINE));
    }
}
