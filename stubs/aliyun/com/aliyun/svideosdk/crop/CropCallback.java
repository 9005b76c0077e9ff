/*
 * Stand-in for the short-video SDK's crop callback (com.aliyun.svideosdk.crop).
 */
package com.aliyun.svideosdk.crop;

public interface CropCallback {

    void onProgress(int percent);

    void onError(int errorCode);

    void onComplete(long outputFileSize);

    void onCancelComplete();
}
