/*
 * Loads the reminder types from the API for RemindTypeView. remindTypeList shows the loading
 * indicator and sends the request on the schedulers set by RxUtils.rxScheduler. On success it
 * hides the indicator and passes on the model, or null when the model's result is missing or
 * empty. On failure it hides the indicator and reports one of two network error statuses.
 */
package com.pet.cnn.ui.pet.remind.remindtype;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class RemindTypePresenter extends BasePresenter<RemindTypeView> {

    public RemindTypePresenter(RemindTypeView remindTypeView) {
        attachView(remindTypeView);
    }

    void remindTypeList() {
        showLoading();
        // 网络数据开始请求
        mMap.clear();
        PetLogs.s("   remindTypeList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().remindTypeList()
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
                    @Override
                    public void onNext(RecordTypeModel recordTypeModel) {
                        hideLoading();
                        // A missing result and an empty result are both turned into null, so the
                        // view needs only a null check.
                        if (recordTypeModel.result != null && recordTypeModel.result.size() > 0) {
                            mView.remindTypeList(recordTypeModel);
                        } else {
                            mView.remindTypeList(null);
                        }
                        PetLogs.s("  remindTypeList " + recordTypeModel);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Status 3 is sent when SystemUtils.checkNetWork returns true, and status
                        // 2 when it returns false.
                        if (SystemUtils.checkNetWork())
                            netWorkError(3);
                        else
                            netWorkError(2);
                        PetLogs.s("  remindTypeList " + e.getMessage());
                    }
                }));
    }

}
