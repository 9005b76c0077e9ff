/*
 * Presenter for the video detail screen: each public method fills the shared request map mMap,
 * calls one ApiManager endpoint, and hands the parsed reply to the matching VideoInterfaceView
 * callback on the scheduler set by RxUtils.rxScheduler(). Every method begins by clearing mMap, so
 * parameters from an earlier call never leak into the next request. Each subscription is
 * registered with addSubscribe. Failures first go through CommonSubscriber's own onError and then
 * mostly report netWorkError with a code chosen by SystemUtils.checkNetWork(). Some calls wrap the
 * request in showLoading/hideLoading; the like, unblock, topic and watch calls never show the
 * loading state.
 */
package com.pet.cnn.ui.video;

import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;

public class VideoPresenter extends BasePresenter<VideoInterfaceView> {

    /**
     * The view is attached at construction, so mView is set before any request method can deliver
     * a result to it.
     */
    public VideoPresenter(VideoInterfaceView mView) {
        attachView(mView);
    }

    /**
     * 不感兴趣
     *
     * @param articleId 视频id
     * @param status    0 = 取消   1 = 收藏
     */
    public void noInterest(String articleId, int status) {
        // The same articleId/status pair goes to the collect2 endpoint, and the reply is delivered
        // to the view's collection callback.
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        showLoading();
        PetLogs.s("    collect  " + mMap);
        addSubscribe(ApiManager.getApiService()
                .collect2(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectVideoModel>(mView) {
                    // The view is notified before the loading state is hidden, so the callback
                    // runs while the loading state is still shown.
                    @Override
                    public void onNext(CollectVideoModel collectVideoModel) {
                        mView.collection(collectVideoModel);
                        hideLoading();
                        PetLogs.s("  collect " + collectVideoModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // Error code 3 is reported when checkNetWork() returns true and 1 when it
                        // returns false; the same split is used in most methods below.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  collect " + throwable.getMessage());
                    }
                }));
    }

    /**
     * 视频详情
     *
     * @param articleId 视频id
     */
    public void article(String articleId) {
        mMap.clear();
        // The device id travels in the query map next to the article id, which is passed twice:
        // once as the path argument to dynamicDetail and once as the "id" entry.
        String deviceId = DeviceIdUtil.getDeviceId();
        showLoading();
        mMap.put("id", articleId);
        mMap.put("deviceId", deviceId);
        PetLogs.s("   videoArticle  " + mMap);
        addSubscribe(ApiManager.getApiService().dynamicDetail(articleId,mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<VideoModel>>(mView) {
                    @Override
                    public void onNext(BaseData<VideoModel> VideoModel) {
                        // The whole BaseData wrapper is passed on, so the view unwraps the
                        // VideoModel itself.
                        mView.getVideo(VideoModel);
                        hideLoading();
                        PetLogs.s("  videoArticle  " + VideoModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  videoArticle  " + throwable.getMessage());
                    }
                }));
    }

    //关注
    public void follow(String memberId) {
        // Only the member id is sent; the reply to followsV103 goes to the view's follow callback.
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        PetLogs.s("   followfollow   " + memberId);
        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                    @Override
                    public void onNext(FollowModel followModel) {
                        mView.follow(followModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                    }
                }));
    }

