/*
 * Turns a Uri from the gallery into a file path and rejects webp paths.
 */
package com.pet.cnn.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册返回的 Uri 转为文件路径
 */
public class GetPhotoFromPhotoAlbum {

    /**
     * file Uri 取路径；content Uri 查 MediaStore 的 DATA 列，查不到为 null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated like a file Uri, and its path is returned as it stands.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor and skips the close when query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            // A failed query, such as a provider without the DATA column, is logged and falls
            // through to null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * webp 图片不支持
     */
    public static boolean isSupportPicFormat(String path) {
        // The check is on the suffix and ignores case, so ".WEBP" is also rejected. A null path
        // returns false.
        return path != null && !path.toLowerCase().endsWith(".webp");
    }
}
