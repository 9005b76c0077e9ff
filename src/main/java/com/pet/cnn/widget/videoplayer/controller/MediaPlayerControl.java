package com.pet.cnn.widget.videoplayer.controller;

/**
 * What a video controller may do with the player it drives.
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    void setScreenScaleType(int screenScaleType);

    void replay(boolean resetPosition);
}
