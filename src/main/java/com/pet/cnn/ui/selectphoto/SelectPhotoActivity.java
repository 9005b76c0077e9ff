/*
 * Screen that hosts the select-photo layout through the base activity; it creates no presenter, so
 * the base class gets null, and it does nothing on network errors.
 */
package com.pet.cnn.ui.selectphoto;

import android.os.Bundle;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivitySelectPhotoBinding;

public class SelectPhotoActivity extends BaseActivity<ActivitySelectPhotoBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void netWorkError(int apiId) {

    }
}
