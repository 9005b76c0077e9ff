/*
 * Callback through which the presenter delivers the category list, or null.
 */
package com.pet.cnn.ui.pet.statistics;

import com.pet.cnn.base.baseview.IBaseView;

public interface HealthStatisticsView extends IBaseView {
    void healthStatisticsList(HealthStatisticsModel mModel);
}
