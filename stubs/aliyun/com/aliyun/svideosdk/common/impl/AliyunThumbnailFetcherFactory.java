/*
 * Stand-in for the short-video SDK's thumbnail fetcher factory. Frames are not decoded (no video engine
 * here): each requested thumbnail is a plain grey bitmap of the requested size, handed over on the main
 * thread. The total duration is the used part of the sources, read with MediaMetadataRetriever, or the
 * clips of an edit project.
 */
package com.aliyun.svideosdk.common.impl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator;
import com.duanqu.transcode.NativeParser;

public class AliyunThumbnailFetcherFactory {

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new Fetcher();
    }

    private static class Fetcher implements AliyunIThumbnailFetcher {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private long totalDuration;
        private int width = 1;
        private int height = 1;

        @Override
        public int addVideoSource(String path, long startTime, long endTime, long overlapDuration) {
            String duration = NativeParser.metadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
            long length = duration == null ? 0 : Long.parseLong(duration);
            totalDuration += Math.max(0, Math.min(endTime, length) - startTime);
            return 0;
        }

        @Override
        public int fromConfigJson(String projectPath) {
            for (AliyunClip clip : AliyunImportCreator.readProject(projectPath)) {
                totalDuration += clip.getEndTime() - clip.getStartTime();
            }
            return 0;
        }

        @Override
        public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            return 0;
        }

        @Override
        public long getTotalDuration() {
            return totalDuration;
        }

        @Override
        public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
            for (long time : times) {
                mainHandler.post(() -> {
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.GRAY);
                    callback.onThumbnailReady(bitmap, time);
                });
            }
            return 0;
        }

        @Override
        public void release() {
        }
    }
}
