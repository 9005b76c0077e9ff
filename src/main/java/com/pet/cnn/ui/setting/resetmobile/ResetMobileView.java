/*
 * Callbacks the presenter calls on the activity, one per request: SMS code sending and the mobile
 * change.
 */
package com.pet.cnn.ui.setting.resetmobile;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.login.verify.LoginSmsModel;

/**
 * 描述:  修改手机号view
 */
public interface ResetMobileView extends IBaseView {
    void sendSmS(LoginSmsModel loginSmsModel);   //发送验证码
    void resetMobile(NewResetMobileModel newResetMobileModel, String phone); //重置手机号（新接口）
}
