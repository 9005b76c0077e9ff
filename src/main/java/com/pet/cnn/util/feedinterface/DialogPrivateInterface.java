/*
 * Callback receiving the visibility state chosen in the dialog as an int.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 设置可见范围弹框的选择
 */
public interface DialogPrivateInterface {

    void cameraDialogCallBack(int privateState);
}
