/*
 * Defines the recorder operations that the record view calls: starting and stopping the preview,
 * taking a photo through a callback, recording to one file at a time, switching camera and flash,
 * and releasing.
 */
package com.pet.cnn.ui.camera.recorder.mixrecorder;

import android.graphics.Bitmap;

import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;

/**
 * The recorder that AliyunSVideoRecordView drives: preview, photo, one recording at a time.
 */
public interface AlivcIMixRecorderInterface {

    void startPreview();

    void stopPreview();

    /** Hands the photo to the callback; null when there is no preview. */
    void takePhoto(PhotoCallback callback);

    /** Starts writing to the given file. */
    void startRecording(String outputPath);

    /** Stops writing and returns the recorded length in milliseconds. */
    long stopRecording();

    /**
     * Returns the camera in use after the switch, and the view passes it on to its control.
     */
    CameraType switchCamera();

    void setLight(FlashType flashType);

    /**
     * After release, the record view drops its reference and makes no further calls.
     */
    void release();

    interface PhotoCallback {
        void onPhoto(Bitmap bitmap);
    }
}
