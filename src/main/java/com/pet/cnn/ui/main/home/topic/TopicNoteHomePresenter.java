/*
 * Fetches one page of topics by type, page number and page size, and passes the reply to
 * TopicNoteHomeView. On error it reports netWorkError(1) only when the connectivity check fails;
 * any other failure is only logged, so the view gets no callback for it.
 */
package com.pet.cnn.ui.main.home.topic;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class TopicNoteHomePresenter extends BasePresenter<TopicNoteHomeView> {

    public TopicNoteHomePresenter(TopicNoteHomeView homeView){
        attachView(homeView);
    }

    /**
     * 按类别分页查询话题
     *
     * @param type   话题类别
     */
    public void listWithHomePage(int type, int pageNo, int pageSize){
        PetLogs.s("  listWithHomePage  " + type);
        addSubscribe(ApiManager.getApiService().listWithHomePage(type, pageNo, pageSize)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TopicNoteHomeModel>(mView){
                    @Override
                    public void onNext(TopicNoteHomeModel searchTopicNoteModel) {
                        // The reply is forwarded as is, with no null or code checks, so the view's
                        // listWithHomePage must handle a null result.
                        mView.listWithHomePage(searchTopicNoteModel);
                        PetLogs.s("   listWithHomePage  " + searchTopicNoteModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // When SystemUtils.checkNetWork() returns true, the view is not told about
                        // the failure, and the fragment's pageNo is not rolled back.
                        if(!SystemUtils.checkNetWork()){
                            mView.netWorkError(1);
                        }
                        PetLogs.s("   listWithHomePage  " + throwable.getMessage());
                    }
                })
        );
    }

}
