/*
 * Stand-in for the short-video SDK's image clip: a still image shown for a duration, in milliseconds.
 */
package com.aliyun.svideosdk.common.struct.common;

public class AliyunImageClip extends AliyunClip {

    private AliyunImageClip(String source, long duration) {
        super(source, 0, duration);
    }

    public static class Builder {
        private String source;
        private long duration;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AliyunImageClip build() {
            return new AliyunImageClip(source, duration);
        }
    }
}
