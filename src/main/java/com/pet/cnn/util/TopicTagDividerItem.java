package com.pet.cnn.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal topic tags: 8dp after every tag except the one at lastPosition.
 */
public class TopicTagDividerItem extends RecyclerView.ItemDecoration {
    private final int space;
    private final int lastPosition;

    public TopicTagDividerItem(Context context, int lastPosition) {
        this.space = DisplayUtil.dip2px(context, 8);
        this.lastPosition = lastPosition;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != lastPosition) {
            outRect.right = space;
        }
    }
}
