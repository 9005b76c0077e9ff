/*
 * Drives the network requests of the record page: the domain, another member's profile, the page's
 * user recommendations and a guide-view status check. Each request runs on RxUtils.rxScheduler,
 * registers with addSubscribe and hands its result to the matching RecordView method. On error
 * every request calls the base error handler and hides loading. Only the member, recommendation
 * and guide requests also report netWorkError(1).
 */
package com.pet.cnn.ui.main.record;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.record.todo.RecommendListModel;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class RecordPresenter extends BasePresenter<RecordView> {

    public RecordPresenter(RecordView view) {
        attachView(view);
    }

    /**
     * Takes no parameters. mMap is cleared but nothing is added, and the service call is made
     * without it.
     */
    public void getDomain() {
        mMap.clear();

        addSubscribe(ApiManager.getApiService().getDomain()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<GetDomainModel>(mView) {
                    @Override
                    public void onNext(GetDomainModel data) {
                        // Unlike the other success paths, this one does not call hideLoading
                        // before forwarding.
                        mView.getDomain(data);
                        PetLogs.s("   getDomain  " + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors here hide loading but report no netWorkError, so the view gets no
                        // error code for a failed domain fetch.
                        hideLoading();
                        PetLogs.s("   getDomain  " + e.getMessage());
                    }
                })
        );
    }

    /**
     * 他人主页服务
     */
    public void getOtherMemberInfo(String memberId) {
        // The member id travels in the shared mMap, which is cleared first so keys from earlier
        // requests are not sent.
        mMap.clear();
        mMap.put("memberId", memberId);
        PetLogs.s("   getOtherMemberInfo   " + mMap.toString());

        addSubscribe(ApiManager.getApiService().getOtherMemberInfo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<OtherMemberInfoModel>(mView) {
                    @Override
                    public void onNext(OtherMemberInfoModel data) {
                        // Loading is hidden before the view receives the data, so a view that
                        // shows new loading state in its callback is not undone.
                        hideLoading();
                        mView.getOtherMemberInfo(data);
                        PetLogs.s("   getOtherMemberInfo   " + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("   getOtherMemberInfo   " + e.getMessage());
                    }
                })
        );
    }

    public void getRecordPageUserRecommendation() {
        // This request takes no parameters and leaves mMap untouched.
        addSubscribe(ApiManager.getApiService().getRecordPageUserRecommendation()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<RecommendListModel>>(mView) {
                    @Override
                    public void onNext(BaseData<RecommendListModel> data) {
                        hideLoading();
                        // Only the result payload reaches the view; the surrounding BaseData
                        // envelope is dropped.
                        mView.getRecordPageUserRecommendation(data.result);
                        PetLogs.s("   getRecordPageUserRecommendation   " + data.result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("   getRecordPageUserRecommendation   " + e.getMessage());
                    }
                })
        );
    }

    public void checkGuideView(int guideType, String guideKey){
        // Both values are passed straight to the service method rather than through mMap.
        addSubscribe(ApiManager.getApiService().checkGuideViewStatus(guideType,guideKey)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData data) {
                        hideLoading();
                        // Unlike the recommendation call, the whole BaseCommonData object is
                        // forwarded to the view.
                        mView.checkGuideView(data);
                        PetLogs.s("   checkGuideView   " + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("   checkGuideView   " + e.getMessage());
                    }
                })
        );
    }


    /**
     * 话题列表（老，圈子）
     */
    public void dynamicPublishList(DynamicListModel model) {
    }


    /**
     * 提交评论
     */

    public void sendComment(SendCommentModel model, int position) {
    }

    /**
     * 删除文章
     */

    public void deleteArticle(DeleteArticleModel model, int position) {
    }
}
