/*
 * Callbacks through which TopicNotePresenter delivers topic detail and domain results to the
 * screen.
 */
package com.pet.cnn.ui.topic.note;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.main.GetDomainModel;

public interface TopicNoteView extends IBaseView {


    void topicDetail(TopicNoteModel recommendModel);

    void getDomain(GetDomainModel recommendModel);

}
