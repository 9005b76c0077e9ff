/*
 * Builds the add-record request, sends it through ApiManager and reports the reply to the
 * WeightView. addRecord fills the shared mMap from scratch on each call and adds the remark, image
 * and reminder fields only when they are present. It subscribes with RxUtils scheduling: onNext
 * hands the model to the view, and onError goes through the base subscriber and the presenter's
 * network-error handling.
 */
package com.pet.cnn.ui.pet.record.addrecord.weight;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class WeightPresenter extends BasePresenter<WeightView> {
    public WeightPresenter(WeightView mView) {
        attachView(mView);
    }

    public void addRecord(String petId, String recordDate, String recordType, String itemId, String value, String remark, String message, String remindTime, boolean isOnceRemind, int repeatNumber, String repeatUnit, String recordRemindIcon) {
        // mMap is shared across calls, so clearing it keeps keys from an earlier request out of
        // this one.
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", value);
        if (!TextUtils.isEmpty(remark)) {
            mMap.put("remarks", remark);
        }
        if (!TextUtils.isEmpty(message)) {
            mMap.put("img", message);
        }
        // Reminder fields are sent only when remindTime is non-empty, which is why turning the
        // switch off resets it.
        if (!TextUtils.isEmpty(remindTime)) {
            mMap.put("remindDate", remindTime);
            // A one-time reminder sends isOnceRemind=1 and no repetition; otherwise the Chinese
            // unit label is mapped to day, week, month or year, and any other value is sent
            // unchanged.
            if (isOnceRemind) {
                mMap.put("isOnceRemind", 1);
            } else {
                mMap.put("repeatNumber", repeatNumber);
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
            if (!TextUtils.isEmpty(remindTime)) {
                mMap.put("remindDate", remindTime);
            }
            if (!TextUtils.isEmpty(recordRemindIcon)) {
                mMap.put("remindImg", recordRemindIcon);
            }
        }
        PetLogs.s("   addRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().addRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AddRecordModel>(mView) {
                    @Override
                    public void onNext(AddRecordModel addRecordModel) {
                        WeightPresenter.this.hideLoading();
                        mView.addRecord(addRecordModel);
                        PetLogs.s("  addRecord " + addRecordModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        WeightPresenter.this.hideLoading();
                        WeightPresenter.this.netWorkError(1);
                        PetLogs.s("  addRecord " + e.getMessage());
                    }
                }));
    }
}
