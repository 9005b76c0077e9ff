/*
 * Fetches a topic's notes page by page and sends like or unlike requests. Both methods refill the
 * inherited mMap from scratch and subscribe through addSubscribe, composed with
 * RxUtils.rxScheduler. Page results reach TopicHotView as a model, or as null when no records came
 * back. Failures are reported through netWorkError with a code chosen by the current network
 * state. Like results go to the caller's LikeInterface rather than to the view.
 */
package com.pet.cnn.ui.topic.note.hots;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class TopicHotPresenter extends BasePresenter<TopicHotView> {
    /**
     * Start time of the current paging session. It is set when page 1 is requested and sent
     * unchanged with later pages, so every page of one session carries the same value; it stays 0
     * until the first page-1 request.
     */
    private long firstPageVisitTime = 0;

    public TopicHotPresenter(TopicHotView mView) {
        attachView(mView);
    }


    public void topicHot(String topicId, int pageNo, int pageSize) {
        // mMap is shared by both methods, so each call clears it before filling in its own keys.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        mMap.put("topicId", topicId);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  topicHot  " + mMap);
        addSubscribe(ApiManager.getApiService().topicHot(mMap).compose(RxUtils.<NoteRecommendModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel noteRecommendModel) {
                        // Null and empty records both reach the view as null, which the fragment
                        // reads as no data on page 1 and as the end of the list on later pages.
                        if (noteRecommendModel.result.records != null && !noteRecommendModel.result.records.isEmpty()) {
                            TopicHotPresenter.this.mView.topicHot(noteRecommendModel);
                        } else {
                            TopicHotPresenter.this.mView.topicHot(null);
                        }
                        PetLogs.s("   topicHot  " + noteRecommendModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With a network present, the failure is reported as 3 (server error);
                        // without one, as 2 (no network). The fragment acts only on these two
                        // codes.
                        TopicHotPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            TopicHotPresenter.this.netWorkError(3);
                        } else {
                            TopicHotPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   topicHot  " + e.getMessage());
                    }
                }));
    }

    /**
     * 喜欢文章
     */
    public void getLike(String id, int status, int type, String typeId, LikeInterface likeInterface) {
        // Only status, type and typeId are sent, and id is used only for the check made on status
        // 1.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // Status 1 first waits for getBlackStatus and sends the request only when its callback
        // reports isExistsBlack as false. Any other status is sent at once.
        if (status == 1) {
            getBlackStatus(id, new BlackResultCallback() {
                @Override
                public void blackCallback(boolean isExistsBlack) {
                    if (!isExistsBlack) {
                        addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.<LikeModel>rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(TopicHotPresenter.this.mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        // The LikeInterface hears only replies with code 200 and a
                                        // non-null result; other replies are only logged.
                                        if (model.code == 200) {
                                            if (model.result != null) {
                                                LikeModel.ResultBean result = model.result;
                                                likeInterface.like(result);
                                            }
                                        }
                                        PetLogs.s("  isLiked   " + model);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        PetLogs.s("  isLiked   " + e.getMessage());
                                        // Like failures report code 1, and only when there is no
                                        // network; other errors are only logged.
                                        if (!SystemUtils.checkNetWork()) {
                                            TopicHotPresenter.this.netWorkError(1);
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {
            addSubscribe(ApiManager.getApiService().Like(mMap).compose(RxUtils.<LikeModel>rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
                            if (model.code == 200) {
                                if (model.result != null) {
                                    LikeModel.ResultBean result = model.result;
                                    likeInterface.like(result);
                                }
                            }
                            PetLogs.s("  isLiked   " + model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            PetLogs.s("  isLiked   " + e.getMessage());
                            if (!SystemUtils.checkNetWork()) {
                                TopicHotPresenter.this.netWorkError(1);
                            }
                        }
                    }));
        }
    }

}
