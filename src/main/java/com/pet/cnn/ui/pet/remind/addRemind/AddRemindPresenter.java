/*
 * Builds and sends the add-reminder request for a pet. It translates the fields chosen in the
 * activity into request parameters and returns the raw response to AddRemindView. Loading is shown
 * before the request and hidden on both success and error.
 */
package com.pet.cnn.ui.pet.remind.addRemind;

import android.text.TextUtils;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class AddRemindPresenter extends BasePresenter<AddRemindView> {

    public AddRemindPresenter(AddRemindView baseView) {
        attachView(baseView);
    }

    /**
     * 添加提醒
     */
    public void addRemind(String petId, String remindType, String remindDate,
                          boolean isOnce, int repeatNumber, String repeatUnit, String remindValue
                          , String img, String id) {
        showLoading();
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("remindType", remindType);
        mMap.put("remindDate", remindDate);
        mMap.put("img", img);
        mMap.put("itemId", id);
        // A one-off reminder sends isOnceRemind=1 and leaves out repeatNumber and repeatUnit; a
        // repeating reminder leaves out isOnceRemind.
        if(isOnce){
            mMap.put("isOnceRemind", 1);
        }else {
            //周期提醒
            mMap.put("repeatNumber", repeatNumber);
            // Maps the display units 天, 周, 月 and 年 to day, week, month and year; any other value,
            // including null, is sent unchanged.
            if("天".equals(repeatUnit)){
                repeatUnit = "day";
            }else if("周".equals(repeatUnit)){
                repeatUnit = "week";
            }else if("月".equals(repeatUnit)){
                repeatUnit = "month";
            }else if("年".equals(repeatUnit)){
                repeatUnit = "year";
            }
            mMap.put("repeatUnit", repeatUnit);

        }
        // Skipped when null or empty, so the key is absent rather than blank.
        if(!TextUtils.isEmpty(remindValue)){
            mMap.put("remindValue", remindValue);
        }
        PetLogs.s("   addRemind   "+ mMap);
        addSubscribe(ApiManager.getApiService()
                .addRemind(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {

                    @Override
                    public void onNext(BaseData model) {
                        AddRemindPresenter.this.hideLoading();
                        // Passed on without checking the code; AddRemindActivity decides success
                        // by testing for code 200.
                        mView.addRemind(model);
                        PetLogs.s("  addRemind "+ model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AddRemindPresenter.this.hideLoading();
                        // Always reports code 1 here whatever the network state, unlike the list
                        // request in the reminder settings presenter.
                        AddRemindPresenter.this.netWorkError(1);
                        PetLogs.s("  addRemind "+ e.getMessage());

                    }
                }));

    }
}
