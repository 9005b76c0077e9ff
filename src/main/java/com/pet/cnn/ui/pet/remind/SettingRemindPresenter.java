/*
 * Loads, toggles and deletes a pet's reminders through the API service. Each call clears the
 * inherited mMap and refills it as the request parameters, then subscribes with the RxUtils
 * schedulers. The list result goes back through the attached SettingRemindView, while toggle and
 * delete results go to callback interfaces passed in by the caller. Every request shows loading
 * first and hides it in both onNext and onError. Because mMap is a single shared map, it holds
 * only the parameters of the most recently built request.
 */
package com.pet.cnn.ui.pet.remind;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.feedinterface.DeleteRemindInterface;
import com.pet.cnn.util.feedinterface.SwitchRemindInterface;
import com.pet.cnn.util.logs.PetLogs;

public class SettingRemindPresenter extends BasePresenter<SettingRemindView> {

    public SettingRemindPresenter(SettingRemindView baseView) {
        attachView(baseView);
    }

    /**
     * 提醒列表
     */
    void reMindList(String petId) {
        showLoading();
        // Clearing drops keys such as id or status left over from a toggle or delete call, so only
        // petId is sent.
        mMap.clear();
        mMap.put("petId", petId);
        PetLogs.s("   reMindList   "+ mMap.toString());
        addSubscribe(ApiManager.getApiService()
                .reMindList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<SettingRemindModel>(mView) {

                    @Override
                    public void onNext(SettingRemindModel model) {
                        SettingRemindPresenter.this.hideLoading();
                        // Collapses a null result, null records and an empty list into a single
                        // null for the view, so the view needs only one check for the no-reminders
                        // case.
                        if(model.result != null && model.result.records != null &&model.result.records.size() >0){
                            mView.reMindList(model);
                        }else {
                            mView.reMindList(null);
                        }

                        PetLogs.s("  reMindList "+ model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SettingRemindPresenter.this.hideLoading();
                        // Passes 3 when checkNetWork reports a connection and 2 when it does not,
                        // so the view receives different codes for the two cases.
                        if(SystemUtils.checkNetWork()){
                            SettingRemindPresenter.this.netWorkError(3);
                        }else {
                            SettingRemindPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  reMindList "+ e.getMessage());

                    }
                }));

    }
    /**
     * 开关提醒
     */
    public void switchRemind(String remindId,int closeReMind, SwitchRemindInterface dataReturn) {
        mMap.clear();
        showLoading();
        mMap.put("id", remindId);
        // The closeReMind value is sent unchanged as status; this method does not interpret it.
        mMap.put("status", closeReMind);

        PetLogs.s("   switchRemind   "+ mMap);
        addSubscribe(ApiManager.getApiService()
                .switchRemind(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData<RemindModel>>(mView) {

                    @Override
                    public void onNext(BaseData<RemindModel> model) {
                        SettingRemindPresenter.this.hideLoading();

                        PetLogs.s("  switchRemind  "+ model);
                        // The response is passed on whatever its code, so the callback has to
                        // check for success itself.
                        dataReturn.switchRemind(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SettingRemindPresenter.this.hideLoading();
                        // Unlike the list call, an error while connected reports nothing beyond
                        // the base onError; only an offline error sends code 1.
                        if(!SystemUtils.checkNetWork()){
                            SettingRemindPresenter.this.netWorkError(1);
                        }

                        PetLogs.s("  switchRemind  "+ e.getMessage());
                    }
                }));
    }


    /**
     * 删除提醒
     */
    public void deleteRemind(String remindId, DeleteRemindInterface dataReturn) {
        mMap.clear();
        showLoading();
        mMap.put("id", remindId);

        PetLogs.s("   deleteRemind   "+ mMap);
        addSubscribe(ApiManager.getApiService()
                .deleteRemind(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {

                    @Override
                    public void onNext(BaseData model) {
                        SettingRemindPresenter.this.hideLoading();
                        // Only code 200 reaches the callback; any other code just hides loading
                        // and logs, so the caller gets no signal.
                        if(model.code == 200){
                            dataReturn.deleteRemind(model);
                        }
                        PetLogs.s("  deleteRemind  "+ model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SettingRemindPresenter.this.hideLoading();
                        if(!SystemUtils.checkNetWork()){
                            SettingRemindPresenter.this.netWorkError(1);
                        }

                        PetLogs.s("  deleteRemind  "+ e.getMessage());
                    }
                }));
    }
}