    //点赞
    public void getLike(String memberId, int status, int type, String typeId) {
        // The map is filled before the blacklist check, so a confirmed like (status 1) uses the
        // same status/type/typeId when it is finally sent.
        mMap.clear();
        mMap.put("status", status);//0 表示取消；1 表示确认
        mMap.put("type", type);//类型
        mMap.put("typeId", typeId);//对象ID
        PetLogs.s("  getLikes   " + mMap);

        // Only confirming a like (status 1) is gated by the blacklist: getBlackStatus checks
        // memberId and the Like request goes out only when the callback reports false. Cancelling
        // (any other status) sends the request straight away.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean blackCallback) {
                    // When the callback reports true, nothing is sent and the view gets no liked
                    // callback.
                    if (!blackCallback) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        mView.liked(likeModel);
                                        PetLogs.s("  getLikes   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        PetLogs.s("  getLikes   " + throwable.getMessage());
                                        // On a failed like, error code 1 is reported whatever
                                        // checkNetWork() returns.
                                        if (SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        } else {
                                            netWorkError(1);
                                        }
                                    }
                                }));
                    }

                }
            });

        } else {
            // This is the path for any status other than 1, such as 0 for cancelling, and it sends
            // the request without the blacklist check.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            mView.liked(likeModel);
                            PetLogs.s("  getLikes   " + likeModel);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            PetLogs.s("  getLikes   " + throwable.getMessage());
                            if (SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            } else {
                                netWorkError(1);
                            }
                        }
                    }));

        }

    }

    /**
     * 删除文章
     */
    public void deleteArticle(String articleId) {
        // Loading is shown before the map is cleared; the request carries only the articleId.
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel aBoolean) {
                        // Only a reply with code 200 counts as a deletion; any other code is
                        // logged and just hides the loading state.
                        if (aBoolean.code == 200) {
                            // The view receives the model first; then the deleted article's id is
                            // written into result and the same object is posted on the default
                            // EventBus, so other subscribers learn which article was removed.
                            mView.deleteArticle(aBoolean);
                            aBoolean.result = articleId;
                            EventBus.getDefault().post(aBoolean);
                        }
                        PetLogs.s("  deleteArticle   " + aBoolean);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        PetLogs.s("  deleteArticle   " + throwable.getMessage());
                        hideLoading();
                        // Unlike the other methods, an error while the network check passes
                        // reports nothing; only a failed check reports code 1.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    //解除拉黑
    public void unLiked(String memberId) {
        // Removes memberId from the blacklist through the unLiked endpoint; no loading state is
        // shown either way.
        mMap.clear();
        mMap.put("memberId", memberId);
        PetLogs.s("    unLiked  " + mMap);
        addSubscribe(ApiManager.getApiService()
                .unLiked(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BlacklistModel>(mView) {
                    @Override
                    public void onNext(BlacklistModel unLikedModel) {
                        mView.unLiked(unLikedModel);
                        PetLogs.s("  unLiked " + unLikedModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  unLiked " + throwable.getMessage());
                    }
                }));
    }


    //发表评论
    public void sendComment(String memberId, String articleId, String str) {
        mMap.clear();
        showLoading();
        // The comment body is sent as content together with the commenter's memberId and the
        // articleId.
        mMap.put("memberId", memberId);//人员id
        mMap.put("articleId", articleId);
        mMap.put("content", str);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel sendCommentModel) {
                        // The loading state is hidden before the view is told, the opposite order
                        // from noInterest and article.
                        hideLoading();
                        mView.sendComment(sendCommentModel);
                        PetLogs.s("  sendComment  " + sendCommentModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendComment  " + throwable.getMessage());
                    }
                }));
    }

    /**
     * 查询话题
     *
     * @param topicId 话题id
     */
    public void topicDetail(String topicId) {
        // The topic lookup never calls showLoading, yet its error path calls hideLoading.
        mMap.clear();
        mMap.put("topicId", topicId);
        PetLogs.s("  topicDetail  " + mMap);
        addSubscribe(ApiManager.getApiService()
                .topicDetail(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicNoteModel>(mView) {
                    @Override
                    public void onNext(TopicNoteModel topicNoteModel) {
                        mView.topicDetail(topicNoteModel);
                        PetLogs.s("   topicDetail  " + topicNoteModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   topicDetail  " + throwable.getMessage());
                    }
                }));
    }

    /**
     * Reports that articleId was watched; the raw BaseData reply goes to the view's watchVideo
     * callback.
     */
    public void watchVideo(String articleId) {
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  watchVideo  " + mMap);
        addSubscribe(ApiManager.getApiService()
                .watchVideo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {
                    @Override
                    public void onNext(BaseData videoModels) {
                        mView.watchVideo(videoModels);
                        PetLogs.s("   watchVideo  " + videoModels);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   watchVideo  " + throwable.getMessage());
                    }
                }));
    }
}
