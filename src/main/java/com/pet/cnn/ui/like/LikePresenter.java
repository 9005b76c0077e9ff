/*
 * Requests the number of articles the stored user has liked and hands the reply to the attached
 * LikeView. When the request fails, it reports a network error type instead.
 */
package com.pet.cnn.ui.like;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.minepub.ArticleCountModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class LikePresenter extends BasePresenter<LikeView> {

    public LikePresenter(LikeView view) {
        attachView(view);
    }

    public void articleCount() {
        showLoading();
        // The shared parameter map is cleared first, so keys from an earlier request are not sent
        // again.
        mMap.clear();
        mMap.put("memberId", SPUtil.getString("id"));
        // The type "liked" asks for the liked count for this member.
        mMap.put("type", "liked");
        PetLogs.s("mineLikeArticleCount" + mMap.toString());
        addSubscribe(ApiManager.getApiService().articleCount(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ArticleCountModel>(mView) {
                    @Override
                    public void onNext(ArticleCountModel articleCountModel) {
                        // The reply is passed on unchecked, and the view handles a null model or a
                        // non-200 code.
                        mView.articleCount(articleCountModel);
                        LikePresenter.this.hideLoading();
                        PetLogs.s("   mineLikeArticleCount   " + articleCountModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The error type is 3 when the device reports a network connection and 1
                        // when it does not.
                        if (SystemUtils.checkNetWork()) {
                            LikePresenter.this.netWorkError(3);
                        } else {
                            LikePresenter.this.netWorkError(1);
                        }
                        PetLogs.s("   mineLikeArticleCount   "+t.getMessage());
                        LikePresenter.this.hideLoading();
                    }
                }));
    }


}
