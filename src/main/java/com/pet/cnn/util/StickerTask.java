package com.pet.cnn.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * 在后台线程把贴纸画到图片上：子类在 handleImage 中绘制，onPostResult 在主线程收到结果
 */
public abstract class StickerTask {

    protected final Activity mActivity;
    protected final GPUImageView mImageView;

    public StickerTask(Activity activity, GPUImageView imageView) {
        this.mActivity = activity;
        this.mImageView = imageView;
    }

    public abstract void handleImage(Canvas canvas, Matrix m);

    public abstract void onPostResult(Bitmap result);

    /**
     * 复制底图后依次绘制，完成后回到主线程
     */
    public void execute(Bitmap bitmap) {
        new Thread(() -> {
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            handleImage(canvas, new Matrix());
            new Handler(Looper.getMainLooper()).post(() -> onPostResult(result));
        }).start();
    }
}
