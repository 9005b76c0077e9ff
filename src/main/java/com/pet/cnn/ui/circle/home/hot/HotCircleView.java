/*
 * Receives each loaded page of hot circles, or null when the page was empty.
 */
package com.pet.cnn.ui.circle.home.hot;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.circle.home.CircleModel;

public interface HotCircleView extends IBaseView {

    void circleHotList(CircleModel followedCircleModel);

}
