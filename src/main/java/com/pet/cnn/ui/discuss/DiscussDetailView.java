/*
 * Callbacks through which DiscussDetailPresenter hands each parsed response to the discussion
 * detail screen, one for each request that reports to the view.
 */
package com.pet.cnn.ui.discuss;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface DiscussDetailView extends IBaseView {
    void discussDetail(DiscussDetailModel model);

    /**
     * Receives null when the response has no result or no comment records.
     */
    void commentList(CommentListModel model);

    void liked(LikeModel model);

    void sendComment(SendCommentModel model);

    void deleteArticle(DeleteArticleModel model);

    void collect(CollectModel model);

    void getDomain(GetDomainModel model);
}
