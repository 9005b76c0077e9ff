/*
 * Callback through which the presenter delivers a recommend page, or null.
 */
package com.pet.cnn.ui.circle.home.recommend;

import com.pet.cnn.base.baseview.IBaseView;

public interface CircleRecommendView extends IBaseView {

    void circleRecommends(CircleRecommendModel model);

}
