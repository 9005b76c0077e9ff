/*
 * Callback receiving the server reply to a signature edit.
 */
package com.pet.cnn.ui.user.editsignature;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.me.MemberInfoModel;

public interface EditSignatureView extends IBaseView {
    void editSignature(MemberInfoModel memberInfoModel);
}
