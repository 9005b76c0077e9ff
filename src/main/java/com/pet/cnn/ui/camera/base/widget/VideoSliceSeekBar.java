/*
 * Draws a trim range over a strip and lets a drag move one of two thumbs, with positions kept as
 * percentages of the view's width. A touch down picks the nearer thumb, moves shift it while
 * keeping the progressMinDiff gap, and up or cancel lets it go. The listener hears of the start,
 * each change and the end. onDraw turns the two percentages back into pixels to shade the parts
 * outside the range, paint the thumbs and, when enabled, draw the playback line.
 */
package com.pet.cnn.ui.camera.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over a video's frames that mark a span, in percent of the video (0 to 100), at
 * least progressMinDiff apart; an optional line shows where playback is.
 */
public class VideoSliceSeekBar extends View {
    /**
     * Thumb width in pixels, used only for drawing. Picking a thumb on touch uses distances in
     * percent.
     */
    private static final float THUMB_WIDTH = 24;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftProgress = 0;
    private float rightProgress = 100;
    /**
     * Smallest gap between the thumbs, in percent. It is 0 until set, which lets the thumbs meet.
     */
    private int progressMinDiff;
    private boolean sliceBlocked;
    private boolean showFrameProgress;
    private float frameProgress;
    /**
     * -1 while no drag is under way, 0 for the left thumb, 1 for the right.
     */
    private int movingThumb = -1;
    private SeekBarChangeListener listener;

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public void setProgress(int left, int right) {
        leftProgress = Math.max(0, left);
        // The right value is pushed up to leave the minimum gap, then capped at 100. For example,
        // with a gap of 10, setProgress(95, 96) gives left 95 and right min(100, 105) = 100.
        rightProgress = Math.min(100, Math.max(right, leftProgress + progressMinDiff));
        invalidate();
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    /** While blocked (a crop is running) the thumbs don't move. */
    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    public void showFrameProgress(boolean show) {
        this.showFrameProgress = show;
        invalidate();
    }

    public void setFrameProgress(float frameProgress) {
        this.frameProgress = frameProgress;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while blocked or before layout leaves the event unhandled and avoids
        // dividing by a zero width.
        if (sliceBlocked || getWidth() == 0) {
            return false;
        }
        // Touch x becomes a percent of the width, clamped to 0 to 100; x = 150 on a 600 px view
        // gives 25.
        float progress = Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Whichever thumb is closer in percent is picked, and ties go to the left thumb.
                movingThumb = Math.abs(progress - leftProgress) <= Math.abs(progress - rightProgress) ? 0 : 1;
                if (listener != null) {
                    listener.onSeekStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (movingThumb == 0) {
                    // Each thumb stops short of the other by progressMinDiff; with right at 60 and
                    // a gap of 10, left stays at or below 50.
                    leftProgress = Math.min(progress, rightProgress - progressMinDiff);
                } else if (movingThumb == 1) {
                    rightProgress = Math.max(progress, leftProgress + progressMinDiff);
                }
                invalidate();
                // A move with no thumb picked changes nothing, so it is not reported.
                if (listener != null && movingThumb >= 0) {
                    listener.seekBarValueChanged(leftProgress, rightProgress, movingThumb);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                movingThumb = -1;
                if (listener != null) {
                    listener.onSeekEnd();
                }
                return true;
        }
        // Other actions, such as extra pointers, fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Percent becomes pixels; on a 600 px view, 25 and 75 give 150 and 450.
        float left = getWidth() * leftProgress / 100, right = getWidth() * rightProgress / 100;
        paint.setColor(Color.argb(0x99, 0, 0, 0));
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        // Each thumb is drawn inside the range. The min and max stop it crossing the other edge
        // when the range is narrower than a thumb.
        canvas.drawRect(left, 0, Math.min(left + THUMB_WIDTH, right), getHeight(), paint);
        canvas.drawRect(Math.max(right - THUMB_WIDTH, left), 0, right, getHeight(), paint);
        if (showFrameProgress) {
            paint.setColor(Color.WHITE);
            float x = getWidth() * frameProgress / 100;
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), paint);
        }
    }

    public interface SeekBarChangeListener {
        void seekBarValueChanged(float leftThumb, float rightThumb, int thumbIndex);

        void onSeekStart();

        void onSeekEnd();
    }
}
