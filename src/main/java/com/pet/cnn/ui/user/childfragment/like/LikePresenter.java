/*
 * Loads the pages of posts a member has liked, and runs the actions users take on them: follow,
 * comment, delete, like and collect. Each method fills the shared request map mMap, sends one call
 * through ApiManager on RxUtils schedulers, and hands the response to the LikeView or to a
 * callback passed in. Before the liked list reaches the view, each post with media gets a start
 * color index. That index comes from the media counts of the posts before it, carried across pages
 * in the fields below. Like and collect with status 1 first ask getBlackStatus, and send nothing
 * when it reports true.
 */
package com.pet.cnn.ui.user.childfragment.like;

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

public class LikePresenter extends BasePresenter<LikeView> {
    /**
     * Timestamp taken when page 1 is requested and sent unchanged with every later page; it stays
     * 0 if a later page is requested before any page 1.
     */
    private long firstPageVisitTime = 0;
    /**
     * Running media count, offset by one, that sets nextColor; reset to 1 with each page 1 and
     * kept across later pages.
     */
    private int remainder = 1;
    /**
     * Color index the next post with media starts at; reset to 0 on page 1.
     */
    private int nextColor;

    public LikePresenter(LikeView mView) {
        attachView(mView);
        nextColor = 0;
    }

    /**
     * Requests page currentpage of the member's liked posts with page size i. Page 1 resets the
     * timestamp and color state, so colors run on from post to post across pages but restart when
     * the list is reloaded from page 1.
     */
    public void dynamicLike(String memberId, int currentpage, int i) {
        showLoading();
        // mMap is shared by every request method, so it is cleared first to keep keys from the
        // previous request out of this one.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("type", "liked");
        mMap.put("pageNo", currentpage);
        mMap.put("pageSize", i);
        if (currentpage == 1) {
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicLike " + mMap);
        addSubscribe(ApiManager.getApiService().userDynamicLike(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel dynamicListModel) {
                        hideLoading();
                        // A missing result, missing records or an empty list all reach the view as
                        // null, and the color state is left untouched.
                        if (dynamicListModel.result == null || dynamicListModel.result.records == null || dynamicListModel.result.records.isEmpty()) {
                            mView.dynamicLikeList(null);
                        } else {
                            int size = ColorUtils.colorList.size();
                            for (DynamicListModel.ResultBean.RecordsBean bean : dynamicListModel.result.records) {
                                // Posts with neither images nor video get no startColor and do not
                                // advance the color count.
                                if (bean.imgs.size() == 0 && TextUtils.isEmpty(bean.video))
                                    continue;
                                bean.startColor = nextColor;
                                if (TextUtils.isEmpty(bean.video)) {
                                    // Operator precedence makes this add imgs.size() % size to
                                    // remainder without reducing the sum; the mod below brings it
                                    // back into range. Example: remainder 1 and a post with 3
                                    // images, with more than 3 colors, gives remainder 4, mod 4,
                                    // nextColor 3.
                                    remainder = remainder + bean.imgs.size() % size;
                                } else {
                                    // A video post counts as one item, whatever its images.
                                    remainder = (remainder + 1) % size;
                                }
                                int mod = remainder % size;
                                // A remainder that lands on a multiple of size maps to index 8;
                                // any other value maps to mod - 1.
                                if (mod == 0) {
                                    nextColor = 8;
                                } else {
                                    nextColor = mod - 1;
                                }
                            }
                            mView.dynamicLikeList(dynamicListModel);
                        }
                        PetLogs.s("  dynamicLike " + dynamicListModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Reports code 3 when a network is present and 2 when it is not.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicLike " + e.getMessage());
                    }
                }));
    }

    /**
     * Sends a follow request for memberId and passes the raw FollowModel to followInterface
     * whatever its code; on failure an error code is shown only when there is no network.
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
     * Posts comment s on articleId; position is echoed to the view so it can update the matching
     * list item.
     */
    public void sendComment(String memberId, String articleId, String s, int position) {

        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", articleId);
        mMap.put("content", s);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel sendCommentModel) {
                        hideLoading();
                        mView.sendComment(sendCommentModel, position);
                        PetLogs.s("  sendComment  " + sendCommentModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches report code 1.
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
     * Fetches the domain with no parameters and no loading indicator, echoing position to the
     * view; errors are only logged after hideLoading.
     */
    public void getDomain(int position) {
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

    public void deleteArticle(String articleId, int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel deleteArticleModel) {
                        // Only code 200 reaches the view and the event bus; any other code is
                        // logged and dropped.
                        if (deleteArticleModel.code == 200) {
                            mView.deleteArticle(deleteArticleModel, position);
                            deleteArticleModel.result = articleId;////赋值进去 传送到列表删除页面同步
                            // The view is called before result is set. The same object is then
                            // posted on the default EventBus, with result holding the deleted
                            // articleId for other subscribers.
                            EventBus.getDefault().post(deleteArticleModel);
                        }
                        PetLogs.s("  deleteArticle   " + deleteArticleModel);
                        // Runs after the code check, so loading is hidden on success and on
                        // non-200 responses alike.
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

    /**
     * Sends a like or unlike for typeId, with no loading indicator. With status 1 the request
     * waits for getBlackStatus on memberId and is skipped when that reports true. Other statuses
     * are sent at once, and memberId is not used.
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // The request body is the shared mMap, which getBlackStatus puts back as this call filled
        // it before the callback runs.
        if (status == 1) {///如果是点赞的话判断拉黑状态
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean blackCallback) {
                    if (!blackCallback) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // likeInterface is called only for code 200 with a
                                        // non-null result; anything else is only logged.
                                        if (likeModel.code == 200) {
                                            if (likeModel.result != null) {
                                                LikeModel.ResultBean bean = likeModel.result;
                                                likeInterface.like(bean);
                                            }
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
            // Same request and handling as above, without the block check.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200) {
                                if (likeModel.result != null) {
                                    LikeModel.ResultBean bean = likeModel.result;
                                    likeInterface.like(bean);
                                }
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
     * Sends a collect request for articleId, guarded by getBlackStatus on memberId only when
     * status is 1. Unlike getLike, collectInterface receives every response whatever its code.
     */
    public void collect(String memberId, String articleId, int status, CollectInterface collectInterface) {
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        PetLogs.s("    collect  " + mMap);
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean blackCallback) {
                    if (!blackCallback) {
                        addSubscribe(ApiManager.getApiService().collect(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                                    @Override
                                    public void onNext(CollectModel followModel) {
                                        collectInterface.collect(followModel);
                                        // hideLoading runs after the callback here, though this
                                        // method never calls showLoading.
                                        hideLoading();
                                        PetLogs.s("  collect " + followModel);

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
            });
        } else {
            // Same request and handling as the guarded branch, sent without the block check.
            addSubscribe(ApiManager.getApiService().collect(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                        @Override
                        public void onNext(CollectModel followModel) {
                            collectInterface.collect(followModel);
                            hideLoading();
                            PetLogs.s("  collect " + followModel);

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

}
