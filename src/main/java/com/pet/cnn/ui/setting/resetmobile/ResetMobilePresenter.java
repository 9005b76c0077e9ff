/*
 * Issues the two network requests behind the mobile-change screen and reports each parsed response
 * to the attached ResetMobileView. Each method refills the shared request map mMap, runs the call
 * through RxUtils.rxScheduler and registers the subscription with addSubscribe. The activity takes
 * the message from a successful sendSms response and passes it back into resetMobile as the key.
 */
package com.pet.cnn.ui.setting.resetmobile;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * 描述:  修改手机号
 */
public class ResetMobilePresenter extends BasePresenter<ResetMobileView> {


    /**
     * Attaches the view at construction, so mView is set before either request can run.
     */
    public ResetMobilePresenter(ResetMobileView resetMobileView) {
        attachView(resetMobileView);
    }

    //发送短信接口，返回的message作为验证码key
    public void sendSms(String phone) {
        showLoading();
        // Both requests share mMap. Clearing it first keeps a validCodeValue left by an earlier
        // resetMobile out of the SMS request body.
        mMap.clear();
        mMap.put("mobile", phone);
        mMap.put("validCodeKey", "");
        addSubscribe(ApiManager.getApiService().sendSms(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginSmsModel>(mView) {
                    @Override
                    public void onNext(LoginSmsModel sendSmsModel) {
                        // The view receives the response whatever its code, and the activity
                        // decides whether it succeeded.
                        mView.sendSmS(sendSmsModel);
                        hideLoading();
                        PetLogs.s("  sendSms " + sendSmsModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // After the base error handling, the network-error callback fires only
                        // when the device reports no connectivity; for other failures the loading
                        // indicator is just closed.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  sendSms " + t.getMessage());

                    }
                }));
    }


    //重置手机号 （新接口）
    public void resetMobile(String phone,String key,String code) {
        showLoading();
        mMap.clear();
        mMap.put("mobile", phone);
        // This is null if no SMS request has succeeded yet, because the activity's key starts
        // unset.
        mMap.put("validCodeKey", key);
        mMap.put("validCodeValue", code);
        addSubscribe(ApiManager.getApiService().newResetMobile(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<NewResetMobileModel>(mView) {
                    @Override
                    public void onNext(NewResetMobileModel newResetMobileModels) {
                        // The phone argument is handed back to the view together with the
                        // response.
                        mView.resetMobile(newResetMobileModels, phone);
                        hideLoading();
                        PetLogs.s("  resetMobile " + newResetMobileModels);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  resetMobile " + t.getMessage());
                    }
                }));
    }

}
