/*
 * Requests recommended-circle pages and follow toggles for the circle list screen, both through
 * the shared mMap that each call clears and refills. followCircleAll stamps page 1 with the
 * current time and sends that same timestamp with every later page, then gives the view the model
 * or null. followCircle reports only a 200 reply to the caller's FollowCircleInterface and makes
 * no netWorkError call on failure.
 */
package com.pet.cnn.ui.followAll.user;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.home.follow.CircleRecommendFollowModel;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowCircleInterface;
import com.pet.cnn.util.logs.PetLogs;

public class FollowCircleAllPresenter extends BasePresenter<FollowCircleAllView> {
    /**
     * Time of the last page-1 request, in milliseconds; later pages reuse it until the next page-1
     * request.
     */
    private long firstPageVisitTime  = 0L;
    public FollowCircleAllPresenter(FollowCircleAllView view) {
        attachView(view);
    }
    void followCircleAll(int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo",pageNo);
        mMap.put("pageSize",pageSize);
        // For example, page 1 requested at time T sends T; pages 2 and 3 also send T, and a
        // refresh sends a new time.
        if(pageNo == 1){
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   followCircleAll   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().circleRecommendFollow(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleRecommendFollowModel>(mView) {
                    @Override
                    public void onNext(CircleRecommendFollowModel model) {
                         // The view gets null for a non-200 code and for an empty or null records
                         // list, and the activity treats either as no data or as the end of
                         // paging.
                         if(model.code == 200){
                            if(model.result.records!= null &&!model.result.records.isEmpty()){
                                mView.followCircleAll(model);
                            }else
                                mView.followCircleAll(null);
                         }else
                             mView.followCircleAll(null);
                        hideLoading();

                             PetLogs.s("  followCircleAll " + model.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // 3 when a connection exists and 2 when it does not; the activity shows
                        // the data-error or the no-network view accordingly.
                        if(SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                             PetLogs.s("  followCircleAll " + e.getMessage());

                    }
                }));
    }
    void followCircle(String id, FollowCircleInterface circleInterface) {
        showLoading();
        mMap.clear();
        mMap.put("id",id);
        PetLogs.s("   followCircle   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().followCircle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowCircleModel>(mView) {
                    @Override
                    public void onNext(FollowCircleModel model) {
                        hideLoading();
                        // The model is passed on only for a 200 code. On another code or on error
                        // the callback never runs, so the button keeps its state.
                        if(model.code == 200){
                            circleInterface.follow(model);
                        }
                             PetLogs.s("  followCircle " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed toggle only ends loading; the view gets no netWorkError here.
                        hideLoading();
                             PetLogs.s("  followCircle " + e.getMessage());

                    }
                }));
    }
}
