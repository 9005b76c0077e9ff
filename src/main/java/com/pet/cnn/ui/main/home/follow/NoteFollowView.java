/*
 * Callbacks through which NoteFollowPresenter reports results; each load method gets null when the
 * response had no usable data, and delRecommend also receives the member id it was called for.
 */
package com.pet.cnn.ui.main.home.follow;

import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;

public interface NoteFollowView extends IBaseView {
    void homeFollowData(NoteRecommendModel model);

    void homeRecommendUserData(RecommendFollowModel model);

    void delRecommend(BaseResultModel model, String memberId);

    void noteHomeCircle(NoteHomeCircleModel model);
}
