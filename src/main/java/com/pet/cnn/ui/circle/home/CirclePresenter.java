/*
 * Presenter for the circle home screen that sends server requests and passes the results to a
 * CircleView. Each public method clears the shared mMap inherited from BasePresenter and fills it
 * with request parameters. It then subscribes to an ApiManager call through RxUtils.rxScheduler
 * and registers the subscription with addSubscribe. List loads hand the model, or null, to the
 * view, while follow, like and collect results go to the callback interface the caller passes in.
 * The presenter keeps a first-page timestamp for each feed and, for the followed-post feed, a
 * color rotation state that carries over from page to page until page 1 is loaded again.
 */
package com.pet.cnn.ui.circle.home;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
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
import com.pet.cnn.util.feedinterface.FollowCircleInterface;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;

public class CirclePresenter extends BasePresenter<CircleView> {

    /**
     * Time of the last page-1 request for the hot feed; it is 0 until then and is sent unchanged
     * with every later page.
     */
    private long hotFirstPageVisitTime = 0;
    /**
     * The same timestamp for the followed-post feed requested in circleDynamic.
     */
    private long homeFirstPageVisitTime = 0;

    //帖子起始色值轮换
    private int remainder = 1;
    /**
     * Rotation state for circleDynamic: remainder counts colors used so far, and nextColor is the
     * start color index given to the next post; both are reset to 1 and 0 when page 1 is
     * requested.
     */
    private int nextColor = 0;

    /**
     * Attaching here sets mView, which every callback below reads.
     */
    public CirclePresenter(CircleView view) {
        this.attachView(view);
    }

