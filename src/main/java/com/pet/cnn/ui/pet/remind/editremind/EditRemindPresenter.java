/*
 * Builds the request map for editing a reminder, sends it through the API service's editRemind
 * with RxUtils.rxScheduler, and hands the response to EditRemindView. The loading indicator is
 * shown before the call and hidden on both success and error. Errors are reported through
 * netWorkError(1).
 */
package com.pet.cnn.ui.pet.remind.editremind;

import android.text.TextUtils;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.remind.RemindModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class EditRemindPresenter extends BasePresenter<EditRemindView> {

    public EditRemindPresenter(EditRemindView mView) {
        attachView(mView);
    }

    public void editRemind(String id, String petId, String remindType,
                           String remindDate, boolean isOnceRemind, int repeatNumber, String repeatUnit, String remindValue, String img, String itemId) {
        showLoading();
        // mMap is an inherited shared map, so it is cleared first to keep keys from an earlier
        // call out of this request.
        mMap.clear();
        mMap.put("id", id);
        mMap.put("petId", petId);
        mMap.put("remindType", remindType);
        mMap.put("remindDate", remindDate);
        mMap.put("img", img);
        mMap.put("itemId", itemId);
        // A single reminder sends only isOnceRemind=1, with no repeat fields. Otherwise the
        // Chinese unit label is mapped to its English key, and an unrecognised unit is sent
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
        // remindValue is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(remindValue)) {
            mMap.put("remindValue", remindValue);
        }
        PetLogs.s("   editRemind   " + mMap);
        addSubscribe(ApiManager.getApiService().editRemind(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<RemindModel>>(mView) {
                    @Override
                    public void onNext(BaseData<RemindModel> remindModelBaseData) {
                        // The whole response, including codes other than 200, is passed on, and
                        // the view decides what counts as success.
                        EditRemindPresenter.this.hideLoading();
                        EditRemindPresenter.this.mView.editRemind(remindModelBaseData);
                        PetLogs.s("  editRemind " + remindModelBaseData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        EditRemindPresenter.this.hideLoading();
                        EditRemindPresenter.this.netWorkError(1);
                        PetLogs.s("  editRemind " + t.getMessage());
                    }
                })

        );
    }
}
