/*
 * Fetches one page of the blacklist from ApiManager's service and reports back to the attached
 * BlackListView. The view is attached in the constructor. Each request shows the loading
 * indicator, and both outcomes hide it again. A response without records reaches the view as null,
 * and a failure becomes netWorkError(2) or netWorkError(3) depending on the network check.
 */
package com.pet.cnn.ui.setting.blacklist;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class BlackListPresenter extends BasePresenter<BlackListView> {

    public BlackListPresenter(BlackListView view) {
        attachView(view);
    }


    /**
     * 获取黑名单
     *
     * @param pageNo
     * @param pageSize
     */
    void getBlackList(int pageNo, int pageSize) {
        showLoading();
        // In this method mMap is read only by the log line below; the request passes pageNo and
        // pageSize directly.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("   mMap   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getBlackList(pageNo, pageSize)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BlackListModel>(mView) {
                    @Override
                    public void onNext(BlackListModel blackListModel) {
                        BlackListPresenter.this.hideLoading();
                        // A null result, null records or an empty list all become
                        // getBlackList(null). For example, an empty page 2 response ends paging in
                        // the activity.
                        if (blackListModel.result != null && blackListModel.result.records != null && blackListModel.result.records.size() > 0) {
                            BlackListPresenter.this.mView.getBlackList(blackListModel);
                        } else {
                            BlackListPresenter.this.mView.getBlackList(null);
                        }
                        PetLogs.s("  getBlackList " + blackListModel);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        BlackListPresenter.this.hideLoading();
                        // If a network is present the failure counts as local (3); otherwise it
                        // counts as a global network error (2), which is the signal the activity
                        // uses to roll back pageNo.
                        if (SystemUtils.checkNetWork()) {
                            //局部异常
                            BlackListPresenter.this.netWorkError(3);
                        } else {
                            //全局网络异常
                            BlackListPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  getBlackList " + t.getMessage());
                    }
                })
        );
    }
}
