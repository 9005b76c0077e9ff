/*
 * Callback a navigation list page implements to receive one page of goods, or null when there is
 * none.
 */
package com.pet.cnn.ui.shop.navigation;

import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.ui.shop.channel.ShopChannelModel;

public interface ShopNavigationListView extends IBaseView {
    void shopNavigationList(ShopChannelModel shopChannelModel);
}
