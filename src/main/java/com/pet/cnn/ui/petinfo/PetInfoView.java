/*
 * Callbacks through which PetInfoPresenter hands upload and pet-creation results to the screen.
 */
package com.pet.cnn.ui.petinfo;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;

public interface PetInfoView extends IBaseView {

    void uploadPhoto(UserInfoPhotoModel data);

    void addPetMsg(PetInfoModel data);
}
