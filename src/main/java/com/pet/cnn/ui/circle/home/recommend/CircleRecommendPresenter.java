/*
 * Fetches one page of recommendations and reports the outcome to the view. Each call rebuilds the
 * shared mMap with pageNo, pageSize and firstPageVisitTime. That time is taken on each page-1
 * request and reused for later pages, so every page of one browse carries the same value. On
 * success, a missing or empty result is turned into null before view.circleRecommends. On error,
 * netWorkError receives 2 or 3, depending on network availability.
 */
package com.pet.cnn.ui.circle.home.recommend;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class CircleRecommendPresenter extends BasePresenter<CircleRecommendView> {

    /**
     * Stays 0 until the first page-1 request sets it.
     */
    private long firstPageVisitTime = 0;

    public CircleRecommendPresenter(CircleRecommendView mView) {
        attachView(mView);
    }

    public void circleRecommends(int pageNo, int pageSize) {
        showLoading();
        showLoading();
        // mMap comes from BasePresenter and is reused across calls; clearing it drops the previous
        // request's keys.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            // For example, if page 1 is requested at time T, pages 2 and 3 also send T. A refresh
            // then takes a new time.
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   circleRecommends   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().circleRecommends(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleRecommendModel>(mView) {
                    @Override
                    public void onNext(CircleRecommendModel model) {
                        // A null result, null records and an empty list all reach the view as
                        // null. The fragment shows null as no data on page 1 and as the end of
                        // data on later pages.
                        if (model.result != null) {
                            if (model.result.records == null) {
                                CircleRecommendPresenter.this.mView.circleRecommends(null);
                            } else {
                                if (model.result.records.isEmpty()) {
                                    CircleRecommendPresenter.this.mView.circleRecommends(null);
                                } else {
                                    CircleRecommendPresenter.this.mView.circleRecommends(model);
                                }
                            }
                        } else {
                            CircleRecommendPresenter.this.mView.circleRecommends(null);
                        }
                        CircleRecommendPresenter.this.hideLoading();
                        PetLogs.s("  circleRecommends " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // 3: request failed with network available, 2: no network
                        if (SystemUtils.checkNetWork()) {
                            CircleRecommendPresenter.this.netWorkError(3);
                        } else {
                            CircleRecommendPresenter.this.netWorkError(2);
                        }
                        CircleRecommendPresenter.this.hideLoading();
                        PetLogs.s("  circleRecommends " + t.getMessage());
                    }
                })
        );
    }

}
