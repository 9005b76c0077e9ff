package com.pet.cnn.ui.main.me;

/**
 * Reply of noticeCount: the unread notice counts.
 */
public class NoticeCountModel {

    public int code;
    public String message;
    public Object result;
}
