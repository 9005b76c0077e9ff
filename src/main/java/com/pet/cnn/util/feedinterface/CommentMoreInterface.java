/*
 * Callbacks for delete or report chosen on a comment's list position.
 */
package com.pet.cnn.util.feedinterface;

/**
 * 评论的更多操作：删除、举报
 */
public interface CommentMoreInterface {

    void itemClickDelete(int position);

    void itemClickReport(int position);
}
