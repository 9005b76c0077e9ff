/*
 * Callbacks through which LikePresenter delivers results to the screen; each position is the list
 * index the caller passed with the request, and dynamicLikeList receives null for an empty page.
 */
package com.pet.cnn.ui.user.childfragment.like;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

interface LikeView extends IBaseView {
    void dynamicLikeList(DynamicListModel dynamicListModel);

    void sendComment(SendCommentModel sendCommentModel, int position);

    void getDomain(GetDomainModel getDomainModel, int position);

    void deleteArticle(DeleteArticleModel deleteArticleModel, int position);
}
