/*
 * View contract that receives a page of topic notes, or null when the page has none.
 */
package com.pet.cnn.ui.topic.note.news;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;

public interface TopicNewView extends IBaseView {
    void topicNew(NoteRecommendModel model);
}
