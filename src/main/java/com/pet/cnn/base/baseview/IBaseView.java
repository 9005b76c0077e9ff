/*
 * Contract a screen implements so presenters and subscribers can drive its loading state and its
 * network-error display.
 */
package com.pet.cnn.base.baseview;

/**
 * What every screen offers its presenter.
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();

    void netWorkError(int type);
}
