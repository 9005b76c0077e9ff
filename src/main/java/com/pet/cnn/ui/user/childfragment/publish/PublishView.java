/*
 * Callbacks through which PublishPresenter returns results. Each list-item callback carries back
 * the position that the caller originally supplied.
 */
package com.pet.cnn.ui.user.childfragment.publish;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

interface PublishView extends IBaseView {
    /**
     * Receives null when the page came back empty or without records.
     */
    void dynamicPublishList(DynamicListModel articleBean);

    void sendComment(SendCommentModel sendCommentModel, int position);

    void getDomain(GetDomainModel getDomainModel,int position);

    void deleteArticle(DeleteArticleModel deleteArticle, int position);
}
