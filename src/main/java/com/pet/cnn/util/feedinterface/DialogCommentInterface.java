/*
 * Callback receiving the int type chosen in the comment action dialog.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 评论操作弹框的选择
 */
public interface DialogCommentInterface {

    void dialogCallBack(int type);
}
