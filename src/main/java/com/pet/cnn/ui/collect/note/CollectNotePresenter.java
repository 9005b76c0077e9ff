/*
 * Loads the user's collected notes page by page, follows users, and sets or clears likes. Each
 * call goes through ApiManager's service on RxUtils' scheduler, and addSubscribe registers the
 * subscription. Every request clears and refills the inherited mMap, so its parameters must be
 * used before another request reuses the map. The note list goes to CollectNoteView, while follow
 * and like results go to the FollowInterface and LikeInterface callbacks the caller passes in. On
 * failure, a method that showed loading ends it, then reports a numeric code through netWorkError,
 * chosen by whether SystemUtils.checkNetWork reports a connection.
 */
package com.pet.cnn.ui.collect.note;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;

public class CollectNotePresenter extends BasePresenter<CollectNoteView> {
    /**
     * Holds the time of the latest page-1 request and is sent with every page. If page 1 is asked
     * at time T, pages 2 and 3 also send T. A later page asked before any page 1 sends 0.
     */
    private long firstPageVisitTime = 0;  //首页时间时间戳

    public CollectNotePresenter(CollectNoteView baseView) {
        attachView(baseView);
    }

    //获取收藏笔记应答
    public void getCollectNote(int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Only a first-page request restarts the timestamp; all later pages reuse it.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getCollectNote   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().getCollectNote(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
            @Override
            public void onNext(NoteRecommendModel model) {
                // A missing result, missing records and an empty list all reach the view as the
                // same null, so the view has one no-data case to handle.
                if (model.result == null || model.result.records == null || model.result.records.size() == 0) {
                    mView.getCollectNote(null);
                } else {
                    mView.getCollectNote(model);
                }
                hideLoading();
                PetLogs.s("  getCollectNote " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // Code 3 is sent when checkNetWork reports a connection and code 2 when it does
                // not. follow and getLike use 1 for the no-connection case instead.
                if (SystemUtils.checkNetWork()) {
                    netWorkError(3);
                } else {
                    netWorkError(2);
                }
                hideLoading();
                PetLogs.s("  getCollectNote " + e.getMessage());
            }
        }));
    }

    //关注用户,通过回调返回关注结果
    public void follow(String memberId, FollowInterface followInterface) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        PetLogs.s("   follow   " + memberId);

        addSubscribe(ApiManager.getApiService().follows(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<FollowModel>(mView) {
            @Override
            public void onNext(FollowModel model) {
                hideLoading();
                // The model is handed to the caller's callback without any check of its code.
                followInterface.follow(model);
                PetLogs.s("  follow  " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                if (SystemUtils.checkNetWork()) {
                    netWorkError(3);
                } else {
                    netWorkError(1);
                }
                PetLogs.s("  follow  " + e.getMessage());
            }
        }));
    }


    /**
     * userId is used only for the blacklist check before a like; status, type and typeId form the
     * request. Unlike the other calls, no loading indicator is shown here.
     */
    public void getLike(String userId, int status, int type, String typeId, LikeInterface like) {
        mMap.clear();
        //1为点赞，0为取消点赞
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);

        PetLogs.s("  isLiked   " + mMap);

        if (status == 1) {
            // getBlackStatus answers through a callback, and by then other calls may have cleared
            // and refilled the shared mMap. The parameters are therefore snapshotted here.
            final HashMap<String, Object> likeParams = new HashMap<>(mMap);
            //点赞检测黑名单
            getBlackStatus(userId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // A blacklisted target gets no like request, and the LikeInterface callback is
                    // not called.
                    if (!isBlack) {
                        // The parameters are a copy of mMap taken when getLike was called.
                        addSubscribe(ApiManager.getApiService().Like(likeParams).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                            @Override
                            public void onNext(LikeModel likeModel) {
                                // The callback runs only for code 200 with a non-null result; any
                                // other response is only logged.
                                if (likeModel.code == 200 && likeModel.result != null) {
                                    LikeModel.ResultBean bean = likeModel.result;
                                    like.like(bean);
                                }
                                PetLogs.s("  isLiked   " + likeModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PetLogs.s("  isLiked   " + e.getMessage());
                                // A message is shown only when there is no connection; failures
                                // with a connection are just logged.
                                if (!SystemUtils.checkNetWork()) {
                                    netWorkError(1);
                                }
                            }
                        }));
                    }
                }
            });
        } else {
            //取消点赞不检测状态
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                @Override
                public void onNext(LikeModel likeModel) {
                    if (likeModel.code == 200 && likeModel.result != null) {
                        LikeModel.ResultBean bean = likeModel.result;
                        like.like(bean);
                    }
                    PetLogs.s("  isLiked   " + likeModel);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    PetLogs.s("  isLiked   " + e.getMessage());
                    if (!SystemUtils.checkNetWork()) {
                        netWorkError(1);
                    }
                }
            }));
        }
    }
}
