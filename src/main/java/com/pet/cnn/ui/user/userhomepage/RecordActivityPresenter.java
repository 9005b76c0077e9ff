/*
 * Sends the record screen's network requests and hands each result to the attached
 * RecordActivityView. Each request method clears and refills the inherited mMap, builds a call
 * from ApiManager's service, applies RxUtils.rxScheduler(), and registers the subscription with
 * addSubscribe. Each CommonSubscriber receives mView. Because every method reuses the one mMap,
 * its contents always belong to whichever request filled it most recently. In followUser, a status
 * of 1 runs the follow request only after an asynchronous blacklist check. Any other status sends
 * it at once.
 */
package com.pet.cnn.ui.user.userhomepage;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.logs.PetLogs;

public class RecordActivityPresenter extends BasePresenter<RecordActivityView> {

    /**
     * The view given here becomes mView, which every subscriber below receives and which results
     * are passed to.
     */
    public RecordActivityPresenter(RecordActivityView view) {
        attachView(view);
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
                        // Loading is hidden only on failure; on success, onNext passes the model
                        // on without hiding it.
                        hideLoading();
                        PetLogs.s("   getDomain  " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 获取其他人信息
     *
     * @param data 数据
     */
    public void getOtherMemberInfo(String data) {
        mMap.clear();
        // The map holds only the memberId key, so the request carries just the member id passed in
        // as data.
        mMap.put("memberId", data);
        PetLogs.s("   getOtherMemberInfo   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().getOtherMemberInfo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OtherMemberInfoModel>(mView) {
                    @Override
                    public void onNext(OtherMemberInfoModel o) {
                        // Loading is hidden before the view receives the model, so the view's
                        // handler runs with the indicator already gone.
                        hideLoading();
                        mView.getOtherMemberInfo(o);
                        PetLogs.s("   getOtherMemberInfo   " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // Any failure here is reported with code 1, the same code that followUser
                        // and addRemarks pass to netWorkError.
                        netWorkError(1);
                        PetLogs.s("   getOtherMemberInfo   " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 关注用户
     *
     * @param data            用户id
     * @param status          用户关注状态，1 时先检查拉黑状态
     * @param followInterface 回调
     */
    public void followUser(String data, int status, FollowInterface followInterface) {
        // The map is filled before the blacklist check. The follow request in the callback sends
        // mMap, which getBlackStatus puts back as this call filled it.
        mMap.clear();
        mMap.put("memberId", data);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + data);
        // Only status 1 goes through getBlackStatus first; for example, status 0 skips the check
        // and goes straight to the else branch.
        if (status == 1) {
            getBlackStatus(data, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean black) {
                    // When black is true, no request is sent, nothing is shown and followInterface
                    // is never called.
                    if (!black) {
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(FollowModel o) {
                                        // A non-null result goes to the callback; otherwise a
                                        // non-empty message is toasted; a null response, or one
                                        // with neither field, is only logged.
                                        if (o != null && o.result != null) {
                                            followInterface.follow(o);
                                        } else if (o != null && !PetStringUtils.isEmpty(o.message)) {
                                            ToastUtil.showAnimToast(o.message);
                                        }
                                        PetLogs.s("  followFollow  " + o);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        // netWorkError is raised only when there is no connection;
                                        // other failures are only logged after the base handling.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  followFollow  " + t.getMessage());
                                    }
                                })
                        );
                    }
                }
            });
        } else {
            // For any status other than 1, the response is handled exactly as in the checked
            // branch: callback on result, toast on message, error code 1 only when offline.
            addSubscribe(ApiManager.getApiService().followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(FollowModel o) {
                            if (o != null && o.result != null) {
                                followInterface.follow(o);
                            } else if (o != null && !PetStringUtils.isEmpty(o.message)) {
                                ToastUtil.showAnimToast(o.message);
                            }
                            PetLogs.s("  followFollow  " + o);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                            PetLogs.s("  followFollow  " + t.getMessage());
                        }
                    })
            );
        }
    }

    /**
     * 设置备注
     *
     * @param data    数据
     * @param remarks 备注信息
     */
    public void addRemarks(String data, String remarks) {
        mMap.clear();
        // This request keys the member as followMemberId, not the memberId used by the other
        // requests here.
        mMap.put("followMemberId", data);
        mMap.put("remarks", remarks);
        PetLogs.s("  addRemarks  " + mMap);
        addSubscribe(ApiManager.getApiService().addRemarks(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<Boolean>>(mView) {
                    @Override
                    public void onNext(BaseData<Boolean> o) {
                        // The BaseData is passed on unchecked, and loading stays visible on
                        // success, as in getDomain.
                        mView.addRemarks(o);
                        PetLogs.s("   addRemarks  " + o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // Both network states lead to netWorkError(1), so the connection check
                        // does not change what the view sees.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   addRemarks  " + t.getMessage());
                    }
                })
        );
    }

    public void dynamicPublishList(DynamicListModel data) {

    }

    public void sendComment(SendCommentModel data, final int position) {

    }

    public void deleteArticle(DeleteArticleModel data, final int position) {

    }
}
