/*
 * Screen contract for CircleFollowPresenter, on top of what IBaseView already declares.
 */
package com.pet.cnn.ui.circle.home.follow;

import com.pet.cnn.base.baseview.IBaseView;

public interface CircleFollowView extends IBaseView {

    /**
     * The model is null when the page holds no records.
     */
    void circleFollows(CircleFollowModel model);

    /**
     * Result of joining or leaving a circle; CircleFollowPresenter never calls it.
     */
    void followCircle(FollowCircleModel model);

    /**
     * The model is null when no circle is recommended.
     */
    void recommendFollow(CircleRecommendFollowModel model);
}
