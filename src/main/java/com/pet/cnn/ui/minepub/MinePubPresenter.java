/*
 * Requests how many items the signed-in member has published and hands the reply to the attached
 * view. articleCount fills the shared request map, sends it through the API service on the rx
 * scheduler and registers the subscription; a reply goes to the view's articleCount, a failure to
 * netWorkError, and loading is hidden on both paths.
 */
package com.pet.cnn.ui.minepub;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class MinePubPresenter extends BasePresenter<MinePubView> {

    public MinePubPresenter(MinePubView baseView) {
        attachView(baseView);
    }

    /**
     * 我发布的内容的数量
     */
    public void articleCount() {
        showLoading();
        // mMap is reused across calls, so clearing it drops keys left by an earlier request.
        mMap.clear();
        mMap.put("memberId", SPUtil.getString("id"));
        mMap.put("type", "publish");
        PetLogs.s("minePubArticleCount" + mMap);
        addSubscribe(ApiManager.getApiService().articleCount(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ArticleCountModel>(mView) {
                    @Override
                    public void onNext(ArticleCountModel articleCountModel) {
                        MinePubPresenter.this.mView.articleCount(articleCountModel);
                        MinePubPresenter.this.hideLoading();
                        PetLogs.s("   minePubArticleCount   " + articleCountModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Sends 3 when checkNetWork reports a connection and 1 otherwise;
                        // MinePubActivity ignores the value.
                        if (SystemUtils.checkNetWork()) {
                            MinePubPresenter.this.netWorkError(3);
                        } else {
                            MinePubPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("   minePubArticleCount   " + e.getMessage());
                        MinePubPresenter.this.hideLoading();
                    }
                }));
    }
}
