/*
 * Receives the add-reminder response from the presenter, whatever its code.
 */
package com.pet.cnn.ui.pet.remind.addRemind;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;

public interface AddRemindView extends IBaseView {

    void addRemind(BaseData baseData);

}
