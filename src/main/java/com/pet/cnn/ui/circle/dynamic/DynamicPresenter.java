/*
 * Sends the two paged list requests, dynamicNew and dynamicHot, for one circle id and reports
 * their results to the attached DynamicView. Both methods share the base presenter's mMap,
 * clearing and refilling it for each call, and register their subscriptions through addSubscribe.
 * A response with no records reaches the view as dynamicList(null), and a failure becomes
 * netWorkError 3 when a network is present or 2 when it is not.
 */
package com.pet.cnn.ui.circle.dynamic;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 圈子动态界面
 */
public class DynamicPresenter extends BasePresenter<DynamicView> {


    /**
     * The view is attached at construction, so mView is set before any request method runs.
     */
    public DynamicPresenter(DynamicView view) {
        attachView(view);
    }

    public void dynamicNew(String id, int pageNo, int pageSize) {
        showLoading();
        // mMap is shared by both methods; clearing it first keeps keys from the last request out
        // of this one.
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  dynamicNew " + mMap);
        addSubscribe(ApiManager.getApiService().dynamicNew(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel dynamicListModel) {
                        // A null result, null records and an empty list all become null, so the
                        // view only receives a model with at least one record.
                        if (dynamicListModel.result != null && dynamicListModel.result.records != null && !dynamicListModel.result.records.isEmpty()) {
                            DynamicPresenter.this.mView.dynamicList(dynamicListModel);
                        } else {
                            DynamicPresenter.this.mView.dynamicList(null);
                        }
                        // The loading indicator is hidden after the view callback on success, and
                        // right after super.onError on failure.
                        DynamicPresenter.this.hideLoading();
                        PetLogs.s("  dynamicNew " + dynamicListModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DynamicPresenter.this.hideLoading();
                        // With a network present the failure counts as a server error (3); without
                        // one it counts as no network (2).
                        if (SystemUtils.checkNetWork()) {
                            //服务器错误
                            DynamicPresenter.this.netWorkError(3);
                        } else {
                            //无网络
                            DynamicPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  dynamicNew " + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * Same flow as dynamicNew, differing only in the API call and the log tag.
     */
    public void dynamicHot(String id, int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  dynamicHot " + mMap);
        addSubscribe(ApiManager.getApiService().dynamicHot(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel dynamicListModel) {
                        if (dynamicListModel.result != null && dynamicListModel.result.records != null && !dynamicListModel.result.records.isEmpty()) {
                            DynamicPresenter.this.mView.dynamicList(dynamicListModel);
                        } else {
                            DynamicPresenter.this.mView.dynamicList(null);
                        }
                        DynamicPresenter.this.hideLoading();
                        PetLogs.s("  dynamicHot " + dynamicListModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DynamicPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            //服务器错误
                            DynamicPresenter.this.netWorkError(3);
                        } else {
                            //无网络
                            DynamicPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  dynamicHot " + throwable.getMessage());
                    }
                })
        );
    }
}
