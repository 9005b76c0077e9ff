package com.pet.cnn.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.pet.cnn.ui.publish.album.Photo;

import java.io.File;
import java.io.IOException;

/**
 * 编辑后图片的保存、存入相册与 View 截图
 */
public class PetMediaManagerUtils {

    /**
     * 编辑（贴纸、滤镜）结果存为文件，路径写入 photo.editedPath
     */
    public static void saveBitmapToSdCardEdit(Activity activity, Bitmap bitmap, String name, Photo photo) {
        String path = save(activity, bitmap, name);
        if (path != null) {
            photo.editedPath = path;
        }
    }

    /**
     * 马赛克结果存为文件，路径写入 photo.mosaicPath
     */
    public static void saveBitmapToSdCardMosaic(Activity activity, Bitmap bitmap, String name, Photo photo) {
        String path = save(activity, bitmap, name);
        if (path != null) {
            photo.mosaicPath = path;
        }
    }

    /**
     * 存入系统相册
     */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
    }

    private static String save(Activity activity, Bitmap bitmap, String name) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File file = new File(dir, name + ".jpg");
        try {
            BitmapUtil.saveBitmapToFile(bitmap, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 把 View 当前内容画成图片
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
