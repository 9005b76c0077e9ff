/*
 * Runs the three login-screen requests: sending a verification SMS, phone login with a code, and
 * third-party login. Each method shows loading, refills the presenter's shared mMap with that
 * request's keys, subscribes through a CommonSubscriber bound to the view, and on success passes
 * the reply to the matching LoginView callback before hiding loading. Errors go first to
 * CommonSubscriber's handler, then loading is hidden and netWorkError(1) is reported when there is
 * no network; only phone login also clears the clipboard delay model and sends a message-only
 * LoginModel to the view.
 */
package com.pet.cnn.ui.login.verify;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * Login---- Presenter
 */

public class LoginPresenter extends BasePresenter<LoginView> {


    public LoginPresenter(LoginView mView) {
        attachView(mView);
    }


    public void sendSms(String mobile) {
        showLoading();
        // mMap is reused by every request, so it is cleared first; otherwise keys from an earlier
        // call, such as validCodeValue after a login, would ride along with this request.
        mMap.clear();
        mMap.put("mobile", mobile);
        mMap.put("validCodeKey", "");
        PetLogs.s("  sendSms " + mMap.toString());
        addSubscribe(ApiManager.getApiService().sendCheckSms(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginSmsModel>(mView) {
                    @Override
                    public void onNext(LoginSmsModel model) {
                        mView.sendSmS(model);
                        hideLoading();
                        PetLogs.s("  sendSms " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendSms " + e.getMessage());
                    }
                }));
    }


    public void sendLogin(String mobile, String validCodeKey, String validCodeValue) {
        showLoading();
        mMap.clear();
        mMap.put("memberName", mobile);
        mMap.put("validCodeKey", validCodeKey);
        mMap.put("validCodeValue", validCodeValue);
        // the verification code is not logged
        PetLogs.s(" sendLogin   " + mMap.get("memberName"));
        addSubscribe(ApiManager.getApiService().login(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel model) {
                        // false marks this as phone login; thirdLogin passes true through the same
                        // callback.
                        mView.sendLogin(model, false);
                        hideLoading();
                        // the session token is not logged
                        PetLogs.s("  sendLogin " + model.success + " " + model.code + " " + model.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs on every phone-login error, before the network check, so the
                        // pending clipboard model is dropped whether or not the device is online.
                        ClipboardResolverManager.getInstance().clearDelayModel();
                        hideLoading();
                        // With network up, the failure goes through the normal login callback: the
                        // built model has success false, code 0 and result null, carrying only the
                        // error text. Offline, the view gets netWorkError(1) instead and sendLogin
                        // is not called.
                        if (SystemUtils.checkNetWork()) {
                            LoginModel sModelBaseModel = new LoginModel();
                            sModelBaseModel.message = e.getMessage();
                            mView.sendLogin(sModelBaseModel, false);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("  sModelBaseModel " + e.getMessage());
                    }
                }));
    }

    public void thirdLogin(String uid, String oid) {
        showLoading();
        mMap.clear();
        mMap.put("uid", uid);
        mMap.put("oid", oid);
        PetLogs.s("  thirdLogin  uid " + uid);
        addSubscribe(ApiManager.getApiService().thirdLogin(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel model) {
                        mView.sendLogin(model, true);
                        hideLoading();
                        // the session token is not logged
                        PetLogs.s("  thirdLogin " + model.success + " " + model.code + " " + model.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Unlike sendLogin, an online failure here calls no view method beyond
                        // what CommonSubscriber's onError does, and the clipboard delay model is
                        // left as it is.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  thirdLogin " + e.getMessage());
                    }
                }));
    }


}
