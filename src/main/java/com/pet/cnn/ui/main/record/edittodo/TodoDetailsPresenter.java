/*
 * Runs the two network calls behind the to-do details screen, fetching one to-do by id and
 * deleting an item by article id, and hands each result to the attached view. Each request goes
 * through RxUtils.rxScheduler, is wrapped in a CommonSubscriber bound to the view and is
 * registered with addSubscribe on the base presenter. Failures reach netWorkError with a code
 * chosen by the current network check.
 */
package com.pet.cnn.ui.main.record.edittodo;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class TodoDetailsPresenter extends BasePresenter<TodoDetailsView> {

    public TodoDetailsPresenter(TodoDetailsView iView) {
        attachView(iView);
    }

    public void getToDoDetails(String todoId) {
        addSubscribe(ApiManager.getApiService().getTodoDetails(todoId)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TodoDetailsModel>(mView) {
                    @Override
                    public void onNext(TodoDetailsModel model) {
                        hideLoading();
                        // The model is passed through only for a response code of 200. Any other
                        // code sends null, so the view must treat null as a failed load.
                        if (model.code == 200) {
                            mView.getTodoDetails(model);
                        } else {
                            mView.getTodoDetails(null);
                        }

                        PetLogs.s("getToDoDetails " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base handler first, then hides loading and passes 3 when
                        // SystemUtils.checkNetWork() returns true and 2 otherwise.
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("getToDoDetails " + e.getMessage() );
                    }

                }));
    }


    public void deleteArticleItem(String articleId) {
        // mMap belongs to the presenter and is reused across requests. It is cleared first so keys
        // from an earlier call do not go into this request body.
        mMap.clear();
        mMap.put("articleId", articleId);
        PetLogs.s("  deleteArticleItem   " + mMap);
        addSubscribe(ApiManager.getApiService().deleteArticle(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteArticleModel>(mView) {
                    @Override
                    public void onNext(DeleteArticleModel model) {
                        // There is no response-code check on this path, so the view gets the model
                        // as delivered and must judge success itself.
                        if (model != null) {
                            mView.deleteArticleItem(model);
                        } else {
                            mView.deleteArticleItem(null);
                        }

                        PetLogs.s("deleteArticleItem " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("deleteArticleItem " + e.getMessage());
                    }

                }));
    }


}
