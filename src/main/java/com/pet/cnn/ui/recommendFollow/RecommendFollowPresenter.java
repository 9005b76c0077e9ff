package com.pet.cnn.ui.recommendFollow;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Issues the recommend and save requests for the screen and hands each response to the view.
 */
public class RecommendFollowPresenter extends BasePresenter<RecommendFollowView> {

    public RecommendFollowPresenter(RecommendFollowView view) {
        this.attachView(view);
    }


    public void recommendFollow() {
        showLoading();
        // mMap is shared by both requests. Clearing it keeps memberId and followerId from a save
        // out of the recommend request.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().homeRecommendUserData(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecommendFollowModel>(mView) {

                    @Override
                    public void onNext(RecommendFollowModel recommendFollowModel) {
                        RecommendFollowPresenter.this.mView.recommendFollow(recommendFollowModel);
                        RecommendFollowPresenter.this.hideLoading();
                        PetLogs.s("  homeRecommendUserData onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RecommendFollowPresenter.this.hideLoading();
                        // Tag 3 means the network is up, so the failure came from the request
                        // itself; tag 2 means offline. The activity shows the same toast for both.
                        if (SystemUtils.checkNetWork()) {
                            RecommendFollowPresenter.this.netWorkError(3);
                        } else {
                            RecommendFollowPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  homeRecommendUserData " + e.getMessage());
                    }
                }));
    }

    public void saveFollow(StringBuilder stringBuilder) {
        showLoading();
        mMap.clear();
        // Holds the comma-joined selected ids. The StringBuilder itself is stored, not its String.
        mMap.put("memberId", stringBuilder);
        // The follower is the current user, read from the "id" preference.
        mMap.put("followerId", SPUtil.getString("id"));
        PetLogs.s("saveFollow" + mMap);
        addSubscribe(ApiManager.getApiService().saveFollow(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SaveFollowModel>(mView) {

                    @Override
                    public void onNext(SaveFollowModel saveFollowModel) {
                        RecommendFollowPresenter.this.mView.saveFollow(saveFollowModel);
                        RecommendFollowPresenter.this.hideLoading();
                        PetLogs.s("  saveFollow " + saveFollowModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RecommendFollowPresenter.this.hideLoading();
                        // netWorkError is called from here only when offline, with tag 1. Other
                        // save failures reach the view only through super.onError.
                        if (!SystemUtils.checkNetWork()) {
                            RecommendFollowPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("  saveFollow " + e.getMessage());
                    }
                }));
    }
}
