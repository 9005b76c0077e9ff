/*
 * Adds a fixed top gap above every grid item and no other offset, which spaces the sticker rows
 * vertically.
 */
package com.pet.cnn.ui.edit.paster;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PasterItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public PasterItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The base call zeroes all four offsets, so afterwards only top is non-zero.
        // StickerFragment passes 13dp converted to pixels.
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager.LayoutParams layoutParams  =(GridLayoutManager.LayoutParams) view.getLayoutParams();

        //获取索引
        parent.getChildLayoutPosition(view);

        //顶部间隔
        outRect.top = space;

    }
}
