/*
 * Keeps the caller's text in mFullText and displays either that text or a two-line cut of it.
 * Every outside setText and every width change posts fold, which lays the full text out and either
 * shows it whole or builds the cut with a trailing label. showText displays the result without
 * overwriting mFullText. Subclasses change the label's behaviour through foldLabelSpan and fold.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most two lines. Longer text is cut to end in "...展开"; a tap on that
 * label reports onVideoTextChange(true), text that fits reports onVideoTextChange(false).
 * getText() returns what is shown.
 */
public class FolderTextView extends AppCompatTextView {

    protected static final int FOLD_LINE = 2;
    protected static final String ELLIPSIS = "...";
    protected static final String FOLD_LABEL = "展开";

    public interface VideoTextChangeListener {
        void onVideoTextChange(boolean open);
    }

    protected CharSequence mFullText;
    /**
     * True only inside showText, so a display change made by fold is not taken as new full text
     * and does not post another fold.
     */
    private boolean mInnerSet;
    private VideoTextChangeListener mVideoTextChangeListener;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoTextChangeListener(VideoTextChangeListener listener) {
        mVideoTextChangeListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mInnerSet) {
            super.setText(text, type);
            return;
        }
        mFullText = text;
        super.setText(text, type);
        // Posted because the width is 0 before layout, when fold would return early.
        post(this::fold);
    }

    /** Shows text without taking it as the new full text. */
    protected void showText(CharSequence text) {
        mInnerSet = true;
        setText(text);
        mInnerSet = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Line breaks depend on width, so a new width needs a new cut; height changes alone do
        // not.
        if (w != oldw) post(this::fold);
    }

    protected int getTextWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    protected Layout layoutOf(CharSequence text) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), getTextWidth()).build();
    }

    /**
     * Cuts the full text to two lines ending in the fold label, when it needs more.
     * @return whether the text was cut
     */
    protected boolean fold() {
        if (mFullText == null || getTextWidth() <= 0) return false;
        Layout layout = layoutOf(mFullText);
        if (layout.getLineCount() <= FOLD_LINE) {
            showText(mFullText);
            // Reported on each fold of text that fits, including after every width change.
            if (mVideoTextChangeListener != null) mVideoTextChangeListener.onVideoTextChange(false);
            return false;
        }
        // Offsets of the second line, the last one kept.
        int lastStart = layout.getLineStart(FOLD_LINE - 1);
        int end = layout.getLineEnd(FOLD_LINE - 1);
        float labelWidth = getPaint().measureText(ELLIPSIS + FOLD_LABEL);
        while (end > lastStart && (mFullText.charAt(end - 1) == '\n'
                || getPaint().measureText(mFullText, lastStart, end) + labelWidth > getTextWidth())) {
            end--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(mFullText.subSequence(0, end)).append(ELLIPSIS);
        folded.append(FOLD_LABEL, foldLabelSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showText(folded);
        return true;
    }

    /** The tap on the fold label asks the listener to open the text. */
    protected Object foldLabelSpan() {
        // Needed for a ClickableSpan to receive taps; it is set each time a cut is built.
        setMovementMethod(LinkMovementMethod.getInstance());
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mVideoTextChangeListener != null) mVideoTextChangeListener.onVideoTextChange(true);
            }
        };
    }
}
