package com.pet.cnn.ui.camera.recorder.control;

//视频录制时的状态
public enum RecordState {

    /**
     * While RECORDING, the title controls are hidden and the timer is shown.
     */
    RECORDING, // 正在录

    STOP // 停止录

}
