/*
 * Fetches one year's dated entries for the calendar sheet and passes them to its view. getDateList
 * requests entries from the first day of the given year. A non-empty date list is passed to
 * onYearListResponse, an empty or missing one is passed as null, and errors report 3 when the
 * network check passes and 2 otherwise.
 */
package com.pet.cnn.widget.calendarlistview;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class CalendarSheetDialogPresenter extends BasePresenter<CalendarSheetDialogView> {

    public CalendarSheetDialogPresenter(CalendarSheetDialogView calendarSheetDialogView) {
        attachView(calendarSheetDialogView);
    }


    /**
     * 获取记录界面日期列表
     *
     * @param year 年份
     */
    public void getDateList(String year) {
        // The year string gets "-01-01" appended to form the requested start date.
        addSubscribe(ApiManager.getApiService().getDateListWithArticle(year + "-01-01")
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DateYearListModel>(mView) {
                    @Override
                    public void onNext(DateYearListModel dateYearListModel) {
                        // Both branches then hide loading, so the view always receives exactly one
                        // response call per successful fetch.
                        if (dateYearListModel.result.dateList != null && !dateYearListModel.result.dateList.isEmpty()) {
                            CalendarSheetDialogPresenter.this.mView.onYearListResponse(dateYearListModel);
                        } else {
                            CalendarSheetDialogPresenter.this.mView.onYearListResponse(null);
                        }

                        CalendarSheetDialogPresenter.this.hideLoading();
                        PetLogs.debug("  dateYearListModel " + dateYearListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CalendarSheetDialogPresenter.this.hideLoading();
                        // Code 3 is used when the network check passes and code 2 when it fails.
                        if (SystemUtils.checkNetWork()) {
                            CalendarSheetDialogPresenter.this.netWorkError(3);
                        } else {
                            CalendarSheetDialogPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  dateYearListModel " + e.getMessage());
                    }
                }));
    }

}
