/*
 * Both calls reuse the inherited mMap, clearing it first, and deliver their results to the
 * attached view through the scheduling that RxUtils.rxScheduler applies; a reply without records
 * reaches the view as null. circleFollows records a visit time at page 1 and sends it with every
 * later page, so page 1 must be requested before paging on.
 */
package com.pet.cnn.ui.circle.home.follow;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Loads the posts of the followed circles and the recommended circles of the header.
 */
public class CircleFollowPresenter extends BasePresenter<CircleFollowView> {
    /**
     * 0 until the first page-1 request, so a page 2 asked for before any page 1 sends 0.
     */
    private long firstPageVisitTime = 0L;

    public CircleFollowPresenter(CircleFollowView view) {
        attachView(view);
    }

    public void circleFollows(int pageNo, int pageSize) {
        showLoading();
        // Cleared so that keys left by getRecommendFollows are not sent along.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        // The same value goes with page 1 and every later page until the next page-1 request
        // resets it.
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   circleFollows   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().circleFollows(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleFollowModel>(mView) {
                    @Override
                    public void onNext(CircleFollowModel model) {
                        // Missing and empty records both reach the view as null.
                        if (model.result != null && model.result.records != null && !model.result.records.isEmpty()) {
                            mView.circleFollows(model);
                        } else {
                            mView.circleFollows(null);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Sends 3 when SystemUtils.checkNetWork() is true and 2 when it is false;
                        // the loading indicator is hidden first.
                        netWorkError(SystemUtils.checkNetWork() ? 3 : 2);
                    }
                }));
    }

    /**
     * Always page 1 with 10 circles. There is no loading indicator and no onError override, so
     * failures get only CommonSubscriber's own handling.
     */
    public void getRecommendFollows() {
        mMap.clear();
        mMap.put("pageNo", 1);
        mMap.put("pageSize", 10);
        addSubscribe(ApiManager.getApiService().circleRecommendFollow(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleRecommendFollowModel>(mView) {
                    @Override
                    public void onNext(CircleRecommendFollowModel model) {
                        if (model.result != null && model.result.records != null && !model.result.records.isEmpty()) {
                            mView.recommendFollow(model);
                        } else {
                            mView.recommendFollow(null);
                        }
                    }
                }));
    }
}
