/*
 * Drives the circle's featured feed screen. Each public method fills the shared mMap with request
 * parameters, sends a call through ApiManager's service on RxUtils' scheduler, and registers the
 * subscription with addSubscribe. Results go back to the attached CircleHotView for feed pages,
 * comments, domain and deletion, or to the callback interface the caller passes for follow, like
 * and collect. The feed request also carries paging state kept across calls: a first-page visit
 * time and a running colour position that sets each media record's start colour. Both are reset
 * only when page 1 is requested. Because every method reuses the single mMap field, each one
 * clears it before filling it.
 */
package com.pet.cnn.ui.circle.hot;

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

/**
 * description: 圈子-精选
 */
public class CircleHotPresenter extends BasePresenter<CircleHotView> {
    /**
     * The view is attached here, and every callback below reports back through mView.
     */
    public CircleHotPresenter(CircleHotView mView) {
        attachView(mView);
    }

    /**
     * 热门的动态列表
     */

    private long firstPageVisitTime = 0L;
    /**
     * remainder is a running position in ColorUtils.colorList and nextColor is the start colour
     * for the next media record. Together with firstPageVisitTime, they carry over from one page
     * to the next and are reset only by a page-1 request.
     */
    private int remainder = 1, nextColor = 0;

    public void dynamicHot(String memberId, int pageNo, int pageSize) {
        showLoading();
        // The parameters are written before the empty-id check. An empty memberId therefore still
        // leaves mMap refilled, but sends nothing and only hides the loading shown above.
        mMap.clear();
        mMap.put("id", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (TextUtils.isEmpty(memberId)) {
            hideLoading();
            return;
        }
        // Page 1 starts a new browse. The visit time sent with every later page is fixed here, and
        // the colour sequence restarts at position 1 and colour 0. Pages 2 onward then continue
        // the colours where the previous page stopped.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicHot " + mMap);
        addSubscribe(ApiManager.getApiService().dynamicHot(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel dynamicListModel) {
                        hideLoading();
                        // A missing result, a missing record list and an empty list all reach the
                        // view as null, so the view gets the same no-data signal in each case.
                        if (dynamicListModel.result == null || dynamicListModel.result.records == null || dynamicListModel.result.records.isEmpty()) {
                            mView.dynamicHotList(null);
                        } else {
                            // Walks the records in order, giving each one that has images or a
                            // video a startColor and then advancing remainder by how many colours
                            // it uses. Records with neither are skipped and keep whatever
                            // startColor they already had.
                            int size = ColorUtils.colorList.size();
                            for (DynamicListModel.ResultBean.RecordsBean mRecord : dynamicListModel.result.records) {
                                if (mRecord.imgs.size() == 0 && TextUtils.isEmpty(mRecord.video)) {
                                    continue;
                                }
                                mRecord.startColor = nextColor;
                                if (TextUtils.isEmpty(mRecord.video)) {
                                    // An image post advances by its image count modulo the list
                                    // size, without reducing remainder itself. For example, from
                                    // remainder 1, three images with a list longer than four
                                    // colours give remainder 4.
                                    remainder += (mRecord.imgs.size() % size);
                                } else {
                                    // A video post advances by one position. For example,
                                    // remainder 1 becomes 2, which the modulo keeps at 2 when the
                                    // list has more than two colours.
                                    remainder += 1;
                                    remainder %= size;
                                }
                                // The next start colour is one before the position: remainder 4
                                // gives 3 and remainder 2 gives 1. A position that lands exactly
                                // on a multiple of the list size gives 8 instead.
                                int endIndex = remainder % size;
                                endIndex = endIndex == 0 ? 8 : endIndex - 1;
                                nextColor = endIndex;
                            }
                            // The view receives the same model the server sent, now with
                            // startColor set on each record that has images or a video.
                            mView.dynamicHotList(dynamicListModel);
                        }
                        PetLogs.s("  dynamicHot " + dynamicListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // A failed feed page always reports an error: 3 when checkNetWork returns
                        // true, 2 when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicHot " + e.getMessage());
                    }
                }));
    }

    /**
     * 关注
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
                        // The result goes to the caller's FollowInterface, not to the view,
                        // whatever code the response carries. On failure nothing is passed back,
                        // and an error is reported only when checkNetWork returns false.
                        followInterface.follow(followModel);
                        PetLogs.s("  followFollow  " + followModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  followFollow  " + e.getMessage());
                    }
                }));
    }

    /**
     * 评论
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
                    public void onNext(SendCommentModel sendCommentModel) {
                        hideLoading();
                        // position is never sent to the server; it is handed back with the
                        // response for the view's own use.
                        mView.sendComment(sendCommentModel, position);
                        PetLogs.s("  sendComment  " + sendCommentModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches report error 1, so the answer from checkNetWork does not
                        // change what the view receives.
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
     * 选择域名
     */
    public void getDomain(int position) {
        // No parameters are needed, yet the map is still cleared. No loading indicator is shown
        // before this request, and position is only carried through to mView.getDomain.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel getDomainModel) {
                        mView.getDomain(getDomainModel, position);
                        PetLogs.s("   getDomain  " + getDomainModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        PetLogs.s("   getDomain  " + e.getMessage());
                    }
                }));
    }

    /**
     * 删除动态
     */
    public void deleteArticle(final String articleId, int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel deleteArticleModel) {
                        // Only a 200 response notifies the view and posts the event; other codes
                        // are just logged before loading is hidden.
                        if (deleteArticleModel.code == 200) {
                            mView.deleteArticle(deleteArticleModel, position);
                            // The view gets the response before result is overwritten. The same
                            // object is then posted on the default EventBus carrying the deleted
                            // articleId, so subscribers elsewhere learn which article was removed.
                            deleteArticleModel.result = articleId;
                            EventBus.getDefault().post(deleteArticleModel);
                        }
                        PetLogs.s("  deleteArticle   " + deleteArticleModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  deleteArticle   " + e.getMessage());
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    //点赞
    public void getLike(final String memberId, final int type, final int useType, final String typeId, final LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", type); //1点赞,2取消点赞
        mMap.put("type", useType);//1内容点赞，2评论点赞，3直播间点赞
        mMap.put("typeId", typeId);//内容ID（评论ID，直播间ID)
        PetLogs.s("  isLiked   " + mMap);
        // Only a like (type 1) first asks getBlackStatus about memberId. If that reports true, no
        // request is sent and likeInterface is never called. Removing a like skips the check and
        // uses the map filled above.
        if (type == 1) {
            getBlackStatus(memberId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        // The map is refilled inside the callback because mMap is shared, and any
                        // request made before the callback runs clears and refills it.
                        mMap.clear();
                        mMap.put("status", type);
                        mMap.put("type", useType);
                        mMap.put("typeId", typeId);
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // likeInterface is called only for code 200 with a
                                        // non-null result; other responses are only logged. No
                                        // loading indicator is shown or hidden for likes.
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            LikeModel.ResultBean mBean = likeModel.result;
                                            likeInterface.like(mBean);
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
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200 && likeModel.result != null) {
                                LikeModel.ResultBean mBean = likeModel.result;
                                likeInterface.like(mBean);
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
     */
    public void collect(String articleId, int collectState, final CollectInterface collectInterface) {
        // collectState is sent unchanged as status. The caller's CollectInterface receives every
        // response model regardless of its code, while failures report error 1 whichever way
        // checkNetWork answers.
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", collectState);
        PetLogs.s("    collect  " + mMap);
        addSubscribe(ApiManager.getApiService().collect(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                    @Override
                    public void onNext(CollectModel collectModel) {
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
}
