/*
 * Callbacks the presenter uses to hand the SMS and bind replies back to the screen.
 */
package com.pet.cnn.ui.bindPhone;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;

/**
 * describe: 绑定手机号view
 */
public interface BindPhoneView extends IBaseView {
    void sendSmS(LoginSmsModel loginSmsModel);
    void bindPhone(LoginModel loginModel);
}
