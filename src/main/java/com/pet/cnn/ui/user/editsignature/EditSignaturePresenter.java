/*
 * Sends a new signature to the server and hands the member-info reply to EditSignatureView, which
 * decides what to do based on the reply code.
 */
package com.pet.cnn.ui.user.editsignature;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class EditSignaturePresenter extends BasePresenter<EditSignatureView> {

    public EditSignaturePresenter(EditSignatureView mView) {
        attachView(mView);
    }

    public void editSignature(String signature) {
        showLoading();
        // The inherited map is cleared so only the signature is sent.
        mMap.clear();
        mMap.put("signature", signature);
        PetLogs.s("  editSignature   " + mMap);
        addSubscribe(ApiManager.getApiService()
                .editSignature(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<MemberInfoModel>(mView) {
                    @Override
                    public void onNext(MemberInfoModel settingModel) {
                        mView.editSignature(settingModel);
                        PetLogs.s("  editSignature   " + settingModel);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        // A network error is reported only when offline; loading is hidden on both
                        // the success and the failure path.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        hideLoading();
                        PetLogs.s("  editSignature   " + ex.getMessage());
                    }
                }));
    }
}
