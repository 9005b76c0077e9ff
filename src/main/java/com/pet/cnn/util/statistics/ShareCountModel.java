/*
 * Share-record response; shareCount reaches the callback only when code is 200 and result is
 * non-null.
 */
package com.pet.cnn.util.statistics;

/**
 * member/share/save 的返回：分享后的分享数
 */
public class ShareCountModel {

    public int code;
    public String message;
    public boolean success;
    public ResultBean result;

    public static class ResultBean {
        public int shareCount;
        public String shareCountText;
    }
}
