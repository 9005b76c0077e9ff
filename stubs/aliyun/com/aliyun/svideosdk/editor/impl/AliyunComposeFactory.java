/*
 * Stand-in for the short-video SDK's factory of the media upload client.
 */
package com.aliyun.svideosdk.editor.impl;

public class AliyunComposeFactory {

    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
