/*
 * Loads a member's collected posts one page at a time for a CollectView, and runs the follow,
 * comment, like, collect, delete and domain requests started from that list. Each method refills
 * the shared mMap, subscribes to an ApiService call through RxUtils.rxScheduler and addSubscribe,
 * and passes the response to a CollectView method or to a callback interface. The presenter keeps
 * paging state (firstPageVisitTime, remainder, nextColor) across calls, so each later page picks
 * up the colour sequence where the previous page stopped. Liking or collecting with status 1 calls
 * getBlackStatus first and sends the request only when it reports not blocked.
 */
package com.pet.cnn.ui.user.childfragment.collect;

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

public class CollectPresenter extends BasePresenter<CollectView> {
    /**
     * Set when page 1 is requested, then sent unchanged with every later page until page 1 is
     * requested again.
     */
    private long firstPageVisitTime = 0;
    /**
     * remainder and nextColor hold the colour-cycling position between pages; nextColor becomes
     * the startColor of the next post that has media.
     */
    private int remainder = 1;
    private int nextColor = 0;

    public CollectPresenter(CollectView mView) {
        attachView(mView);
    }

    //获取动态
    public void dynamicCollect(String memberId, int pageNo, int pageSize) {
        // Asks for one page of type "collect" posts for memberId; hideLoading is called in both
        // onNext and onError.
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("type", "collect");
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Requesting page 1 starts a new sequence: it takes a new timestamp and resets the colour
        // position to remainder 1, nextColor 0.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicCollect " + mMap);
        addSubscribe(ApiManager.getApiService().userDynamicPublish(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
            @Override
            public void onNext(DynamicListModel model) {
                hideLoading();
                // A null result, null records or an empty page reaches the view as
                // dynamicCollectList(null).
                if (model.result != null && model.result.records != null && !model.result.records.isEmpty()) {
                    int size = ColorUtils.colorList.size();
                    // Posts with neither images nor a video are skipped, so they keep their
                    // startColor and do not move the colour position.
                    for (DynamicListModel.ResultBean.RecordsBean bean : model.result.records) {
                        if (bean.imgs.size() == 0 && TextUtils.isEmpty(bean.video)) {
                            continue;
                        }
                        bean.startColor = nextColor;
                        if (TextUtils.isEmpty(bean.video)) {
                            // Only imgs.size() is reduced modulo size here, so remainder can grow
                            // past size, and the next step brings it back into range. With a list
                            // of 4 colours, remainder 1 and 6 images: 1 + 6 % 4 = 3, i = 3,
                            // nextColor = 2.
                            remainder = remainder + bean.imgs.size() % size;
                        } else {
                            // A video counts as one step. With 4 colours, going on from remainder
                            // 3: (3 + 1) % 4 = 0, so i = 0 and nextColor = 8.
                            remainder = (remainder + 1) % size;
                        }
                        int i = remainder % size;
                        // i of 0 always maps to 8, whatever the list size; any other i maps to i -
                        // 1.
                        nextColor = i == 0 ? 8 : i - 1;
                    }
                    mView.dynamicCollectList(model);
                } else {
                    mView.dynamicCollectList(null);
                }
                PetLogs.s("  dynamicCollect " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // netWorkError gets 3 when checkNetWork returns true and 2 otherwise.
                if (SystemUtils.checkNetWork()) {
                    netWorkError(3);
                } else netWorkError(2);
                PetLogs.s("  dynamicCollect " + e.getMessage());
            }
        }));
    }

    /**
     * The FollowModel goes to followInterface unchecked; on failure netWorkError(1) is called only
     * when checkNetWork returns false.
     */
    public void follow(String memberId, FollowInterface followInterface) {//关注、取消关注
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        PetLogs.s("   followFollow   " + memberId);
        addSubscribe(ApiManager.getApiService().follows(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<FollowModel>(mView) {
            @Override
            public void onNext(FollowModel model) {
                hideLoading();
                followInterface.follow(model);
                PetLogs.s("  followFollow  " + model);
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

    public void sendComment(String memberId, String articleId, String content, int position) {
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
                // position is passed back unchanged so the view can match the response to the row
                // that sent the comment.
                mView.sendComment(model, position);
                PetLogs.s("  sendComment  " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                if (SystemUtils.checkNetWork()) {
                    netWorkError(1);
                } else netWorkError(1);
                PetLogs.s("  sendComment  " + e.getMessage());
            }
        }));
    }

    public void getDomain(int position) {
        mMap.clear();
        // No loading indicator is shown for this call, yet onError still calls hideLoading. mMap
        // is cleared but not sent.
        addSubscribe(ApiManager.getApiService().getDomain().compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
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

    public void deleteArticle(final String articleId, final int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
            @Override
            public void onNext(DeleteArticleModel model) {
                // Any other response code only gets logged: the view is not told and no event is
                // posted.
                if (model.code == 200) {
                    mView.deleteArticle(model, position);
                    // result is overwritten only after the view has seen the server's model, so
                    // EventBus subscribers get the deleted article's id in result.
                    model.result = articleId;
                    EventBus.getDefault().post(model);
                }
                PetLogs.s("  deleteArticle   " + model);
                // hideLoading runs for every response code, because it sits outside the code
                // check.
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
     * No loading indicator is shown for likes. Only status 1 goes through the block check; any
     * other status is sent at once.
     */
    public void getLike(String memberId, int status, int type, String articleId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", articleId);
        PetLogs.s("  isLiked   " + mMap);
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // If the member is blocked, nothing is sent and likeInterface is never called.
                    if (!isBlack) {
                        // Like(mMap) runs inside the callback, so it sends whatever mMap holds
                        // when getBlackStatus answers.
                        addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                            @Override
                            public void onNext(LikeModel model) {
                                // likeInterface is called only for code 200 with a non-null
                                // result; any other response is just logged.
                                if (model.code == 200 && model.result != null) {
                                    LikeModel.ResultBean resultBean = model.result;
                                    likeInterface.like(resultBean);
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
            // Statuses other than 1 skip getBlackStatus.
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                @Override
                public void onNext(LikeModel model) {
                    if (model.code == 200 && model.result != null) {
                        LikeModel.ResultBean resultBean = model.result;
                        likeInterface.like(resultBean);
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

    public void collect(String memberId, String articleId, int status, CollectInterface collectInterface) {
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        PetLogs.s("    collect  " + mMap);
        // Collecting (status 1) goes through the same block check as liking. If blocked,
        // nothing is sent and collectInterface is not called.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().collect(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                            @Override
                            public void onNext(CollectModel model) {
                                // Every response goes to collectInterface whatever its code, so
                                // the callback must check the result itself.
                                collectInterface.collect(model);
                                hideLoading();
                                PetLogs.s("  collect " + model);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                if (SystemUtils.checkNetWork()) {
                                    netWorkError(1);
                                } else netWorkError(1);
                                PetLogs.s("  collect " + e.getMessage());
                            }
                        }));
                    }
                }
            });
        } else {
            // Statuses other than 1 skip the block check and send mMap at once.
            addSubscribe(ApiManager.getApiService().collect(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                @Override
                public void onNext(CollectModel model) {
                    collectInterface.collect(model);
                    hideLoading();
                    PetLogs.s("  collect " + model);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                    if (SystemUtils.checkNetWork()) {
                        netWorkError(1);
                    } else netWorkError(1);
                    PetLogs.s("  collect " + e.getMessage());
                }
            }));
        }
    }
}
