/*
 * Backs LikeNoteFragment by paging through liked notes from two endpoints and by sending follow
 * and like requests whose replies go to callbacks supplied by the caller. Every request first
 * clears and refills the inherited mMap, then registers its subscription through addSubscribe on
 * the RxUtils.rxScheduler scheduler. Page loads send the same firstPageVisitTime with every page
 * of one run. They report failures with code 3 when checkNetWork returns true and code 2 when it
 * returns false. Follow and like report only code 1, and only when checkNetWork returns false.
 */
package com.pet.cnn.ui.like.note;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.FollowInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.logs.PetLogs;

public class LikeNotePresenter extends BasePresenter<LikeNoteView> {
    /**
     * Timestamp of the current paging run; each page-1 request from either load method sets it,
     * and later pages resend it unchanged.
     */
    private long firstPageVisitTime = 0;

    public LikeNotePresenter(LikeNoteView view) {
        attachView(view);
    }


    public void getLikeNote(String memberId, int pageNo, int pageSize) {

        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        // Example: pages 1, 2 and 3 requested in turn all send the time taken at page 1; a new
        // page-1 call resets it.
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getLikeNote   " + mMap.toString());

        addSubscribe(ApiManager.getApiService()
                .getLikeNote(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel model) {

                        // Only a reply with a non-empty record list reaches the view as a model.
                        // Anything else is passed as null, which LikeNoteFragment treats as empty
                        // on page 1 and as the end of the list on later pages.
                        if (model.result != null && model.result.records != null && model.result.records.size() > 0) {
                            mView.getLikeNote(model);
                        } else {
                            mView.getLikeNote(null);
                        }
                        hideLoading();
                        PetLogs.s("  getLikeNote " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Code 3 when checkNetWork returns true and code 2 when it returns false;
                        // on either code, LikeNoteFragment steps its page back.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  getLikeNote " + e.getMessage());

                    }
                }));
    }

    /**
     * Same paging flow as getLikeNote, against the endpoint for another member's liked notes.
     */
    public void getOtherLikeNote(String memberId, int pageNo, int pageSize) {

        showLoading();
        mMap.clear();
        mMap.put("memberId", memberId);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        if (pageNo == 1) {
            firstPageVisitTime = System.currentTimeMillis();
        }
        mMap.put("firstPageVisitTime", firstPageVisitTime);
        PetLogs.s("   getOtherLikeNote   " + mMap.toString());

        addSubscribe(ApiManager.getApiService()
                .getOtherLikeNote(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoteRecommendModel>(mView) {
                    @Override
                    public void onNext(NoteRecommendModel model) {
                        if (model.result.records != null && model.result.records.size() > 0) {
                            mView.getLikeNote(model);
                        } else {
                            mView.getLikeNote(null);
                        }
                        hideLoading();
                        PetLogs.s("  getOtherLikeNote " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        hideLoading();
                        PetLogs.s("  getOtherLikeNote " + e.getMessage());

                    }
                }));
    }

    /**
     * Sends a follow request for memberId and hands the reply to followInterface; loading is shown
     * for its duration and hidden on both outcomes.
     */
    public void follow(String memberId, FollowInterface followInterface) {
        mMap.clear();
        showLoading();
        mMap.put("memberId", memberId);
        PetLogs.s("   follow   " + memberId);
        addSubscribe(ApiManager.getApiService()
                .follows(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<FollowModel>(mView) {
                    @Override
                    public void onNext(FollowModel model) {
                        hideLoading();
                        followInterface.follow(model);
                        PetLogs.s("  follow  " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Failures while checkNetWork returns true are only logged; code 1 is
                        // reported only when it returns false.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  follow  " + e.getMessage());

                    }
                }));
    }


    /**
     * 点赞
     */
    public void getLike(String memberId, int status, int type, String typeId, LikeInterface likeInterface) {
        // memberId is not sent with the like; it is used only for the getBlackStatus check before
        // a like.
        mMap.clear();
        mMap.put("status", status);
        mMap.put("type", type);
        mMap.put("typeId", typeId);
        PetLogs.s("  isLiked   " + mMap);
        // Liking (status 1) first asks getBlackStatus and sends the request only when isBlack is
        // false. Any other status unlikes straight away with no check.
        if (status == 1) {  //点赞
            getBlackStatus(memberId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        addSubscribe(ApiManager.getApiService()
                                .Like(mMap)
                                .compose(RxUtils.rxScheduler())
                                .subscribeWith(new CommonSubscriber<LikeModel>(mView) {
                                    @Override
                                    public void onNext(LikeModel model) {
                                        // The callback runs only for code 200 with a non-null
                                        // result; other replies are logged and otherwise dropped,
                                        // so likeInterface hears nothing.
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
                                        // As with follow, only a failure while checkNetWork
                                        // returns false is reported, with code 1.
                                        if (!SystemUtils.checkNetWork()) {
                                            netWorkError(1);
                                        }
                                    }
                                }));
                    }
                }
            });
        } else {  //取消点赞
            addSubscribe(ApiManager.getApiService()
                    .Like(mMap)
                    .compose(RxUtils.rxScheduler())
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

}
