/*
 * Stand-in for the short-video SDK's player callback (com.aliyun.svideosdk.player).
 */
package com.aliyun.svideosdk.player;

public interface PlayerCallback {

    void onDataSize(int width, int height);

    void onError(int errorCode);

    void onPlayComplete();
}
