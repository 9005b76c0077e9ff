/*
 * A sticker drawn over an image: it holds a bitmap, a Matrix that places it, and rectangles for a
 * padded frame with delete and rotate buttons, plus rotated copies of the buttons for hit tests.
 * The constructor sets up paints, the shared button icons and two gesture detectors. init or
 * initEditChanged then places the sticker, updatePos moves it, and either updateRotateAndScale
 * overload scales and turns it. Each accepted scale factor is added to scaleList, so
 * initEditChanged can replay it onto a new bitmap. draw renders the current state, and the
 * Parcelable methods write and read the fields in one fixed order.
 */
package com.pet.cnn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

import me.minetsh.imaging.view.IMGStickerView;

public class StickerItem implements Parcelable {

    /**
     * Lowest allowed ratio of current width (proxyRect width) to initWidth; with initWidth 200, a
     * scale that would bring the width under 30 is refused.
     */
    private static final float MIN_SCALE = 0.15f;
    public String fileName;
    @JSONField(serialize = false)
    public Bitmap bitmap;
    public Rect srcRect;
    public RectF dstRect;
    /**
     * Unrotated rectangle that takes both translation and every applied scale; dstRect is only
     * offset, so it keeps its first size and serves as the pivot for scaling and rotation.
     */
    private RectF proxyRect;
    /**
     * Bounds of the delete icon, used as the source rectangle when drawing both button icons.
     */
    private Rect helpToolsRect;
    public RectF deleteRect;
    public RectF rotateRect;
    public RectF helpBox;
    @JSONField(serialize = false)
    public Matrix matrix;// 图片的位置
    public ArrayList<IMGStickerView.MyPointF> translationPoints;
    /**
     * Total rotation in degrees, summed from every applied angle; draw turns the canvas by it, and
     * the hit-test rectangles are rotated by it.
     */
    public float rotateAngle = 0f;

    /**
     * Set true by init only; while false, draw shows the bitmap without frame or buttons.
     */
    boolean isDrawHelpTool = false;
    @JSONField(serialize = false)
    private Paint dstPaint = new Paint();
    @JSONField(serialize = false)
    private Paint paint = new Paint();
    @JSONField(serialize = false)
    private Paint helpBoxPaint = new Paint();
    public float[] matrixArray = new float[9];

    /**
     * Pixel sizes worked out from dp in the constructor: HELP_BOX_PAD is the gap between proxyRect
     * and the frame, and each button is a square 2 * BUTTON_WIDTH wide, centred on a frame corner.
     */
    private int HELP_BOX_PAD;
    private int BUTTON_WIDTH;
    @JSONField(serialize = false)
    private static Bitmap deleteBit;
    @JSONField(serialize = false)
    private static Bitmap rotateBit;
    @JSONField(serialize = false)
    private static Bitmap editTextBit;
    @JSONField(serialize = false)
    private Paint debugPaint = new Paint();
    public Float dx;
    public Float dy;
    /**
     * Hit-test copies of rotateRect and deleteRect, rotated about the centre by rotateAngle so
     * they match where the turned canvas draws the buttons; deleteRect and rotateRect themselves
     * stay unrotated for drawing.
     */
    public RectF detectRotateRect;
    public RectF detectDeleteRect;
    /**
     * Latest per-event factor from the scale detector; the rotation listener uses it and then
     * resets it to 1.
     */
    private float mScaleFactor = 1f;
    private float mAngle;

    @JSONField(serialize = false)
    private ScaleGestureDetector mScaleGestureDetector;
    @JSONField(serialize = false)
    private RotationGestureDetector mRotationGestureDetector;
    @JSONField(serialize = false)
    private transient StickerView mHostView;

