/*
 * Stand-in for the short-video SDK's media upload client. It uploads one file through the VOD upload
 * client (stubs/vodupload) to the address and with the auth of the app's upload voucher; the callback
 * runs on the upload thread. The state tells which kind of upload ran last.
 */
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;

public class AliyunVodCompose implements AliyunIVodCompose {
    private Context context;
    private volatile AliyunComposeState state = AliyunComposeState.STATE_IDLE;

    @Override
    public int init(Context context) {
        this.context = context.getApplicationContext();
        return 0;
    }

    @Override
    public int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        state = AliyunComposeState.STATE_IMAGE_UPLOADING;
        return upload(imagePath, uploadAddress, uploadAuth, callback);
    }

    @Override
    public int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        state = AliyunComposeState.STATE_VIDEO_UPLOADING;
        return upload(videoPath, uploadAddress, uploadAuth, callback);
    }

    @Override
    public AliyunComposeState getState() {
        return state;
    }

    private int upload(String path, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callback) {
        VODUploadClientImpl client = new VODUploadClientImpl(context);
        // Only start, progress, success and failure are forwarded; the retry, retry-resume and
        // token-expired methods of the callback are never called, whereas the SDK reports those
        // events.
        client.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                client.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                callback.onUploadProgress(uploadedSize, totalSize);
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                callback.onUploadSucceed();
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                callback.onUploadFailed(code, message);
            }
        });
        client.addFile(path, new VodInfo());
        client.start();
        return 0;
    }
}
