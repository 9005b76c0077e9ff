/*
 * Presenter for the all-products screen; it only attaches the view passed to its constructor.
 */
package com.pet.cnn.ui.allshoptag;

import com.pet.cnn.base.basepresenter.BasePresenter;

public class AllShopTagPresenter extends BasePresenter<AllShopTagView> {
    private long firstPageVisitTime = 0;

    public AllShopTagPresenter(AllShopTagView view) {
        attachView(view);
    }
}
