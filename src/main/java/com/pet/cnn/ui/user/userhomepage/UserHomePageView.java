/*
 * Lists the callbacks UserHomePagePresenter uses to deliver each request's result. Each method
 * takes the parsed model of one request.
 */
package com.pet.cnn.ui.user.userhomepage;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;

public interface UserHomePageView extends IBaseView {

    void getFollowUser(FollowModel data);//关注用户

    void getOtherMemberInfo(OtherMemberInfoModel data);//获取其他用户信息

    void editSignature(MemberInfoModel data);//修改或增加签名

    /**
     * Receives the response to unLiked; failures go through netWorkError instead.
     */
    void unLiked(BlacklistModel data);

    void getDomain(GetDomainModel data);
}
