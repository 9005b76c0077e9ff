package com.pet.cnn.ui.circle.home.join;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class JoinCirclePresenter extends BasePresenter<JoinCircleView> {
    /**
     * Time of the latest page-1 request. Pages 2, 3 and so on send this same value until the next
     * page-1 request replaces it.
     */
    private long firstPageVisitTime = 0;

    public JoinCirclePresenter(JoinCircleView mView) {
        attachView(mView);
    }

    /**
     * The loading indicator is shown before the call and hidden in both onNext and onError.
     */
    public void circleJoin(int pageNo, int pageSize) {
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("circleJoin" + mMap);
        showLoading();
        addSubscribe(ApiManager.getApiService().circleJoin(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleModel>(mView) {
                    @Override
                    public void onNext(CircleModel circleModel) {
                        JoinCirclePresenter.this.hideLoading();
                        // Null checks run from the outside in, so a missing result or records list
                        // never reaches the view; the view receives null for all three cases.
                        if (circleModel.result == null || circleModel.result.records == null || circleModel.result.records.isEmpty()) {
                            JoinCirclePresenter.this.mView.circleJoinList(null);
                        } else {
                            JoinCirclePresenter.this.mView.circleJoinList(circleModel);
                        }
                        PetLogs.s("   circleJoin    " + circleModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        JoinCirclePresenter.this.hideLoading();
                        // Chooses error code 3 when SystemUtils reports a network connection and 2
                        // when it does not; the activity shows the data-error text for 3 and the
                        // network-error text for 2.
                        if (SystemUtils.checkNetWork()) {
                            JoinCirclePresenter.this.netWorkError(3);
                        } else {
                            JoinCirclePresenter.this.netWorkError(2);
                        }
                        JoinCirclePresenter.this.hideLoading();
                        PetLogs.s("   circleJoin    " + e.getMessage());
                    }
                }));
    }
}
