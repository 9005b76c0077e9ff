/*
 * Receives the reminder list from the presenter, or null when there are no records.
 */
package com.pet.cnn.ui.pet.remind;

import com.pet.cnn.base.baseview.IBaseView;

public interface SettingRemindView extends IBaseView {

    void reMindList(SettingRemindModel model);

}
