/*
 * Stand-in for the short-video SDK's media parser (com.duanqu.transcode). It reads what the platform's
 * MediaMetadataRetriever can tell about the file: value 6 is the video width, 7 its height, 13 its
 * frame rate ("0" when the file does not say). The GOP size is not read.
 */
package com.duanqu.transcode;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

public class NativeParser {
    private String path;

    /**
     * One MediaMetadataRetriever value of the file, or null when it cannot be read.
     */
    public static String metadata(String path, int retrieverKey) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(retrieverKey);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public boolean checkIfSupportedImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0;
    }

    public void init(String path) {
        this.path = path;
    }

    public String getValue(int key) {
        int retrieverKey;
        switch (key) {
            case 6:
                retrieverKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
                break;
            case 7:
                retrieverKey = MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
                break;
            case 13:
                retrieverKey = MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE;
                break;
            default:
                return null;
        }
        String value = metadata(path, retrieverKey);
        return value == null ? "0" : value;
    }

    public int getMaxGopSize() {
        return 0;
    }

    public void release() {
    }

    public void dispose() {
    }
}
