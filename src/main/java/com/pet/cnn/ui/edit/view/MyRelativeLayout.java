/*
 * Reports each measure pass's height to a listener, along with the tallest laid-out height seen
 * and the previous measured height. maxHeight is updated only when onSizeChanged gets a taller
 * height; smaller sizes are not passed on to super.
 */
package com.pet.cnn.ui.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    int maxHeight = 0;
    int oldHeight;
    OnMeasureListener onMeasureListener;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        super.onLayout(change, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (onMeasureListener != null) {
            // Called before oldHeight is updated, so last is the height from the previous pass.
            onMeasureListener.onMeasure(maxHeight, oldHeight, newHeight);
        }
        oldHeight = newHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only growth is passed on to super, so maxHeight holds the largest height laid out so
        // far.
        if (h > maxHeight) {
            super.onSizeChanged(w, h, oldw, oldh);
            maxHeight = h;
        }
    }

    interface OnMeasureListener {
        void onMeasure(int routine, int last, int newHeight);
    }
}
