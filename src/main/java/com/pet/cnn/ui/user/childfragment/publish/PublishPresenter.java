/*
 * Loads a member's published posts page by page and handles the actions on them: follow, comment,
 * like, collect, delete and a domain lookup. Each public method fills the inherited request map,
 * sends one API call, and routes the reply either to the PublishView or to a callback interface
 * the caller passes in. The three paging fields are reset when page 1 is requested and carried
 * over to later pages, so that colours stay continuous across pages. Every request clears the
 * shared map first, so calls must not overlap while one is still building its parameters.
 */
package com.pet.cnn.ui.user.childfragment.publish;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.CollectInterface;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;

public class PublishPresenter extends BasePresenter<PublishView> {
    /**
     * Timestamp taken when page 1 is requested and resent unchanged with every later page of the
     * same listing.
     */
    private long firstPageVisitTime = 0L;
    /**
     * Running colour counter across all shown records; it starts at 1 for a fresh listing and is
     * only advanced by records that have images or a video.
     */
    private int remainder = 1;
    /**
     * Colour index that the next qualifying record receives as its startColor, derived from
     * remainder after each record.
     */
    private int nextColor = 0;

    public PublishPresenter(PublishView mView) {
        attachView(mView);
    }

    /**
     * Sends memberId, a fixed type of "publish", the paging values and firstPageVisitTime, then
     * gives the view either the list or null when nothing came back.
     */
    public void dynamicPublish(String memberId, int pageNo, int pageSize) {
        showLoading();
        // Cleared first because mMap is shared with every other request method here.
        mMap.clear();
        mMap.put("memberId",memberId);
        mMap.put("type","publish");
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // A new first page restarts the timestamp and the colour sequence; later pages keep them
        // so their colours continue from where the previous page stopped.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicPublish " + mMap);
        addSubscribe(ApiManager.getApiService()
                .userDynamicPublish(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel articleBean) {
                        hideLoading();
                        // A null result, null records or an empty list all end in
                        // dynamicPublishList(null) rather than an empty model.
                        if (articleBean.result != null && articleBean.result.records != null && !articleBean.result.records.isEmpty()) {
                            int colorSum = ColorUtils.colorList.size();
                            // Each record takes the current nextColor as its start colour, then
                            // advances the counter by its image count or by 1 for a video. For
                            // example, if the list held 9 colours and remainder were 1, a video
                            // record moves remainder to 2, so colorIndex is 2 and the next record
                            // starts at 1. A following record with 3 images then moves it to 5.
                            for (DynamicListModel.ResultBean.RecordsBean recordsBean : articleBean.result.records) {
                                // Records with neither images nor a video are skipped: their
                                // startColor is not set and the counter does not move.
                                if (recordsBean.imgs.size() == 0 && TextUtils.isEmpty(recordsBean.video)) {
                                    continue;
                                }
                                recordsBean.startColor = nextColor;
                                if (TextUtils.isEmpty(recordsBean.video)) {
                                    // The modulo binds to imgs.size() only, so here remainder is
                                    // not wrapped before colorIndex is taken.
                                    remainder = remainder + recordsBean.imgs.size() % colorSum;
                                } else {
                                    remainder = (remainder + 1) % colorSum;
                                }
                                // the colour index trails the remainder by one, wrapping 0 to the last colour
                                int colorIndex = remainder % colorSum;
                                if (colorIndex == 0) {
                                    nextColor = 8;
                                } else {
                                    nextColor = colorIndex - 1;
                                }
                            }
                            mView.dynamicPublishList(articleBean);
                        } else {
                            mView.dynamicPublishList(null);
                        }
                        PetLogs.s("  dynamicPublish " + articleBean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoading();
                        // Reports error type 3 when a connection is present and 2 when there is
                        // none.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicPublish " + ex.getMessage());
                    }
                }));
    }

    /**
     * Sends a follow request for memberId and hands the raw FollowModel to the caller's callback.
     */
    public void follow(String memberId, FollowInterface followInterface) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        PetLogs.s("   followFollow   " + memberId);
        addSubscribe(ApiManager.getApiService()
                .follows(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                    @Override
                    public void onNext(FollowModel followModel) {
                        hideLoading();
                        followInterface.follow(followModel);
                        PetLogs.s("  followFollow  " + followModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoading();
                        // An error code is reported only when offline; other failures are just
                        // logged after the base handling.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  followFollow  " + ex.getMessage());
                    }
                }));
    }

    /**
     * Posts a comment on an article and passes the reply to the view together with the caller's
     * list position, so the view knows which item to update.
     */
    public void sendComment(String memberId, String articleId, String content, int positon) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", articleId);
        mMap.put("content", content);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {

                    @Override
                    public void onNext(SendCommentModel sendCommentModel) {
                        hideLoading();
                        mView.sendComment(sendCommentModel, positon);
                        PetLogs.s("  sendComment  " + sendCommentModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendComment  " + ex.getMessage());
                    }
                }));
    }

    // 获取域名
    public void getDomain(int position) {
        mMap.clear();
        addSubscribe(ApiManager.getApiService()
                .getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel getDomainModel) {
                        mView.getDomain(getDomainModel, position);
                        PetLogs.s("   getDomain  " + getDomainModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoading();
                        PetLogs.s("   getDomain  " + ex.getMessage());
                    }
                }));
    }

    /**
     * Deletes an article. On a 200 reply it notifies the view, then puts articleId into the
     * model's result field and broadcasts that model on the default EventBus.
     */
    public void deleteArticle(final String articleId, final int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService()
                .deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel deleteArticleModel) {
                        // Any reply code other than 200 produces no view call and no event; it is
                        // only logged.
                        if (deleteArticleModel.code == 200) {
                            mView.deleteArticle(deleteArticleModel, position);
                            deleteArticleModel.result = articleId;
                            EventBus.getDefault().post(deleteArticleModel);
                        }
                        PetLogs.s("  deleteArticle   " + deleteArticleModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        PetLogs.s("  deleteArticle   " + ex.getMessage());
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * When status is 1, the blacklist state for memberId is checked first, and the like request is
     * sent only if the callback reports not blacklisted. Otherwise the request is sent at once.
     * likeInterface is called only for a 200 reply with a non-null result.
     */
    public void getLike(final String memberId,
                 final int status,
                 final int type,
                 final String typeId,
                 final LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   "+mMap);
        if (status == 1) {
            // Asynchronous check; if it reports blacklisted, nothing is sent and likeInterface is
            // never called.
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean black) {
                    if (!black){
                        // Reads mMap as it is when the blacklist callback runs, not when getLike
                        // filled it.
                        addSubscribe(ApiManager.getApiService()
                                .Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            LikeModel.ResultBean result = likeModel.result;
                                            likeInterface.like(result);
                                        }
                                        PetLogs.s("  isLiked   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable ex) {
                                        super.onError(ex);
                                        PetLogs.s("  isLiked   "+ex.getMessage());
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {
            addSubscribe(ApiManager.getApiService()
                    .Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200 && likeModel.result != null) {
                                LikeModel.ResultBean result = likeModel.result;
                                likeInterface.like(result);
                            }
                            PetLogs.s("  isLiked   " + likeModel);
                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                            PetLogs.s("  isLiked   "+ex.getMessage());
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                        }
                    }));
        }
    }

    /**
     * Sends the collect status for articleId and passes the whole reply to collectInterface,
     * whatever its code.
     */
    public void collect(String articleId, int status, CollectInterface collectInterface) {
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        PetLogs.s("    collect  " + mMap);
        addSubscribe(ApiManager.getApiService()
                .collect(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                    @Override
                    public void onNext(CollectModel collectModel) {
                        collectInterface.collect(collectModel);
                        hideLoading();
                        PetLogs.s("  collect "+ collectModel);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  collect "+ex.getMessage());
                    }
                }));
    }
}
