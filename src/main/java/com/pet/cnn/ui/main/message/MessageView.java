/*
 * Two answers the presenter hands to the Message tab; noticeCount may receive null after a failed
 * request.
 */
package com.pet.cnn.ui.main.message;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.me.NoticeCountModel;

/**
 * Callbacks of the Message tab: the unread counts and the read-all answer.
 */
public interface MessageView extends IBaseView {
    void noticeCount(NoticeCountModel model);
    void aKeyReadAll(AKeyReadAllModel model);
}
