/*
 * Sends password-login and third-party-login requests for a PasswordLoginView and routes each
 * reply back to it. Each public method shows loading, refills the mMap inherited from
 * BasePresenter with that request's parameters, and calls the ApiService endpoint. It applies
 * RxUtils.rxScheduler and registers the subscription through addSubscribe. Replies reach the view
 * through sendLogin, with a flag telling whether the login was third-party. Failures hide loading,
 * drop ClipboardResolverManager's delayed model, and call netWorkError(1) when
 * SystemUtils.checkNetWork reports no connection.
 */
package com.pet.cnn.ui.login.password;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginView> {
    public PasswordLoginPresenter(PasswordLoginView view) {
        // The view is attached in the constructor so mView is set before either request method can
        // run.
        super();
        attachView(view);
    }


    /**
     * 密码登录
     */
    public void passLogin(String phoneNumber, String pass) {
        showLoading();
        // mMap is shared by both methods, so it is cleared first; otherwise a "uid" left over from
        // thirdLogin would be sent along with the password request.
        mMap.clear();
        mMap.put("mobile", phoneNumber);
        mMap.put("password", pass);

        addSubscribe(ApiManager.getApiService().passLogin(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel model) {
                        // A null reply reaches neither branch: the view is not told, but loading
                        // is still hidden below.
                        if (model != null) {
                            // Only code 200 forwards the model, with isThird false. Any other code
                            // shows the server's message as a toast and discards the pending
                            // clipboard model.
                            if (model.code == 200) {
                                mView.sendLogin(model, false);
                            } else {
                                ClipboardResolverManager.getInstance().clearDelayModel();

                                ToastUtil.showAnimToast(model.message);
                            }
                        }
                        // Runs after both branches, so every delivered reply dismisses the loading
                        // indicator.
                        PasswordLoginPresenter.this.hideLoading();
                        PetLogs.s("  passLogin " + model);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // CommonSubscriber's own error handling runs before the presenter's
                        // cleanup.
                        super.onError(t);
                        PasswordLoginPresenter.this.hideLoading();
                        // A network error is reported only when no connection is detected; other
                        // failures are only logged.
                        if (!SystemUtils.checkNetWork())
                            PasswordLoginPresenter.this.netWorkError(1);
                        ClipboardResolverManager.getInstance().clearDelayModel();

                        PetLogs.s("  passLogin " + t.getMessage());
                    }
                }));
    }

    /**
     * 第三方登录
     */
    public void thirdLogin(String uid) {
        showLoading();
        mMap.clear();
        mMap.put("uid", uid);
        addSubscribe(ApiManager.getApiService().thirdLogin(mMap)
                .compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        // Unlike passLogin, the reply is forwarded without checking its code, so
                        // the view decides success. Loading is hidden only when a view is
                        // attached.
                        if (mView != null) {
                            mView.sendLogin(loginModel, true);
                            PasswordLoginPresenter.this.hideLoading();

                            PetLogs.s("  thirdLogin " + loginModel);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PasswordLoginPresenter.this.hideLoading();
                        ClipboardResolverManager.getInstance().clearDelayModel();

                        if (!SystemUtils.checkNetWork())
                            PasswordLoginPresenter.this.netWorkError(1);
                        PetLogs.s("  thirdLogin " + t.getMessage());
                    }
                })
        );
    }


}
