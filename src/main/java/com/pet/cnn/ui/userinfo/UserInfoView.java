/*
 * UserInfoPresenter calls one of these methods per request, passing that request's parsed reply.
 */
package com.pet.cnn.ui.userinfo;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.userinfo.bean.AreaModel;

public interface UserInfoView extends IBaseView {
    void areaAll(AreaModel areaModel);
    void uploadMsg(UserInfoModel userInfoModel);
    void uploadPhoto(UserInfoPhotoModel userInfoPhotoModel);
}
