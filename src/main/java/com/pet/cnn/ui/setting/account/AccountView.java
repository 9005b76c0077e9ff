/*
 * Callbacks through which AccountPresenter delivers member info and the WeChat bind and unbind
 * replies.
 */
package com.pet.cnn.ui.setting.account;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.me.MemberInfoModel;

public interface AccountView extends IBaseView {

    void getMemberInfo(MemberInfoModel userInfoModel);

    void bindThird(AccountModel mobileVarifyModel);

    void unBindThird(AccountModel mobileVarifyModel);
}
