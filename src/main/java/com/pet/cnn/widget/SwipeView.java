/*
 * Lays out its children side by side, the first at the row's full width, and scrolls the content
 * left to uncover the rest as a menu. Touches go to the children until a horizontal move passes
 * the touch slop; then this view takes the gesture, follows the finger within 0 to the menu width,
 * and on release snaps open past half the menu or closed otherwise. The static sOpenView links all
 * instances, so opening one row closes the one opened before it, and close notifies the listener.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * A list row whose first child fills it and whose other children form a menu to its right,
 * shown by swiping left. One menu is open at a time.
 */
public class SwipeView extends ViewGroup {

    public interface OnCloseSwipeListener {
        void onCloseSwipe();
    }

    /**
     * The row whose menu was opened last, shared by all instances; it is cleared when that row
     * closes.
     */
    private static SwipeView sOpenView;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private OnCloseSwipeListener mOnCloseSwipeListener;
    private float mDownX, mLastX;
    private boolean mDragging;
    /**
     * Sum of the measured widths of the children after the first, recomputed on each measure; it
     * is the largest scroll offset.
     */
    private int mMenuWidth;

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCloseSwipeListener(OnCloseSwipeListener listener) {
        mOnCloseSwipeListener = listener;
    }

    /**
     * Closes the menu of the row that holds view.
     */
    public static void closeMenu(View view) {
        ViewParent parent = view.getParent();
        // Walks up through the parents, so view may sit at any depth inside the row; a view
        // outside any SwipeView closes nothing.
        while (parent != null && !(parent instanceof SwipeView)) {
            parent = parent.getParent();
        }
        if (parent != null) ((SwipeView) parent).close();
    }

    public void close() {
        smoothScrollTo(0);
        if (sOpenView == this) sOpenView = null;
        if (mOnCloseSwipeListener != null) mOnCloseSwipeListener.onCloseSwipe();
    }

    private void open() {
        // Closing the earlier row first keeps one menu open at a time.
        if (sOpenView != null && sOpenView != this) sOpenView.close();
        sOpenView = this;
        smoothScrollTo(mMenuWidth);
    }

    private void smoothScrollTo(int x) {
        // Animates from the current offset to x over 250 ms; computeScroll applies each step.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's next offset and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The first child is forced to the row's width; the menu children keep the widths from
            // their own layout params.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
        // Menu children that match the parent's height are measured again once the row height,
        // taken from the first child, is known; e.g. a first child 72 px tall makes each such
        // button 72 px tall.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are placed left to right from 0, so the menu starts just past the row's
            // right edge and shows only when scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the start so that ACTION_MOVE can measure distance from it; mLastX seeds
                // the scroll tracking in onTouchEvent.
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts. Past the slop, the gesture is taken from the
                // children and the parent list is kept from intercepting it.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the down event; returning true keeps the later moves
                // coming here.
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset; e.g. offset 0, last x 300 and new x
                // 260 give 40, which is then clamped to 0 through mMenuWidth.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, mMenuWidth)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open past half the menu width, e.g. above 60 for a 120 px menu.
                if (getScrollX() > mMenuWidth / 2) {
                    open();
                } else if (getScrollX() > 0 || mDragging) {
                    close();
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
