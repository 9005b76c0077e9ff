// Stand-in for the video player view of the app maker's modified dkplayer (not served): the served
// dkplayer-java 3.3.7 player (BaseVideoView) with the three members the video pages call on it.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoView extends BaseVideoView<AbstractPlayer> {

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The width and height of the coming video, known from the list before the player reports
     * them, so the picture is sized from the first frame.
     */
    public void setVideoSize(int[] videoSize) {
        mVideoSize = videoSize;
        if (mRenderView != null && videoSize[0] > 0 && videoSize[1] > 0) {
            mRenderView.setVideoSize(videoSize[0], videoSize[1]);
        }
    }

    /**
     * true fills the view and crops the video, false shows all of it.
     */
    public void setVideoSizeSetting(boolean videoSizeSetting) {
        setScreenScaleType(videoSizeSetting ? SCREEN_SCALE_CENTER_CROP : SCREEN_SCALE_DEFAULT);
    }

    /**
     * The page is closing: leave full screen first.
     */
    public void onActivityFinish() {
        if (isFullScreen()) {
            stopFullScreen();
        }
    }
}
