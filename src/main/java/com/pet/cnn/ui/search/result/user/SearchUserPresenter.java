/*
 * Sends the user search and follow requests for the search view. Both methods reuse the shared
 * mMap: each clears it and refills it with its own parameters. Results return to the view through
 * searchUser, or to the caller through a FollowInterface callback. firstPageVisitTime is set when
 * page 1 is requested and resent on later pages, so all pages of one search carry the same value.
 * A follow first checks the block status, while an unfollow is sent directly.
 */
package com.pet.cnn.ui.search.result.user;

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

public class SearchUserPresenter extends BasePresenter<SearchUserView> {

    /**
     * Zero until the first request for page 1. After that it holds the time of the latest page-1
     * request.
     */
    private long firstPageVisitTime = 0;

    public SearchUserPresenter(SearchUserView view) {
        attachView(view);
    }


    /**
     * 搜索用户接口
     */
    void searchUser(String keyword, int pageNo, int pageSize, int type) {
        // The loading indicator is shown here and hidden in both onNext and onError.
        showLoading();
        mMap.clear();
        mMap.put("keyWord", keyword);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("type", type);
        // Example: page 1 requested at time T stores T, and pages 2 and 3 also send T. A refresh
        // requests page 1 again and stores a new time.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   searchUser   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().searchUser(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SearchUserModel>(mView) {
                    @Override
                    public void onNext(SearchUserModel searchUserModel) {
                        hideLoading();
                        // A missing result, a missing list or an empty list all become null, which
                        // the view handles as an empty page.
                        if (searchUserModel.result != null && searchUserModel.result.records != null && searchUserModel.result.records.size() > 0) {
                            mView.searchUser(searchUserModel);
                        } else {
                            mView.searchUser(null);
                        }
                        PetLogs.s("  searchUser " + searchUserModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // Reports 3 when SystemUtils finds a network and 2 when it does not.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  searchUser " + t.getMessage());
                    }
                }));
    }

    /**
     * The adapter passes status 1 to follow and 0 to unfollow. The callback runs only when the
     * response carries a result.
     */
    public void follow(String memberId, int status, FollowInterface followInterface) {
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + memberId);

        if (status == 1){
            // The block check runs first, and the follow request is sent only when the user is not
            // blacklisted.
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isInBlackList) {
                    if (!isInBlackList){
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(FollowModel followModel) {
                                        // A response with a result goes to the callback. Without a
                                        // result, a non-empty server message is shown as a toast
                                        // instead.
                                        if (followModel != null && followModel.result != null) {
                                            followInterface.follow(followModel);
                                        } else if (followModel != null && !PetStringUtils.isEmpty(followModel.message)) {
                                            ToastUtil.showAnimToast(followModel.message);
                                        }
                                        PetLogs.s("  followFollow  " + followModel);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        // A follow failure is reported, as type 1, only when there
                                        // is no network.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  followFollow  " + t.getMessage());
                                    }
                                }));
                    }
                }
            });

        }else {
            // An unfollow skips the block check and sends the same request with status 0.
            addSubscribe(ApiManager.getApiService().followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(FollowModel followModel) {
                            if (followModel != null && followModel.result != null) {
                                followInterface.follow(followModel);
                            } else if (followModel != null && !PetStringUtils.isEmpty(followModel.message)) {
                                ToastUtil.showAnimToast(followModel.message);
                            }
                            PetLogs.s("  followFollow  " + followModel);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                            PetLogs.s("  followFollow  " + t.getMessage());
                        }
                    }));
        }
    }
}
