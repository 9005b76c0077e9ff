/*
 * Callback through which the presenter delivers the deregistration reply.
 */
package com.pet.cnn.ui.setting.account;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;

public interface AccountUnRegisterView extends IBaseView {

    void unregisterAccount(BaseCommonData mobileVarifyModel);
}
