/*
 * Requests one page of questions and passes the reply to the view, wrapped in showLoading and
 * hideLoading. A reply with no records is handed on as null, and failures become netWorkError with
 * a flag chosen by a connectivity check.
 */
package com.pet.cnn.ui.issue.all;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 问答广场presenter
 */
public class AllIssuePresenter extends BasePresenter<AllIssueView> {

    /**
     * Stamped on each page-1 request and resent unchanged with every later page until the next
     * page-1 request.
     */
    private long firstPageVisitTime = 0L;

    public AllIssuePresenter(AllIssueView view) {
        attachView(view);
    }

    public void allIssue(int pageNo, int pageSize) {
        showLoading();
        // mMap is reused for each request, so it is cleared first to drop the previous parameters.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);

        /**首次访问时间戳*/
        if (pageNo == 1) {
            firstPageVisitTime= System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime",firstPageVisitTime);
        PetLogs.s("   allIssue   "+mMap.toString());


        addSubscribe(ApiManager.getApiService()
                .allIssue(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AllIssueModel>(mView) {
                    @Override
                    public void onNext(AllIssueModel model) {
                        // Both a null and an empty records list reach the view as null, which the
                        // activity reads as an empty page.
                        if (model.result.records != null && model.result.records.size() > 0) {
                            mView.allIssue(model);
                        } else {
                            mView.allIssue(null);
                        }
                        hideLoading();
                        PetLogs.s("  allIssue "+model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Sends 3 when SystemUtils.checkNetWork() reports a connection and 2 when
                        // it does not; only flag 2 makes the activity show the offline
                        // placeholder.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  allIssue " + e.getMessage());
                    }
                }));
    }
}
