/*
 * Requests shop navigation data for one id and hands it to the attached view. shopNavigation shows
 * loading, puts the id into the inherited request map, and subscribes to the API call on the
 * schedulers from RxUtils.rxScheduler; the subscription is registered through addSubscribe. A
 * response hides loading and forwards the model to the view, null included. A failure hides
 * loading and reports code 3 when SystemUtils.checkNetWork is true and 2 otherwise.
 */
package com.pet.cnn.ui.shop.navigation;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

public class ShopNavigationPresenter extends BasePresenter<ShopNavigationView> {
    public ShopNavigationPresenter(ShopNavigationView view) {
        attachView(view);
    }

    public void shopNavigation(String id) {
        showLoading();
        // The map is inherited and reused between calls, so clearing it keeps keys from an earlier
        // request out of this one.
        mMap.clear();
        mMap.put("id", id);
        PetLogs.s("  shopNavigation  " + mMap);
        addSubscribe(ApiManager.getApiService().shopNavigation(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ShopNavigationModel>(mView) {
                    @Override
                    public void onNext(ShopNavigationModel result) {
                        ShopNavigationPresenter.this.hideLoading();
                        if (result != null) {
                            ShopNavigationPresenter.this.mView.shopNavigation(result);
                        } else {
                            ShopNavigationPresenter.this.mView.shopNavigation(null);
                        }
                        PetLogs.s("   shopNavigation  " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ShopNavigationPresenter.this.hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            ShopNavigationPresenter.this.netWorkError(3);
                        } else {
                            ShopNavigationPresenter.this.netWorkError(2);
                        }
                        PetLogs.s("   shopNavigation  " + e.getMessage());
                    }
                })
        );
    }
}
