/*
 * Sends two kinds of requests for a member's note page and reports their results to a
 * UserNoteView: a paged article fetch and a like or unlike toggle. Both build their parameters in
 * the shared mMap from BasePresenter, clearing it first so keys from the previous call do not
 * carry into the next. Responses arrive through CommonSubscriber callbacks registered with
 * addSubscribe. Failures are reported through netWorkError with a code chosen by a connectivity
 * check.
 */
package com.pet.cnn.ui.user.childfragment.note;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class UserNotePresenter extends BasePresenter<UserNoteView> {

    /**
     * Time of the most recent first-page request, sent with every page so later pages share it;
     * stays 0 until page 1 has been requested.
     */
    private long firstPageVisitTime = 0L;

    public UserNotePresenter(UserNoteView mView) {
        attachView(mView);
    }
    public void getUserNoteArticle(String memberId, int pageNo,int pageSize,int layer,boolean isTimeStamp) {
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("layer", layer);
        mMap.put("isTimeStamp", isTimeStamp);
        // Only page 1 refreshes the stamp. If page 1 is requested at time T, it sends T, and pages
        // 2 and 3 afterwards also send T until page 1 is requested again.
        if (pageNo==1){
            firstPageVisitTime= System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("getUserNoteArticle" + mMap);

        addSubscribe(ApiManager.getApiService().getOtherHomePageFeedArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel model) {
                        // A missing result, missing records or an empty list all become a null
                        // callback, so the view handles an empty page and an absent one the same
                        // way.
                        if (model.result!=null&&model.result.records!=null&&model.result.records.size()!=0){
                            UserNotePresenter.this.mView.getUserNoteArticle(model);
                        }else {
                            UserNotePresenter.this.mView.getUserNoteArticle(null);
                        }
                        hideLoading();
                        PetLogs.s("   getUserNoteArticle   "+model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error code is 3 when checkNetWork returns true and 2 otherwise, so
                        // failures with and without connectivity reach the view separately.
                        if (SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else {
                            netWorkError(2);
                        }
                        PetLogs.s("   getUserNoteArticle   "+e.getMessage());
                        hideLoading();
                    }
                })
        );
    }
    /**
     * memberId is not put into the request map; it is used only for the block check when status is
     * 1.
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   "+mMap);
        // Status 1 goes through getBlackStatus first, and the request is sent only when the
        // callback reports false. If it reports true, nothing is sent and likeInterface is never
        // called. Any other status sends the request directly.
        if (status==1){
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack){
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        // likeInterface receives a result only for code 200 with a
                                        // non-null result; other responses are only logged.
                                        if (model.code == 200&&model.result!=null) {
                                            LikeModel.ResultBean result = model.result;
                                            likeInterface.like(result);
                                        }
                                        PetLogs.s("  isLiked   "+model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  isLiked   "+e.getMessage());
                                        // Error code 1 is raised only when the network check
                                        // fails; an error while connected is only logged.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                    }
                                })
                        );
                    }
                }
            });
        }else {
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
                            if (model.code == 200&&model.result!=null) {
                                LikeModel.ResultBean result = model.result;
                                likeInterface.like(result);
                            }
                            PetLogs.s("  isLiked   "+model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PetLogs.s("  isLiked   "+e.getMessage());
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);
                            }
                        }
                    })
            );
        }

    }
}
