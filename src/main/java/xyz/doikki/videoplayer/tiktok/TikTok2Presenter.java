/*
 * Turns user actions on the vertical video feed into network requests and hands each response to
 * the attached TikTok2VideoView. Most request methods clear the inherited mMap, fill it with the
 * call's arguments, send it through ApiManager's service with the schedulers from
 * RxUtils.rxScheduler, and register the subscription with addSubscribe. Success goes to the
 * matching view callback. Many failures also call netWorkError, some with a code chosen from
 * SystemUtils.checkNetWork. Collect, follow and like with status 1 first ask getBlackStatus and
 * send only when the answer is not black. Because the methods share mMap, each one rebuilds it
 * from scratch before use.
 */
package xyz.doikki.videoplayer.tiktok;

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
import com.pet.cnn.ui.video.videotiktok.TikTokVideoModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter bound to a single view. The constructor attaches it before any request can run,
 * because every subscriber below reports through mView and the loading helpers.
 */
public class TikTok2Presenter extends BasePresenter<TikTok2VideoView> {

    public TikTok2Presenter(TikTok2VideoView view) {
        attachView(view);
    }

    private long firstPageVisitTime = 0;

    //文章详情
    public void article(String id) {
        // Pairs with the hideLoading calls in both onNext and onError, so the spinner is cleared
        // whichever way the request ends.
        showLoading();
        String deviceId = DeviceIdUtil.getDeviceId();
        // Uses a fresh local map, so this request does not touch the shared mMap that the other
        // methods clear and refill.
        Map<String, Object> map;
        map = new HashMap<>();
        map.clear();
        map.put("id", id);
        map.put("deviceId", deviceId);
        PetLogs.s("   article  " + map);
        // The id is sent twice: as the first argument of dynamicDetail and as the "id" entry in
        // the map, next to the device id.
        addSubscribe(ApiManager.getApiService().dynamicDetail(id, map)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<VideoModel>>(mView) {
                    @Override
                    public void onNext(BaseData<VideoModel> model) {
                        // The whole BaseData wrapper is handed over unchanged; no response code is
                        // checked here.
                        mView.getVideo(model);
                        hideLoading();
                        PetLogs.s("  videoArticle  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Unlike the paging calls, this reports code 1 without checking
                        // connectivity.
                        netWorkError(1);
                        PetLogs.s("  videoArticle  " + e.getMessage());
                    }
                }));
    }


