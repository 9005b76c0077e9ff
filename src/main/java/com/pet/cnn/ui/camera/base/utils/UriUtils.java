/*
 * Copies media byte by byte, in two directions. One direction fills a new MediaStore image or
 * video entry from a file path. The other copies a content URI or file path to a file path. Both
 * use the same 8 KB read/write loop, and both catch I/O errors and only print them.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    public static void saveImgToMediaStore(Context context, String path) {
        saveToMediaStore(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
    }

    public static void saveVideoToMediaStore(Context context, String path) {
        saveToMediaStore(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4");
    }

    private static void saveToMediaStore(Context context, String path, Uri collection, String mimeType) {
        ContentValues values = new ContentValues();
        // The entry is named after the source file's last path segment; for example, /a/b/c.jpg
        // gives c.jpg.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        Uri uri = context.getContentResolver().insert(collection, values);
        // A null URI means the insert gave no entry, so nothing is copied.
        if (uri == null) {
            return;
        }
        // try-with-resources closes both streams, even when the copy throws.
        try (InputStream in = new FileInputStream(path); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the content at uri (a content:// address or a file path) to path. */
    public static boolean copyFileToDir(Context context, String uri, String path) {
        // Any string starting with content: is opened through the content resolver, and anything
        // else is read as a file path. RuntimeException is caught as well, so a failure such as a
        // bad URI returns false rather than escaping.
        try (InputStream in = uri.startsWith("content:") ? context.getContentResolver().openInputStream(Uri.parse(uri))
                : new FileInputStream(uri); OutputStream out = new FileOutputStream(path)) {
            copy(in, out);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at the end of the stream. n can be smaller than the buffer, so only
        // the first n bytes are written.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
