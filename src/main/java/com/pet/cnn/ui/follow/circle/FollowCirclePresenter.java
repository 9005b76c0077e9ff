/*
 * Sends the followed-circles list request and the follow request through ApiManager, shows loading
 * around each, and hands results to the attached FollowCircleView or to a caller-supplied
 * callback. Both requests build their parameters in the shared mMap, clearing it first so keys
 * from the other request are not sent along. An empty or missing page of records reaches the view
 * as null. List failures are reported as error type 2 or 3, depending on the result of the network
 * check.
 */
package com.pet.cnn.ui.follow.circle;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowCircleInterface;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 关注的圈子
 */
public class FollowCirclePresenter extends BasePresenter<FollowCircleView> {

    /**
     * Time of the latest page-1 request; later pages resend this same value, so all pages of one
     * listing carry the same firstPageVisitTime.
     */
    private long firstPageVisitTime = 0;


    public FollowCirclePresenter(FollowCircleView view) {
        attachView(view);
    }


    /**
     * 圈子列表
     */
    public void followCircleList(String memberId, int pageNo, int pageSize) {
        showLoading();
        //清除map里的信息
        mMap.clear();
        mMap.put("memberId", memberId);//关注userId
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // For example, page 1 requested at time T stores T, and requests for pages 2 and 3 also
        // send T until the next page-1 request.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   followCircleList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().followCircleList(mMap).
                compose(RxUtils.rxScheduler()).
                subscribeWith(new CommonSubscriber<FollowCircleListModel>(mView) {
                    @Override
                    public void onNext(FollowCircleListModel followleListModel) {
                        // Turns a null or empty record list into a null model, which the fragment
                        // shows as an empty page on page 1 or as the end of data on later pages.
                        if (followleListModel.result.records == null || followleListModel.result.records.size() == 0) {//无圈子
                            FollowCirclePresenter.this.mView.followCircleList(null);
                        } else {
                            FollowCirclePresenter.this.mView.followCircleList(followleListModel);
                        }
                        FollowCirclePresenter.this.hideLoading();
                        PetLogs.s("  followCircleList " + followleListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FollowCirclePresenter.this.hideLoading();
                        PetLogs.s("  followCircleList " + e.getMessage());
                        // When SystemUtils.checkNetWork() returns true the failure is reported as
                        // type 3, otherwise as type 2; the fragment shows a data-error or a
                        // network-error message for these.
                        if (SystemUtils.checkNetWork()) {//系统错误
                            FollowCirclePresenter.this.netWorkError(3);
                        } else {//网络错误
                            FollowCirclePresenter.this.netWorkError(2);
                        }
                    }
                }));
    }

    /**
     * 关注圈子
     */
    void followCircle(String id, FollowCircleInterface followCircleInterface) {
        showLoading();
        //清除map里的信息
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   followCircle   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().followCircle(mMap).
                compose(RxUtils.rxScheduler()).
                subscribeWith(new CommonSubscriber<FollowCircleModel>(mView) {
                    @Override
                    public void onNext(FollowCircleModel followCircleModel) {
                        FollowCirclePresenter.this.hideLoading();
                        followCircleInterface.follow(followCircleModel);
                        PetLogs.s("  followCircle " + followCircleModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FollowCirclePresenter.this.hideLoading();
                        PetLogs.s("  followCircle " + e.getMessage());
                    }
                }));
    }

}
