/*
 * Callback that receives a loaded page, or null when the page is empty.
 */
package com.pet.cnn.ui.like.discuss;

import com.pet.cnn.base.baseview.IBaseView;

public interface LikeDiscussView extends IBaseView {
    void getLikeDiscuss(LikeDiscussModel likeDiscussModel);
}
