/*
 * Sends the deregistration request and hands the parsed reply to AccountUnRegisterView. It uses
 * the same shared map, scheduler and subscriber pattern as the other presenters.
 */
package com.pet.cnn.ui.setting.account;

import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class AccountUnRegisterPresenter extends BasePresenter<AccountUnRegisterView> {

    public AccountUnRegisterPresenter(AccountUnRegisterView view) {
        attachView(view);
    }

    /**
     * Sends memberId under the key "id" in the cleared shared map. On success the view handles the
     * reply before loading is hidden. On failure loading is hidden, and netWorkError(1) is raised
     * only when offline.
     */
    public void unregisterAccount(String memberId) {
        showLoading();
        mMap.clear();
        mMap.put("id", memberId);
        PetLogs.s("  unregisterAccount  memberId " + memberId);
        addSubscribe(ApiManager.getApiService().unregisterAccount(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseCommonData>(mView) {
                    @Override
                    public void onNext(BaseCommonData mobileVarifyModel) {
                        mView.unregisterAccount(mobileVarifyModel);
                        AccountUnRegisterPresenter.this.hideLoading();
                        PetLogs.s("  unregisterAccount " + mobileVarifyModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AccountUnRegisterPresenter.this.hideLoading();
                        if (!SystemUtils.checkNetWork())
                            AccountUnRegisterPresenter.this.netWorkError(1);
                        PetLogs.s("  unregisterAccount " + e.getMessage());
                    }
                }));
    }

}
