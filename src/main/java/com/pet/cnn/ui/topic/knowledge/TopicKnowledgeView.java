/*
 * Callback through which the presenter hands topic detail responses to the screen.
 */
package com.pet.cnn.ui.topic.knowledge;

import com.pet.cnn.base.baseview.IBaseView;

public interface TopicKnowledgeView extends IBaseView {

    void topicKnowledgeDetail(TopicKnowledgeModel data);
}
