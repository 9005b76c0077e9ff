/*
 * Fetches pages of joined and recommended circles through ApiManager and forwards each result to
 * the view. Both methods share the mMap request parameters, clearing and refilling them on each
 * call. The request runs on the schedulers from RxUtils.rxScheduler and is registered with
 * addSubscribe. A response without records is handed on as null, which the activity reads as an
 * exhausted list.
 */
package com.pet.cnn.ui.publish.circle;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class PublishCircleNotePresenter extends BasePresenter<PublishCircleNoteView> {
    public PublishCircleNotePresenter(PublishCircleNoteView mView) {
        attachView(mView);
    }

    //我加入的
    public void publishCircleJoin(int pageNo, int pageSize) {
        showLoading();
        // mMap is reused by both requests, so it is cleared first to drop keys from the previous
        // call.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  publishCircleJoin " + mMap);
        addSubscribe(ApiManager.getApiService().publishCircleJoin(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PublishCircleNoteModel>(mView) {
                    @Override
                    public void onNext(PublishCircleNoteModel model) {
                        // A null result, null records and an empty page all become null for the
                        // view.
                        if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                            mView.publishCircleJoin(model);
                        } else {
                            mView.publishCircleJoin(null);
                        }
                        hideLoading();
                        PetLogs.s("  publishCircleJoin " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // netWorkError(1) is called only when SystemUtils.checkNetWork returns
                        // false; with a network present, only the log line follows.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  publishCircleJoin " + e.getMessage());
                    }
                })
        );
    }

    //推荐
    public void publishCircleHot(int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  publishCircleHot " + mMap);
        addSubscribe(ApiManager.getApiService().publishCircleHot(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PublishCircleNoteModel>(mView) {
                    @Override
                    public void onNext(PublishCircleNoteModel model) {
                        // Same null rule as publishCircleJoin, so the activity's null branches
                        // mean no recommended records.
                        if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                            mView.publishCircleHot(model);
                        } else {
                            mView.publishCircleHot(null);
                        }
                        hideLoading();
                        PetLogs.s("  publishCircleHot " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  publishCircleHot " + e.getMessage());
                    }
                })
        );
    }
}
