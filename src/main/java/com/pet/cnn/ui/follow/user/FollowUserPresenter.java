/*
 * Loads pages of followed members, either the signed-in user's or another member's, and sends the
 * follow and unfollow requests that the adapter triggers. Each request rebuilds the inherited mMap
 * parameter map, subscribes through addSubscribe on the RxUtils scheduler and reports to the
 * attached FollowUserView. List loads show a loading state, hand the view null when no rows came
 * back and report failures through netWorkError. Both list loads share firstPageVisitTime, so a
 * page request carries the time of the most recent first-page load by either method.
 */
package com.pet.cnn.ui.follow.user;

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

public class FollowUserPresenter extends BasePresenter<FollowUserView> {


    /**
     * The view is attached at construction, so mView is set before any request runs.
     */
    public FollowUserPresenter(FollowUserView mView) {
        super();
        attachView(mView);
    }

    /**
     * Stays zero until a first page is loaded, and later pages resend the stored value. For
     * example, page 1 loaded at time T sends T, and pages 2 and 3 also send T until page 1 is
     * loaded again; a page 2 requested before any page 1 sends 0.
     */
    private long firstPageVisitTime = 0;

    /**
     * 我的关注
     *
     * @param pageNo
     * @param pageSize
     */
    public void getFollowUser(final int pageNo, int pageSize) {
        showLoading();
        // mMap is shared by every request here, so it is cleared to drop keys such as memberId or
        // status left by an earlier call.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getFollowUser   " + mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .getFollowUser(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowUserModel>(mView) {
                    @Override
                    public void onNext(FollowUserModel model) {
                        // A null result, null records or an empty list all reach the view as null,
                        // so the view reads null as no rows.
                        if ((null == model.result) || (null == model.result.records) || (model.result.records.size() == 0)) {
                            mView.getFollowUser(null);
                        } else {
                            mView.getFollowUser(model);
                        }
                        // Loading is hidden only after the view has been given the page.
                        hideLoading();
                        PetLogs.s("  getFollowUser " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first; then netWorkError gets 3 when checkNetWork
                        // reports true and 2 otherwise.
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("  getFollowUser " + e.getMessage());
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }


    /**
     * 他人关注
     *
     * @param pageNo
     * @param pageSize
     */
    public void getOtherFollowUser(String id, final int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        // memberId selects whose follow list is fetched; otherwise the request matches
        // getFollowUser, including the shared first-page time.
        mMap.put("memberId", id);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getFollowUser   " + mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .getOtherFollowUser(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowUserModel>(mView) {
                    @Override
                    public void onNext(FollowUserModel model) {
                        if ((null == model.result) || (model.result.records == null) || (model.result.records.size() == 0)) {
                            mView.getOtherFollowUser(null);
                        } else {
                            mView.getOtherFollowUser(model);
                        }
                        // As in getFollowUser, loading is hidden after the view has the page.
                        hideLoading();
                        PetLogs.s("  getOtherFollowUser " + model);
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
                        PetLogs.s("  getOtherFollowUser " + e.getMessage());
                    }
                }));
    }

    /**
     * 关注
     *
     * @param memberId
     * @param status
     */
    public void follow(String memberId, int status, FollowInterface followInterface) {
        // Status 1 is sent only after getBlackStatus reports the member is not blocked; any other
        // status is sent right away. On the status 1 path mMap is filled again inside that
        // callback, as other requests may have refilled it before it answers.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + memberId);

        if (status == 1) {
            // If getBlackStatus reports the member as blocked, no request is sent and
            // followInterface is never called.
            getBlackStatus(memberId, isBlcak -> {
                if (!isBlcak) {
                    mMap.clear();
                    mMap.put("memberId", memberId);
                    mMap.put("status", status);
                    addSubscribe(ApiManager.getApiService()
                            .followsV103(mMap)
                            .compose(RxUtils.rxScheduler())
                            .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                @Override
                                public void onNext(FollowModel model) {
                                    // followInterface is called only when a result came back;
                                    // otherwise the server message, if there is one, is shown as a
                                    // toast.
                                    if (null == model || null == model.result) {
                                        if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                    } else {
                                        followInterface.follow(model);
                                    }
                                    PetLogs.s("  followFollow  " + model);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // netWorkError(1) is raised only when checkNetWork is false;
                                    // any other error is left to the base handler.
                                    if (!SystemUtils.checkNetWork()) {
                                        netWorkError(1);
                                    }
                                    PetLogs.s("  followFollow  " + e.getMessage());
                                }
                            }));

                }
            });
        } else {
            // Any status other than 1 goes out with the mMap filled above, and its reply is
            // handled as on the status 1 path.
            addSubscribe(ApiManager.getApiService()
                    .followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(FollowModel model) {
                            if (null == model || null == model.result) {
                                if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                    ToastUtil.showAnimToast(model.message);
                                }
                            } else {
                                followInterface.follow(model);
                            }
                            PetLogs.s("  followFollow  " + model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                            PetLogs.s("  followFollow  " + e.getMessage());
                        }
                    }));
        }
    }


}
