/*
 * Scrolls a LinearLayoutManager-backed RecyclerView so that item n comes into view, choosing
 * between jumping and pixel scrolling from the visible range.
 */
package com.pet.cnn.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {
    /**
     * 实现RecyclerView跳转到指定的位置
     * @param mLinearLayoutManager
     * @param mRecyclerView
     * @param n  跳转的item位置
     */
    public static void MoveToPosition(LinearLayoutManager mLinearLayoutManager, RecyclerView mRecyclerView, int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if(mRecyclerView == null) return;
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // For a visible item, its child index is n − firstItem. For example, first 3, last 8
            // and n 5 read child 2, and scrolling by its top moves the item to the list's top
            // edge.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // Targets above or below the visible range fall back to scrollToPosition, which only
            // brings the item into view.
            mRecyclerView.scrollToPosition(n);
        }
    }
}
