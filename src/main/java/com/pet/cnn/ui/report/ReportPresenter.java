/*
 * Sends the two report requests and passes their responses to the attached ReportView. Each call
 * shows loading, refills the shared mMap with only its own parameters, and subscribes through
 * RxUtils.rxScheduler; loading is hidden in both the success and the error callback. reportList
 * asks for the report types, and report posts the chosen reason together with the content and the
 * description.
 */
package com.pet.cnn.ui.report;

import com.pet.cnn.base.ReportItemModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView reportView) {
        attachView(reportView);
    }

    public void reportList() {
        showLoading();
        // Clearing first keeps keys left by an earlier report call out of this request.
        mMap.clear();
        mMap.put("code", "report_type");
        addSubscribe(ApiManager.getApiService().reportList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ReportModel>(mView) {
                    @Override
                    public void onNext(ReportModel reportModel) {
                        // Errors never reach the view's reportList, so after a failure the list
                        // keeps whatever it showed before.
                        ReportPresenter.this.mView.reportList(reportModel);
                        ReportPresenter.this.hideLoading();
                        PetLogs.s("  reportList " + reportModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ReportPresenter.this.hideLoading();
                        // The network error callback runs only when the device has no connection;
                        // other failures get nothing beyond the log here.
                        if (!SystemUtils.checkNetWork()) {
                            ReportPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("  reportList " + t.getMessage());
                    }
                }));
    }

    /**
     * @param contentId    举报内容ID
     * @param contentType  举报内容类型
     * @param description  举报描述信息
     * @param itemValue    举报原因
     */
    public void report(String contentId, int contentType, String description, String itemValue) {
        // Builds the request from contentId, contentType, description and itemValue. The view's
        // report callback, which decides whether the screen closes, runs only on success.
        showLoading();
        mMap.clear();
        mMap.put("contentId", contentId);
        mMap.put("contentType", contentType);
        mMap.put("description", description);
        mMap.put("itemValue", itemValue);
        PetLogs.s("  report " + mMap);
        addSubscribe(ApiManager.getApiService().report(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ReportItemModel>(mView) {
                    @Override
                    public void onNext(ReportItemModel reportModel) {
                        ReportPresenter.this.mView.report(reportModel);
                        ReportPresenter.this.hideLoading();
                        PetLogs.s("  report " + reportModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ReportPresenter.this.hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            ReportPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("  report " + t.getMessage());
                    }
                }));
    }
}
