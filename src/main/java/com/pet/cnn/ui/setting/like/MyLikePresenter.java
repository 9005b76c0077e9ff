/*
 * Sends the liked-list and like/unlike requests for the liked list screen and its adapter. Each
 * request fills mMap, inherited from BasePresenter, sends it through ApiManager on RxUtils
 * schedulers and registers the subscription with addSubscribe. List results go to MyLikeView, and
 * like results go to the LikeInterface that the caller passes. Failures are reported as numbered
 * netWorkError codes.
 */
package com.pet.cnn.ui.setting.like;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Loads the liked-moments list and sends like and unlike requests. Every call clears and refills
 * the shared mMap; getBlackStatus puts it back for a like that waits on the block check.
 */
public class MyLikePresenter extends BasePresenter<MyLikeView> {

    /**
     * Timestamp of the latest page 1 request. Every page sends it, so later pages carry the same
     * value as their page 1; it stays 0 until page 1 is requested.
     */
    private long firstPageVisitTime = 0;

    /**
     * Attaches the view at construction, so mView is set before any request.
     */
    public MyLikePresenter(MyLikeView myLikeView) {
        attachView(myLikeView);
    }

    /**
     * 点赞列表
     */
    public void getLikeList(String memberId, int page, int size) {
        // Shows loading before the request; onNext and onError both hide it.
        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("type", "liked");
        mMap.put("pageNo", page);
        mMap.put("pageSize", size);
        if (page == 1){
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  dynamicCollect " + mMap);
        addSubscribe(ApiManager.getApiService().userDynamicLike(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DynamicListModel>(mView) {
                    @Override
                    public void onNext(DynamicListModel dynamicListModel) {
                        hideLoading();
                        // A missing result, missing records or an empty page all reach the view as
                        // null, so the view has a single no-data case.
                        if (dynamicListModel.result != null && dynamicListModel.result.records != null && !dynamicListModel.result.records.isEmpty()) {
                            mView.dynamicLikeList(dynamicListModel);
                        } else {
                            mView.dynamicLikeList(null);
                        }
                        PetLogs.s("  dynamicCollect " + dynamicListModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // Code 3 means the device is online but the request still failed; code 2
                        // means offline.
                        if (SystemUtils.checkNetWork()) {  //检测是否联网  联网未请求到数据
                            netWorkError(3);
                        } else {                    //没有联网  未请求到数据
                            netWorkError(2);
                        }
                        PetLogs.s("  dynamicCollect " + t.getMessage());
                    }
                }));
    }

    /**
     * status 1 likes and 0 unlikes, and type with typeId names the target. memberId is used only
     * for the block check before a like.
     */
    public void getLike(String memberId, int status, int type, String typeId, final LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);  //  1
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);

        // Liking checks block status first, while unliking skips the check. mMap is read only
        // inside that callback, as this call filled it (getBlackStatus puts it back). When the
        // check reports true, no request is made and likeInterface never fires.
        if (status == 1) {
            getBlackStatus(memberId, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean blackStatus) {
                    if (!blackStatus) {   //   1  拉黑
                        addSubscribe(ApiManager.getApiService().Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel likeModel) {
                                        // likeInterface fires only for code 200 with a result; any
                                        // other response is logged and dropped.
                                        if (likeModel.code == 200 && likeModel.result != null) {
                                            likeInterface.like(likeModel.result);
                                        }
                                        PetLogs.s("  isLiked   " + likeModel);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        PetLogs.s("  isLiked   " + throwable.getMessage());
                                        // Besides CommonSubscriber's own handling, the view hears
                                        // of a failure only as netWorkError(1) when offline;
                                        // online failures are just logged.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);  //  网络错误异常
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel likeModel) {
                            // Same rule as the like path: only code 200 with a result reaches the
                            // callback.
                            if (likeModel.code == 200 && likeModel.result != null) {
                                likeInterface.like(likeModel.result);
                            }
                            PetLogs.s("  isLiked   " + likeModel);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            PetLogs.s("  isLiked   " + throwable.getMessage());
                            if (!SystemUtils.checkNetWork()) {
                                netWorkError(1);  //  网络错误异常
                            }
                        }
                    }));
        }
    }
}
