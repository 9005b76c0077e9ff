/*
 * Loads paged note recommendations for a product and sends like requests, reporting results to the
 * attached view or to a caller's callback. Both requests build their parameters in the mMap
 * inherited from BasePresenter and clear it first, so each request starts from an empty map.
 * firstPageVisitTime is captured when page 1 is requested and is sent again with every later page.
 * Failures are logged and turned into netWorkError codes that depend on
 * SystemUtils.checkNetWork().
 */
package com.pet.cnn.ui.shoprelevant;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class ShopRecommendGroupNotePresenter extends BasePresenter<ShopRecommendGroupNoteView> {
    /**
     * Starts at 0 and is only reset by a page 1 request, so pages 2, 3 and so on send the same
     * timestamp as the last page 1. Example: page 1 requested at time T, then page 2 also sends T.
     * If page 2 comes first, it sends 0.
     */
    private long firstPageVisitTime;

    public ShopRecommendGroupNotePresenter(ShopRecommendGroupNoteView mView) {
        this.firstPageVisitTime=0;
        attachView(mView);
    }

    public void shopRecommendGroupNote(int pageNo, int pageSize, int productId) {
        showLoading();
        // Clearing drops keys left by an earlier call, such as status, type and typeId from
        // getLike, so they are not sent with this request.
        mMap.clear();
        mMap.put("productId", productId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if(pageNo == 1){
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  shopRecommendGroupNote  " + mMap);

        addSubscribe(ApiManager.getApiService().shopRecommendGroupNote(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel model) {
                        hideLoading();
                        // A missing result, null records or an empty records list are all reported
                        // as null, so the view gets either a model with at least one record or
                        // null.
                        if (model.result != null&&model.result.records!=null&&!model.result.records.isEmpty()) {
                            mView.shopRecommendGroupNote(model);
                        } else {
                            mView.shopRecommendGroupNote(null);
                        }
                        PetLogs.s("   shopRecommendGroupNote  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then loading is hidden so the indicator
                        // does not stay up after a failure.
                        super.onError(e);
                        hideLoading();
                        // Code 3 is used when SystemUtils.checkNetWork() returns true, and code 2
                        // when it returns false.
                        if(SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else{
                            netWorkError(2);
                        }
                        PetLogs.s("   shopRecommendGroupNote  " + e.getMessage());
                    }
                }));
    }

    /**
     * With status 1 the black-status check for userId runs first, and the request is sent only if
     * that callback reports false. Any other status sends at once. likeInterface is called only
     * for code 200 with a non-null result, so on other codes or errors the caller gets no
     * callback.
     */
    public void getLike(String userId, int status, int type, String typeId, LikeInterface likeInterface) {

        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);

        PetLogs.s("  isLiked   " + mMap);
        if(status==1) {
            getBlackStatus(userId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isTrue) {
                    // When isTrue is true, no request is sent and likeInterface is never called.
                    if(!isTrue) {
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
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
                                        // On failure, netWorkError(1) is raised only when
                                        // checkNetWork() returns false. Otherwise the error is
                                        // just logged.
                                        if(!SystemUtils.checkNetWork()){
                                            netWorkError(1);
                                        }
                                    }
                                }));
                    }
                }
            });
        }else{
            // Same response and error handling as the status 1 branch, but without the
            // black-status check.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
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
                            if(!SystemUtils.checkNetWork()){
                                netWorkError(1);
                            }
                        }
                    }));
        }
    }
}
