/*
 * Stand-in for the short-video SDK's video clip: a part of a video file, in milliseconds.
 */
package com.aliyun.svideosdk.common.struct.common;

public class AliyunVideoClip extends AliyunClip {

    private AliyunVideoClip(String source, long startTime, long endTime) {
        super(source, startTime, endTime);
    }

    public static class Builder {
        private String source;
        private long startTime;
        private long endTime;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public AliyunVideoClip build() {
            return new AliyunVideoClip(source, startTime, endTime);
        }
    }
}
