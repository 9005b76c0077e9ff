/*
 * Runs the account-security screen. It shows the masked phone number and WeChat binding state read
 * from SPUtil, and routes taps to the password, phone-change, WeChat bind/unbind and
 * deregistration flows. Server calls go through AccountPresenter, which answers through
 * getMemberInfo, bindThird or unBindThird here. WeChat authorization goes through UMShareAPI with
 * this activity as the UMAuthListener, so onComplete is where a bind or unbind request is sent.
 * The isThirdLogin field mirrors the "thirdLogin" preference and decides both the WeChat row label
 * and whether onComplete binds or unbinds, so the field and the preference are always updated
 * together.
 */
package com.pet.cnn.ui.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityAccountLayoutBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.setting.alterpwd.AlterPwdActivity;
import com.pet.cnn.ui.setting.resetpwd.ResetPwdActivity;
import com.pet.cnn.ui.setting.resetverify.ResetVerifyActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class AccountActivity extends BaseActivity<ActivityAccountLayoutBinding, AccountPresenter> implements
        View.OnClickListener, AccountView, UMAuthListener {

    /**
     * Used as the request code for the password and phone-number screens started below.
     */
    private int requestCode = 200;
    private String mobile;
    /**
     * Mirrors the "thirdLogin" preference: loaded in initData and rewritten by bindThird and
     * unBindThird.
     */
    private boolean isThirdLogin;
    private boolean isAccountWhatShow;
    /**
     * unionid is filled from the WeChat authorization result, or from preferences when unbinding,
     * and is saved to preferences on a successful bind.
     */
    private String id, unionid;
    //快速点击判断
    private boolean isClickPwd = true;

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void netWorkError(int netWorkError) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_account_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Reloads the number on every resume, so a change made in ResetVerifyActivity shows on return.
     * It keeps the first three characters and everything from the eighth on, e.g. "13812345678"
     * becomes "138****5678", which relies on at least seven characters. An empty value leaves the
     * label as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mobile = SPUtil.getString("phone");
        if (!TextUtils.isEmpty(mobile)) {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
            mBinding.accountPhone.setText(mobile);
        }
    }

    /**
     * Only runs when a token exists. isAccountWhatShow picks the hint text and isThirdLogin picks
     * the bound or unbound label for the WeChat row.
     */
    private void initData() {
        mBinding.includeToolbar.titleName.setText(R.string.account_security_title);
        mBinding.includeToolbar.title.setBackgroundResource(R.color.white);
        isThirdLogin = SPUtil.getBoolean("thirdLogin");
        isAccountWhatShow = SPUtil.getBoolean("isAccountWhatShow");
        if (isAccountWhatShow) {
            mBinding.accountIsThirdLogin.setText(R.string.account_security_hint_wechat);
        } else {
            mBinding.accountIsThirdLogin.setText(R.string.account_security_hint_phone);
        }
        if (isThirdLogin) {
            mBinding.accountBindWeChat.setText(R.string.account_security_wechat_bind);
        } else {
            mBinding.accountBindWeChat.setText(R.string.account_security_wechat_unbind);
        }
    }

    /**
     * Listeners are always attached, but stored values are only shown when TokenUtil reports a
     * token.
     */
    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.accountSettingPwdRelative.setOnClickListener(this);
        mBinding.accountPhoneRelative.setOnClickListener(this);
        mBinding.llAccountWeChatRelative.setOnClickListener(this);
        mBinding.accountUnregister.setOnClickListener(this);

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
            case R.id.accountSettingPwdRelative://设置密码
                // isClickPwd blocks repeat member-info requests until hideLoading or the
                // startActivityForResult override sets it back to true.
                if (isClickPwd) {
                    isClickPwd = false;
                    mPresenter.getMemberInfo();
                }
                break;
            case R.id.accountPhoneRelative://更改手机号码
                // After this screen returns, onResume shows the updated number.
                startActivityForResult(new Intent(this, ResetVerifyActivity.class),
                        requestCode);
                break;
            case R.id.llAccountWeChatRelative://绑定微信
                //未绑定
                if (!isThirdLogin) {
                    // Not bound yet: request WeChat user info with authorization forced, so
                    // onComplete receives the unionid and sends bindThird.
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                } else {
                    // Already bound: only a dialog of type 0 is shown and its callback is empty,
                    // so this tap never starts an unbind.
                    DialogUtil.showMobileDialog(this, 0, new DialogHintInterface() {
                        @Override
                        public void dialogCallBack(int type) {
                        }
                    });
                }

                break;
            case R.id.accountUnregister://申请注销
                startActivity(new Intent(this, AccountUnRegisterActivity.class));
                break;
        }
    }

    public void cancelWxBind() {
        // Starts a WeChat authorization. While isThirdLogin is true, its onComplete unbinds using
        // the stored unionid.
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Shared result handler for getPlatformInfo and doOauthVerify. A unionid in the map overwrites
     * the field. When bound, the stored "unionid" replaces it and unBindThird is sent. Otherwise
     * bindThird is sent with whatever unionid is held, which stays at its earlier value if the map
     * had none.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        PetLogs.s(" thirdLogin 2   " + map);
        if (map != null) {
            if (map.containsKey("unionid")) {
                unionid = map.get("unionid");
            }
        }
        if (isThirdLogin) {
            unionid = SPUtil.getString("unionid");
            mPresenter.unBindThird(unionid);
        } else {
            mPresenter.bindThird(unionid);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Only a message containing "2008" produces the toast asking the user to install WeChat.
        // Other errors show nothing.
        if (throwable.getMessage().contains("2008")) {
            ToastUtil.showAnimToast(this, "请安装微信客户端");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    @Override
    public void getMemberInfo(MemberInfoModel model) {
        // A 200 reply updates the stored hasPassword; otherwise the previously stored value
        // decides. True opens AlterPwdActivity and false opens ResetPwdActivity. Either way, the
        // startActivityForResult override re-enables the password row.
        if (model != null) {
            if (model.code == 200) {
                SPUtil.putBoolean("hasPassword", model.result.hasPassword);
            }
        }
        if (SPUtil.getBoolean("hasPassword")) {//已经有密码
            startActivityForResult(new Intent(this, AlterPwdActivity.class),
                    requestCode);
        } else {//没有密码
            startActivityForResult(new Intent(this, ResetPwdActivity.class),
                    requestCode);
        }


    }

    @Override
    public void bindThird(AccountModel model) {
        // On 200, the flag, the stored unionid and "thirdLogin" are all saved, so later launches
        // and onComplete see the bound state. Any other code shows the server message.
        if (model.code == 200) {
            isThirdLogin = true;
            ToastUtil.showAnimToast(this, "绑定成功");
            //保存当前
            SPUtil.putString("unionid", unionid);
            SPUtil.putBoolean("thirdLogin", isThirdLogin);
            mBinding.accountBindWeChat.setText(R.string.account_security_wechat_bind);
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void unBindThird(AccountModel model) {
        // Local state switches to unbound before the WeChat authorization is deleted. The success
        // toast only appears when deleteOauth completes with action code 1.
        if (model.code == 200) {
            isThirdLogin = false;
            SPUtil.putBoolean("thirdLogin", isThirdLogin);
            mBinding.accountBindWeChat.setText(R.string.account_security_wechat_unbind);
            //解除微信授权
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    if (i == 1) {
                        ToastUtil.showAnimToast(AccountActivity.this, "解绑成功");
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void logOut() {
        // Clears the badge and cached user data, sets OpenAppMode, opens MainActivity with action
        // "noteHome", drops the WeChat authorization and cookies, then posts "SettingLoginOut" on
        // EventBus before finishing. deleteOauth reports back to this activity's own listener
        // methods.
        ShortcutBadger.removeCount(this);
        SPUtil.clearUserCacheInfo();
        SPUtil.putBoolean("OpenAppMode", true);
        startActivity(new Intent(this, MainActivity.class).putExtra("action", "noteHome"));
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, this);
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
        // Reached after bind and unbind requests, and re-enables the password row.
        isClickPwd = true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every result launch re-enables the password row, including both launches made from
        // getMemberInfo.
        super.startActivityForResult(intent, requestCode);
        isClickPwd = true;
    }
}
