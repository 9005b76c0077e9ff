/*
 * Callback for an action in the share dialog: text, type and list position.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 分享弹框中的操作
 */
public interface NoticeInterface {

    void notice(String str, int type, int position);
}
