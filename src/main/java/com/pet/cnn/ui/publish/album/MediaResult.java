/*
 * Holds the app-wide media selection in static fields, so every screen and adapter sees the same
 * list and flags. addPhoto and removePhoto keep the list, the separate size counter and the
 * isVideo flag in step, and removal also strips a photo's edits. The public unable flags are
 * written by callers such as AlbumAdapter to limit what can be picked next.
 */
package com.pet.cnn.ui.publish.album;

import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class MediaResult {
    private static boolean selectedOriginal;
    private static boolean originalMenuUsable;
    private static boolean showOriginalMenu;
    private static boolean isVideo;
    public static boolean unable = false;//九个没清空前不能在选
    public static boolean unableImage = false;//图片不能在选
    public static boolean unableVideo = false;//视频不能在选
    public static boolean unableLongClickVideo = false;//长按视频不能在选
    /**
     * Selected items in pick order; remove and indexOf rely on Photo.equals, which compares
     * originalPath ignoring case.
     */
    public static List<Photo> photos = new ArrayList<>();
    /**
     * Counter returned by count(); it is changed by addPhoto, removePhoto and clear rather than
     * read from photos.
     */
    public static int size = 0;

    public static int selectImageSize = 0;

    public static boolean isVideo() {
        return isVideo;
    }

    public static void setIsVideo(boolean isVideo) {
        MediaResult.isVideo = isVideo;
    }

    /**
     * Sets isVideo from the type of the photo just added.
     */
    public static void addPhoto(Photo photo) {
        photo.selected = true;
        photos.add(photo);
        if (photo.type.contains("video")) {
            isVideo = true;
        } else {
            isVideo = false;
        }
        size++;
    }

    /**
     * After removal, isVideo stays true only when exactly one item is left and it is a video.
     */
    public static void removePhoto(Photo photo) {
        photo.selected = false;
        resetPhoto(photo);
        photos.remove(photo);
        if (photos.size() == 1 && photos.get(0).type.contains("video")) {
            isVideo = true;
        } else {
            isVideo = false;
        }
        size--;
    }

    /**
     * Returns the photo to its unedited state: editedPath goes back to originalPath and crop,
     * mosaic, edit model and tags are dropped. Width and height are re-read by a bounds-only
     * decode and kept unchanged if the decode reports no size.
     */
    private static void resetPhoto(Photo photo) {
        photo.editedPath = photo.originalPath;
        photo.croppedPath = "";
        photo.mosaicPath = "";
        if (photo.editImageModel != null) {
            photo.editImageModel = null;
        }
        if (photo.tagModels != null) {
            photo.tagModels.clear();
        }
        //只解码边界以取宽高
        BitmapFactory.Options tmp = new BitmapFactory.Options();
        tmp.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.originalPath, tmp);
        //保存原有宽高
        if (tmp.outWidth > 0 && tmp.outHeight > 0) {
            photo.width = tmp.outWidth;
            photo.height = tmp.outHeight;
        }
    }

    public static void removePhoto(int pos) {
        removePhoto(photos.get(pos));
    }

    /**
     * Always removes index 0 because each removal shifts the rest down; len is read before the
     * loop since the list shrinks.
     */
    public static void removeAll() {
        final int len = photos.size();
        for (int i = 0; i < len; i++) {
            removePhoto(0);
        }
    }

    /**
     * Only when both menu flags are set, copies the original-image choice to every selected photo;
     * on API 15 it also fills in a width and height still at 0.
     */
    public static void processOriginal() {
        boolean mustPost = Build.VERSION.SDK_INT == 15;

        if (showOriginalMenu && originalMenuUsable) {
            for (Photo photo : photos) {
                photo.selectedOriginal = selectedOriginal;
                if (mustPost && photo.width == 0) {
                    BitmapFactory.Options tmp = new BitmapFactory.Options();
                    tmp.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photo.originalPath, tmp);
                    photo.width = tmp.outWidth;
                    photo.height = tmp.outHeight;
                }

            }
        }
    }

    /**
     * Empties the list and lowers size by the removed count, leaving per-photo selected flags and
     * isVideo as they are.
     */
    public static void clear() {
        size = size - photos.size();
        photos.clear();
    }

    public static boolean isEmpty() {
        return photos.isEmpty();
    }

    public static int count() {
        return size;
    }

    /**
     * 1-based place in the list, or "0" when absent because indexOf returns -1.
     */
    public static String getSelectorNumber(Photo pic) {
        return String.valueOf(photos.indexOf(pic) + 1);
    }

    public static String getPhotoPath(int i) {
        return photos.get(i).originalPath;
    }

    public static String getPhotoType(int i) {
        return photos.get(i).type;
    }

}
