/*
 * Sends the record-type list, record edit and record delete requests for a vaccine, hospital or
 * deworming record, and hands each parsed reply to the attached EditVaccineView. Each method
 * rebuilds the inherited mMap from its arguments and logs it. It then subscribes to the matching
 * ApiManager call through RxUtils.rxScheduler() and registers the subscription with addSubscribe.
 * All three methods reuse one map, so each request clears it first and no keys from a previous
 * request are sent again. Errors go through the base onError and then to netWorkError, with a code
 * chosen per method.
 */
package com.pet.cnn.ui.pet.record.editrecord.vaccine;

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

/**
 * <p> 编辑疫苗医院驱虫 Presenter层 </p>
 */
public class EditVaccinePresenter extends BasePresenter<EditVaccineView> {

    /**
     * attachView is called in the constructor, so the view is attached before any request method
     * can run.
     */
    public EditVaccinePresenter(EditVaccineView view) {
        super();
        attachView(view);
    }

    /**
     * 疫苗列表
     *
     * @param petId     宠物id
     * @param id        id
     */
    public void vaccineList(String petId,String id) {
        // Clearing first drops the record fields left by an earlier editRecord or deleteRecord
        // call on this presenter.
        mMap.clear();
        mMap.put("petId", petId);
        mMap.put("id", id);
        PetLogs.s("   vaccineList   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().recordTypeList(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<RecordTypeModel>(mView) {
            @Override
            public void onNext(RecordTypeModel model) {
                // The parsed RecordTypeModel is passed to the view unchanged; apart from that, the
                // only local handling is logging.
                EditVaccinePresenter.this.mView.vaccineList(model);
                PetLogs.s("  vaccineList " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //处理返回错误
                if (SystemUtils.checkNetWork()) {
                    // netWorkError gets 3 when SystemUtils.checkNetWork() reports a connection and
                    // 2 when it does not, so a request that failed on a working network is
                    // reported differently from having no network at all.
                    EditVaccinePresenter.this.netWorkError(3);
                }else {
                    EditVaccinePresenter.this.netWorkError(2);
                }
                PetLogs.s("  vaccineList " + e.getMessage());
            }
        }));
    }

    /**
     * 编辑疫苗、医院、驱虫
     * @param id            记录id
     * @param petId         宠物id
     * @param recordDate    记录日期
     * @param recordType    记录类型
     * @param itemId        明细种类id
     * @param recordValue   记录内容
     * @param remarks       备注
     * @param img           记录图片，可为空，多个图片以逗号分割
     */
    public void editRecord(String id,String petId,String recordDate,String recordType,String itemId,String recordValue,String remarks,String img) {
        mMap.clear();
        mMap.put("id", id);
        mMap.put("petId", petId);
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        // Empty remarks and img are left out of the map rather than sent as empty strings; img is
        // a comma-separated list of image URLs, for example "u1,u2".
        if (!TextUtils.isEmpty(remarks)) {
            mMap.put("remarks", remarks);
        }
        if (!TextUtils.isEmpty(img)) {
            mMap.put("img", img);
        }
        PetLogs.s("   editRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().editRecord(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<EditRecordModel>(mView) {
            @Override
            public void onNext(EditRecordModel model) {
                EditVaccinePresenter.this.mView.editRecord(model);
                PetLogs.s("  editRecord " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //处理返回错误
                EditVaccinePresenter.this.hideLoading();
                // Edit failures report code 1 whatever the connectivity, after hiding the loading
                // state.
                EditVaccinePresenter.this.netWorkError(1);
                PetLogs.s("  editRecord " + e.getMessage());
            }
        }));
    }

    /**
     * 删除健康记录
     * @param id            记录id
     */
    public void deleteRecord(String id) {
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("   deleteRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deleteRecord(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DeleteRecordModel>(mView) {
            @Override
            public void onNext(DeleteRecordModel model) {
                //隐藏加载进度框
                EditVaccinePresenter.this.hideLoading();
                EditVaccinePresenter.this.mView.deleteRecord(model);
                PetLogs.s("  deleteRecord " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //处理返回错误
                EditVaccinePresenter.this.hideLoading();
                // Delete failures use the same fixed code 1 as edit failures.
                EditVaccinePresenter.this.netWorkError(1);
                PetLogs.s("  deleteRecord " + e.getMessage());
            }
        }));
    }
}
