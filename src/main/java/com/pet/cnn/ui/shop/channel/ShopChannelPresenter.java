/*
 * Requests one page of a shop area's goods and reports the outcome to a ShopChannelView.
 * shopNavigationList fills the parameter map with areaId, pageNo and pageSize, shows loading, and
 * subscribes to getAreaList on the schedulers from RxUtils. onNext hides loading and passes the
 * result on; onError hides loading and reports an error type to the view.
 */
package com.pet.cnn.ui.shop.channel;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ShopChannelPresenter extends BasePresenter<ShopChannelView> {
    public ShopChannelPresenter(ShopChannelView shopChannelView) {
        attachView(shopChannelView);
    }

    public void shopNavigationList(String areaId, int pageNo, int pageSize) {
        showLoading();
        // mMap is a field reused across calls, so it is cleared first to keep an earlier call's
        // parameters out of this request.
        mMap.clear();
        mMap.put("areaId",areaId);
        mMap.put("pageNo",pageNo);
        mMap.put("pageSize",pageSize);
        PetLogs.s("  shopNavigationList  " + mMap);
        addSubscribe(ApiManager.getApiService().getAreaList(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ShopChannelModel>(mView) {

                    @Override
                    public void onNext(ShopChannelModel result) {
                        ShopChannelPresenter.this.hideLoading();
                        // Only status 200 counts as success. Anything else, or a null result,
                        // reaches the view as null, which it treats as no data.
                        if (result != null && result.status == 200) {
                            ShopChannelPresenter.this.mView.shopChannel(result);
                        } else {
                            ShopChannelPresenter.this.mView.shopChannel(null);
                        }
                        PetLogs.s("   shopNavigationList  " + result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden on this path too, so the indicator shown at the start
                        // of the call is dismissed whether the request succeeds or fails.
                        super.onError(t);
                        ShopChannelPresenter.this.hideLoading();
                        //有网络时为请求失败(3)，否则为无网络(2)
                        if (SystemUtils.checkNetWork()) {
                            ShopChannelPresenter.this.netWorkError(3);
                        } else {
                            ShopChannelPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   shopNavigationList  " + t.getMessage());
                    }
                }));
    }


}
