/*
 * Callbacks that ShoppingPresenter uses to deliver results. Each method gets null when a request
 * fails or returns nothing.
 */
package com.pet.cnn.ui.main.shopping;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;

public interface ShoppingView extends IBaseView {
    void shoppingData(ShopHomeModel shoppingModel);
    void shoppingChannelData(ShopChannelModel shoppingModel);
    void shoppingCart(ShoppingCartModel shoppingCartModel);
    /**
     * The validity callbacks also get back the banner the check was started for.
     */
    void isShopValid(IsShopValidModel shoppingModel, ShopHomeModel.DataBean.BannerBean mBannerBean);
    void isValid(BannerIsValidModel shoppingModel, ShopHomeModel.DataBean.DiscountStoreBannerBean mBannerBean);

}
