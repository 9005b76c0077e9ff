/*
 * Sends one page request for a circle's discussions and routes the outcome to DiscussView: a model
 * with records, null for an empty or missing result, or an error code chosen by network state.
 * Loading is shown before the request and hidden on both success and error.
 */
package com.pet.cnn.ui.circle.discuss;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class DiscussPresenter extends BasePresenter<DiscussView> {
    public DiscussPresenter(DiscussView view) {
        attachView(view);
    }

    public void discussList(String id, int pageNo, int pageSize) {
        showLoading();
        // mMap is shared across calls, so it is cleared first to keep an earlier request's
        // parameters out of this one.
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  discussList " + mMap);
        addSubscribe(ApiManager.getApiService().discussList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DiscussListModel>(mView) {
                    @Override
                    public void onNext(DiscussListModel discussListModel) {
                        // Only a non-empty records list reaches the view as a model.
                        if (discussListModel.result!=null){
                            if (discussListModel.result.records!=null && !discussListModel.result.records.isEmpty()){
                                mView.discussList(discussListModel);
                            }else {
                                mView.discussList(null);
                            }
                        }else {
                            mView.discussList(null);
                        }
                        DiscussPresenter.this.hideLoading();
                        PetLogs.s("  discussList " + discussListModel.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DiscussPresenter.this.hideLoading();
                        // Sends 3 when SystemUtils.checkNetWork() returns true and 2 otherwise;
                        // the fragment shows different error text for each.
                        if (SystemUtils.checkNetWork()) {
                            DiscussPresenter.this.netWorkError(3);
                        } else {
                            DiscussPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  discussList " + t.getMessage());
                    }
                }));
    }

}
