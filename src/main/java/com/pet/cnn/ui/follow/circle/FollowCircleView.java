/*
 * Lets the presenter hand a page of followed circles, or null, to the screen.
 */
package com.pet.cnn.ui.follow.circle;

import com.pet.cnn.base.baseview.IBaseView;

public interface FollowCircleView extends IBaseView {
    void followCircleList(FollowCircleListModel followCircleModel);
}
