/*
 * Loads a circle's newest posts page by page, giving each post a starting colour index, and sends
 * follow, comment, delete, like, collect and domain requests. Every request method clears and
 * refills the mMap inherited from BasePresenter, sends through ApiManager with
 * RxUtils.rxScheduler(), and registers the subscription with addSubscribe. Replies go either to
 * the attached CircleNewView or to a callback interface supplied by the caller. The colour fields
 * carry state from one page to the next, so pages are expected in order starting from page 1.
 */
package com.pet.cnn.ui.circle.news;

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

public class CircleNewPresenter extends BasePresenter<CircleNewView> {
    public CircleNewPresenter(CircleNewView view) {
        this.attachView(view);
    }
    //颜色索引位
    private int nextColor = 0;
    /**
     * Fixed when page 1 is requested and resent unchanged with every later page of the same
     * listing; it is 0 until the first page-1 request.
     */
    private long firstPageVisitTime=0;
    /**
     * Running position in the colour list, starting at 1; nextColor is derived from it after each
     * post that has media.
     */
    private int remainder = 1;

    //   分页获取用户动态
    public void dynamicNew(String id,int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("id", id);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // With an empty id no request is sent and the colour state is left as it was.
        if (TextUtils.isEmpty(id))return;
        // Page 1 restarts the stamp and the colour cycle; later pages continue from where the
        // previous page stopped, so the first post of page 2 picks up the colour after the last
        // post of page 1.
        if (pageNo==1){
            // The stamp is set 5000 ms ahead of the current time.
            firstPageVisitTime=System.currentTimeMillis()+5000;
            remainder = 1;
            nextColor =0;
        }
        // Pages after the first reuse the stored stamp.
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicNew " + mMap);
        addSubscribe(ApiManager.getApiService().dynamicNew(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel model) {
                        hideLoading();
                        // A missing or empty list reaches the view as null, not as an empty model.
                        if (model.result!=null&&model.result.records!=null&&!model.result.records.isEmpty()){

                            // size is the length of the colour list and bounds every index written
                            // to startColor.
                            int size = ColorUtils.colorList.size();
                            for (DynamicListModel.ResultBean.RecordsBean bean:model.result.records){
                                // 无图片且无视频的条目不参与颜色计算
                                if (bean.imgs.size() == 0 && TextUtils.isEmpty(bean.video)) continue;

                                // 记录本条的起始颜色，并按图片数量（视频算 1）推进下一条的起始颜色
                                bean.startColor =nextColor;
                                // Image posts add their image count modulo size without wrapping
                                // remainder itself; a video post adds one and wraps. Example, if
                                // size were 9: from remainder 1 and nextColor 0, a post with 3
                                // images gets startColor 0 and moves remainder to 4, so nextColor
                                // becomes 3; a following video post gets startColor 3, remainder
                                // 5, nextColor 4.
                                if (TextUtils.isEmpty(bean.video)) remainder =remainder+bean.imgs.size()%size;
                                else remainder =(remainder+1)%size;
                                // Because remainder may exceed size, it is reduced again here; a
                                // multiple of size gives index 8, otherwise nextColor is
                                // remainder%size minus one.
                                nextColor = remainder%size==0?8:remainder%size-1;

                            }

                            // The records were tagged in place, so the view receives the same
                            // model with startColor filled in.
                            mView.dynamicNewList(model);
                        }else mView.dynamicNewList(null);

                        PetLogs.s("  dynamicNew " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Code 3 is reported while a network is available, code 2 when it is not.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicNew " + e.getMessage());
                    }
                }));
    }

    //关注
    public void follow(String id, FollowInterface followInterface) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", id);
        PetLogs.s("   followFollow   " + id);
        addSubscribe(ApiManager.getApiService().follows(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                    @Override
                    public void onNext(FollowModel model) {
                        hideLoading();
                        // The follow reply goes to the caller's callback whatever its code; the
                        // view is not called directly.
                        followInterface.follow(model);
                        PetLogs.s("  followFollow  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Failures are surfaced only when there is no network; other errors are
                        // just logged.
                        if (!SystemUtils.checkNetWork()) netWorkError(1);
                        PetLogs.s("  followFollow  " + e.getMessage());
                    }
                }));
    }

    //   发送评论
    public void sendComment(String memberId, String articleId, String artContent, int position) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        mMap.put("articleId", articleId);
        mMap.put("content", artContent);
        PetLogs.s("   sendComment   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendComment(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SendCommentModel>(mView) {
                    @Override
                    public void onNext(SendCommentModel model) {
                        hideLoading();
                        // position is handed back unchanged with the reply.
                        mView.sendComment(model, position);
                        PetLogs.s("  sendComment  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) netWorkError(1);
                        else netWorkError(1);
                        PetLogs.s("  sendComment  " + e.getMessage());
                    }
                }));
    }

    /*   获取域名   */
    public void getDomain(int position) {
        // The domain request takes no parameters, so the map is only cleared.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel model) {
                        // position is echoed back to the view with the domain reply.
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

    //删除文章
    public void deleteArticle(String articleId,int position) {
        showLoading();
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticle   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel model) {
                        // Only a 200 reply reaches the view and the event bus; other codes are
                        // only logged.
                        if (model.code == 200) {
                            mView.deleteArticle(model,position);
                            // The result is replaced with the deleted article's id after the view
                            // has been told, so EventBus subscribers receive a DeleteArticleModel
                            // whose result is that id.
                            model.result = articleId;
                            //我的文章数量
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
                        if (!SystemUtils.checkNetWork()) netWorkError(1);
                    }
                }));
    }

    /**
     * Sends a like status change. Status 1 first runs getBlackStatus on id and sends only when it
     * reports false; any other status is sent at once. id is used only for that check.
     */
    public void getLike(String id, int isLikeType, int likeType, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", isLikeType);
        mMap.put("type", likeType);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);

        if(isLikeType==1){
        // 点赞判断是否黑名单
            getBlackStatus(id, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if(!isBlack){
                        // mMap is refilled inside the callback because every request of this
                        // presenter shares it and another call may have cleared it before the
                        // black-list result arrives.
                        mMap.clear();
                        mMap.put("status", isLikeType);
                        mMap.put("type", likeType);
                        mMap.put("typeId", typeId);
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        // likeInterface is called only for a 200 reply carrying a
                                        // result; otherwise the caller is not called back.
                                        if (model.code == 200 && model.result != null) {
                                            LikeModel.ResultBean likesCount = model.result;
                                            likeInterface.like(likesCount);
                                        }
                                        PetLogs.s("  isLiked   " + model);
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  isLiked   " + e.getMessage());
                                        if(!SystemUtils.checkNetWork())netWorkError(1);
                                    }
                                }));
                    }
                }
            });
        }else{
            // Here mMap still holds the values put at the top of the method.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
                            if (model.code == 200 && model.result != null) {
                                LikeModel.ResultBean likesCount = model.result;
                                likeInterface.like(likesCount);
                            }
                            PetLogs.s("  isLiked   " + model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PetLogs.s("  isLiked   " + e.getMessage());
                            if(!SystemUtils.checkNetWork())netWorkError(1);
                        }
                    }));
        }

    }

    /*收藏*/
    public void collect(String articleId, int isCollected, CollectInterface collectInterface) {
        mMap.clear();
        mMap.put("articleId", articleId);
        mMap.put("status", isCollected);
        PetLogs.s("    collect  " + mMap);
        addSubscribe(ApiManager.getApiService().collect(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<CollectModel>(mView) {
                    @Override
                    public void onNext(CollectModel model) {
                        // Every reply, whatever its code, goes to collectInterface before loading
                        // is hidden.
                        collectInterface.collect(model);
                        hideLoading();
                        PetLogs.s("  collect " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) netWorkError(1);
                        else netWorkError(1);
                        PetLogs.s("  collect " + e.getMessage());
                    }
                }));
    }

}
