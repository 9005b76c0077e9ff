package com.pet.cnn.ui.login.oauth;

import com.pet.cnn.base.baseview.IBaseView;

/**
 * Oauth认证操作的复合业务逻辑view
 */
public interface OauthView extends IBaseView {

}
