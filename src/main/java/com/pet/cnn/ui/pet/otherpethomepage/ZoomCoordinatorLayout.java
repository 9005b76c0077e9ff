package com.pet.cnn.ui.pet.otherpethomepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

/**
 * A coordinator whose background image follows the content's scroll at half speed and grows
 * while the content, already at its top, is pulled down.
 */
public class ZoomCoordinatorLayout extends CoordinatorLayout {
    private View zoomView;
    private View contentView;
    private float downY = -1;

    public ZoomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMoveView(View moveView, NestedScrollView content) {
        contentView = content;
        content.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> moveView.setTranslationY(-scrollY / 2f));
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (zoomView != null && zoomView.getHeight() > 0) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0
                    && (contentView == null || contentView.getScrollY() == 0)) {
                float scale = 1 + Math.max(0, ev.getY() - downY) / zoomView.getHeight();
                zoomView.setPivotY(0);
                zoomView.setScaleX(scale);
                zoomView.setScaleY(scale);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                downY = -1;
                zoomView.setScaleX(1);
                zoomView.setScaleY(1);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
