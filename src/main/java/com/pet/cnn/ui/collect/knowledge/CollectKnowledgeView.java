/*
 * Callback a view implements to receive collected-knowledge results or null.
 */
package com.pet.cnn.ui.collect.knowledge;

import com.pet.cnn.base.baseview.IBaseView;

public interface CollectKnowledgeView extends IBaseView {
    void getCollectKnowledge(CollectKnowledgeModel collectKnowledgeModel);
}
