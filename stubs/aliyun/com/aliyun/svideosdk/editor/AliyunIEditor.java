/*
 * Stand-in for the short-video SDK's video editor (com.aliyun.svideosdk.editor). Times are in
 * microseconds.
 */
package com.aliyun.svideosdk.editor;

import android.content.Context;
import android.graphics.Paint;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;

public interface AliyunIEditor {

    int init(SurfaceView surfaceView, Context context);

    void setDisplayMode(VideoDisplayMode mode);

    void setVolume(int volume);

    void setFillBackgroundColor(int color);

    int play();

    void pause();

    void resume();

    void replay();

    void seek(long time);

    boolean isPlaying();

    boolean isPaused();

    long getDuration();

    long getStreamDuration();

    long getCurrentPlayPosition();

    long getCurrentStreamPosition();

    int getVideoWidth();

    int getVideoHeight();

    AliyunIClipConstructor getSourcePartManager();

    void applySourceChange();

    int applyFilter(EffectBean effect);

    int applyMusic(EffectBean effect);

    int removeMusic(EffectBean effect);

    int applyMusicWeight(int id, int weight);

    int getMusicLastApplyId();

    void resetEffect(EffectType type);

    Paint getPaintLastApply();

    int applyWaterMark(String imagePath, float sizeX, float sizeY, float posX, float posY);

    int addTailWaterMark(String imagePath, float sizeX, float sizeY, float posX, float posY, long duration);

    void saveEffectToLocal();

    int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callback);

    void onDestroy();
}
