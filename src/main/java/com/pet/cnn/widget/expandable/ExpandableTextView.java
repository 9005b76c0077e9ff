/*
 * A text view that shows long text cut to a line limit, with an ellipsis and a clickable open
 * suffix, and swaps to the full text with a close suffix when tapped. setOriginalText builds both
 * forms once, measuring with StaticLayout at the width given to initWidth, and trims the short
 * form one character at a time until ellipsis and suffix fit. Taps on the view or on either suffix
 * call switchOpenClose, which swaps text and max lines directly, or, with animation on, runs an
 * ExpandCollapseAnimation between the heights cached for each form. Width, suffix and line-limit
 * settings are read when setOriginalText builds the forms, so they should be set before it.
 */
package com.pet.cnn.widget.expandable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatTextView;

import com.pet.cnn.util.DisplayUtil;

import java.lang.reflect.Field;

public class ExpandableTextView extends AppCompatTextView {
    private static final String TAG = ExpandableTextView.class.getSimpleName();
    /**
     * A single horizontal ellipsis character, appended after the cut text.
     */
    public static final String ELLIPSIS_STRING = new String(new char[]{'\u2026'});

    /**
     * True while an open or close animation runs. switchOpenClose and both animation starters
     * ignore requests while it is set.
     */
    volatile boolean animating = false;
    private CharSequenceToSpannableHandler mCharSequenceToSpannableHandler;
    /**
     * Full text followed by the close suffix, shown in the open state.
     */
    private SpannableStringBuilder mOpenSpannableStr;
    /**
     * Text cut to the line limit, followed by the ellipsis and the open suffix, shown in the
     * closed state.
     */
    private SpannableStringBuilder mCloseSpannableStr;

    private Context mContext;
    /**
     * 收起文字是否换行显示
     */
    private boolean mCloseInNewLine;
    /**
     * 是否处于收起状态
     */
    boolean isClosed = false;
    private int mMaxLines = DEFAULT_MAX_LINE;

    /**
     * Total width, padding included, used to measure text. It stays 0 until initWidth is called.
     */
    private int initWidth = 0;
    /**
     * Target heights for the animations: the open height is computed in open(), and the closed
     * height in setOriginalText.
     */
    private int mOpenHeight;
    private int mCLoseHeight;
    //是否过渡动画
    private boolean hasAnimation = false;
    /**
     * 收起的动画
     */
    private Animation mCloseAnim;
    /**
     * 展开的动画
     */
    private Animation mOpenAnim;
    /**
     * 省略文本是否可以展开
     */
    private boolean mExpandable;
    /**
     * 展开类型的文字描述
     */
    private String mOpenSuffixStr = DEFAULT_OPEN_SUFFIX;
    /**
     * 展开类型文字对应的样式
     */
    private SpannableString mOpenSuffixSpan;
    /**
     * 收起类型文字对应的样式
     */
    private SpannableString mCloseSuffixSpan;
    /**
     * 展开类型文字颜色
     */
    private int mOpenSuffixColor;
    private static final int DEFAULT_MAX_LINE = 3;
    /**
     * 展开类型的文字描述
     */
    private static final String DEFAULT_OPEN_SUFFIX = " 展开";
    private static final String DEFAULT_CLOSE_SUFFIX = " 收起";
    private String mCloseSuffixStr = DEFAULT_CLOSE_SUFFIX;
    private int mCloseSuffixColor;

    /**
     * 外部设置的点击监听
     */
    private View.OnClickListener mOnClickListener;
    private CharSequence originalText;
    /**
     * 展开收起的监听
     */
    public OpenAndCloseCallback mOpenCloseCallback;

    public ExpandableTextView(Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize();
    }

    /**
     * 初始化
     */
    private void initialize() {
        // Both suffixes start with the same color until a color setter changes one of them.
        mOpenSuffixColor = mCloseSuffixColor = Color.parseColor("#FF08072B");
        setMovementMethod(OverLinkMovementMethod.getInstance());
        setIncludeFontPadding(false);
        // Builds both suffix spans from the default strings, so they exist before any setter or
        // setOriginalText call.
        updateOpenSuffixSpan();
        //加入收起
        updateCloseSuffixSpan();
    }

