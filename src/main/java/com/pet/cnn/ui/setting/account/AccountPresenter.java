/*
 * Sends the member-info, WeChat bind and WeChat unbind requests for AccountView and hands each
 * parsed reply to the matching view method. Every request clears the shared mMap, fills it,
 * subscribes through RxUtils.rxScheduler with a CommonSubscriber, and registers the subscription
 * with addSubscribe. On failure the subscriber's base error handling runs first. A network-error
 * callback is raised only when SystemUtils reports no connection.
 */
package com.pet.cnn.ui.setting.account;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class AccountPresenter extends BasePresenter<AccountView> {

    public AccountPresenter(AccountView view) {
        attachView(view);
    }

    /**
     * 获取个人资料
     */
    public void getMemberInfo() {
        // No parameters are sent; the map is only cleared. Unlike the bind calls, this neither
        // shows nor hides loading, so AccountActivity re-enables its password row itself when it
        // opens the next screen.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().getMemberInfo()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MemberInfoModel>(mView) {
                    @Override
                    public void onNext(MemberInfoModel userInfoModel) {
                        mView.getMemberInfo(userInfoModel);
                        PetLogs.s("   getMemberInfo   " + userInfoModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // netWorkError(1) is raised only when offline. Other failures are only
                        // logged.
                        if (!SystemUtils.checkNetWork())
                            AccountPresenter.this.netWorkError(1);
                        PetLogs.s("   getMemberInfo   " + e.getMessage());
                    }
                }));
    }

    /**
     * 绑定第三方微信
     */
    public void bindThird(String openId) {
        showLoading();
        mMap.clear();
        // The WeChat unionid travels under the key "thirdCnnOpenId".
        mMap.put("thirdCnnOpenId", openId);
        PetLogs.s("  thirdLogin  openId " + openId);
        addSubscribe(ApiManager.getApiService().bindThird(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AccountModel>(mView) {
                    @Override
                    public void onNext(AccountModel mobileVarifyModel) {
                        mView.bindThird(mobileVarifyModel);
                        // hideLoading follows the view callback on success, and follows the base
                        // error handling on failure.
                        AccountPresenter.this.hideLoading();
                        PetLogs.s("  bindThird " + mobileVarifyModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AccountPresenter.this.hideLoading();
                        if (!SystemUtils.checkNetWork())
                            AccountPresenter.this.netWorkError(1);
                        PetLogs.s("  sModelBaseModel " + e.getMessage());
                    }
                }));
    }

    /**
     * 解绑第三方微信
     */
    public void unBindThird(String openId) {
        showLoading();
        mMap.clear();
        // Uses the same key as bindThird. The activity passes the unionid saved at bind time.
        mMap.put("thirdCnnOpenId", openId);
        PetLogs.s("  unBindThird  openId " + openId);
        addSubscribe(ApiManager.getApiService().unBindThird(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AccountModel>(mView) {
                    @Override
                    public void onNext(AccountModel mobileVarifyModel) {
                        mView.unBindThird(mobileVarifyModel);
                        AccountPresenter.this.hideLoading();
                        PetLogs.s("  bindThird " + mobileVarifyModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AccountPresenter.this.hideLoading();
                        if (!SystemUtils.checkNetWork())
                            AccountPresenter.this.netWorkError(1);
                        PetLogs.s("  sModelBaseModel " + e.getMessage());
                    }
                }));
    }


}
