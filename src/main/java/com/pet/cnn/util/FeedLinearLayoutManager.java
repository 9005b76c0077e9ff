/*
 * Linear layout used by the feed lists; it adds nothing beyond LinearLayoutManager's constructors.
 */
package com.pet.cnn.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 信息流列表的线性布局
 */
public class FeedLinearLayoutManager extends LinearLayoutManager {

    public FeedLinearLayoutManager(Context context) {
        super(context);
    }

    public FeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
