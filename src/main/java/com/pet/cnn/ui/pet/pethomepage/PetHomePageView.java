/*
 * Callbacks the presenter invokes with the pet profile and a record page; recordList receives null
 * when no records came back.
 */
package com.pet.cnn.ui.pet.pethomepage;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.petinfo.PetModel;

public interface PetHomePageView extends IBaseView {

    public void petInfo(BaseData<PetModel> data);

    public void recordList(PetHomeRecordModel data);
}
