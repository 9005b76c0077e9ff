/*
 * Confirms that an appeal was submitted, choosing its message from the "appealType" extra. When
 * leaving, it clears up the appeal flow. It dismisses the forbid dialog in both cases. For
 * "noSpeak" it finishes AppealActivity. For "disableAccount" it posts "loginOut" on EventBus when
 * TokenUtil.isToken() is true and otherwise finishes AppealActivity, and it sets
 * ApiConfig.isLogOut either way. The same steps appear in finish() and in the back-icon handler.
 */
package com.pet.cnn.ui.appeal;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityAppealSuccessBinding;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.TokenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   :  申诉成功
 */
public class AppealSuccessActivity extends BaseActivity<ActivityAppealSuccessBinding, BasePresenter> implements View.OnClickListener {

    /**
     * Read in initDate and checked again in finish() and onClick to pick the clean-up branch.
     */
    private String appealType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initDate();
    }

    private void initView() {
        mBinding.appealSuccessToolbar.setLeftIconOnClickListener(this);
    }

    private void initDate() {
        appealType = getIntent().getStringExtra("appealType");
        // Any other or missing type leaves the text set in the layout.
        if ("noSpeak".equals(appealType)) {
            mBinding.appealSuccessText.setText(R.string.txt_appeal_speak_success);
        } else if ("disableAccount".equals(appealType)) {
            mBinding.appealSuccessText.setText(R.string.txt_appeal_account_success);
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_appeal_success;
    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    public void finish() {
        // The parent finish runs first; the clean-up below then runs on every finish() call,
        // including the one made from onClick.
        super.finish();

        if ("noSpeak".equals(appealType)) {
            DialogUtil.dismissForbidDialog();
            FinishActivityManager.getManager().finishActivity(AppealActivity.class);
        } else if ("disableAccount".equals(appealType)) {
            DialogUtil.dismissForbidDialog();
            if (TokenUtil.isToken()) {
                EventBus.getDefault().post("loginOut");
            } else {
                FinishActivityManager
                        .getManager().finishActivity(AppealActivity.class);
            }
            // Set whether or not the logout event was posted.
            ApiConfig.isLogOut = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                // In this branch finish() is called afterwards, so the dialog dismissal and
                // AppealActivity finish run twice: once here and once inside finish().
                if ("noSpeak".equals(appealType)) {
                    DialogUtil.dismissForbidDialog();
                    FinishActivityManager.getManager().finishActivity(AppealActivity.class);
                    finish();
                } else if ("disableAccount".equals(appealType)) {
                    DialogUtil.dismissForbidDialog();
                    // With a token, the click only posts "loginOut"; this handler does not call
                    // finish() itself.
                    if (TokenUtil.isToken()) {
                        EventBus.getDefault().post("loginOut");
                    } else {
                        FinishActivityManager
                                .getManager().finishActivity(AppealActivity.class);
                        finish();
                    }
                    ApiConfig.isLogOut = true;
                }
                break;
            default:
                break;
        }
    }


}
