/*
 * Callbacks through which MessagePushPresenter returns member info and notification setting
 * replies to the screen.
 */
package com.pet.cnn.ui.setting.messagepush;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.me.MemberInfoModel;

public interface MessagePushView extends IBaseView {

    void getMemberInfo(MemberInfoModel memberInfoModel);

    void settingNoticeRemind(MessagePushModel model);
}