    /**
     * 获取热门推荐贴子
     *
     * @param pageNo
     * @param pageSize
     */
    public void circleHot(int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Only page 1 takes a new timestamp; pages 2 and on reuse the page-1 value, so the whole
        // paging sequence sends one firstPageVisitTime.
        if (pageNo == 1) {
            hotFirstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", hotFirstPageVisitTime);
        PetLogs.s("circleHot" + mMap);
        addSubscribe(ApiManager.getApiService().circleHot(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleModel>(mView) {
                    @Override
                    public void onNext(CircleModel followModel) {
                        hideLoading();
                        // A missing result, null records or an empty list all reach the view as
                        // null, so the view has a single no-data case.
                        if (followModel.result != null && followModel.result.records != null && !followModel.result.records.isEmpty()) {
                            mView.circleHotList(followModel);
                        } else {
                            mView.circleHotList(null);
                        }
                        PetLogs.s("   circleHot    " + followModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Error code 3 is passed when SystemUtils reports a network and 2 when it
                        // does not.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("   circleHot    " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取热门推荐圈子
     */
    public void circleJoin() {
        showLoading();
        mMap.clear();
        // Always requests the first page of 10; callers cannot page this list.
        mMap.put("pageNo", 1);
        mMap.put("pageSize", 10);
        PetLogs.s("circleJoin" + mMap);
        addSubscribe(ApiManager.getApiService().circleJoin(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleModel>(mView) {
                    @Override
                    public void onNext(CircleModel followModel) {
                        hideLoading();
                        if (followModel.result != null && followModel.result.records != null && !followModel.result.records.isEmpty()) {
                            mView.circleJoinList(followModel);
                        } else {
                            mView.circleJoinList(null);
                        }
                        PetLogs.s("   circleJoin    " + followModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("   circleJoin    " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取关注贴子
     *
     * @param pageNo
     * @param pageSize
     */
    public void circleDynamic(int pageNo, int pageSize) {
        hideLoading();
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Page 1 resets both the timestamp and the color rotation, so a refreshed feed starts
        // again from color index 0.
        if (pageNo == 1) {
            homeFirstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
        mMap.put("firstPageVisitTime", homeFirstPageVisitTime);
        PetLogs.s("circleDynamic" + mMap);
        addSubscribe(ApiManager.getApiService().circleDynamic(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CircleDynamicModel>(mView) {
                    @Override
                    public void onNext(CircleDynamicModel followModel) {
                        hideLoading();
                        if (followModel.result != null && followModel.result.records != null && !followModel.result.records.isEmpty()) {
                            // The loop gives each post its startColor from the running state, then
                            // advances the state by the colors that post uses; because the state
                            // lives in fields, it continues across pages.
                            int size = ColorUtils.colorList.size();
                            for (CircleDynamicModel.ResultBean.RecordsBean recordsBean : followModel.result.records) {
                                // Posts with neither images nor a video are skipped, so they get
                                // no startColor and do not advance the rotation; imgs must be
                                // non-null, since size() is called on it.
                                if(recordsBean.imgs.size() == 0 && TextUtils.isEmpty(recordsBean.video)){
                                    continue;
                                }
                                recordsBean.startColor = nextColor;
                                if(TextUtils.isEmpty(recordsBean.video)){
                                    // An image post advances remainder by its image count modulo
                                    // size; remainder itself is not reduced here, so it can grow
                                    // past size, and mod below brings it back into range.
                                    remainder += recordsBean.imgs.size() % size;
                                }else{
                                    // A video post advances the rotation by exactly one.
                                    remainder = (remainder + 1) % size;
                                }

                                // Example with a list size of 5: starting at remainder 1, a post
                                // with 3 images gets startColor 0, remainder becomes 4 and mod 4
                                // gives nextColor 3; a following video post gets startColor 3,
                                // remainder becomes 0 and mod 0 gives nextColor 8.
                                int mod = remainder % size;
                                if (mod == 0) {
                                    nextColor = 8;
                                } else {
                                    nextColor = mod - 1;
                                }
                            }
                            // The view receives the model after every colored post's startColor
                            // has been set in place.
                            mView.circleDynamicList(followModel);
                        } else {
                            mView.circleDynamicList(null);
                        }
                        PetLogs.s("   circleDynamic    " + followModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("   circleDynamic    " + e.getMessage());
                    }
                }));
    }

    /**
     * 关注或者取消关注 圈子
     *
     * @param id
     */
    public void followCircle(String id, FollowCircleInterface followCircleInterface) {
        showLoading();
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   followCircle   " + id);
        addSubscribe(ApiManager.getApiService().followCircle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowCircleModel>(mView) {
                    @Override
                    public void onNext(FollowCircleModel followModel) {
                        hideLoading();
                        // The callback runs only for server code 200; other codes just hide
                        // loading and log.
                        if (followModel.code == 200) {
                            followCircleInterface.follow(followModel);
                        }
                        PetLogs.s("  followFollow  " + followModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Online failures report 3, offline failures report 1.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  followFollow  " + e.getMessage());
                    }
                }));
    }

    /**
     * 关注或者取消关注 用户
     *
     * @param memberId
     */
    public void follow(String memberId, FollowInterface followInterface) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        PetLogs.s("   followFollow   " + memberId);
        addSubscribe(ApiManager.getApiService().follows(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                    @Override
                    public void onNext(FollowModel followModel) {
                        hideLoading();
                        // Unlike followCircle, the callback gets the model whatever its code.
                        followInterface.follow(followModel);
                        PetLogs.s("  followFollow  " + followModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Only an offline failure reports an error to the view; online failures
                        // are only logged.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  followFollow  " + e.getMessage());
                    }
                }));
    }

    /**
     * 发表评论
     *
     * @param memberId
     * @param articleId
     * @param content
     */
    public void sendComment(String memberId, String articleId, String content, int position) {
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
                        hideLoading();
                        // position is handed back unchanged so the view can match the result to
                        // the item the comment was sent for.
                        mView.sendComment(model, position);
                        PetLogs.s("  sendComment  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches report error code 1.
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
     * 点赞
     *
     * @param status
     * @param type
     * @param typeId
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // Only status 1 waits for getBlackStatus on memberId, and the like is sent only if that
        // callback reports false; other statuses send the request at once and do not use memberId.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if(!isBlack){
                        // mMap is read here, when the callback fires, so the like values are put
                        // into it again at that point.
                        mMap.clear();
                        mMap.put("status", status);
                        mMap.put("type", type);
                        mMap.put("typeId", typeId);
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // The callback gets the result only when code is 200 and
                                        // result is non-null.
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            LikeModel.ResultBean resultBean = likeModel.result;
                                            likeInterface.like(resultBean);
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
            });
        } else {
            // Here mMap still holds the three values put in at the top of this method.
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

    /**
     * 收藏
     *
     * @param articleId
     * @param status
     */
    public void collect(String articleId, int status, CollectInterface collectInterface) {
        // No loading indicator is shown before this request, while both callbacks hide it.
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        PetLogs.s("    collect  " + mMap);
        addSubscribe(ApiManager.getApiService().collect(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                    @Override
                    public void onNext(CollectModel collectModel) {
                        // The callback gets the model whatever its code.
                        collectInterface.collect(collectModel);
                        hideLoading();
                        PetLogs.s("  collect " + collectModel);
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

    /**
     * 删除帖子
     *
     * @param articleId
     * @param position
     */
    public void deleteArticle(String articleId, int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel likeModel) {
                        // On 200 the view is told first, with the server's model; then result is
                        // overwritten with the deleted articleId and the same object is posted on
                        // the default EventBus, so other subscribers can tell which article was
                        // removed.
                        if (likeModel.code == 200) {
                            mView.deleteArticle(likeModel, position);
                            likeModel.result = articleId;
                            EventBus.getDefault().post(likeModel);
                        }
                        PetLogs.s("  deleteArticle   " + likeModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  deleteArticle   " + e.getMessage());
                        hideLoading();
                        // Only offline failures are reported to the view.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * 获取域名
     */
    public void getDomain(int position) {
        // The domain request sends no parameters; position is only passed back to the view along
        // with the model.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel model) {
                        mView.getDomain(model, position);
                        PetLogs.s("   getDomain  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("   getDomain  " + e.getMessage());
                    }
                }));
    }
}
