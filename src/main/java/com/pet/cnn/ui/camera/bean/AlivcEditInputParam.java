package com.pet.cnn.ui.camera.bean;

import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.duanqu.transcode.NativeParser;
import com.pet.cnn.ui.camera.media.MediaInfo;
import com.pet.cnn.ui.publish.album.FeedPublishModel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the video editor is opened with: the sources and the output settings. Ratio: 0 is 3:4,
 * 1 is 1:1, 2 is 9:16, any other value keeps the first source's own shape (9:16 when unknown).
 * Resolution mode: 0 to 3 give 360, 480, 540 and 720 pixels wide.
 */
public class AlivcEditInputParam {
    private static final int[] WIDTHS = {360, 480, 540, 720};
    private int frameRate;
    private int gop;
    private int ratio;
    private VideoQuality videoQuality = VideoQuality.HD;
    private int resolutionMode = 3;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private int crf;
    private float scaleRate = 1f;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private boolean hasTailAnimation;
    private boolean canReplaceMusic = true;
    private boolean hasWaterMark;
    private boolean isMixRecorder;
    private ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
    private FeedPublishModel sFeedPublishModel;

    public AliyunVideoParam generateVideoParam() {
        int width = WIDTHS[Math.max(0, Math.min(resolutionMode, WIDTHS.length - 1))];
        int height;
        switch (ratio) {
            case 0:
                height = width * 4 / 3;
                break;
            case 1:
                height = width;
                break;
            case 2:
                height = width * 16 / 9;
                break;
            default:
                // The first source's own shape, as its file gives it; 9:16 when it gives none.
                NativeParser parser = new NativeParser();
                parser.init(mediaInfos == null || mediaInfos.isEmpty() ? null : mediaInfos.get(0).filePath);
                int sourceWidth = Integer.parseInt(parser.getValue(6));
                int sourceHeight = Integer.parseInt(parser.getValue(7));
                parser.release();
                parser.dispose();
                height = sourceWidth > 0 && sourceHeight > 0 ? width * sourceHeight / sourceWidth : width * 16 / 9;
                break;
        }
        return new AliyunVideoParam.Builder().outputWidth(width).outputHeight(height).scaleMode(scaleMode).build();
    }

    /** A mixed recording is edited at the size of a plain one. */
    public AliyunVideoParam generateMixVideoParam() {
        return generateVideoParam();
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getRatio() {
        return ratio;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public int getCrf() {
        return crf;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public boolean isHasTailAnimation() {
        return hasTailAnimation;
    }

    public boolean isCanReplaceMusic() {
        return canReplaceMusic;
    }

    public boolean isHasWaterMark() {
        return hasWaterMark;
    }

    public boolean isMixRecorder() {
        return isMixRecorder;
    }

    public ArrayList<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    public FeedPublishModel getsFeedPublishModel() {
        return sFeedPublishModel;
    }

    public static class Builder {
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setCrf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            param.scaleRate = scaleRate;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.canReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.hasWaterMark = hasWaterMark;
            return this;
        }

        public Builder setIsMixRecorder(boolean isMixRecorder) {
            param.isMixRecorder = isMixRecorder;
            return this;
        }

        /** A null list leaves the sources unset, as the editor reads them. */
        public Builder addMediaInfos(List<MediaInfo> infos) {
            param.mediaInfos = infos == null ? null : new ArrayList<>(infos);
            return this;
        }

        public Builder addMediaInfo(MediaInfo info) {
            if (info != null) {
                param.mediaInfos.add(info);
            }
            return this;
        }

        public Builder setFeedPublishModel(FeedPublishModel model) {
            param.sFeedPublishModel = model;
            return this;
        }

        public AlivcEditInputParam build() {
            return param;
        }
    }
}
