/*
 * Runs the knowledge search for the attached view. It fills mMap with the keyword, paging, type
 * and visit-time parameters, then subscribes through RxUtils.rxScheduler. The response is routed
 * to the view's two callbacks, and an error is routed to netWorkError. firstPageVisitTime is the
 * only state kept between calls, so every later page sends the timestamp taken when page 1 was
 * last requested.
 */
package com.pet.cnn.ui.search.result.knowledge;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SearchKnowledgePresenter extends BasePresenter<SearchKnowledgeView> {

    //当前第一页访问时间
    private long firstPageVisitTime = 0;

    public SearchKnowledgePresenter(SearchKnowledgeView view) {
        attachView(view);
    }

    /**
     * 百科搜索列表
     */
    void searchKnowledge(String keyWord, int pageNo, int pageSize, int type) {
        showLoading();
        // Clearing first drops any keys left on the map by an earlier request.
        mMap.clear();
        mMap.put("keyWord", keyWord);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        //如果是第一页，记录下时间戳
        if (pageNo == 1) {
            // If a page other than 1 is requested before any page 1, the initial 0 is sent.
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   searchKnowledge   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().searchKnowledge(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchKnowledgeModel>(mView) {
                    @Override
                    public void onNext(SearchKnowledgeModel knowledgeModel) {
                        hideLoading();
                        mView.searchKnowledgeTopic(knowledgeModel);
                        // The topic callback runs for every response. searchKnowledge receives
                        // null for both a null and an empty records list, so the view gets the
                        // same value in both cases.
                        if (knowledgeModel.result.answers.records == null || knowledgeModel.result.answers.records.isEmpty()) {
                            mView.searchKnowledge(null);
                        } else {
                            mView.searchKnowledge(knowledgeModel);
                        }
                        PetLogs.s("  searchKnowledge " + knowledgeModel.toString());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoading();
                        // Code 3 is used when SystemUtils.checkNetWork returns true, and code 2
                        // when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  searchKnowledge " + ex.getMessage());
                    }
                }));
    }


}
