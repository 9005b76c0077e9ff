package com.pet.cnn.ui.login.password;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;

/**
 * Callbacks through which a presenter returns a login result, flagged third-party or not, and an
 * SMS-send result.
 */
public interface PasswordLoginView extends IBaseView {
    void sendLogin(LoginModel model, boolean isThird);

    void sendSmS(LoginSmsModel model);

}
