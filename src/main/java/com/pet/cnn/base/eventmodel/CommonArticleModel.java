/*
 * Mutable carrier for the result of an operation on a piece of content, holding a numeric result
 * code and optional text.
 */
package com.pet.cnn.base.eventmodel;

/**
 * 内容统一操作回调
 */
public class CommonArticleModel {

    public String id;
    public int action;  //  type
    public String resultStr;
    public int result;   //   赞=0,取消赞=1,发布评论=2,删除评论=3,转发=4,追加评论=5,评论点赞=6,评论点赞取消=7
}
