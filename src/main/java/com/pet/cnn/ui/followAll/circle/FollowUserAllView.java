/*
 * View contract for the recommended-user list: it receives a page of recommendations or null, plus
 * the result of removing one member's recommendation.
 */
package com.pet.cnn.ui.followAll.circle;

import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;

public interface FollowUserAllView extends IBaseView {

    void followUserAll(RecommendFollowModel recommendFollowModel);
    void delRecommend(BaseResultModel baseResultModel,String memberId);
}
