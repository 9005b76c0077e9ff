/*
 * Sends the two network requests of the phone-binding screen and hands each parsed reply back to
 * the attached BindPhoneView. Each request clears the shared mMap and fills it with form fields.
 * It then subscribes through RxUtils.rxScheduler and registers the subscription with addSubscribe.
 * On success the model goes to the view and the loading indicator is hidden; on failure the
 * indicator is hidden too, and netWorkError is called only when SystemUtils.checkNetWork reports
 * no connection.
 */
package com.pet.cnn.ui.bindPhone;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * describe:  手机登录presenter
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    /**
     * The view is attached at construction, so mView is set before any request runs.
     */
    public BindPhonePresenter(BindPhoneView view) {
        attachView(view);
    }

    /**
     * 获取短信验证码
     */
    public void sendSms( String mobile) {
        showLoading();
        // Both requests share mMap, and clearing it first keeps keys from the other request, such
        // as memberName or uid, out of this one.
        mMap.clear();
        mMap.put("mobile", mobile);
        mMap.put("validCodeKey", "");//图片验证码传空
        addSubscribe(ApiManager.getApiService().sendSms(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginSmsModel>(mView) {
                    @Override
                    public void onNext(LoginSmsModel loginSmsModel) {
                        // The view receives every parsed reply, whatever its code, and checks the
                        // code field itself.
                        mView.sendSmS(loginSmsModel);
                        hideLoading();
                        PetLogs.s("  loginSmsModel " + loginSmsModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  loginSmsModel " + e.getMessage());
                    }

                }));
    }

    /**
     * 绑定手机号请求
     *
     * @param memberName        手机号
     * @param validCodeKey      短信验证码key
     * @param validCodeValue    短信验证码
     * @param gender            性别，1男 2女，0不传
     * @param name          名字
     * @param iconurl            头像
     * @param uid  第三方uid
     */
    public void bindPhone(String memberName, String validCodeKey, String validCodeValue, int gender, String name, String iconurl, String uid) {
        showLoading();
        mMap.clear();
        mMap.put("memberName", memberName);
        mMap.put("validCodeKey", validCodeKey);
        mMap.put("validCodeValue", validCodeValue);
        // Gender 0 means unknown, so the field is left out; 1 and 2 are sent as they are.
        if(gender != 0) { mMap.put("gender", gender);}
        mMap.put("name", name);
        mMap.put("iconurl", iconurl);
        mMap.put("uid", uid);
        // Only the key names are logged here, not their values.
        PetLogs.s("   bindPhone  " + mMap.keySet());
        addSubscribe(ApiManager.getApiService().bindPhone(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<LoginModel>(mView) {
                    @Override
                    public void onNext(LoginModel loginModel) {
                        mView.bindPhone(loginModel);
                        hideLoading();
                        PetLogs.s("  bindPhone " + loginModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Failures while the network is reachable are not reported through
                        // netWorkError.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("  bindPhone " + e.getMessage());
                    }

                }));
    }
}
