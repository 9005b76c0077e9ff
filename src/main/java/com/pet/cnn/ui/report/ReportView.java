/*
 * Callbacks through which ReportPresenter delivers the reasons list and the report result to the
 * screen.
 */
package com.pet.cnn.ui.report;

import com.pet.cnn.base.ReportItemModel;
import com.pet.cnn.base.baseview.IBaseView;

public interface ReportView extends IBaseView {
    void reportList(ReportModel reportModel);

    void report(ReportItemModel reportModel);
}
