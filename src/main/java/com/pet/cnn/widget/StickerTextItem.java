/*
 * Models one movable, scalable, rotatable bitmap sticker drawn on a StickerView. init sizes the
 * bitmap to at most half the view width and places it at a random spot. It then builds a matrix, a
 * padded dashed help box and three button squares: delete at top-left, edit at top-right and
 * rotate at bottom-right. It also builds "detect" copies of the buttons, which are rotated with
 * the sticker for hit testing. updatePos translates all of this; both updateRotateAndScale
 * overloads scale about the sticker center, append the factor to scaleList, move the buttons back
 * to the box corners and rotate, and initEditChanged replays another item's scale history and
 * angle onto a new bitmap. The state can be parceled, and writeToParcel, the Parcel constructor
 * and readFromParcel must keep the same field order.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.RectUtil;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.yalantis.ucrop.util.RotationGestureDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StickerTextItem implements Parcelable {

    /**
     * Lower bound on accepted scale: the gesture overload compares it with each per-event factor,
     * and the drag overload compares it with the resulting width relative to initWidth.
     */
    private static final float MIN_SCALE = 0.15f;

    public String fileName;
    /**
     * Skipped by fastjson but still written to the Parcel, so parceling copies the pixel data.
     */
    @JSONField(serialize = false)
    public Bitmap bitmap;
    /**
     * Full bitmap bounds, set when a bitmap is attached.
     */
    public Rect srcRect;
    /**
     * Sticker bounds at its initial size; after init it is only offset, never scaled or rotated,
     * so its center is the pivot for every scale and rotation.
     */
    public RectF dstRect;
    /**
     * Source rect for all three button images, sized from deleteBit and stretched into each button
     * square by draw.
     */
    private Rect helpToolsRect;
    /**
     * Button squares in the unrotated frame; draw rotates the canvas by rotateAngle, so these
     * never store rotated coordinates.
     */
    public RectF deleteRect;
    public RectF editTextRect;
    public RectF rotateRect;
    /**
     * proxyRect grown by HELP_BOX_PAD on every side; draw strokes it with the dashed paint.
     */
    public RectF helpBox;
    /**
     * Maps bitmap pixels to view coordinates by accumulating post-translate, post-scale and
     * post-rotate calls, so each update composes with everything before it.
     */
    @JSONField(serialize = false)
    public Matrix matrix;

    /**
     * Static and shared by every instance: decoded once by the host-view constructor and read by
     * init and initEditChanged, so that constructor must have run at least once first.
     */
    @JSONField(serialize = false)
    private static Bitmap deleteBit;

    @JSONField(serialize = false)
    private static Bitmap editTextBit;

    @JSONField(serialize = false)
    private static Bitmap rotateBit;

    /**
     * Running total of applied rotation in degrees, used by draw and to rotate the detect rects.
     */
    public float rotateAngle = 0;

    // water helpBox border inoffset
    private int HELP_BOX_PAD;
    // water button's 1/2 width or height
    private int BUTTON_WIDTH; // 图片的 1/2宽度

    /**
     * init sets this to true; while it is true, draw adds the help box and buttons.
     */
    boolean isDrawHelpTool = false;

    /**
     * Items built by the no-arg or Parcel constructor keep these default Paints; only the
     * host-view constructor configures them.
     */
    @JSONField(serialize = false)
    private Paint dstPaint = new Paint();

    @JSONField(serialize = false)
    private Paint paint = new Paint();

    @JSONField(serialize = false)
    private Paint drawTextPaint = new Paint();

    @JSONField(serialize = false)
    private Paint helpBoxPaint = new Paint();

    /**
     * Accepted scale factors in the order they were applied; their product is the current size
     * relative to initWidth, which lets initEditChanged replay the sizing.
     */
    public List<Float> scaleList;

    public Float dx;
    public Float dy;

    /**
     * Leaves the host view, gesture detectors, matrix and rects null, so the touch and update
     * methods need them assigned first.
     */
    public StickerTextItem() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the host view, gesture
     * detectors, text model and matrix are not in the Parcel and stay null.
     */
    protected StickerTextItem(Parcel in) {
        HELP_BOX_PAD = in.readInt();
        BUTTON_WIDTH = in.readInt();
        fileName = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        srcRect = in.readParcelable(Rect.class.getClassLoader());
        dstRect = in.readParcelable(RectF.class.getClassLoader());
        helpToolsRect = in.readParcelable(Rect.class.getClassLoader());
        deleteRect = in.readParcelable(RectF.class.getClassLoader());
        editTextRect = in.readParcelable(RectF.class.getClassLoader());
        rotateRect = in.readParcelable(RectF.class.getClassLoader());
        helpBox = in.readParcelable(RectF.class.getClassLoader());
        rotateAngle = in.readFloat();
        isDrawHelpTool = in.readByte() != 0;
        // readList fills an existing list, so one is created before reading.
        scaleList = new ArrayList<>();
        in.readList(scaleList, Float.class.getClassLoader());
        // readValue restores a null Float as null, which readFloat could not.
        dx = (Float) in.readValue(Float.class.getClassLoader());
        dy = (Float) in.readValue(Float.class.getClassLoader());
        initWidth = in.readFloat();
        detectRotateRect = in.readParcelable(RectF.class.getClassLoader());
        detectDeleteRect = in.readParcelable(RectF.class.getClassLoader());
        detectEditTextRect = in.readParcelable(RectF.class.getClassLoader());
        mScaleFactor = in.readFloat();
        mAngle = in.readFloat();
        proxyRect = in.readParcelable(RectF.class.getClassLoader());
    }

    public static final Creator<StickerTextItem> CREATOR = new Creator<StickerTextItem>() {
        @Override
        public StickerTextItem createFromParcel(Parcel in) {
            return new StickerTextItem(in);
        }

        @Override
        public StickerTextItem[] newArray(int size) {
            return new StickerTextItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the format: adding or moving a field here requires the same change in the
     * Parcel constructor and readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(HELP_BOX_PAD);
        dest.writeInt(BUTTON_WIDTH);
        dest.writeString(fileName);
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(srcRect, flags);
        dest.writeParcelable(dstRect, flags);
        dest.writeParcelable(helpToolsRect, flags);
        dest.writeParcelable(deleteRect, flags);
        dest.writeParcelable(editTextRect, flags);
        dest.writeParcelable(rotateRect, flags);
        dest.writeParcelable(helpBox, flags);
        dest.writeFloat(rotateAngle);
        dest.writeByte((byte) (isDrawHelpTool ? 1 : 0));
        dest.writeList(scaleList);
        // writeValue is used for the boxed offsets so that null survives the round trip.
        dest.writeValue(dx);
        dest.writeValue(dy);
        dest.writeFloat(initWidth);
        dest.writeParcelable(detectRotateRect, flags);
        dest.writeParcelable(detectDeleteRect, flags);
        dest.writeParcelable(detectEditTextRect, flags);
        dest.writeFloat(mScaleFactor);
        dest.writeFloat(mAngle);
        dest.writeParcelable(proxyRect, flags);
    }

    /**
     * Same read sequence as the Parcel constructor, but it overwrites an existing instance in
     * place.
     */
    public void readFromParcel(Parcel in) {
        this.HELP_BOX_PAD = in.readInt();
        this.BUTTON_WIDTH = in.readInt();
        this.fileName = in.readString();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.srcRect = in.readParcelable(Rect.class.getClassLoader());
        this.dstRect = in.readParcelable(RectF.class.getClassLoader());
        this.helpToolsRect = in.readParcelable(Rect.class.getClassLoader());
        this.deleteRect = in.readParcelable(RectF.class.getClassLoader());
        this.editTextRect = in.readParcelable(RectF.class.getClassLoader());
        this.rotateRect = in.readParcelable(RectF.class.getClassLoader());
        this.helpBox = in.readParcelable(RectF.class.getClassLoader());
        this.rotateAngle = in.readFloat();
        this.isDrawHelpTool = in.readByte() != 0;
        this.scaleList = new ArrayList<>();
        in.readList(this.scaleList, Float.class.getClassLoader());
        this.dx = (Float) in.readValue(Float.class.getClassLoader());
        this.dy = (Float) in.readValue(Float.class.getClassLoader());
        this.initWidth = in.readFloat();
        this.detectRotateRect = in.readParcelable(RectF.class.getClassLoader());
        this.detectDeleteRect = in.readParcelable(RectF.class.getClassLoader());
        this.detectEditTextRect = in.readParcelable(RectF.class.getClassLoader());
        this.mScaleFactor = in.readFloat();
        this.mAngle = in.readFloat();
        this.proxyRect = in.readParcelable(RectF.class.getClassLoader());
    }

    private int countContentWidth() {
        return 0;
    }


    /**
     * Text settings for a text sticker, parceled in field order. textColor defaults to a color
     * resource id while textBorderColor defaults to an ARGB value, so the two ints hold different
     * kinds of value.
     */
    public static class TextModel implements Parcelable {

        // 文本内容
        private String textContent = "请输入文字";

        // 文本字体大小
        private String textSize = "28";

        // 文本颜色
        private int textColor = R.color.white;

        // 文本边框颜色
        private int textBorderColor = Color.WHITE;

        //默认展示一行
        private int lines = 1;

        public TextModel() {

        }


        /**
         * Reads in the same order as writeToParcel below; both must change together.
         */
        protected TextModel(Parcel in) {
            textContent = in.readString();
            textSize = in.readString();
            textColor = in.readInt();
            textBorderColor = in.readInt();
            lines = in.readInt();
        }

        public static final Creator<TextModel> CREATOR = new Creator<TextModel>() {
            @Override
            public TextModel createFromParcel(Parcel in) {
                return new TextModel(in);
            }

            @Override
            public TextModel[] newArray(int size) {
                return new TextModel[size];
            }
        };

        public String getTextContent() {
            return textContent;
        }

        public void setTextContent(String textContent) {
            this.textContent = textContent;
        }

        public String getTextSize() {
            return textSize;
        }

        public void setTextSize(String textSize) {
            this.textSize = textSize;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public int getTextBorderColor() {
            return textBorderColor;
        }

        public void setTextBorderColor(int textBorderColor) {
            this.textBorderColor = textBorderColor;
        }

        public int getLines() {
            return lines;
        }

        public void setLines(int lines) {
            this.lines = lines;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.textContent);
            dest.writeString(this.textSize);
            dest.writeInt(this.textColor);
            dest.writeInt(this.textBorderColor);
            dest.writeInt(this.lines);
        }

        /**
         * Overwrites this instance's fields in the same order writeToParcel uses.
         */
        public void readFromParcel(Parcel in) {
            this.textContent = in.readString();
            this.textSize = in.readString();
            this.textColor = in.readInt();
            this.textBorderColor = in.readInt();
            this.lines = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Host to invalidate after gesture-driven updates; transient and skipped by fastjson, so it is
     * never serialized.
     */
    @JSONField(serialize = false)
    private transient StickerView mHostView;

    @JSONField(serialize = false)
    private Paint debugPaint = new Paint();

    /**
     * Feeds only the latest incremental factor into mScaleFactor; applying it is left to the
     * rotation listener.
     */
    @JSONField(serialize = false)
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Last incremental pinch factor reported by the scale detector, for example 1.05 for a 5%
     * spread since the previous event.
     */
    private float mScaleFactor;


    @JSONField(serialize = false)
    private RotationGestureDetector mRotationGestureDetector;

    private float mAngle;

    /**
     * Width of dstRect when the bitmap was attached; denominator of the drag overload's MIN_SCALE
     * check.
     */
    private float initWidth;

    /**
     * Converts the button half-width and box padding from dp, configures the paints, loads the
     * shared button bitmaps if needed, and wires two gesture detectors whose results meet in the
     * rotation listener.
     */
    public StickerTextItem(StickerView hostView, TextModel textModel) {
        this.mHostView = hostView;
        this.mTextModel = textModel;
        Context context = mHostView.getContext();
        //删除、旋转、修改文本按钮宽度
        BUTTON_WIDTH = DisplayUtil.dip2px(context, 10);
        //虚线窗口外边距
        HELP_BOX_PAD = DisplayUtil.dip2px(context, 12.5f);

        // helpBoxPaint
        helpBoxPaint = new Paint();
        helpBoxPaint.setColor(Color.WHITE);
        helpBoxPaint.setStyle(Paint.Style.STROKE);
        helpBoxPaint.setAntiAlias(true);
        helpBoxPaint.setStrokeWidth(4);
        // Dashes of 5 px on and 5 px off, starting 2 px into the pattern.
        helpBoxPaint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 2));

        dstPaint = new Paint();
        dstPaint.setColor(Color.RED);
        dstPaint.setAlpha(120);

        debugPaint = new Paint();
        debugPaint.setColor(Color.GREEN);
        debugPaint.setAlpha(120);

        // antialias
        PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0,
                Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // Decoded only while the static field is null, so every later instance reuses the first
        // decode.
        if (deleteBit == null) {
            deleteBit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_delete);
        }

        if (rotateBit == null) {
            rotateBit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_rotate);
        }

        if (editTextBit == null) {
            editTextBit = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sticker_edit_text);
        }

        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {

            // Only stores the factor; returning true tells the detector the event was handled.
            public boolean onScale(ScaleGestureDetector detector) {
                mScaleFactor = detector.getScaleFactor();
                return true;
            }

            // Returning true accepts the gesture so that onScale calls follow.
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            public void onScaleEnd(ScaleGestureDetector detector) {
            }

        });


        // Each rotation event applies the scale factor reported since the previous one, then
        // resets it to 1. Until the scale detector has reported, mScaleFactor is 0, and
        // updateRotateAndScale returns early on its MIN_SCALE check.
        mRotationGestureDetector = new RotationGestureDetector(new RotationGestureDetector.OnRotationGestureListener() {
            @Override
            public boolean onRotation(RotationGestureDetector rotationDetector) {
                // Passed straight to updateRotateAndScale, which adds it to rotateAngle, so each
                // value acts as a per-event increment.
                mAngle = rotationDetector.getAngle();
                updateRotateAndScale(mScaleFactor, mAngle);
                // The reset happens only when the factor passed the check, so a rejected factor
                // stays and is tried again on the next rotation event.
                if (mScaleFactor >= MIN_SCALE) {
                    mScaleFactor = 1f;
                }
                return true;
            }
        });
    }

    /**
     * The detector needs the full event stream, including down and up, to track a pinch.
     */
    public void onScaleTouchEvent(MotionEvent event) {

        mScaleGestureDetector.onTouchEvent(event);

    }

    public void onRotateTouchEvent(MotionEvent event) {

        mRotationGestureDetector.onTouchEvent(event);

    }


    /**
     * Sizes and randomly places the sticker inside the view. Example: a 1080x1920 view and an
     * 800x300 bitmap give dstWidth = min(800, 540) = 540 and dstHeight = 540*300/800 = 202 after
     * integer division; left is then drawn from [leftMin, 1080-540-leftMin).
     */
    public void init(Bitmap bitmap, View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        PetLogs.debug("---->>" + w + "|" + h);
        this.bitmap = bitmap;

        srcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        int dstWidth = Math.min(this.bitmap.getWidth(), w / 2);
        // Integer division keeps the aspect ratio up to rounding down.
        int dstHeight = dstWidth * this.bitmap.getHeight() / this.bitmap.getWidth();

        int leftMin = DisplayUtil.dp2px(10);
        int leftMax = w - dstWidth - DisplayUtil.dp2px(10);
        Random random = new Random();
        // nextInt(n) yields 0..n-1, so left lands in [leftMin, leftMax).
        int left = random.nextInt(leftMax - leftMin) + leftMin;

        int top1Min = DisplayUtil.dp2px(10);
        int top1Max = h - dstHeight - DisplayUtil.dp2px(10);
        Random randomTop = new Random();
        // When the sticker is taller than the room left, the bound becomes 1, nextInt returns 0
        // and top falls back to top1Min.
        int top1 = randomTop.nextInt((top1Max - top1Min) < 0 ? 1 : (top1Max - top1Min)) + top1Min;

        this.dstRect = new RectF(left, top1, left + dstWidth, top1 + dstHeight);
        // proxyRect starts equal to dstRect; later scaling changes proxyRect only, keeping dstRect
        // as the fixed pivot source.
        this.proxyRect = new RectF(dstRect);
        this.matrix = new Matrix();
        // The translate comes first and the scale pivots on the translated top-left, so that
        // corner stays put. Example: 540/800 = 0.675 shrinks bitmap width 800 to 540 starting at
        // left.
        this.matrix.postTranslate(this.dstRect.left, this.dstRect.top);
        this.matrix.postScale(dstWidth / ((float) this.bitmap.getWidth()), dstHeight / ((float) this.bitmap.getHeight()), this.dstRect.left, this.dstRect.top);
        initWidth = dstRect.width();
        this.isDrawHelpTool = true;

        // Start from a fresh copy because updateHelpBoxRect pads in place.
        helpBox = new RectF(this.proxyRect);
        //pad the dotted help box
        updateHelpBoxRect();

        //按钮图片的源区域（删除、修改文本、旋转按钮共用）
        this.helpToolsRect = new Rect(0, 0, deleteBit.getWidth(), deleteBit.getHeight());
        //删除
        this.deleteRect = new RectF(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH, helpBox.left + BUTTON_WIDTH, helpBox.top
                + BUTTON_WIDTH);
        //图片旋转
        this.rotateRect = new RectF(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH, helpBox.right + BUTTON_WIDTH, helpBox.bottom
                + BUTTON_WIDTH);
        //编辑文本
        this.editTextRect = new RectF(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH, helpBox.right + BUTTON_WIDTH, helpBox.top
                + BUTTON_WIDTH);

        // Detect rects start equal to the drawn buttons; later they are rotated about the sticker
        // center for hit testing, while the drawn ones stay unrotated.
        this.detectRotateRect = new RectF(this.rotateRect);
        this.detectDeleteRect = new RectF(this.deleteRect);
        this.detectEditTextRect = new RectF(this.editTextRect);
    }

    /**
     * Rebuilds this item for a new bitmap at the old item's top-left. The width is capped at half
     * the screen width, not the view width, and the old item's angle and scale history are then
     * reapplied.
     */
    public void initEditChanged(Bitmap bitmap, StickerTextItem oldItem) {
        int w = ScreenUtils.getScreenWidth(FeedApp.mContext);
        PetLogs.debug("---->>" + w);
        this.bitmap = bitmap;
        this.srcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        int dstWidth = Math.min(this.bitmap.getWidth(), w / 2);
        int dstHeight = dstWidth * this.bitmap.getHeight() / this.bitmap.getWidth();

        float left = oldItem.dstRect.left;
        float top1 = oldItem.dstRect.top;
        this.dstRect = new RectF(left, top1, left + dstWidth, top1 + dstHeight);
        this.proxyRect = new RectF(dstRect);
        this.matrix = new Matrix();
        this.matrix.postTranslate(this.dstRect.left, this.dstRect.top);
        this.matrix.postScale(dstWidth / ((float) this.bitmap.getWidth()), dstHeight / ((float) this.bitmap.getHeight()), this.dstRect.left, this.dstRect.top);
        initWidth = dstRect.width();

        helpBox = new RectF(this.proxyRect);
        //pad the dotted help box
        updateHelpBoxRect();

        //按钮图片的源区域（删除、修改文本、旋转按钮共用）
        this.helpToolsRect = new Rect(0, 0, deleteBit.getWidth(), deleteBit.getHeight());
        //删除
        this.deleteRect = new RectF(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH, helpBox.left + BUTTON_WIDTH, helpBox.top
                + BUTTON_WIDTH);
        //图片旋转
        this.rotateRect = new RectF(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH, helpBox.right + BUTTON_WIDTH, helpBox.bottom
                + BUTTON_WIDTH);
        //编辑文本
        this.editTextRect = new RectF(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH, helpBox.right + BUTTON_WIDTH, helpBox.top
                + BUTTON_WIDTH);

        this.detectRotateRect = new RectF(this.rotateRect);
        this.detectDeleteRect = new RectF(this.deleteRect);
        this.detectEditTextRect = new RectF(this.editTextRect);

        rotateAngle = oldItem.rotateAngle;

        //重放旧贴纸的缩放记录，再应用旋转角度
        scaleList = oldItem.scaleList;
        // scaleList now references the old item's list, so later scales here also append to it.
        if (oldItem.scaleList != null) {
            // Replays each factor in order without the MIN_SCALE check and without recording it
            // again.
            for (int i = 0; i < oldItem.scaleList.size(); i++) {
                initRotateAndScale(oldItem.scaleList.get(i));
            }
            // Replaying scales reset the detect rects to unrotated corners, so they are rotated
            // once by the full copied angle.
            RectUtil.rotateRect(this.detectRotateRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
            RectUtil.rotateRect(this.detectDeleteRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
            RectUtil.rotateRect(this.detectEditTextRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
            // Uniform scaling and rotation share the same pivot, so adding the whole angle after
            // the scales yields the old item's transform.
            matrix.postRotate(oldItem.rotateAngle, dstRect.centerX(), dstRect.centerY());
        }

    }

    private TextModel mTextModel;

    /**
     * Button squares rotated about the sticker center by rotateAngle; the screen-space areas to
     * test touches against.
     */
    public RectF detectRotateRect;
    public RectF detectDeleteRect;
    public RectF detectEditTextRect;

    /**
     * dstRect scaled by every accepted factor: the sticker's current unrotated bounds and the base
     * of helpBox.
     */
    private RectF proxyRect;

    /**
     * Grows in place, so each call must follow a fresh copy from proxyRect or the padding would
     * accumulate.
     */
    private void updateHelpBoxRect() {
        helpBox.left -= HELP_BOX_PAD;
        helpBox.right += HELP_BOX_PAD;
        helpBox.top -= HELP_BOX_PAD;
        helpBox.bottom += HELP_BOX_PAD;
    }

    /**
     * Offsets every rect by the same delta; detect rects can be offset directly because moving the
     * center moves their rotation pivot equally.
     */
    public void updatePos(float dx, float dy) {
        this.matrix.postTranslate(dx, dy);
        this.dstRect.offset(dx, dy);
        this.proxyRect.offset(dx, dy);
        this.helpBox.offset(dx, dy);
        this.deleteRect.offset(dx, dy);
        this.rotateRect.offset(dx, dy);
        this.editTextRect.offset(dx, dy);

        this.detectRotateRect.offset(dx, dy);
        this.detectDeleteRect.offset(dx, dy);
        this.detectEditTextRect.offset(dx, dy);
        PetLogs.debug("updatePos:" + dx + "--" + dy);
    }

    /**
     * Drag of the rotate button by (x, y). The vectors from the sticker center to the button
     * before and after give the scale as their length ratio and the rotation as the angle between
     * them, with its sign from the cross product. The first two parameters are ignored.
     */
    public void updateRotateAndScale(float sca, float ang, float x, float y) {

        //求出图片中点
        float centralPointX = dstRect.centerX();
        float centralPointY = dstRect.centerY();

        //旋转按钮中心坐标
        float toX = detectRotateRect.centerX();
        float toY = detectRotateRect.centerY();

        //以中点为原点的移动前、后向量
        float fromX = toX - centralPointX;
        float fromY = toY - centralPointY;
        float formX = toX + x - centralPointX;
        float formY = toY + y - centralPointY;

        //两向量长度之比即缩放比例
        float to = (float) Math.sqrt(fromX * fromX + fromY * fromY);
        float fro = (float) Math.sqrt(formX * formX + formY * formY);
        // Example: center (500,500), button (600,600), drag (-200,0): the vectors are (100,100)
        // and (-100,100), both 141.4 long, so distance = 1.
        float distance = (fro) / to;

        // Within this class dstRect keeps initWidth, so this equals distance; a drag shrinking the
        // sticker by more than 85% in one step is ignored.
        float deltaW1 = dstRect.width() * distance / this.initWidth;
        if (deltaW1 < MIN_SCALE) {
            return;
        }

        if (scaleList == null) {
            scaleList = new ArrayList<>();
        }

        // Only accepted factors are recorded, keeping scaleList replayable.
        scaleList.add(distance);

        matrix.postScale(distance, distance, dstRect.centerX(), dstRect.centerY());

        // change helpbox size and its buttons'positions
        scaleHelpBoxRect(distance);

        // offsetTo keeps each 2*BUTTON_WIDTH square centered on its helpBox corner.
        rotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);

        deleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        editTextRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        // Detect rects are reset to unrotated corners here and rotated by the total angle
        // afterwards, which is why the total rather than the increment is used below.
        this.detectRotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);

        this.detectDeleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        this.detectEditTextRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        //两向量夹角的余弦
        double cosfa = (fromX * formX + fromY * formY) /
                (to * fro);

        // Rounding can push the cosine slightly outside [-1, 1], where acos gives NaN; such a step
        // keeps the scale and skips rotation.
        if (cosfa > 1 || cosfa < -1)
            return;

        //求出角度
        float newdegrees = (float) Math.toDegrees(Math.acos(cosfa));


        //求出方向 用叉乘
        if ((fromX * formY - formX * fromY) > 0) {
            newdegrees = newdegrees * 1;
        } else {
            newdegrees = newdegrees * -1;
        }
        rotateAngle += newdegrees;
        matrix.postRotate(newdegrees, dstRect.centerX(), dstRect.centerY());

        RectUtil.rotateRect(this.detectRotateRect, dstRect.centerX(), dstRect.centerY(), this.rotateAngle);
        RectUtil.rotateRect(this.detectDeleteRect, dstRect.centerX(), dstRect.centerY(), this.rotateAngle);
        RectUtil.rotateRect(this.detectEditTextRect, dstRect.centerX(), dstRect.centerY(), this.rotateAngle);
    }

    /**
     * Gesture path: factor and angle come from the detectors. Unlike the drag overload, the factor
     * itself is checked against MIN_SCALE, and this overload invalidates the host view.
     */
    public void updateRotateAndScale(float sca, float ang) {
        if (sca < MIN_SCALE) {
            PetLogs.debug(sca);
            return;
        }

        if (scaleList == null) {
            scaleList = new ArrayList<>();
        }
        scaleList.add(sca);


        matrix.postScale(sca, sca, dstRect.centerX(), dstRect.centerY());

        // change helpbox size and its buttons'positions
        scaleHelpBoxRect(sca);

        rotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);

        deleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        editTextRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        this.detectRotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);

        this.detectDeleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        this.detectEditTextRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        rotateAngle += ang;
        matrix.postRotate(ang, dstRect.centerX(), dstRect.centerY());

        // Rotate the freshly repositioned detect rects by the full accumulated angle.
        RectUtil.rotateRect(this.detectRotateRect, dstRect.centerX(), dstRect.centerY(), this.rotateAngle);
        RectUtil.rotateRect(this.detectDeleteRect, dstRect.centerX(), dstRect.centerY(), this.rotateAngle);
        RectUtil.rotateRect(this.detectEditTextRect, dstRect.centerX(), dstRect.centerY(), this.rotateAngle);
        mHostView.invalidate();
        PetLogs.debug(this.helpBox.centerX() + "--" + helpBox.centerY());
    }

    /**
     * Scales proxyRect cumulatively, then rebuilds helpBox from it and pads it, so the padding
     * keeps the same pixel size at any zoom.
     */
    private void scaleHelpBoxRect(float s) {
        RectUtil.scaleRect(proxyRect, s);
        helpBox.set(proxyRect);
        updateHelpBoxRect();
    }

    /**
     * Replay step for initEditChanged: applies a factor with no MIN_SCALE check, no recording and
     * no rotation, leaving detect rects unrotated.
     */
    public void initRotateAndScale(float sca) {

        matrix.postScale(sca, sca, dstRect.centerX(), dstRect.centerY());

        // change helpbox size and its buttons'positions
        scaleHelpBoxRect(sca);

        rotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);

        deleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        editTextRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        this.detectRotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);

        this.detectDeleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        this.detectEditTextRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);


    }

    /**
     * The bitmap goes through the matrix, which already holds rotation. The help box and buttons
     * are stored unrotated and drawn under a canvas rotated by rotateAngle about helpBox's center,
     * with save/restore limiting that rotation to them.
     */
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // The bitmap uses a new local filtering Paint each frame; the buttons use the field paint.
        canvas.drawBitmap(this.bitmap, this.matrix, paint);
        if (this.isDrawHelpTool) {
            canvas.save();
            canvas.rotate(rotateAngle, helpBox.centerX(), helpBox.centerY());
            canvas.drawRect(helpBox, helpBoxPaint);
            canvas.drawBitmap(deleteBit, helpToolsRect, deleteRect, this.paint);
            canvas.drawBitmap(rotateBit, helpToolsRect, rotateRect, this.paint);
            canvas.drawBitmap(editTextBit, helpToolsRect, editTextRect, this.paint);
            canvas.restore();
        }

    }

    /**
     * Debug text of the geometry and paints; fileName, dx, dy, proxyRect and the text model are
     * left out.
     */
    @Override
    public String toString() {
        return "StickerItem{" +
                "bitmap=" + bitmap +
                ", srcRect=" + srcRect +
                ", dstRect=" + dstRect +
                ", helpToolsRect=" + helpToolsRect +
                ", deleteRect=" + deleteRect +
                ", editTextRect=" + editTextRect +
                ", rotateRect=" + rotateRect +
                ", helpBox=" + helpBox +
                ", matrix=" + matrix +
                ", rotateAngle=" + rotateAngle +
                ", isDrawHelpTool=" + isDrawHelpTool +
                ", helpBoxPaint=" + helpBoxPaint +
                ", scaleList=" + scaleList +
                ", initWidth=" + initWidth +
                ", debugPaint=" + debugPaint +
                ", detectRotateRect=" + detectRotateRect +
                ", detectDeleteRect=" + detectDeleteRect +
                ", detectEditTextRect=" + detectEditTextRect +
                '}';
    }

}
