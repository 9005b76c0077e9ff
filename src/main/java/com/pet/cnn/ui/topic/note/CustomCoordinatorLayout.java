/*
 * Stretches a header while the user drags down anywhere on the layout, by watching every touch
 * before normal dispatch. The zoom view and its base size must be set first; until then touches
 * pass through untouched. Each move sets the header height to the base height plus half the
 * downward drag and slides the two move views by the same amount. When the finger lifts or the
 * gesture is cancelled, the header snaps back to the base size and the move views return to zero
 * offset.
 */
package com.pet.cnn.ui.topic.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Coordinator of the topic and record pages whose header stretches when pulled down: a downward
 * drag grows the zoom view by half the drag and moves the move views with it; letting go
 * restores the size set with setZoomViewSize.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
    private View zoomView;
    private View moveView;
    private View moveView2;
    private int zoomViewWidth;
    private int zoomViewHeight;
    /**
     * Minus one marks that no gesture start is recorded.
     */
    private float downY = -1;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoveView(View moveView, View moveView2) {
        this.moveView = moveView;
        this.moveView2 = moveView2;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setZoomViewSize(int width, int height) {
        zoomViewWidth = width;
        zoomViewHeight = height;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A base height of zero or less turns the stretch off completely.
        if (zoomView != null && zoomViewHeight > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // If the down event was missed, the first move becomes the gesture's starting
                    // point.
                    if (downY < 0) {
                        downY = ev.getY();
                    }
                    // Example: a finger 200 px below its start gives a stretch of 100 px; upward
                    // drags clamp to 0, so the header never shrinks below its base size.
                    zoom(Math.max(0, (ev.getY() - downY) / 2));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cleared first so the next gesture starts fresh.
                    downY = -1;
                    zoom(0);
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so children still scroll and click while the header
        // stretches.
        return super.dispatchTouchEvent(ev);
    }

    private void zoom(float distance) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        // A base width of zero leaves the current width unchanged.
        params.width = zoomViewWidth > 0 ? zoomViewWidth : params.width;
        // The cast truncates, so a 37.5 px stretch adds 37 px.
        params.height = zoomViewHeight + (int) distance;
        zoomView.setLayoutParams(params);
        if (moveView != null) {
            moveView.setTranslationY(distance);
        }
        if (moveView2 != null) {
            moveView2.setTranslationY(distance);
        }
    }
}
