/*
 * Requests pages of fans, either the signed-in member's or another member's, and follows or
 * unfollows users, turning each response into a view callback. Every request is built in the
 * shared parameter map mMap, which is cleared and refilled right before the call. Fan page
 * requests also carry firstPageVisitTime, which is captured when page 1 is asked for and resent
 * with later pages. Follow requests with status 1 go through the blacklist check getBlackStatus
 * first, and the request itself is built inside that check's callback. Other status values are
 * sent at once. Failures are turned into netWorkError codes.
 */
package com.pet.cnn.ui.fans;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.logs.PetLogs;

public class FansPresenter extends BasePresenter<FansView> {
    /**
     * Epoch milliseconds of the last page-1 fans request, shared by both list methods. Example:
     * page 1 requested at time T stores T, and pages 2 and 3 still send T. It stays 0 until the
     * first page-1 request.
     */
    private long firstPageVisitTime=0;

    public FansPresenter(FansView versionView) {
        attachView(versionView);
    }

    /**
     * 我的粉丝列表
     *
     */
    void getFans(int pageNo,int pageSize) {
        showLoading();
        // mMap is shared by every request in this presenter, so it is cleared before refilling;
        // otherwise a memberId or status left by getOtherFans or followUser would travel with this
        // query.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if(pageNo==1){
            firstPageVisitTime=System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   mMapmMap   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().getFans(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FansModel>(mView) {
                    @Override
                    public void onNext(FansModel focusModel) {
                        hideLoading();
                        // An empty or missing page reaches the view as null instead of the model,
                        // so the view gets a model only when at least one row exists.
                        if(focusModel.result != null && focusModel.result.records != null &&
                                focusModel.result.records.size()>0){
                            mView.getFans(focusModel);
                        }else {
                            mView.getFans(null);
                        }
                        PetLogs.s("  getFans " + focusModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // A true result from SystemUtils.checkNetWork is reported as code 3 and a
                        // false one as code 2.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  getFans " + throwable.getMessage());
                    }
                }));
    }

    /**
     * Same request and response flow as getFans, but for the member given by memberId; it uses the
     * same firstPageVisitTime field.
     */
    void getOtherFans(String memberId,int pageNo,int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if(pageNo==1){
            firstPageVisitTime=System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   mMapmMap   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().getOtherFans(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FansModel>(mView) {
                    @Override
                    public void onNext(FansModel myLikeModel) {
                        hideLoading();
                        if(myLikeModel.result != null && myLikeModel.result.records != null && myLikeModel.result.records.size()>0){
                            mView.getOtherFans(myLikeModel);
                        }else {
                            mView.getOtherFans(null);
                        }
                        PetLogs.s("  getBlackList " + myLikeModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                            hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  getBlackList " + throwable.getMessage());
                    }
                }));
    }

    /**
     * 关注或取消关注用户，关注前先检查拉黑状态
     *
     * @param memberId
     */
    public void followUser(final String memberId, int status, final FollowInterface followInterface) {
        // The parameters are written now but read only when the request is built; on the follow
        // path that happens inside the blacklist callback, so mMap must still hold memberId and
        // status when that callback runs.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + memberId);
        // Status 1 goes through the blacklist check first; any other status is sent straight away.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean result) {
                    // Only a false result sends the follow request; a true result ends here, with
                    // no call to followInterface and no message.
                    if (!result) {
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(FollowModel followModel) {
                                        // A response with a result goes to followInterface;
                                        // otherwise a non-empty server message is shown as a
                                        // toast, and followInterface is not called.
                                        if (followModel != null && followModel.result != null) {
                                            followInterface.follow(followModel);
                                        } else {
                                            if (followModel != null && !PetStringUtils.isEmpty(followModel.message)) {
                                                ToastUtil.showAnimToast(followModel.message);
                                            }
                                        }
                                        PetLogs.s("  followFollow  " + followModel);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        // Only a missing connection is reported, as code 1; other
                                        // failures are only logged here, beyond what the
                                        // CommonSubscriber.onError call does.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  followFollow  " + throwable.getMessage());
                                    }
                                }));
                    }
                }
            });
        }else {
            // Same response handling as the follow path, but without the blacklist check.
            addSubscribe(ApiManager.getApiService().followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(FollowModel followModel) {
                            if (followModel != null && followModel.result != null) {
                                followInterface.follow(followModel);
                            } else {
                                if (followModel != null && !PetStringUtils.isEmpty(followModel.message)) {
                                    ToastUtil.showAnimToast(followModel.message);
                                }
                            }
                            PetLogs.s("  followFollow  " + followModel);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                            PetLogs.s("  followFollow  " + throwable.getMessage());
                        }
                    }));
        }
    }
}
