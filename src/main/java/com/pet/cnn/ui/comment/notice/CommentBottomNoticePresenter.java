/*
 * Sends the comment-notice screen's network requests and routes each response back to the screen.
 * Every request method first clears the shared mMap, puts in its own parameters, logs them, and
 * then hands one ApiManager call, composed with RxUtils.rxScheduler(), to addSubscribe; getLike
 * skips the call when the blacklist check reports a blacklisted member. Page loads deliver their
 * results to the attached CommentBottomNoticeView. Reply paging, likes, sending and deleting
 * deliver theirs to a callback that the caller passes in. Every method except getLike calls
 * showLoading before the request and hideLoading in both onNext and onError.
 */
package com.pet.cnn.ui.comment.notice;

import android.text.TextUtils;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.notice.interfaces.DeleteCommentNoticeInterface;
import com.pet.cnn.ui.comment.notice.interfaces.DeleteReplyNoticeInterface;
import com.pet.cnn.ui.comment.notice.interfaces.ReplyDataNoticeInterface;
import com.pet.cnn.ui.comment.notice.interfaces.SendCommentNoticeInterface;
import com.pet.cnn.ui.comment.notice.interfaces.SendReplyNoticeInterface;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.util.List;

/**
 * 评论详情有关接口的请求
 */

public class CommentBottomNoticePresenter extends BasePresenter<CommentBottomNoticeView> {


    //首次访问起始时间
    private long firstPageVisitTime = 0;


    /**
     * Attaches the given view right away. Every request callback below reports through mView and
     * the CommonSubscriber built from it.
     */
    public CommentBottomNoticePresenter(CommentBottomNoticeView mView) {
        attachView(mView);
    }

