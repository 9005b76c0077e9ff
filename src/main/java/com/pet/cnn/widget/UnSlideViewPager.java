/*
 * Puts CustomViewPager's touch handling behind mCanSwipe. When the flag is false, both intercept
 * and touch return false, so finger gestures never move the pager.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A CustomViewPager whose swiping can be turned off; pages still change from code.
 */
public class UnSlideViewPager extends CustomViewPager {

    private boolean mCanSwipe = true;

    public UnSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        mCanSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with swiping off the parent's handler is not called at all and
        // keeps no drag state.
        return mCanSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanSwipe && super.onTouchEvent(ev);
    }
}
