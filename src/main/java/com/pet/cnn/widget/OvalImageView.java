/*
 * Draws the image inside an oval that fills the view and, when the ring width is above 0, strokes
 * an oval ring over its edge. The two setters change the shared stroke paint and ask for a redraw.
 * onDraw rebuilds the clip path on every pass, so the path always matches the current size.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image clipped to an oval, with an optional ring around it.
 */
public class OvalImageView extends AppCompatImageView {

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // A width of 0 means no ring is drawn until setStrokeWidth gives a positive value.
        mStrokePaint.setStrokeWidth(0);
    }

    public void setStrokeColot(int color) {
        mStrokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mStrokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.addOval(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The save and restore limit the clip to the image, so the ring below can still be drawn
        // up to the oval's edge.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
        float stroke = mStrokePaint.getStrokeWidth();
        if (stroke > 0) {
            // Inset by half the width because a stroke straddles its path; e.g. width 4 on a 100 x
            // 100 view strokes the oval from 2 to 98, keeping the whole ring inside the view.
            canvas.drawOval(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, mStrokePaint);
        }
    }
}
