// Stand-in for the sticker library (com.xiaopo.flying.sticker): a one-line text sticker in a text
// colour with an outline in the border colour, laid out in the bounds of its drawable.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends DrawableSticker {

    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize, minTextSize, padding;
    private String text = "";
    private int textColor = Color.WHITE;
    private int borderColor = Color.TRANSPARENT;

    public TextSticker(Context context) {
        super(new GradientDrawable());
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, context.getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(maxTextSize);
        drawable = createTransDrawable(text);
    }

    /**
     * A transparent drawable just large enough for the text at full size, to give the sticker its
     * bounds.
     */
    public Drawable createTransDrawable(String text) {
        TextPaint measure = new TextPaint(textPaint);
        measure.setTextSize(maxTextSize);
        GradientDrawable transparent = new GradientDrawable();
        transparent.setColor(Color.TRANSPARENT);
        transparent.setSize((int) (measure.measureText(text) + 2 * padding), (int) (measure.getFontSpacing() + 2 * padding));
        return transparent;
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /**
     * Shrinks the text size until the text fits the drawable's width.
     */
    public TextSticker resizeText() {
        float size = maxTextSize;
        textPaint.setTextSize(size);
        // Only the width is tested, in 1 px steps down to the minimum size, where the library
        // shrinks the wrapped text until its height fits the bounds.
        while (size > minTextSize && textPaint.measureText(text) > getWidth() - 2 * padding) {
            size -= 1;
            textPaint.setTextSize(size);
        }
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public TextSticker setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        canvas.concat(matrix);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        if (Color.alpha(borderColor) != 0) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(textPaint.getTextSize() / 6f);
            textPaint.setColor(borderColor);
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        }
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // The text is drawn as one line with drawText, so line breaks in it are not kept, where
        // the library lays the text out with StaticLayout and wraps it to the drawable's width.
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        canvas.restore();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        TextSticker copy = (TextSticker) super.clone();
        copy.textPaint = new TextPaint(textPaint);
        return copy;
    }
}
