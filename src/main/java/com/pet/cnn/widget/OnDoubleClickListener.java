/*
 * Times successive ACTION_DOWN events and calls the callback when two arrive close together; other
 * actions are ignored.
 */
package com.pet.cnn.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that reports two taps within DOUBLE_TAP_TIME ms. Touches pass on to the view.
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private static final long DOUBLE_TAP_TIME = 300;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    private final DoubleClickCallback mCallback;
    private long mLastTapTime;

    public OnDoubleClickListener(DoubleClickCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long time = event.getEventTime();
            // Downs at 1000 and 1200 ms differ by 200, which is a double tap, while 1000 and 1400
            // restart the pair. Resetting to 0 makes a third quick tap start a new pair.
            if (mLastTapTime > 0 && time - mLastTapTime < DOUBLE_TAP_TIME) {
                mLastTapTime = 0;
                if (mCallback != null) mCallback.onDoubleClick();
            } else {
                mLastTapTime = time;
            }
        }
        return false;
    }
}
