/*
 * Collects four on/off switches, all off by default, which ImageLoaderImpl.apply reads through
 * package access. Each builder call turns one switch on, and none turns it back off.
 */
package com.pet.cnn.ui.camera.image;

/**
 * How ImageLoaderImpl loads an image: rounded corners, caches, cross-fade.
 */
public class ImageLoaderOptions {
    boolean roundCorner;
    boolean skipDiskCache;
    boolean skipMemoryCache;
    boolean crossFade;

    public static class Builder {
        /**
         * build returns this same object, so builder calls made after build still change it.
         */
        private final ImageLoaderOptions options = new ImageLoaderOptions();

        public Builder roundCorner() {
            options.roundCorner = true;
            return this;
        }

        public Builder skipDiskCacheCache() {
            options.skipDiskCache = true;
            return this;
        }

        public Builder skipMemoryCache() {
            options.skipMemoryCache = true;
            return this;
        }

        public Builder crossFade() {
            options.crossFade = true;
            return this;
        }

        public ImageLoaderOptions build() {
            return options;
        }
    }
}
