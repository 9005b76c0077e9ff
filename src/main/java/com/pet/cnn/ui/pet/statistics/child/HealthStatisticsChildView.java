/*
 * Callback for the loaded record page, or null when there are no records.
 */
package com.pet.cnn.ui.pet.statistics.child;

import com.pet.cnn.base.baseview.IBaseView;

public interface HealthStatisticsChildView extends IBaseView {
    void statisticsChildList(HealthStatisticsChildModel statisticsChildModel);
}
