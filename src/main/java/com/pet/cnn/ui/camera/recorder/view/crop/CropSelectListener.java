/*
 * Implemented by whoever opens the crop panel; CropChooser calls exactly one of the two methods
 * and then dismisses itself.
 */
package com.pet.cnn.ui.camera.recorder.view.crop;

import com.aliyun.svideosdk.crop.AliyunICrop;

/**
 * The crop panel's answer: a span chosen (times in microseconds) with the crop that will cut it,
 * or cancelled.
 */
public interface CropSelectListener {
    void onConfirm(AliyunICrop crop, long startTime, long endTime);

    void onCancel();
}
