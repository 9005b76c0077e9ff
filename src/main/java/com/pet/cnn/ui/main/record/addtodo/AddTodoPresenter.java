package com.pet.cnn.ui.main.record.addtodo;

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

public class AddTodoPresenter extends BasePresenter<AddTodoView> {

    /**
     * Attaches the given view through the inherited attachView, at construction and before any
     * request method can be called.
     */
    public AddTodoPresenter(AddTodoView addTodoView) {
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
                        // A response whose code is not 200 reaches the view as null, so the view
                        // needs only a null check, not its own code check.
                        if (baseDictModel.code == 200) {
                            AddTodoPresenter.this.mView.getToDoTimeDictList(baseDictModel);
                        } else {
                            AddTodoPresenter.this.mView.getToDoTimeDictList(null);
                        }
                        PetLogs.s("getToDoTimeDictList " + baseDictModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error code depends on SystemUtils.checkNetWork(): 3 when it returns
                        // true, 2 when it returns false; the view's netWorkError decides what each
                        // means.
                        if (SystemUtils.checkNetWork()) {
                            AddTodoPresenter.this.netWorkError(3);
                        } else {
                            AddTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("getToDoTimeDictList " + e.getMessage());
                    }
                }));
    }

    /**
     * 获取推荐的周期
     */
    public void getRecommendTodoTime(int todoContent, String petId, String reminderTime) {
        // Unlike the other two calls, the parameters go straight to the API method as arguments
        // rather than through mMap, so the shared map is left untouched.
        addSubscribe(ApiManager.getApiService().getRecommendRepeatTime(todoContent,petId,reminderTime)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecommendRepeatModel>(mView) {
                    @Override
                    public void onNext(RecommendRepeatModel baseDictModel) {
                        if (baseDictModel.code == 200) {
                            AddTodoPresenter.this.mView.getRecommendRepeatTime(baseDictModel);
                        } else {
                            AddTodoPresenter.this.mView.getRecommendRepeatTime(null);
                        }
                        PetLogs.s("getRecommendTodoTime " + baseDictModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (SystemUtils.checkNetWork()) {
                            AddTodoPresenter.this.netWorkError(3);
                        } else {
                            AddTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("getRecommendTodoTime " + e.getMessage());
                    }
                }));
    }

    public void addTodoItem(int todoType,String petId, String todoContent,String reminderTime, int repeatInterval) {
        mMap.clear();
        mMap.put("todoType", todoType);
        mMap.put("petId", petId);
        if (!PetStringUtils.isEmpty(todoContent)) {
            mMap.put("todoContent", todoContent);
        }
        mMap.put("reminderTime", reminderTime);
        mMap.put("repeatInterval", repeatInterval);
        PetLogs.debug("addTodoItem", mMap);
        // showLoading runs before subscribing, and hideLoading is called in both onNext and
        // onError, so the indicator is closed whatever the outcome.
        showLoading();
        addSubscribe(ApiManager.getApiService().addTodoItem(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        AddTodoPresenter.this.hideLoading();
                        // Here only a null body maps to null; the response code is not checked, so
                        // the view must inspect the BaseCommonData itself to tell success from a
                        // server-side rejection.
                        if (baseCommonData != null) {
                            AddTodoPresenter.this.mView.addTodoItem(baseCommonData);
                        } else {
                            AddTodoPresenter.this.mView.addTodoItem(null);
                        }
                        PetLogs.s("addTodoItem " + baseCommonData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AddTodoPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            AddTodoPresenter.this.netWorkError(3);
                        } else {
                            AddTodoPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("addTodoItem " + e.getMessage());
                    }
                }));
    }
}
