/*
 * Draws one rounded rectangle per page in a row, all vertically centred, with the selected one in
 * its own radius, ratio and colour. Banner calls initIndicatorCount when the adapter changes,
 * which resets the selection and hides the view for fewer than two pages. It calls onPageSelected
 * on each page change. The setters only store values, so they must come before the count is set or
 * be followed by a layout pass.
 */
package com.pet.cnn.widget.pager2banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * The page dots of a Banner. Style 0 draws circles; other styles draw rounded bars whose width
 * is the height times the ratio, the selected one with its own radius, ratio and colour. Sizes
 * are in dp.
 */
public class IndicatorView extends android.view.View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    /**
     * Radii and spacing are in dp, turned into pixels with the density when measuring or drawing;
     * ratio is a bar's width over its height.
     */
    private float mRadius = 3, mRatio = 1, mSelectedRadius = 3, mSelectedRatio = 1, mSpacing = 4;
    private int mStyle;
    private int mColor = Color.GRAY, mSelectedColor = Color.WHITE;
    private int mCount, mSelected;
    /**
     * Used by Banner.setIndicator to place the view; null means top left at wrap-content size.
     */
    private RelativeLayout.LayoutParams mParams;

    public IndicatorView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorRatio(float ratio) {
        mRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorRadius(float radius) {
        mRadius = radius;
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        mSelectedRatio = ratio;
        return this;
    }

    public IndicatorView setIndicatorSelectedRadius(float radius) {
        mSelectedRadius = radius;
        return this;
    }

    public IndicatorView setIndicatorSpacing(float spacing) {
        mSpacing = spacing;
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        mStyle = style;
        return this;
    }

    public IndicatorView setIndicatorColor(int color) {
        mColor = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        mSelectedColor = color;
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        mParams = params;
        return this;
    }

    RelativeLayout.LayoutParams getParams() {
        return mParams;
    }

    void initIndicatorCount(int count) {
        mCount = count;
        mSelected = 0;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    private float widthOf(boolean selected) {
        float radius = (selected ? mSelectedRadius : mRadius) * mDensity;
        // With radius 3 and ratio 2 at density 2, a bar is 6*2*2 = 24 px wide; style 0 ignores the
        // ratio and gives 12.
        return mStyle == 0 ? radius * 2 : radius * 2 * (selected ? mSelectedRatio : mRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One selected width plus, for each other page, its width and a gap; e.g. 3 pages of 12 px
        // with 8 px gaps give 12 + 2*(12 + 8) = 52.
        float width = mCount == 0 ? 0 : widthOf(true) + (mCount - 1) * (widthOf(false) + mSpacing * mDensity);
        // Tall enough for the larger radius, so the smaller bars are centred within it.
        float height = 2 * Math.max(mRadius, mSelectedRadius) * mDensity;
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0, centerY = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            boolean selected = i == mSelected;
            float radius = (selected ? mSelectedRadius : mRadius) * mDensity;
            float width = widthOf(selected);
            mPaint.setColor(selected ? mSelectedColor : mColor);
            mRect.set(left, centerY - radius, left + width, centerY + radius);
            // The corner radius is half the bar's height, which gives round ends, or a full circle
            // when width equals height.
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            left += width + mSpacing * mDensity;
        }
    }
}
