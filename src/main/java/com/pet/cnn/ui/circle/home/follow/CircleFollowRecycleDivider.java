/*
 * Adds no behaviour: it passes the context and a DividerItemDecoration orientation constant
 * straight to RecycleViewDivider.
 */
package com.pet.cnn.ui.circle.home.follow;

import android.content.Context;

import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;

/**
 * Divider between the posts of the followed-circles list.
 */
public class CircleFollowRecycleDivider extends RecycleViewDivider {

    public CircleFollowRecycleDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
