/*
 * Sends the two requests of the password reset flow for the attached view: requesting an SMS code
 * and submitting the new password. Each call fills the inherited mMap, posts it through
 * ApiManager's service on RxUtils.rxScheduler, and hands the LoginSmsModel reply back to the view.
 * The loading indicator is shown before each request and hidden on both reply and error.
 */
package com.pet.cnn.ui.forgotPassword;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ForgotPasswordPresenter extends BasePresenter<ForgonPassowrdView> {


    /**
     * Attaches the view at construction, so mView is set before either request can call back into
     * it.
     */
    public ForgotPasswordPresenter(ForgonPassowrdView iBaseView) {
        attachView(iBaseView);
    }

    public void sendSms(String mobile) {
        showLoading();
        // mMap is shared by both requests; clearing it first keeps keys from an earlier resetPsd,
        // such as password, out of this request.
        mMap.clear();
        mMap.put("mobile", mobile);
        // The SMS request sends an empty validCodeKey; the key that resetPsd later needs comes
        // back in the reply's message.
        mMap.put("validCodeKey", "");
        addSubscribe(ApiManager.getApiService().sendSms(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginSmsModel>(mView){
                    @Override
                    public void onNext(LoginSmsModel model) {
                        // The view decides success or failure from model.code, so any parsed reply
                        // is passed on before the indicator is hidden.
                        mView.smsCode(model);
                        hideLoading();
                        PetLogs.s("  sendSms " + model );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // The indicator is hidden on any error; the network toast is added only
                        // when SystemUtils reports no connection.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendSms " + e.getMessage() );

                    }
                }));
    }

    public void resetPsd(String mobile, String password, String validCodeValue, String validCodeKey) {
        showLoading();
        // Same pattern as sendSms: the map is reset, then filled with the phone, the new password,
        // the typed code and the key from the SMS reply.
        mMap.clear();
        mMap.put("mobile", mobile);
        mMap.put("password", password);
        mMap.put("validCodeValue", validCodeValue);
        mMap.put("validCodeKey", validCodeKey);
        addSubscribe(ApiManager.getApiService().resetPsd(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginSmsModel>(mView){
                    @Override
                    public void onNext(LoginSmsModel model) {
                        mView.savePsd(model);
                        hideLoading();
                        PetLogs.s("  resetPsd " + model );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  sModelBaseModel " + e.getMessage() );

                    }
                }));
    }
}
