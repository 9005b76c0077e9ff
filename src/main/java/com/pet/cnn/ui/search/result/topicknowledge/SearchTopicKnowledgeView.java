/*
 * Callback through which the presenter delivers a search result page, or null when empty.
 */
package com.pet.cnn.ui.search.result.topicknowledge;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.topic.knowledge.relatedtopics.RelatedTopicsModel;

public interface SearchTopicKnowledgeView extends IBaseView {
    void searchTopicKnowledge(RelatedTopicsModel relatedTopicsModel);
}
