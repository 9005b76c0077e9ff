/*
 * Callbacks for a notice page, which is null when empty, and for a delete outcome.
 */
package com.pet.cnn.ui.main.message.system;

import com.pet.cnn.base.baseview.IBaseView;

public interface SystemNoticeView extends IBaseView {

    void systemNotice(SystemNoticeModel data);

    void delSystemNotice(boolean isSuccess);
}
