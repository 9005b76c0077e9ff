/*
 * Fetches the collect count for the stored user and passes it to CollectView, reporting failures
 * through netWorkError.
 */
package com.pet.cnn.ui.collect;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.minepub.ArticleCountModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class CollectPresenter extends BasePresenter<CollectView> {
    public CollectPresenter(CollectView view) {
        attachView(view);
    }
    public void articleCount() {
        showLoading();
        mMap.clear();
        // The member is always the id stored under "id" in SPUtil, and the request is tagged with
        // type "collect".
        mMap.put("memberId", SPUtil.getString("id"));
        mMap.put("type", "collect");
        PetLogs.s("mineCollectArticleCount" + mMap);
        addSubscribe(ApiManager.getApiService().articleCount(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ArticleCountModel>(mView) {
                    @Override
                    public void onNext(ArticleCountModel model) {
                        // The model is passed on unchecked; CollectActivity.articleCount handles
                        // null and non-200 codes.
                        mView.articleCount(model);
                        hideLoading();
                        PetLogs.s("   mineCollectArticleCount   " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Code 3 when a network is available, 1 when not; the activity's
                        // netWorkError ends the refresh either way.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   mineCollectArticleCount   " + e.getMessage());
                        hideLoading();
                    }
                }));
    }
}
