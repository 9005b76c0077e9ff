/*
 * Drives a note detail screen by sending its network requests and routing the results back. Each
 * public method fills the shared mMap with a request body, calls the matching ApiManager service
 * method, applies RxUtils.rxScheduler(), and registers the subscription through addSubscribe.
 * Results go to the attached NoteDetailView or to a callback interface passed in by the caller. In
 * followUser, getLike and collect, a status of 1 first asks getBlackStatus and sends only when it
 * reports false. Successful comment, reply, article and delete calls are also posted on the
 * default EventBus after the local id is written into the result.
 */
package com.pet.cnn.ui.detail;

import android.text.TextUtils;

import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.bottom.interfaces.DeleteCommentInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.DeleteReplyInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.ReplyDataInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.SendCommentInterface;
import com.pet.cnn.ui.comment.bottom.interfaces.SendReplyInterface;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every subscriber is built with mView, and most onNext handlers call into it, so the view
 * attached here is the main receiver of results.
 */
public class NoteDetailPresenter extends BasePresenter<NoteDetailView> {

    /**
     * The view is attached at construction, before any request method can be called.
     */
    public NoteDetailPresenter(NoteDetailView mView) {
        attachView(mView);
    }

    /**
     * 获取笔记详情
     */
    public void noteDetails(String blogID) {
        // blogID is passed to noteDetails as its own argument and is also put in the body under
        // the id key, next to the device id.
        String deviceId = DeviceIdUtil.getDeviceId();
        mMap.clear();
        mMap.put("id", blogID);
        mMap.put("deviceId", deviceId);
        PetLogs.s("  noteDetail " + mMap);
        addSubscribe(ApiManager.getApiService().noteDetails(blogID, mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteDetailModel>(mView) {
                    @Override
                    public void onNext(NoteDetailModel noteDetailModel) {
                        // The model goes to the view unchecked, so the view must handle whatever
                        // the server returns, including an empty result.
                        mView.noteDetails(noteDetailModel);
                        PetLogs.s("  noteDetail " + noteDetailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are split by connectivity: code 3 when SystemUtils.checkNetWork()
                        // returns true, code 2 when it returns false. recommendList and replyList
                        // use the same split.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  noteDetail " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取详情推荐
     */
    public void recommendList(String id, int current, int size) {
        // pageNo and pageSize come straight from the caller; no range check is made here.
        mMap.clear();
        mMap.put("articleId", id);
        mMap.put("pageNo", current);
        mMap.put("pageSize", size);
        PetLogs.s("  recommendList " + mMap);
        addSubscribe(ApiManager.getApiService().detailRecommends(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel model) {
                        // The view gets null unless there is at least one record. For example, a
                        // response whose result holds an empty records list is passed on as
                        // recommendList(null), so the view must treat null as no more data.
                        if (model.result != null && model.result.records != null && !model.result.records.isEmpty()) {
                            PetLogs.s("   getFollows   " + model);
                            mView.recommendList(model);
                        } else {
                            mView.recommendList(null);
                        }
                        PetLogs.s("  recommendList " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  recommendList " + e.getMessage());
                    }
                }));
    }

    /**
     * 关注
     */
    public void followUser(String memberId, int status, FollowInterface followInterface) {
        // memberId is part of the follow body and is also the id that the block check is asked
        // about.
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("status", status);
        PetLogs.s("   followFollow   " + memberId);
        // Only status 1 goes through getBlackStatus first; any other status is sent at once
        // through the branch below.
        if (status == 1) {
            // mMap is copied here, so the body sent when this callback runs is not changed by
            // other methods of this presenter called before the callback fires.
            final HashMap<String, Object> body = new HashMap<>(mMap);
            // When the callback reports true, no request is made and followInterface is never
            // called, so the caller gets no response for that attempt.
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().followsV103(body).compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {

                                    @Override
                                    public void onNext(FollowModel model) {
                                        // A non-null result goes to followInterface. Without a
                                        // result, a non-empty server message is shown as a toast
                                        // instead. A null model does neither and is only logged.
                                        if (model != null && model.result != null) {
                                            followInterface.follow(model);
                                        } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                        PetLogs.s("  followFollow  " + model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // After super.onError, code 1 is reported only when the
                                        // network check fails; an error while connected is only
                                        // logged.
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
            // This branch sends mMap itself rather than a copy, because no callback runs in
            // between.
            addSubscribe(ApiManager.getApiService().followsV103(mMap).compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<FollowModel>(mView) {

                        @Override
                        public void onNext(FollowModel model) {
                            if (model != null && model.result != null) {
                                followInterface.follow(model);
                            } else if (model != null && !PetStringUtils.isEmpty(model.message)) {
                                ToastUtil.showAnimToast(model.message);
                            }
                            PetLogs.s("  followFollow  " + model);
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
     * 获取回复列表
     */
    public void replyList(String commentId, String replyId, long firstPageVisitTime, ReplyDataInterface replyDataInterface) {
        // showLoading is matched by hideLoading in both onNext and onError, so the loading state
        // ends on either outcome.
        showLoading();
        mMap.clear();
        mMap.put("commentId", commentId);
        mMap.put("replyId", replyId);
        // firstPageVisitTime is sent as given; the caller chooses it.
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  replyList " + mMap);
        addSubscribe(ApiManager.getApiService().newReplyList(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<List<ReplyModel>>>(mView) {
                    @Override
                    public void onNext(BaseData<List<ReplyModel>> model) {
                        // An empty or missing list is reported as replyList(null) rather than an
                        // empty model, so the callback can check a single null case.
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
     * 点赞
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        // memberId is not put in the like body; it is used only for the block check when status is
        // 1.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // As in followUser, status 1 is gated on the block check and other values are sent
        // directly. The body is copied for the deferred send.
        if (status == 1) {
            final HashMap<String, Object> body = new HashMap<>(mMap);
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().Like(body).compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {

                                    @Override
                                    public void onNext(LikeModel model) {
                                        // likeInterface hears only about responses with code 200
                                        // and a non-null result; any other response is just
                                        // logged.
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
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.rxScheduler())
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
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                        }
                    }));
        }

    }

    /**
     * 发布评论
     */
    public void sendComment(String memberId, String noteId, String info, SendCommentInterface sendCommentInterface) {
        mMap.clear();
        // showLoading is called before the body is built; both outcomes below call hideLoading.
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", noteId);
        mMap.put("content", info);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel model) {
                        hideLoading();
                        // The callback runs before result.id is overwritten, so at that moment it
                        // still sees the server's id. Because the same object is then changed and
                        // posted, later reads see noteId.
                        sendCommentInterface.sendComment(model);
                        if (model.code == 200) {
                            // Writing noteId into the result lets EventBus subscribers tell which
                            // note the new comment belongs to. This step runs only when code is
                            // 200.
                            model.result.id = noteId;
                            EventBus.getDefault().post(model);
                        }
                        PetLogs.s("  sendComment  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches report code 1, so connectivity does not change the code
                        // for this request.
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
     * 发布回复
     */
    public void sendReply(String noteId, String commentId, String info, String formId, String toId, String replyId, SendReplyInterface sendReplyInterface) {
        mMap.clear();
        showLoading();
        mMap.put("commentId", commentId);
        mMap.put("content", info);
        mMap.put("fromMemberId", formId);
        mMap.put("toMemberId", toId);
        // TextUtils.isEmpty is true for null and for "", so the replyId key is always present. For
        // example, a null replyId is sent as replyId "".
        if (!TextUtils.isEmpty(replyId)) {
            mMap.put("replyId", replyId);
        }else{
            mMap.put("replyId", "");
        }
        PetLogs.s("   sendReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendReply(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendReplyModel>(mView) {
                    @Override
                    public void onNext(SendReplyModel model) {
                        hideLoading();
                        sendReplyInterface.sendReply(model);
                        if (model.code == 200) {
                            // noteId overwrites result.id after sendReplyInterface has been
                            // called, so EventBus subscribers receive the note id.
                            model.result.id = noteId;
                            EventBus.getDefault().post(model);
                        }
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
     * 删除文章
     */
    public void deleteArticle(String articleId) {
        // Loading is shown first and hidden in both onNext and onError.
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel model) {
                        // Only code 200 reaches the view. Any other code just logs and hides
                        // loading, so the view gets no callback.
                        if (model.code == 200) {
                            mView.deleteArticle(model);
                            // The view already received the model, so only the copy posted on
                            // EventBus is meant to carry the article id. Both share the same
                            // object, though, so the view sees the change if it reads the result
                            // later.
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
                        // Errors while connected are only logged; code 1 is reported only when the
                        // network check fails.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * 设为私密
     */
    public void setPrivate(String aritlceId, int doPrivate) {
        mMap.clear();
        // The body key is targetArticleId, not articleId as the other article requests use.
        mMap.put("targetArticleId", aritlceId);
        mMap.put("doPrivate", doPrivate);
        PetLogs.s("    setPrivate  " + mMap);
        addSubscribe(ApiManager.getApiService().setPrivate(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData setPrivateModel) {
                        // The view gets every response, whatever its code, and decides for itself
                        // whether the change took effect.
                        mView.setPrivate(setPrivateModel);
                        hideLoading();
                        PetLogs.s("  setPrivate " + setPrivateModel);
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
     * 收藏详情
     */
    public void collect(String articleId, int status, String memberId) {
        mMap.clear();
        // memberId is not part of the collect body; it only feeds the block check when status is
        // 1.
        mMap.put("articleId", articleId);
        mMap.put("status", status);
        PetLogs.s("    collect  " + mMap);
        if (status == 1) {
            final HashMap<String, Object> body = new HashMap<>(mMap);
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    // When the account is reported as blocked, nothing is sent and mView.collect
                    // is never called.
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService().collect(body).compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {

                                    @Override
                                    public void onNext(CollectModel model) {
                                        // Any CollectModel goes to the view unchecked, as in
                                        // setPrivate.
                                        mView.collect(model);
                                        hideLoading();
                                        PetLogs.s("  collect " + model);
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
            // This path is taken for any status other than 1 and sends mMap directly.
            addSubscribe(ApiManager.getApiService().collect(mMap).compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<CollectModel>(mView) {

                        @Override
                        public void onNext(CollectModel model) {
                            mView.collect(model);
                            hideLoading();
                            PetLogs.s("  collect " + model);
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

    /**
     * 获取域名
     */
    public void getDomain() {
        // getDomain takes no body, yet mMap is still cleared. A pending block-check callback
        // sends its own copy of the body, so it is not affected.
        mMap.clear();
        // getDomain sends no body; only the view callback and logging follow.
        addSubscribe(ApiManager.getApiService().getDomain().compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {

                    @Override
                    public void onNext(GetDomainModel model) {
                        // The view receives the model without a check. On error the view is not
                        // told; loading is hidden and the message is logged.
                        mView.getDomain(model);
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

    /**
     * 删除评论
     */
    public void deleteComment(String commentId, DeleteCommentInterface deleteCommentInterface) {
        // Loading is shown before the body is built and hidden on both outcomes.
        showLoading();
        mMap.clear();
        mMap.put("commentId", commentId);
        PetLogs.s("  deleteComment   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteCommentReturnCount(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteCommentReturnCountModel>(mView) {
                    @Override
                    public void onNext(DeleteCommentReturnCountModel model) {
                        // The interface gets every response, including ones whose code is not 200.
                        deleteCommentInterface.deleteComment(model);
                        PetLogs.s("  deleteComment   " + model);
                        hideLoading();
                        // Only on code 200 is the local commentId written into the result and
                        // posted on EventBus.
                        if (model.code == 200) {
                            model.result.commentId = commentId;
                            EventBus.getDefault().post(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  deleteComment   " + e.getMessage());
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                    }
                }));
    }

    /**
     * 删除回复
     */
    public void deleteReply(String replyId, DeleteReplyInterface deleteReplyInterface) {
        mMap.clear();
        showLoading();
        // Only replyId is sent; the server finds the parent comment itself.
        mMap.put("replyId", replyId);
        PetLogs.s("   deleteReply   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().DeleteReplyReturnCount(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteReplyReturnCountModel>(mView) {
                    @Override
                    public void onNext(DeleteReplyReturnCountModel model) {
                        hideLoading();
                        // The callback sees the model before replyId is written into its result.
                        deleteReplyInterface.deleteReply(model);
                        PetLogs.s("  deleteReply  " + model);
                        // On code 200 the local replyId replaces the server's value before the
                        // EventBus post, so subscribers can match the deleted reply.
                        if (model.code == 200) {
                            model.result.replyId = replyId;
                            EventBus.getDefault().post(model);
                        }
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

    /**
     * 话题详情
     */
    public void topicDetail(String topicId) {
        mMap.clear();
        // Only the topic id is sent; the TopicNoteModel is passed to the view as is.
        mMap.put("topicId", topicId);
        PetLogs.s("  topicDetail  " + mMap);
        addSubscribe(ApiManager.getApiService().topicDetail(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicNoteModel>(mView) {
                    @Override
                    public void onNext(TopicNoteModel model) {
                        mView.topicDetail(model);
                        PetLogs.s("   topicDetail  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Both branches report code 1, so a topic detail failure is reported the
                        // same way whether or not the network check passes.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   topicDetail  " + e.getMessage());
                    }
                }));
    }
}
