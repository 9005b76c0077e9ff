/*
 * Callbacks through which EditPetInfoPresenter returns each reply to the edit screen;
 * getPetCharacter and deletePet receive null for replies that are missing or whose code is not
 * 200.
 */
package com.pet.cnn.ui.pet.editpetinfo;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.mine.DeletePetModel;
import com.pet.cnn.ui.petinfo.PetInfoModel;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.ui.userinfo.UserInfoPhotoModel;

public interface EditPetInfoView extends IBaseView {

    void petInfo(BaseData<PetModel> petInfoModel);

    void uploadPhoto(UserInfoPhotoModel uploadPhotoModel);

    void uploadPetMsg(PetInfoModel uploadPetMsgModel);

    void getPetCharacter(BaseDictModel dictListEntity);

    void deletePet(DeletePetModel deletePetModel);

}
