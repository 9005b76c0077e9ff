package com.pet.cnn.ui.main.message.comment;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class NewlyCommentPresenter extends BasePresenter<NewlyCommentView> {

    public NewlyCommentPresenter(NewlyCommentView view) {
        attachView(view);
    }

    /**
     * 获取最新评论
     */
    void getNewlyComment(int pageNum, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo", pageNum);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   getNewlyComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyComment(mMap)
                .compose(RxUtils.<NewlyCommentModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyCommentModel>(mView) {
                    @Override
                    public void onNext(NewlyCommentModel baseData) {
                        hideLoading();
                        if (baseData.result.records != null && baseData.result.records.size() > 0) {
                            mView.getNewlyComment(baseData);
                        } else {
                            mView.getNewlyComment(null);
                        }
                        PetLogs.s("  getNewlyComment " + baseData);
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
                        PetLogs.s("  getNewlyComment " + e.getMessage());
                    }
                }));
    }

    /**
     * 刷新最新评论消息
     */
    void newlyCommentRefresh(String id, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   newlyCommentRefresh   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyCommentRefresh(mMap)
                .compose(RxUtils.<NewlyCommentModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyCommentModel>(mView) {
                    @Override
                    public void onNext(NewlyCommentModel baseData) {
                        hideLoading();
                        if (baseData.result.records != null && baseData.result.records.size() > 0) {
                            mView.newlyCommentRefresh(baseData);
                        } else {
                            mView.newlyCommentRefresh(null);
                        }
                        PetLogs.s("  newlyCommentRefresh " + baseData);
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
                        PetLogs.s("  newlyCommentRefresh " + e.getMessage());
                    }
                }));
    }

    /**
     * 最新评论未读列表
     */
    void newlyCommentUnread(String id, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   newlyCommentUnread   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyCommentUnread(mMap)
                .compose(RxUtils.<NewlyCommentModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyCommentModel>(mView) {
                    @Override
                    public void onNext(NewlyCommentModel baseData) {
                        hideLoading();
                        if (baseData.result != null && baseData.result.records != null && baseData.result.records.size() > 0) {
                            mView.newlyCommentUnread(baseData);
                        } else {
                            mView.newlyCommentUnread(null);
                        }
                        PetLogs.s("  newlyCommentUnread " + baseData);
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
                        PetLogs.s("  newlyCommentUnread " + e.getMessage());
                    }
                }));
    }

    /**
     * 最新评论已读列表
     */
    void newlyCommentRead(String id, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   newlyCommentRead   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().newlyCommentRead(mMap)
                .compose(RxUtils.<NewlyCommentModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<NewlyCommentModel>(mView) {
                    @Override
                    public void onNext(NewlyCommentModel baseData) {
                        hideLoading();
                        if (baseData.result != null && baseData.result.records != null && baseData.result.records.size() > 0) {
                            mView.newlyCommentRead(baseData);
                        } else {
                            mView.newlyCommentRead(null);
                        }
                        PetLogs.s("  newlyCommentRead " + baseData);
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
                        PetLogs.s("  newlyCommentRead " + e.getMessage());
                    }
                }));
    }
}
