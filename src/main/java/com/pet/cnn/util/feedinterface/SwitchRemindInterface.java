/*
 * Callback receiving the reminder data returned after a reminder switch is toggled.
 */
package com.pet.cnn.util.feedinterface;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.ui.pet.remind.RemindModel;

/**
 * 提醒开关结果
 */
public interface SwitchRemindInterface {

    void switchRemind(BaseData<RemindModel> data);
}
