/*
 * Loads the follow feed, recommended users and updated circles for a follow page, and sends like,
 * follow and recommendation-removal requests, reporting results to a NoteFollowView. Each request
 * builds a parameter map, calls ApiManager's service, applies RxUtils.rxScheduler() and hands the
 * subscription to addSubscribe. Most methods reuse the inherited mMap and clear it first, so its
 * contents belong only to the latest call. Load failures usually end in netWorkError with a code
 * picked by SystemUtils.checkNetWork(). The firstPageVisitTime field links successive page loads
 * of the feed.
 */
package com.pet.cnn.ui.main.home.follow;

import com.pet.cnn.base.BaseResultModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;
import java.util.Map;

public class NoteFollowPresenter extends BasePresenter<NoteFollowView> {
    /**
     * Set when page 1 is requested and then sent unchanged with every later page, so one paging
     * run shares one timestamp; it stays 0 if a later page is requested before any page 1.
     */
    private long firstPageVisitTime = 0;

    public NoteFollowPresenter(NoteFollowView noteFollowView) {
        super();
        attachView(noteFollowView);
    }


    public void homeFollowData(int pageNo, int pageSize) {
        // A fresh local map is used here instead of mMap, so a like or follow call clearing mMap
        // cannot alter these paging parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (pageNo == 1)
            firstPageVisitTime = System.currentTimeMillis();
        // For pageNo 1 the time is refreshed just above; e.g. page 1 sent at time T and page 2
        // sent later both carry T.
        map.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  homeFollowData     " + map);
        addSubscribe(ApiManager.getApiService().homeFollowData(map).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(final NoteRecommendModel model) {
                        // A missing result, missing records or an empty records list all reach the
                        // view as null, so the view gets either a model with at least one record
                        // or null.
                        if (model.result != null && model.result.records != null && !model.result.records.isEmpty())
                            mView.homeFollowData(model);
                        else
                            mView.homeFollowData(null);
                        PetLogs.s("   homeFollowData   " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("   homeFollowData   " + e.getMessage());
                        // The error code depends on connectivity: 3 when checkNetWork() reports a
                        // connection, 2 when it does not.
                        if (SystemUtils.checkNetWork())
                            netWorkError(3);
                        else
                            netWorkError(2);
                    }
                }));
    }

    public void homeRecommendUserData() {
        // Clearing drops keys left by like or follow, so this request goes out with an empty
        // parameter map.
        mMap.clear();
        PetLogs.s("  homeRecommendUserData ");
        addSubscribe(ApiManager.getApiService().homeRecommendUserData(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecommendFollowModel>(mView) {
                    @Override
                    public void onNext(final RecommendFollowModel model) {
                        // A null or empty result list is reported as null rather than as an empty
                        // model.
                        if (model.result != null && !model.result.isEmpty())
                            mView.homeRecommendUserData(model);
                        else
                            mView.homeRecommendUserData(null);
                        PetLogs.s("  homeRecommendUserData onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  homeRecommendUserData " + e.getMessage());
                        if (SystemUtils.checkNetWork())
                            netWorkError(3);
                        else
                            netWorkError(2);
                    }
                }));
    }


    //点赞
    public void like(String memberId, int status, int type, String typeId, final LikeInterface likeInterface) {
        // mMap is shared with the other request methods, so it is cleared before this call's three
        // parameters are added.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  like    " + mMap);
        // The status 1 path sends its request later, from the block-status callback, so it uses
        // this copy; another call clearing mMap in the meantime would otherwise change or empty
        // its parameters.
        final Map<String, Object> likeMap = new HashMap<>(mMap);
        // Only status 1 first checks the block status of memberId, and the like is sent only when
        // isBlack is false; if blocked, nothing is sent and likeInterface is never called. Other
        // status values are sent at once.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack)
                        addSubscribe(ApiManager.getApiService().Like(likeMap).compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(final LikeModel model) {
                                        // likeInterface receives the result only for code 200 with
                                        // a non-null result; any other response is just logged.
                                        if (model.code == 200 && model.result != null) {
                                            LikeModel.ResultBean result = model.result;
                                            likeInterface.like(result);
                                        }
                                        PetLogs.s("  like   " + model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // netWorkError(1) is raised only when offline; a failure
                                        // while connected gets only the base onError handling and
                                        // the log line.
                                        if (!(SystemUtils.checkNetWork())) netWorkError(1);
                                        PetLogs.s("  like   " + e.getMessage());
                                    }
                                }));
                }
            });
        } else {
            // Sent immediately in this branch, so the shared mMap still holds this call's
            // parameters and no copy is needed.
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(final LikeModel model) {
                            if (model.code == 200 && model.result != null) {
                                LikeModel.ResultBean result = model.result;
                                likeInterface.like(result);
                            }
                            PetLogs.s("  like   " + model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (!(SystemUtils.checkNetWork())) netWorkError(1);
                            PetLogs.s("  like   " + e.getMessage());
                        }
                    }));
        }
    }

    //关注
    public void follow(String memberId, int status, final FollowInterface followInterface) {
        // Same pattern as like: clear the shared map, add memberId and status, and copy it for the
        // deferred path.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + memberId);
        final Map<String, Object> followMap = new HashMap<>(mMap);
        // Status 1 is sent only after getBlackStatus reports that memberId is not blocked; with
        // isBlack true the follow is dropped and followInterface is not called.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack)
                        addSubscribe(ApiManager.getApiService().followsV103(followMap).compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(final FollowModel model) {
                                        // A model with a result goes to followInterface; without a
                                        // result, a non-empty server message is shown as a toast,
                                        // and otherwise the response is only logged.
                                        if (model != null && model.result != null) {
                                            followInterface.follow(model);
                                        } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                        PetLogs.s("  followFollow  " + model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (!(SystemUtils.checkNetWork())) netWorkError(1);
                                        PetLogs.s("  followFollow  " + e.getMessage());
                                    }
                                }));
                }
            });

        } else {
            // Non-1 status values skip the block check and send mMap directly, since nothing can
            // clear it before this call.
            addSubscribe(ApiManager.getApiService().followsV103(mMap).compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(final FollowModel model) {
                            if (model != null && model.result != null) {
                                followInterface.follow(model);
                            } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                ToastUtil.showAnimToast(model.message);
                            }
                            PetLogs.s("  followFollow  " + model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (!(SystemUtils.checkNetWork())) netWorkError(1);
                            PetLogs.s("  followFollow  " + e.getMessage());
                        }
                    }));
        }
    }

    //跟新的圈子
    public void noteHomeCircle() {
        mMap.clear();
        // The request carries no parameters; mMap was just emptied.
        addSubscribe(ApiManager.getApiService().noteHomeCircle(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteHomeCircleModel>(mView) {
                    @Override
                    public void onNext(final NoteHomeCircleModel model) {
                        // The view gets the model only for code 200 with a non-empty
                        // homeCircleList; every other response is reported as null.
                        if (model.code == 200 && model.result.homeCircleList != null && !model.result.homeCircleList.isEmpty())
                            mView.noteHomeCircle(model);
                        else
                            mView.noteHomeCircle(null);
                        // Loading is hidden on both success and error, though this method does not
                        // show it itself.
                        hideLoading();
                        PetLogs.s("noteHomeCircle" + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike the other loaders, a failure here sends null to the view instead
                        // of calling netWorkError.
                        mView.noteHomeCircle(null);
                        PetLogs.s("   noteHomeCircle   " + e.getMessage());
                        hideLoading();
                    }
                }));
    }

    //移除推荐
    void delRecommend(final String recommendMemberId) {
        // The loading shown here is hidden in both onNext and onError, so each finished request
        // closes it.
        showLoading();
        PetLogs.s("   homeRecommendUserData   " + recommendMemberId);
        addSubscribe(ApiManager.getApiService().delRecommend(recommendMemberId).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseResultModel>(mView) {
                    @Override
                    public void onNext(final BaseResultModel model) {
                        if (model != null) {
                            // The id passed in is handed back with the response so the view can
                            // tell which recommended user the result belongs to; a null model is
                            // passed through as null.
                            mView.delRecommend(model, recommendMemberId);
                        } else {
                            mView.delRecommend(null, recommendMemberId);
                        }
                        hideLoading();
                        PetLogs.s("  homeRecommendUserData " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Same choice as the loaders: 3 when a connection exists, 2 when offline.
                        if (SystemUtils.checkNetWork())
                            netWorkError(3);
                        else
                            netWorkError(2);
                        PetLogs.s("  homeRecommendUserData " + e.getMessage());
                    }
                }));
    }
}
