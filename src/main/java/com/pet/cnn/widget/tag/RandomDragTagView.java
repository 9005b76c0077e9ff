package com.pet.cnn.widget.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tag on a picture: a dot and its text, the text to the right of the dot or, for a left tag,
 * before it. The tag stands at its translation in its parent. When dragging is on, it follows
 * the finger within the parent; dropped with its centre outside the parent it deletes itself,
 * and a tap without moving is a reset click.
 */
public class RandomDragTagView extends LinearLayout {

    public interface OnRandomDragListener {
        void onStartDrag();

        void onStopDrag();

        void onChangeDeleteUI(boolean isDelete);

        void onDelete();
    }

    public interface OnClickResetTagListener {
        void onClickResetTag();
    }

    protected final TextView mTextView;
    private final View mDotView;
    protected boolean mShowLeftView;
    protected int mType, mTypeId;
    protected int mMaxHeight, mMaxWidth;
    private boolean mDragView;
    private OnRandomDragListener mOnRandomDragListener;
    private OnClickResetTagListener mOnClickResetTagListener;
    private float mDownX, mDownY, mStartTransX, mStartTransY;
    private boolean mMoved, mInDelete;
    private final int mTouchSlop;

    public RandomDragTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDotView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setStroke((int) (2 * density), Color.argb(0x80, 0, 0, 0));
        mDotView.setBackground(dot);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(12);
        mTextView.setSingleLine(true);
        int padding = (int) (6 * density);
        mTextView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.argb(0x99, 0, 0, 0));
        bubble.setCornerRadius(12 * density);
        mTextView.setBackground(bubble);
        int dotSize = (int) (10 * density);
        addView(mDotView, new LayoutParams(dotSize, dotSize));
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = textParams.rightMargin = padding / 2;
        addView(mTextView, textParams);
    }

    /**
     * Puts the tag's dot end at x: a tag whose text stands left of its dot runs leftwards from x.
     *
     * @param isRight the text stands to the right of the dot
     * @param type    the tag's kind
     * @param typeId  the id of what the tag names
     */
    public void initTagView(String text, float x, float y, boolean isRight, int index, int type, int typeId) {
        mType = type;
        mTypeId = typeId;
        setTagText(text);
        setDirection(!isRight);
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        setTranslationX(isRight ? x : x - getMeasuredWidth());
        setTranslationY(y);
    }

    /**
     * Places a saved tag: model.x scaled by ratioLeft and moved by tagX, at height y.
     */
    public void initNoteTagView(TagModel model, float ratioLeft, float y, boolean isRight, int index, float tagX,
                                int type, int typeId) {
        if (model.direction != null) isRight = !"left".equals(model.direction);
        initTagView(model.title, model.x * ratioLeft + tagX, y, isRight, index, type, typeId);
    }

    protected void setDirection(boolean showLeftView) {
        mShowLeftView = showLeftView;
        removeAllViews();
        LayoutParams dotParams = (LayoutParams) mDotView.getLayoutParams();
        LayoutParams textParams = (LayoutParams) mTextView.getLayoutParams();
        if (showLeftView) {
            addView(mTextView, textParams);
            addView(mDotView, dotParams);
        } else {
            addView(mDotView, dotParams);
            addView(mTextView, textParams);
        }
    }

    public void setTagText(String text) {
        mTextView.setText(text);
    }

    public void setMaxHeightWidth(int height, int width) {
        mMaxHeight = height;
        mMaxWidth = width;
    }

    public void setDragView(boolean dragView) {
        mDragView = dragView;
    }

    public void setOnRandomDragListener(OnRandomDragListener listener) {
        mOnRandomDragListener = listener;
    }

    public void setOnClickResetTagListener(OnClickResetTagListener listener) {
        mOnClickResetTagListener = listener;
    }

    /** Takes the tag off its picture. */
    public void removeTagView() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mDragView) return super.onTouchEvent(event);
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTransX = getTranslationX();
                mStartTransY = getTranslationY();
                mMoved = false;
                mInDelete = false;
                parent.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                if (!mMoved && Math.hypot(dx, dy) < mTouchSlop) return true;
                if (!mMoved) {
                    mMoved = true;
                    if (mOnRandomDragListener != null) mOnRandomDragListener.onStartDrag();
                }
                setTranslationX(mStartTransX + dx);
                setTranslationY(mStartTransY + dy);
                boolean inDelete = isOutside(parent);
                if (inDelete != mInDelete) {
                    mInDelete = inDelete;
                    if (mOnRandomDragListener != null) mOnRandomDragListener.onChangeDeleteUI(inDelete);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mMoved) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && mOnClickResetTagListener != null) {
                        mOnClickResetTagListener.onClickResetTag();
                    }
                    return true;
                }
                if (mOnRandomDragListener != null) mOnRandomDragListener.onStopDrag();
                if (mInDelete) {
                    if (mOnRandomDragListener != null) mOnRandomDragListener.onDelete();
                    removeTagView();
                } else {
                    setTranslationX(Math.max(0, Math.min(getTranslationX(), parent.getWidth() - getWidth())));
                    setTranslationY(Math.max(0, Math.min(getTranslationY(), parent.getHeight() - getHeight())));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOutside(View parent) {
        float cx = getTranslationX() + getWidth() / 2f, cy = getTranslationY() + getHeight() / 2f;
        return cx < 0 || cy < 0 || cx > parent.getWidth() || cy > parent.getHeight();
    }
}
