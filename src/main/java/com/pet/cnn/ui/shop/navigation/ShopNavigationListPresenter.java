/*
 * Fetches one page of a category's goods for a ShopNavigationListView. Each call shows loading,
 * refills the inherited mMap with sid, pageNo and pageSize, and subscribes to getAreaList through
 * RxUtils.rxScheduler(), registering the subscription with addSubscribe. Success and failure both
 * hide loading and then call shopNavigationList exactly once, with null standing for a failure or
 * an empty page.
 */
package com.pet.cnn.ui.shop.navigation;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ShopNavigationListPresenter extends BasePresenter<ShopNavigationListView> {

    public ShopNavigationListPresenter(ShopNavigationListView shopNavigationListView) {
        attachView(shopNavigationListView);
    }

    public void shopNavigationList(String sid, int pageNo, int pageSize) {
        showLoading();
        // mMap is shared across calls, so it is cleared to keep earlier parameters out of this
        // request.
        mMap.clear();
        mMap.put("sid", sid);
        mMap.put("pageNo", pageNo);
        mMap.put("pageSize", pageSize);
        PetLogs.s("  shopNavigationList  " + mMap);
        addSubscribe(ApiManager.getApiService().getAreaList(mMap).compose(RxUtils.rxScheduler()).subscribeWith(new CommonSubscriber<ShopChannelModel>(mView) {
            @Override
            public void onNext(ShopChannelModel shopChannelModel) {
                ShopNavigationListPresenter.this.hideLoading();
                // Null, missing data and missing or empty records are all reported as null, so the
                // view treats them as no data for that page.
                if (shopChannelModel != null &&
                        shopChannelModel.data != null &&
                        shopChannelModel.data.records != null &&
                        shopChannelModel.data.records.size() > 0) {
                    ShopNavigationListPresenter.this.mView.shopNavigationList(shopChannelModel);
                } else {
                    ShopNavigationListPresenter.this.mView.shopNavigationList(null);
                }
                PetLogs.s("   shopNavigationList  " + shopChannelModel);
            }

            @Override
            public void onError(Throwable t) {
                // The base subscriber's error handling runs before the view hears that the page is
                // empty.
                super.onError(t);
                ShopNavigationListPresenter.this.hideLoading();
                // A null result on a later page makes the fragment end load-more.
                ShopNavigationListPresenter.this.mView.shopNavigationList(null);
                PetLogs.s("   shopNavigationList  " + t.getMessage());
            }
        }));

    }
}
