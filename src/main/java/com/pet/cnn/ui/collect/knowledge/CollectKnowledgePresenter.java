/*
 * Loads one page of collected knowledge items and hands the outcome to the attached view. The view
 * receives a model when records exist, and null for an empty page or for a failed call while the
 * network is up. Without a network it receives a network-error signal instead. Loading is shown
 * before the request and hidden in both callbacks.
 */
package com.pet.cnn.ui.collect.knowledge;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class CollectKnowledgePresenter extends BasePresenter<CollectKnowledgeView> {
    public CollectKnowledgePresenter(CollectKnowledgeView iBaseView) {
        attachView(iBaseView);
    }
    /**
     * Sent with every page but reset only on page 1, so pages 2, 3 and so on reuse the page-1
     * value; it is 0 if a later page is requested first.
     */
    private long firstPageVisitTime = 0;
    public void getCollectKnowledge(int pageNo,int pageSize){
        showLoading();
        // mMap is inherited and reused, so it is cleared first to drop keys left from an earlier
        // request.
        mMap.clear();
        mMap.put("pageNo",pageNo);
        mMap.put("pageSize",pageSize);
        if (pageNo == 1){
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime",firstPageVisitTime);
        PetLogs.s("   mMapmMap   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getCollectKnowledge(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectKnowledgeModel>(mView) {
                    @Override
                    public void onNext(CollectKnowledgeModel collectKnowledgeModel) {
                        if (collectKnowledgeModel.result.records == null || collectKnowledgeModel.result.records.size() == 0){
                            CollectKnowledgePresenter.this.mView.getCollectKnowledge(null);
                        }else {
                            CollectKnowledgePresenter.this.mView.getCollectKnowledge(collectKnowledgeModel);
                        }
                        CollectKnowledgePresenter.this.hideLoading();
                        PetLogs.s("  getCollectKnowledge "+ collectKnowledgeModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // With a network available the failure is treated like an empty page; only
                        // without one does the view get type 2 through netWorkError.
                        if (SystemUtils.checkNetWork()){
                            CollectKnowledgePresenter.this.mView.getCollectKnowledge(null);
                        }else {
                            CollectKnowledgePresenter.this.netWorkError(2);
                        }
                        CollectKnowledgePresenter.this.hideLoading();
                        PetLogs.s("  getCollectKnowledge "+ t.getMessage());
                    }
                }));
    }


}
