/*
 * Stateless listener that CropChooser hands unchanged to CropChooseView, which calls it while the
 * user drags the bar or scrolls the thumbnails.
 */
package com.pet.cnn.ui.camera.recorder.view.crop;

/**
 * Follows the crop panel's seek bar and thumbnail list while the span is being chosen.
 */
public interface CropChooseCallback {
    void onScrollDistance(Long scrollDistance, int firstVisibleItem);

    void onSeekStart();

    void onSeekEnd();

    void seekBarValueChanged(long startTime, long endTime);
}
