/*
 * Sends the new password to the server and reports the outcome to the attached ResetPwdView. The
 * request goes through RxUtils.rxScheduler and is registered with addSubscribe. On a reply, the
 * parsed model goes to the view. On any error, the view gets null so it shows its failure text,
 * followed by a network error notice when SystemUtils reports no connection.
 */
package com.pet.cnn.ui.setting.resetpwd;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView> {
    public ResetPwdPresenter(ResetPwdView view) {
        attachView(view);
    }

    public void resetPwd(String psd) {
        showLoading();
        // The map is cleared first so only the password key is sent.
        mMap.clear();
        mMap.put("password", psd);
        addSubscribe(
                ApiManager.getApiService()
                        .resetPwd(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<ResetPwdModel>(mView) {
                            @Override
                            public void onNext(ResetPwdModel o) {
                                mView.resetPwd(o);
                                hideLoading();
                                PetLogs.s("   resetPwd   " + o);
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mView.resetPwd(null);
                                if (!SystemUtils.checkNetWork())
                                    netWorkError(1);
                                PetLogs.s("   resetPwd   " + t.getMessage());
                                hideLoading();
                            }
                        })
        );
    }
}
