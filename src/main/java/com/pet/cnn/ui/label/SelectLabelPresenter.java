/*
 * Sends a chosen label to the server and reports the outcome to the attached view. saveLabelInfo
 * fills the request map, applies the scheduler transform from RxUtils, and registers the
 * subscription with addSubscribe.
 */
package com.pet.cnn.ui.label;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

/**
 * @Description: 选择标签
 */
public class SelectLabelPresenter extends BasePresenter<SelectLabelView> {

    public SelectLabelPresenter(SelectLabelView view) {
        attachView(view);

    }

    /**
     * 保存选中的标签
     */
    public void saveLabelInfo(int type, int typeId, String name) {
        showLoading();
        // The request map is cleared first so no keys from an earlier use stay in this request.
        mMap.clear();
        mMap.put("type", type);
        mMap.put("name", name);
        mMap.put("typeId", typeId);
        addSubscribe(ApiManager.getApiService().saveLabelInfo(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {
                    @Override
                    public void onNext(BaseData response) {
                        // Only a response code of 200 reaches the view; any other code just ends
                        // loading and is logged.
                        if (response.code == 200) {
                            SelectLabelPresenter.this.mView.saveLabelInfo(response);
                        }
                        SelectLabelPresenter.this.hideLoading();
                        PetLogs.s("  saveLabelInfo " + response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        SelectLabelPresenter.this.hideLoading();
                        // On failure the view is still called, with null, so it can tell an error
                        // apart from a success.
                        SelectLabelPresenter.this.mView.saveLabelInfo(null);
                        PetLogs.s("  saveLabelInfo " + t.getMessage());
                    }
                }));
    }
}
