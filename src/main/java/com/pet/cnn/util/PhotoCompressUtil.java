package com.pet.cnn.util;

import android.graphics.Bitmap;

import com.pet.cnn.base.FeedApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 待上传图片：按质量 80 存为缓存目录下的 JPEG
 */
public class PhotoCompressUtil {

    public static File getFile(Bitmap bitmap) {
        File file = new File(FeedApp.mContext.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
