/*
 * Sends blacklist requests through the API service, applies RxUtils.rxScheduler, and passes each
 * response or error to a caller-supplied RequestCallback. Every subscription joins one
 * CompositeDisposable owned by the lazily created singleton. A subscription leaves that set when
 * its stream completes. A status update also publishes the new blacklist flag on
 * PullBlackLiveData, so observers registered through LiveDataManager are told about it.
 */
package com.pet.cnn.util.livedata;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;
import java.util.Map;

public class LiveDataRequestManager {
    private static LiveDataRequestManager instance;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private LiveDataRequestManager() {

    }

    public static LiveDataRequestManager getInstance() {
        if (null == instance) {
            instance = new LiveDataRequestManager();
        }
        return instance;
    }


    public interface RequestCallback<T> {
        void onError(Throwable e);

        void onNext(T bean);
    }

    /**
     * 获取拉黑状态
     *
     * @param memberId 当前memberId
     */
    public void getBlackStatus(String memberId, String targetMemberId, RequestCallback<BaseCommonData> callback) {
        // The request map holds only targetMemberId, sent under the key memberId.
        Map<String, Object> blackMap = new HashMap<>();
        blackMap.put("memberId", targetMemberId);
        PetLogs.debug(blackMap);

        mCompositeDisposable.add(ApiManager.getApiService().getBlackStatus(blackMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(getResourceSubscriber(new RequestCallback<BaseCommonData>() {


                    @Override
                    public void onNext(BaseCommonData cnnSchoolResultBaseBean) {
                        PullBlackData pullBlackData = new PullBlackData();
                        pullBlackData.setMemberId(targetMemberId);
                        // A response code of 80001 marks the target as blacklisted, and any other
                        // code marks it as not blacklisted.
                        if (cnnSchoolResultBaseBean.code == 80001) {
                            pullBlackData.setInBlackList(true);
                        } else {
                            pullBlackData.setInBlackList(false);
                        }
                        // The caller receives the raw response, not the PullBlackData built above.
                        callback.onNext(cnnSchoolResultBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                })));
    }

    /**
     * 修改拉黑状态
     */
    public void updateBlackStatus(String memberId, int blackType, RequestCallback<BaseCommonData> callback) {
        // blackType is sent as given; its meaning is decided by the server, and the resulting flag
        // comes back in result.isPullBlack.
        Map<String, Object> blackMap = new HashMap<>();
        blackMap.put("memberId", memberId);
        blackMap.put("blackType", blackType);
        PetLogs.debug(blackMap);

        mCompositeDisposable.add(ApiManager.getApiService().updateBlackStatus(blackMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(getResourceSubscriber(new RequestCallback<BaseCommonData>() {


                    @Override
                    public void onNext(BaseCommonData cnnSchoolResultBaseBean) {
                        PullBlackData pullBlackData = new PullBlackData();
                        pullBlackData.setMemberId(memberId);
                        // The new flag comes from result.isPullBlack, so a response without a
                        // result object would fail here with a NullPointerException.
                        pullBlackData.setInBlackList(cnnSchoolResultBaseBean.result.isPullBlack);
                        // LiveData.setValue must run on the main thread, so this relies on onNext
                        // being delivered there. Publishing happens before the callback, so
                        // observers see the new state first.
                        PullBlackLiveData.getInstance().setValue(pullBlackData);
                        callback.onNext(cnnSchoolResultBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }
                })));
    }


    /**
     * Wraps a RequestCallback in a ResourceSubscriber. onNext and onError are passed through to
     * the callback and then logged. onComplete logs and removes this subscriber from the shared
     * CompositeDisposable.
     */
    public <T> ResourceSubscriber<T> getResourceSubscriber(RequestCallback<T> callback) {
        return new ResourceSubscriber<T>() {
            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
                PetLogs.debug(throwable);
            }

            @Override
            public void onComplete() {
                PetLogs.debug("onComplete");
                // Only the subscription that completed leaves the shared set.
                mCompositeDisposable.delete(this);
            }

            @Override
            public void onNext(T t) {
                callback.onNext(t);
                PetLogs.debug(t);
            }
        };
    }
}
