/*
 * Callbacks through which AddPetPresenter returns each reply to the add screen; getPetCharacter
 * receives null when the reply code is not 200.
 */
package com.pet.cnn.ui.pet.addpet;

import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;

public interface AddPetView extends IBaseView {

    void addPetMsg(PetInfoModel addPetModel);

    void uploadPhoto(UserInfoPhotoModel uploadPhotoModel);

    void getPetCharacter(BaseDictModel dictListEntity);

}
