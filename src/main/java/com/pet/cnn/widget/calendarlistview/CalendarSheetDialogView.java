/*
 * View contract the calendar presenter reports to, adding the year-list result callback.
 */
package com.pet.cnn.widget.calendarlistview;

import com.pet.cnn.base.baseview.IBaseView;

public interface CalendarSheetDialogView extends IBaseView {
    /**
     * 拉取年份列表结果
     */
    void onYearListResponse(DateYearListModel model);

}
