/*
 * Holds counts for message notifications. The constructor takes totalCount first and fansCount
 * last, so new MsgCountModel(10, 3, 4, 2, 1) gives total 10, liked 3, comment 4, system 2 and fans
 * 1.
 */
package com.pet.cnn.base.eventmodel;

/**
 * 消息通知类
 */
public class MsgCountModel {

    public int fansCount; //粉丝数
    public int likedCount; //被赞了
    public int commentCount;//评论数
    public int sysCount;  //系统消息
    public int totalCount; //总数


    public MsgCountModel(int totalCount, int likedCount, int commentCount, int sysCount, int fansCount) {
        this.fansCount = fansCount;
        this.likedCount = likedCount;
        this.commentCount = commentCount;
        this.sysCount = sysCount;
        this.totalCount = totalCount;
    }

}
