/*
 * Image helpers for picked and downloaded pictures. The compression path reads the EXIF rotation,
 * decodes a power-of-two downsample, rotates it upright and writes a JPEG into the app cache.
 * Other helpers crop a screen-sized middle region, decode Base64 text, and fetch a network bitmap
 * through Glide for a share thumbnail.
 */
package com.pet.cnn.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.feedinterface.FeedUmShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片读取、旋转、压缩与保存
 */
public class BitmapUtil {

    public interface OnBitmapCallback {
        void onBitmapCallback(Bitmap bitmap);
    }

    /**
     * 图片 EXIF 中的旋转角度，读取失败为 0
     */
    public static int getRotateAngle(String path) {
        try {
            // Any file the ExifInterface cannot open gives 0, which means no rotation.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored orientations also fall here, so they are not rotated.
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 按角度旋转，角度为 0 或图片为空时原样返回
     */
    public static Bitmap setRotateAngle(int angle, Bitmap bitmap) {
        if (bitmap == null || angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap and leaves the source as it was. The filter flag smooths the
        // rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 按 480x800 采样读取
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, so outWidth and outHeight can be known
        // without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The width is checked against 480 and the height against 800. An unreadable file decodes
        // to null, and compressImage turns that null into returning the original path.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // The sample size doubles while both halved sides still meet the targets. For 4000x3000:
        // size 2 gives 2000x1500, which passes; size 4 gives 750 for the height, which is under
        // 800, so the result is 2.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 取图片中间一块屏幕大小的区域（图片比屏幕小时取整张）
     */
    public static Bitmap getMiddleBitmap(String path, int screenWidth, int screenHeight) {
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(path, false);
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            // Half the excess is trimmed from each side. For a 1080x2400 image on a 1080x1920
            // screen this gives top 240 and left 0, so the rect is 0,240 to 1080,2160. The max and
            // min calls clamp a smaller image to its own size.
            int top = Math.max((height - screenHeight) / 2, 0);
            int left = Math.max((width - screenWidth) / 2, 0);
            Rect rect = new Rect(left, top, Math.min(left + screenWidth, width), Math.min(top + screenHeight, height));
            Bitmap bitmap = decoder.decodeRegion(rect, new BitmapFactory.Options());
            decoder.recycle();
            return bitmap;
        } catch (IOException e) {
            // When a region decoder cannot be made, the whole file is decoded at full size
            // instead.
            return BitmapFactory.decodeFile(path);
        }
    }

    /**
     * 按给定质量压缩为缓存目录下的 JPEG，返回其路径
     */
    public static String compressImage(String path, int quality) {
        // The downsampled bitmap is rotated upright before compressing.
        Bitmap bitmap = setRotateAngle(getRotateAngle(path), getSmallBitmap(path));
        if (bitmap == null) {
            return path;
        }
        // The timestamp name keeps earlier outputs from being overwritten. These files live in the
        // cache directory, so DataCleanUtils.cleanCache removes them.
        File file = new File(FeedApp.mContext.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }

    public static void saveBitmapToFile(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * Base64 文本（可带 "data:image/...;base64," 前缀）转图片
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Everything up to and including the first comma is dropped, so both data-URL text and
        // bare Base64 decode. Bytes that are not an image make decodeByteArray return null.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 在主线程回调网络图片
     */
    public static void getBitmapFromUrl(String url, OnBitmapCallback callback) {
        // The load uses the application context, so it is not tied to an Activity's lifecycle. A
        // failed load never calls back, because CustomTarget's onLoadFailed is not overridden.
        Glide.with(FeedApp.mContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapCallback(resource);
            }

            // The bitmap is not stored anywhere, so there is nothing to release when Glide clears
            // it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 网页分享：取到缩略图后发起分享
     */
    public void returnBitMap(Activity activity, String url, UMWeb web, SHARE_MEDIA type, FeedUmShareListener listener) {
        // When the thumbnail download fails, the callback never runs and no share is started.
        getBitmapFromUrl(url, bitmap -> {
            web.setThumb(new UMImage(activity, bitmap));
            new ShareAction(activity).withMedia(web).setPlatform(type).setCallback(listener).share();
        });
    }
}
