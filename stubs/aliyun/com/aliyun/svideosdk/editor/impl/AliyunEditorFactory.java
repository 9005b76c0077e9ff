/*
 * Stand-in for the short-video SDK's editor factory. The video engine and its renderer are not rebuilt:
 * the editor reads the clips of the edit project, keeps the play state and position that the app sets
 * (nothing is drawn or played), keeps the last music it applied, and composes by copying the first
 * clip's file to the output path through the crop stand-in, which reports progress and completion, then
 * making the copy an MP4 whose headers hold the output size and duration, the clip's bytes its media
 * data (nothing is encoded).
 */
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.EditorCallBack;
import com.aliyun.svideosdk.editor.EffectType;
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;

public class AliyunEditorFactory {

    public static AliyunIEditor creatAliyunEditor(Uri projectUri, EditorCallBack callback) {
        // The callback is dropped here, so this editor never calls onPlayProgress, onEnd, onError,
        // onDataReady or the render hooks, whereas the SDK editor reports playback and rendering
        // through this callback.
        return new Editor(projectUri.getPath());
    }

    private static class Editor implements AliyunIEditor, AliyunIClipConstructor {
        private final List<AliyunClip> clips;
        private final int width;
        private final int height;
        private Context context;
        private boolean playing;
        private boolean paused;
        private long position;
        private int musicId;

        Editor(String projectPath) {
            clips = AliyunImportCreator.readProject(projectPath);
            JSONObject project = AliyunImportCreator.readProjectJson(projectPath);
            width = project.optInt("width");
            height = project.optInt("height");
        }

        /**
         * Returns -1 when the project holds no clip.
         */
        @Override
        public int init(SurfaceView surfaceView, Context context) {
            this.context = context;
            return clips.isEmpty() ? -1 : 0;
        }

        @Override
        public void setDisplayMode(VideoDisplayMode mode) {
        }

        @Override
        public void setVolume(int volume) {
        }

        @Override
        public void setFillBackgroundColor(int color) {
        }

        /**
         * Playing only sets the flags: the position never advances with time, unlike the SDK
         * editor, so getCurrentPlayPosition changes only through seek and replay.
         */
        @Override
        public int play() {
            playing = true;
            paused = false;
            return 0;
        }

        @Override
        public void pause() {
            if (playing) {
                playing = false;
                paused = true;
            }
        }

        @Override
        public void resume() {
            play();
        }

        @Override
        public void replay() {
            position = 0;
            play();
        }

        @Override
        public void seek(long time) {
            position = Math.max(0, Math.min(time, getDuration()));
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public boolean isPaused() {
            return paused;
        }

        @Override
        public long getDuration() {
            long duration = 0;
            for (AliyunClip clip : clips) {
                duration += (clip.getEndTime() - clip.getStartTime()) * 1000;
            }
            return duration;
        }

        @Override
        public long getStreamDuration() {
            return getDuration();
        }

        @Override
        public long getCurrentPlayPosition() {
            return position;
        }

        @Override
        public long getCurrentStreamPosition() {
            return position;
        }

        @Override
        public int getVideoWidth() {
            return width;
        }

        @Override
        public int getVideoHeight() {
            return height;
        }

        @Override
        public AliyunIClipConstructor getSourcePartManager() {
            return this;
        }

        @Override
        public List<AliyunClip> getAllClips() {
            return clips;
        }

        @Override
        public AliyunClip getMediaPart(int index) {
            return clips.get(index);
        }

        @Override
        public int updateMediaClip(int index, AliyunClip clip) {
            clips.set(index, clip);
            return 0;
        }

        @Override
        public void applySourceChange() {
        }

        /**
         * No filter is applied although 0 is returned, whereas the SDK editor applies the filter
         * to the preview and the composed video.
         */
        @Override
        public int applyFilter(EffectBean effect) {
            return 0;
        }

        @Override
        public int applyMusic(EffectBean effect) {
            musicId = effect.getId();
            return musicId;
        }

        @Override
        public int removeMusic(EffectBean effect) {
            if (effect.getId() == musicId) {
                musicId = 0;
            }
            return 0;
        }

        @Override
        public int applyMusicWeight(int id, int weight) {
            return 0;
        }

        @Override
        public int getMusicLastApplyId() {
            return musicId;
        }

        @Override
        public void resetEffect(EffectType type) {
        }

        @Override
        public Paint getPaintLastApply() {
            return null;
        }

        @Override
        public int applyWaterMark(String imagePath, float sizeX, float sizeY, float posX, float posY) {
            return 0;
        }

        @Override
        public int addTailWaterMark(String imagePath, float sizeX, float sizeY, float posX, float posY, long duration) {
            return 0;
        }

        @Override
        public void saveEffectToLocal() {
        }

        /**
         * Returns -1 when there is no clip to compose.
         */
        @Override
        public int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callback) {
            if (clips.isEmpty()) {
                return -1;
            }
            CropParam cropParam = new CropParam();
            // Only the first clip's file is used: other clips, trim ranges, music and filters
            // never reach the output, whereas the SDK editor composes the whole edited timeline.
            cropParam.setInputPath(clips.get(0).getSource());
            cropParam.setOutputPath(outputPath);
            AliyunICrop copier = AliyunCropCreator.createCropInstance(context);
            copier.setCropParam(cropParam);
            copier.setCropCallback(new CropCallback() {
                @Override
                public void onProgress(int percent) {
                    callback.onComposeProgress(percent);
                }

                @Override
                public void onError(int errorCode) {
                    callback.onComposeError(errorCode);
                }

                @Override
                public void onComplete(long outputFileSize) {
                    try {
                        wrap(outputPath, param.getOutputWidth(), param.getOutputHeight(), (int) (getDuration() / 1000));
                    } catch (IOException e) {
                        callback.onComposeError(-1);
                        return;
                    }
                    callback.onComposeCompleted();
                }

                @Override
                public void onCancelComplete() {
                }
            });
            return copier.startCrop();
        }

        /**
         * Rewrites the file as an MP4: ftyp, moov with mvhd and one track's tkhd (size in 16.16, duration in
         * milliseconds), and mdat holding the file's bytes.
         */
        private static void wrap(String path, int width, int height, int durationMs) throws IOException {
            File file = new File(path);
            byte[] clip = Files.readAllBytes(file.toPath());
            int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(16);
                out.writeBytes("ftypisom");
                out.writeInt(0x200);
                out.writeInt(8 + 108 + 8 + 92);
                out.writeBytes("moov");
                out.writeInt(108);
                out.writeBytes("mvhd");
                out.write(new byte[12]);
                out.writeInt(1000);
                out.writeInt(durationMs);
                out.writeInt(0x10000);
                out.writeShort(0x100);
                out.write(new byte[10]);
                for (int value : matrix) {
                    out.writeInt(value);
                }
                out.write(new byte[24]);
                out.writeInt(2);
                out.writeInt(8 + 92);
                out.writeBytes("trak");
                out.writeInt(92);
                out.writeBytes("tkhd");
                out.writeInt(3);
                out.write(new byte[8]);
                out.writeInt(1);
                out.writeInt(0);
                out.writeInt(durationMs);
                out.write(new byte[16]);
                for (int value : matrix) {
                    out.writeInt(value);
                }
                out.writeInt(width << 16);
                out.writeInt(height << 16);
                out.writeInt(8 + clip.length);
                out.writeBytes("mdat");
                out.write(clip);
            }
        }

        @Override
        public void onDestroy() {
            playing = false;
            paused = false;
        }
    }
}
