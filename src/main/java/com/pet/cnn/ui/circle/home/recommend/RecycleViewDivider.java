/*
 * Thin subclass with no behaviour of its own; orientation is DividerItemDecoration.HORIZONTAL or
 * VERTICAL, and without setDrawable the theme's list divider is drawn.
 */
package com.pet.cnn.ui.circle.home.recommend;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider between the rows of a list; the lists give it their divider drawable with setDrawable.
 */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
