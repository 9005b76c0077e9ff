/*
 * Plain reply holder: code and message describe the call, and result carries one unread count per
 * notice kind plus a separate total.
 */
package com.pet.cnn.ui.main.me;

/**
 * Reply of noticeCount: the unread notice counts.
 */
public class NoticeCountModel {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int commentCount;
        public int likedCount;
        public int fansCount;
        public int systemCount;
        public int totalCount;
    }
}
