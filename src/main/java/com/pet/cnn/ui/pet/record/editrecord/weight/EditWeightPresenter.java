/*
 * Sends the edit and delete requests for a weight record and hands each parsed reply to the
 * attached EditWeightView. Both methods clear and refill the inherited mMap, log it, and subscribe
 * to the ApiManager call through RxUtils.rxScheduler(), registering the subscription with
 * addSubscribe. On success and on failure the loading state is hidden first. Failures then report
 * code 1 through netWorkError.
 */
package com.pet.cnn.ui.pet.record.editrecord.weight;

import android.text.TextUtils;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.record.editrecord.DeleteRecordModel;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * <p> 编辑体重 Presenter层 </p>
 */
public class EditWeightPresenter extends BasePresenter<EditWeightView> {

    /**
     * The view is attached in the constructor, so it is in place before editRecord or deleteRecord
     * can run.
     */
    public EditWeightPresenter(EditWeightView view) {
        super();
        attachView(view);
    }

    /**
     * 编辑体重
     * @param id            记录id
     * @param petId         宠物id
     * @param recordDate    记录日期
     * @param recordType    记录类型
     * @param itemId        明细种类id
     * @param recordValue   记录内容
     * @param remarks       备注
     * @param img           记录图片，可为空，多个图片以逗号分割
     */
    public void editRecord(String id, String petId, String recordDate, String recordType, String itemId, String recordValue, String remarks, String img) {
        // Clearing first removes the fields of any earlier edit or delete request made through
        // this presenter.
        mMap.clear();
        mMap.put("id", id);
        mMap.put("petId", petId);
        mMap.put("recordDate", recordDate);
        mMap.put("recordType", recordType);
        mMap.put("itemId", itemId);
        mMap.put("recordValue", recordValue);
        // Empty remarks and img are not sent at all; img arrives from EditWeightFragment as
        // comma-separated URLs built in onClick or success().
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
                //隐藏加载进度框
                EditWeightPresenter.this.hideLoading();
                // The view receives the model whatever its code; EditWeightFragment checks for
                // code 200 to decide whether to close the screen or show the message.
                EditWeightPresenter.this.mView.editRecord(model);
                PetLogs.s("  editRecord " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //处理返回错误
                EditWeightPresenter.this.hideLoading();
                EditWeightPresenter.this.netWorkError(1);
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
        // Deleting needs only the record id, so the map holds that single key.
        mMap.put("id", id);
        PetLogs.s("   deleteRecord   " + mMap.toString());
        addSubscribe(ApiManager.getApiService().deleteRecord(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<DeleteRecordModel>(mView) {
            @Override
            public void onNext(DeleteRecordModel model) {
                //隐藏加载进度框
                EditWeightPresenter.this.hideLoading();
                EditWeightPresenter.this.mView.deleteRecord(model);
                PetLogs.s("  deleteRecord " + model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //处理返回错误
                EditWeightPresenter.this.hideLoading();
                // Delete failures use the same fixed code 1 as edit failures, regardless of
                // connectivity.
                EditWeightPresenter.this.netWorkError(1);
                PetLogs.s("  deleteRecord " + e.getMessage());
            }
        }));
    }
}
