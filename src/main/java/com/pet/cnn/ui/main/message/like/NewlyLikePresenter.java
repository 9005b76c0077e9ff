/*
 * Loads like notifications from four endpoints and hands each response to a NewlyLikeView. Every
 * method follows the same steps: show loading, rebuild the request map mMap inherited from
 * BasePresenter, log it, subscribe through RxUtils.rxScheduler and register the subscription with
 * addSubscribe. A response whose records are absent or empty reaches the view as null. A failed
 * request reports a network error code instead of calling the view. The view is attached in the
 * constructor.
 */
package com.pet.cnn.ui.main.message.like;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class NewlyLikePresenter extends BasePresenter<NewlyLikeView> {

    public NewlyLikePresenter(NewlyLikeView view) {
        attachView(view);
    }

    /**
     * Requests one page by number; for example getNewlyLike(1, 20) sends pageNo=1 and pageSize=20
     * to newlyLike.
     */
    void getNewlyLike(int pageNo, int pageSize) {
        showLoading();
        // All four methods share mMap, so each call clears it first. Without the clear, a call
        // made after getNewlyLike would still carry pageNo alongside id.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   getNewlyLike   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyLike(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyLikeModel>(mView) {
                    @Override
                    public void onNext(NewlyLikeModel model) {
                        hideLoading();
                        // A null result, null records and zero records all become
                        // mView.getNewlyLike(null), so the view needs only one empty check.
                        if (model.result!=null && model.result.records != null && model.result.records.size() > 0) {
                            mView.getNewlyLike(model);
                        } else {
                            mView.getNewlyLike(null);
                        }
                        PetLogs.s("  getNewlyLike " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that CommonSubscriber's own error handling
                        // applies, and then loading is hidden.
                        super.onError(e);
                        hideLoading();
                        // Error code 3 is sent when SystemUtils.checkNetWork() returns true, and 2
                        // when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  getNewlyLike " + e.getMessage());
                    }
                }));
    }

    /**
     * Asks newlyLikeRefresh for records keyed by firstId. The id goes under the same "id" key the
     * read and unread calls use, and results arrive in mView.newlyLikeRefresh.
     */
    void newlyLikeRefresh(String firstId,int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", firstId);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   newlyLikeRefresh   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyLikeRefresh(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyLikeModel>(mView) {
                    @Override
                    public void onNext(NewlyLikeModel model) {
                        hideLoading();
                        if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                            mView.newlyLikeRefresh(model);
                        } else {
                            mView.newlyLikeRefresh(null);
                        }
                        PetLogs.s("  newlyLikeRefresh " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  newlyLikeRefresh " + e.getMessage());
                    }
                }));
    }

    /**
     * Same flow as newlyLikeRefresh, but against newlyLikeUnread and keyed by lastId; empty pages
     * reach mView.newlyLikeUnread as null.
     */
    void newlyLikeUnread(String lastId,int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", lastId);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   newlyLikeUnread   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyLikeUnread(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyLikeModel>(mView) {
                    @Override
                    public void onNext(NewlyLikeModel model) {
                        hideLoading();
                        if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                            mView.newlyLikeUnread(model);
                        } else {
                            mView.newlyLikeUnread(null);
                        }
                        PetLogs.s("  newlyLikeUnread " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  newlyLikeUnread " + e.getMessage());
                    }
                }));
    }

    /**
     * Same flow against newlyLikeRead; the view's newlyLikeRead callback receives either the model
     * or null.
     */
    void newlyLikeRead(String lastId,int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", lastId);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   newlyLikeRead   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyLikeRead(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyLikeModel>(mView) {
                    @Override
                    public void onNext(NewlyLikeModel model) {
                        hideLoading();
                        if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                            mView.newlyLikeRead(model);
                        } else {
                            mView.newlyLikeRead(null);
                        }
                        PetLogs.s("  newlyLikeRead " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  newlyLikeRead " + e.getMessage());
                    }
                }));
    }
}
