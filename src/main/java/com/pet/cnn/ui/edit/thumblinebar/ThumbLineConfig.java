/*
 * A holder filled through its Builder. The fields are package-private and are read by
 * ThumbLineBar.setup, which needs the fetcher and thumbPoint to be set.
 */
package com.pet.cnn.ui.edit.thumblinebar;

import android.graphics.Point;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;

/**
 * What a thumbnail line shows: frames from the fetcher, each thumbPoint in size.
 */
public class ThumbLineConfig {
    AliyunIThumbnailFetcher thumbnailFetcher;
    int screenWidth;
    Point thumbPoint;
    int thumbnailCount;

    public static class Builder {
        /**
         * Every setter writes into this one instance, and build returns it without copying, so
         * later builder calls change a config that was already built.
         */
        private final ThumbLineConfig config = new ThumbLineConfig();

        public Builder thumbnailFetcher(AliyunIThumbnailFetcher fetcher) {
            config.thumbnailFetcher = fetcher;
            return this;
        }

        public Builder screenWidth(int screenWidth) {
            config.screenWidth = screenWidth;
            return this;
        }

        public Builder thumbPoint(Point thumbPoint) {
            config.thumbPoint = thumbPoint;
            return this;
        }

        public Builder thumbnailCount(int count) {
            config.thumbnailCount = count;
            return this;
        }

        public ThumbLineConfig build() {
            return config;
        }
    }
}
