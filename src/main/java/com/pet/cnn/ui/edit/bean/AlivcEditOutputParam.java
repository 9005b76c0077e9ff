/*
 * A plain holder with no checks, filled by the editor and read by the composer. Each value stays
 * as set until it is overwritten.
 */
package com.pet.cnn.ui.edit.bean;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;

/**
 * What the video editor hands to the composer: the composed video's size and settings and its
 * cover frame.
 */
public class AlivcEditOutputParam {
    private int outputVideoWidth;
    private int outputVideoHeight;
    private float videoRatio;
    /**
     * Held by reference, so changes made through the returned object show here as well.
     */
    private AliyunVideoParam videoParam;
    private String thumbnailPath;

    /**
     * The size of the composed video.
     */
    public int getOutputVideoWidth() {
        return outputVideoWidth;
    }

    public void setOutputVideoWidth(int outputVideoWidth) {
        this.outputVideoWidth = outputVideoWidth;
    }

    public int getOutputVideoHeight() {
        return outputVideoHeight;
    }

    public void setOutputVideoHeight(int outputVideoHeight) {
        this.outputVideoHeight = outputVideoHeight;
    }

    public void setVideoRatio(float videoRatio) {
        this.videoRatio = videoRatio;
    }

    public AliyunVideoParam getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(AliyunVideoParam videoParam) {
        this.videoParam = videoParam;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
