/*
 * Grid layout used by the feed lists; it only passes its constructor arguments to
 * GridLayoutManager.
 */
package com.pet.cnn.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 信息流列表的网格布局
 */
public class FeedGridLayoutManager extends GridLayoutManager {

    public FeedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FeedGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
