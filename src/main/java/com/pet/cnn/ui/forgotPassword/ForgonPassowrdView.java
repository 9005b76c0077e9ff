/*
 * Declares the screen callbacks that receive the two SMS-flow replies for password reset.
 */
package com.pet.cnn.ui.forgotPassword;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.login.verify.LoginSmsModel;

public interface ForgonPassowrdView extends IBaseView{
    void smsCode(LoginSmsModel model);

    void savePsd(LoginSmsModel model);
}
