package com.pet.cnn.ui.circle.home.join;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.home.CircleModel;

/**
 * Receives one page of joined circles, or null when that page has none.
 */
public interface JoinCircleView extends IBaseView {
    void circleJoinList(CircleModel model);
}
