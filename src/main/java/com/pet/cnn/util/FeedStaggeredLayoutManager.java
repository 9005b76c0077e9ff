/*
 * Staggered layout used by the feed lists, built with the given span count and orientation.
 */
package com.pet.cnn.util;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 信息流列表的瀑布流布局
 */
public class FeedStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public FeedStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
