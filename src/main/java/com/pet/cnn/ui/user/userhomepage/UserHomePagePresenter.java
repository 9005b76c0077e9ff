/*
 * Sends the user home page's requests: another member's profile, follow, signature edit, blacklist
 * removal and domain lookup. Each method clears and refills the inherited mMap, schedules the call
 * with RxUtils.rxScheduler(), registers it with addSubscribe, and forwards the model to
 * UserHomePageView. getOtherMemberInfo, getFollowUser and editSignature show loading before
 * sending and hide it on both success and failure. unLiked and getDomain never show it.
 */
package com.pet.cnn.ui.user.userhomepage;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class UserHomePagePresenter extends BasePresenter<UserHomePageView> {

    public UserHomePagePresenter(UserHomePageView view) {
        attachView(view);
    }

    /**
     * 获取其他人信息
     */
    public void getOtherMemberInfo(String data) {
        // Loading is shown before the map is filled; both onNext and onError hide it again.
        showLoading();
        mMap.clear();
        mMap.put("memberId", data);
        PetLogs.s("   getOtherMemberInfo   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getOtherMemberInfo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OtherMemberInfoModel>(mView) {
                    @Override
                    public void onNext(OtherMemberInfoModel o) {
                        // Here the view receives the model before loading is hidden, which is the
                        // reverse of RecordActivityPresenter.
                        mView.getOtherMemberInfo(o);
                        hideLoading();
                        PetLogs.s("   getOtherMemberInfo   " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("   getOtherMemberInfo   " + t.getMessage());
                        hideLoading();
                    }
                })
        );
    }

    /**
     * 关注用户
     */
    public void getFollowUser(String data) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", data);
        PetLogs.s("   getFollowUser   " + mMap.toString());
        // This uses follows with only memberId: there is no status key and no blacklist check,
        // unlike followsV103 in RecordActivityPresenter.
        addSubscribe(ApiManager.getApiService().follows(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                    @Override
                    public void onNext(FollowModel o) {
                        hideLoading();
                        mView.getFollowUser(o);
                        PetLogs.s("  getFollowUser  " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  getFollowUser  " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 修改或增加签名
     */
    public void editSignature(String data) {
        showLoading();
        mMap.clear();
        // Only the new signature is sent; the map carries no member id.
        mMap.put("signature", data);
        PetLogs.s("   editSignature   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().editSignature(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MemberInfoModel>(mView) {
                    @Override
                    public void onNext(MemberInfoModel o) {
                        mView.editSignature(o);
                        PetLogs.s("  editSignature   " + o);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("  editSignature   " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 解除拉黑
     */
    public void unLiked(String data) {
        // No loading indicator is shown for this request, so onError has none to hide.
        mMap.clear();
        mMap.put("memberId", data);
        PetLogs.s("    unLiked  " + mMap);
        addSubscribe(ApiManager.getApiService().unLiked(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BlacklistModel>(mView) {
                    @Override
                    public void onNext(BlacklistModel o) {
                        mView.unLiked(o);
                        PetLogs.s("  unLiked " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failure codes differ by connectivity: 3 when a network is available, 2
                        // when there is none.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  unLiked " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 获取域名
     */
    public void getDomain() {
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel o) {
                        mView.getDomain(o);
                        PetLogs.s("   getDomain  " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // hideLoading runs on failure even though this method never calls
                        // showLoading.
                        hideLoading();
                        PetLogs.s("   getDomain  " + t.getMessage());
                    }
                })
        );
    }
}
