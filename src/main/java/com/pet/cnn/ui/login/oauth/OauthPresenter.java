/*
 * Presenter for the OAuth screen whose only work is attaching the given OauthView at construction.
 */
package com.pet.cnn.ui.login.oauth;

import com.pet.cnn.base.basepresenter.BasePresenter;

/**
 * Oauth认证操作的presenter
 */
public class OauthPresenter extends BasePresenter<OauthView> {

    public OauthPresenter(OauthView iBaseView) {
        attachView(iBaseView);
    }


}
