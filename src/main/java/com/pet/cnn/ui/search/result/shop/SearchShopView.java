/*
 * Callback the presenter uses to deliver search results; null means no records.
 */
package com.pet.cnn.ui.search.result.shop;

import com.pet.cnn.base.baseview.IBaseView;

public interface SearchShopView extends IBaseView {

    /**
     * 搜索商品数据
     */
    void searchShop(SearchShopModel searchShopModel);
}
