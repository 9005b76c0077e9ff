/*
 * Sends the three record requests for the abnormal-record edit screen and passes each parsed
 * response to EditAbnormalView. Every method clears the shared mMap, fills it with that request's
 * fields, runs the ApiManager call on RxUtils' schedulers and registers the subscription through
 * addSubscribe. Failures go to netWorkError with a code that tells the caller which case happened.
 */
package com.pet.cnn.ui.pet.record.editrecord.abnormal;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class EditAbnormalPresenter extends BasePresenter<EditAbnormalView> {

    public EditAbnormalPresenter(EditAbnormalView view) {
        attachView(view);
    }

    /**
     * 异常记录类型列表
     */
    public void abnormalList(String abnormalType) {
        // mMap is shared by all three requests, so each call clears it first; fields from an
        // earlier request would otherwise be sent again.
        mMap.clear();
        // The record's itemId is sent under "id" to get the type names for that item.
        mMap.put("id", abnormalType);
        PetLogs.s("   abnormalList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .recordTypeList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
                    @Override
                    public void onNext(RecordTypeModel recordTypeModel) {
                        mView.abnormalList(recordTypeModel);
                        PetLogs.s("  abnormalList " + recordTypeModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Code 3 means the request failed while the network was up, and code 2
                        // means there was no network.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }
                        PetLogs.s("  abnormalList " + t.getMessage());
                    }
                }));
    }

    /**
     * 编辑修改记录数据
     */

    public void editRecord(String id, String petId, String recordDate, String recordType, String itemId, String recordValue, String remarks, String img) {
        mMap.clear();
        mMap.put("id", id);
        mMap.put("petId", petId);
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        // Empty remarks and an empty image list are left out of the request entirely, not sent as
        // empty strings.
        if (!TextUtils.isEmpty(remarks))
            mMap.put("remarks", remarks);
        if (!TextUtils.isEmpty(img))
            mMap.put("img", img);

        PetLogs.s("   editRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .editRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<EditRecordModel>(mView) {
                    @Override
                    public void onNext(EditRecordModel editRecordModel) {
                        mView.editRecord(editRecordModel);
                        PetLogs.s("  editRecord " + editRecordModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Loading is hidden on error, because the fragment hides it only in its
                        // success callback.
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("  editRecord " + t.getMessage());
                    }
                }));
    }

    /**
     * 删除单条记录
     */
    public void deleteRecord(String id) {
        mMap.clear();
        mMap.put("id", id);

        PetLogs.s("   deleteRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .deleteRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteRecordModel>(mView) {
                    @Override
                    public void onNext(DeleteRecordModel deleteRecordModel) {
                        // Loading is hidden before the view gets the result, whatever the response
                        // code is.
                        hideLoading();
                        mView.deleteRecord(deleteRecordModel);
                        PetLogs.s("  deleteRecord " + deleteRecordModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("  deleteRecord " + t.getMessage());
                    }
                }));
    }

}
