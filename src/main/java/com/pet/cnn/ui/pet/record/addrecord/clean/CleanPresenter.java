/*
 * Sends the cleaning screen's two requests, the type list for a record type id and the record
 * save. Each request body is built in the shared mMap, and each reply goes to the matching
 * CleanView method on the schedulers set by RxUtils.compose. The fragment calls cleanList once
 * during setup and calls addRecord on submit, either directly or after the photo upload.
 */
package com.pet.cnn.ui.pet.record.addrecord.clean;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class CleanPresenter extends BasePresenter<CleanView> {
    public CleanPresenter(CleanView view) {
       attachView(view);
    }


    public void cleanList(String recordTypeId) {
        // mMap is reused by every request, so it is cleared first to drop fields left from an
        // earlier call.
        mMap.clear();
        mMap.put("id",recordTypeId);
        PetLogs.s("   cleanList   "+mMap.toString());
        addSubscribe(
                ApiManager.getApiService().recordTypeList(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
                            @Override
                            public void onNext(RecordTypeModel recordTypeModel) {
                                mView.cleanList(recordTypeModel);
                                PetLogs.s("  cleanList "+recordTypeModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The error flag is 3 when the network is up and 2 when it is
                                // down.
                                if (SystemUtils.checkNetWork()) {
                                    CleanPresenter.this.netWorkError(3);
                                } else {
                                    CleanPresenter.this.netWorkError(2);
                                }
                                PetLogs.s("  cleanList "+e.getMessage());
                            }
                        })
        );
    }

    public void addRecord(String petId, String time, String recordTypeName, String recordTypeId, String valueName,
                          String remark, String image, String remindTime, boolean isOnceRemind, int repeatNumber, String repeatUnit, String recordRemindIcon) {
        mMap.clear();
        mMap.put("petId",petId);
        mMap.put("recordDate",time);
        mMap.put("recordType",recordTypeName);
        mMap.put("itemId",recordTypeId);
        mMap.put("recordValue",valueName);

        // Optional fields are sent only when non-empty. A null image from a submit without photos
        // leaves img out.
        if (!TextUtils.isEmpty(remark)){
            mMap.put("remarks",remark);
        }
        if (!TextUtils.isEmpty(image)){
            mMap.put("img",image);
        }
        // All reminder fields depend on remindTime being non-empty. A once-only reminder sends
        // isOnceRemind=1 and no repeat fields.
        if (!TextUtils.isEmpty(remindTime)){
            mMap.put("remindDate",remindTime);
            if (isOnceRemind){
                mMap.put("isOnceRemind",1);
            }else {
                mMap.put("repeatNumber",repeatNumber);
                // Converts the unit to an English name. For example, 2 with "周" is sent as
                // repeatNumber=2 and repeatUnit="week". Any other unit string is sent unchanged.
                if ("天".equals(repeatUnit)){
                    repeatUnit = "day";
                }else if ("周".equals(repeatUnit)){
                    repeatUnit = "week";
                }else if ("月".equals(repeatUnit)){
                    repeatUnit = "month";
                }else if ("年".equals(repeatUnit)){
                    repeatUnit = "year";
                }
                mMap.put("repeatUnit",repeatUnit);
            }
            if (!TextUtils.isEmpty(remindTime)){
                mMap.put("remindDate",remindTime);
            }
            if (!TextUtils.isEmpty(recordRemindIcon)){
                mMap.put("remindImg",recordRemindIcon);
            }
        }
        PetLogs.s("   addRecord   "+mMap.toString());
        addSubscribe(
                ApiManager.getApiService().addRecord(mMap)
                        .compose(RxUtils.rxScheduler())
                        .subscribeWith(new CommonSubscriber<AddRecordModel>(mView) {
                            @Override
                            public void onNext(AddRecordModel addRecordModel) {
                                // Loading is hidden on both the success and error paths, so the
                                // indicator shown at submit is always cleared.
                                CleanPresenter.this.hideLoading();
                                mView.addRecord(addRecordModel);
                                PetLogs.s("  addRecord "+addRecordModel);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                CleanPresenter.this.hideLoading();
                                // Save failures report flag 1, which separates them from the 2 and
                                // 3 used for the type list.
                                CleanPresenter.this.netWorkError(1);
                                PetLogs.s("  addRecord "+e.getMessage());
                            }
                        })
        );
    }
}
