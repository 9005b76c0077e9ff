/*
 * Hosts an OAuth screen that inflates R.layout.activity_oauth and creates an OauthPresenter
 * attached to itself; initView, initData and the loading and network-error callbacks have empty
 * bodies, so the screen only shows its layout.
 */
package com.pet.cnn.ui.login.oauth;

import android.os.Bundle;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityOauthBinding;

/**
 * Oauth认证Activity
 */
public class OauthActivity extends BaseActivity<ActivityOauthBinding, OauthPresenter> implements OauthView{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected OauthPresenter createPresenter() {
        return new OauthPresenter(this);
    }

    private void initData() {

    }

    private void initView() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_oauth;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int code) {

    }
}
