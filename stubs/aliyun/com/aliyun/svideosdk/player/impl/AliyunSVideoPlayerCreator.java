/*
 * Stand-in for the short-video SDK's player factory. The player and its renderer are not rebuilt: the
 * player draws nothing; when its source is set it reports the video size that MediaMetadataRetriever
 * reads from the file.
 */
package com.aliyun.svideosdk.player.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import com.aliyun.svideosdk.player.AliyunISVideoPlayer;
import com.aliyun.svideosdk.player.PlayerCallback;
import com.duanqu.transcode.NativeParser;

public class AliyunSVideoPlayerCreator {

    public static AliyunISVideoPlayer createPlayer() {
        return new Player();
    }

    private static class Player implements AliyunISVideoPlayer {
        private PlayerCallback callback;

        @Override
        public int init(Context context) {
            return 0;
        }

        @Override
        public void setPlayerCallback(PlayerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setDisplay(Surface surface) {
        }

        /**
         * Returns -1 when the file's video size cannot be read.
         */
        @Override
        public int setSource(String path) {
            String width = NativeParser.metadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = NativeParser.metadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width == null || height == null) {
                return -1;
            }
            if (callback != null) {
                callback.onDataSize(Integer.parseInt(width), Integer.parseInt(height));
            }
            return 0;
        }

        @Override
        public void setDisplaySize(int width, int height) {
        }

        @Override
        public void seek(long time) {
        }

        @Override
        public void stop() {
        }

        @Override
        public void release() {
        }
    }
}
