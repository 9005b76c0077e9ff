/*
 * Callbacks MainPresenter uses to deliver results; checkLogin, getVersionUpdate and bannerPopup
 * may receive null when a request fails, and getVersionUpdate also gets null on an unexpected
 * code.
 */
package com.pet.cnn.ui.main.main;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;

public interface MainView extends IBaseView {
    void checkLogin(CheckLoginModel resultModel);

    void getVersionUpdate(VersionModel resultModel);

    void bannerPopup(BannerPopupModel resultModel);

    void isValid(BannerIsValidModel resultModel, BannerPopupModel.ResultBean recordsBean);

    void getDomain(GetDomainModel resultModel);
}
