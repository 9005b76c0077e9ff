// Stand-in for the wheel view of the PickerView library (com.contrarywind.view): a vertical wheel of
// text items. Dragging turns it item by item, a tap on an outer item turns to it, and on release it
// settles on the centred item and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private final int mTouchSlop;
    private List<String> mItems = new ArrayList<>();
    private int mCurrentItem;
    private float mScrollOffset;
    private float mItemHeight;
    private float mDownY, mLastY;
    private boolean mDragged;
    private int mTextColorOut, mTextColorCenter;
    private DividerType mDividerType = DividerType.FILL;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setStyle(18, 1.6f, 0xFFA8A8A8, 0xFF2A2A2A, 0xFFD5D5D5, DividerType.FILL);
    }

    public void setStyle(int textSizeSp, float lineSpacingMultiplier, int textColorOut, int textColorCenter,
                         int dividerColor, DividerType dividerType) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                getResources().getDisplayMetrics()));
        mItemHeight = mTextPaint.getFontSpacing() * lineSpacingMultiplier;
        mTextColorOut = textColorOut;
        mTextColorCenter = textColorCenter;
        mDividerPaint.setColor(dividerColor);
        mDividerType = dividerType;
        requestLayout();
    }

    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<>() : items;
        setCurrentItem(mCurrentItem);
    }

    public void setCurrentItem(int index) {
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        mScrollOffset = 0;
        invalidate();
    }

    /**
     * The centred item, or -1 while the wheel has no items.
     */
    public int getCurrentItem() {
        return mItems.isEmpty() ? -1 : mCurrentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (mItemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float dividerLeft = 0, dividerRight = getWidth();
        if (mDividerType == DividerType.WRAP && !mItems.isEmpty()) {
            float half = mTextPaint.measureText(mItems.get(mCurrentItem)) / 2f + mItemHeight / 4f;
            dividerLeft = getWidth() / 2f - half;
            dividerRight = getWidth() / 2f + half;
        }
        canvas.drawLine(dividerLeft, centerY - mItemHeight / 2, dividerRight, centerY - mItemHeight / 2, mDividerPaint);
        canvas.drawLine(dividerLeft, centerY + mItemHeight / 2, dividerRight, centerY + mItemHeight / 2, mDividerPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScrollOffset;
            mTextPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2 ? mTextColorCenter : mTextColorOut);
            canvas.drawText(mItems.get(index), getWidth() / 2f, y + baselineShift, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragged = true;
                }
                if (mDragged) {
                    scrollBy(mLastY - event.getY());
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    scrollBy(Math.round((event.getY() - getHeight() / 2f) / mItemHeight) * mItemHeight);
                }
                mScrollOffset = 0;
                invalidate();
                if (mListener != null && !mItems.isEmpty()) {
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turns the wheel by dy pixels (positive towards later items), moving the current item on each
     * half item passed and stopping at both ends.
     */
    private void scrollBy(float dy) {
        mScrollOffset += dy;
        while (mScrollOffset > mItemHeight / 2 && mCurrentItem < mItems.size() - 1) {
            mCurrentItem++;
            mScrollOffset -= mItemHeight;
        }
        while (mScrollOffset < -mItemHeight / 2 && mCurrentItem > 0) {
            mCurrentItem--;
            mScrollOffset += mItemHeight;
        }
        if ((mCurrentItem == 0 && mScrollOffset < 0) || (mCurrentItem >= mItems.size() - 1 && mScrollOffset > 0)) {
            mScrollOffset = 0;
        }
        invalidate();
    }
}
