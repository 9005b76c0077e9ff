/*
 * Presenter for the home recommendation feed, its banners and its like and join-activity actions.
 * Each public method clears the shared request map mMap, fills in that call's parameters, and
 * subscribes to an ApiManager request on RxUtils.rxScheduler(). Replies go to the attached
 * NoteRecommendView, or to the LikeInterface passed in. Failures end in netWorkError with a code
 * chosen from SystemUtils.checkNetWork(). Because every call refills the same mMap, a request's
 * parameters are only what the map holds when that request is built.
 */
package com.pet.cnn.ui.main.home.recommend;

import android.text.TextUtils;

import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class NoteRecommendPresenter extends BasePresenter<NoteRecommendView> {
    /**
     * Attaching the view here sets mView, which every subscriber below calls into, so the
     * presenter can only be used after construction with a view.
     */
    public NoteRecommendPresenter(NoteRecommendView noteRecommendView) {
        attachView(noteRecommendView);
    }

    /**
     * 首页推荐流
     */
    public void homeRecommendData(int pageNo, int pageSize, boolean isActivity, String lastArticleId, String firstPageVisitTime) {
        // Loading is shown before the request and hidden in both onNext and onError, so the
        // indicator is cleared on every outcome of this call.
        showLoading();
        String deviceId = DeviceIdUtil.getDeviceId();
        // Clearing first stops keys left by an earlier call, such as "position" from bannerHome or
        // "status" from getLike, from being sent with the feed request.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("lastArticleId", PetStringUtils.getStringIfEmpty(lastArticleId));
        mMap.put("isActivity", isActivity);
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        mMap.put("deviceId", deviceId);
        PetLogs.s("  homeRecommendData  " + mMap);
        addSubscribe(ApiManager.getApiService().homeRecommendData(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel noteRecommendModel) {
                        hideLoading();
                        // The view gets the model only when result, records and a non-empty
                        // records list are all present; an empty records list arrives as null, so
                        // the view treats null as "no items".
                        if (noteRecommendModel.result != null && noteRecommendModel.result.records != null && !noteRecommendModel.result.records.isEmpty()) {
                            mView.homeRecommendData(noteRecommendModel);
                        } else {
                            mView.homeRecommendData(null);
                        }
                        PetLogs.s("   homeRecommendData  " + noteRecommendModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base CommonSubscriber handling runs before this presenter's own
                        // cleanup and error code.
                        super.onError(throwable);
                        hideLoading();

                        // The code passed depends on the connectivity check: 3 when
                        // SystemUtils.checkNetWork() returns true, 2 when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            NoteRecommendPresenter.this.netWorkError(3);
                        } else {
                            NoteRecommendPresenter.this.netWorkError(2);
                        }

                        PetLogs.s("   homeRecommendData  " + throwable.getMessage());

                    }
                })
        );
    }

    /**
     * 参与活动
     */
    public void joinActivity(String activityId, String memberId, NoteRecommendModel.ResultBean.ActivityModel activityModel, int isLogin) {
        // No showLoading is called here, yet both outcomes call hideLoading.
        mMap.clear();
        mMap.put("activityId", activityId);
        // memberId is left out of the request entirely when it is null or empty, rather than being
        // sent blank.
        if (!TextUtils.isEmpty(memberId)) {
            mMap.put("memberId", memberId);
        }
        PetLogs.s("  joinActivity  " + mMap);
        PetLogs.s("  joinActivity activityModel " + activityModel);
        PetLogs.s("  joinActivity isLogin " + isLogin);
        addSubscribe(ApiManager.getApiService().joinActivity(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<JoinActivityModel>(mView) {
                    @Override
                    public void onNext(JoinActivityModel joinActivityModel) {
                        hideLoading();
                        // activityModel and isLogin are not sent to the server; they are handed
                        // back unchanged with the reply, so the view knows which activity and
                        // login state the response belongs to.
                        mView.joinActivity(joinActivityModel, activityModel, isLogin);
                        PetLogs.s("   joinActivity  " + joinActivityModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            NoteRecommendPresenter.this.netWorkError(3);
                        } else {
                            NoteRecommendPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   joinActivity  " + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * 点赞
     */
    public void getLike(String userId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);

        PetLogs.s("  isLiked   " + mMap);

        // Only status 1 first asks getBlackStatus about userId; if that reports true, the callback
        // returns and no like request is sent. Any other status sends the request right away.
        if(status == 1){
            getBlackStatus(userId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (isBlack) {
                        return;
                    }

                    // This request is built inside the callback, so it reads mMap as it stands
                    // when getBlackStatus answers, not when getLike was called.
                    addSubscribe(ApiManager.getApiService().Like(mMap)
                            .compose(RxUtils.rxScheduler())
                            .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                @Override
                                public void onNext(LikeModel likeModel) {
                                    // likeInterface is told only when code is 200 and result is
                                    // non-null; any other reply is just logged.
                                    if (likeModel.code == 200 && likeModel.result != null) {
                                        LikeModel.ResultBean resultBean = likeModel.result;
                                        likeInterface.like(resultBean);
                                    }
                                    PetLogs.s("  isLiked   " + likeModel);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    PetLogs.s("  isLiked   " + throwable.getMessage());
                                    // netWorkError(1) is raised only when the connectivity check
                                    // fails; other errors are only logged.
                                    if (!SystemUtils.checkNetWork()) {
                                        NoteRecommendPresenter.this.netWorkError(1);
                                    }
                                }
                            })
                    );
                }

            });
        }else{
            // This branch uses the same reply and error handling as the status 1 branch, without
            // the blacklist check.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200 && likeModel.result != null) {
                                LikeModel.ResultBean resultBean = likeModel.result;
                                likeInterface.like(resultBean);
                            }
                            PetLogs.s("  isLiked   " + likeModel);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            PetLogs.s("  isLiked   " + throwable.getMessage());
                            if (!SystemUtils.checkNetWork()) {
                                NoteRecommendPresenter.this.netWorkError(1);
                            }
                        }
                    })
            );
        }
    }

    /**
     * 首页Banner
     */
    public void bannerHome() {
        mMap.clear();
        // The "position" key selects the homepage banner slot; bannerDragFloat sends
        // "homepageFloat" with the same reply model.
        mMap.put("position", "homepageBanner");
        addSubscribe(ApiManager.getApiService().bannerHome(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BannerHomeModel>(mView) {
                    @Override
                    public void onNext(BannerHomeModel bannerHomeModel) {
                        hideLoading();
                        mView.bannerHome(bannerHomeModel);
                        PetLogs.s("   bannerHome   " + bannerHomeModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // On failure the view still gets a call, with null, through the same
                        // method used for success.
                        mView.bannerHome(null);
                        PetLogs.s("   bannerHome   " + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * 首页可拖拽浮标
     */
    public void bannerDragFloat() {
        mMap.clear();
        // Same flow as bannerHome, but for the float slot and the bannerFloat endpoint, and the
        // reply goes to bannerDragFloat.
        mMap.put("position", "homepageFloat");
        addSubscribe(ApiManager.getApiService().bannerFloat(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BannerHomeModel>(mView) {
                    @Override
                    public void onNext(BannerHomeModel bannerHomeModel) {
                        hideLoading();
                        mView.bannerDragFloat(bannerHomeModel);
                        PetLogs.s("   bannerDragFloat   " + bannerHomeModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        mView.bannerDragFloat(null);
                        PetLogs.s("   bannerDragFloat   " + throwable.getMessage());
                    }
                })
        );
    }

    /**
     * 校验 Banner 的可用性
     */
    public void isValid(String id, BannerHomeModel.ResultBean recordsBean) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("  isValid  " + mMap);
        // recordsBean is not sent; it is passed back with the reply so the view can act on the
        // banner it checked.
        addSubscribe(ApiManager.getApiService().isValid(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BannerIsValidModel>(mView) {
                    @Override
                    public void onNext(BannerIsValidModel bannerIsValidModel) {
                        hideLoading();
                        mView.isValid(bannerIsValidModel, recordsBean);
                        PetLogs.s("   isValid  " + bannerIsValidModel);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // Both branches report code 1, so the connectivity result does not change
                        // what the view receives here.
                        if (SystemUtils.checkNetWork()) {
                            NoteRecommendPresenter.this.netWorkError(1);
                        } else {
                            NoteRecommendPresenter.this.netWorkError(1);
                        }

                        PetLogs.s("   isValid  " + throwable.getMessage());
                    }
                })
        );
    }


}
