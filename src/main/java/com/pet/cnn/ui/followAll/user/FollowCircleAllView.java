/*
 * Circle list contract: followCircleAll receives a page with records, or null.
 */
package com.pet.cnn.ui.followAll.user;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.home.follow.CircleRecommendFollowModel;

public interface FollowCircleAllView extends IBaseView{
    void followCircleAll(CircleRecommendFollowModel data);
}
