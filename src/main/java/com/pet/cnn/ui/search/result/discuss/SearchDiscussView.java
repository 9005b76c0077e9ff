/*
 * Callbacks that the presenter uses to give the fragment search results and related-topic data.
 */
package com.pet.cnn.ui.search.result.discuss;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.search.result.knowledge.SearchKnowledgeModel;

public interface SearchDiscussView extends IBaseView {
    void searchDiscuss(SearchDiscussModel searchDiscussModel);
    void searchKnowledgeTopic(SearchKnowledgeModel searchKnowledgeModel);
}
