/*
 * Loads the record types for a pet and reports them to the attached RecordTypeView. recordTypeList
 * refills the shared mMap with only petId, sends it through ApiManager on the RxUtils schedulers
 * and registers the subscription with addSubscribe.
 */
package com.pet.cnn.ui.pet.record.recordtype;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class RecordTypePresenter extends BasePresenter<RecordTypeView> {
    public RecordTypePresenter(RecordTypeView mView) {
        attachView(mView);
    }

    void recordTypeList(String petId) {
        showLoading();
        mMap.clear();
        mMap.put("petId", petId);
        PetLogs.s("   recordTypeList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().recordTypeList(mMap).compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
                    @Override
                    public void onNext(RecordTypeModel model) {
                        hideLoading();
                        // A null or empty result is passed on as null, so the view handles a
                        // single case for nothing to show.
                        if (model.result != null && model.result.size() > 0) {
                            mView.recordTypeList(model);
                        } else {
                            mView.recordTypeList(null);
                        }
                        PetLogs.s("  recordTypeList " + model);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoading();
                        // The error type is 3 when SystemUtils.checkNetWork() returns true and 2
                        // otherwise; SettingRemindActivity shows these as a data error and a
                        // network error.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  recordTypeList " + throwable.getMessage());
                    }
                }));
    }
}
