/*
 * Callback contract through which the presenter hands the edit-reminder response to the screen.
 */
package com.pet.cnn.ui.pet.remind.editremind;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.pet.remind.RemindModel;

public interface EditRemindView extends IBaseView {
    void editRemind(BaseData<RemindModel> remindModelBaseData);
}
