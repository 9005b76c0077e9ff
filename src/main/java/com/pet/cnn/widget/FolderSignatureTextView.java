/*
 * Replaces the fold label's click span with a click listener on the whole view, and keeps the
 * folded state in mIsFold.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A signature that folds like FolderTextView. A tap on folded text shows it in full; a tap on
 * the full text calls the full-text listener. Set mIsFold to false with each new text.
 */
public class FolderSignatureTextView extends FolderTextView {

    public interface OnFullTextClickListener {
        void onFullTextClick();
    }

    public boolean mIsFold;
    private OnFullTextClickListener mOnFullTextClickListener;

    public FolderSignatureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mIsFold) {
                mIsFold = false;
                showText(mFullText);
            } else if (mOnFullTextClickListener != null) {
                mOnFullTextClickListener.onFullTextClick();
            }
        });
    }

    public void setOnFullTextClickListener(OnFullTextClickListener listener) {
        mOnFullTextClickListener = listener;
    }

    @Override
    protected boolean fold() {
        // While mIsFold is true nothing is cut again, so text set while it is still true is shown
        // whole. Only a successful cut sets it.
        if (mIsFold || !super.fold()) return false;
        mIsFold = true;
        return true;
    }

    @Override
    protected Object foldLabelSpan() {
        // A plain Object has no click behaviour and skips the superclass's setMovementMethod, so
        // the view's own listener receives every tap.
        return new Object();
    }
}
