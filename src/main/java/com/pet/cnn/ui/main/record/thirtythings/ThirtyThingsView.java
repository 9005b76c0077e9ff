/*
 * Callbacks the presenter calls with a code-200 response, or with null when the response has any
 * other code.
 */
package com.pet.cnn.ui.main.record.thirtythings;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;

interface ThirtyThingsView extends IBaseView {

    void getSimplePetList(BaseCommonData result);

    void getThirtyThingsList(ThirtyThingsListModel result);

    void updateThirtyThingsFinishState(BaseCommonData result);

}
