/*
 * Stand-in for the camera device and the short-video SDK's recorder (not served, and a device is
 * not rebuilt): the preview is a plain colour, a photo is a solid image of the preview's size,
 * and a recording is a small placeholder file holding its length, written when it stops.
 */
package com.pet.cnn.ui.camera.recorder.mixrecorder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;

import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;

import java.io.FileOutputStream;
import java.io.IOException;

public class AlivcRecorder implements AlivcIMixRecorderInterface {
    private static final int PHOTO_WIDTH = 720, PHOTO_HEIGHT = 1280;
    private boolean previewing;
    private CameraType cameraType = CameraType.BACK;
    private String outputPath;
    private long recordStart;

    @Override
    public void startPreview() {
        previewing = true;
    }

    @Override
    public void stopPreview() {
        previewing = false;
    }

    @Override
    public void takePhoto(PhotoCallback callback) {
        if (!previewing) {
            callback.onPhoto(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(cameraType == CameraType.BACK ? Color.rgb(0x3F, 0x7F, 0xBF) : Color.rgb(0xBF, 0x7F, 0x3F));
        callback.onPhoto(bitmap);
    }

    @Override
    public void startRecording(String outputPath) {
        this.outputPath = outputPath;
        recordStart = SystemClock.uptimeMillis();
    }

    @Override
    public long stopRecording() {
        if (outputPath == null) {
            return 0;
        }
        long duration = SystemClock.uptimeMillis() - recordStart;
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            out.write(("recording " + duration + " ms").getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputPath = null;
        return duration;
    }

    @Override
    public CameraType switchCamera() {
        cameraType = cameraType == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
        return cameraType;
    }

    @Override
    public void setLight(FlashType flashType) {
    }

    @Override
    public void release() {
        previewing = false;
        outputPath = null;
    }
}
