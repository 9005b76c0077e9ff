/*
 * Declares playback controls for a video player (play, pause, resume, stop and seek) plus two
 * callback interfaces that an implementation reports to: one when playback starts, with the
 * video's width and height, or completes, and one with the current and total time.
 */
package com.pet.cnn.widget.camrea.cameravideo;

public interface IVideoControl {
    void play();

    void pause();

    void resume();

    void stop();

    void seekTo(int time);


    /**
     * 播放状态 开始播放和完成播放监听
     *
     */
    public interface PlayStateListener {
        void onStartListener(int width, int height);

        void onCompletionListener();
    }


    /**
     * 设置播放状态的监听
     *
     * @param playStateListener listener
     */
    void setPlayStateListener(PlayStateListener playStateListener);


    /**
     * 获取当前视频播放到的时间，在onSeekTime回调中返回当前时间和总时间
     *
     */
    public interface PlaySeekTimeListener {
        void onSeekTime(int currTime, int allTime);
    }


    /**
     * 设置播放进度的监听
     *
     * @param playSeekTimeListener listener
     */
    void setPlaySeekTimeListener(PlaySeekTimeListener playSeekTimeListener);

}
