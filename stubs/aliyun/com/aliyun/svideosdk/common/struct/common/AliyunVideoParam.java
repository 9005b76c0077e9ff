/*
 * Stand-in for the short-video SDK's output parameters of an edited video (output size and display
 * mode), which no registry serves.
 */
package com.aliyun.svideosdk.common.struct.common;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
    private int outputWidth;
    private int outputHeight;
    private VideoDisplayMode scaleMode;

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public static class Builder {
        private final AliyunVideoParam param = new AliyunVideoParam();

        public Builder outputWidth(int outputWidth) {
            param.outputWidth = outputWidth;
            return this;
        }

        public Builder outputHeight(int outputHeight) {
            param.outputHeight = outputHeight;
            return this;
        }

        public Builder scaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public AliyunVideoParam build() {
            return param;
        }
    }
}
