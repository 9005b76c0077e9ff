/*
 * A lazily created singleton keeps the latest scan in album. query replaces album at the start of
 * each scan and fills it on a worker thread. Readers such as getAlbumItems and
 * getCurrAlbumItemPhotos should therefore wait for onFinish. Each row becomes a Photo added both
 * to the all-items album and to its folder's album.
 */
package com.pet.cnn.ui.publish.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.pet.cnn.ui.publish.PublishActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Scans the device's images and videos through MediaStore, newest first, into albums: album 0
 * holds every item, the others one folder each. The scan runs on a worker thread and ends with
 * the callback.
 */
public class PhotoUtils {
    /**
     * Created on first use and shared, so every caller sees the same latest scan.
     */
    public static PhotoUtils instance;
    /**
     * Replaced, not cleared, on each scan; a list obtained before a scan keeps the old items.
     */
    public Album album = new Album();

    public interface CallBack {
        void onFinish();
    }

    public static class Album {
        public ArrayList<AlbumItem> albumItems = new ArrayList<>();
    }

    public static PhotoUtils getInstance() {
        if (instance == null) {
            instance = new PhotoUtils();
        }
        return instance;
    }

    public ArrayList<AlbumItem> getAlbumItems() {
        return album.albumItems;
    }

    /**
     * Index 0 is the all-items album when anything was found. Any index throws when the scan found
     * nothing, because the list is then empty.
     */
    public ArrayList<Photo> getCurrAlbumItemPhotos(int currAlbumIndex) {
        return album.albumItems.get(currAlbumIndex).photos;
    }

    public void query(PublishActivity activity, CallBack callBack) {
        ContentResolver resolver = activity.getContentResolver();
        // The whole scan runs on a new thread, and onFinish is also called on that thread, so
        // callers must post any view work to the UI thread.
        new Thread(() -> {
            album = new Album();
            // LinkedHashMap keeps folders in first-seen order; with rows newest first, folders are
            // ordered by their newest item.
            Map<String, AlbumItem> folders = new LinkedHashMap<>();
            AlbumItem all = new AlbumItem("所有照片", null);
            // The column order fixes the indexes used below: 0 path, 1 name, 2 modified time, 3
            // width, 4 height, 5 size, 6 mime type, 7 folder.
            String[] columns = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                    MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE, "bucket_display_name"};
            String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
            String[] args = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
            // try-with-resources closes the cursor. A null cursor skips the loop, so the scan then
            // finds nothing.
            try (Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), columns, selection, args,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String type = cursor.getString(6);
                    // Rows lacking a path or a mime type are skipped entirely and are in no album.
                    if (path == null || type == null) continue;
                    // DATE_MODIFIED is in seconds and is turned into milliseconds here. Example:
                    // 60 becomes 60000.
                    Photo photo = new Photo(cursor.getString(1), path, cursor.getLong(2) * 1000, cursor.getInt(3), cursor.getInt(4), cursor.getLong(5), type);
                    // A missing folder name is kept as a null key, which LinkedHashMap allows, so
                    // such rows share one album named null.
                    String folder = cursor.getString(7);
                    AlbumItem item = folders.get(folder);
                    if (item == null) {
                        // The first row of a folder, its newest, becomes its cover.
                        item = new AlbumItem(folder, path);
                        folders.put(folder, item);
                    }
                    item.photos.add(photo);
                    // Set once, so the all-items cover is the newest item kept.
                    if (all.coverImagePath == null) all.coverImagePath = path;
                    all.photos.add(photo);
                }
            }
            // With no media, no albums are added at all, not even an empty all-items album.
            if (!all.photos.isEmpty()) {
                album.albumItems.add(all);
                album.albumItems.addAll(folders.values());
            }
            callBack.onFinish();
        }).start();
    }
}
