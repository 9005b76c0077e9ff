/*
 * Handles link taps in a TextView as LinkMovementMethod does. When a touch hits no link, the
 * finger-up is passed as a click to the text view's parent ViewGroup, so tapping plain text
 * triggers the surrounding container.
 */
package com.pet.cnn.widget;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * 自定义 LinkMovementMethod
 *
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean onTouchEvent = super.onTouchEvent(widget, buffer, event);
        if (!onTouchEvent) {
            // Only ACTION_UP is forwarded, so one tap gives one click. A parent that is not a
            // ViewGroup leaves the unhandled false result.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    return ((ViewGroup) parent).performClick();
                }
            }
        }
        return onTouchEvent;
    }

    private static CustomLinkMovementMethod sInstance;

    /**
     * The single instance is created on the first call and shared by every caller.
     */
    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new CustomLinkMovementMethod();

        return sInstance;
    }
}
