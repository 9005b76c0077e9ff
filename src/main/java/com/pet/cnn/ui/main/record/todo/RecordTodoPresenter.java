package com.pet.cnn.ui.main.record.todo;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseDictModel;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Describle: 记录页面中的待办
 */
public class RecordTodoPresenter extends BasePresenter<RecordTodoView> {

    public RecordTodoPresenter(RecordTodoView view) {
        attachView(view);
    }

    /**
     * 完成事项
     */
    public void finishTodo(String id) {
        // mMap is shared by the requests of this presenter; clearing it first keeps keys from an
        // earlier request, such as code from getToDoDictList, out of this one.
        mMap.clear();
        mMap.put("id", id);
        PetLogs.debug(mMap);
        addSubscribe(ApiManager
                .getApiService()
                .accomplishTodoItem(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData dictModel) {
                        // Any code other than 200 is reported as null rather than as the reply, so
                        // the view gets no message or code from a rejected request.
                        if (dictModel.code == 200) {
                            mView.finishTodo(dictModel);
                        } else {
                            mView.finishTodo(null);
                        }
                        PetLogs.s("finishTodo " + dictModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override only adds a log; it does not call the view's finishTodo
                        // itself.
                        super.onError(t);
                        PetLogs.s("finishTodo " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 获取新增事项 字典
     */
    public void getToDoDictList() {
        mMap.clear();
        mMap.put("code", "TODO_TYPE");
        PetLogs.s("getToDoDictList " + mMap.toString());
        addSubscribe(ApiManager
                .getApiService()
                .commonDictService(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseDictModel>(mView) {
                    @Override
                    public void onNext(BaseDictModel dictModel) {
                        if (dictModel.code == 200) {
                            mView.getToDoDictList(dictModel);
                        } else {
                            mView.getToDoDictList(null);
                        }
                        PetLogs.s("getToDoDictList " + dictModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("getToDoDictList " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 获取宠物列表
     */
    public void getSimplePetList() {
        // No parameters are sent, so mMap is left as it is.
        addSubscribe(ApiManager
                .getApiService()
                .getSimplePetList()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData dictModel) {
                        if (dictModel.code == 200) {
                            mView.getSimplePetList(dictModel);
                        } else {
                            mView.getSimplePetList(null);
                        }
                        PetLogs.s("getSimplePetList " + dictModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("getSimplePetList " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 获取待办列表
     */
    public void getTodoList(int pageNo, int pageSize) {
        // pageNo and pageSize go to the service unchanged; the presenter keeps no paging state, so
        // the caller tracks which page comes next.
        addSubscribe(ApiManager
                .getApiService()
                .getTodoList(pageNo, pageSize)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<TodoListModel>(mView) {
                    @Override
                    public void onNext(TodoListModel todoListModel) {
                        if (todoListModel.code == 200) {
                            mView.getTodoList(todoListModel);
                        } else {
                            mView.getTodoList(null);
                        }
                        PetLogs.s("getTodoList " + todoListModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Of these requests, only getTodoList reports a failure through
                        // netWorkError. The code passed is 3 when SystemUtils.checkNetWork()
                        // returns true and 2 when it returns false.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("getTodoList " + t.getMessage());
                    }
                })
        );
    }

    /**
     * 逾期待办提醒
     */
    public void getOverdueReminder() {
        addSubscribe(ApiManager
                .getApiService()
                .overdueReminder()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData dictModel) {
                        if (dictModel.code == 200) {
                            mView.getOverdueReminder(dictModel);
                        } else {
                            mView.getOverdueReminder(null);
                        }
                        PetLogs.s("getOverdueReminder " + dictModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PetLogs.s("getOverdueReminder " + t.getMessage());
                    }
                })
        );
    }

    /**
     * Set when updateTodoList sends its request and cleared in both onNext and onError, so while
     * one request is pending, further calls return at once after a debug log.
     */
    private boolean isRequesting = false;//防止多次请求

    /**
     * 获取最新的待办列表
     */
    public void updateTodoList() {
        if (isRequesting) {
            PetLogs.debug("重复请求");
            return;
        }
        // Set before subscribing, so a second call made before any reply arrives is dropped.
        isRequesting = true;
        addSubscribe(ApiManager
                .getApiService()
                .updateTodoList()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<Boolean>>(mView) {
                    @Override
                    public void onNext(BaseData<Boolean> updateTodoListModel) {
                        // Cleared before the view callback runs, so the view may start a new
                        // update from inside its updateTodoList callback.
                        isRequesting = false;
                        if (updateTodoListModel.code == 200) {
                            // Only the Boolean result is passed on, not the whole reply; null is
                            // passed for any other code.
                            mView.updateTodoList(updateTodoListModel.result);
                        } else {
                            mView.updateTodoList(null);
                        }
                        PetLogs.s("updateTodoList " + updateTodoListModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Without this reset, every later updateTodoList call would be dropped
                        // after one failed request.
                        isRequesting = false;
                        PetLogs.s("updateTodoList " + t.getMessage());
                    }
                })
        );
    }
}
