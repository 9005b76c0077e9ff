/*
 * Sends the three network requests of the clean-record edit screen through ApiManager and passes
 * each response to EditCleanView. Each method clears the shared mMap, fills it with that request's
 * parameters, logs it, and subscribes on RxUtils.rxScheduler(), registering the subscription with
 * addSubscribe. Errors go to the presenter's netWorkError with a code: 3 or 2 for the type list,
 * depending on network availability, and 1 for edit and delete. Edit and delete errors also hide
 * loading.
 */
package com.pet.cnn.ui.pet.record.editrecord.clean;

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

public class EditCleanPresenter extends BasePresenter<EditCleanView> {

    /**
     * Attaches the view at construction, so mView is set before any request is made.
     */
    public EditCleanPresenter(EditCleanView mView) {
        attachView(mView);
    }

    /**
     * Requests the record types for the given item id; the reply goes to the view's cleanList.
     */
    public void cleanList(String itemId) {
        // mMap is shared by all requests, so it is cleared first to drop keys left over from a
        // previous call.
        mMap.clear();
        mMap.put("id", itemId);
        PetLogs.s("   cleanList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().recordTypeList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {

                    @Override
                    public void onNext(RecordTypeModel recordTypeModel) {
                        EditCleanPresenter.this.mView.cleanList(recordTypeModel);
                        PetLogs.s(" " + " cleanList " + recordTypeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Code 3 when the device still has a network connection, 2 when it has
                        // none.
                        if (SystemUtils.checkNetWork()) {
                            EditCleanPresenter.this.netWorkError(3);
                        } else {
                            EditCleanPresenter.this.netWorkError(2);
                        }
                        PetLogs.s(" " + " cleanList " + e.getMessage());
                    }
                }));
    }

    public void editRecord(String id,String petId,String date,String recordType,String itemId,String recordValue,String remarks,String imgs) {
        mMap.clear();
        mMap.put("id", id);
        mMap.put("petId", petId);
        mMap.put("recordDate", date);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        // The remarks and img keys are added only when non-empty; imgs arrives already
        // comma-joined by the fragment.
        if (!TextUtils.isEmpty(remarks)) {
            mMap.put("remarks", remarks);
        }
        if (!TextUtils.isEmpty(imgs)) {
            mMap.put("img", imgs);
        }
        PetLogs.s("   editRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().editRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<EditRecordModel>(mView) {

                    @Override
                    public void onNext(EditRecordModel editRecordModel) {
                        // Loading is not hidden here; the view's editRecord does it.
                        EditCleanPresenter.this.mView.editRecord(editRecordModel);
                        PetLogs.s(" " + " editRecord " + editRecordModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Failures hide loading here, because the view's editRecord is not called
                        // on this path.
                        EditCleanPresenter.this.hideLoading();
                        EditCleanPresenter.this.netWorkError(1);
                        PetLogs.s(" " + " editRecord " + e.getMessage());
                    }
                }));
    }

    public void deleteRecord(String id) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   deleteRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deleteRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteRecordModel>(mView) {

                    @Override
                    public void onNext(DeleteRecordModel deleteRecordModel) {
                        // Loading is hidden before the view sees the result.
                        EditCleanPresenter.this.hideLoading();
                        EditCleanPresenter.this.mView.deleteRecord(deleteRecordModel);
                        PetLogs.s(" " + " deleteRecord " + deleteRecordModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EditCleanPresenter.this.hideLoading();
                        EditCleanPresenter.this.netWorkError(1);
                        PetLogs.s(" " + " deleteRecord " + e.getMessage());
                    }
                }));
    }


}
