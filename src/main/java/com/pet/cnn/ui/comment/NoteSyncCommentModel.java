/*
 * Bundles an item's id, type and name with a list of CommentModel and the matching comment total
 * and its display text, so one object carries both a comment list and its count. Its toString
 * labels the output CommentEventModel.
 */
package com.pet.cnn.ui.comment;

import java.util.List;

public class NoteSyncCommentModel {


    /**
     * totalCount : 15
     * totalCountText : 评论
     * name: 名字 不需要
     * type : video image
     * id : id
     * model: 自定义列表进行活动冒泡
     */


    public String id;
    public String name;
    public String type;
    public List<CommentModel> model;
    public int totalCount;
    public String totalCountText;

    @Override
    public String toString() {
        return "CommentEventModel{" +
                "id='" + id + '\'' +
                ", name=" + name +
                ", type=" + type +
                ", model=" + model +
                ", totalCount=" + totalCount +
                ", totalCountText=" + totalCountText +
                '}';
    }
}
