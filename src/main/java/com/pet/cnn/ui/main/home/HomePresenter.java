package com.pet.cnn.ui.main.home;

import com.pet.cnn.base.basepresenter.BasePresenter;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Only attaches the view; this class issues no requests of its own.
     */
    public HomePresenter(HomeView mView) {
        attachView(mView);
    }

}
