/*
 * Drives the dynamic-post search screen and the actions on its items. Each public method refills
 * mMap, the request map shared through BasePresenter, sends one service call composed with
 * RxUtils.rxScheduler(), and reports the outcome to the attached SearchDynamicView or to a
 * callback the caller supplies. searchDynamic keeps paging state across calls, namely a first-page
 * timestamp and a running color index, and resets it whenever page 1 is requested. When their
 * status argument is 1, follow, getLike and collect first call getBlackStatus and send only if
 * blackCallback receives false.
 */
package com.pet.cnn.ui.search.result.dynamic;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.CollectInterface;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchDynamicPresenter extends BasePresenter<SearchDynamicView> {

    /**
     * Attaches the view at once, so mView is set before any request method runs, and every
     * CommonSubscriber below is built with it.
     */
    public SearchDynamicPresenter(SearchDynamicView searchResultView) {
        attachView(searchResultView);
    }

    /**
     * Sent as firstPageVisitTime with every page but read from the clock only for page 1. Later
     * pages therefore repeat page 1's time, and 0 goes out if page 1 was never requested.
     */
    private long firstPageVisitTime = 0;
    /**
     * Running color position carried from one page's response into the next; page 1 resets it to
     * 1.
     */
    private int remainder = 1;
    /**
     * The color index the next media-bearing record receives; page 1 resets it to 0.
     */
    private int nextColor = 0;


    /**
     * Later pages continue the color sequence from wherever the previous response left it, so
     * colors run on only if responses arrive in page order. colorList is used only for its size.
     */
    void searchDynamic(String searchKey, int pageNo, int pageSize, int type, List<Integer> colorList) {
        showLoading();
             mMap.clear();
            mMap.put("keyWord", searchKey);
            mMap.put("pageNo", pageNo);
            mMap.put("pageSize", pageSize);
            mMap.put("type", type);
        // A request for page 1 restarts the timestamp and both color counters; any other pageNo
        // keeps the values from earlier calls.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
            mMap.put("firstPageVisitTime", firstPageVisitTime);

            PetLogs.s("   searchDynamic   " + mMap.toString());
            addSubscribe(ApiManager.getApiService().searchDynamic(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<SearchDynamicModel>(mView) {
                        @Override
                        public void onNext(SearchDynamicModel searchDynamicModel) {
                            hideLoading();
                            // A null result, null records or an empty list all reach the view as
                            // null, so the view has a single empty case to handle.
                            if (searchDynamicModel.result != null && searchDynamicModel.result.records != null && !searchDynamicModel.result.records.isEmpty()) {
                                // The size is used as a divisor below, so colorList must be
                                // non-empty whenever a record has images or video; otherwise the
                                // modulo throws ArithmeticException.
                                int size = colorList.size();
                                // Each record with media gets a start color; the next one shifts by its image count (one for a video)
                                for (SearchDynamicModel.ResultBean.RecordsBean item : searchDynamicModel.result.records) {
                                    // Records with neither images nor a video are skipped and keep
                                    // their startColor.
                                    if (item.imgs.size() == 0 && TextUtils.isEmpty(item.video)) {
                                        continue;
                                    }
                                        item.startColor = nextColor;
                                    if (TextUtils.isEmpty(item.video)) {
                                        // By operator precedence, the modulo applies to
                                        // imgs.size() only, so remainder can exceed size here
                                        // until the next lines reduce it. With size 5, remainder 4
                                        // and 3 images, remainder becomes 7.
                                        remainder = (remainder + item.imgs.size() % size);
                                    } else {
                                        // A video counts as one step, and the remainder is reduced
                                        // modulo size at once.
                                        remainder = (remainder + 1) % size;
                                    }
                                    int nextDuration = (remainder) % size;
                                    // nextColor becomes one less than remainder mod size, or 8
                                    // when that is 0. Tracing size 5 from page 1: remainder starts
                                    // at 1. A 3-image record gets 0, remainder 4, next 3. A video
                                    // then gets 3, remainder (4+1)%5 = 0, next 8.
                                    int nexts = nextDuration ==0?8:nextDuration -1;
                                    nextColor = nexts;
                                }
                                // The view receives the same model, with startColor now filled in
                                // on its media-bearing records.
                                mView.searchDynamic(searchDynamicModel);
                            } else {
                                mView.searchDynamic(null);
                            }
                            PetLogs.s("  searchDynamic " + searchDynamicModel.toString());

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoading();
                            // After super.onError, the code calls netWorkError(3) when
                            // SystemUtils.checkNetWork() returns true and netWorkError(2) when it
                            // returns false.
                            if (SystemUtils.checkNetWork()) {
                                netWorkError(3);
                            } else {
                                netWorkError(2);
                            }
                            PetLogs.s("  searchDynamic " + e.getMessage());
                        }
                    }));


    }

    /**
     * 关注
     */
    public void follow(String memberId, int statuss, FollowInterface followInterface) {
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", statuss);
        PetLogs.s("   followFollow   " + memberId);
        // Status 1 goes through the getBlackStatus check; any other status is sent straight away
        // with the same map.
        if (statuss == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // When blackCallback gets true, nothing is sent and followInterface is never
                    // called.
                    if (!isBlack) {
                        // mMap is read when blackCallback runs; getBlackStatus has put back what
                        // this call filled it with.
                        addSubscribe(ApiManager.getApiService().followsV103(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                            @Override
                            public void onNext(FollowModel followModel) {
                                // Only a response with a non-null result reaches followInterface.
                                // Otherwise a non-empty message is shown as a toast, and the
                                // caller hears nothing.
                                if (null != followModel && followModel.result != null) {
                                    followInterface.follow(followModel);
                                } else {
                                    if (null != followModel && !PetStringUtils.isEmpty(followModel.message)) {
                                        ToastUtil.showAnimToast(followModel.message);
                                    }
                                }
                                PetLogs.s("  followFollow  " + followModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Beyond super.onError, netWorkError(1) is called only when
                                // checkNetWork returns false; other failures are just logged.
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
            // Same handling as the checked branch above, without the getBlackStatus call.
            addSubscribe(ApiManager.getApiService().followsV103(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                @Override
                public void onNext(FollowModel followModel) {
                    if (null != followModel && followModel.result != null) {
                        followInterface.follow(followModel);
                    } else {
                        if (null != followModel && !PetStringUtils.isEmpty(followModel.message)) {
                            ToastUtil.showAnimToast(followModel.message);
                        }
                    }
                    PetLogs.s("  followFollow  " + followModel);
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

    /**
     * 评论
     */
    public void sendComment(String memberId, String articleId, String content,int position) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", articleId);
        mMap.put("content", content);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
            @Override
            public void onNext(SendCommentModel model) {
                hideLoading();
                // position is passed back unchanged so the view can match the reply to its item;
                // the model's code is not checked here.
                mView.sendComment(model,position);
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
     * 域名
     */
    public void getDomain(int position) {
        // Clears mMap even though this request takes no map, so whatever another method left there
        // is dropped.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain().compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
            @Override
            public void onNext(GetDomainModel getDomainModel) {
                mView.getDomain(getDomainModel,position);
                PetLogs.s("   getDomain  " + getDomainModel);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure hides the loading indicator and logs; the view's getDomain is not
                // called, so that position gets no answer.
                hideLoading();
                PetLogs.s("   getDomain  " + e.getMessage());
            }
        }));
    }

    /**
     * 删除帖子
     */
    public void deleteArticle(String articleId, int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
            @Override
            public void onNext(DeleteArticleModel model) {
                // Only code 200 reaches the view and the event bus; any other code is just logged
                // before loading is hidden.
                if (model.code == 200){
                    mView.deleteArticle(model,position);
                    // result is replaced with the deleted id after the view has been called and
                    // before posting. EventBus subscribers to DeleteArticleModel therefore get the
                    // article id in result.
                    model.result = articleId;
                    EventBus.getDefault().post(model);
                }
                PetLogs.s("  deleteArticle   " + model);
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
     * 点赞
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        // memberId is not part of the request; it goes only to getBlackStatus, while the request
        // carries status, type and typeId.
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                            @Override
                            public void onNext(LikeModel model) {
                                // Only code 200 with a non-null result reaches likeInterface; any
                                // other reply is logged and dropped.
                                if (model.code == 200 && model.result != null) {
                                    LikeModel.ResultBean result = model.result;
                                    likeInterface.like(result);
                                }
                                PetLogs.s("  isLiked   " + model);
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
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                @Override
                public void onNext(LikeModel model) {

                    if (model.code == 200 && model.result != null) {
                        LikeModel.ResultBean result = model.result;
                        likeInterface.like(result);
                    }
                    PetLogs.s("  isLiked   " + model);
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
     */
    public void collect(String memberId, String articleId, int status, CollectInterface collectInterface) {
        mMap.clear();
        // memberId only feeds the getBlackStatus check; articleId and status form the request.
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        PetLogs.s("    collect  " + mMap);
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().collect(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                            @Override
                            public void onNext(CollectModel collectModel) {
                                // Every response, whatever its content, goes to collectInterface
                                // before the loading indicator is hidden.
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
            });
        } else {
            addSubscribe(ApiManager.getApiService().collect(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<CollectModel>(mView) {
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

    /** The adapter's follow callback; the presenter takes it as a FollowInterface. */
    public interface FollowChangeListener extends FollowInterface {
    }

    /** The adapter's like callback; the presenter takes it as a LikeInterface. */
    public interface LikeListener extends LikeInterface {
    }

    /** The adapter's collect callback, handed the presenter's collect result. */
    public interface onCollectListener extends CollectInterface {
        /**
         * The one method an onCollectListener implementation must write; collect forwards each
         * result to it.
         */
        void onCollect(CollectModel model);

        /**
         * Lets an onCollectListener be passed to collect as a CollectInterface and still receive
         * the result through onCollect.
         */
        @Override
        default void collect(CollectModel model) {
            onCollect(model);
        }
    }
}
