/*
 * Keeps one app-wide record of the VideoView that plays. setCurrentVideoPlayer releases any other
 * recorded player before recording the new one, and clearCurrentVideoPlayer forgets a player only
 * while it is still the recorded one. release and onBackPressed act on whatever is recorded at the
 * time.
 */
package com.pet.cnn.widget.videoplayer.player;

/**
 * Keeps the one VideoView that plays, so that starting another releases it and screens can
 * release it or hand it the back key.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private VideoView mPlayer;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    void setCurrentVideoPlayer(VideoView player) {
        if (mPlayer != null && mPlayer != player) {
            mPlayer.release();
        }
        mPlayer = player;
    }

    void clearCurrentVideoPlayer(VideoView player) {
        if (mPlayer == player) {
            mPlayer = null;
        }
    }

    public void release() {
        if (mPlayer != null) {
            VideoView player = mPlayer;
            // The field is cleared before release is called, so any call back into this manager
            // during that release finds no current player.
            mPlayer = null;
            player.release();
        }
    }

    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed();
    }
}
