/*
 * Makes a RecyclerView page one item at a time by attaching a PagerSnapHelper when it joins the
 * window. Scroll deltas are recorded so that, when a child leaves, the listener learns which way
 * the list was moving. A page counts as selected only once scrolling stops and the snap helper
 * names the view it settled on.
 */
package com.pet.cnn.ui.video.videotiktok;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that turns one full page at a time, like a pager. The listener hears when the first page
 * is laid out, when a page settles as the current one, and when a page leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Snaps each fling to a single item, which gives the one-page-at-a-time feel.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Null until onAttachedToWindow; onChildViewDetachedFromWindow skips its callback until then.
     */
    private RecyclerView mRecyclerView;
    // Sign of the last scroll: positive when moving to the next page.
    private int mDrift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Snapping and child tracking begin only once this manager is attached to a list.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only the idle state reports, so each settle gives one callback instead of one per frame.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            View snap = mSnapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                // Example: with 5 items, position 4 is reported as the last page.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before super runs, so it holds the requested delta even if less is consumed.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // A count of one means the list just went from empty to its first child; this can fire
        // again after the list is emptied and refilled.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null && mRecyclerView != null) {
            // mDrift starts at 0, so a release before any scroll counts as moving forward; the
            // position can be RecyclerView.NO_POSITION if the item was removed.
            mOnViewPagerListener.onPageRelease(mDrift >= 0, mRecyclerView.getChildAdapterPosition(view));
        }
    }
}
