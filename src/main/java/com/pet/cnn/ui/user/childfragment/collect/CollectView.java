/*
 * Callbacks CollectPresenter uses to hand results to the screen; the int argument is the list
 * position the presenter was given, passed back unchanged.
 */
package com.pet.cnn.ui.user.childfragment.collect;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

interface CollectView extends IBaseView {
    /**
     * Receives null when the page has no records.
     */
    void dynamicCollectList(DynamicListModel model);

    void sendComment(SendCommentModel model, int type);

    void getDomain(GetDomainModel model, int type);

    void deleteArticle(DeleteArticleModel model, int type);

}
