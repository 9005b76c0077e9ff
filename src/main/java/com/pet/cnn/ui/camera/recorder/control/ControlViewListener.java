package com.pet.cnn.ui.camera.recorder.control;

import com.aliyun.svideosdk.common.struct.recorder.FlashType;

/**
 * 拍摄UI界面点击事件
 */
public interface ControlViewListener {
    //点击返回按钮
    void onBackClick();
    //点击拍照
    void onTakePhotoClick();
    //点击闪光灯
    void onLightSwitch(FlashType flashType);
    //点击切换摄像头
    void onCameraSwitch();
    //点击录制
    void onStartRecordClick();
    //停止录制
    void onStopRecordClick();
    //点击切换宽高比
    void onChangeAspectRatioClick(int aspectRatio);
    //点击滤镜界面
    void onFilterEffectClick();
    //是否显示调试按钮
    void onRaceDebug(boolean show);
}
