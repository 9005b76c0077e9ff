package com.pet.cnn.ui.camera.recorder.control;

/**
 * 录制模式，单段拍摄，按住拍摄
 */
public enum RecordMode {

    /**
     * ControlView never reads this enum; it handles both tap and long press.
     */
    SINGLE_CLICK, // 单片拍摄
    LONG_PRESS // 按住拍摄

}
