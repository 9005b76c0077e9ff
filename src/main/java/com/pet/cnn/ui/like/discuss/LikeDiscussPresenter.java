/*
 * Loads one page of a member's discussion posts from the API and hands the result to the view,
 * turning an empty page into null. Each call rebuilds the shared mMap parameters, shows loading
 * and subscribes using the schedulers from RxUtils; both success and error hide loading again.
 */
package com.pet.cnn.ui.like.discuss;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class LikeDiscussPresenter extends BasePresenter<LikeDiscussView> {
    /**
     * Time of the latest page-1 request, sent with every later page; it stays 0 if a higher page
     * is requested before any page 1.
     */
    private long firstPageVisitTime = 0;

    public LikeDiscussPresenter(LikeDiscussView mView) {
        attachView(mView);
    }
     public void getLikeDiscuss(String memberId,int pageNo,int pageSize){
         showLoading();
         mMap.clear();
         mMap.put("memberId", memberId);
         mMap.put("pageNo", pageNo);
         mMap.put("pageSize", pageSize);
         // For example, page 1 requested at time T stores T, and pages 2 and 3 then send T as
         // well.
         if (pageNo == 1) {
             firstPageVisitTime = System.currentTimeMillis();
         }
         mMap.put("firstPageVisitTime", firstPageVisitTime);
         PetLogs.s("   getLikeDiscuss   " + mMap.toString());

         addSubscribe(ApiManager.getApiService().getLikeDiscuss(mMap)
                 //线程调度
                 .compose(RxUtils.rxScheduler())
                 .subscribeWith(new CommonSubscriber<LikeDiscussModel>(mView) {
                     @Override
                     public void onNext(LikeDiscussModel model) {
                         // A missing result, missing records or zero records all reach the view as
                         // null.
                         if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                             mView.getLikeDiscuss(model);
                         }else {
                             mView.getLikeDiscuss(null);
                         }
                         LikeDiscussPresenter.this.hideLoading();
                         PetLogs.s("  getLikeDiscuss " + model);
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         LikeDiscussPresenter.this.hideLoading();
                         // Error type 3 when checkNetWork() returns true, 2 when it returns false;
                         // the fragment shows different panel text for each.
                         if (SystemUtils.checkNetWork()) {
                             LikeDiscussPresenter.this.netWorkError(3);
                         } else {
                             LikeDiscussPresenter.this.netWorkError(2);
                         }
                         PetLogs.s("  getLikeDiscuss " + e.getMessage());
                     }
                 })
         );
     }
}
