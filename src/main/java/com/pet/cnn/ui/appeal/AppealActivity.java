/*
 * Account appeal screen that shows one of two fragments, chosen by the "appealType" intent extra.
 * "noSpeak" gives AppealSpeakFragment and "disableAccount" gives AppealAccountFragment, added into
 * the appealContainer view. It uses no presenter, and the toolbar back icon closes it.
 */
package com.pet.cnn.ui.appeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityAppealBinding;
import com.pet.cnn.ui.appeal.account.AppealAccountFragment;
import com.pet.cnn.ui.appeal.speak.AppealSpeakFragment;

/**
 * desc   :  账号申诉
 */
public class AppealActivity extends BaseActivity<ActivityAppealBinding, BasePresenter> implements View.OnClickListener {
    private Fragment fragment;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDate();
    }

    private void initView() {
        mBinding.appealToolbar.setLeftIconOnClickListener(this);
        mBinding.appealToolbar.setCenterName("账号申诉");
        fm = getSupportFragmentManager();
        // The extra must be one of the two values handled below; otherwise fragment stays null and
        // is still passed to the transaction.
        String appealType = getIntent().getStringExtra("appealType");
        if ("noSpeak".equals(appealType)) {
            fragment = AppealSpeakFragment.getInstance();
        } else if ("disableAccount".equals(appealType)) {
            fragment = AppealAccountFragment.getInstance();
        }
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved, instead of throwing. The cost is that it can be lost on restore.
        fm.beginTransaction().add(R.id.appealContainer, fragment).show(fragment).commitAllowingStateLoss();
    }

    @Override
    protected BasePresenter createPresenter() {
        // BaseActivity receives no presenter; nothing on this screen calls one.
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_appeal;
    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar's left icon is wired up through setLeftIconOnClickListener(this) and is
            // matched here by the titleLeftImage id.
            case R.id.titleLeftImage:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initDate() {
    }
}
