/*
 * Loads pages of a topic's notes and sends like or unlike requests, then passes the results to the
 * attached view or to a caller's callback. Both public methods clear and refill the shared mMap
 * inherited from the base presenter, so each request is built from that map alone. topicNew keeps
 * one first-page timestamp across calls, so every later page of a listing sends the same value as
 * its page 1. getLike checks the block status only when liking, and sends unlikes straight away.
 */
package com.pet.cnn.ui.topic.note.news;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class TopicNewPresenter extends BasePresenter<TopicNewView> {

    /**
     * Milliseconds since the epoch, set only when page 1 is requested; it stays 0 if a later page
     * is asked for before any page 1.
     */
    private long firstPageVisitTime = 0;


    /**
     * Attaching the view here sets mView before any subscriber below passes it to CommonSubscriber
     * or calls back into it.
     */
    public TopicNewPresenter(TopicNewView mView) {
        super();
        this.attachView(mView);
    }

    /**
     * Requests one page of notes for topicId. Page 1 starts a new listing and stamps a fresh
     * firstPageVisitTime.
     */
    public void topicNew(String id, int page, int pageSize) {
        mMap.clear();
        mMap.put("pageNo", page);
        mMap.put("pageSize", pageSize);
        mMap.put("topicId", id);
        // Example: page 1 requested at time T stores T, and pages 2 and 3 then also send T, until
        // the next page 1 replaces it.
        if (page == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("  topicNew  " + mMap);
        addSubscribe(ApiManager.getApiService().topicNew(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel model) {
                        // A null or empty records list is reported to the view as a null model
                        // rather than as a model with no rows.
                        if (model.result.records == null || model.result.records.isEmpty()) {
                            mView.topicNew(null);
                        } else {
                            mView.topicNew(model);
                        }
                        PetLogs.s("   topicNew  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, the loading state is hidden and the view
                        // gets code 3 when the network is up or code 2 when it is down.
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("   topicNew  " + e.getMessage());
                    }
                }));
    }

    /**
     * status 1 asks for a like and any other value takes the unguarded path below; id is used only
     * for the block check, and typeId names the liked item.
     */
    public void getLike(String id, int status, int type, String typeId,LikeInterface likeInterface) {
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        if(status==1){//点赞才判断拉黑
        // The like is sent only when blackCallback reports false; when the member is blocked no
        // request is made and likeInterface is never called.
        getBlackStatus(id,new BlackResultCallback() {
            @Override
            public void blackCallback(boolean isBlackStatus) {
                if(!isBlackStatus){
                    addSubscribe(ApiManager.getApiService().Like(mMap)
                            .compose(RxUtils.rxScheduler())
                            .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                @Override
                                public void onNext(LikeModel model) {
                                    // The callback runs only for code 200 with a non-null result;
                                    // any other answer is only logged.
                                    if (model.code == 200) {
                                        if (model.result != null) {
                                            LikeModel.ResultBean data = model.result;
                                            likeInterface.like(data);
                                        }
                                    }
                                    PetLogs.s("  isLiked   " + model);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    PetLogs.s("  isLiked   " + e.getMessage());
                                    // Code 1 goes to the view only when the network is down; other
                                    // failures get no handling here beyond super.onError.
                                    if (!SystemUtils.checkNetWork()) {
                                        netWorkError(1);
                                    }
                                }
                            }));
                }
            }
        });
        }else {
            // Unlike requests skip the block check and are sent at once with the same map.
            addSubscribe(ApiManager.getApiService().Like(mMap)
                    .compose(RxUtils.rxScheduler())
                    .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                        @Override
                        public void onNext(LikeModel model) {
                            if (model.code == 200) {
                                if (model.result != null) {
                                    LikeModel.ResultBean data = model.result;
                                    likeInterface.like(data);
                                }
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


}
