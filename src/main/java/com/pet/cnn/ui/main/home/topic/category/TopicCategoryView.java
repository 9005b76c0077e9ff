/*
 * Receives one page of topic results, where the model or its result may be null.
 */
package com.pet.cnn.ui.main.home.topic.category;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.topic.TopicNoteHomeModel;

public interface TopicCategoryView extends IBaseView {

    void listWithHomePage(TopicNoteHomeModel topicHomeModel);
}
