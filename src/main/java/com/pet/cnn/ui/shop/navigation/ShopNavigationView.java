/*
 * Callback the presenter uses to deliver a navigation result, which may be null.
 */
package com.pet.cnn.ui.shop.navigation;

import com.pet.cnn.base.baseview.IBaseView;

public interface ShopNavigationView extends IBaseView {
    void shopNavigation(ShopNavigationModel shopNavigationModel);
}
