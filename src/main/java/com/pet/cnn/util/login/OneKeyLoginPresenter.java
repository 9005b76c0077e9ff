/*
 * Sends the one-key login token to the server and passes the parsed LoginModel back to the
 * attached OneKeyLoginView. Both overloads reuse the inherited mMap request map, schedule through
 * RxUtils.rxScheduler and register the subscription with addSubscribe. They differ in whether a
 * listener is carried through and whether an error clears the clipboard delay model.
 */
package com.pet.cnn.util.login;

import android.app.Activity;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginView> {

    public OneKeyLoginPresenter(OneKeyLoginView oneKeyLoginView) {
        attachView(oneKeyLoginView);
    }

    /**
     * mMap is reused between calls, so it is cleared first and the request carries only
     * loginToken.
     */
    public void oneKeyLogin(String loginToken, Activity activity) {
        showLoading();
        mMap.clear();
        mMap.put("loginToken", loginToken);
        PetLogs.s("  oneKeyLogin");
        addSubscribe(ApiManager.getApiService().oneKeyLogin(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel model) {
                        OneKeyLoginPresenter.this.mView.oneKeyLogin(model, activity);
                        OneKeyLoginPresenter.this.hideLoading();
                        PetLogs.s("  oneKeyLogin " + model);
                    }

                    // Clears the clipboard delay model so the pending step does not wait on a
                    // failed login. netWorkError(1) is raised only when SystemUtils.checkNetWork
                    // returns false.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ClipboardResolverManager.getInstance().clearDelayModel();
                        OneKeyLoginPresenter.this.hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            OneKeyLoginPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("  oneKeyLogin " + e.getMessage());
                    }
                }));
    }

    /**
     * Sends the same request as the overload above, but carries the listener to the view. An error
     * here leaves the clipboard delay model in place.
     */
    public void oneKeyLogin(String loginToken, Activity activity, OneKeyLoginListener oneKeyLoginListener) {
        showLoading();
        mMap.clear();
        mMap.put("loginToken", loginToken);
        PetLogs.s("  oneKeyLogin");
        addSubscribe(ApiManager.getApiService().oneKeyLogin(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel model) {
                        OneKeyLoginPresenter.this.mView.oneKeyLogin(model, activity, oneKeyLoginListener);
                        OneKeyLoginPresenter.this.hideLoading();
                        PetLogs.s("  oneKeyLogin " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        OneKeyLoginPresenter.this.hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            OneKeyLoginPresenter.this.netWorkError(1);
                        }
                        PetLogs.s("  oneKeyLogin " + e.getMessage());
                    }
                }));
    }
}
