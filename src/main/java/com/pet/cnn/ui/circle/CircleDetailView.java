/*
 * Callbacks through which the presenter hands circle detail and domain replies to the screen.
 */
package com.pet.cnn.ui.circle;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.main.GetDomainModel;

public interface CircleDetailView extends IBaseView {
    void circleDetail(CircleDetailModel circleDetailModel);

    void getDomain(GetDomainModel getDomainModel);
}
