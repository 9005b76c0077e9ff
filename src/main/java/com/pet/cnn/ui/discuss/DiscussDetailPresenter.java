/*
 * Drives the discussion detail screen. Each public method clears the shared request map mMap,
 * fills it with that request's parameters, logs it, and subscribes to one ApiService call
 * scheduled through RxUtils.rxScheduler. Each subscription is registered with addSubscribe.
 * Results go back to the attached DiscussDetailView, except in followUser and getLike, which hand
 * them to callbacks the caller supplies. Every error handler first runs CommonSubscriber.onError.
 * All except getDomain's may then report a netWorkError code chosen with SystemUtils.checkNetWork.
 */
package com.pet.cnn.ui.discuss;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

import org.greenrobot.eventbus.EventBus;

public class DiscussDetailPresenter extends BasePresenter<DiscussDetailView> {
    /**
     * Timestamp taken when page 1 of the comments is requested and sent unchanged with every later
     * page, so all pages of one listing carry the same value; it stays 0 until the first page-1
     * request.
     */
    private long firstPageVisitTime = 0;

    /**
     * Attaches the view at construction, so the callbacks below can use mView without a separate
     * attach step.
     */
    public DiscussDetailPresenter(DiscussDetailView discussDetailView){
        attachView(discussDetailView);
    }

    /**
     * Loads one discussion by id and passes the model to the view unchecked; on error it reports
     * code 3 when checkNetWork is true and 2 when it is false.
     */
    public void discussDetail(String id){
        // Clearing first drops keys left in the shared map by whichever request used it last.
        mMap.clear();
        mMap.put("id",id);

        PetLogs.s("  discussDetail "+mMap);

        addSubscribe(ApiManager.getApiService().discussDetails(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<DiscussDetailModel>(mView){
            @Override
            public void onNext(DiscussDetailModel model) {
                mView.discussDetail(model);
                PetLogs.s("  discussDetail "+model);
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's handling runs before the screen-specific error code is
                // chosen.
                super.onError(e);
               if (SystemUtils.checkNetWork()){
                   netWorkError(3);
               }else{
                   netWorkError(2);
               }
               PetLogs.s("  discussDetail "+e.getMessage());
            }
        }));

    }


    /**
     * Sends a follow request for memberId and gives the FollowModel to the supplied callback, not
     * the view; netWorkError(1) is raised only when checkNetWork returns false.
     */
    public void followUser(String memberId, FollowInterface follow){
        mMap.clear();
        mMap.put("memberId",memberId);

        PetLogs.s("   followFollow   "+memberId);

        addSubscribe(ApiManager.getApiService().follows(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<FollowModel>(mView){
            @Override
            public void onNext(FollowModel model) {
                follow.follow(model);
                PetLogs.s("  followFollow  "+model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!SystemUtils.checkNetWork()){
                    netWorkError(1);
                }
                PetLogs.s("  followFollow  "+e.getMessage());

            }
        }));

    }

    /**
     * Requests one page of comments; loading is shown first and hidden on both the success and the
     * error path.
     */
    public void commentList(String articleId,int curPage,int pageSize){

        showLoading();
        mMap.clear();
        mMap.put("articleId",articleId);
        mMap.put("pageNo",curPage);
        mMap.put("pageSize",pageSize);
        // A page-1 call at time T stores T, and later calls for page 2 or 3 send T again; asking
        // for page 2 before any page-1 call sends 0.
        if (curPage == 1){
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime",firstPageVisitTime);

        PetLogs.s("  commentList "+mMap);


        addSubscribe(ApiManager.getApiService().commentList(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<CommentListModel>(mView) {
            @Override
            public void onNext(CommentListModel model) {
                PetLogs.s("  commentList "+model);
                // The view receives null when result is null or records is null or empty, so its
                // commentList must treat null as no comments.
                if (model.result != null){
                    if (model.result.records != null && !model.result.records.isEmpty()){
                        mView.commentList(model);
                    }else{
                        mView.commentList(null);
                    }
                }else{
                    mView.commentList(null);
                }

                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PetLogs.s("  commentList "+e.getMessage());
                hideLoading();
                if (SystemUtils.checkNetWork()){
                    netWorkError(3);
                }else{
                    netWorkError(2);
                }

            }
        }));

    }

    /**
     * Posts a like status for typeId, where the status value arrives in the parameter named
     * comment; the LikeInterface callback runs only when code is 200 and result is non-null, and
     * otherwise it is never called.
     */
    public void getLike(int comment,int type,String typeId,LikeInterface like){

        mMap.clear();
        mMap.put("status",comment);
        mMap.put("type",type);
        mMap.put("typeId",typeId);
        PetLogs.s("  getLike   "+mMap);

        addSubscribe(ApiManager.getApiService().Like(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                    @Override
                    public void onNext(LikeModel likeModel) {

                        if (likeModel.code == 200 && likeModel.result!= null){
                            LikeModel.ResultBean bean = likeModel.result;
                            like.like(bean);
                        }


                        PetLogs.s("  getLike   "+likeModel);

                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        PetLogs.s("  getLikes   "+e.getMessage());
                        if (!SystemUtils.checkNetWork()){
                            netWorkError(1);
                        }

                        hideLoading();
                    }
                }));
    }