    /**
     * Scaling is only applied inside the rotation callback, so the caller should feed the same
     * events to both handlers.
     */
    public void onScaleTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);
    }

    public void onRotateTouchEvent(MotionEvent event) {
        mRotationGestureDetector.onTouchEvent(event);
    }

    /**
     * Sets the sizes, paints, icons and detectors; placing the sticker still needs init or
     * initEditChanged.
     */
    public StickerItem(StickerView hostView) {
        mHostView = hostView;
        Context context = hostView.getContext();
        BUTTON_WIDTH = DisplayUtil.dip2px(context, 10);
        HELP_BOX_PAD = DisplayUtil.dip2px(context, 12.5f);

        helpBoxPaint.setColor(0xFFFFFFFF);
        helpBoxPaint.setStyle(Paint.Style.STROKE);
        helpBoxPaint.setAntiAlias(true);
        helpBoxPaint.setStrokeWidth(4.0f);

        dstPaint = new Paint();
        dstPaint.setColor(0xffff0000);
        dstPaint.setAlpha(120);

        debugPaint = new Paint();
        debugPaint.setColor(0xff00ff00);
        debugPaint.setAlpha(120);

        new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // Decoded only while the static field is null.
        if (deleteBit == null)
            deleteBit = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.sticker_delete);
        if (rotateBit == null)
            rotateBit = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.sticker_rotate);
        if (editTextBit == null)
            editTextBit = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.sticker_edit_text);


        // onScale only stores the factor; it is applied when the rotation detector next reports.
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScaleFactor = detector.getScaleFactor();
                // 获取缩放因子
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });

        // Applies the stored factor together with the angle, then resets the factor to 1 so it is
        // not applied again; with no scale event in between, only the rotation takes effect.
        mRotationGestureDetector = new RotationGestureDetector(new RotationGestureDetector.OnRotationGestureListener() {
            @Override
            public boolean onRotation(RotationGestureDetector rotationDetector) {
                mAngle = rotationDetector.getAngle();
                updateRotateAndScale(mScaleFactor, mAngle);
                mScaleFactor = 1f;
                return true;
            }
        });


    }

    //初始化图片
    public void init(Bitmap bitmap, View stickerView) {
        // Uses the view's current size, so the view must already be laid out for the placement to
        // make sense.
        int imageVWidth = stickerView.getWidth();
        int imageVHeight = stickerView.getHeight();
        PetLogs.debug("---->>" + imageVWidth + "|" + imageVHeight);
        this.bitmap = bitmap;
        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Width is capped at half the view width, and height keeps the aspect ratio: an 800x400
        // bitmap in a 1080-wide view gives 540x270.
        int dstWidth = Math.min(bitmap.getWidth(), imageVWidth / 2);
        int dstHeight = bitmap.getHeight() * dstWidth / bitmap.getWidth();

        int leftPadding = DisplayUtil.dp2px(10);
        int rightPadding = imageVWidth - dstWidth - DisplayUtil.dp2px(10);
        // Left edge is a random value from 10dp up to the view width minus the sticker width minus
        // 10dp, keeping the sticker inside the margins.
        int random = new Random().nextInt(rightPadding - leftPadding) + leftPadding;


        int topPadding = DisplayUtil.dp2px(10);
        int bottomPadding = imageVHeight - dstHeight - DisplayUtil.dp2px(10);
        // If the vertical range is zero or negative, the bound falls back to 1, so the top edge
        // becomes exactly topPadding.
        int random2 = new Random().nextInt((bottomPadding - topPadding) <= 0 ? 1 : (bottomPadding - topPadding)) + topPadding;

        dstRect = new RectF(random, random2, random + dstWidth, random2 + dstHeight);
        proxyRect = new RectF(dstRect);


        // Translating first and then scaling about dstRect's top-left keeps that corner fixed; in
        // the 800-to-540 example both factors are 0.675.
        matrix = new Matrix();
        matrix.postTranslate(dstRect.left, dstRect.top);
        matrix.postScale(dstWidth / (float) bitmap.getWidth(),
                dstHeight / (float) bitmap.getHeight(), dstRect.left,
                dstRect.top);

        // Baseline width for the MIN_SCALE check.
        initWidth = dstRect.width();

        isDrawHelpTool = true;
        // The frame starts as proxyRect grown by HELP_BOX_PAD on each side.
        helpBox = new RectF(proxyRect);
        updateHelpBoxRect();

        helpToolsRect = new Rect(0, 0, deleteBit.getWidth(),
                deleteBit.getHeight());
        // The delete button is centred on the frame's top-left corner, and the rotate button (next
        // statement) on its bottom-right corner.
        deleteRect = new RectF(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH, helpBox.left + BUTTON_WIDTH, helpBox.top
                + BUTTON_WIDTH);
        rotateRect = new RectF(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH, helpBox.right + BUTTON_WIDTH, helpBox.bottom
                + BUTTON_WIDTH);

        // The copies start equal to the buttons because the angle is still 0.
        detectRotateRect = new RectF(rotateRect);
        detectDeleteRect = new RectF(deleteRect);

    }

    /**
     * Rebuilds this sticker for a new bitmap at item's old top-left, sized from the screen width
     * instead of a view, then replays item's scale factors and rotation.
     */
    public void initEditChanged(Bitmap bitmap, StickerItem item) {
        int imageVWidth = ScreenUtils.getScreenWidth(FeedApp.mContext);
        PetLogs.debug("---->>" + imageVWidth);
        this.bitmap = bitmap;
        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int dstWidth = Math.min(bitmap.getWidth(), imageVWidth / 2);
        int dstHeight = bitmap.getHeight() * dstWidth / bitmap.getWidth();

        float leftPadding = item.dstRect.left;
        float topPadding = item.dstRect.top;

        dstRect = new RectF(leftPadding, topPadding, leftPadding + dstWidth, topPadding + dstHeight);
        proxyRect = new RectF(dstRect);


        matrix = new Matrix();
        matrix.postTranslate(dstRect.left, dstRect.top);
        matrix.postScale(dstWidth / (float) bitmap.getWidth(),
                dstHeight / (float) bitmap.getHeight(), dstRect.left,
                dstRect.top);

        initWidth = dstRect.width();

        helpBox = new RectF(proxyRect);
        updateHelpBoxRect();

        helpToolsRect = new Rect(0, 0, deleteBit.getWidth(),
                deleteBit.getHeight());
        deleteRect = new RectF(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH, helpBox.left + BUTTON_WIDTH, helpBox.top
                + BUTTON_WIDTH);
        rotateRect = new RectF(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH, helpBox.right + BUTTON_WIDTH, helpBox.bottom
                + BUTTON_WIDTH);

        detectRotateRect = new RectF(rotateRect);
        detectDeleteRect = new RectF(deleteRect);

        this.rotateAngle = item.rotateAngle;


        // Assigns the same list object, so scales added later here also appear in item.scaleList.
        this.scaleList = item.scaleList;

        if (item.scaleList != null) {
            // Each recorded factor goes through initRotateAndScale, which neither checks MIN_SCALE
            // nor adds to the list, so the shared list is not changed during the loop.
            for (int i = 0; i < item.scaleList.size(); i++) {
                Float aFloat = item.scaleList.get(i);
                initRotateAndScale(aFloat);
            }
            //旋转角度坐标也跟着旋转
            RectUtil.rotateRect(detectRotateRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
            RectUtil.rotateRect(detectDeleteRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
            matrix.postRotate(item.rotateAngle, dstRect.centerX(), dstRect.centerY());
        }


    }

    //加边框空余的位置
    private void updateHelpBoxRect() {
        // Adds padding to whatever helpBox holds, so callers first copy proxyRect into it;
        // otherwise padding would build up.
        helpBox.left -= HELP_BOX_PAD;
        helpBox.right += HELP_BOX_PAD;
        helpBox.top -= HELP_BOX_PAD;
        helpBox.bottom += HELP_BOX_PAD;
    }

    //更新位置 坐标平移
    public void updatePos(float dx, float dy) {
        // Every rectangle moves with the matrix so that drawing and hit tests stay aligned.
        matrix.postTranslate(dx, dy);
        dstRect.offset(dx, dy);
        proxyRect.offset(dx, dy);
        helpBox.offset(dx, dy);
        deleteRect.offset(dx, dy);
        rotateRect.offset(dx, dy);
        detectRotateRect.offset(dx, dy);
        detectDeleteRect.offset(dx, dy);
        PetLogs.debug("updatePos:" + dx + "--" + dy);
    }

    //更新放大缩小和旋转
    public void updateRotateAndScale(float x, float y, float dx, float dy) {
        // Vectors run from the sticker centre to the rotate handle, before and after the drag.
        // Centre (100,100), handle (200,100), dx 0, dy 100 give (100,0) and (100,100): scale
        // 141.4/100 = 1.414, cos 0.707, so 45 degrees.
        float c1 = dstRect.centerX();
        float c2 = dstRect.centerY();
        float c3 = detectRotateRect.centerX();
        float c4 = detectRotateRect.centerY();


        float xa = c3 - c1;
        float ya = c4 - c2;

        float xb = (c3 + dx) - c1;
        float yb = (c4 + dy) - c2;

        float srcLen = (float) Math.sqrt(xa * xa + ya * ya);
        float curLen = (float) Math.sqrt(xb * xb + yb * yb);

        float scale = curLen / srcLen;

        // proxyRect carries the accumulated scale, so its width is the current sticker width.
        float curMatrixLen = proxyRect.width() * scale;

        // Returning here drops both the scale and the rotation for this event.
        if (curMatrixLen / initWidth < MIN_SCALE)// 缩放后宽度与初始宽度之比小于最小比例时不再缩小
            return;

        if (scaleList == null) {
            scaleList = new ArrayList<Float>();
        }
        scaleList.add(scale);

        matrix.postScale(scale, scale, dstRect.centerX(), dstRect.centerY());
        scaleHelpBoxRect(scale);
        // offsetTo keeps the buttons' size, so they move to the new frame corners without growing.
        rotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);
        deleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        // The hit-test rectangles are reset to the unrotated corners, so the rotation below by the
        // total rotateAngle starts from angle 0.
        detectRotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);
        detectDeleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);


        // 根据两个向量，OA和OB，求出他们之间的夹角an
        // cos <oa,ob> = oa*ob / (|oa|*|ob|);
        double cosb = (xa * xb + ya * yb) / (srcLen * curLen);

        // Float rounding can push cos just outside [-1, 1], where acos gives NaN; returning skips
        // the rotation, but the scale above is already applied.
        if (cosb > 1 || cosb < -1)
            return;
        // The sign of the cross product picks the direction; in the example 100*100 - 100*0 > 0
        // gives +45, clockwise on screen because y grows downward.
        float angle = (xa * yb - xb * ya > 0 ? 1 : -1)
                * (float) Math.toDegrees(Math.acos(cosb));
        rotateAngle += angle;
        matrix.postRotate(angle, dstRect.centerX(), dstRect.centerY());

        //矩阵旋转完毕后 坐标也跟着旋转
        RectUtil.rotateRect(detectRotateRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
        RectUtil.rotateRect(detectDeleteRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);

    }

    /**
     * Gesture version of the drag update, with scale and angle given directly; it also redraws the
     * host view.
     */
    public void updateRotateAndScale(float scale, float angle) {

        // Same width floor as the drag version; when it is hit, the angle is dropped too.
        if (proxyRect.width() * scale / initWidth < MIN_SCALE)// 缩放比例小于最小比例时不再处理
        {
            PetLogs.debug(scale);
            return;
        }

        if (scaleList == null) {
            scaleList = new ArrayList<Float>();
        }
        scaleList.add(scale);


        matrix.postScale(scale, scale, dstRect.centerX(), dstRect.centerY());
        scaleHelpBoxRect(scale);
        rotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);
        deleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);

        detectRotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);
        detectDeleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);


        // The angle is applied without any range check, and is added to the running total.
        rotateAngle += angle;
        matrix.postRotate(angle, dstRect.centerX(), dstRect.centerY());

        //矩阵旋转完毕后 坐标也跟着旋转
        RectUtil.rotateRect(detectRotateRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
        RectUtil.rotateRect(detectDeleteRect, dstRect.centerX(), dstRect.centerY(), rotateAngle);
        this.mHostView.invalidate();
        PetLogs.debug(helpBox.centerX() + "--" + helpBox.centerY());
    }

    /**
     * Scaling proxyRect and then copying and padding it keeps the frame padding at HELP_BOX_PAD
     * whatever the scale.
     */
    private void scaleHelpBoxRect(float scale) {
        RectUtil.scaleRect(proxyRect, scale);
        helpBox.set(proxyRect);
        updateHelpBoxRect();
    }

    //初始化角度和缩放
    public void initRotateAndScale(float scale) {

        // Replays a stored factor without the MIN_SCALE check, without recording it and without
        // rotating the hit-test rectangles; initEditChanged rotates them once afterwards.
        matrix.postScale(scale, scale, dstRect.centerX(), dstRect.centerY());
        scaleHelpBoxRect(scale);
        rotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);
        deleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);
        detectRotateRect.offsetTo(helpBox.right - BUTTON_WIDTH, helpBox.bottom
                - BUTTON_WIDTH);
        detectDeleteRect.offsetTo(helpBox.left - BUTTON_WIDTH, helpBox.top
                - BUTTON_WIDTH);
    }

    /**
     * The bitmap is drawn through the matrix, which already holds the rotation. The frame and
     * buttons use unrotated rectangles inside a canvas turned by rotateAngle about the frame
     * centre.
     */
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        if (isDrawHelpTool) {


            // save and restore keep the rotation from reaching later drawing on the same canvas.
            canvas.save();
            canvas.rotate(rotateAngle, helpBox.centerX(), helpBox.centerY());
            canvas.drawRect(helpBox, helpBoxPaint);
            canvas.drawBitmap(deleteBit, helpToolsRect, deleteRect, this.paint);
            canvas.drawBitmap(rotateBit, helpToolsRect, rotateRect, this.paint);


            canvas.restore();

        }

    }

    @Override
    public String toString() {
        return "StickerItem{" +
                "bitmap=" + bitmap +
                ", srcRect=" + srcRect +
                ", dstRect=" + dstRect +
                ", helpToolsRect=" + helpToolsRect +
                ", deleteRect=" + deleteRect +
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
                '}';
    }

    /**
     * 每次缩放的比例
     */
    public List<Float> scaleList;
    /**
     * Width just after placement, the base of the MIN_SCALE ratio.
     */
    private float initWidth;


    /**
     * Reads in exactly the order writeToParcel writes, so any change to one must be mirrored in
     * the other. matrix, the gesture detectors and the host view are not in the parcel and stay
     * null here.
     */
    protected StickerItem(Parcel in) {
        HELP_BOX_PAD = in.readInt();
        BUTTON_WIDTH = in.readInt();
        fileName = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        srcRect = in.readParcelable(Rect.class.getClassLoader());
        dstRect = in.readParcelable(RectF.class.getClassLoader());
        helpToolsRect = in.readParcelable(Rect.class.getClassLoader());
        deleteRect = in.readParcelable(RectF.class.getClassLoader());
        rotateRect = in.readParcelable(RectF.class.getClassLoader());
        helpBox = in.readParcelable(RectF.class.getClassLoader());
        rotateAngle = in.readFloat();
        isDrawHelpTool = in.readByte() != 0;
        // A fresh list is always created before reading, so scaleList is not null after
        // unparceling.
        scaleList = new ArrayList<Float>();
        in.readList(scaleList, Float.class.getClassLoader());
        // writeValue/readValue carry the Float objects, so a null dx or dy survives the round
        // trip.
        dx = (Float) in.readValue(Float.class.getClassLoader());
        dy = (Float) in.readValue(Float.class.getClassLoader());
        initWidth = in.readFloat();
        detectRotateRect = in.readParcelable(RectF.class.getClassLoader());
        detectDeleteRect = in.readParcelable(RectF.class.getClassLoader());
        mScaleFactor = in.readFloat();
        mAngle = in.readFloat();
        proxyRect = in.readParcelable(RectF.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout that the Parcel constructor and
        // readFromParcel rely on.
        dest.writeInt(HELP_BOX_PAD);
        dest.writeInt(BUTTON_WIDTH);
        dest.writeString(fileName);
        // The bitmap goes into the parcel itself, not just a reference to fileName.
        dest.writeParcelable(bitmap, flags);
        dest.writeParcelable(srcRect, flags);
        dest.writeParcelable(dstRect, flags);
        dest.writeParcelable(helpToolsRect, flags);
        dest.writeParcelable(deleteRect, flags);
        dest.writeParcelable(rotateRect, flags);
        dest.writeParcelable(helpBox, flags);
        dest.writeFloat(rotateAngle);
        dest.writeByte((byte) (isDrawHelpTool ? 1 : 0));
        dest.writeList(scaleList);
        dest.writeValue(dx);
        dest.writeValue(dy);
        dest.writeFloat(initWidth);
        dest.writeParcelable(detectRotateRect, flags);
        dest.writeParcelable(detectDeleteRect, flags);
        dest.writeFloat(mScaleFactor);
        dest.writeFloat(mAngle);
        dest.writeParcelable(proxyRect, flags);
    }

    /**
     * Same sequence as the Parcel constructor, but fills an existing instance.
     */
    public void readFromParcel(Parcel in){
        HELP_BOX_PAD = in.readInt();
        BUTTON_WIDTH = in.readInt();
        fileName = in.readString();
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        srcRect = in.readParcelable(Rect.class.getClassLoader());
        dstRect = in.readParcelable(RectF.class.getClassLoader());
        helpToolsRect = in.readParcelable(Rect.class.getClassLoader());
        deleteRect = in.readParcelable(RectF.class.getClassLoader());
        rotateRect = in.readParcelable(RectF.class.getClassLoader());
        helpBox = in.readParcelable(RectF.class.getClassLoader());
        rotateAngle = in.readFloat();
        isDrawHelpTool = in.readByte() != 0;
        scaleList = new ArrayList<Float>();
        in.readList(scaleList, Float.class.getClassLoader());
        dx = (Float) in.readValue(Float.class.getClassLoader());
        dy = (Float) in.readValue(Float.class.getClassLoader());
        initWidth = in.readFloat();
        detectRotateRect = in.readParcelable(RectF.class.getClassLoader());
        detectDeleteRect = in.readParcelable(RectF.class.getClassLoader());
        mScaleFactor = in.readFloat();
        mAngle = in.readFloat();
        proxyRect = in.readParcelable(RectF.class.getClassLoader());
    }

    /**
     * Used by the Parcel machinery to rebuild items through the Parcel constructor.
     */
    public static final Creator<StickerItem> CREATOR = new Creator<StickerItem>() {
        @Override
        public StickerItem createFromParcel(Parcel in) {
            return new StickerItem(in);
        }

        @Override
        public StickerItem[] newArray(int size) {
            return new StickerItem[size];
        }

    };


    /**
     * Leaves the matrix, rectangles, detectors and host view null; only the field initialisers
     * run.
     */
    public StickerItem() {
    }
}
