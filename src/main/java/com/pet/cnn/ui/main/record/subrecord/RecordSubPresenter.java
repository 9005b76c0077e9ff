/*
 * Loads a member's published works page by page and runs the actions on them: delete, privacy,
 * comment and like. It hands every answer back to the attached RecordSubView. Each request clears
 * the shared mMap, fills it with its own parameters, and sends it through ApiManager's service on
 * RxUtils' schedulers. The answer comes back in an anonymous CommonSubscriber that calls the
 * matching view method, adding the caller's position or item index where one was given. The two
 * paging overloads share firstPageVisitTime, so it must be set by a page-1 call before later pages
 * are asked for. Liking first goes through BasePresenter's black-status check, and a successful
 * delete is also posted on EventBus.
 */
package com.pet.cnn.ui.main.record.subrecord;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RecordSubPresenter extends BasePresenter<RecordSubView> {

    /**
     * Time of the most recent page-1 request, sent with every page by both paging methods. For
     * example, page 1 loaded at time T stamps T, and pages 2 and 3 then send T as well. It stays 0
     * until some page-1 request runs.
     */
    private long firstPageVisitTime = 0L;
    /**
     * Reset to 1 only by the four-argument dynamicPublish when it loads page 1.
     */
    private int remainder = 1;//余数
    /**
     * Reset to 0 alongside remainder, and only by the four-argument overload on page 1.
     */
    private int  nextColor = 0;

    public RecordSubPresenter(RecordSubView mView) {
        attachView(mView);
    }


    /**
     * Requests one page of the member's works, with type fixed to publish, and delivers it to the
     * single-argument dynamicPublishList. This overload leaves remainder and nextColor as they
     * are, even on page 1.
     */
    public void dynamicPublish(String memberId, int pageNum, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("type", "publish");
        mMap.put("pageNo", pageNum);
        mMap.put("pageSize", pageSize);
        // Only page 1 restamps the visit time. Any other page number reuses the stored value.
        if (pageNum == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicPublish " + mMap);
        addSubscribe(ApiManager.getApiService().userDynamicPublish(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel metaBaseResp) {
                        hideLoading();
                        // A response without a result is passed on as null, so the view sees a
                        // single null case rather than a model with no data.
                        if (metaBaseResp.result != null) {
                            mView.dynamicPublishList(metaBaseResp);
                        } else {
                            mView.dynamicPublishList(null);
                        }
                        PetLogs.s("  dynamicPublish " + metaBaseResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // The error code depends on SystemUtils.checkNetWork(): 3 when it returns
                        // true and 2 when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicPublish " + e.getMessage());
                    }
                }
                )
        );


    }

    /**
     * Fetches the domain model and hands it to the view together with the caller's position,
     * unchanged. mMap is cleared even though this request sends no parameters.
     */
    public void getDomain(int position) {
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel mGetDomainModel) {
                        mView.getDomain(mGetDomainModel, position);
                        PetLogs.s("   getDomain  " + mGetDomainModel);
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
     * 作品维度的删除操作
     */
    public void deleteArticle(String articleId, int position) {
        showLoading();
        // mMap is refilled from scratch so that keys left by an earlier request, such as pageNo or
        // status, are not sent with this one.
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel deleteArticleModel) {
                        // The view is updated and the event posted only when the code is 200. Any
                        // other code just logs and hides loading.
                        if (deleteArticleModel.code == 200) {
                            // The view receives the model before its result is overwritten. The
                            // EventBus event then carries the deleted articleId, so subscribers
                            // elsewhere can tell which article was removed.
                            mView.deleteArticle(deleteArticleModel, position);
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
                        // netWorkError(1) is reported only when checkNetWork() returns false.
                        // Otherwise only the base handling in super.onError runs.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * 作品维度-设置作品公开隐私
     *
     * @param targetArticleId
     * @param doPrivate
     */
    public void setPrivate(String targetArticleId, int doPrivate) {
        // The article id and doPrivate value are sent as given. The BaseCommonData answer reaches
        // the view without its code being checked here.
        mMap.clear();
        mMap.put("targetArticleId", targetArticleId);
        mMap.put("doPrivate", doPrivate);
        PetLogs.s("    setPrivate  " + mMap);
        addSubscribe(ApiManager.getApiService().setPrivate(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        mView.setPrivate(baseCommonData);
                        hideLoading();
                        PetLogs.s("  setPrivate " + baseCommonData);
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

    /**
     * position is not sent to the server. It is only handed back with the answer so the view can
     * match it to the commented item.
     */
    public void sendComment(String memberId, String articleId, String content,int position) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);//	Y		用户标识
        mMap.put("articleId", articleId);//	Y		作品ID
        mMap.put("content", content);//	Y		评论
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel sendCommentModel) {
                        // Loading is hidden before the view callback, whatever the response code.
                        hideLoading();
                        mView.sendComment(sendCommentModel,position);
                        PetLogs.s("  sendComment  " + sendCommentModel);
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
     * 点赞或者取消赞
     *
     * @param memberId
     * @param status
     * @param type
     * @param typeId
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);//	Y		喜欢为1，取消喜欢为0
        mMap.put("type", type);//	Y		1:作品，2:评论
        mMap.put("typeId", typeId);//	Y		id，跟随type :（作品ID）articleId/（评论ID）commentId
        PetLogs.s("  isLiked   " + mMap);
        // Liking (status 1) first checks the black status for memberId and sends nothing when it
        // is true; any other status is sent at once. The request map is copied before the check
        // and the copy is sent when the check answers.
        if (status == 1) {
            // blackCallback runs only after the black-status check answers. By then another call
            // may have cleared and refilled mMap, which is why the copy taken here is what gets
            // sent.
            final HashMap<String, Object> likeMap = new HashMap<>(mMap);
            getBlackStatus(memberId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // When the check reports true, nothing is sent and likeInterface is never
                    // called.
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(likeMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // likeInterface.like receives the result only for code 200
                                        // with a non-null result. Every other response is only
                                        // logged.
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            LikeModel.ResultBean result = likeModel.result;
                                            likeInterface.like(result);
                                        }
                                        PetLogs.s("  isLiked   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  isLiked   " + e.getMessage());
                                        // As with delete, a failure reports netWorkError(1) only
                                        // when checkNetWork() returns false.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {
            // Here mMap is sent directly: nothing runs between filling it and subscribing, so no
            // other request can replace its contents first.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            // Same rule as the like path: the callback fires only for code 200
                            // with a non-null result.
                            if (likeModel.code == 200 && likeModel.result != null) {
                                LikeModel.ResultBean result = likeModel.result;
                                likeInterface.like(result);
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
     * 加载更多
     *
     * @param memberId
     * @param pageNum
     * @param pageSize
     * @param itemIndex
     */
    public void dynamicPublish(String memberId, int pageNum, int pageSize, int itemIndex) {
        // Builds the same request as the three-argument dynamicPublish. On page 1 it also resets
        // remainder to 1 and nextColor to 0. The answer goes to dynamicPublishList with itemIndex,
        // so the view knows which load-more slot it fills.
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("type", "publish");
        mMap.put("pageNo", pageNum);
        mMap.put("pageSize", pageSize);
        if (pageNum == 1) {
            firstPageVisitTime = System.currentTimeMillis();
            remainder = 1;
            nextColor = 0;

        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicPublish " + mMap);
        addSubscribe(ApiManager.getApiService().userDynamicPublish(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel metaBaseResp) {
                        hideLoading();
                        // A missing result again becomes null, still paired with the same
                        // itemIndex.
                        if (metaBaseResp.result != null) {
                            mView.dynamicPublishList(metaBaseResp, itemIndex);
                        } else {
                            mView.dynamicPublishList(null, itemIndex);
                        }
                        PetLogs.s("  dynamicPublish " + metaBaseResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            // Same error codes as the other paging method: 3 when checkNetWork()
                            // returns true, 2 when it returns false.
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicPublish " + e.getMessage());
                    }
                }
                )
        );
    }
}
