/*
 * Before each draw, shifts the canvas so that the text and one left or right compound drawable sit
 * centred together as a single block, instead of the text alone being centred. With no side
 * drawable it falls back to plain centre gravity. It then moves the right drawable's bounds
 * relative to the measured text width before the normal text drawing runs.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class EmailCenterTextView extends AppCompatTextView {

    public EmailCenterTextView(Context context) {
        super(context);
    }

    public EmailCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmailCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //进行中心记算，达到居中的目的
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // getCompoundDrawables returns left, top, right and bottom in that order, so index 0
            // is the left drawable and index 2 is the right one.
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];
            float textWidth = getPaint().measureText(getText().toString());
            if (drawableLeft != null) {
                this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
                if ((getWidth() - bodyWidth) > 0) {
                    // Start gravity puts the block at the left edge, so half the spare width moves
                    // it to the middle; e.g. width 300, text 100, drawable padding 10 and icon 40
                    // give a block of 150, so the shift is 75 with zero padding.
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight != null) {
                this.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableRight.getIntrinsicWidth();
                if ((getWidth() - bodyWidth) > 0) {
                    // End gravity puts the block at the right edge, so the same half of the spare
                    // width is applied as a negative shift to move it left.
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0);
                }
            }
            if (drawableRight == null && drawableLeft == null) {
                this.setGravity(Gravity.CENTER);
            }
        }

        //这里是图的位置问题
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable != null) {
            int width = (int) getPaint().measureText(getText().toString());
            int height = (int) getPaint().getTextSize();
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            //setBounds 决定了图片的位置
            drawable.setBounds((width - getWidth()) / 2, (height - drawableHeight) / 2, drawableWidth + (width - getWidth()) / 2, (height + drawableHeight) / 2);
        }
        super.onDraw(canvas);

    }
}
