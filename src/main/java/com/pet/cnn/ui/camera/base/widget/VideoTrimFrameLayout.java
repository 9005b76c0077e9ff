/*
 * Holds only the callback for drags on the trim preview, given as x and y distances, and for
 * single taps.
 */
package com.pet.cnn.ui.camera.base.widget;

/**
 * The frame around a trimmed video's preview, which reports drags and taps on it.
 */
public class VideoTrimFrameLayout {

    public interface OnVideoScrollCallBack {
        void onVideoScroll(float distanceX, float distanceY);

        void onVideoSingleTapUp();
    }
}
