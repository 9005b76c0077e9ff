/*
 * Callbacks a record page implements to receive RecordPresenter results, each carrying the parsed
 * model from the matching request.
 */
package com.pet.cnn.ui.main.record;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.main.record.todo.RecommendListModel;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;

public interface RecordView extends IBaseView {

    void getDomain(GetDomainModel data);
    void getOtherMemberInfo(OtherMemberInfoModel data);
    /**
     * Receives only the unwrapped result of the recommendation response, not its envelope.
     */
    void getRecordPageUserRecommendation(RecommendListModel data);
    void checkGuideView(BaseCommonData data);


    void dynamicPublishList(DynamicListModel data);
    void sendComment(SendCommentModel data, int commentType);
    void deleteArticle(DeleteArticleModel data, int type);

    void editSignature(MemberInfoModel data);

    /**
     * Overload of getDomain with an extra int; implementers must provide both signatures.
     */
    void getDomain(GetDomainModel data, int type);

}
