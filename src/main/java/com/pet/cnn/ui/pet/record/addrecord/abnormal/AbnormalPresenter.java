/*
 * Runs the two network requests of the abnormal-record form and returns their results to
 * AbnormalView. Both requests reuse the shared mMap field, which is cleared first so parameters
 * from one call do not carry into the next. Each request goes through ApiManager with the RxUtils
 * scheduler and is registered with addSubscribe. The type-list request reports errors 3 or 2
 * depending on connectivity; the save request hides loading and reports error 1.
 */
package com.pet.cnn.ui.pet.record.addrecord.abnormal;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class AbnormalPresenter extends BasePresenter<AbnormalView> {

    public AbnormalPresenter(AbnormalView view) {
        this.attachView(view);
    }


    /**
     * Sends the record type id as "id"; the fragment receives the matching abnormal type names in
     * abnormalList.
     */
    public void abnormalList(String id) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   abnormalList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().recordTypeList(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
            @Override
            public void onNext(RecordTypeModel getRecordModel) {
                AbnormalPresenter.this.mView.abnormalList(getRecordModel);
                PetLogs.s("  abnormalList " + getRecordModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reports 3 when the network check still passes after a failure, and 2 when the
                // device is offline.
                if (SystemUtils.checkNetWork()){
                    AbnormalPresenter.this.netWorkError(3);
                }else {
                    AbnormalPresenter.this.netWorkError(2);
                }
                PetLogs.s("  abnormalList " + e.getMessage());
            }
        }));
    }

    /**
     * itemId carries the record type id. remarks and img are sent only when non-empty, so a save
     * without photos omits img.
     */
    public void addRecord(String petId, String recordDate, String recordType, String itemId, String recordValue, String remarks, String img) {
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        if (!TextUtils.isEmpty(remarks)) {
            mMap.put("remarks", remarks);
        }
        if (!TextUtils.isEmpty(img)){
            mMap.put("img",img);
        }
        PetLogs.s("   addRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().addRecord(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<AddRecordModel>(mView) {
            @Override
            public void onNext(AddRecordModel getRecordModel) {
                // Loading is hidden before the view handles the result, on both the success and
                // error paths.
                AbnormalPresenter.this.hideLoading();
                AbnormalPresenter.this.mView.addRecord(getRecordModel);
                PetLogs.s("  addRecord " + getRecordModel);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AbnormalPresenter.this.hideLoading();
                AbnormalPresenter.this.netWorkError(1);
                PetLogs.s("  addRecord " + e.getMessage());
            }
        }));
    }

}
