/*
 * Issues the video feed screen's network requests and routes each response back to the attached
 * TikTokVideoView. Every request method clears the shared mMap from BasePresenter, fills it with
 * that request's parameters, and subscribes through addSubscribe with a CommonSubscriber bound to
 * the view. On success the response goes to the matching view method, with filters noted per
 * method. Collect, follow and like calls with status 1 first go through getBlackStatus, and they
 * send their request only when the callback reports isBlack as false. Most error handlers run the
 * base onError, then call netWorkError with a code chosen by SystemUtils.checkNetWork().
 */
package com.pet.cnn.ui.video.videotiktok;

import android.text.TextUtils;

import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;

public class TikTokPresenter extends BasePresenter<TikTokVideoView> {
    /**
     * The tikTokNext and tikTokPrev parameters of the same name shadow this field, so the value
     * those requests send comes from their caller and not from here.
     */
    private long firstPageVisitTime = 0;

    /**
     * The view is attached at construction, so mView in every subscriber callback below refers to
     * this view.
     */
    public TikTokPresenter(TikTokVideoView mView) {
        this.attachView(mView);
    }

    public void article(String articleId) {
        // mMap is shared by every request method, so it is cleared first to drop keys a previous
        // call left behind, such as a topicId from a feed request.
        mMap.clear();
        String deviceId = DeviceIdUtil.getDeviceId();
        // Loading is shown before the request, and both onNext and onError hide it.
        showLoading();
        mMap.put("id", articleId);
        mMap.put("deviceId", deviceId);
        PetLogs.s("   videoArticle  " + mMap);
        // The article id is passed both as its own argument to dynamicDetail and as "id" in the
        // map, next to the device id from DeviceIdUtil.
        addSubscribe(ApiManager.getApiService().dynamicDetail(articleId, mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<VideoModel>>(mView) {
                    @Override
                    public void onNext(BaseData<VideoModel> baseData) {
                        mView.getVideo(baseData);
                        hideLoading();
                        PetLogs.s("  videoArticle  " + baseData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's onError runs before loading is hidden and
                        // netWorkError is called.
                        super.onError(t);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  videoArticle  " + t.getMessage());
                    }
                }));
    }

    /**
     * @param pageKey            文章ID
     * @param page               页码
     * @param pageSize           每页数量
     * @param firstPageVisitTime 首页访问时间
     * @param keyword            搜索关键字
     * @param currentUserId      用户ID
     * @param typeId             话题ID
     */
    public void tikTokNext(String pageKey, String page, int pageSize, long firstPageVisitTime, String keyword,
                           String currentUserId, String typeId) {
        // The optional filters keyword, currentUserId and typeId are sent as keyWord, memberId and
        // topicId only when non-empty. For example, a null keyword with typeId "7" gives a map
        // with a topicId key but no keyWord key.
        mMap.clear();
        mMap.put("id", pageKey);
        mMap.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            mMap.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(currentUserId)) {
            mMap.put("memberId", currentUserId);
        }
        if (!TextUtils.isEmpty(typeId)) {
            mMap.put("topicId", typeId);
        }
        mMap.put("pageSize", pageSize);
        // pageType is the only request field that differs between tikTokNext and tikTokPrev.
        mMap.put("pageType", "next");
        // This is the method parameter, which shadows the field of the same name.
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  tikTokList   Next  " + mMap);
        addSubscribe(ApiManager.getApiService().tikTokList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TikTokVideoModel>(mView) {
                    @Override
                    public void onNext(TikTokVideoModel model) {
                        // A missing or empty result list becomes a null model, so the view has one
                        // case to check for no data. The requested page string is passed back
                        // either way, so the view can match the answer to its request.
                        if (model.result == null || model.result.isEmpty()) {
                            mView.tikTokNext(null, page);
                        } else {
                            mView.tikTokNext(model, page);
                        }
                        PetLogs.s("   tikTokList Next  " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("   tikTokList Next  " + t.getMessage());
                        // Reports 1 when SystemUtils.checkNetWork() returns true and 2 when it
                        // returns false. Only the feed requests use the two codes.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }


    /**
     * Builds the same request as tikTokNext except that pageType is "prev". Results go to
     * mView.tikTokPrev under the same null-for-empty rule.
     */
    public void tikTokPrev(String pageKey, String page, int pageSize, long firstPageVisitTime, String keyword,
                           String currentUserId, String typeId) {
        mMap.clear();
        mMap.put("id", pageKey);
        mMap.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            mMap.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(currentUserId)) {
            mMap.put("memberId", currentUserId);
        }
        if (!TextUtils.isEmpty(typeId)) {
            mMap.put("topicId", typeId);
        }
        mMap.put("pageSize", pageSize);
        mMap.put("pageType", "prev");
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  tikTokList    Prev " + mMap);
        addSubscribe(ApiManager.getApiService().tikTokList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TikTokVideoModel>(mView) {
                    @Override
                    public void onNext(TikTokVideoModel model) {
                        if (model.result == null || model.result.isEmpty()) {
                            mView.tikTokPrev(null, page);
                        } else {
                            mView.tikTokPrev(model, page);
                        }
                        PetLogs.s("   tikTokList Prev  " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("   tikTokList  Prev " + t.getMessage());
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    /**
     * 收藏
     *
     * @param userId
     * @param articleId
     * @param status
     */
    public void collect(final String userId, String articleId, int status) {
        // With status 1 the map is only passed to the API once blackCallback runs, so its contents
        // at that moment are what get sent.
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        // Loading is shown for both branches, and each subscriber below hides it on success or
        // error.
        showLoading();
        PetLogs.s("    collect  " + mMap);
        // Only status 1 is checked against userId with getBlackStatus. Any other status goes
        // straight to the collect call.
        if (status == 1) {
            getBlackStatus(userId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // When isBlack is true no request is made and mView.collection never runs.
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().collect(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                                    @Override
                                    public void onNext(CollectModel model) {
                                        // The view gets the model before loading is hidden.
                                        mView.collection(model);
                                        hideLoading();
                                        PetLogs.s("  collect " + model);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        hideLoading();
                                        if (SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        } else {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  collect " + t.getMessage());
                                    }
                                }));
                    }
                }
            });
        } else {
            // A status other than 1 sends the same request as the status 1 path, with identical
            // success and error handling.
            addSubscribe(ApiManager.getApiService().collect(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                        @Override
                        public void onNext(CollectModel model) {
                            mView.collection(model);
                            hideLoading();
                            PetLogs.s("  collect " + model);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            hideLoading();

                            if (SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            } else {
                                netWorkError(1);
                            }
                            PetLogs.s("  collect " + t.getMessage());
                        }
                    }));
        }
    }

    public void follow(final String id, int status) {
        // Only memberId and status are sent; id is also captured for the response handlers below.
        mMap.clear();
        mMap.put("memberId", id);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + id);
        // As in collect, status 1 waits for getBlackStatus on the target member and sends nothing
        // when isBlack is true.
        if (status == 1) {
            getBlackStatus(id, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(FollowModel model) {
                                        hideLoading();
                                        // The response is stamped with the requested member id, so
                                        // the view can match it to the member this call was for.
                                        if (model != null) {
                                            model.id = id;
                                        }
                                        // The view is called only when result is present. A model
                                        // with a null result but a non-empty message shows that
                                        // message as a toast. A null model does neither.
                                        if (model != null && model.result != null) {
                                            mView.follow(model);
                                        } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                        PetLogs.s("  followfollow  " + model);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        // netWorkError(1) runs only when
                                        // SystemUtils.checkNetWork() returns false; otherwise only
                                        // the base handler and the log run.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  followFollow  " + t.getMessage());
                                    }
                                }));
                    }
                }
            });
        } else {
            // A status other than 1 skips the block check and handles the response exactly as the
            // status 1 path does.
            addSubscribe(ApiManager.getApiService().followsV103(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                        @Override
                        public void onNext(FollowModel model) {
                            hideLoading();
                            if (model != null) {
                                model.id = id;
                            }
                            if (model != null && model.result != null) {
                                mView.follow(model);
                            } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                ToastUtil.showAnimToast(model.message);
                            }
                            PetLogs.s("  followfollow  " + model);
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

    /**
     * 点赞
     *
     * @param userId
     * @param status
     * @param type
     * @param typeId
     */
    public void getLike(final String userId, int status, int type, String typeId) {
        // status, type and typeId make up the request; userId is used only for the block check and
        // is never put in the map.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  getLikes   " + mMap);
        // Status 1 waits for blackCallback and is dropped when isBlack is true. Other statuses
        // send at once.
        if (status == 1) {
            getBlackStatus(userId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        // This request shows no loading indicator, so none is
                                        // hidden here.
                                        mView.liked(model);
                                        PetLogs.s("  getLikes   " + model);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                        PetLogs.s("  getLikes   " + t.getMessage());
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
            // A status other than 1 sends directly, with the same handlers as the status 1 path.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
                            mView.liked(model);
                            PetLogs.s("  getLikes   " + model);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            PetLogs.s("  getLikes   " + t.getMessage());
                            if (SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            } else {
                                netWorkError(1);
                            }
                        }
                    }));
        }
    }

    public void deleteArticle(final String id) {
        // Loading is shown before the map is built, and both handlers hide it.
        showLoading();
        mMap.clear();
        mMap.put("articleId", id);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel model) {
                        // Any code other than 200 skips both the view callback and the EventBus
                        // post, but loading is still hidden below.
                        if (model.code == 200) {
                            mView.deleteArticle(model);
                            // result is replaced with the article id only after
                            // mView.deleteArticle returns. EventBus subscribers receive that same
                            // model object, now carrying the deleted article's id.
                            model.result = id;
                            EventBus.getDefault().post(model);
                        }
                        PetLogs.s("  deleteArticle   " + model);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("  deleteArticle   " + t.getMessage());
                        hideLoading();
                        // netWorkError(1) is called only when the network check fails; other
                        // errors reach only the base handler and the log.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    public void unLiked(String userId) {
        mMap.clear();
        // userId is sent as memberId, and the BlacklistModel response goes unchanged to
        // mView.unLiked.
        mMap.put("memberId", userId);
        PetLogs.s("    unLiked  " + mMap);
        addSubscribe(ApiManager.getApiService().unLiked(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BlacklistModel>(mView) {
                    @Override
                    public void onNext(BlacklistModel model) {
                        mView.unLiked(model);
                        PetLogs.s("  unLiked " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  unLiked " + t.getMessage());
                    }
                }));
    }

    public void sendComment(String senderId, String articleId, String commentContent) {
        mMap.clear();
        // Loading is shown until the comment response or error arrives.
        showLoading();
        mMap.put("memberId", senderId);
        mMap.put("articleId", articleId);
        mMap.put("content", commentContent);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel model) {
                        // Loading is hidden before the view receives the model, unlike article and
                        // collect, which call the view first.
                        hideLoading();
                        mView.sendComment(model);
                        PetLogs.s("  sendComment  " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendComment  " + t.getMessage());
                    }
                }));
    }

    public void topicDetail(String topicId) {
        mMap.clear();
        // No loading is shown for this request, though onError still calls hideLoading.
        mMap.put("topicId", topicId);
        PetLogs.s("  topicDetail  " + mMap);
        addSubscribe(ApiManager.getApiService().topicDetail(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicNoteModel>(mView) {
                    @Override
                    public void onNext(TopicNoteModel model) {
                        // The parsed topic goes unchanged to the view.
                        mView.topicDetail(model);
                        PetLogs.s("   topicDetail  " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   topicDetail  " + t.getMessage());
                    }
                }));
    }

    public void watchVideo(String articleId) {
        mMap.clear();
        // Only the article id is sent; the raw BaseData response goes to the view as is.
        mMap.put("articleId", articleId);
        PetLogs.s("  watchVideo  " + mMap);
        addSubscribe(ApiManager.getApiService().watchVideo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {
                    @Override
                    public void onNext(BaseData m) {
                        mView.watchVideo(m);
                        PetLogs.s("   watchVideo  " + m);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   watchVideo  " + t.getMessage());
                    }
                }));
    }

    public void getDomain() {
        // getDomain sends no parameters to the API.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel model) {
                        mView.getDomain(model);
                        PetLogs.s("   getDomain  " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error no netWorkError call is made; only the base handler,
                        // hideLoading and the log run.
                        super.onError(t);
                        hideLoading();
                        PetLogs.s("   getDomain  " + t.getMessage());
                    }
                }));
    }

    //设为私密
    public void setPrivate(String articleId, int doPrivate) {
        mMap.clear();
        // The article is sent as targetArticleId, and doPrivate is passed through as given.
        mMap.put("targetArticleId", articleId);
        mMap.put("doPrivate", doPrivate);
        PetLogs.s("    setPrivate  " + mMap);
        addSubscribe(ApiManager.getApiService().setPrivate(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData data) {
                        // The view gets the response before loading is hidden.
                        mView.setPrivate(data);
                        hideLoading();
                        PetLogs.s("  setPrivate " + data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  setPrivate " + t.getMessage());
                    }
                }));

    }
}
