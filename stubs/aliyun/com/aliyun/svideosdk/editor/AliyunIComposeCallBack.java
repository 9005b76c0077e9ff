/*
 * Stand-in for the short-video SDK's compose callback (com.aliyun.svideosdk.editor).
 */
package com.aliyun.svideosdk.editor;

public interface AliyunIComposeCallBack {

    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
