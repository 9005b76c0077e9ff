/*
 * Requests one page of topics related to a topic and routes the result to the view. Each call
 * clears the shared mMap, fills in topicId, pageNo, pageSize and firstPageVisitTime, and
 * subscribes to ApiManager's topicKnowledgeTopic on the RxUtils schedulers, registering the
 * subscription through addSubscribe. On success, a missing or empty record list reaches the view
 * as null. On failure, it hides loading and reports flag 3 when SystemUtils.checkNetWork() is
 * true, and flag 2 otherwise.
 */
package com.pet.cnn.ui.topic.knowledge.relatedtopics;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 关联话题
 */
public class RelatedTopicsPresenter extends BasePresenter<RelatedTopicsView> {

    /**
     * Set on each page-1 request and sent unchanged with later pages, so one listing shares one
     * value. For example, page 1 at time T, then pages 2 and 3, all send T.
     */
    private long firstPageVisitTime = 0;

    public RelatedTopicsPresenter(RelatedTopicsView mView) {
        attachView(mView);
    }

    public void relatedTopics(String topicId, int pageNo, int pageSize) {
        // The map is reused across calls, so it is cleared first to keep no keys from an earlier
        // request.
        mMap.clear();
        mMap.put("topicId", topicId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1)
            firstPageVisitTime = System.currentTimeMillis();
        mMap.put("firstPageVisitTime", firstPageVisitTime);

        PetLogs.s("  relatedTopics  " + mMap);

        addSubscribe(ApiManager.getApiService().topicKnowledgeTopic(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RelatedTopicsModel>(mView) {
                    @Override
                    public void onNext(RelatedTopicsModel relatedTopicsModel) {
                        // Both a null list and a size-0 list lead to relatedTopics(null), which
                        // the fragment treats as no data on page 1 and as the end of the list
                        // later.
                        if (relatedTopicsModel.result.records != null && relatedTopicsModel.result.records.size() > 0)
                            RelatedTopicsPresenter.this.mView.relatedTopics(relatedTopicsModel);
                        else
                            RelatedTopicsPresenter.this.mView.relatedTopics(null);
                        PetLogs.s("   relatedTopics  " + relatedTopicsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RelatedTopicsPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork())
                            RelatedTopicsPresenter.this.netWorkError(3);
                        else
                            RelatedTopicsPresenter.this.netWorkError(2);
                        PetLogs.s("   relatedTopics  " + e.getMessage());
                    }
                }));
    }

}
