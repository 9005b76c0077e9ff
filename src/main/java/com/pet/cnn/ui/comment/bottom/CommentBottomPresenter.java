/*
 * Runs the network requests behind a comment panel: paged comment and reply lists, likes, posting
 * comments and replies, and deleting them. Each public method clears the inherited mMap, fills it
 * with request parameters and subscribes to an ApiManager call composed with
 * RxUtils.rxScheduler(), registering the subscription through addSubscribe. The comment list goes
 * to the attached CommentBottomView, and every other result goes to a callback object the caller
 * passes in. On failure, netWorkError receives a code chosen partly by SystemUtils.checkNetWork().
 * All methods share mMap, while firstPageVisitTime is written only by the paged comment request.
 */
package com.pet.cnn.ui.comment.bottom;

import android.text.TextUtils;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.bottom.interfaces.DeleteCommentInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.DeleteReplyInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.ReplyDataInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.SendCommentInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.SendReplyInterface;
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

public class CommentBottomPresenter extends BasePresenter<CommentBottomView> {
    /**
     * The view is attached at construction, so mView is available to every subscriber created
     * later.
     */
    public CommentBottomPresenter(CommentBottomView view) {
        attachView(view);
    }

    /**
     * Holds the time page 1 was requested, sent with every later page; stays 0 if a later page is
     * requested before any page 1.
     */
    private long firstPageVisitTime = 0;

    /**
     * Shows loading, then reports the page to the view, passing null when the page has no records.
     */
    public void commentList(String articleId, final int page, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("pageNo", page);
        mMap.put("pageSize", pageSize);
        // Only page 1 refreshes the timestamp. Requesting pages 1, 2, 3 sends the same value three
        // times until page 1 is requested again.
        if (page == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  commentList " + mMap);
        addSubscribe(ApiManager.getApiService().commentList(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<CommentListModel>(mView) {
            @Override
            public void onNext(CommentListModel model) {
                PetLogs.s("  commentList " + model);
                // A missing result, missing records or an empty list all collapse to null, so the
                // view handles a single "no data" case.
                if (model.result != null && model.result.records != null && !model.result.records.isEmpty()) {
                    mView.commentList(model);
                } else {
                    mView.commentList(null);
                }
                // Loading is hidden after the view callback, so the view sees the data before the
                // indicator disappears.
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PetLogs.s("  commentList " + e.getMessage());
                hideLoading();
                // A reachable network yields code 3 and an unreachable one code 2, letting the
                // view tell a server failure from being offline.
                if (SystemUtils.checkNetWork()) {
                    netWorkError(3);
                } else {
                    netWorkError(2);
                }
            }
        }));
    }

    public void commentList() {

    }

    /**
     * Unlike commentList, the first-visit timestamp comes from the caller, and results go to the
     * given callback instead of the view.
     */
    public void replyList(String commendId, String replyId, long time, final ReplyDataInterface replyDataInterface) {
        showLoading();
        mMap.clear();
        mMap.put("commentId", commendId);
        mMap.put("replyId", replyId);
        mMap.put("firstPageVisitTime", time);
        PetLogs.s("  replyList " + mMap);
        addSubscribe(ApiManager.getApiService().newReplyList(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<BaseData<List<ReplyModel>>>(mView) {
            @Override
            public void onNext(BaseData<List<ReplyModel>> model) {
                // A null or empty reply list is passed on as null, as with comments.
                if (model.result != null && !model.result.isEmpty()) {
                    replyDataInterface.replyList(model);
                } else {
                    replyDataInterface.replyList(null);
                }
                hideLoading();
                PetLogs.s("  replyList " + model);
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
                PetLogs.s("  replyList " + e.getMessage());
            }
        }));
    }


    /**
     * Runs without a loading indicator and only reports back on success.
     */
    public void getLike(final String data, final int status, final int type, final String typeId, final LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LikeModel>(mView) {
            @Override
            public void onNext(LikeModel model) {
                // The callback fires only when code is 200 and a result exists; any other response
                // is logged and otherwise dropped.
                if (model.code == 200) {
                    if (model.result != null) {
                        LikeModel.ResultBean resultBean = model.result;
                        likeInterface.like(resultBean);
                    }
                }
                PetLogs.s("  isLiked   " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PetLogs.s("  isLiked   " + e.getMessage());
                // Errors reach the view only when the network is down, with code 1; other failures
                // are just logged.
                if (!SystemUtils.checkNetWork()) {
                    netWorkError(1);
                }
            }
        }));
    }


    /**
     * The videoId argument is sent under the articleId key, the same key commentList uses.
     */
    public void sendComment(String memberId, String videoId, String content, final SendCommentInterface sendCommentInterface) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", videoId);
        mMap.put("content", content);

        PetLogs.s("   sendComment   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().sendComment(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
            @Override
            public void onNext(SendCommentModel model) {
                hideLoading();
                // The whole response is handed to the callback, which must inspect its status
                // itself.
                sendCommentInterface.sendComment(model);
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
     * Sends a reply to a comment; memberId is accepted but not put into the request.
     */
    public void sendReply(String memberId, String commentId, String content, String fromMemberId, String toMemberId, String replyId, final SendReplyInterface sendReplyInterface) {
        mMap.clear();
        showLoading();
        mMap.put("commentId", commentId);
        mMap.put("content", content);
        mMap.put("fromMemberId", fromMemberId);
        mMap.put("toMemberId", toMemberId);
        // A null or empty replyId becomes "", so the replyId key is always present in the request.
        if (!TextUtils.isEmpty(replyId)) {
            mMap.put("replyId", replyId);
        } else {
            mMap.put("replyId", "");
        }

        PetLogs.s("   sendReply   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().sendReply(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<SendReplyModel>(mView) {
            @Override
            public void onNext(SendReplyModel model) {
                hideLoading();
                sendReplyInterface.sendReply(model);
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

    /**
     * Deletes by comment id and returns the server's model, which carries a count, to the
     * callback.
     */
    public void deleteComment(String data, final DeleteCommentInterface deleteCommentInterface) {
        showLoading();
        mMap.clear();
        mMap.put("commentId", data);
        PetLogs.s("  deleteComment   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteCommentReturnCount(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DeleteCommentReturnCountModel>(mView) {
            @Override
            public void onNext(DeleteCommentReturnCountModel model) {
                // Here the callback runs before hideLoading, the reverse of sendComment and
                // deleteReply.
                deleteCommentInterface.deleteComment(model);
                PetLogs.s("  deleteComment   " + model);
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PetLogs.s("  deleteComment   " + e.getMessage());
                hideLoading();
                // As in getLike, only an offline failure is reported, with code 1.
                if (!SystemUtils.checkNetWork()) {
                    netWorkError(1);
                }
            }
        }));
    }


    /**
     * Deletes one reply by id and gives the returned model with its count to the callback.
     */
    public void deleteReply(String data, final DeleteReplyInterface deleteReplyInterface) {
        mMap.clear();
        showLoading();
        mMap.put("replyId", data);

        PetLogs.s("   deleteReply   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().DeleteReplyReturnCount(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DeleteReplyReturnCountModel>(mView) {
            @Override
            public void onNext(DeleteReplyReturnCountModel model) {
                hideLoading();
                // Loading is hidden first, so the callback may start another request without it
                // being closed too early.
                deleteReplyInterface.deleteReply(model);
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
