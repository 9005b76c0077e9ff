/*
 * Link movement method for a TextView that consumes drag moves unless the shared canScroll flag is
 * set. Every other touch action is passed to the standard link handling, so tapping links still
 * works.
 */
package com.pet.cnn.widget.expandable;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 重写后的方法，用于textview监听滑动
 */
public class OverLinkMovementMethod  extends LinkMovementMethod {

    private static OverLinkMovementMethod sInstance;
    /**
     * Static, so one setting covers every TextView using this class. It starts false, so moves are
     * swallowed until some caller sets it true.
     */
    public static boolean canScroll = false;

    private static Object FROM_BELOW = new NoCopySpan.Concrete();

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !canScroll) {
            //当 不滚动 时消耗move事件
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * The instance is created on the first call and returned again on later calls.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new OverLinkMovementMethod();
        return sInstance;
    }
}
