/*
 * Callback through which the presenter delivers the publish count reply.
 */
package com.pet.cnn.ui.minepub;

import com.pet.cnn.base.baseview.IBaseView;

interface MinePubView extends IBaseView {

    void articleCount(ArticleCountModel model);

}
