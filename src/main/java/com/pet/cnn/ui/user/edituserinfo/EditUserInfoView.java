/*
 * Lists what EditUserInfoPresenter hands back to the screen, one callback per request, plus a
 * photo upload result.
 */
package com.pet.cnn.ui.user.edituserinfo;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;
import com.pet.cnn.ui.userinfo.bean.AreaModel;

/**
 * Callbacks for EditUserInfoPresenter: the member's profile, the area list and the saved profile.
 */
public interface EditUserInfoView extends IBaseView {
    void getMemberInfo(MemberInfoModel model);
    void areaAll(AreaModel model);
    /**
     * Receives null when the save fails.
     */
    void uploadMsg(UserInfoModel model);
    void uploadPhoto(UserInfoPhotoModel model);
}
