/*
 * Base class for presenters that tie one screen's view to its server requests. attachView stores
 * the view, and each request is added through addSubscribe to one CompositeDisposable. detachView
 * clears that set and drops the view, so a reply that arrives after detach reaches no view through
 * these forwards. The loading and netWorkError forwards check for a null view, which makes them do
 * nothing after detach. getBlackStatus runs one such request and saves and restores mMap around
 * it.
 */
package com.pet.cnn.base.basepresenter;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view, the shared request parameters and the running requests of one screen.
 */
public class BasePresenter<V extends IBaseView> {

    /**
     * A code of 80001 from getBlackStatus marks the member as blocked.
     */
    private static final int CODE_BLACK = 80001;

    protected V mView;
    /**
     * Request parameters; each request clears and fills it, and is sent with a copy of it
     * (ApiManager), so the next request may refill it at once.
     */
    protected Map<String, Object> mMap = new HashMap<>();
    /**
     * Created on the first addSubscribe; it stays null if no request was ever made, and detachView
     * allows for that.
     */
    private CompositeDisposable mCompositeDisposable;

    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * Called when the screen goes away: running requests are dropped and the view is let go.
     */
    public void detachView() {
        if (mCompositeDisposable != null) {
            // clear, unlike dispose, disposes the current requests but leaves the set usable, so a
            // presenter that is attached again can still add requests.
            mCompositeDisposable.clear();
        }
        mView = null;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    public void hideLoading() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    public void netWorkError(int type) {
        if (mView != null) {
            mView.netWorkError(type);
        }
    }

    /**
     * Asks whether memberId and the current user block each other. It has its own parameters,
     * and mMap, filled by the caller for the request that follows, is put back as it was before
     * the callback runs, so a request made while the check is out doesn't change what is sent.
     * A blocked member shows the server's message.
     */
    public void getBlackStatus(String memberId, BlackResultCallback callback) {
        // Snapshot taken at call time. If mMap is {page=1} now and another request refills it with
        // {id=7} before the reply, onNext puts {page=1} back.
        Map<String, Object> params = new HashMap<>(mMap);
        Map<String, Object> blackMap = new HashMap<>();
        blackMap.put("memberId", memberId);
        addSubscribe(ApiManager.getApiService().getBlackStatus(blackMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData data) {
                        // Any code other than 80001 counts as not blocked. A request error goes to
                        // CommonSubscriber.onError instead, so in that case neither the restore
                        // nor the callback runs.
                        boolean isBlack = data.code == CODE_BLACK;
                        if (isBlack) {
                            ToastUtil.showAnimToast(data.message);
                        }
                        mMap.clear();
                        mMap.putAll(params);
                        // The callback runs after the restore, so it can build its request from
                        // mMap as it stood when the check started.
                        callback.blackCallback(isBlack);
                        PetLogs.s("  getBlackStatus " + data);
                    }
                }));
    }

    public interface BlackResultCallback {
        void blackCallback(boolean isBlack);
    }
}
