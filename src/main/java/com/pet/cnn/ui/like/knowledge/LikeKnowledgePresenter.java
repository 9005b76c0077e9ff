/*
 * Loads a member's liked knowledge entries page by page and passes each result to the attached
 * LikeKnowledgeView. Both request methods build the shared query map mMap from scratch. They stamp
 * firstPageVisitTime on page 1 and send the same value with every later page, then subscribe
 * through RxUtils.rxScheduler. The view gets the model only when it has records, and null when the
 * page is empty. On failure, loading is hidden and code 3 is reported when
 * SystemUtils.checkNetWork returns true, code 2 when it returns false. The two methods differ only
 * in the API endpoint they call.
 */
package com.pet.cnn.ui.like.knowledge;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class LikeKnowledgePresenter extends BasePresenter<LikeKnowledgeView> {
    /**
     * Start time of the current paging run. It is set when page 1 is requested and sent unchanged
     * with pages 2, 3 and so on, so every page of one run carries the same value; both request
     * methods share it.
     */
    private  long firstPageVisitTime=0;
    public LikeKnowledgePresenter(LikeKnowledgeView view) {
        attachView(view);
    }
    public void getLikeKnowledge(String memberId, int pageNo, int pageSize) {

        showLoading();
        // mMap is reused across requests, so it is cleared first to drop the keys left by the
        // previous call.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if(pageNo==1){
            firstPageVisitTime=System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getLikeKnowledge   " + mMap.toString());

        addSubscribe(ApiManager.getApiService()
                .getLikeKnowledge(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LikeKnowledgeModel>(mView) {
                    @Override
                    public void onNext(LikeKnowledgeModel model) {
                        // An empty or absent record list is passed on as null rather than as a
                        // model with no rows.
                        if (model.result.records!=null && model.result.records.size()>0) {
                            mView.getLikeKnowledge(model);
                        } else {
                            mView.getLikeKnowledge(null);
                        }
                        hideLoading();
                        PetLogs.s("  getLikeKnowledge " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Code 3 is sent when checkNetWork returns true and code 2 when it returns
                        // false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("  getLikeKnowledge " + e.getMessage());

                    }
                }));
    }
    /**
     * Same flow as getLikeKnowledge, against the endpoint for another member's likes. It shares
     * firstPageVisitTime with getLikeKnowledge, so a page-1 call from either method restarts the
     * timestamp for both.
     */
    public void getOtherLikeKnowledge(String memberId, int pageNo, int pageSize) {

        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if(pageNo==1){
            firstPageVisitTime=System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getOtherLikeKnowledge   " + mMap.toString());

        addSubscribe(ApiManager.getApiService()
                .getOtherLikeKnowledge(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LikeKnowledgeModel>(mView) {
                    @Override
                    public void onNext(LikeKnowledgeModel model) {
                        if (model.result.records!=null && model.result.records.size()>0) {
                            mView.getLikeKnowledge(model);
                        } else {
                            mView.getLikeKnowledge(null);
                        }
                        hideLoading();
                        PetLogs.s("  getOtherLikeKnowledge " + model);

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("  getOtherLikeKnowledge " + e.getMessage());

                    }
                }));
    }
}
