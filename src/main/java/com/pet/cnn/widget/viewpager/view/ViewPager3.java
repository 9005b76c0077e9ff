/*
 * Lays out a horizontal RecyclerView that fills this view, snaps it page by page with a
 * PagerSnapHelper, and turns its scroll events into OnPageChangeCallback calls. Scroll state
 * changes pass straight through. When scrolling settles, the snapped view's position becomes the
 * current item, and onPageSelected fires only if that position differs from mCurrentItem.
 * setOffscreenPageLimit widens the layout manager's extra layout space, so neighbouring pages are
 * laid out before they come on screen. The outer setters write RecyclerViewImpl's touch flags
 * directly.
 */
package com.pet.cnn.widget.viewpager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal pages, one screen wide each, shown by a RecyclerViewImpl that is its only child.
 * Pages kept beside the current one follow setOffscreenPageLimit; callbacks hear of scrolling
 * and of the page selected.
 */
public class ViewPager3 extends ViewGroup {

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** The page list; it can't be scrolled by touch while user input is off. */
    public static class RecyclerViewImpl extends RecyclerView {

        private boolean mUserInputEnabled = true;
        private boolean mWrapPhotoViews;

        public RecyclerViewImpl(@NonNull Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            // Refusing to intercept multi-finger events while photo views are wrapped lets a child
            // take the pinch instead of the list starting a horizontal scroll.
            if (!mUserInputEnabled || mWrapPhotoViews && e.getPointerCount() > 1) return false;
            return super.onInterceptTouchEvent(e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // While input is off nothing is passed to the RecyclerView, so a touch that reaches it
            // cannot scroll it.
            return mUserInputEnabled && super.onTouchEvent(e);
        }
    }

    private final RecyclerViewImpl mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    /**
     * Starts at 0. setCurrentItem sets it to -1 for a moment to force a selection callback.
     */
    private int mCurrentItem;
    private int mOffscreenPageLimit;

    public ViewPager3(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerViewImpl(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
                // Lays out limit page widths beyond each edge. With limit 1 and width 1080, 1080
                // extra pixels on each side keep one neighbour laid out each way; limit 0 adds
                // nothing.
                int extra = mOffscreenPageLimit * mRecyclerView.getWidth();
                extraLayoutSpace[0] = extra;
                extraLayoutSpace[1] = extra;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                for (OnPageChangeCallback callback : mCallbacks) callback.onPageScrollStateChanged(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap view is the page PagerSnapHelper aligns to, so its adapter position
                    // is the page that settled.
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) selectPage(mLayoutManager.getPosition(snapView));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int position = mLayoutManager.findFirstVisibleItemPosition();
                View view = mLayoutManager.findViewByPosition(position);
                if (view == null || getWidth() == 0) return;
                // While scrolling, the first visible page's left edge is at or left of zero, so
                // negating it gives how far that page has moved out. With width 1080 and left
                // -270, the callback gets 0.25 and 270 pixels.
                int offsetPixels = -view.getLeft();
                for (OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageScrolled(position, offsetPixels / (float) getWidth(), offsetPixels);
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
        // Reset without calling the callbacks, so a later settle on page 0 after a new adapter
        // does not fire onPageSelected.
        mCurrentItem = 0;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void setUserInputEnabled(boolean enabled) {
        mRecyclerView.mUserInputEnabled = enabled;
    }

    /** true keeps two-finger gestures for the photo views on the pages. */
    public void setIsWrapPhotoViews(boolean wrapPhotoViews) {
        mRecyclerView.mWrapPhotoViews = wrapPhotoViews;
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = limit;
        mRecyclerView.setItemViewCacheSize(limit);
        mRecyclerView.requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) {
            // The current item changes only later, when the scroll reaches idle and the snapped
            // page is selected.
            mRecyclerView.smoothScrollToPosition(item);
        } else {
            mRecyclerView.scrollToPosition(item);
            // Setting -1 first makes selectPage fire onPageSelected even when item equals the
            // current one.
            mCurrentItem = -1;
            selectPage(item);
        }
    }

    private void selectPage(int position) {
        if (position == mCurrentItem) return;
        mCurrentItem = position;
        for (OnPageChangeCallback callback : mCallbacks) callback.onPageSelected(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(mRecyclerView.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(mRecyclerView.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mRecyclerView.layout(0, 0, r - l, b - t);
    }
}
