/*
 * Callbacks through which CircleNewPresenter delivers a feed page, a sent comment, the domain and
 * a deletion; the last three carry the caller's list position back.
 */
package com.pet.cnn.ui.circle.news;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface CircleNewView extends IBaseView {
    void dynamicNewList(DynamicListModel model);

    void sendComment(SendCommentModel model, int position);

    void getDomain(GetDomainModel model, int position);

    void deleteArticle(DeleteArticleModel model, int position);
}
