/*
 * A horizontal scroller that detects when scrolling has come to rest by polling its scroll offset,
 * then tells a listener whether it rests at the left edge, the right edge or somewhere between.
 * startScrollerTask records the current offset, posts scrollerTask newCheck milliseconds later and
 * sums the children's widths once. The task reposts itself while the offset keeps changing. When
 * two readings match, it reports a stop and classifies the position from childWidth, the padding
 * and the screen width taken from the application context.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;

public class ScrollViewCustom extends HorizontalScrollView {
    /**
     * Created by initScrollerTask in every constructor; each startScrollerTask call starts one
     * self-reposting poll chain with it.
     */
    private Runnable scrollerTask;
    /**
     * Offset seen at the previous poll; an unchanged offset on the next poll means scrolling has
     * stopped.
     */
    private int intitPosition;
    //检查是否停止的时间
    private int newCheck = 100;
    //总的宽度
    private int childWidth = 0;
    //屏幕宽度
    private int windowWidth = 0;

    private View view;
    private LayoutInflater mInflater;

    /**
     * Callbacks fired by scrollerTask once scrolling stops: onScrollStoped first, then exactly one
     * of the left-edge, right-edge or middle callbacks.
     */
    public interface OnScrollStopListner {
        void onScrollStoped();

        /**
         * isData is true when the content still hidden to the right exceeds half of childWidth
         * minus the screen width.
         */
        void onScrollToMiddle(boolean isData);

        void onScrollToLeftEdge();

        void onScrollToRightEdge();
    }

    private OnScrollStopListner onScrollstopListner;

    public ScrollViewCustom(Context context) {
        super(context);
        initScrollerTask();
    }

    /**
     * Every constructor creates scrollerTask through initScrollerTask.
     */
    public ScrollViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollerTask();
    }

    private void initScrollerTask() {
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newPosition = getScrollX();
                if (intitPosition - newPosition == 0) {//has stopped
                    // Without a listener the chain ends here and no further polls are posted.
                    if (onScrollstopListner == null) {
                        return;
                    }
                    onScrollstopListner.onScrollStoped();
                    Rect rect = new Rect();
                    getDrawingRect(rect);
                    if (getScrollX() == 0) {//滚到最左边
                        onScrollstopListner.onScrollToLeftEdge();
                    } else if ((childWidth + getPaddingLeft() + getPaddingRight()) == rect.right) {//滚到最右边
                        onScrollstopListner.onScrollToRightEdge();
                    } else {//滚到中间
                        int HALF = 2;
                        // Example: childWidth 2000 and windowWidth 1080 give distanceLeft 920;
                        // rect.right 1500 leaves 500, which exceeds 460, so
                        // onScrollToMiddle(true), while rect.right 1600 leaves 400 and gives
                        // false.
                        int distanceLeft = childWidth - windowWidth;

                        //左移动1/2判断
                        if (childWidth - rect.right > distanceLeft / HALF) {
                            onScrollstopListner.onScrollToMiddle(true);
                        } else {
                            onScrollstopListner.onScrollToMiddle(false);
                        }
                    }
                } else {
                    // Still moving: remember this offset and check again after newCheck
                    // milliseconds.
                    intitPosition = getScrollX();
                    ScrollViewCustom.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollerTask();
    }

    public ScrollViewCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScrollerTask();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView(Context context) {
        if (view == null) {
            windowWidth = getScreenWidth();
            int padding = windowWidth / 2;
            TextView apply = new TextView(context);
            TextView record = new TextView(context);
            apply.setText("相册");
            apply.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            apply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            apply.setTextColor(context.getResources().getColor(R.color.text_blue_FF0));
            record.setText("拍摄");
            record.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            record.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            record.setTextColor(context.getResources().getColor(R.color.text_blue_FF0));

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);

            addView(view, params);
        }
    }

    public void setOnScrollStopListner(OnScrollStopListner listner) {
        this.onScrollstopListner = listner;
    }

    public void startScrollerTask() {
        // Each call posts its own poll chain; checkTotalWidth runs synchronously right after
        // posting, so childWidth is filled in before the first poll runs.
        intitPosition = getScrollX();
        ScrollViewCustom.this.postDelayed(scrollerTask, newCheck);
        //检查宽度
        checkTotalWidth();
    }

    /**
     * check children total width
     */
    private void checkTotalWidth() {
        // childWidth is summed only once; if the sum comes out 0 because the children are not laid
        // out yet, the next call measures again.
        if (childWidth > 0) return;
        windowWidth = getScreenWidth();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            childWidth += getChildAt(i).getWidth();
        }
    }

    /**
     * Uses the display width from the application context's resources, not this view's own width.
     */
    private int getScreenWidth() {
        return FeedApp.mContext.getResources().getDisplayMetrics().widthPixels;
    }


}
