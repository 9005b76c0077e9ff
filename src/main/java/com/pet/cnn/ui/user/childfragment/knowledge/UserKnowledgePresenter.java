/*
 * Loads one page of a member's knowledge articles from the API and hands the result to the
 * attached view. Each call rebuilds the shared request map, stamps a visit time that is fixed when
 * page 1 is requested, and subscribes on the Rx scheduler. The subscriber reports data or an error
 * code to the view and hides loading in both cases.
 */
package com.pet.cnn.ui.user.childfragment.knowledge;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class UserKnowledgePresenter extends BasePresenter<UserKnowledgeView> {

    /**
     * Set when page 1 is requested and reused for later pages; it stays 0 if a later page is
     * requested before any page 1.
     */
    private long firstPageVisitTime = 0;

    public UserKnowledgePresenter(UserKnowledgeView mView) {
        this.attachView(mView);
    }


    public void getUserKnowledgeArticle(String memberId, String type, int pageNo, int pageSize, boolean isTimeStamp) {
        showLoading();
        // mMap is shared across calls, so clearing it drops keys left over from an earlier
        // request.
        mMap.clear();
        mMap.put("type", type);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("memberId", memberId);
        mMap.put("isTimeStamp", isTimeStamp);

        // The first page fixes the visit time used for all following pages
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);

        PetLogs.s("getUserKnowledgeArticle  " + mMap.toString());

        addSubscribe(ApiManager.getApiService()
                .getUserHomePageKnowledgeArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UserKnowledgeModel>(mView) {
                    @Override
                    public void onNext(UserKnowledgeModel mData) {
                        // A null or empty record list is passed on as null, so the view gets a
                        // single signal for "nothing loaded".
                        if (mData.result.records == null || mData.result.records.isEmpty()) {
                            UserKnowledgePresenter.this.mView.getUserKnowledgeArticle(null);
                        } else {
                            UserKnowledgePresenter.this.mView.getUserKnowledgeArticle(mData);
                        }
                        UserKnowledgePresenter.this.hideLoading();
                        PetLogs.s("   getUserKnowledgeArticle   " + mData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("   getUserKnowledgeArticle   " + e.getMessage());
                        // The error code depends on connectivity: 3 when
                        // SystemUtils.checkNetWork() is true, 2 when it is false.
                        if (SystemUtils.checkNetWork()) {
                            UserKnowledgePresenter.this.netWorkError(3);
                        } else {
                            UserKnowledgePresenter.this.netWorkError(2);
                        }
                        UserKnowledgePresenter.this.hideLoading();
                    }
                }));
    }
}
