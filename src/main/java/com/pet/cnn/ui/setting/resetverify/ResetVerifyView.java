/*
 * Callbacks for the two SMS requests; checkSms receives only successful checks.
 */
package com.pet.cnn.ui.setting.resetverify;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.login.verify.LoginSmsModel;

public interface ResetVerifyView extends IBaseView {
    void sendSms(LoginSmsModel model);
    void checkSms(CheckSmsModel model);
}