    //分页请求
    public void tikTokNext(String articleId, String page, int pageSize, long firstPageVisitTime, String keyword, String memberId, String topicId) {
        // Builds the paging query. id, page, pageSize, pageType "next" and the firstPageVisitTime
        // argument are always sent. keyWord, memberId and topicId are added only when non-empty,
        // so a null or "" filter is left out rather than sent blank. For example, a keyword search
        // with no member or topic sends keyWord and no other filter key.
        mMap.clear();
        mMap.put("id", articleId);
        mMap.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            mMap.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(memberId)) {
            mMap.put("memberId", memberId);
        }
        if (!TextUtils.isEmpty(topicId)) {
            mMap.put("topicId", topicId);
        }
        mMap.put("pageSize", pageSize);
        mMap.put("pageType", "next");
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  tikTokList   Next  " + mMap);
        addSubscribe(ApiManager.getApiService().tikTokList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TikTokVideoModel>(mView) {
                    @Override
                    public void onNext(TikTokVideoModel model) {
                        // A null or empty result list becomes a null model, so the view gets the
                        // same signal in both cases. The requested page string is passed back
                        // either way.
                        if (model.result != null && !model.result.isEmpty()) {
                            mView.tikTokNext(model, page);
                        } else {
                            mView.tikTokNext(null, page);
                        }
                        PetLogs.s("   tikTokList Next  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("   tikTokList Next  " + e.getMessage());
                        // When checkNetWork returns true the failure is reported as code 1. When
                        // it returns false the failure is reported as code 2.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    //分页请求
    public void tikTokPrev(String articleId, String page, int pageSize, long firstPageVisitTime, String keyword, String memberId, String topicId) {
        // Same query as tikTokNext except that pageType is "prev". Results go to mView.tikTokPrev.
        mMap.clear();
        mMap.put("id", articleId);
        mMap.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            mMap.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(memberId)) {
            mMap.put("memberId", memberId);
        }
        if (!TextUtils.isEmpty(topicId)) {
            mMap.put("topicId", topicId);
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
                        // Same normalization as the next-page call: a null or empty list reaches
                        // the view as a null model.
                        if (model.result != null && !model.result.isEmpty()) {
                            mView.tikTokPrev(model, page);
                        } else {
                            mView.tikTokPrev(null, page);
                        }
                        PetLogs.s("   tikTokList Prev  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("   tikTokList  Prev " + e.getMessage());
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }


    /**
     * status is sent as given. Only status 1 goes through the blacklist check, and memberId is
     * used only for that check; it is not put in the request map.
     */
    public void collect(String memberId, String articleId, int status) {
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        // Loading is shown before branching, so every exit path must hide it, including the black
        // branch that sends nothing.
        showLoading();
        PetLogs.s("    collect  " + mMap);
        // On this path mMap is read inside blackCallback, not here; getBlackStatus puts back what
        // this call filled it with before the callback runs.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // The collect request is sent only when getBlackStatus reports the member as
                    // not black.
                    if (!isBlack) {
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
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideLoading();
                                        // Both branches report code 1, so connectivity does not
                                        // change the error code here.
                                        if (SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        } else {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  collect " + e.getMessage());
                                    }
                                }));
                    } else {
                        // For a black member no request is made and the view gets no callback;
                        // only the spinner is cleared.
                        hideLoading();
                    }
                }
            });
        } else {
            // Any status other than 1 skips the blacklist check and sends at once with the map
            // built above.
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
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoading();
                            if (SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            } else {
                                netWorkError(1);
                            }
                            PetLogs.s("  collect " + e.getMessage());
                        }
                    }));
        }

    }

    //关注
    public void follow(final String id, int status) {
        // id is both the member to follow and the key for the blacklist check. showLoading is not
        // called here, yet onNext calls hideLoading.
        mMap.clear();
        mMap.put("memberId", id);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + id);
        if (status == 1) {
            getBlackStatus(id, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // When isBlack is true nothing is sent and nothing is reported to the view.
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().followsV103(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                                    @Override
                                    public void onNext(FollowModel model) {
                                        hideLoading();
                                        if (model != null) {
                                            // The response is stamped with the requested member id
                                            // before any branch, so mView.follow gets a model
                                            // whose id is the member passed in.
                                            model.id = id;
                                        }
                                        // A present result goes to the view. Otherwise a non-empty
                                        // server message is toasted. If there is neither, the
                                        // response is only logged.
                                        if (model != null && model.result != null) {
                                            mView.follow(model);
                                        } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                        PetLogs.s("  followfollow  " + model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Code 1 is reported only when checkNetWork returns false.
                                        // Failures while the network is up are only logged.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                        PetLogs.s("  followFollow  " + e.getMessage());
                                    }
                                }));
                    }
                }
            });
        } else {
            // Any status other than 1 (for example 0) follows without the blacklist check.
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

    //点赞
    public void getLike(String memberId, int status, int isArticle, String id) {

        // type carries isArticle as an int and typeId carries the target id. memberId is not sent;
        // it only drives the blacklist check.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", isArticle);
        mMap.put("typeId", id);//文章或者视频id
        PetLogs.s("  getLikes   " + mMap);
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // When the owner is black the like is dropped silently, with no view callback
                    // and no error.
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        mView.liked(model);
                                        PetLogs.s("  getLikes   " + model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  getLikes   " + e.getMessage());
                                        // Code 1 is reported whether or not the network check
                                        // passes.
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
            // Any status other than 1 sends the like request directly.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
                            mView.liked(model);
                            PetLogs.s("  getLikes   " + model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PetLogs.s("  getLikes   " + e.getMessage());
                            if (SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            } else {
                                netWorkError(1);
                            }
                        }
                    }));
        }

    }

    //删除文章
    public void deleteArticle(String articleId) {
        // Loading is shown first and hidden in both onNext and onError.
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel model) {
                        // Only code 200 reaches the view and the event bus. Any other code is
                        // logged and the spinner is cleared, with no callback.
                        if (model.code == 200) {
                            mView.deleteArticle(model);
                            // result is overwritten with the requested articleId after the view
                            // callback and before posting. EventBus subscribers to
                            // DeleteArticleModel therefore read the deleted id from result.
                            model.result = articleId;
                            EventBus.getDefault().post(model);
                        }
                        PetLogs.s("  deleteArticle   " + model);
                        // Runs for every response code, not only 200.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  deleteArticle   " + e.getMessage());
                        hideLoading();
                        // Code 1 is reported only when the network check fails; other failures are
                        // just logged.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * Sends memberId to the unLiked endpoint and passes the BlacklistModel reply to the view
     * unchanged.
     */
    public void unLiked(String memberId) {
        mMap.clear();
        mMap.put("memberId", memberId);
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  unLiked " + e.getMessage());
                    }
                }));

    }

    /**
     * 发送评论
     */
    public void sendComment(String memberId, String articleId, String content) {
        // All three fields are sent as given; no empty check is made here.
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", articleId);
        mMap.put("content", content);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel model) {
                        // The spinner is hidden before the view callback runs.
                        hideLoading();
                        mView.sendComment(model);
                        PetLogs.s("  sendComment  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendComment  " + e.getMessage());
                    }
                }));

    }

    /**
     * No spinner is shown for this request, but its onError still calls hideLoading.
     */
    public void topicDetail(String topicId) {
        mMap.clear();
        mMap.put("topicId", topicId);
        PetLogs.s("  topicDetail  " + mMap);
        addSubscribe(ApiManager.getApiService().topicDetail(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicNoteModel>(mView) {
                    @Override
                    public void onNext(TopicNoteModel model) {
                        mView.topicDetail(model);
                        PetLogs.s("   topicDetail  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   topicDetail  " + e.getMessage());
                    }
                }));

    }

    /**
     * 播放视频
     */
    public void watchVideo(String id) {
        // Sends the articleId and passes the untyped BaseData reply to the view unchanged.
        mMap.clear();
        mMap.put("articleId", id);
        PetLogs.s("  watchVideo  " + mMap);
        addSubscribe(ApiManager.getApiService().watchVideo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {
                    @Override
                    public void onNext(BaseData model) {
                        mView.watchVideo(model);
                        PetLogs.s("   watchVideo  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   watchVideo  " + e.getMessage());
                    }
                }));

    }

    /**
     * 获取域名
     */
    public void getDomain() {
        // mMap is cleared even though getDomain takes no arguments.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel model) {
                        mView.getDomain(model);
                        PetLogs.s("   getDomain  " + model);
                    }

                    // On failure this only hides loading and logs; netWorkError is not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("   getDomain  " + e.getMessage());
                    }
                }));

    }

    /***
     * 设置私有文章
     * */
    public void setPrivate(String targetArticleId, int doPrivate) {
        // doPrivate is sent as the int passed in; no range check is done here.
        mMap.clear();
        mMap.put("targetArticleId", targetArticleId);
        mMap.put("doPrivate", doPrivate);
        PetLogs.s("    setPrivate  " + mMap);
        addSubscribe(ApiManager.getApiService().setPrivate(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData model) {
                        // The view callback runs before the spinner is hidden.
                        mView.setPrivate(model);
                        hideLoading();
                        PetLogs.s("  setPrivate " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  setPrivate " + e.getMessage());
                    }
                }));
    }

}
