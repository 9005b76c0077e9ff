/*
 * Stand-in for the short-video SDK's crop factory. No video is re-encoded (no video engine here): a
 * crop copies the input file to the output path on the main thread, reporting progress, then the
 * output size; a file that cannot be copied reports error -1. The duration is read with
 * MediaMetadataRetriever.
 */
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.duanqu.transcode.NativeParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunCropCreator {

    public static AliyunICrop createCropInstance(Context context) {
        return new Crop();
    }

    private static class Crop implements AliyunICrop {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private CropParam param;
        private CropCallback callback;
        private boolean cancelled;

        @Override
        public void setCropParam(CropParam param) {
            this.param = param;
        }

        @Override
        public void setCropCallback(CropCallback callback) {
            this.callback = callback;
        }

        @Override
        public int startCrop() {
            // Only the input and output paths are read; the output size, crop rectangle, time
            // range and encoder settings are ignored, whereas the SDK applies them when it crops.
            if (param == null || callback == null) {
                return -1;
            }
            cancelled = false;
            CropParam cropParam = param;
            mainHandler.post(() -> {
                if (!cancelled) {
                    copy(cropParam.getInputPath(), cropParam.getOutputPath());
                }
            });
            return 0;
        }

        private void copy(String inputPath, String outputPath) {
            File input = new File(inputPath);
            long total = Math.max(1, input.length());
            try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(outputPath)) {
                byte[] buffer = new byte[256 * 1024];
                long copied = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    callback.onProgress((int) (copied * 100 / total));
                }
            } catch (IOException e) {
                callback.onError(-1);
                return;
            }
            callback.onComplete(new File(outputPath).length());
        }

        @Override
        public void cancel() {
            cancelled = true;
            if (callback != null) {
                callback.onCancelComplete();
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public long getVideoDuration(String path) {
            String duration = NativeParser.metadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration) * 1000;
        }
    }
}
