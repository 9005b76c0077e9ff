/*
 * A FrameLayout that draws a background bitmap and lets the user paint mosaic strokes over it with
 * a finger. The pixelated look comes from a small, unfiltered, downscaled copy of the background.
 * Strokes are drawn into an offscreen layer, and the small copy is then drawn over the layer with
 * SRC_IN, so it shows only under stroke pixels. On touch, down starts the pen path, move extends
 * it and records the finger position for a preview circle, and up or cancel stores the pen path as
 * an IMGPath in mMosaics. saveImage renders the saved strokes the same way into a bitmap the size
 * of the background.
 */
package com.pet.cnn.ui.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;
import java.util.List;

import me.minetsh.imaging.core.IMGMode;
import me.minetsh.imaging.core.IMGPath;

public class MosaicEditView extends FrameLayout {
    private final Pen mPen = new Pen();
    /**
     * 18 dp and 42 dp; the two ends of the brush-size preview scale in onSeekBarChange.
     */
    private final float minPbRadius = DisplayUtil.dp2px(18);
    private final float maxPbRadius = DisplayUtil.dp2px(18 + 8 * 3);
    private float mPbRadius = 0;
    /**
     * Filled with the view centre on the first draw where x is still zero or less.
     */
    private final PointF mCenterPointF = new PointF();
    private List<IMGPath> mMosaics = new ArrayList<>();// 马赛克合成路径
    private Paint mDrawMosaicPaint;//马赛克笔
    /**
     * Bounds of the background bitmap at its own pixel size, placed at the view origin; both the
     * mosaic copy and the layer are drawn into it.
     */
    private final RectF mosaicRect = new RectF();
    private Bitmap mBgBitmap;
    /**
     * Small copy of the background, rebuilt only when it is null.
     */
    private Bitmap mMosaicImage;
    private final Paint mDrawPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Finger position while moving; set to -1 after a stroke ends to hide the preview circle.
     */
    private float mosaicEventX, mosaicEventY;
    private Paint mDrawCirclePaint;
    /**
     * Stroke width in dp; it stays 0 until setMosaicPaintWidth is called.
     */
    private float mMosaicPathSize;
    private ImageView mIvPb;
    private boolean mIsDrawPb;
    private boolean isMosaicMode;

    /**
     * Hides the brush preview; posted with a delay when seeking ends and cancelled when seeking
     * starts again.
     */
    private Runnable pbGone = new Runnable() {
        @Override
        public void run() {
            if (mIvPb.getVisibility() != GONE) {
                mIvPb.setVisibility(GONE);
            }
        }
    };

    public List<IMGPath> getMosaics() {
        return mMosaics;
    }

    /**
     * Copies the given entries into the existing list and does not keep the caller's list.
     */
    public void setMosaics(List<IMGPath> mMosaics) {
        this.mMosaics.clear();
        this.mMosaics.addAll(mMosaics);
    }

    public MosaicEditView(Context context) {
        this(context, null);
    }

    public MosaicEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MosaicEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        isMosaicMode = true;
        mPen.setMode(IMGMode.MOSAIC);
        mDrawMosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // No filtering, so the small copy upscales into sharp blocks rather than a blur.
        mDrawMosaicPaint.setFilterBitmap(false);
        // SRC_IN keeps the source only where the layer already has pixels, so the mosaic shows
        // under the strokes and nowhere else.
        mDrawMosaicPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        mDrawCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mDrawPathPaint.setStyle(Paint.Style.STROKE);
        float size = 20;
        mDrawPathPaint.setStrokeWidth(size);
        mDrawPathPaint.setColor(Color.RED);
        // Starting values only; the width and corner effect are reset before every stroke is
        // drawn.
        mDrawPathPaint.setPathEffect(new CornerPathEffect(size));
        mDrawPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mDrawPathPaint.setStrokeJoin(Paint.Join.ROUND);


