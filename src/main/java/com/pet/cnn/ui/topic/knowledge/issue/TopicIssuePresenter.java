/*
 * Requests one page of a topic's questions and hands the result to the view. Each call rebuilds
 * the parameter map, stamps page 1 with a fresh visit time that later pages reuse, and runs the
 * request through RxUtils.rxScheduler. Results go to the view, and failures become error code 2 or
 * 3.
 */
package com.pet.cnn.ui.topic.knowledge.issue;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class TopicIssuePresenter extends BasePresenter<TopicIssueView> {

    private long firstPageVisitTime = 0; //第一次访问时间（用作分页） 毫秒级

    public TopicIssuePresenter(TopicIssueView view) {
        attachView(view);
    }

    public void topicIssue(String topicId, int pageNo, int pageSize) {
        // Cleared first so that no key from an earlier request carries over.
        mMap.clear();
        mMap.put("topicId", topicId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);

        // Example: page 1 at time T stores T, and pages 2 and 3 then send the same T, so every
        // page of one session shares it until the next page-1 request.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  topicIssue  " + mMap);
        addSubscribe(ApiManager.getApiService().topicKnowledgeIssue(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicIssueModel>(mView) {
                    @Override
                    public void onNext(TopicIssueModel topicIssueModel) {
                        if (topicIssueModel.result.records != null && topicIssueModel.result.records.size() > 0) {
                            TopicIssuePresenter.this.mView.topicIssue(topicIssueModel);
                        } else {
                            TopicIssuePresenter.this.mView.topicIssue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        TopicIssuePresenter.this.hideLoading();
                        // A working connection means the server failed, which is code 3; otherwise
                        // the code is 2, for no network.
                        if (SystemUtils.checkNetWork()) { //服务器开小差
                            TopicIssuePresenter.this.netWorkError(3);
                        } else { //无网络连接
                            TopicIssuePresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   topicIssue  " + t.getMessage());
                    }
                }));
    }
}
