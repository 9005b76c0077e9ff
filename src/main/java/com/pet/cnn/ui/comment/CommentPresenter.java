/*
 * Sends the comment screen's network requests (loading a page of comments, liking, posting,
 * deleting a comment and posting a reply) and hands each result to the attached CommentView. Every
 * method clears the inherited mMap, fills it with that request's parameters, then subscribes
 * through RxUtils.rxScheduler() and registers the subscription with addSubscribe. Most requests
 * show loading first and hide it in both onNext and onError; getLike shows none. The map is
 * shared, so each method's parameters replace those of the call before it.
 */
package com.pet.cnn.ui.comment;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class CommentPresenter extends BasePresenter<CommentView> {
    /**
     * Time the first page was requested. It is sent with every page, so later pages carry the same
     * value as page 1; before any page-1 request it is 0.
     */
    private long firstPageVisitTime = 0;

    public CommentPresenter(CommentView mView) {
        attachView(mView);
    }

    /**
     * 评论列表
     *
     * @param articleId
     * @param pageNo
     * @param pageSize
     */
    public void commentList(String articleId, int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Only page 1 takes a new timestamp. For example, page 1 requested at 1000 ms means pages
        // 2 and 3 also send 1000, until a new page-1 request replaces it.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  commentList " + mMap);
        addSubscribe(ApiManager.getApiService().commentList(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CommentListModel>(mView) {
                    @Override
                    public void onNext(CommentListModel commentListModel) {
                        PetLogs.s("  commentList " + commentListModel);
                        // When result is null the view is not called at all. An empty or missing
                        // records list is reported as null, so the view gets no model rather than
                        // an empty one.
                        if (commentListModel.result != null) {
                            if (commentListModel.result.records == null || commentListModel.result.records.isEmpty()) {
                                mView.commentList(null);
                            } else {
                                mView.commentList(commentListModel);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  commentList " + e.getMessage());

                        hideLoading();
                        // The error code depends on SystemUtils.checkNetWork(): 3 when it returns
                        // true, 2 when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                    }
                }));
    }

    /**
     * 评论中点赞
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // Only status 1 first checks memberId with the inherited getBlackStatus, and the like
        // request goes out only if that callback reports false. Any other status sends the request
        // straight away.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                            @Override
                            public void onNext(LikeModel isLiked) {
                                // likeInterface is called only for code 200 with a non-null
                                // result; any other response is only logged.
                                if (isLiked.code == 200 && isLiked.result != null) {
                                    LikeModel.ResultBean result = isLiked.result;
                                    likeInterface.like(result);
                                }
                                PetLogs.s("  isLiked   " + isLiked);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                PetLogs.s("  isLiked   " + e.getMessage());
                                // netWorkError(1) is raised only when checkNetWork() returns
                                // false; other failures reach only the base onError.
                                if (!SystemUtils.checkNetWork()) {
                                    netWorkError(1);
                                }
                            }
                        }));
                    }
                }
            });
        } else {
            // Same request and handling as the status-1 path, without the blacklist check.
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                @Override
                public void onNext(LikeModel isLiked) {
                    if (isLiked.code == 200 && isLiked.result != null) {
                        LikeModel.ResultBean result = isLiked.result;
                        likeInterface.like(result);
                    }
                    PetLogs.s("  isLiked   " + isLiked);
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
     * 视频文章详情 底部发送评论
     *
     * @param memberId
     * @param articleId
     * @param content
     */
    public void sendComment(String memberId, String articleId, String content) {
        // Posts a new comment on articleId.
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", articleId);
        mMap.put("content", content);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel model) {
                        hideLoading();
                        // The view receives the response model whatever its code, so checking
                        // success is left to the view.
                        mView.sendComment(model);
                        PetLogs.s("  sendComment  " + model);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches report netWorkError(1), so the error code does not depend
                        // on the network check.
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
     * 删除评论
     */
    public void deleteComment(String commentId) {
        showLoading();
        mMap.clear();
        // commentId is also captured by the subscriber and passed back with the response, so the
        // view knows which comment the result belongs to.
        mMap.put("commentId", commentId);
        PetLogs.s("  deleteComment   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteComment(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteCommentModel>(mView) {
                    @Override
                    public void onNext(DeleteCommentModel deleteCommentModel) {
                        mView.deleteComment(deleteCommentModel, commentId);
                        PetLogs.s("  deleteComment   " + deleteCommentModel);

                        hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  deleteComment   " + e.getMessage());

                        hideLoading();
                        // Unlike commentList, a failure while the network check returns true
                        // raises no netWorkError.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * 发送评论回复
     */
    public void sendReply(String commentId, String content, String fromMemberId, String toMemberId, String replyId) {
        // The request carries commentId, content, fromMemberId, toMemberId and, when given,
        // replyId. Loading is hidden on both outcomes.
        mMap.clear();
        showLoading();
        mMap.put("commentId", commentId);
        mMap.put("content", content);
        mMap.put("fromMemberId", fromMemberId);
        mMap.put("toMemberId", toMemberId);
        if (replyId != null) {
            mMap.put("replyId", replyId);
        }
        PetLogs.s("   sendReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendReply(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendReplyModel>(mView) {
                    @Override
                    public void onNext(SendReplyModel model) {
                        hideLoading();
                        // The view gets the response whatever its code.
                        mView.sendReply(model);
                        PetLogs.s("  sendReply  " + model);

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
}
