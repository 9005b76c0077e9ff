/*
 * Turns fragment requests into API calls: each method fills the shared request map mMap, sends it
 * through ApiManager with RxUtils scheduling, and registers the subscription with addSubscribe.
 * Responses are handed to the view's matching callback, and errors are reported through
 * netWorkError with a type code. addRecord includes optional fields only when they have values and
 * converts the reminder's repetition unit into an English word before sending.
 */
package com.pet.cnn.ui.pet.record.addrecord.expellingparasite;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ExpellingParasitePresenter extends BasePresenter<ExpellingParasiteView> {
    public ExpellingParasitePresenter(ExpellingParasiteView view) {
        // Attaching here sets the view that the subscribers call back on.
        attachView(view);
    }


    public void expellingParasiteList(String typeId) {
        // mMap is shared by both calls, so each one clears it before filling its own keys.
        mMap.clear();
        mMap.put("id", typeId);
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
                        // Error type 3 is reported when the network is up and 2 when it is down,
                        // letting the view tell server failures from offline ones.
                        if (SystemUtils.checkNetWork()) {
                            ExpellingParasitePresenter.this.netWorkError(3);
                        } else {
                            ExpellingParasitePresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  expellingParasiteList " + e.getMessage());
                    }
                }));
    }

    public void addRecord(String petId, String recordDate, String recordType, String itemId,
                          String recordValue, String remarks, String img,
                          String remindDate, boolean isOnceRemind, int repeatNumber,
                          String repeatUnit, String remindImg) {
        // petId, recordDate, recordType, itemId and recordValue are always sent; remarks and img
        // only when non-empty.
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        if (!TextUtils.isEmpty(remarks)) {
            mMap.put("remarks", remarks);
        }
        if (!TextUtils.isEmpty(img)) {
            mMap.put("img", img);
        }
        // Reminder fields go in only when a reminder date is set, so a cleared switch, which
        // leaves remindDate empty, sends none of them.
        if (!TextUtils.isEmpty(remindDate)) {
            mMap.put("remindDate", remindDate);
            // A single reminder sends isOnceRemind as 1 and leaves out repeatNumber and
            // repeatUnit.
            if (isOnceRemind) {
                mMap.put("isOnceRemind", 1);
            } else {
                mMap.put("repeatNumber", repeatNumber);
                // Units chosen as day, week, month or year labels are converted to "day", "week",
                // "month" or "year"; for example 2 with the week label becomes repeatNumber 2 and
                // repeatUnit "week"; any other unit is sent unchanged.
                if ("天".equals(repeatUnit)) {
                    repeatUnit = "day";
                } else if ("周".equals(repeatUnit)) {
                    repeatUnit = "week";
                } else if ("月".equals(repeatUnit)) {
                    repeatUnit = "month";
                } else if ("年".equals(repeatUnit)) {
                    repeatUnit = "year";
                }
                mMap.put("repeatUnit", repeatUnit);
            }
            if (!TextUtils.isEmpty(remindDate))
                mMap.put("remindDate", remindDate);
            // The reminder icon is only sent as part of a reminder.
            if (!TextUtils.isEmpty(remindImg))
                mMap.put("remindImg", remindImg);
        }
        PetLogs.s("   addRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().addRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AddRecordModel>(mView) {
                    @Override
                    public void onNext(AddRecordModel model) {
                        // Loading is hidden before the view handles the result, so it is also
                        // cleared when the view shows an error toast.
                        ExpellingParasitePresenter.this.hideLoading();
                        mView.addRecord(model);
                        PetLogs.s("  addRecord " + model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures hide loading and report error type 1, and addRecord on the view
                        // is not called.
                        super.onError(e);
                        ExpellingParasitePresenter.this.hideLoading();
                        ExpellingParasitePresenter.this.netWorkError(1);
                        PetLogs.s("  addRecord " + e.getMessage());
                    }
                }));
    }
}
