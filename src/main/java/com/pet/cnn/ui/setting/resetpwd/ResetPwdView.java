/*
 * Callback for the reset result; the model is null when the request failed.
 */
package com.pet.cnn.ui.setting.resetpwd;

import com.pet.cnn.base.baseview.IBaseView;

public interface ResetPwdView extends IBaseView {
    void resetPwd(ResetPwdModel model);
}
