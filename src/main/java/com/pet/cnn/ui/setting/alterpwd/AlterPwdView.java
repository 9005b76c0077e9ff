/*
 * Receives each password-change response from the presenter, or null on failure.
 */
package com.pet.cnn.ui.setting.alterpwd;

import com.pet.cnn.base.baseview.IBaseView;

public interface AlterPwdView extends IBaseView {

    void alterPwd(AlterPwdModel alterPwdModel);
}
