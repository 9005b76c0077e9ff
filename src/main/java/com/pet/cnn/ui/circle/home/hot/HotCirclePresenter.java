/*
 * Sends the hot-circle list and follow requests for HotCircleView through ApiManager's service,
 * shows loading while each runs, and returns results or error types to the view. Both calls reuse
 * the inherited mMap, so it is cleared before each request's parameters go in. Errors are split by
 * SystemUtils.checkNetWork: type 3 when connected, and 2 (list) or 1 (follow) when not.
 */
package com.pet.cnn.ui.circle.home.hot;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowCircleInterface;
import com.pet.cnn.util.logs.PetLogs;

public class HotCirclePresenter extends BasePresenter<HotCircleView> {

    /**
     * Timestamp of the latest page-1 request, which later pages resend. For example, page 1 at
     * time T stores T, and pages 2 and 3 both send T until the next page-1 request.
     */
    private long firstPageVisitTime = 0;

    public HotCirclePresenter(HotCircleView baseView) {
        this.attachView(baseView);
    }

    public void circleHot(int pageNo, int pageSize) {
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("circleHot" + mMap);
        showLoading();
        addSubscribe(ApiManager.getApiService().circleHot(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleModel>(mView) {
                    @Override
                    public void onNext(CircleModel model) {
                        HotCirclePresenter.this.hideLoading();
                        // An absent result, null records and an empty page are all reported as
                        // null, which the view treats as no data.
                        if (model.result != null && model.result.records != null
                                && !model.result.records.isEmpty()) {
                            HotCirclePresenter.this.mView.circleHotList(model);
                        } else {
                            HotCirclePresenter.this.mView.circleHotList(null);
                        }
                        PetLogs.s("   circleHot    " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HotCirclePresenter.this.hideLoading();
                        boolean isConnected = SystemUtils.checkNetWork();
                        if (isConnected) {
                            HotCirclePresenter.this.netWorkError(3);
                        } else {
                            HotCirclePresenter.this.netWorkError(2);
                        }
                        HotCirclePresenter.this.hideLoading();
                        PetLogs.s("   circleHot    " + e.getMessage());
                    }
                }));
    }

    public void followCircle(String id, FollowCircleInterface followCircleInterface) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   followCircle   " + id);
        showLoading();
        addSubscribe(ApiManager.getApiService().followCircle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowCircleModel>(mView) {
                    @Override
                    public void onNext(FollowCircleModel model) {
                        HotCirclePresenter.this.hideLoading();
                        // Replies with any other code hide loading but never reach the callback,
                        // so the caller's row stays unchanged.
                        if (model.code == 200) {
                            followCircleInterface.follow(model);
                        }
                        PetLogs.s("  followFollow  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HotCirclePresenter.this.hideLoading();
                        boolean isConnected = SystemUtils.checkNetWork();
                        if (isConnected) {
                            HotCirclePresenter.this.netWorkError(3);
                        } else {
                            HotCirclePresenter.this.netWorkError(1);
                        }
                        PetLogs.s("  followFollow  " + e.getMessage());
                    }
                }));
    }

}
