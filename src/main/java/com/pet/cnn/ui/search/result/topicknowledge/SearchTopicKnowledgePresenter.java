/*
 * Builds the paged topic-knowledge search request, sends it through the API service with
 * schedulers applied, and routes the outcome back to the view. Empty results are turned into a
 * null callback so the view can show its empty or end state. On error, it picks between two
 * failure codes based on whether the network is reachable.
 */
package com.pet.cnn.ui.search.result.topicknowledge;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.topic.knowledge.relatedtopics.RelatedTopicsModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchTopicKnowledgePresenter extends BasePresenter<SearchTopicKnowledgeView> {
    /**
     * Kept across calls so that later pages send the same timestamp as the first page that started
     * this search. It stays 0 if a later page is requested before any first page.
     */
    private long firstPageVisitTime = 0;

    public SearchTopicKnowledgePresenter(SearchTopicKnowledgeView searchTopicKnowledgeView) {
        attachView(searchTopicKnowledgeView);
    }

    public void searchTopicKnowledge(String keyWord, int pageNo, int pageSize, int type) {
        // The shared parameter map is cleared on every call, so values left from a previous
        // request cannot leak into this one.
        mMap.clear();
        mMap.put("keyWord", keyWord);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        // The visit time is only refreshed when the first page is requested, so later pages share it
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  searchTopicKnowledge  " + mMap);
        addSubscribe(ApiManager.getApiService().searchTopicKnowledge(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RelatedTopicsModel>(mView) {
                    @Override
                    public void onNext(RelatedTopicsModel petResultModel) {
                        // A missing result, missing records or an empty record list all collapse
                        // into a null callback.
                        if (petResultModel.result == null || petResultModel.result.records == null || petResultModel.result.records.isEmpty()) {
                            SearchTopicKnowledgePresenter.this.mView.searchTopicKnowledge(null);
                        } else {
                            SearchTopicKnowledgePresenter.this.mView.searchTopicKnowledge(petResultModel);
                        }
                        PetLogs.s("   searchTopicKnowledge  " + petResultModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SearchTopicKnowledgePresenter.this.hideLoading();
                        // Code 3 means the network is reachable but the call failed. Code 2 means
                        // there is no network. The fragment shows a different message for each.
                        if (SystemUtils.checkNetWork()) {
                            SearchTopicKnowledgePresenter.this.netWorkError(3);
                        } else {
                            SearchTopicKnowledgePresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   searchTopicKnowledge  " + e.getMessage());
                    }
                }));
    }
}
