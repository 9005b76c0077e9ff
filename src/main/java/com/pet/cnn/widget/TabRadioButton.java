/*
 * Draws a radio-button tab, then a red circle with a white count near its top centre.
 * setMessageNumber stores the count and redraws. onDraw sizes the circle from the 9 dp text size
 * and the width of the text.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A bottom tab that shows a red badge with its message number at its top right; 0 hides the
 * badge, more than 99 shows "99+".
 */
public class TabRadioButton extends AppCompatRadioButton {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stored as given; onDraw alone decides whether it shows and how it is written.
     */
    private int mMessageNumber;

    public TabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBadgePaint.setColor(Color.rgb(0xF5, 0x3F, 0x3F));
        mNumberPaint.setColor(Color.WHITE);
        mNumberPaint.setTextSize(9 * density);
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMessageNumber(int number) {
        mMessageNumber = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMessageNumber <= 0) return;
        String text = mMessageNumber > 99 ? "99+" : String.valueOf(mMessageNumber);
        // The base radius is 80 percent of the text size.
        float radius = mNumberPaint.getTextSize() * 0.8f;
        // Widens for longer text to half the text width plus a third of the base radius, and never
        // falls below the base radius.
        float badge = Math.max(radius, mNumberPaint.measureText(text) / 2 + radius / 3);
        // The badge sits right of the centre, but never past the tab's right edge.
        float cx = Math.min(getWidth() * 0.5f + radius * 1.5f, getWidth() - badge), cy = radius + getPaddingTop();
        canvas.drawCircle(cx, cy, badge, mBadgePaint);
        Paint.FontMetrics fm = mNumberPaint.getFontMetrics();
        // Moves the baseline by half of ascent plus descent, so the digits are centred vertically
        // on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mNumberPaint);
    }
}
