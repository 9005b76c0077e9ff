/*
 * Sends the reply screen's network requests (loading a page of replies, liking, posting and
 * deleting a reply) and hands each result to the attached ReplyView. Each method clears the
 * inherited request map mMap, fills it with its parameters, logs it and subscribes to an
 * ApiManager call through RxUtils.rxScheduler, registering the subscription with addSubscribe.
 * Because mMap is one shared field, its contents are those of the most recent call. Errors are
 * first passed to CommonSubscriber, then turned into a netWorkError code chosen from
 * SystemUtils.checkNetWork.
 */
package com.pet.cnn.ui.comment.reply;

import android.app.Activity;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class ReplyPresenter extends BasePresenter<ReplyView> {

    /**
     * The view is attached here, before any request can be made.
     */
    public ReplyPresenter(ReplyView mView) {
        attachView(mView);
    }

    /**
     * Loading is shown before the request and hidden in both onNext and onError. A page whose
     * result or reply list is null or empty reaches the view as null rather than as the model.
     */
    public void replyList(String commentId, int pageNo, int pageSize, Activity activity) {
        showLoading();
        // Cleared first so keys left from an earlier like, send or delete request are not sent
        // with this page request.
        mMap.clear();
        mMap.put("commentId", commentId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  replyList " + mMap);
        addSubscribe(ApiManager.getApiService().replyList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ReplyListModel>(mView) {
                    @Override
                    public void onNext(ReplyListModel model) {
                        // A null result (e.g. a deleted comment), a null list and an empty list
                        // are treated the same way.
                        if (model.result != null && model.result.reply != null && !model.result.reply.isEmpty()) {
                            // The whole model, not just its list, is passed on together with the
                            // Activity given by the caller.
                            mView.replyList(model, activity);
                        } else {
                            mView.replyList(null, activity);
                        }

                        // Loading is hidden only after the view has handled the page.
                        hideLoading();
                        PetLogs.s("  replyList " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Code 3 is passed when checkNetWork reports true, and 2 otherwise.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  replyList " + e.getMessage());
                    }
                }));
    }

    /**
     * status is sent as given. For status 1 the request goes out only after getBlackStatus, called
     * with id, answers false through its callback, while any other status sends at once. A
     * successful answer reaches likeInterface, not the view.
     */
    public void getLike(String id, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        if (status == 1) {
            getBlackStatus(id, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean b) {
                    // When the callback reports true nothing is sent and likeInterface is never
                    // called.
                    if (!b) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        // Only code 200 with a non-null result reaches
                                        // likeInterface; any other answer is just logged.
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

                                        // With the network available no error code is raised here;
                                        // only the offline case passes 1.
                                        if (SystemUtils.checkNetWork()) {
                                        } else {
                                            netWorkError(1);
                                        }

                                    }
                                }));
                    }
                }
            });
        } else {
            // Same request and handling as the status 1 branch, without the getBlackStatus check.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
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

                            if (SystemUtils.checkNetWork()) {
                            } else {
                                netWorkError(1);
                            }

                        }
                    }));
        }

    }

    /**
     * Posts a reply with loading shown until the answer or error arrives; the SendReplyModel goes
     * to the view without any check of its code or result.
     */
    public void sendReply(String commentId, String content, String fromMemberId, String toMemberId, String replyId) {
        mMap.clear();
        showLoading();
        mMap.put("commentId", commentId);
        mMap.put("content", content);
        mMap.put("fromMemberId", fromMemberId);
        mMap.put("toMemberId", toMemberId);
        mMap.put("replyId", replyId);
        PetLogs.s("   sendReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendReply(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendReplyModel>(mView) {
                    @Override
                    public void onNext(SendReplyModel model) {
                        hideLoading();
                        mView.sendReply(model);
                        PetLogs.s("  sendReply  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches pass 1, so the network check does not change the outcome.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendReply  " + e.getMessage());
                    }
                }));
    }

    /**
     * Deletes one reply; replyId is handed back with the answer so the view knows which reply the
     * answer belongs to.
     */
    public void deleteReply(String replyId) {
        mMap.clear();
        showLoading();
        mMap.put("replyId", replyId);
        PetLogs.s("   deleteReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deleteReply(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteReplyModel>(mView) {
                    @Override
                    public void onNext(DeleteReplyModel model) {
                        // Loading is hidden before the view is called, as in sendReply.
                        hideLoading();
                        mView.deleteReply(model, replyId);
                        PetLogs.s("  deleteReply  " + model);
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
                        PetLogs.s("  deleteReply  " + e.getMessage());
                    }
                }));
    }

}
