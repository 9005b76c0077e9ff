package com.pet.cnn.ui.comment.notice.interfaces;

import com.pet.cnn.ui.video.SendCommentModel;

/**
 * 评论结果返回
 *
 */
public interface SendCommentNoticeInterface {

    /**
     * 评论返回
     */
    void sendComment(SendCommentModel sendCommentModel);
}
