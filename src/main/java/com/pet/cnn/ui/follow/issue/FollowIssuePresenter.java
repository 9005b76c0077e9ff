/*
 * Sends the paged requests for the current user's followed questions or for another user's, and
 * hands each response back to the view. Both methods fill the shared mMap with memberId, pageNo,
 * pageSize and firstPageVisitTime, then show loading and subscribe through RxUtils.rxScheduler.
 * onNext passes the model on only when it has records and passes null otherwise. onError reports
 * an error type chosen from the current network state.
 */
package com.pet.cnn.ui.follow.issue;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 我的关注问题
 */
public class FollowIssuePresenter extends BasePresenter<FollowIssueView> {

    /**
     * Set when page 1 is requested and sent again with each later page, so every page of one
     * listing carries the same value; both methods share this one field.
     */
    private long firstPageVisitTime = 0;

    public FollowIssuePresenter(FollowIssueView mView) {
        super.attachView(mView);
    }

    public void getFollowIssue(String userId, int pageNo, int pageSize) {
        showLoading();
        // Cleared first so that keys from an earlier request do not carry over into this one.
        mMap.clear();
        mMap.put("memberId", userId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // For example, page 1 requested at time T stores T, and pages 2 and 3 then send T as well
        // until the next page-1 request.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getFollowIssue   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getFollowIssue(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowIssueModel>(mView) {
                    @Override
                    public void onNext(FollowIssueModel model) {
                        // An empty or null records list becomes null, which the fragment treats as
                        // no data on page 1 and as the end of the list on later pages.
                        if (model.result.records != null && model.result.records.size() != 0) {
                            mView.getFollowIssue(model);
                        } else {
                            mView.getFollowIssue(null);
                        }
                        hideLoading();
                        PetLogs.s("  getFollowIssue " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  getFollowIssue " + t.getMessage());
                        // 3: other error, 2: no network connection
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    /**
     * Same flow as getFollowIssue, but against the other-user endpoint, and it shares mMap and
     * firstPageVisitTime with it.
     */
    public void getOtherFollowIssue(String userId, int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("memberId", userId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getOtherFollowIssue   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getOtherFollowIssue(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowIssueModel>(mView) {
                    @Override
                    public void onNext(FollowIssueModel model) {
                        if (model.result.records != null && model.result.records.size() != 0) {
                            mView.getOtherFollowIssue(model);
                        } else {
                            mView.getOtherFollowIssue(null);
                        }
                        hideLoading();
                        PetLogs.s("  getOtherFollowIssue " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Here the error type is chosen before hideLoading, whereas getFollowIssue
                        // hides loading first.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  getOtherFollowIssue " + t.getMessage());
                    }
                }));
    }
}
