/*
 * Sends the four requests of the question details screen (details, answer pages, related topics,
 * follow toggle) and hands each parsed response to the view on success. Each request shows the
 * loading indicator, rebuilds the shared mMap from scratch, and subscribes with the RxUtils
 * scheduler. Every failure is reported as 3 when the device has a network and 2 when it has none,
 * and the loading indicator is hidden on both paths. For the answer list and the topics, an empty
 * result is turned into a null model so the view can tell an empty list apart from content.
 */
package com.pet.cnn.ui.knowledge.issue;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class IssueDetailPresenter extends BasePresenter<IssueDetailView> {


    /**
     * Taken when page 1 is requested and sent unchanged with every later page, so all pages of one
     * browse carry the time of their first page.
     */
    private long firstPageVisitTime = 0;

    public IssueDetailPresenter(IssueDetailView view) {
        // Attaches the view straight away, so the presenter can be used as soon as it is created.
        attachView(view);
    }


    /**
     * 问题详情
     */
    public void issueDetail(String questionId) {
        showLoading();
        // mMap is shared by all requests of this presenter, so it is cleared each time to drop
        // keys such as pageNo left over from an earlier call.
        mMap.clear();
        mMap.put("questionId", questionId);
        PetLogs.s("   issueDetail   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().issueDetail(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<IssueDetailModel>(mView) {
                    @Override
                    public void onNext(IssueDetailModel model) {
                        // The model is passed on whatever its code; the view decides between
                        // success and message.
                        mView.issueDetail(model);
                        hideLoading();
                        PetLogs.s("  issueDetail " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (SystemUtils.checkNetWork()) {
                            // A failure while the network is up counts as a data or server error
                            // (3); with no network it is 2.
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  issueDetail " + t.getMessage());
                    }
                }));
    }

    /**
     * 问题回答列表
     */
    public void allAnswer(String questionId, int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("questionId", questionId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Only the first page renews the timestamp. Example: pages 2 and 3 reuse the value set
        // when page 1 was asked for.
        if (pageNo == 1) {
            //! 第一页
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   allAnswer   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().allAnswer(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AllIssueModel>(mView) {
                    @Override
                    public void onNext(AllIssueModel model) {
                        // A missing or empty records list becomes null, which the view reads as no
                        // data on page 1 and as the end of the list on later pages.
                        if (model.result.records != null && !model.result.records.isEmpty()) {
                            mView.allAnswer(model);
                        } else {
                            mView.allAnswer(null);
                        }
                        hideLoading();
                        PetLogs.s("  allAnswer " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  allAnswer " + t.getMessage());
                    }
                }));
    }

    /**
     * 问题相关话题
     */
    public void issueTopic(String questionId) {
        showLoading();
        mMap.clear();
        mMap.put("questionId", questionId);
        PetLogs.s("   issueTopic   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().issueTopic(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<IssueTopicModel>(mView) {
                    @Override
                    public void onNext(IssueTopicModel model) {
                        // An empty topic list becomes null, so the view hides the tag row.
                        if (model.result != null && !model.result.isEmpty()) {
                            mView.issueTopic(model);
                        } else {
                            mView.issueTopic(null);
                        }
                        hideLoading();
                        PetLogs.s("  issueTopic " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  issueTopic " + t.getMessage());
                    }
                }));
    }

    /**
     * 关注问题
     */
    public void followIssue(String questionId) {
        showLoading();
        mMap.clear();
        mMap.put("questionId", questionId);
        PetLogs.s("   followIssue   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().followIssue(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowIssueDetailModel>(mView) {
                    @Override
                    public void onNext(FollowIssueDetailModel model) {
                        // Unlike the other success paths, the loader is hidden before the view is
                        // updated here.
                        hideLoading();
                        mView.followIssue(model);
                        PetLogs.s("  followIssue " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  followIssue " + t.getMessage());
                    }
                }));
    }
}