    public void setOriginalText(final CharSequence charSequence) {
        originalText = charSequence;
        // Cached animations hold the heights of the previous text, so they are dropped and rebuilt
        // on the next toggle.
        mOpenAnim = null;
        mCloseAnim = null;
        //判断原来的文字是否可以展开
        mExpandable = false;
        mCloseSpannableStr = new SpannableStringBuilder();
        int showLines = mMaxLines;
        SpannableStringBuilder originalSpannable = charSequenceToSpannable(charSequence);
        // 获取文字内容
        mOpenSpannableStr = charSequenceToSpannable(charSequence);
        Layout layout = null;

        // A limit of -1 skips measuring, which leaves the text not expandable and shown whole.
        if (showLines != -1) {
            layout = createStaticLayout(originalSpannable);
            // Example: with 3 max lines, text that lays out to 5 lines is expandable, while text
            // that lays out to 3 lines is not.
            mExpandable = layout.getLineCount() > showLines;
        }

        if (mExpandable) {
            if (mCloseInNewLine) {
                // The newline puts the close suffix on its own line, where the alignment span
                // added in updateCloseSuffixSpan puts it on the opposite side.
                mOpenSpannableStr.append("\n");
            }
            if (mCloseSuffixSpan != null)
                mOpenSpannableStr.append(mCloseSuffixSpan);

            //获取最后一行结尾的字数位置
            int index = layout.getLineEnd(showLines - 1);
            //获取文本内容
            final CharSequence text = charSequence;
            if (text.length() <= index) {
                mCloseSpannableStr = charSequenceToSpannable(text);
            } else {
                mCloseSpannableStr = charSequenceToSpannable(text.subSequence(0, index));
            }
            SpannableString tempSpan = mOpenSuffixSpan;
            SpannableStringBuilder tempText = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
            if (tempSpan != null) {
                tempText.append(tempSpan);
            }
            layout = createStaticLayout(tempText);
            // 超出行数时逐字缩短
            while (layout.getLineCount() > showLines) {
                int length = mCloseSpannableStr.length();
                if (length - 1 == -1) {
                    break;
                }
                if (text.length() <= length - 1) {
                    mCloseSpannableStr = charSequenceToSpannable(text);
                } else {
                    mCloseSpannableStr = charSequenceToSpannable(text.subSequence(0, length - 1));
                }
                tempText = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                if (tempSpan != null) {
                    tempText.append(tempSpan);
                }
                layout = createStaticLayout(tempText);
            }

            if (mOpenSuffixSpan != null) {
                //按结尾处的半角字符数多回退几个字，给展开文字留出位置
                int start = mCloseSpannableStr.length() - mOpenSuffixSpan.length();
                if (start >= 0 && text.length() > start) {
                    int count = hasEnCharCount(text.subSequence(start, start + mOpenSuffixSpan.length()));
                    int count2 = hasEnCharCount(mOpenSuffixSpan);
                    int differCount = count - count2;
                    int indexCount = differCount + 1;
                    if (indexCount > 0) {
                        start = start - indexCount;
                    }
                    mCloseSpannableStr = charSequenceToSpannable(text.subSequence(0, start));
                }
            }
            // The closed height uses the last fitted trial layout plus vertical padding and 6 dp.
            // It is measured before the extra back-off above.
            mCLoseHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom() + DisplayUtil.dip2px(mContext, 6);
            //加入省略号
            mCloseSpannableStr.append(ELLIPSIS_STRING);

            if (tempSpan != null) {
                mCloseSpannableStr.append(tempSpan);
            }
        }
        // Text that fits starts open and gets no toggling click listener from this call.
        isClosed = mExpandable;
        if (isClosed) {
            setText(mCloseSpannableStr);
            // The internal listener is set through super because the overridden setOnClickListener
            // only stores the caller's listener. A tap toggles first, then forwards to that
            // listener.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchOpenClose();
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            });
        } else {
            setText(mOpenSpannableStr);
        }
    }

    /**
     * Counts printable ASCII characters (0x20 to 0x7E). Example: " 展开" gives 1, and empty or null
     * text gives 0.
     */
    private int hasEnCharCount(CharSequence text) {
        int count = 0;
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (ch >= 0x20 && ch <= 0x7e) {
                    count++;
                }
            }
        }
        return count;
    }

    /*
     * 切换展开/收起状态
     */
    private void switchOpenClose() {
        // The state flips only when the text is expandable and no animation is running.
        if (mExpandable && !animating) {
            isClosed = !isClosed;
            if (isClosed) {
                close();
            } else {
                open();
            }
        }
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    /**
     * 展开
     */
    private void open() {

        if (hasAnimation) {
            Layout layout = createStaticLayout(mOpenSpannableStr);
            // Example: a full-text layout 400 px tall with 10 px padding top and bottom gives 420
            // px plus 50 dp.
            mOpenHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom() + DisplayUtil.dip2px(mContext, 50);
            executeOpenAnim();
        } else {
            // super is used so the stored mMaxLines survives, and close() can restore the line
            // limit later.
            super.setMaxLines(Integer.MAX_VALUE);
            setText(mOpenSpannableStr);
            if (mOpenCloseCallback != null)
                mOpenCloseCallback.onOpen();
        }
    }

    /**
     * 收起
     */
    private void close() {
        if (hasAnimation) {
            executeCloseAnim();
        } else {
            super.setMaxLines(mMaxLines);
            setText(mCloseSpannableStr);
            if (mOpenCloseCallback != null)
                mOpenCloseCallback.onClose();
        }
    }

    private void executeOpenAnim() {
        // Each animation is built once per original text and reused. Its start and end heights
        // are fixed at that moment, so later height changes do not reach it.
        if (mOpenAnim == null) {
            mOpenAnim = new ExpandCollapseAnimation(this, mCLoseHeight, mOpenHeight);
            mOpenAnim.setFillAfter(true);
            mOpenAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The full text is set as the animation starts, so it is revealed while the
                    // height grows.
                    ExpandableTextView.super.setMaxLines(Integer.MAX_VALUE);
                    setText(mOpenSpannableStr);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Pins the layout height to exactly the target once the last frame has run.
                    getLayoutParams().height = mOpenHeight;
                    requestLayout();
                    animating = false;
                    if (mOpenCloseCallback != null)
                        mOpenCloseCallback.onOpen();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // This check comes after the animation is built, so a call made during another animation
        // still caches it but does not start it.
        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mOpenAnim);
    }

    private void executeCloseAnim() {
        if (mCloseAnim == null) {
            // The start height comes from mOpenHeight, which open() sets. Expandable text starts
            // closed, so the first toggle always opens before any close runs.
            mCloseAnim = new ExpandCollapseAnimation(this, mOpenHeight, mCLoseHeight);
            mCloseAnim.setFillAfter(true);
            mCloseAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The short text replaces the full text only at the end, so the full text
                    // stays visible while the view shrinks.
                    animating = false;
                    ExpandableTextView.super.setMaxLines(mMaxLines);
                    setText(mCloseSpannableStr);
                    getLayoutParams().height = mCLoseHeight;
                    requestLayout();
                    if (mOpenCloseCallback != null)
                        mOpenCloseCallback.onClose();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }


        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mCloseAnim);
    }


    /**
     * 按当前宽度排版文字，用于计算行数和高度
     *
     * @param text text
     * @return Layout
     */
    private Layout createStaticLayout(CharSequence text) {
        Layout result = null;
        // Example: an initWidth of 1080 with 24 px of padding on each side leaves 1032 px for
        // text.
        int availableTextWidth = initWidth;
        availableTextWidth -= getPaddingLeft();
        availableTextWidth -= getPaddingRight();

        // API 23 and up use the builder, API 16 to 22 the constructor with the spacing getters,
        // and older versions fall back to reading the spacing values by reflection.
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), availableTextWidth);
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            builder.setIncludePad(getIncludeFontPadding());
            builder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
            result = builder.build();
        } else if (Build.VERSION.SDK_INT >= 16) {
            result = new StaticLayout(text, getPaint(), availableTextWidth, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        } else {
            float spacingMult = getFloatField("mSpacingMult", 1.0f);
            float spacingAdd = getFloatField("mSpacingAdd", 0.0f);
            result = new StaticLayout(text, getPaint(), availableTextWidth, Layout.Alignment.ALIGN_NORMAL, spacingMult, spacingAdd, getIncludeFontPadding());
        }
        return result;
    }

    /**
     * Looks the name up among the fields declared directly on the runtime class and reads that
     * field as a float. It returns the default when the name is empty, no field matches, or access
     * fails.
     */
    private float getFloatField(String fieldName, float defaultValue) {
        if (TextUtils.isEmpty(fieldName)) {
            return defaultValue;
        }
        float result = defaultValue;
        try {
            Field spacingMultField;
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null) {
                for (Field field : fields) {
                    if (TextUtils.equals(fieldName, field.getName())) {
                        spacingMultField = field;
                        result = spacingMultField.getFloat(this);
                        break;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置并获取SpannableStringBuilder
     *
     * @param str 原始的字符串
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder charSequenceToSpannable(CharSequence str) {
        SpannableStringBuilder stringBuilder = null;
        // When no handler is set, or the handler returns null, the text is wrapped in a plain
        // SpannableStringBuilder.
        if (mCharSequenceToSpannableHandler != null) {
            stringBuilder = mCharSequenceToSpannableHandler.charSequenceToSpannable(str);
        }
        if (stringBuilder == null) {
            stringBuilder = new SpannableStringBuilder(str);
        }
        return stringBuilder;
    }

    public void initWidth(final int width) {
        initWidth = width;
    }


    @Override
    public void setMaxLines(int maxLines) {
        // Stores the limit for the closed state and applies it at once.
        mMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public void setOpenSuffix(String str) {
        mOpenSuffixStr = str;
        updateOpenSuffixSpan();
    }

    public void setOpenSuffixColor(int color) {
        this.mOpenSuffixColor = color;
        updateOpenSuffixSpan();
    }

    public void setCloseSuffix(String str) {
        mCloseSuffixStr = str;
        updateCloseSuffixSpan();
    }

    public void setCloseSuffixColor(int color) {
        this.mCloseSuffixColor = color;
        updateCloseSuffixSpan();
    }

    public void setCloseInNewLine(boolean isCloseInNewLine) {
        this.mCloseInNewLine = isCloseInNewLine;
        updateCloseSuffixSpan();
    }

    /**
     * 更新展开文字
     */
    private void updateOpenSuffixSpan() {
        if (TextUtils.isEmpty(mOpenSuffixStr)) {
            mOpenSuffixSpan = null;
            return;
        }
        mOpenSuffixSpan = new SpannableString(mOpenSuffixStr);
        ForegroundColorSpan fgColorSpan = new ForegroundColorSpan(Color.BLACK);
        mOpenSuffixSpan.setSpan(fgColorSpan, 0, mOpenSuffixStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mOpenSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, mOpenSuffixStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This clickable span covers the whole suffix and toggles the state. When drawn, it sets
        // the paint to mOpenSuffixColor and turns off the underline.
        mOpenSuffixSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mOpenSuffixColor);
                ds.setUnderlineText(false);
            }
        }, 0, mOpenSuffixStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * 更新收起文字
     */
    private void updateCloseSuffixSpan() {
        if (TextUtils.isEmpty(mCloseSuffixStr)) {
            mCloseSuffixSpan = null;
            return;
        }
        mCloseSuffixSpan = new SpannableString(mCloseSuffixStr);
        ForegroundColorSpan fgColorSpan = new ForegroundColorSpan(Color.BLACK);
        mCloseSuffixSpan.setSpan(fgColorSpan, 0, mCloseSuffixStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCloseSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, mCloseSuffixStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mCloseInNewLine) {
            // The alignment span covers only the first character, which is enough to align the
            // whole paragraph holding the close suffix.
            mCloseSuffixSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The clickable range starts at index 1, so the first character of the suffix (the space
        // in " 收起") cannot be tapped.
        mCloseSuffixSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                switchOpenClose();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mCloseSuffixColor);
                ds.setUnderlineText(false);
            }
        }, 1, mCloseSuffixStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /* 保存外部的点击监听，点击时会先切换展开/收起 */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only stores the caller's listener. The listener actually set on the view comes from
        // setOriginalText.
        mOnClickListener = l;
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.mOpenCloseCallback = callback;
    }

    public void setCharSequenceToSpannableHandler(CharSequenceToSpannableHandler charSequenceToSpannableHandler) {
        this.mCharSequenceToSpannableHandler = charSequenceToSpannableHandler;
    }

    /**
     * 展开回调
     */
    public interface OpenAndCloseCallback {

        /**
         * 展开
         */
        void onOpen();

        /**
         * 收起
         */
        void onClose();
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public interface CharSequenceToSpannableHandler {
        /**
         * CharSequence 转为 SpannableStringBuilder
         *
         * @param charSequence CharSequence
         * @return SpannableStringBuilder
         */
        SpannableStringBuilder charSequenceToSpannable(CharSequence charSequence);

    }

    /**
     * Animates a view's layout height linearly in interpolated time, from a start height to an end
     * height, over 400 ms. Each frame sets the layout params and requests a new layout. Example:
     * from 200 to 600 at interpolated time 0.25, the height is 200 + 400 * 0.25 = 300.
     */
    class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mEndHeight;
        private final int mStartHeight;

        ExpandCollapseAnimation(View view, int startHeight, int endHeight) {
            mTargetView = view;
            mStartHeight = startHeight;
            mEndHeight = endHeight;
            setDuration(400L);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Resets vertical scrolling so the text stays at the top while the height changes.
            mTargetView.setScrollY(0);
            final ViewGroup.LayoutParams layoutParams = mTargetView.getLayoutParams();
            layoutParams.height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTargetView.requestLayout();
        }


    }
}
