/*
 * Callback contract a view implements to receive a loaded ShopChannelModel.
 */
package com.pet.cnn.ui.shop.channel;

import com.pet.cnn.base.baseview.IBaseView;

public interface ShopChannelView extends IBaseView {
    void shopChannel(ShopChannelModel shopChannelModel);
}
