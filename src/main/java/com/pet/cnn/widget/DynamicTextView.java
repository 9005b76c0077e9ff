/*
 * A text view that switches between the fold line limit and no limit when tapped. Before switching
 * it checks whether the text really needs folding, and every setText folds it again.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A post's text, folded to the fold line count until tapped; a tap toggles it and tells the
 * listener whether it is folded now. New text starts folded.
 */
public class DynamicTextView extends AppCompatTextView implements View.OnClickListener {

    public interface TextChangeListener {
        void textChange(boolean isFold);
    }

    private int mFoldLine = 4;
    private boolean mIsFold = true;
    private TextChangeListener mTextChangeListener;

    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(mFoldLine);
        setOnClickListener(this);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setFoldLine(int foldLine) {
        mFoldLine = foldLine;
        if (mIsFold) setMaxLines(foldLine);
    }

    public boolean getIsFold() {
        return mIsFold;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A setText from the superclass constructor runs before the field initializers, while
        // mFoldLine is still 0; this guard skips that call.
        if (mFoldLine > 0) {
            mIsFold = true;
            setMaxLines(mFoldLine);
        }
    }

    /**
     * Toggles the fold, when the text has more lines than the fold line count.
     */
    @Override
    public void onClick(View v) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();
        // Lays the text out at the content width to count its lines; with 4 fold lines, text of 3
        // lines returns here. A width of 0 skips this check and toggles anyway.
        if (width > 0 && StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .build().getLineCount() <= mFoldLine) {
            return;
        }
        mIsFold = !mIsFold;
        // Unfolding lifts the limit with Integer.MAX_VALUE; the END ellipsis only shows while a
        // line limit cuts the text.
        setMaxLines(mIsFold ? mFoldLine : Integer.MAX_VALUE);
        if (mTextChangeListener != null) mTextChangeListener.textChange(mIsFold);
    }
}
