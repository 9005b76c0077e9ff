/*
 * Callbacks the presenter uses to deliver each request's outcome to the screen. Several of them
 * carry back the position or item index that the caller supplied, unchanged.
 */
package com.pet.cnn.ui.main.record.subrecord;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

interface RecordSubView extends IBaseView {


    /**
     * May receive null when the server response has no result.
     */
    void dynamicPublishList(DynamicListModel dynamicListModel);

    void deleteArticle(DeleteArticleModel deleteArticleModel,int delePosition );

    void setPrivate(BaseCommonData baseCommonData);

    void sendComment(SendCommentModel sendCommentModel,int positon);

    void getDomain(GetDomainModel mGetDomainModel,int position);
    /**
     * Load-more variant. itemIndex is the value the caller passed to the presenter, and
     * dynamicListModel may be null.
     */
    void dynamicPublishList(DynamicListModel dynamicListModel, int itemIndex);
}
