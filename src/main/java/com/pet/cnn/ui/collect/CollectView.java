/*
 * Callback through which CollectPresenter delivers the collect count reply.
 */
package com.pet.cnn.ui.collect;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.minepub.ArticleCountModel;

interface CollectView extends IBaseView {
    void articleCount(ArticleCountModel model);
}
