/*
 * Fetches one page of topics and hands the result to the attached view, showing the loading
 * indicator for the length of each request.
 */
package com.pet.cnn.ui.publish.topic;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class PublishTopicNotePresenter extends BasePresenter<PublishTopicNoteView> {

    public PublishTopicNotePresenter(PublishTopicNoteView view) {
        attachView(view);
    }

    /**
     * 添加话题搜索话题
     * @param pageNo
     * @param pageSize
     */
    public void publishTopicNote(int pageNo, int pageSize){
        showLoading();
        // mMap is inherited and reused by each request, so it is cleared before the page
        // parameters are put.
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  publishTopicNote "+mMap);
        /**
         * 添加一个请求
         */
        addSubscribe(ApiManager.getApiService().publishTopicNote(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PublishTopicNoteModel>(mView) {
                    @Override
                    public void onNext(PublishTopicNoteModel t) {
                        // The view is updated first and the loading indicator is hidden
                        // afterwards.
                        mView.publishTopicNote(t);
                        hideLoading();
                        PetLogs.s("  publishTopicNote "+t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Error type 1 is reported only when there is no network; other failures
                        // just hide loading after the base handling.
                        if(!SystemUtils.checkNetWork()){
                            netWorkError(1);
                        }
                        PetLogs.s("  publishTopicNote "+e.getMessage());
                    }
                }));
    }
}
