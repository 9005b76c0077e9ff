/*
 * A two-state toggle drawn as a rounded track with a white knob. Clicks go through toggle to
 * setChecked, the single place where the state changes. setChecked ignores a repeat of the current
 * value, redraws, then notifies the listener, so calls from code notify the same way taps do.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a tap toggles it; each change of state is told to the listener.
 */
public class SwitchButton extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so the listener hears only real changes.
        if (mChecked == checked) return;
        mChecked = checked;
        invalidate();
        if (mOnCheckedChangeListener != null) mOnCheckedChangeListener.onCheckedChanged(this, checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Prefers 48 x 28 dp scaled by density, within what the parent allows.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the height, so the track ends are semicircles and the knob fits in
        // either end.
        float height = getHeight(), radius = height / 2;
        mRect.set(0, 0, getWidth(), height);
        mPaint.setColor(mChecked ? Color.rgb(0xFF, 0x8A, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob centre sits one radius from the right edge when checked and from the left
        // otherwise; its diameter is 85 percent of the height.
        canvas.drawCircle(mChecked ? getWidth() - radius : radius, radius, radius * 0.85f, mPaint);
    }
}
