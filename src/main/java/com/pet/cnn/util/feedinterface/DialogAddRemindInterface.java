/*
 * Callback receiving the reminder type text chosen in the dialog.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 添加提醒类型弹框的选择
 */
public interface DialogAddRemindInterface {

    void dialogCallBack(String type);
}
