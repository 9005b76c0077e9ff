/*
 * Sets horizontal offsets for items in a two-column StaggeredGridLayoutManager. Left-column items
 * get 8dp outside and 4dp inside, right-column items 5dp inside and 8dp outside, for a 9dp gap
 * between columns. Each view's layout params must be StaggeredGridLayoutManager.LayoutParams, or
 * the cast fails.
 */
package com.pet.cnn.ui.main.shopping;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.DisplayUtil;

/**
 * 瀑布流布局间距
 */
public class ShoppingStaggeredItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted to pixels once, when the decoration is created, through the application context.
     */
    private int space= DisplayUtil.dip2px(FeedApp.mContext,8.0F);
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // getSpanIndex is the column the item sits in, so %2 puts spans 0, 2, … on the left; with
        // two spans, index 1 is the right column.
        int column= layoutParams.getSpanIndex()%2;//跨列模式下哪列
        if(column==0){//左
            outRect.left = space;
            outRect.right=DisplayUtil.dip2px(FeedApp.mContext,4.0F);
        }else{//右
            outRect.left = DisplayUtil.dip2px(FeedApp.mContext,5.0F);
            outRect.right=space;
        }
    }
}
