/*
 * Receives the pet-home response from the presenter, whether it succeeded or failed.
 */
package com.pet.cnn.ui.pet.otherpethomepage;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.petinfo.PetModel;

public interface OtherPetHomePageView extends IBaseView {

    void petInfo(BaseData<PetModel> baseData);

}
