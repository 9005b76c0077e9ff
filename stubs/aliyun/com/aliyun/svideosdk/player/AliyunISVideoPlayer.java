/*
 * Stand-in for the short-video SDK's preview player (com.aliyun.svideosdk.player). Times are in
 * microseconds.
 */
package com.aliyun.svideosdk.player;

import android.content.Context;
import android.view.Surface;

public interface AliyunISVideoPlayer {

    int init(Context context);

    void setPlayerCallback(PlayerCallback callback);

    void setDisplay(Surface surface);

    int setSource(String path);

    void setDisplaySize(int width, int height);

    void seek(long time);

    void stop();

    void release();
}
