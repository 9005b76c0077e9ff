/*
 * Receives a page of topic notes from the presenter; null means no records.
 */
package com.pet.cnn.ui.topic.note.hots;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

public interface TopicHotView extends IBaseView {
    void topicHot(NoteRecommendModel model);
}
