/*
 * Sends the three label-page requests and reports each result to the view. Each request shows the
 * loading indicator, clears the shared mMap and fills in its own parameters, then subscribes
 * through RxUtils.rxScheduler and addSubscribe. Each response or error hides the indicator again
 * and logs the outcome. Failures reach the view either as netWorkError types or as a null argument
 * to the matching callback.
 */
package com.pet.cnn.ui.label.page;

import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class SelectLabelPagePresenter extends BasePresenter<SelectLabelPageView> {
    /**
     * 构造器
     *
     * @param view View
     */
    public SelectLabelPagePresenter(SelectLabelPageView view) {
        attachView(view);
    }

    /**
     * 拉取标签的具体数据
     */
    public void selectLabelInfo(int type) {
        showLoading();
        // Cleared first so no parameter from an earlier request is sent along with this one.
        mMap.clear();
        mMap.put("type", type);
        PetLogs.s("  selectLabelInfo " + mMap);
        addSubscribe(ApiManager.getApiService().selectLabelInfo(mMap).compose(RxUtils.<SelectLabelPageModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<SelectLabelPageModel>(mView) {
                    @Override
                    public void onNext(SelectLabelPageModel selectLabelPageModel) {
                        // A non-200 code or a missing result is reported as a data error (type 3)
                        // instead, so the view only ever receives a model with a result.
                        if (selectLabelPageModel.code == 200 && selectLabelPageModel.result != null) {
                            mView.selectLabelInfo(selectLabelPageModel);
                        } else {
                            SelectLabelPagePresenter.this.netWorkError(3);
                        }
                        hideLoading();
                        PetLogs.s("  selectLabelInfo " + selectLabelPageModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // After a failure, a working network points to a server or data problem
                        // (3), and no network gives type 2.
                        if (SystemUtils.checkNetWork()) {
                            SelectLabelPagePresenter.this.netWorkError(3);
                        } else {
                            SelectLabelPagePresenter.this.netWorkError(2);
                        }
                        PetLogs.s("  selectLabelInfo " + t.getMessage());
                    }
                }));
    }

    /**
     * 分页拉取买过的商品
     */
    public void selectLabelBoughtInfo(int pageNo, int pageSize) {
        showLoading();
        mMap.clear();
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        addSubscribe(ApiManager.getApiService().selectLabelBoughtInfo(mMap).compose(RxUtils.<SelectLabelBoughtModel>rxScheduler())
                .subscribeWith(new CommonSubscriber<SelectLabelBoughtModel>(mView) {
                    @Override
                    public void onNext(SelectLabelBoughtModel selectLabelBoughtModel) {
                        // An empty or missing page is sent as null, which the view treats as the
                        // end of the list.
                        if (selectLabelBoughtModel.result == null || selectLabelBoughtModel.result.records == null || selectLabelBoughtModel.result.records.isEmpty()) {
                            mView.selectLabelBoughtInfo(null);
                        } else {
                            mView.selectLabelBoughtInfo(selectLabelBoughtModel);
                        }
                        hideLoading();
                        PetLogs.s("  selectLabelBoughtInfo " + selectLabelBoughtModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // Errors also pass null, so a failed page ends paging just as an empty one
                        // does.
                        mView.selectLabelBoughtInfo(null);
                        PetLogs.s("  selectLabelBoughtInfo " + t.getMessage());
                    }
                }));
    }

    /**
     * 清除最近使用
     */
    public void deleteLabelInfo() {
        showLoading();
        // The delete request sends an empty parameter map.
        mMap.clear();
        addSubscribe(ApiManager.getApiService().deleteLabelInfo(mMap).compose(RxUtils.<BaseData>rxScheduler())
                .subscribeWith(new CommonSubscriber<BaseData>(mView) {
                    @Override
                    public void onNext(BaseData baseData) {
                        // Only code 200 reaches the view; any other code just hides loading,
                        // leaving the recent section shown.
                        if (baseData.code == 200) {
                            mView.deleteLabelInfo(baseData);
                        }
                        hideLoading();
                        PetLogs.s("  deleteLabelInfo " + baseData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // The view treats null as a failure and leaves the recent section
                        // unchanged.
                        mView.deleteLabelInfo(null);
                        PetLogs.s("  deleteLabelInfo " + t.getMessage());
                    }
                }));
    }

}
