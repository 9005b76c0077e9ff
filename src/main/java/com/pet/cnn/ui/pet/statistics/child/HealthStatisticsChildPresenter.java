/*
 * Requests one page of health records for a pet and record type, with a loading indicator shown
 * during the request. On success it passes the model to the view, or null when the page has no
 * records. On failure it hides loading and reports error code 3 when the network is available or 2
 * when it is not.
 */
package com.pet.cnn.ui.pet.statistics.child;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class HealthStatisticsChildPresenter extends BasePresenter<HealthStatisticsChildView> {

    public HealthStatisticsChildPresenter(HealthStatisticsChildView mView) {
        attachView(mView);
    }

    /**
     * 健康记录接口
     */
    void statisticsChildList(String petId, String statisticsType, int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("recordType", statisticsType);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   statisticsChildList   " + mMap.toString());
        addSubscribe(ApiManager
                .getApiService()
                .healthStatisticsChildList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<HealthStatisticsChildModel>(mView) {
                    @Override
                    public void onNext(HealthStatisticsChildModel loginModel) {
                        hideLoading();
                        // Null is passed whenever result or records is missing or empty, so the
                        // view handles the empty state with a single null check.
                        if (loginModel.result != null && loginModel.result.records != null && loginModel.result.records.size() > 0) {
                            mView.statisticsChildList(loginModel);
                        } else {
                            mView.statisticsChildList(null);
                        }
                        PetLogs.s("  statisticsChildList " + loginModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first; then loading is hidden
                        // and the error code is chosen.
                        super.onError(e);
                        hideLoading();
                        // 3: server failure while network is available, 2: no network
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  statisticsChildList " + e.getMessage());
                    }
                }));
    }

}
