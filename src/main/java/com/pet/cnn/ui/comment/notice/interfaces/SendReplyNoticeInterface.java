package com.pet.cnn.ui.comment.notice.interfaces;

import com.pet.cnn.ui.comment.reply.SendReplyModel;

/**
 * 回复结果返回
 *
 */
public interface SendReplyNoticeInterface {

    /**
     * 回复返回
     */
    void sendReply(SendReplyModel sendReplyModel);
}
