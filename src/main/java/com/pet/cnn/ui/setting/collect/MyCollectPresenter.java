/*
 * Loads the member's collected posts one page at a time and sends like and unlike requests,
 * reporting to MyCollectView and to a LikeInterface callback. Both methods clear and refill the
 * mMap inherited from BasePresenter before building a request. getCollectList records a visit time
 * on page 1 and resends it with later pages. A like first asks getBlackStatus about the author and
 * sends the request only when the author is not blocked, while an unlike is sent directly; each
 * request is registered through addSubscribe.
 */
package com.pet.cnn.ui.setting.collect;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class MyCollectPresenter extends BasePresenter<MyCollectView> {
    /**
     * Stays 0 until page 1 is requested; later pages resend the time taken for page 1, so a first
     * call with pageNo 2 sends 0.
     */
    private long firstPageVisitTime = 0;

    /**
     * The view is attached at construction, so mView is set before any request is made.
     */
    public MyCollectPresenter(MyCollectView view) {
        super();
        attachView(view);
    }

    /**获取我的收藏数据*/
    public void getCollectList(String memberId, int pageNo, int pageSize) {
        // Paired with hideLoading in both onNext and onError, so the indicator clears on either
        // outcome.
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("type", "collect");
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicCollect " + mMap);

        addSubscribe(ApiManager.getApiService().userDynamicPublish(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel model) {
                        hideLoading();
                        // A missing result, missing records or an empty page is reported as null,
                        // so the view checks a single case for no data.
                        if(model.result!=null&&model.result.records!=null&&!model.result.records.isEmpty()){
                            mView.dynamicCollectList(model);
                        }else {
                            mView.dynamicCollectList(null);
                        }
                        PetLogs.s("  dynamicCollect " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Error code 3 is reported when a network is available and 2 when there is
                        // none.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicCollect " + e.getMessage());
                    }
                }));
    }


    /** 点击点赞*/
    public void getLike(String authorId, int isLiked, int type, String id, LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", isLiked);
        mMap.put("type", type);
        mMap.put("typeId", id);

        PetLogs.s("  isLiked   " +mMap);
        // Only a like (status 1) goes through the block check. If the author is blocked, nothing
        // is sent and the callback never fires, so the adapter's icon and count stay unchanged.
        if(isLiked ==1){
            getBlackStatus(authorId, new BasePresenter.BlackResultCallback() {

                @Override
                public void blackCallback(boolean isBlack) {

                   if(isBlack == false){
                       addSubscribe(ApiManager.getApiService().Like(mMap)
                               .compose(RxUtils.rxScheduler())
                               .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                   @Override
                                   public void onNext(LikeModel model) {
                                       // The callback runs only for code 200 with a result; any
                                       // other response is only logged.
                                       if (model.code == 200 && model.result != null) {
                                           likeInterface.like(model.result);
                                       }
                                       PetLogs.s("  isLiked   " + model);
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       super.onError(e);
                                       PetLogs.s("  isLiked   " +e.getMessage());
                                       // netWorkError(1) is reported only when offline; other
                                       // failures are only logged.
                                       if (!SystemUtils.checkNetWork()) {
                                           netWorkError(1);
                                       }
                                   }
                               }));
                   }
                }
            });

    }else {
    // Unlike path: sent without a block check, with the same response and error handling as the
    // like path.
    addSubscribe(ApiManager.getApiService().Like(mMap)
            .compose(RxUtils.rxScheduler())
            .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                @Override
                public void onNext(LikeModel model) {
                    if (model.code == 200 && model.result != null) {
                        likeInterface.like(model.result);
                    }
                    PetLogs.s("  isLiked   " + model);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    PetLogs.s("  isLiked   " +e.getMessage());
                    if (!SystemUtils.checkNetWork()) {
                        netWorkError(1);
                    }
                }
            }));
    }
}
}
