/*
 * Fetches one page of topics for a category and hands the response to the attached view.
 * Successful responses are passed on unchecked, null parts included, so the view handles
 * emptiness. Failures report a network error to the view only when the device has no connection.
 */
package com.pet.cnn.ui.main.home.topic.category;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.topic.TopicNoteHomeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class TopicCategoryPresenter extends BasePresenter<TopicCategoryView> {

    public TopicCategoryPresenter(TopicCategoryView mView) {
        attachView(mView);
    }

    /**
     * category is sent as the topic type, and pageNo and pageSize are passed through as given; the
     * activity counts pages from 1.
     */
    public void listWithHomePage(int category, int pageNo, int pageSize) {
        PetLogs.s("  listWithHomePage  " + category);

        addSubscribe(
                ApiManager.getApiService().listWithHomePage(category, pageNo, pageSize)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<TopicNoteHomeModel>(mView) {
                            @Override
                            public void onNext(TopicNoteHomeModel persons) {
                                mView.listWithHomePage(persons);
                                PetLogs.s("   listWithHomePage  " + persons);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoading();
                                // When a connection exists, the failure is only logged and the
                                // view is not called.
                                if (!SystemUtils.checkNetWork()) {
                                    mView.netWorkError(1);
                                }
                                PetLogs.s("   listWithHomePage  " + e.getMessage());
                            }
                        }));
    }

}
