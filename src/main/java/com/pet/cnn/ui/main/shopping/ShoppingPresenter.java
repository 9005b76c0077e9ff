/*
 * Presenter for the shopping screen. Each public method fills a parameter map and calls one
 * ApiManager endpoint. RxUtils.rxScheduler sets its threads, and a CommonSubscriber bound to mView
 * takes the response. The subscription is registered with addSubscribe. Results go to the matching
 * ShoppingView callback, with null when the response is missing or a request fails. Errors are
 * reported through netWorkError with code 1, 2 or 3, chosen by SystemUtils.checkNetWork. The
 * inherited mMap field is replaced with a new map in each method that uses it, so parameters from
 * an earlier request are not carried over.
 */
package com.pet.cnn.ui.main.shopping;

import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.component.CommonSubscriber;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;
import com.pet.cnn.util.RxUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;
import java.util.Map;

public class ShoppingPresenter extends BasePresenter<ShoppingView> {
    /**
     * attachView runs in the constructor, so mView is set before any request method can use it.
     */
    public ShoppingPresenter(ShoppingView view) {
        super();
        attachView(view);
    }

    /**
     * 获取购物数据信息
     */
    public void shoppingData() {
        // showLoading here is paired with hideLoading in both onNext and onError.
        showLoading();

        Map<String, Object> param = new HashMap<>();
        // Always asks for the first page of 20; this method has no paging.
        param.put("pageNo",1);
        param.put("pageSize",20);

        PetLogs.s("  shoppingData  " +param);
        addSubscribe(ApiManager.getApiService().shopHomeChannel(param)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ShopHomeModel>(mView) {
                    @Override
                    public void onNext(ShopHomeModel result) {
                        // Loading is hidden before the view gets data, so the view's handler runs
                        // with the indicator already gone.
                        hideLoading();
                        if (result != null) {
                            mView.shoppingData(result);
                        } else {
                            mView.shoppingData(null);
                        }

                        // Code 3 is raised only when the status is not 200 and the device reports
                        // a network connection.
                        if (200 != result.status && SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        }
                        PetLogs.s("   shoppingData  " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        mView.shoppingData(null);
                        // A failure with a connection reports code 3, and without one code 2.
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("   shoppingData  " + e.getMessage());
                    }
                })
        );

    }

    /**
     * 获取购物频道的商品数据
     * @param id 频道id
     * @param pageNo 页码
     * @param pageSize 每页条数
     */
    public void shoppingGoodChannelData(String id,int pageNo,int pageSize) {

        showLoading();
        Map<String, Object> param = new HashMap<>();
        // Unlike shoppingData, the page number and size come from the caller, so the view can ask
        // for more pages of one channel.
        param.put("channelId", id);
        param.put("pageNo",pageNo);
        param.put("pageSize",pageSize);
        PetLogs.s("  shoppingData  " +param);
        addSubscribe(ApiManager.getApiService().shopChannel(param)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ShopChannelModel>(mView) {
                    @Override
                    public void onNext(ShopChannelModel result) {
                        hideLoading();
                        if (result != null) {
                            mView.shoppingChannelData(result);
                        } else {
                            mView.shoppingChannelData(null);
                        }

                        if (200 != result.status && SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        }
                        PetLogs.s("   shoppingData  " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        mView.shoppingData(null);
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(3);
                        } else {
                            netWorkError(2);
                        }

                        PetLogs.s("   shoppingData  " + e.getMessage());
                    }
                })
        );
    }

    /**
     * 购物车接口信息
     */
    public void shoppingCart() {

        // The cart call sends an empty map and shows no loading indicator, so neither onNext nor
        // onError hides one.
        mMap = new HashMap<>();



        PetLogs.s("  shoppingCart  " +mMap);
        addSubscribe(ApiManager.getApiService().shoppingCart(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ShoppingCartModel>(mView) {
                    @Override
                    public void onNext(ShoppingCartModel result) {
                        if (result != null) {
                            mView.shoppingCart(result);
                        } else {
                            mView.shoppingCart(null);
                        }

                        PetLogs.s("   shoppingCart  " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.shoppingCart(null);
                        // Only the offline case raises an error code (1); a failure while online
                        // only passes null to the view.
                        if (!SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        }
                        PetLogs.s("   shoppingCart  " + e.getMessage());
                    }
                })
        );
    }

    /**
     * The banner is passed through to the view callback, so the result can be matched to the
     * banner that started the check.
     */
    public void isShopValid(String id, ShopHomeModel.DataBean.BannerBean mBannerBean) {

        mMap = new HashMap<>();
        mMap.put("id", id);


        PetLogs.s("  isShopValid  " +mMap);
        addSubscribe(ApiManager.getApiService().isShopValid(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<IsShopValidModel>(mView) {
                    @Override
                    public void onNext(IsShopValidModel result) {
                        mView.isShopValid(result, mBannerBean);
                        PetLogs.s("   isShopValid  " +result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Code 1 is reported whether or not the device is online.
                        super.onError(e);
                        hideLoading();
                        if (SystemUtils.checkNetWork()) {
                            netWorkError(1);
                        } else {
                            netWorkError(1);
                        }
                        PetLogs.s("   isShopValid  " + e.getMessage());
                    }
                })
        );
    }

    /**
     * Same pattern as isShopValid, but for discount-store banners and the isValid endpoint.
     */
    public void isValid(String id, ShopHomeModel.DataBean.DiscountStoreBannerBean mBannerBean) {

        mMap = new HashMap<>();
        mMap.put("id", id);

        PetLogs.s("  isValid  " +mMap);
        addSubscribe(ApiManager.getApiService().isValid(mMap)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BannerIsValidModel>(mView) {
                    @Override
                    public void onNext(BannerIsValidModel result) {
                        // hideLoading runs before the view sees the result, the same order as the
                        // other loading requests.
                        hideLoading();
                        mView.isValid(result, mBannerBean);
                        PetLogs.s("   isValid  " +result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        netWorkError(1);
                        PetLogs.s("   isValid  " + e.getMessage());
                    }
                })
        );
    }
}
