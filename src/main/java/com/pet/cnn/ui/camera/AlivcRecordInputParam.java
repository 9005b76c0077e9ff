/*
 * Carries recorder settings from whoever builds them to the code that reads them through the
 * getters. Only Builder writes the fields: it owns one instance from the start, each setter writes
 * straight into it and returns the builder for chaining, and build hands out that same instance.
 * Any setting left unset keeps its default, which is 0 for the ints, false for the flags and null
 * for the objects.
 */
package com.pet.cnn.ui.camera;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

/**
 * The recorder's settings: durations in milliseconds.
 */
public class AlivcRecordInputParam {
    private int resolutionMode;
    private int ratioMode;
    private int maxDuration;
    private int minDuration;
    private int gop;
    private int frame;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private RenderingMode mRenderingMode;
    private boolean isUseFlip;
    private boolean svideoRace;

    public int getResolutionMode() {
        return resolutionMode;
    }

    public int getRatioMode() {
        return ratioMode;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getGop() {
        return gop;
    }

    public int getFrame() {
        return frame;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    /**
     * The getter keeps the field's m prefix in its name; the matching setter is
     * setVideoRenderingMode.
     */
    public RenderingMode getmRenderingMode() {
        return mRenderingMode;
    }

    public boolean isUseFlip() {
        return isUseFlip;
    }

    public boolean isSvideoRace() {
        return svideoRace;
    }

    public static class Builder {
        /**
         * Created together with the builder, so every setter call lands in the object that build
         * returns.
         */
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        /**
         * Stored as given; nothing compares it with minDuration.
         */
        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setFrame(int frame) {
            param.frame = frame;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setVideoRenderingMode(RenderingMode renderingMode) {
            param.mRenderingMode = renderingMode;
            return this;
        }

        public Builder setIsUseFlip(boolean isUseFlip) {
            param.isUseFlip = isUseFlip;
            return this;
        }

        public Builder setSvideoRace(boolean svideoRace) {
            param.svideoRace = svideoRace;
            return this;
        }

        /**
         * Returns the same object each time. A setter called after build still changes the param
         * already handed out, and two build calls give one shared object.
         */
        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
