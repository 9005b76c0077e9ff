// Stand-in for the sticker library (com.xiaopo.flying.sticker): a layer of stickers over an image.
// A touch selects the top sticker under it; one finger drags it, two fingers scale and rotate it,
// and the selected sticker shows a frame with its corner icons (delete, zoom/rotate, edit text).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pet.cnn.ui.edit.adapter.EditorImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * This stub never calls onStickerFlipped or onStickerDoubleTapped, which the library calls
     * when a sticker is flipped or double-tapped.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    public interface OnEditTextEvent {
        void onEventCallback(TextSticker textSticker);
    }

    public interface OnStickerViewTouchListener {
        void onStickerViewTouch();
    }

    /** Positions for addSticker, combinable: centre, or towards the top, left, right or bottom. */
    public static final int CENTER = 1, TOP = 2, LEFT = 4, RIGHT = 8, BOTTOM = 16;
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ZOOM = 2, MODE_ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;
    private final float iconRadius;
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked, constrained, mosaicMode;
    private int currentMode = MODE_NONE;
    private float downX, downY, oldDistance, oldRotation;
    private PointF midPoint = new PointF();
    private OnStickerOperationListener onStickerOperationListener;
    private OnEditTextEvent onEditTextEvent;
    private EditorImageAdapter.OnStickerTouchListener onStickerTouchListener;
    private OnStickerViewTouchListener onStickerViewTouchListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null || locked) {
            return;
        }
        // The frame and icons always show for the selected sticker here, while the library draws
        // them only when its showBorder and showIcons attributes are on.
        float[] c = handlingSticker.getMappedCorners();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[0], c[1], c[4], c[5], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[4], c[5], c[6], c[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int corner = Math.max(0, Math.min(3, icon.getGravity()));
            icon.drawAt(canvas, c[corner * 2], c[corner * 2 + 1], iconRadius);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || mosaicMode) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentMode == MODE_DRAG && event.getPointerCount() == 2) {
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = MODE_ZOOM;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == MODE_ZOOM) {
                    zoomFinished();
                    currentMode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentMode == MODE_ICON) {
                    currentIcon.onActionUp(this, event);
                } else if (currentMode == MODE_DRAG && onStickerOperationListener != null) {
                    if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                        onStickerOperationListener.onStickerClicked(handlingSticker);
                    } else {
                        onStickerOperationListener.onStickerDragFinished(handlingSticker);
                    }
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                return true;
        }
        return false;
    }

    private boolean onTouchDown(MotionEvent event) {
        if (onStickerViewTouchListener != null) {
            onStickerViewTouchListener.onStickerViewTouch();
        }
        downX = event.getX();
        downY = event.getY();
        currentIcon = null;
        if (handlingSticker != null) {
            for (BitmapStickerIcon icon : icons) {
                if (icon.isHit(downX, downY)) {
                    currentIcon = icon;
                }
            }
        }
        if (currentIcon != null) {
            currentMode = MODE_ICON;
            midPoint = handlingSticker.getMappedCenter();
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            currentIcon.onActionDown(this, event);
        } else {
            handlingSticker = null;
            for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                if (stickers.get(i).contains(downX, downY)) {
                    handlingSticker = stickers.get(i);
                }
            }
            currentMode = handlingSticker == null ? MODE_NONE : MODE_DRAG;
            if (handlingSticker != null) {
                downMatrix.set(handlingSticker.getMatrix());
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                }
            }
        }
        if (onStickerTouchListener != null) {
            onStickerTouchListener.onStickerTouch(currentMode != MODE_NONE);
        }
        invalidate();
        return currentMode != MODE_NONE;
    }

    private void onTouchMove(MotionEvent event) {
        if (currentMode == MODE_DRAG) {
            handlingSticker.getMatrix().set(downMatrix);
            handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
            constrain(handlingSticker);
        } else if (currentMode == MODE_ZOOM && event.getPointerCount() >= 2) {
            float newDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            float newRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
            scaleAndRotate(newDistance, newRotation);
        } else if (currentMode == MODE_ICON) {
            currentIcon.onActionMove(this, event);
        }
        invalidate();
    }

    private void endTouch() {
        currentMode = MODE_NONE;
        currentIcon = null;
        if (onStickerTouchListener != null) {
            onStickerTouchListener.onStickerTouch(false);
        }
        invalidate();
    }

    /**
     * Scales and rotates the selected sticker about its centre so that it follows the touch that
     * started on the zoom icon.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker != null) {
            scaleAndRotate(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                    rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
            invalidate();
        }
    }

    private void scaleAndRotate(float newDistance, float newRotation) {
        if (oldDistance <= 0) {
            return;
        }
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
        matrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
    }

    void zoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * With constrained on, keeps the sticker's centre inside the view.
     */
    private void constrain(Sticker sticker) {
        if (!constrained) {
            return;
        }
        PointF center = sticker.getMappedCenter();
        float dx = Math.max(0, Math.min(getWidth(), center.x)) - center.x;
        float dy = Math.max(0, Math.min(getHeight(), center.y)) - center.y;
        sticker.getMatrix().postTranslate(dx, dy);
    }

    /**
     * Adds a sticker at the given position (CENTER, or TOP/LEFT/RIGHT/BOTTOM towards that side),
     * scaled down to at most half the view, selects it and reports it as added.
     */
    public void addSticker(final Sticker sticker, final int position) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker, position));
            return;
        }
        // The scale is capped at 1, so a small sticker keeps its size: in a 1000×800 view a
        // 200×100 sticker gets min(1, 2.5, 4) = 1, where the library scales every sticker to half
        // its fitting size, here min(5, 8) / 2 = 2.5.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        float centerX = (position & LEFT) != 0 ? getWidth() / 4f : (position & RIGHT) != 0 ? getWidth() * 3 / 4f : getWidth() / 2f;
        float centerY = (position & TOP) != 0 ? getHeight() / 4f : (position & BOTTOM) != 0 ? getHeight() * 3 / 4f : getHeight() / 2f;
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX - sticker.getWidth() * scale / 2, centerY - sticker.getHeight() * scale / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Puts back a saved sticker with the matrix it already holds, without reporting a change.
     */
    public void restoreSticker(Sticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    /**
     * Puts the sticker in place of the selected one, with the same transform and centre.
     */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(handlingSticker);
        if (index < 0 || sticker == null) {
            return false;
        }
        PointF oldCenter = handlingSticker.getMappedCenter();
        sticker.getMatrix().set(handlingSticker.getMatrix());
        PointF newCenter = sticker.getMappedCenter();
        sticker.getMatrix().postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
        stickers.set(index, sticker);
        handlingSticker = sticker;
        invalidate();
        return true;
    }

    public void removeCurrentSticker() {
        if (handlingSticker != null && stickers.remove(handlingSticker)) {
            Sticker removed = handlingSticker;
            handlingSticker = null;
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerDeleted(removed);
            }
            invalidate();
        }
    }

    public void removeAllTextStickers() {
        for (Sticker sticker : new ArrayList<>(stickers)) {
            if (sticker instanceof TextSticker) {
                stickers.remove(sticker);
                if (sticker == handlingSticker) {
                    handlingSticker = null;
                }
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerDeleted(sticker);
                }
            }
        }
        invalidate();
    }

    /**
     * The edit icon's action: hands the selected text sticker to the edit-text callback.
     */
    public void editEventClick() {
        if (handlingSticker instanceof TextSticker && onEditTextEvent != null) {
            onEditTextEvent.onEventCallback((TextSticker) handlingSticker);
        }
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * While the mosaic brush is in use, touches pass through the stickers.
     */
    public void setMosaicMode(boolean mosaicMode) {
        this.mosaicMode = mosaicMode;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public void setOnEditTextEvent(OnEditTextEvent onEditTextEvent) {
        this.onEditTextEvent = onEditTextEvent;
    }

    public void setOnStickerTouchListener(EditorImageAdapter.OnStickerTouchListener onStickerTouchListener) {
        this.onStickerTouchListener = onStickerTouchListener;
    }

    public void setOnStickerViewTouchListener(OnStickerViewTouchListener onStickerViewTouchListener) {
        this.onStickerViewTouchListener = onStickerViewTouchListener;
    }
}