        mPbRadius = minPbRadius;
    }


    public void setMosaicPaintWidth(int width) {
        // Width in dp grows 6 per step from 18; for example, width 2 gives 30 dp.
        mMosaicPathSize = width * 6 + 18;
    }

    /**
     * The old mosaic copy is recycled and nulled first, because makeMosaicBitmap builds a new one
     * only when the field is null.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.mBgBitmap = bitmap;
        updateMosaicRect();
        if (this.mMosaicImage != null && !this.mMosaicImage.isRecycled()) {
            this.mMosaicImage.recycle();
            this.mMosaicImage = null;
        }
        makeMosaicBitmap();
    }

    private void updateMosaicRect() {
        if (this.mBgBitmap != null && !this.mBgBitmap.isRecycled()) {
            this.mosaicRect.set(0, 0, mBgBitmap.getWidth(), mBgBitmap.getHeight());
        }
    }

    private void makeMosaicBitmap() {
        if (this.mMosaicImage == null) {
            if (this.mBgBitmap != null && !this.mBgBitmap.isRecycled()) {
                int div = 32;
                // One mosaic pixel per 32 source pixels, with at least 56 per side. Example:
                // 1080x1920 gives round(33.75)=34, raised to 56, and 60.
                int mosaicWidth = Math.max(Math.round(((float) this.mBgBitmap.getWidth()) / ((float) div)), 56);
                int mosaicHeight = Math.max(Math.round(((float) this.mBgBitmap.getHeight()) / ((float) div)), 56);
                this.mMosaicImage = Bitmap.createScaledBitmap(this.mBgBitmap, mosaicWidth, mosaicHeight, false);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCenterPointF.x <= 0) {
            mCenterPointF.x = getWidth() / 2f;
            mCenterPointF.y = getHeight() / 2f;
        }
        drawMosaic(canvas);
    }

    public void drawMosaic(Canvas canvas) {
        if (this.mBgBitmap != null && !this.mBgBitmap.isRecycled()) {
            int saveCount;

            saveCount = canvas.save();
            PetLogs.debug("saveCount:" + saveCount);
            canvas.drawBitmap(this.mBgBitmap, null, this.mosaicRect, null);
            // The offscreen layer is made only when there are strokes, saved or in progress.
            if (!mMosaics.isEmpty() || !mPen.isEmpty()) {
                PetLogs.debug("onDrawMosaic:" + mPen.getPath());
                int mosaicSaveCount = canvas.saveLayer(this.mosaicRect, null, Canvas.ALL_SAVE_FLAG);

                PetLogs.debug("saveCount:" + mosaicSaveCount);
                onDrawMosaicsPath(canvas);
                // The live stroke goes into the same layer; under SRC_IN only its alpha matters,
                // not the pen colour.
                if (isMosaicMode && !mPen.isEmpty()) {
                    PetLogs.debug("onDrawMosaic:" + true);

                    mDrawPathPaint.setColor(mPen.getColor());
                    PetLogs.debug("saveCount:" + canvas.save());
                    mDrawPathPaint.setStrokeWidth(DisplayUtil.dp2px(mMosaicPathSize));
                    mDrawPathPaint.setPathEffect(new CornerPathEffect(DisplayUtil.dp2px(mMosaicPathSize)));
                    canvas.drawPath(mPen.getPath(), mDrawPathPaint);

                    canvas.restore();
                    PetLogs.debug("saveCount:all2=" + canvas.getSaveCount());
                }
                // Draws the mosaic through the stroke mask and restores to mosaicSaveCount, which
                // composites the layer back onto the canvas.
                onDrawMosaic(canvas, mosaicSaveCount);
                // The circle is drawn after the layer is restored, so it sits on top and is not
                // masked.
                if (mosaicEventY != -1 && mosaicEventX != -1) {
                    canvas.save();
                    drawMosaicCircle(canvas);
                    canvas.restore();
                }
                PetLogs.debug("saveCount:all3=" + canvas.getSaveCount());
            }
            // Pops the save made at the start of this method.
            canvas.restore();
        }
    }

    public void clearMosaicPath() {
        if (!mMosaics.isEmpty()) {
            mMosaics.clear();
            invalidate();
        }
    }

    private void drawMosaicCircle(Canvas canvas) {
        // The radius is half the stroke width, so the circle outlines the area the brush covers.
        int longPressSize = DisplayUtil.dp2px(mMosaicPathSize / 2f);

        float circleWidth = 5;
        mDrawCirclePaint.setStrokeWidth(circleWidth);
        mDrawCirclePaint.setColor(Color.WHITE);
        mDrawCirclePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mosaicEventX, mosaicEventY, longPressSize, mDrawCirclePaint);
        mDrawCirclePaint.setStyle(Paint.Style.FILL);
        // White with alpha 0x4d, a translucent fill inside the solid outline.
        mDrawCirclePaint.setColor(0x4dffffff);
        canvas.drawCircle(mosaicEventX, mosaicEventY, longPressSize, mDrawCirclePaint);
    }

    public void onDrawMosaicsPath(Canvas canvas) {
        if (!mMosaics.isEmpty()) {
            int saveCount = canvas.save();
            PetLogs.debug("saveCount:" + saveCount);
            // Each stored path carries its own pixel width, so the paint is reset for every path.
            for (IMGPath s : mMosaics) {
                mDrawPathPaint.setStrokeWidth(s.getWidth());
                mDrawPathPaint.setPathEffect(new CornerPathEffect(s.getWidth()));
                s.onDrawMosaic(canvas, mDrawPathPaint);
                PetLogs.debug(s.getWidth());
            }
            canvas.restore();
            PetLogs.debug("saveCount:all=" + canvas.getSaveCount());
        }
    }

    /**
     * count must be the value returned by saveLayer; restoring to it pops the layer along with any
     * saves above it.
     */
    public void onDrawMosaic(Canvas canvas, int count) {
        if (this.mMosaicImage != null && !this.mMosaicImage.isRecycled()) {
            canvas.drawBitmap(this.mMosaicImage, null, this.mosaicRect, mDrawMosaicPaint);
            canvas.restoreToCount(count);
            PetLogs.debug("saveCount:" + canvas.getSaveCount());
        }
    }

    /**
     * Status 1 shows the preview and cancels a pending hide; any other value hides it after 1200
     * ms.
     */
    public void onSeekBarStatus(int status) {
        mIvPb.bringToFront();
        mIsDrawPb = status == 1;
        if (mIsDrawPb) {
            getHandler().removeCallbacks(pbGone);
            mIvPb.setVisibility(VISIBLE);
        } else {
            getHandler().postDelayed(pbGone, 1200);
        }
    }

    public void onSeekBarChange(float prop) {
        // Scale relative to the minimum radius: prop 0 gives 1, and prop 1 gives 1 + 24/18 ≈ 2.33,
        // which is 42 dp over 18 dp.
        float r = 1 + (maxPbRadius - minPbRadius) * prop / minPbRadius;
        mIvPb.setScaleX(r);
        mIvPb.setScaleY(r);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return onTouchPath(event);
    }

    private boolean onTouchPath(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onPathBegin(event);
            case MotionEvent.ACTION_MOVE:
                return onPathMove(event);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only the pointer that started the stroke can finish it.
                return mPen.isIdentity(event.getPointerId(0)) && onPathDone();
        }
        return false;
    }


    private boolean onPathBegin(MotionEvent event) {
        // Reset clears the identity, so it is set again right after.
        mPen.reset(event.getX(), event.getY());
        mPen.setIdentity(event.getPointerId(0));
        return true;
    }

    private boolean onPathMove(MotionEvent event) {
        // Moves whose first pointer is not the pen's pointer are ignored.
        if (mPen.isIdentity(event.getPointerId(0))) {
            mosaicEventX = event.getX();
            mosaicEventY = event.getY();
            mPen.lineTo(event.getX(), event.getY());
            invalidate();
            return true;
        }
        return false;
    }

    private boolean onPathDone() {
        // A tap without movement leaves only a moveTo, which Path treats as empty, so nothing is
        // stored.
        if (mPen.isEmpty())
            return false;
        IMGPath newPath = mPen.toPath();
        // The dp width is converted to pixels now, so later size changes do not affect strokes
        // already stored.
        newPath.setWidth(DisplayUtil.dp2px(mMosaicPathSize));
        addPath(newPath, getScrollX(), getScrollY());
        mPen.reset();
        mosaicEventX = -1;
        mosaicEventY = -1;
        invalidate();
        return true;
    }

    private void addPath(IMGPath newPath, float offsetX, float offsetY) {
        if (newPath == null)
            return;

        // Only MOSAIC paths are kept; the pen is set to MOSAIC in init.
        switch (newPath.getMode()) {
            case MOSAIC:
                mMosaics.add(newPath);
                break;
        }
    }

    /**
     * The stroke in progress. identity is the touching pointer's id, and Integer.MIN_VALUE means
     * no pointer owns it.
     */
    private static class Pen extends IMGPath {
        private int identity = Integer.MIN_VALUE;

        void reset() {
            path.reset();
            identity = Integer.MIN_VALUE;
        }

        void reset(float px, float py) {
            path.reset();
            path.moveTo(px, py);
            identity = Integer.MIN_VALUE;
        }

        void setIdentity(int identity) {
            this.identity = identity;
        }

        boolean isIdentity(int identity) {
            return this.identity == identity;
        }

        void lineTo(float x, float y) {
            Log.d("lineTo", x + "<--------->" + y);
            path.lineTo(x, y);
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        IMGPath toPath() {
            // Copies the Path so that resetting the pen does not clear a stroke already stored.
            return new IMGPath(new Path(path), getMode(), getColor(), getWidth());
        }
    }


    private void resetConfig() {
        this.mMosaics.clear();
    }

    /**
     * Output matches the background's pixel size, and the stored strokes are cleared after
     * rendering.
     */
    public Bitmap saveImage() {
        Bitmap bitmap = Bitmap.createBitmap(Math.round(mosaicRect.width()), Math.round(mosaicRect.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        onDrawImages(canvas);
        resetConfig();
        return bitmap;
    }

    private void onDrawImages(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.drawBitmap(mBgBitmap, null, mosaicRect, null);
        // Only stored strokes are drawn here; the live pen only decides whether a layer is made.
        if (!mMosaics.isEmpty() || (isMosaicMode && !mPen.isEmpty())) {
            int layerCount = canvas.saveLayer(mosaicRect, null, Canvas.ALL_SAVE_FLAG);
            PetLogs.debug("saveCount:" + layerCount);
            onDrawMosaicsPath(canvas);
            onDrawMosaic(canvas, layerCount);
        }
        canvas.restore();
    }

    /**
     * Must be set before onSeekBarStatus or onSeekBarChange, which use it directly.
     */
    public void setPbView(ImageView ivPb) {
        this.mIvPb = ivPb;
    }
}
