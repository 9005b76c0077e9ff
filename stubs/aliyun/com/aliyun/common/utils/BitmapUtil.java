/*
 * Stand-in for the short-video SDK's bitmap helper (com.aliyun.common.utils).
 */
package com.aliyun.common.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Writes the bitmap to the path, as PNG when the format is "png" and as JPEG otherwise.
     */
    public static void generateFileFromBitmap(Bitmap bitmap, String path, String format) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress("png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
