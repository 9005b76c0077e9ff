/*
 * Entry screen for an incoming deep link: it turns the launching intent's data Uri into a
 * ResolverSchemeModel and hands it to ClipboardResolverManager.startSchemeActivity, which opens
 * the target screen or starts login first.
 */
package com.pet.cnn.base.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.SchemeActivityLayoutBinding;

/**
 * scheme页面
 */
public class DeepLinkResolverActivity extends BaseActivity<SchemeActivityLayoutBinding, BasePresenter> {

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_link_resolver;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {

            ResolverSchemeModel model = ClipboardResolverManager.getInstance().resolverSchemeModel(uri);

            ClipboardResolverManager.getInstance().startSchemeActivity(this, model);

            // finish runs right after dispatch, so this screen does not stay behind the opened
            // page; it is reached only when the intent carried a Uri.
            finish();
        }
    }

}
