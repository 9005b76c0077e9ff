/*
 * Receives each loaded page of articles from the presenter, or null when empty.
 */
package com.pet.cnn.ui.user.childfragment.knowledge;

import com.pet.cnn.base.baseview.IBaseView;

public interface UserKnowledgeView extends IBaseView {
    void getUserKnowledgeArticle(UserKnowledgeModel data);
}
