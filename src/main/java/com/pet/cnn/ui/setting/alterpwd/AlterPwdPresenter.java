/*
 * Sends a password change request on behalf of AlterPwdView and returns the result to it. Loading
 * is shown before the request and hidden on both success and error.
 */
package com.pet.cnn.ui.setting.alterpwd;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class AlterPwdPresenter extends BasePresenter<AlterPwdView> {

    public AlterPwdPresenter(AlterPwdView view) {
        attachView(view);
    }

    public void alterPwd(String oldPassword, String newPassword) {
        showLoading();

        // mMap is shared by the presenter's requests, so it is cleared to keep keys from an
        // earlier request out of this one.
        mMap.clear();
        mMap.put("oldPassword", oldPassword);
        mMap.put("newPassword", newPassword);

        // addSubscribe registers the subscription with the base presenter.
        addSubscribe(ApiManager.getApiService()
                .alterPwd(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AlterPwdModel>(mView) {
                    @Override
                    public void onNext(AlterPwdModel alterPwdModel) {
                        // The view is called before loading is hidden; on code 200 that call
                        // already logs out and finishes the activity.
                        AlterPwdPresenter.this.mView.alterPwd(alterPwdModel);
                        AlterPwdPresenter.this.hideLoading();
                        PetLogs.s("   alterPwd   " + alterPwdModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Passing null lets the view return early without a toast.
                        AlterPwdPresenter.this.mView.alterPwd(null);

                        // The network-error toast appears only when the connectivity check fails,
                        // so other errors are just logged.
                        if (!SystemUtils.checkNetWork())
                            AlterPwdPresenter.this.netWorkError(1);

                        PetLogs.s("   alterPwd   " + t.getMessage());
                        AlterPwdPresenter.this.hideLoading();
                    }
                }));
    }
}
