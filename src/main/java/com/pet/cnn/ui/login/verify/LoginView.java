package com.pet.cnn.ui.login.verify;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * LoginView ---V
 */

public interface LoginView extends IBaseView{
    /**
     * 发送验证码
     * @param smsModel
     */
    void sendSmS(LoginSmsModel smsModel);


    /**
     * 手机登录
     * @param loginModel
     */
    void sendLogin(LoginModel loginModel,boolean isThirdLogin);
}
