/*
 * Runs the deregistration screen. The user can open the terms in a WebView, tick the consent box,
 * and confirm to send a deregistration request for the stored member id through
 * AccountUnRegisterPresenter. A 200 reply signs the user out locally: it clears cached user data
 * and cookies, returns to MainActivity and posts "SettingLoginOut". Any other reply shows the
 * server message. Consent lives in confirmBtn's checked state, and the click handler keeps
 * ivPrivacyCheck's image in step with it.
 */
package com.pet.cnn.ui.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityAccountUnregisterLayoutBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class AccountUnRegisterActivity extends BaseActivity<ActivityAccountUnregisterLayoutBinding, AccountUnRegisterPresenter>
        implements View.OnClickListener, AccountUnRegisterView, DialogHintInterface {

    @Override
    protected AccountUnRegisterPresenter createPresenter() {
        return new AccountUnRegisterPresenter(this);
    }

    @Override
    public void netWorkError(int netWorkError) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_account_unregister_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initData() {
        // Only called when a token exists. The consent icon starts unchecked.
        mBinding.includeToolbar.titleName.setText("申请注销");
        mBinding.includeToolbar.title.setBackgroundResource(R.color.white);
        mBinding.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_unchecked);
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.confirmBtn.setOnClickListener(this);
        mBinding.ivPrivacyCheck.setOnClickListener(this);
        mBinding.accountBtn.setOnClickListener(this);

        if (TokenUtil.isToken()) {
            initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.accountBtn:
                Intent intent = new Intent(this, WebViewActivity.class);
                // PetLogs.isDebug chooses the URL: debug builds open the AccountUnRegister URL and
                // other builds open the release URL.
                if (PetLogs.isDebug) {
                    intent.putExtra("url", ApiConfig.AccountUnRegister);
                } else {
                    intent.putExtra("url", ApiConfig.AccountUnRegisterRelease);
                }
                startActivity(intent);
                break;
            case R.id.iv_privacyCheck:
                // Tapping the icon flips confirmBtn's checked state and swaps the icon to match,
                // e.g. unchecked becomes checked with new_privacy_checked shown.
                boolean isChecked = !mBinding.confirmBtn.isChecked();
                if (isChecked) {
                    mBinding.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_checked);
                } else {
                    mBinding.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_unchecked);
                }
                mBinding.confirmBtn.setChecked(isChecked);
                break;
            case R.id.confirmBtn:
                // The request is sent only when consent is checked, a token exists and a member id
                // is stored. Otherwise the tap does nothing.
                if (mBinding.confirmBtn.isChecked()) {
                    String id = SPUtil.getString("id");
                    if (TokenUtil.isToken() && !PetStringUtils.isEmpty(id)) {
                        mPresenter.unregisterAccount(id);
                    }
                }
                break;
        }
    }

    @Override
    public void unregisterAccount(BaseCommonData data) {
        // Code 200 shows the success toast and signs out through logOut. Other codes show the
        // server message.
        if (data.code == 200) {
            ToastUtil.showAnimToast(this, "注销成功");
            logOut();
        } else {
            ToastUtil.showAnimToast(this, data.message);
        }
    }

    @Override
    public void dialogCallBack(int type) {
    }

    @Override
    public void logOut() {
        ShortcutBadger.removeCount(this);
        SPUtil.clearUserCacheInfo();
        SPUtil.putBoolean("OpenAppMode", true);
        startActivity(new Intent(this, MainActivity.class).putExtra("action", "noteHome"));
        clearCookie();
        EventBus.getDefault().post("SettingLoginOut");
        finish();
    }

    private void clearCookie() {
        // Cookie removal is asynchronous and is skipped when no cookies exist. The callback only
        // logs the result.
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null && cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    PetLogs.e("clearCookie success", value);
                }
            });
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

    }

}
