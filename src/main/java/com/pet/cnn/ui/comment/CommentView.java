/*
 * Callbacks that CommentPresenter calls on the screen with each request's result; commentList
 * receives null when a page has no records.
 */
package com.pet.cnn.ui.comment;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface CommentView extends IBaseView {
    void commentList(CommentListModel commentListModel);

    void sendComment(SendCommentModel model);

    void deleteComment(DeleteCommentModel model, String commentId);

    void sendReply(SendReplyModel model);
}
