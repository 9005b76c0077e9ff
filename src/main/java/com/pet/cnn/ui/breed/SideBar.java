/*
 * Draws 27 index labels spaced evenly down the view and turns touches into letter picks.
 * onTouchEvent maps the touch height to a label, stores it in choose and reports it once per
 * change. onDraw enlarges the chosen label by scaleSize, and invalidate after every touch keeps
 * the drawing in step.
 */
package com.pet.cnn.ui.breed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A to Z index beside the breed list: touching a letter hands it to the callback.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ISideBarSelectCallBack callBack;
    private int scaleSize = 1;
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** How many times larger the touched letter is drawn. */
    public void setScaleSize(int scaleSize) {
        this.scaleSize = scaleSize;
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal share of the height. At a height of 540, cell is 20; with a
        // width of 30, the text size is 0.8 × 20 = 16 and the first baseline sits at 20 − 4 = 16.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setTextSize(Math.min(cell, getWidth()) * 0.8f * (i == choose ? scaleSize : 1));
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the same split as onDraw. A touch at y = 45 out of 540 gives 45 / 540 × 27 = 2.25,
        // truncated to 2, which is C. A y at or past the height gives 27 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling the touch clears choose, so touching the same letter again reports
        // it anew.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (callBack != null) {
                callBack.onSelectStr(index, LETTERS[index]);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
