/*
 * Both requests follow the same pattern: each is registered with addSubscribe, moved onto the
 * usual threads by RxUtils.rxScheduler, and its reply handed to the attached MessageView. The
 * count request always answers the view, with null on error. Read-all answers only on success, and
 * brackets its request with the loading indicator.
 */
package com.pet.cnn.ui.main.message;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.me.NoticeCountModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;

/**
 * Requests of the Message tab: the unread counts, and marking every notice read.
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        // The view is attached at construction, so mView is set before any request can run.
        attachView(view);
    }

    public void noticeCount() {
        addSubscribe(ApiManager.getApiService().noticeCount()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NoticeCountModel>(mView) {
                    @Override
                    public void onNext(NoticeCountModel model) {
                        mView.noticeCount(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs the shared error handling first. The network-error
                        // callback with 1 is raised only when the device is offline; the null
                        // reply then lets the view stop its refresh.
                        super.onError(e);
                        if (!SystemUtils.checkNetWork())
                            MessagePresenter.this.netWorkError(1);
                        mView.noticeCount(null);
                    }
                }));
    }

    public void aKeyReadAll() {
        // Every showLoading here is matched by a hideLoading in both onNext and onError.
        showLoading();
        addSubscribe(ApiManager.getApiService().aKeyReadAll()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AKeyReadAllModel>(mView) {
                    @Override
                    public void onNext(AKeyReadAllModel model) {
                        hideLoading();
                        mView.aKeyReadAll(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no aKeyReadAll call; only the shared error
                        // handling and hiding the loading indicator run.
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }
}
