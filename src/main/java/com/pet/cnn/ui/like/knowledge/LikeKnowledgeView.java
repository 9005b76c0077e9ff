/*
 * View callback that receives a page of liked knowledge, or null when empty.
 */
package com.pet.cnn.ui.like.knowledge;

import com.pet.cnn.base.baseview.IBaseView;

public interface LikeKnowledgeView extends IBaseView {
    void getLikeKnowledge(LikeKnowledgeModel model);
}
