/*
 * Draws the pager dots itself on the navigator's canvas. The page callbacks store the current
 * index and the swipe offset, then invalidate. onDraw turns those two values into each dot's
 * radius and colour. The size and spacing setters do not invalidate, so their values show at the
 * next redraw.
 */
package com.pet.cnn.ui.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Banner indicator: one dot per page in a centred row; the current page's dot is larger and takes
 * the selected colour, and a swipe grows the next dot as the current one shrinks.
 */
public class ScaleCircleNavigator extends CommonNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCircleCount;
    private int mMaxRadius = 8;
    private int mMinRadius = 4;
    private int mCircleSpacing = 12;
    private int mNormalCircleColor;
    private int mSelectedCircleColor;
    private int mCurrentIndex;
    private float mOffset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Lets onDraw run, since a view group skips its own drawing by default.
        setWillNotDraw(false);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        // With no dots the update is dropped, which also keeps the modulo below from dividing by
        // zero.
        if (mCircleCount > 0) {
            // Wraps positions for a looping pager: with 3 dots, position 7 gives index 1.
            mCurrentIndex = position % mCircleCount;
            mOffset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A settled page has offset 0, so its dot gets full size and the selected colour.
        onPageScrolled(position, 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The row's width with every dot at full size. For example, 4 dots of radius 8 with
        // spacing 12 give 4*16 + 3*12 = 100.
        float width = mCircleCount * mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing;
        // The left edge that centres the row, moved one radius right to the first dot's centre.
        float x = (getWidth() - width) / 2f + mMaxRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // The current dot weighs 1 - offset, the next one (wrapping to dot 0 after the last)
            // weighs offset, and the rest weigh 0. An offset of 0.3 gives 0.7 and 0.3.
            float weight = i == mCurrentIndex ? 1 - mOffset : i == (mCurrentIndex + 1) % mCircleCount ? mOffset : 0;
            mPaint.setColor(weight >= 0.5f ? mSelectedCircleColor : mNormalCircleColor);
            // The radius runs from min to max by weight: weight 0.7 with radii 4 and 8 gives 6.8.
            canvas.drawCircle(x, y, mMinRadius + (mMaxRadius - mMinRadius) * weight, mPaint);
            x += mMaxRadius * 2 + mCircleSpacing;
        }
    }
}
