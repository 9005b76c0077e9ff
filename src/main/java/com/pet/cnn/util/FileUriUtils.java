/*
 * Resolves a Uri to a file path by delegating to GetPhotoFromPhotoAlbum.
 */
package com.pet.cnn.util;

import android.content.Context;
import android.net.Uri;

/**
 * Uri 转文件路径
 */
public class FileUriUtils {

    public static String getByUri(Context context, Uri uri) {
        return GetPhotoFromPhotoAlbum.getRealPathFromUri(context, uri);
    }
}
