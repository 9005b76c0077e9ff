package com.pet.cnn.ui.comment.notice.interfaces;

import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;

/**
 * 回复删除回调
 *
 */
public interface DeleteReplyNoticeInterface {

    /**
     * 回复删除
     */
    void deleteReply(DeleteReplyReturnCountModel deleteReplyReturnCountModel);
}
