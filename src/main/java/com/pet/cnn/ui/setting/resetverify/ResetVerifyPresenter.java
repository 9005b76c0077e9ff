/*
 * Runs the two SMS requests of the phone verification screen and reports back to ResetVerifyView.
 * sendSms asks the server to text a code to the given number. checkSms submits the number, the key
 * from the sendSms reply and the typed code. Both register their Rx subscription with
 * addSubscribe, hide the loading indicator when done and log the result with PetLogs. On error,
 * both call netWorkError when SystemUtils finds no connection, without calling the view's
 * callback.
 */
package com.pet.cnn.ui.setting.resetverify;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ResetVerifyPresenter extends BasePresenter<ResetVerifyView> {
    public ResetVerifyPresenter(ResetVerifyView view) {
        attachView(view);
    }

    /**
     * The password parameter carries the phone number, which is sent under the mobile key.
     */
    public void sendSms(String password) {
        showLoading();
        // mMap is reused by both requests, so clearing it keeps the validCodeValue of an earlier
        // checkSms out of this request.
        mMap.clear();
        mMap.put("mobile", password);
        mMap.put("validCodeKey", "");
        addSubscribe(
                ApiManager.getApiService()
                        .sendSms(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<LoginSmsModel>(mView) {
                            @Override
                            public void onNext(LoginSmsModel o) {
                                mView.sendSms(o);
                                hideLoading();
                                PetLogs.s("  sendSms " + o);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                hideLoading();
                                if (!SystemUtils.checkNetWork())
                                    netWorkError(1);
                                PetLogs.s("  sendSms " + t.getMessage());
                            }
                        })
        );
    }

    public void checkSms(String password, String key, String code) {
        showLoading();
        mMap.clear();
        mMap.put("mobile", password);
        // key is the message of the earlier sendSms reply, or null if no successful reply has
        // arrived yet.
        mMap.put("validCodeKey", key);
        mMap.put("validCodeValue", code);
        addSubscribe(
                ApiManager.getApiService()
                        .checkSms(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<CheckSmsModel>(mView) {
                            @Override
                            public void onNext(CheckSmsModel o) {
                                // For any other code the loading indicator is hidden and the view
                                // gets no callback, so no message is shown.
                                if (o.code == 200)
                                    mView.checkSms(o);
                                hideLoading();
                                PetLogs.s("  checkSms " + o);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                hideLoading();
                                if (!SystemUtils.checkNetWork())
                                    netWorkError(1);
                                PetLogs.s("  checkSms " + t.getMessage());
                            }
                        })
        );
    }
}
