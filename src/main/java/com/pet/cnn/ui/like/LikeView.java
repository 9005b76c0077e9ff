/*
 * Declares the callback that hands the liked-article count reply to the screen.
 */
package com.pet.cnn.ui.like;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.minepub.ArticleCountModel;

interface LikeView extends IBaseView {
    void articleCount(ArticleCountModel articleCountModel);
}
