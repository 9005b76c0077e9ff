package com.pet.cnn.util;

import android.graphics.BitmapFactory;

/**
 * 图片尺寸
 */
public class PetBitmapUtils {

    /**
     * 不解码像素读取宽高，按 EXIF 旋转 90/270 度时宽高互换
     */
    public static int[] getWHByPicPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int angle = BitmapUtil.getRotateAngle(path);
        if (angle == 90 || angle == 270) {
            return new int[]{options.outHeight, options.outWidth};
        }
        return new int[]{options.outWidth, options.outHeight};
    }
}
