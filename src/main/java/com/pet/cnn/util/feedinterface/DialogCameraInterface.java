/*
 * Callback receiving the int type chosen in the camera or album dialog.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 拍照、相册弹框的选择
 */
public interface DialogCameraInterface {

    void cameraDialogCallBack(int type);
}
