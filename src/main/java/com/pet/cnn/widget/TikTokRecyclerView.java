/*
 * A RecyclerView subclass that adds only the layout-inflation constructor and no behaviour of its
 * own.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The page list of the full-screen video screen.
 */
public class TikTokRecyclerView extends RecyclerView {

    public TikTokRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
