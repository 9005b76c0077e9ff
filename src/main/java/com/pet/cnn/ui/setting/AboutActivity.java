/*
 * Shows the about screen: the app version, links to the user agreement and privacy policy, and,
 * when a newer version has been flagged in preferences, a button that starts downloading the new
 * APK. initView picks the update control's look once, from the stored ShowSettingHint flag and the
 * global ApiConfig.isDownLoadNewVersion flag. onClick greys the control out itself when it starts
 * a download.
 */
package com.pet.cnn.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityAboutLayoutBinding;
import com.pet.cnn.ui.camera.base.utils.FastClickUtil;
import com.pet.cnn.util.NetworkUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.StartWebUi;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.VersionUtil;
import com.pet.cnn.util.download.DownLoadNotificationUtil;

/**
 * Function:关于
 */
public class AboutActivity extends BaseActivity<ActivityAboutLayoutBinding, BasePresenter> implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView works on mBinding, so it runs only after super.onCreate has returned.
        initView();
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.aboutUserRule.setOnClickListener(this);
        mBinding.aboutPrivacyRule.setOnClickListener(this);
        mBinding.updateTextEnabled.setOnClickListener(this);

        mBinding.includeToolbar.titleName.setText(R.string.about_title);
        mBinding.aboutVersion.setText("V" + VersionUtil.packageName(this));

        // When ShowSettingHint is true, the tappable update button replaces the plain updateText.
        // When the flag is false or was never stored, the default false keeps the plain text and
        // hides the button.
        if (SPUtil.getBoolean("ShowSettingHint", false)) {
            mBinding.updateText.setVisibility(View.GONE);
            mBinding.updateTextEnabled.setVisibility(View.VISIBLE);
            // If a download is already running, the button is shown greyed and unclickable, so
            // opening this screen again cannot start a second download.
            if (!ApiConfig.isDownLoadNewVersion) {
                mBinding.updateTextEnabled.setText("版本更新");
                mBinding.updateTextEnabled.setEnabled(true);
                mBinding.updateTextEnabled.setClickable(true);
            } else {
                mBinding.updateTextEnabled.setText("正在更新");
                mBinding.updateTextEnabled.setEnabled(false);
                mBinding.updateTextEnabled.setClickable(false);
                mBinding.updateTextEnabled.setTextColor(getResources().getColor(R.color.color_BBBBBB));
            }
        } else {
            mBinding.updateText.setVisibility(View.VISIBLE);
            mBinding.updateTextEnabled.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.updateTextEnabled:
                // Without a network only a toast is shown, and the button stays enabled for
                // another try.
                if (NetworkUtils.isAvailable(this)) {
                    if (FastClickUtil.isFastClick())
                        return;
                    // The button is disabled before downOkHttp is called, so further taps while
                    // the download is being set up are ignored. The version code saved under
                    // ServerVersionCode is passed along with the APK URL.
                    mBinding.updateTextEnabled.setText("正在更新");
                    mBinding.updateTextEnabled.setEnabled(false);
                    mBinding.updateTextEnabled.setClickable(false);
                    mBinding.updateTextEnabled.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                    DownLoadNotificationUtil.getInstance().downOkHttp(this, ApiConfig.getApkUrl(), SPUtil.getInt("ServerVersionCode"));
                } else {
                    ToastUtil.showAnimToast("网络异常");
                }
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.aboutUserRule:
                StartWebUi.start(this, ApiConfig.UserAgreement, "用户协议");
                break;
            case R.id.aboutPrivacyRule:
                StartWebUi.start(this, ApiConfig.PrivacyPolicy, "隐私政策");
                break;
            default:
                break;
        }
    }

    @Override
    public void netWorkError(int stepId) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_about_layout;
    }
}
