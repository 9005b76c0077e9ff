package com.pet.cnn.ui.recommendFollow;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * Callbacks the presenter uses to deliver the recommend and save responses.
 */
public interface RecommendFollowView extends IBaseView {

    void recommendFollow(RecommendFollowModel recommendFollowModel);

    void saveFollow(SaveFollowModel saveFollowModel);

}
