package com.pet.cnn.ui.topic.knowledge.relatedtopics;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * 关联话题
 */
public interface RelatedTopicsView extends IBaseView {

    /**
     * Receives each page from the presenter, or null when empty.
     */
    void relatedTopics(RelatedTopicsModel model);
}
