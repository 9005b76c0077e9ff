/*
 * Fetches the category list for HealthStatisticsView. Each call shows loading, clears the shared
 * mMap so no parameters go with the request, runs the API call through RxUtils.rxScheduler and
 * registers the subscription with addSubscribe. On success it hides loading and passes the model,
 * or null when result is null or empty. On failure it hides loading and reports error type 3 or 2
 * depending on SystemUtils.checkNetWork().
 */
package com.pet.cnn.ui.pet.statistics;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class HealthStatisticsPresenter extends BasePresenter<HealthStatisticsView> {

    public HealthStatisticsPresenter(HealthStatisticsView mView) {
        attachView(mView);
    }

    /**
     * 健康统计列表
     */
    void healthStatisticsList() {
        showLoading();
        // mMap is a shared field, so clearing it drops parameters left from any earlier call.
        mMap.clear();

        PetLogs.s("   healthStatisticsList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().healthStatisticsList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<HealthStatisticsModel>(mView) {
                    @Override
                    public void onNext(HealthStatisticsModel mModel) {
                        hideLoading();
                        if (mModel.result == null || mModel.result.size() <= 0) {
                            mView.healthStatisticsList(null);
                        } else {
                            mView.healthStatisticsList(mModel);
                        }
                        PetLogs.s("  healthStatisticsList " + mModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Type 3 marks a failed request while the network check passes, and type 2
                        // a failed network check. The view chooses its error text from this.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  healthStatisticsList " + e.getMessage());
                    }
                }));

    }

}
