/*
 * Holds the load-more status shared with the adapter and shows it in the row. The adapter moves it
 * from DEFAULT to LOADING when the row is bound, then back to DEFAULT on loadMoreComplete or on to
 * END on loadMoreEnd. Subclasses give the row layout and the ids of its loading and end views.
 */
package com.recycler.baseholder.loadmore;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.recycler.baseholder.BaseViewHolder;

/**
 * The last row of a {@link com.recycler.baseholder.BaseQuickAdapter} that loads more: it shows
 * the loading view while a page is requested and the end view when no page is left.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 3;

    private int loadMoreStatus = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /**
     * The two views never show together: DEFAULT and LOADING show the loading view, and END shows
     * only the end view.
     */
    public void convert(BaseViewHolder holder) {
        holder.getView(getLoadingViewId()).setVisibility(loadMoreStatus == STATUS_END ? View.GONE : View.VISIBLE);
        holder.getView(getLoadEndViewId()).setVisibility(loadMoreStatus == STATUS_END ? View.VISIBLE : View.GONE);
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
