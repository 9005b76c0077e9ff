/*
 * Lists the callbacks the record screen must handle; RecordActivityPresenter calls only
 * getDomain(GetDomainModel), getOtherMemberInfo and addRemarks.
 */
package com.pet.cnn.ui.user.userhomepage;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface RecordActivityView extends IBaseView {

    void dynamicPublishList(DynamicListModel data);//动态列表

    void sendComment(SendCommentModel data, int position);

    void deleteArticle(DeleteArticleModel data, int position);

    void getOtherMemberInfo(OtherMemberInfoModel data);

    void addRemarks(BaseData<Boolean> data);

    /**
     * This two-argument overload is separate from getDomain(GetDomainModel) below, and an
     * implementer must provide both.
     */
    void getDomain(GetDomainModel data, int position);

    void editSignature(MemberInfoModel data);

    void getDomain(GetDomainModel data);
}
