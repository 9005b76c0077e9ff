/*
 * Stand-in for the short-video SDK's video crop (com.aliyun.svideosdk.crop). Durations are in
 * microseconds.
 */
package com.aliyun.svideosdk.crop;

public interface AliyunICrop {

    void setCropParam(CropParam param);

    void setCropCallback(CropCallback callback);

    int startCrop();

    void cancel();

    void dispose();

    long getVideoDuration(String path);
}
