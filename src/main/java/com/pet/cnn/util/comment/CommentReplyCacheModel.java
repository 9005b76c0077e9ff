/*
 * Mutable holder for one reply's fields: text, placeholder, target member id and comment id.
 * toString quotes each field and prints an unset one as 'null'.
 */
package com.pet.cnn.util.comment;

public class CommentReplyCacheModel {
    /**内容*/
    public String content;
    /**占位*/
    public String placeholder;
    /**被回复者id*/
    public String toMemberId;
    /**评论id*/
    public String commentId;

    @Override
    public String toString() {
        return "CommentReplyCacheModel{" +
                "content='" + content + '\'' +
                ", placeholder='" + placeholder + '\'' +
                ", toMemberId='" + toMemberId + '\'' +
                ", commentId='" + commentId + '\'' +
                '}';
    }
}
