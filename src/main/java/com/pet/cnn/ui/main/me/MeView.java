/*
 * Declares the callbacks MePresenter invokes, one per request, so an implementing screen receives
 * each parsed response through this interface.
 */
package com.pet.cnn.ui.main.me;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.OrderCountModel;
import com.pet.cnn.ui.main.home.recommend.BannerHomeModel;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.pet.mine.PetListModel;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;

public interface MeView extends IBaseView {

    void getDomain(GetDomainModel baseModel);

    /**
     * Receives null whenever the response has no result, no list or an empty list, because
     * MePresenter.getPetList turns all three cases into null.
     */
    void minePets(PetListModel baseModel);

    void editSignature(MemberInfoModel baseModel);

    void checkGuideView(BaseCommonData baseModel);

    void getOrderCount(OrderCountModel baseModel);

    void isValid(BannerIsValidModel baseModel, BannerHomeModel.ResultBean recordsBean);

    void getOtherMemberInfo(OtherMemberInfoModel baseModel);
}
