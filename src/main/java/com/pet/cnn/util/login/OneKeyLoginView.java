/*
 * Callbacks through which the presenter returns the server's LoginModel, with or without a success
 * listener.
 */
package com.pet.cnn.util.login;

import android.app.Activity;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.login.verify.LoginModel;

public interface OneKeyLoginView extends IBaseView {
    void oneKeyLogin(LoginModel model, Activity activity);

    void oneKeyLogin(LoginModel model, Activity activity, OneKeyLoginListener oneKeyLoginListener);

}
