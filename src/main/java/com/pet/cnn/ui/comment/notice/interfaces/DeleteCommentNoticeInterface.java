package com.pet.cnn.ui.comment.notice.interfaces;

import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;

/**
 * 评论删除回调
 *
 */
public interface DeleteCommentNoticeInterface {

    /**
     * 评论删除
     */
    void deleteComment(DeleteCommentReturnCountModel deleteReplyReturnCountModel);
}