    //  获取评论列表
    public void commentList(String commentId, long firstPageVisitTime) {
        // Loads the first page for commentId. The firstPageVisitTime sent here is the method
        // parameter, not the field of the same name; that field is never read by these methods.
        showLoading();
        mMap.clear();
        mMap.put("commentId", commentId);
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  commentList " + mMap);
        addSubscribe(ApiManager.getApiService().commentListNotice(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CommentNoticeListModel>(mView) {
                    @Override
                    public void onNext(CommentNoticeListModel comment) {
                        PetLogs.s("  commentList " + comment);
                        // A null result makes no view call at all. The loading indicator is still
                        // hidden below, so a null response only ends the loading state.
                        if (comment.result != null) {
                            mView.commentList(comment);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  commentList " + e.getMessage());
                        hideLoading();
                        // On failure, the code passed to netWorkError depends on
                        // SystemUtils.checkNetWork(): 3 when it returns true, 2 when it returns
                        // false. Every list-loading method in this class uses the same split.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    //  获取评论列表下一页
    public void commentListNext(String commentId, long firstPageVisitTime) {
        // Requests the next page with the same commentId and firstPageVisitTime keys as
        // commentList. The response here is a plain BaseData list rather than a
        // CommentNoticeListModel.
        showLoading();
        mMap.clear();
        mMap.put("commentId", commentId);
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  commentListNext " + mMap);
        addSubscribe(ApiManager.getApiService().commentListNoticeNext(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<List<CommentModel>>>(mView) {
                    @Override
                    public void onNext(BaseData<List<CommentModel>> comment) {
                        PetLogs.s("  commentListNext " + comment);

                        // There are three outcomes. A null result makes no view call. An empty
                        // list is turned into commentListNext(null). A non-empty list is passed as
                        // is. Example: result = [] means the view receives null, the same value it
                        // gets on failure below.
                        if (comment.result != null) {
                            if (!comment.result.isEmpty()) {
                                mView.commentListNext(comment);
                            } else {
                                mView.commentListNext(null);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  commentListNext " + e.getMessage());
                        hideLoading();
                        // On failure the view also receives commentListNext(null), so a failed
                        // page and an empty page reach the view in the same form.
                        mView.commentListNext(null);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    //  获取评论列表头部（startId 到 endId 之间）
    public void commentListHeadNext(String startId, String endId) {
        // Fetches the comments between startId and endId. This request carries no commentId and no
        // firstPageVisitTime.
        showLoading();
        mMap.clear();
        mMap.put("startId", startId);
        mMap.put("endId", endId);
        PetLogs.s("  commentListHeadNext " + mMap);
        addSubscribe(ApiManager.getApiService().commentListNoticeHeadNext(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<List<CommentModel>>>(mView) {
                    @Override
                    public void onNext(BaseData<List<CommentModel>> comment) {
                        PetLogs.s("  commentListHeadNext " + comment);

                        // Uses the same null and empty mapping as commentListNext. On failure
                        // (below), however, the view gets no commentListHeadNext call at all, only
                        // netWorkError.
                        if (comment.result != null) {
                            if (!comment.result.isEmpty()) {
                                mView.commentListHeadNext(comment);
                            } else {
                                mView.commentListHeadNext(null);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  commentListHeadNext " + e.getMessage());
                        hideLoading();

                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    //获取回复列表
    public void commentReplyList(String replyId, String commentId, long firstPageVisitTime) {
        // Sends replyId and commentId together. Like commentList, it expects a
        // CommentNoticeListModel, which is handed to the view's commentReplyList.
        showLoading();
        mMap.clear();
        mMap.put("replyId", replyId);
        mMap.put("commentId", commentId);
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  replyList " + mMap);
        addSubscribe(ApiManager.getApiService().replyListNotice(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CommentNoticeListModel>(mView) {
                    @Override
                    public void onNext(CommentNoticeListModel comment) {
                        PetLogs.s("  replyList " + comment);
                        // A null result skips the view call; hideLoading still runs.
                        if (comment.result != null) {
                            mView.commentReplyList(comment);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  replyList " + e.getMessage());
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    //  获取回复列表头部（startId 到 endId 之间）
    public void replyListHeadNext(String startId, String endId, String commentId, int position) {

        // position is never sent to the server. It is passed back unchanged to the view together
        // with the result, whether the list is empty or not.
        showLoading();
        mMap.clear();
        mMap.put("startId", startId);
        mMap.put("endId", endId);
        mMap.put("commentId", commentId);
        PetLogs.s("  replyListHeadNext " + mMap);
        addSubscribe(ApiManager.getApiService().replyListNoticeHeadNext(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<List<ReplyModel>>>(mView) {
                    @Override
                    public void onNext(BaseData<List<ReplyModel>> comment) {
                        PetLogs.s("  replyListHeadNext " + comment);

                        // An empty list maps to replyListHeadNext(null, position). A null result
                        // makes no call. A failure below makes no view call either.
                        if (comment.result != null) {
                            if (!comment.result.isEmpty()) {
                                mView.replyListHeadNext(comment, position);
                            } else {
                                mView.replyListHeadNext(null, position);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  replyListHeadNext " + e.getMessage());
                        hideLoading();

                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    //  获取回复列表下一页
    public void replyListNext(String replyId, String commentId, long firstPageVisitTime, ReplyDataNoticeInterface replyDataInterface) {
        // The results go to the caller's replyDataInterface instead of the view. The same
        // interface object receives both the success value and the failure null.
        showLoading();
        mMap.clear();
        mMap.put("replyId", replyId);
        mMap.put("commentId", commentId);
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  replyListNext " + mMap);
        addSubscribe(ApiManager.getApiService().replyListNoticeNext(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<List<ReplyModel>>>(mView) {
                    @Override
                    public void onNext(BaseData<List<ReplyModel>> comment) {
                        PetLogs.s("  replyListNext " + comment);

                        // A null result makes no callback. An empty list, and any failure, give
                        // replyList(null). Otherwise the BaseData is passed through unchanged.
                        if (comment.result != null) {
                            if (!comment.result.isEmpty()) {
                                replyDataInterface.replyList(comment);
                            } else {
                                replyDataInterface.replyList(null);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  replyListNext " + e.getMessage());
                        hideLoading();
                        // Here a failure is reported to the callback as null. The replyList method
                        // below does not do this.
                        replyDataInterface.replyList(null);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    // 获取评论回复列表
    public void replyList(String commentId, String replyId, long firstPageVisitTime, ReplyDataNoticeInterface replyDataInterface
    ) {
        // Calls ApiManager's newReplyList with the same three keys that replyListNext sends.
        showLoading();
        mMap.clear();
        mMap.put("commentId", commentId);
        mMap.put("replyId", replyId);
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  replyList " + mMap);
        addSubscribe(ApiManager.getApiService().newReplyList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<List<ReplyModel>>>(mView) {
                    @Override
                    public void onNext(BaseData<List<ReplyModel>> reply) {

                        // A null result and an empty list are handled alike: both give
                        // replyList(null). Example: result == null means the callback gets null,
                        // whereas replyListNext would make no call for that response.
                        if (reply.result != null && !reply.result.isEmpty()) {
                            replyDataInterface.replyList(reply);
                        } else {
                            replyDataInterface.replyList(null);
                        }
                        hideLoading();
                        PetLogs.s("  replyList " + reply);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure replyDataInterface gets no call; only hideLoading,
                        // netWorkError and the log run.
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  replyList " + e.getMessage());
                    }
                }));
    }

    // 点赞或取消点赞
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {

        // No loading indicator is shown for likes. memberId is not put into the request; it is
        // used only for the blacklist check. mMap is filled here but read by Like(mMap) only when
        // the request is built.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);

        if (status == 1) {  //当前是否是在点赞，如果是点赞需要验证用户是否被拉黑
            // The Like request is sent only when getBlackStatus reports isBlack as false. When it
            // reports true, nothing is sent and likeInterface is never called.
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // likeInterface is called only when code is 200 and result
                                        // is non-null. Any other response is only logged.
                                        if (likeModel.code == 200) {
                                            if (likeModel.result != null) {
                                                LikeModel.ResultBean resultBean = likeModel.result;
                                                likeInterface.like(resultBean);
                                            }
                                        }
                                        PetLogs.s("  isLiked   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  isLiked   " + e.getMessage());
                                        // netWorkError(1) is raised only when checkNetWork()
                                        // returns false. Otherwise the error only goes to
                                        // super.onError and the log.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {
            // Any status other than 1 (for example 0) skips the blacklist check and sends the same
            // request directly. The callbacks below handle the response the same way as the ones
            // above.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            if (likeModel.code == 200) {
                                if (likeModel.result != null) {
                                    LikeModel.ResultBean resultBean = likeModel.result;
                                    likeInterface.like(resultBean);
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


    //     发表评论
    public void sendComment(String memberId, String newsId, String textStr, SendCommentNoticeInterface sendCommentNoticeInterface) {
        // newsId is sent under the key articleId, together with memberId and the comment text.
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", newsId);
        mMap.put("content", textStr);
        PetLogs.s("   sendComment   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel sendCommentModel) {
                        // The loading indicator is hidden before the callback runs. The whole
                        // SendCommentModel is passed on without checking its code or result.
                        hideLoading();
                        sendCommentNoticeInterface.sendComment(sendCommentModel);
                        PetLogs.s("  sendComment  " + sendCommentModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches raise netWorkError(1), so the error code is the same
                        // whatever checkNetWork() returns.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendComment  " + e.getMessage());
                    }
                }));
    }

    //   发表回复
    public void sendReply(String memberId, String newsId, String textStr, String fromMemberId, String toMemberId, String replyId, SendReplyNoticeInterface sendReplyNoticeInterface) {
        // newsId is sent under the key commentId, together with the text and the from and to
        // member ids.
        mMap.clear();
        showLoading();
        mMap.put("commentId", newsId);
        mMap.put("content", textStr);
        mMap.put("fromMemberId", fromMemberId);
        mMap.put("toMemberId", toMemberId);
        // The replyId key is always present in the request. A null or empty replyId is sent as an
        // empty string, as TextUtils.isEmpty treats both alike.
        if (!TextUtils.isEmpty(replyId)) {
            mMap.put("replyId", replyId);
        } else {
            mMap.put("replyId", "");
        }

        PetLogs.s("   sendReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendReply(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendReplyModel>(mView) {
                    @Override
                    public void onNext(SendReplyModel sendReplyModel) {
                        hideLoading();
                        // The SendReplyModel reaches the callback after hideLoading, with no check
                        // of its code or result.
                        sendReplyNoticeInterface.sendReply(sendReplyModel);
                        PetLogs.s("  sendReply  " + sendReplyModel);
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
                        PetLogs.s("  sendReply  " + e.getMessage());
                    }
                }));
    }

    //  评论动态中的删除评论   注：根据评论Id删除评论
    public void deleteComment(String commentId, DeleteCommentNoticeInterface deleteCommentNoticeInterface) {
        // Deletes by commentId alone through deleteCommentReturnCount.
        showLoading();
        mMap.clear();
        mMap.put("commentId", commentId);

        PetLogs.s("  deleteComment   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteCommentReturnCount(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteCommentReturnCountModel>(mView) {
                    @Override
                    public void onNext(DeleteCommentReturnCountModel deleteCommentReturnCountModel) {
                        // The response goes straight to the callback without any check of its code
                        // or result. hideLoading runs only after the callback returns.
                        deleteCommentNoticeInterface.deleteComment(deleteCommentReturnCountModel);
                        PetLogs.s("  deleteComment   " + deleteCommentReturnCountModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  deleteComment   " + e.getMessage());
                        hideLoading();
                        // netWorkError(1) is raised only when checkNetWork() returns false, as in
                        // getLike.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }

                    }
                }));
    }

    //  回复列表 删除回复
    public void deleteReply(String replyId, DeleteReplyNoticeInterface deleteReplyNoticeInterface) {

        // Deletes by replyId alone through DeleteReplyReturnCount. mMap is cleared before
        // showLoading here, unlike the list methods, which makes no difference to the request.
        mMap.clear();
        showLoading();
        mMap.put("replyId", replyId);

        PetLogs.s("   deleteReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().DeleteReplyReturnCount(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteReplyReturnCountModel>(mView) {
                    @Override
                    public void onNext(DeleteReplyReturnCountModel deleteReplyModel) {
                        hideLoading();
                        deleteReplyNoticeInterface.deleteReply(deleteReplyModel);
                        PetLogs.s("  deleteReply  " + deleteReplyModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Code 1 is raised whatever checkNetWork() returns, as in sendComment and
                        // sendReply.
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
