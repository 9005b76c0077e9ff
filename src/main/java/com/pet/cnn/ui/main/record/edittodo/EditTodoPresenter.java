package com.pet.cnn.ui.main.record.edittodo;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.record.todo.RecommendRepeatModel;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class EditTodoPresenter extends BasePresenter<EditTodoView> {

    public EditTodoPresenter(EditTodoView addTodoView) {
        // The view is attached once at construction; all callbacks below reach it through mView.
        attachView(addTodoView);
    }

    /**
     * 获取代办事项时间dict列表
     */
    public void getToDoTimeDictList() {
        mMap.clear();
        mMap.put("code", "REPEAT_INTERVAL");

        PetLogs.s("getToDoTimeDictList " + mMap.toString());
        addSubscribe(ApiManager.getApiService().commonDictService(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseDictModel>(mView) {
                    @Override
                    public void onNext(BaseDictModel baseDictModel) {
                        // Non-200 codes are turned into null here, matching the add screen's
                        // dictionary handling.
                        if (baseDictModel.code == 200) {
                            EditTodoPresenter.this.mView.getToDoTimeDictList(baseDictModel);
                        } else {
                            EditTodoPresenter.this.mView.getToDoTimeDictList(null);
                        }
                        PetLogs.s("getToDoTimeDictList " + baseDictModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The code is 3 when SystemUtils.checkNetWork() returns true and 2
                        // otherwise; every error handler in this class makes the same choice.
                        if (SystemUtils.checkNetWork()) {
                            EditTodoPresenter.this.netWorkError(3);
                        } else {
                            EditTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("getToDoTimeDictList " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取推荐的周期
     */
    public void getRecommendTodoTime(int todoContent, String petId, String reminderTime) {
        addSubscribe(ApiManager.getApiService().getRecommendRepeatTime(todoContent,petId,reminderTime)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecommendRepeatModel>(mView) {
                    @Override
                    public void onNext(RecommendRepeatModel baseDictModel) {
                        // This variant forwards any non-null response whatever its code, so the
                        // view receives the model even when the code is not 200 and must read code
                        // itself.
                        if (baseDictModel != null) {
                            EditTodoPresenter.this.mView.getRecommendRepeatTime(baseDictModel);
                        } else {
                            EditTodoPresenter.this.mView.getRecommendRepeatTime(null);
                        }
                        PetLogs.s("getRecommendTodoTime " + baseDictModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            EditTodoPresenter.this.netWorkError(3);
                        } else {
                            EditTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("getRecommendTodoTime " + e.getMessage());
                    }
                }));
    }

    public void editTodoItem(String id,String petId, String content,String reminderTime, int repeatInterval) {
        mMap.clear();
        mMap.put("todoId", id);
        mMap.put("petId", petId);
        // As in the add flow, an empty content string is omitted from the request rather than
        // sent.
        if (!PetStringUtils.isEmpty(content)) {
            mMap.put("todoContent", content);
        }
        mMap.put("reminderTime", reminderTime);
        mMap.put("repeatInterval", repeatInterval);
        PetLogs.debug("addTodoItem", mMap);
        // Loading is shown before the update request; hideLoading in onNext and onError closes it
        // on either result.
        showLoading();
        addSubscribe(ApiManager.getApiService().updateTodoItem(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        EditTodoPresenter.this.hideLoading();
                        // Only a null body becomes null; the code is not checked, so the view
                        // reads the BaseCommonData itself.
                        if (baseCommonData != null) {
                            EditTodoPresenter.this.mView.editTodoItem(baseCommonData);
                        } else {
                            EditTodoPresenter.this.mView.editTodoItem(null);
                        }
                        PetLogs.s("addTodoItem " + baseCommonData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // hideLoading follows super.onError, so the indicator is closed on the
                        // failure path as well.
                        EditTodoPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            EditTodoPresenter.this.netWorkError(3);
                        } else {
                            EditTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("addTodoItem " + e.getMessage());
                    }
                }));
    }

    /**
     * 删除待办事项
     */
    public void deleteTodoItem(String articleId) {
        // The map is cleared and filled with only id, so fields left from an earlier update are
        // not sent with the delete.
        mMap.clear();
        mMap.put("id", articleId);
        PetLogs.debug("deleteArticleItem", mMap);
        // No loading indicator is shown or hidden for the delete request.
        addSubscribe(ApiManager.getApiService().deleteTodoItem(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        if (baseCommonData != null) {
                            EditTodoPresenter.this.mView.deleteTodoItem(baseCommonData);
                        } else {
                            EditTodoPresenter.this.mView.deleteTodoItem(null);
                        }
                        PetLogs.s("deleteArticleItem " + baseCommonData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            EditTodoPresenter.this.netWorkError(3);
                        } else {
                            EditTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("deleteArticleItem " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取待办详情
     */
    public void getToDoDetails(String id) {
        // The id is passed as a method argument, not through mMap; both callbacks call
        // hideLoading, though this method itself makes no showLoading call.
        addSubscribe(ApiManager.getApiService().getTodoDetails(id)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TodoDetailsModel>(mView) {
                    @Override
                    public void onNext(TodoDetailsModel baseDictModel) {
                        EditTodoPresenter.this.hideLoading();
                        // The details reach the view only with code 200; any other code is
                        // forwarded as null.
                        if (baseDictModel.code == 200) {
                            EditTodoPresenter.this.mView.getTodoDetails(baseDictModel);
                        } else {
                            EditTodoPresenter.this.mView.getTodoDetails(null);
                        }
                        PetLogs.s("getToDoDetails " + baseDictModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EditTodoPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            EditTodoPresenter.this.netWorkError(3);
                        } else {
                            EditTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("getToDoDetails " + e.getMessage());
                    }
                }));
    }
}