    /**
     * Shows loading, posts the comment, and hides loading before the view gets the model; any
     * error reports code 1 whatever checkNetWork returns.
     */
    public void sendComment(String memberId,String articleId,String content){
        mMap.clear();
        showLoading();
        mMap.put("memberId",memberId);
        mMap.put("articleId",articleId);
        mMap.put("content",content);

        PetLogs.s("   sendComment   "+mMap.toString());

        addSubscribe(ApiManager.getApiService().sendComment(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
            @Override
            public void onNext(SendCommentModel model) {
                hideLoading();
                mView.sendComment(model);

                PetLogs.s("  sendComment  "+model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                if (SystemUtils.checkNetWork()){
                    netWorkError(1);
                }else{
                    netWorkError(1);
                }
                PetLogs.s("  sendComment  "+e.getMessage());
            }
        }));
    }

    /**
     * Uses the same Like endpoint and keys as getLike but hands the whole LikeModel to the view
     * without checking code or result; errors report code 1.
     */
    public void liked(int status,int type,String id){
        mMap.clear();
        mMap.put("status",status);
        mMap.put("type",type);
        mMap.put("typeId",id);
        PetLogs.s("  getLikes   "+mMap);

        addSubscribe(ApiManager.getApiService().Like(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
            @Override
            public void onNext(LikeModel model) {
                mView.liked(model);

                PetLogs.s("  getLikes   "+model);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PetLogs.s("  getLikes   "+e.getMessage());
                if (SystemUtils.checkNetWork()){
                    netWorkError(1);
                }else{
                    netWorkError(1);
                }
            }
        }));
    }

    /**
     * articleId is final because the success callback reads it after the request completes.
     */
    public void deleteArticle(final String articleId){

        showLoading();
        mMap.clear();

        mMap.put("articleId",articleId);
        PetLogs.s("  deleteArticle   "+mMap);

        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
            @Override
            public void onNext(DeleteArticleModel model) {
                // Only code 200 reaches the view and the bus. The view sees the model before
                // result is replaced with articleId, and the EventBus event posted afterwards
                // carries articleId in result.
                if (model.code == 200){
                    mView.deleteArticle(model);
                    model.result = articleId;
                    EventBus.getDefault().post(model);
                }

                PetLogs.s("  deleteArticle   "+model);

                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
               super.onError(e);

                PetLogs.s("  deleteArticle   "+e.getMessage());

                hideLoading();
               if (!SystemUtils.checkNetWork()){
                   netWorkError(1);
               }
            }
        }));

    }

    /**
     * Sends status as given; the view receives the CollectModel unchecked, and errors report code
     * 1.
     */
    public void collect(String articleId,int status){
        mMap.clear();
        mMap.put("articleId",articleId);
        mMap.put("status",status);
        PetLogs.s("    collect  "+mMap);

        addSubscribe(ApiManager.getApiService().collect(mMap)
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
            @Override
            public void onNext(CollectModel model) {
                mView.collect(model);
                hideLoading();
                PetLogs.s("  collect "+model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                if (SystemUtils.checkNetWork()){
                    netWorkError(1);
                }else{
                    netWorkError(1);
                }
                PetLogs.s("  collect "+e.getMessage());
            }
        }));
    }


    /**
     * The endpoint takes no parameters, so the cleared map is not sent; errors hide loading and
     * are only logged, with no netWorkError code.
     */
    public void getDomain(){
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
        .compose(RxUtils.rxScheduler())
        .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
            @Override
            public void onNext(GetDomainModel model) {
                mView.getDomain(model);
                PetLogs.s("   getDomain  "+model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                PetLogs.s("   getDomain  "+e.getMessage());
            }
        }));
    }


}
