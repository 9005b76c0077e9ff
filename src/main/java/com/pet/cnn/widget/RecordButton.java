/*
 * Tells a tap from a hold on a round shutter button. A press starts a 500 ms timer; if the timer
 * fires before release, the button enters its recording state and draws a smaller red centre.
 * Release cancels the timer, then reports either the end of a hold with its length or, on a plain
 * ACTION_UP, a tap. mRecording is the state shared by the touch handler, the delayed runnable and
 * onDraw.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shutter: a tap reports onClick, holding it reports onLongClick once it counts as held and
 * onLongClickFinish with the held time in ms on release.
 */
public class RecordButton extends View {

    /**
     * Time in ms after which a press counts as held.
     */
    private static final long LONG_PRESS_TIME = 500;

    public interface RecordButtonListener {
        void onClick();

        void onLongClick();

        void onLongClickFinish(int ms);

        void onSecondClick();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecordButtonListener mListener;
    private boolean mTranslucent, mRecording;
    private long mDownTime;

    /**
     * Runs on the UI thread once the press has lasted LONG_PRESS_TIME. It is removed on release,
     * so it only fires for holds.
     */
    private final Runnable mLongPress = () -> {
        mRecording = true;
        invalidate();
        if (mListener != null) mListener.onLongClick();
    };

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordButtonListener(RecordButtonListener listener) {
        mListener = listener;
    }

    /**
     * true draws the outer ring translucent, for a preview that reaches under the button.
     */
    public void switchTran(boolean translucent) {
        mTranslucent = translucent;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uptime is used so that clock changes don't alter the reported hold length.
                mDownTime = SystemClock.uptimeMillis();
                postDelayed(mLongPress, LONG_PRESS_TIME);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancelling first means a release before 500 ms never turns into a hold.
                removeCallbacks(mLongPress);
                if (mRecording) {
                    mRecording = false;
                    invalidate();
                    if (mListener != null) {
                        // Time since ACTION_DOWN; e.g. a release 2300 ms after the press gives
                        // 2300, which includes the 500 ms before recording began.
                        mListener.onLongClickFinish((int) (SystemClock.uptimeMillis() - mDownTime));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
                    mListener.onClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
        mPaint.setColor(mTranslucent ? Color.argb(0x80, 0xFF, 0xFF, 0xFF) : Color.WHITE);
        canvas.drawCircle(cx, cy, radius, mPaint);
        // The inner disc is half the radius in red while recording and three quarters in orange
        // otherwise. It sits over the white or translucent outer disc.
        mPaint.setColor(mRecording ? Color.RED : Color.rgb(0xFF, 0x8A, 0x00));
        canvas.drawCircle(cx, cy, radius * (mRecording ? 0.5f : 0.75f), mPaint);
    }
}
