/*
 * Runs the paged goods search for SelectLabelResultView. It builds the query map, calls the API
 * service through RxUtils.rxScheduler and hands the result back to the view. A response with no
 * result or no records is passed on as null, so the view needs only a null check. Failures hide
 * the loading indicator and report code 3 if the device has a network, or 2 if not.
 */
package com.pet.cnn.ui.label.result;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SelectLabelResultPresenter extends BasePresenter<SelectLabelResultView> {
    public SelectLabelResultPresenter(SelectLabelResultView mainView) {
        attachView(mainView);
    }

    public void searchLabelInfo(int pageNo, int pageSize, String keywords) {
        showLoading();
        // The inherited map is reused across calls, so it is cleared first to drop the keys of any
        // earlier query.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("keyWord", keywords);
        PetLogs.s("  searchLabelInfo " + mMap.toString());
        addSubscribe(ApiManager.getApiService().searchLabelInfo(mMap).
                compose(RxUtils.rxScheduler()).
                subscribeWith(new CommonSubscriber<SelectLabelResultModel>(mView) {
                    @Override
                    public void onNext(SelectLabelResultModel resultModel) {
                        // Missing result, missing records and an empty list are all folded into
                        // null for the view.
                        if (resultModel.result == null || resultModel.result.records == null || resultModel.result.records.isEmpty()) {
                            SelectLabelResultPresenter.this.mView.searchLabelInfo(null);
                        } else {
                            SelectLabelResultPresenter.this.mView.searchLabelInfo(resultModel);
                        }
                        SelectLabelResultPresenter.this.hideLoading();
                        PetLogs.s("  searchLabelInfo " + resultModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SelectLabelResultPresenter.this.hideLoading();
                        // Code 3 means a network exists but the request failed; code 2 means there
                        // is no network.
                        if (SystemUtils.checkNetWork()) {
                            SelectLabelResultPresenter.this.netWorkError(3);
                        } else {
                            SelectLabelResultPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  searchLabelInfo " + e.getMessage());
                    }


                }));
    }
}
