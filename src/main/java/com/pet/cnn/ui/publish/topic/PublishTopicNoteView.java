/*
 * Callback the presenter uses to deliver one page of topics.
 */
package com.pet.cnn.ui.publish.topic;

import com.pet.cnn.base.baseview.IBaseView;

public interface PublishTopicNoteView extends IBaseView {

    /**
     * 话题搜索
     * @param t
     */
    void publishTopicNote(PublishTopicNoteModel t);
}
