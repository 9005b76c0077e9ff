/*
 * Callbacks through which NewlyLikePresenter hands each response to the screen; null means no
 * records arrived.
 */
package com.pet.cnn.ui.main.message.like;

import com.pet.cnn.base.baseview.IBaseView;

public interface NewlyLikeView extends IBaseView {
    void getNewlyLike(NewlyLikeModel mPetModel);

    void newlyLikeRead(NewlyLikeModel model);

    void newlyLikeUnread(NewlyLikeModel model);

    void newlyLikeRefresh(NewlyLikeModel model);
}
