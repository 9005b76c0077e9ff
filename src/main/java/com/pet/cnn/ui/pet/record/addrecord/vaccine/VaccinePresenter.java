/*
 * Sends the vaccine screen's two requests through ApiManager and returns the parsed models to
 * VaccineView. Both requests build their parameters in the shared mMap, clear it first, and
 * subscribe through RxUtils.rxScheduler with CommonSubscriber. vaccineList reports the record-type
 * list. addRecord converts the form values, including Chinese frequency units, into request
 * fields, hides loading and reports the result.
 */
package com.pet.cnn.ui.pet.record.addrecord.vaccine;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordModel;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class VaccinePresenter extends BasePresenter<VaccineView> {

    public VaccinePresenter(VaccineView mView) {
        attachView(mView);
    }

    /**
     * 接种列表
     */
    public void vaccineList(String petId,String id){
        // mMap is shared by both requests, so it is cleared before each one to drop the other
        // request's keys.
        mMap.clear();
        mMap.put("petId",petId);
        mMap.put("id",id);
        PetLogs.s("   vaccineList   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().recordTypeList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<RecordTypeModel>(mView){
                    @Override
                    public void onNext(RecordTypeModel recordTypeModel) {
                        mView.vaccineList(recordTypeModel);
                        PetLogs.s("  vaccineList "+recordTypeModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure is reported as type 3 when the network is up and type 2 when
                        // it is down.
                        if(SystemUtils.checkNetWork()){
                            netWorkError(3);
                        }else {
                            netWorkError(2);
                        }
                        PetLogs.s("  vaccineList "+t.getMessage());
                    }
                }));
    }

    /**
     * 添加记录 新增
     * @param petId                 宠物id
     * @param time                  记录时间
     * @param recordName            记录类型
     * @param itemId                记录项id
     * @param itemName              记录项name
     * @param remark                备注
     * @param img                   图片
     * @param time2                 提醒时间
     * @param once                  是否单次提醒
     * @param num                   频率
     * @param unit                  频率单位  日（day）、周（week）、月（month）、年（year）
     * @param icon                  提醒图标
     */
    public void addRecord(String petId, String time, String recordName, String itemId, String itemName, String remark, String img, String time2, boolean once, int num, String unit, String icon){
        mMap.clear();
        mMap.put("petId",petId);//宠物id
        mMap.put("recordDate",time);//记录时间
        mMap.put("recordType",recordName);//记录类型
        mMap.put("itemId",itemId);//记录项id
        mMap.put("recordValue",itemName);//记录项name
        // The remark and image are sent only when non-empty, so a save without photos, which
        // passes null for img, omits the key.
        if(!TextUtils.isEmpty(remark)){
            mMap.put("remarks",remark);//备注
        }
        if(!TextUtils.isEmpty(img)){
            mMap.put("img",img);//图片
        }
        // Reminder fields are sent only with a reminder time. A single reminder sends
        // isOnceRemind=1 and no frequency.
        if(!TextUtils.isEmpty(time2)){
            mMap.put("remindDate",time2);//提醒时间
            if(once){
                mMap.put("isOnceRemind",1);//单次提醒
            }else {
                mMap.put("repeatNumber",num);//频率
                // Chinese units become API words, e.g. "周" → "week". Any other value, including an
                // empty one, is sent unchanged.
                if("天".equals(unit)){
                    unit="day";
                }else if("周".equals(unit)){
                    unit="week";
                }else if("月".equals(unit)){
                    unit="month";
                }else if("年".equals(unit)){
                    unit="year";
                }
                mMap.put("repeatUnit",unit);//频率单位  日（day）、周（week）、月（month）、年（year）
            }
            if(!TextUtils.isEmpty(time2)){
                mMap.put("remindDate",time2);//提醒时间
            }
            if(!TextUtils.isEmpty(icon)){
                mMap.put("remindImg",icon);//提醒图标
            }
        }
        PetLogs.s("   addRecord   "+mMap.toString());
        addSubscribe(ApiManager.getApiService().addRecord(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<AddRecordModel>(mView){
                    @Override
                    public void onNext(AddRecordModel addRecordModel) {
                        // Loading is hidden before the view handles the result, on both success
                        // and error.
                        hideLoading();
                        mView.addRecord(addRecordModel);
                        PetLogs.s("  addRecord "+addRecordModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("  addRecord "+t.getMessage());
                    }
                }));
    }
}
