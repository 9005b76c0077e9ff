/*
 * Wraps a full-size ViewPager2 and an optional IndicatorView in a RelativeLayout. One pager
 * callback feeds page selections to the indicator and forwards every event to an outer listener.
 * Auto-turning is a single self-reposting Runnable. startTurning cancels it and posts it again
 * only when auto-play is on and the view is attached. A touch down stops it, a touch up or cancel
 * restarts it, and detaching removes it. Each turn animates through a fake drag over the pager
 * scroll duration.
 */
package com.pet.cnn.widget.pager2banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A ViewPager2 banner that turns to the next page every auto-turning time while it is shown
 * and not touched, going back to the first page after the last, with an IndicatorView.
 */
public class Banner extends RelativeLayout {

    private final ViewPager2 mViewPager;
    private IndicatorView mIndicator;
    private ViewPager2.OnPageChangeCallback mOuterPageChangeListener;
    private boolean mAutoPlay;
    /**
     * Delay between turns in ms; a new value applies from the next post, not to one already
     * waiting.
     */
    private long mAutoTurningTime = 3000;
    private long mPagerScrollDuration = 800;

    private final Runnable mAutoTurning = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps after the last page; e.g. with 4 items, page 3 turns to page 0, which
                // animates back across all the pages.
                scrollTo((mViewPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            // Posts again even with one item or no adapter, so the cycle keeps running and picks
            // up an adapter set later.
            postDelayed(this, mAutoTurningTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) mIndicator.onPageSelected(position);
                if (mOuterPageChangeListener != null) mOuterPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterPageChangeListener != null) mOuterPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        startTurning();
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (mIndicator != null) removeView(mIndicator);
        mIndicator = indicator;
        // An indicator without its own params is placed at the top left at wrap-content size.
        addView(indicator, indicator.getParams() != null ? indicator.getParams()
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public Banner setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public Banner setPagerScrollDuration(long duration) {
        mPagerScrollDuration = duration;
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        return this;
    }

    /** Space in px shown of the neighbour pages on each side, and between pages. */
    public Banner setPageMargin(int tlMargin, int brMargin) {
        // ViewPager2's first child is its internal RecyclerView. Padding it on both sides and
        // turning off clipping lets the neighbouring pages show at the edges.
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setPadding(tlMargin, 0, tlMargin, 0);
        recyclerView.setClipToPadding(false);
        // Each page moves by brMargin times its offset, so the page one to the right shifts right
        // by brMargin and opens that gap.
        mViewPager.setPageTransformer((page, position) -> page.setTranslationX(brMargin * position));
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mOuterPageChangeListener = listener;
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mViewPager.setAdapter(adapter);
        if (mIndicator != null) {
            // The indicator must be set before the adapter to get a count. After that, only full
            // data-set changes refresh it, because item-range notices don't reach onChanged.
            mIndicator.initIndicatorCount(adapter.getItemCount());
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    mIndicator.initIndicatorCount(adapter.getItemCount());
                }
            });
        }
        startTurning();
    }

    /** Turns to item, taking the pager scroll duration. */
    private void scrollTo(int item) {
        int current = mViewPager.getCurrentItem();
        int size = mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? mViewPager.getWidth() : mViewPager.getHeight();
        // Falls back to a direct jump when the pager has no size yet or a drag is already under
        // way.
        if (size == 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(item, false);
            return;
        }
        // Drag distance in pixels; e.g. width 1080 from page 2 to page 3 gives 1080.
        int distance = (item - current) * size;
        ValueAnimator animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(mPagerScrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Feeds only the change since the last frame, negated because a negative fake drag
            // moves toward later pages.
            mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Ending the drag lets the pager settle on the nearest page.
                mViewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    private void startTurning() {
        removeCallbacks(mAutoTurning);
        // Setters called before attach post nothing here, and onAttachedToWindow starts the cycle
        // later.
        if (mAutoPlay && isAttachedToWindow()) postDelayed(mAutoTurning, mAutoTurningTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoTurning);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoTurning);
    }
}
