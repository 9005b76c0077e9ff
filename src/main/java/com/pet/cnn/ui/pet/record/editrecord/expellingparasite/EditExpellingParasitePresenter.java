/*
 * Sends the deworming type list, record edit and record delete requests and passes each response
 * to the attached view. Every method clears the shared mMap, fills it, logs it, and subscribes to
 * the ApiManager call on RxUtils' schedulers through addSubscribe. Request failures are reported
 * with netWorkError codes: 3 or 2 for the list, depending on whether the network is available, and
 * 1 for edit or delete, which also hide loading.
 */
package com.pet.cnn.ui.pet.record.editrecord.expellingparasite;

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

public class EditExpellingParasitePresenter extends BasePresenter<EditExpellingParasiteView> {
    public EditExpellingParasitePresenter(EditExpellingParasiteView view) {
        super();
        attachView(view);
    }

    /**
     * 获取驱虫类型列表
     */
    public void expellingParasiteList(String id) {
        // mMap is a shared field, so each request clears it first; otherwise keys from an earlier
        // request would be sent too.
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   expellingParasiteList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().recordTypeList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
                    @Override
                    public void onNext(RecordTypeModel recordTypeModel) {
                        mView.expellingParasiteList(recordTypeModel);
                        PetLogs.s("  expellingParasiteList " + recordTypeModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Distinguishes a failed request while connected (3) from having no
                        // network (2). The fragment currently shows the same toast for both.
                        if (SystemUtils.checkNetWork()) {
                            EditExpellingParasitePresenter.this.netWorkError(3);
                        } else {
                            EditExpellingParasitePresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  expellingParasiteList " + e.getMessage());
                    }
                }));
    }

    /**
     * 修改记录
     */
    public void editRecord(String id, String petId, String recordDate, String recordType, String itemId, String recordValue, String remarks, String img) {
        mMap.clear();
        mMap.put("id", id);
        mMap.put("petId", petId);//宠物ID
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        // Empty remarks and img are left out of the request rather than sent as empty strings.
        if (!TextUtils.isEmpty(remarks)) {
            mMap.put("remarks", remarks);
        }
        if (!TextUtils.isEmpty(img)) {
            mMap.put("img", img);
        }
        PetLogs.s("   editRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().editRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<EditRecordModel>(mView) {
                    @Override
                    public void onNext(EditRecordModel addRecordModel) {
                        mView.editRecord(addRecordModel);
                        PetLogs.s("  editRecord " + addRecordModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Hides loading here because the fragment's editRecord, which normally
                        // hides it, is not called on error.
                        EditExpellingParasitePresenter.this.hideLoading();
                        EditExpellingParasitePresenter.this.netWorkError(1);
                        PetLogs.s("  editRecord " + e.getMessage());
                    }
                }));
    }

    /**
     * 删除记录
     */
    public void deleteRecord(String id) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   deleteRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deleteRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<DeleteRecordModel>(mView) {
                    @Override
                    public void onNext(DeleteRecordModel deleteRecordModel) {
                        // Hides loading before handing the delete result to the view, whose
                        // deleteRecord does not hide it itself.
                        EditExpellingParasitePresenter.this.hideLoading();
                        mView.deleteRecord(deleteRecordModel);
                        PetLogs.s("  deleteRecord " + deleteRecordModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EditExpellingParasitePresenter.this.hideLoading();
                        EditExpellingParasitePresenter.this.netWorkError(1);
                        PetLogs.s("  deleteRecord " + e.getMessage());
                    }
                }));
    }
}
