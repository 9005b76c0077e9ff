/*
 * Callback receiving the int type chosen in a hint dialog.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 提示弹框的选择，type 见 DialogUtil
 */
public interface DialogHintInterface {

    void dialogCallBack(int type);
}
