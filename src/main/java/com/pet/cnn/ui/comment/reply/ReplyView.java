/*
 * Callbacks through which ReplyPresenter delivers a reply page, a send result and a delete result
 * to the screen.
 */
package com.pet.cnn.ui.comment.reply;

import android.app.Activity;

import com.pet.cnn.base.baseview.IBaseView;

public interface ReplyView extends IBaseView {
    void replyList(ReplyListModel replyListModel, Activity activity);

    void sendReply(SendReplyModel model);

    void deleteReply(DeleteReplyModel model, String replyId);
}
