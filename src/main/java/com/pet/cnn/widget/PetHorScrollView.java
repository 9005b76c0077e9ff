/*
 * Keeps an attached pager from swiping while the user touches this horizontal scroller: a press
 * calls setCanSwipe(false) on it, and release, cancel or an outside touch calls setCanSwipe(true).
 * Both the intercept and touch callbacks do this, so the flag changes whether the gesture goes to
 * a child or is handled here. Scrolling itself is left to the superclass, whose results are
 * returned unchanged. The pager is optional and is attached after construction.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.pet.cnn.util.logs.PetLogs;

public class PetHorScrollView extends HorizontalScrollView {
    /**
     * Null until setUnSlideViewPager is called; each handler skips the pager while it is null.
     */
    private UnSlideViewPager viewPager;

    public void setUnSlideViewPager(UnSlideViewPager unSlideViewPager){
        this.viewPager = unSlideViewPager;
    }

    public PetHorScrollView(Context context) {
        this(context,null);
    }

    public PetHorScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public PetHorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,-1);
    }

    public PetHorScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Sees events headed for this view's children, so a press that lands on a child still turns
     * swiping off.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (viewPager != null) {
                    viewPager.setCanSwipe(false);
                }
                PetLogs.e("HorScrollDebug", "onInterceptTouchEvent ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                PetLogs.e("HorScrollDebug","onInterceptTouchEvent ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (viewPager != null) {
                    viewPager.setCanSwipe(true);
                }
                PetLogs.e("HorScrollDebug", "onInterceptTouchEvent ACTION_UP");
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handles the same events when this view consumes them itself, such as after it has
        // intercepted a drag.
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (viewPager != null) {
                    viewPager.setCanSwipe(false);
                }
                PetLogs.e("HorScrollDebug","ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                PetLogs.e("HorScrollDebug","ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (viewPager != null) {
                    viewPager.setCanSwipe(true);
                }
                PetLogs.e("HorScrollDebug","ACTION_UP");
                break;
        }

        return super.onTouchEvent(ev);
    }
}
