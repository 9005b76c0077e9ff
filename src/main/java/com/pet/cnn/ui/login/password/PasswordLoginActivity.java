/*
 * Runs the phone-and-password login screen and its WeChat login path, with results coming back
 * through the PasswordLoginView callbacks. Typing in either field re-evaluates whether the login
 * button is enabled, while the agreement toggle in isChecked separately gates both password and
 * WeChat login on click. A password login checks the format locally and hands phone and password
 * to PasswordLoginPresenter; a WeChat login first fetches the profile through Umeng, keeps it in
 * fields, then asks the presenter to log in with the unionid. sendLogin either sends a first-time
 * third-party user to BindPhoneActivity with request code 100 or caches the session in SPUtil and
 * closes the screen.
 */
package com.pet.cnn.ui.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.LoginPasswordActivityLayoutBinding;
import com.pet.cnn.ui.bindPhone.BindPhoneActivity;
import com.pet.cnn.ui.forgotPassword.ForgotPaswwordActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.ui.userinfo.UserInfoActivity;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.StartWebUi;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PasswordLoginActivity extends BaseActivity<LoginPasswordActivityLayoutBinding, PasswordLoginPresenter>
                                                                        implements PasswordLoginView, View.OnClickListener, UMAuthListener {

    /**
     * Agreement checkbox state, toggled by iv_privacyCheck; both the password and WeChat buttons
     * refuse to proceed while it is false, whether or not the login button is enabled.
     */
    private boolean isChecked = false;
    /**
     * Whether the password is currently shown in plain text; flipped after each passLoginHide tap.
     */
    private boolean isShow = false;
    private String password;
    private String phoneNumber;

    /**
     * WeChat profile values captured in onComplete; url, name, gender and unionid are forwarded to
     * BindPhoneActivity for a first-time third-party login, and unionid is saved once that
     * activity returns OK.
     */
    private String url, gender, name, unionid,openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefills the phone stored under "phone", which the phone watcher below rewrites on every
        // keystroke, and puts the cursor after the last character.
        String phone = SPUtil.getString("phone");
        mBinding.passLoginPhoneNumber.setText(phone);
        mBinding.passLoginPhoneNumber.setSelection(phone.length());
        mBinding.passLoginCloseIcon.setOnClickListener(this);
        mBinding.noPassLoginTv.setOnClickListener(this);
        mBinding.passLoginForget.setOnClickListener(this);
        mBinding.passLoginHide.setOnClickListener(this);
        mBinding.passLoginBt.setOnClickListener(this);
        mBinding.passLoginWeChart.setOnClickListener(this);
        mBinding.loginClearPhone.setOnClickListener(this);
        mBinding.includeClause.privacy.setOnClickListener(this);
        mBinding.includeClause.agreement.setOnClickListener(this);
        mBinding.includeClause.ivPrivacyCheck.setOnClickListener(this);

        // Re-evaluates the login button and clear icon on every phone edit. Numbers starting with
        // "F" are checked with 7 and others with 11, while the password field is checked with 6,
        // all through TextUtil.isEmptyLength. For example, "13800000000" takes the 11 branch and
        // "F123456" takes the 7 branch.
        mBinding.passLoginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Persists the raw text at once so onCreate and onResume can restore it, including
                // an empty string after the clear icon is tapped.
                SPUtil.putString("phone",charSequence.toString());
                if(!TextUtils.isEmpty(mBinding.passLoginPhoneNumber.getText().toString()) &&

                        "F".equals(mBinding.passLoginPhoneNumber.getText().toString().subSequence(0, 1))) {
                    if (TextUtil.isEmptyLength(mBinding.passLoginPhoneNumber, 7) && TextUtil.isEmptyLength(mBinding.passLoginVerifyCode, 6)) {
                        mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_checked);
                        mBinding.passLoginBt.setEnabled(true);
                    } else {
                        // While the button stays disabled, the clear icon still shows as long as
                        // the field holds any text and hides once it is empty.
                        if (charSequence != null && charSequence.toString().length() > 0) {
                            mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.loginClearPhone.setVisibility(View.GONE);
                        }
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_unchecked);
                        mBinding.passLoginBt.setEnabled(false);
                    }
                }else{
                    if (TextUtil.isEmptyLength(mBinding.passLoginPhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.passLoginVerifyCode, 6)) {
                        mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_checked);
                        mBinding.passLoginBt.setEnabled(true);
                    } else {
                        if (charSequence != null && charSequence.toString().length() > 0) {
                            mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.loginClearPhone.setVisibility(View.GONE);
                        }
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_unchecked);
                        mBinding.passLoginBt.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Applies the same enabling rule as the phone watcher, so editing the password also
        // updates the button; this watcher leaves the clear icon alone.
        mBinding.passLoginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(!TextUtils.isEmpty(mBinding.passLoginPhoneNumber.getText().toString()) &&

                        "F".equals(mBinding.passLoginPhoneNumber.getText().toString().subSequence(0, 1))) {
                    if (TextUtil.isEmptyLength(mBinding.passLoginPhoneNumber, 7) && TextUtil.isEmptyLength(mBinding.passLoginVerifyCode, 6)) {
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_checked);
                        mBinding.passLoginBt.setEnabled(true);
                    } else {
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_unchecked);
                        mBinding.passLoginBt.setEnabled(false);
                    }
                }else{
                    if (TextUtil.isEmptyLength(mBinding.passLoginPhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.passLoginVerifyCode, 6)) {
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_checked);
                        mBinding.passLoginBt.setEnabled(true);
                    } else {
                        mBinding.passLoginBt.setBackgroundResource(R.drawable.bt_unchecked);
                        mBinding.passLoginBt.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected int getRootViewId() {
        return R.layout.login_password_activity_layout;
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(this,"网络连接出错~");
        // Restores the button label so the user can try again after a failed request.
        mBinding.passLoginBt.setText("登录");
    }

    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //关闭按钮
            case R.id.passLoginCloseIcon:
                this.finish();
                // Closing without logging in also clears the delayed model held by
                // ClipboardResolverManager.
                ClipboardResolverManager.getInstance().clearDelayModel();
                break;
            //免密登录
            case R.id.noPassLoginTv:
                // Switches to the verification-code login and removes this screen from the back
                // stack.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            //忘记密码
            case R.id.passLoginForget:
                Intent intent = new Intent(this, ForgotPaswwordActivity.class);
                intent.putExtra("title","忘记密码");
                startActivity(intent);
                break;
            //密码可见不可见
            case R.id.passLoginHide:
                // 点击事件，切换隐藏/明文状态
                if(!isShow) {
                    // From hidden to plain: HideReturnsTransformationMethod shows the characters
                    // and the icon switches to password_show.
                    mBinding.passLoginVerifyCode.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    mBinding.passLoginHide.setBackgroundResource(R.mipmap.password_show);
                    // Swapping the transformation method can move the cursor, so it is put back at
                    // the end of the text.
                    mBinding.passLoginVerifyCode.setSelection(mBinding.passLoginVerifyCode.getText().toString().length());
                }
                else {
                    mBinding.passLoginHide.setBackgroundResource(R.mipmap.password_hide);
                    mBinding.passLoginVerifyCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.passLoginVerifyCode.setSelection(mBinding.passLoginVerifyCode.getText().toString().length());
                }
                // The flag flips after the branch, so the branch tests the state from before the
                // tap.
                isShow = !isShow;
                break;
            //登录
            case R.id.passLoginBt:
                // The agreement must be checked even when the button is already enabled.
                if(!isChecked){
                    ToastUtil.showAnimToast(this,"请阅读并勾选协议！");
                }else {
                    password = mBinding.passLoginVerifyCode.getText().toString();
                    phoneNumber = mBinding.passLoginPhoneNumber.getText().toString();
                    if(!TextUtils.isEmpty(mBinding.passLoginPhoneNumber.getText().toString()) &&
                            "F".equals(mBinding.passLoginPhoneNumber.getText().toString().subSequence(0, 1))){


                    }
                    if(password!=null && password.matches("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$")){
                        mPresenter.passLogin(phoneNumber, password);
                    }else{
                        ToastUtil.showAnimToast(this,"密码格式有误！");
                    }
                }
                break;
            //微信登录
            case R.id.passLoginWeChart:
                if(!isChecked){
                    ToastUtil.showAnimToast(this,"请阅读并勾选协议！");
                }else {
                    UMShareConfig config = new UMShareConfig();
                    // Makes Umeng authorize before fetching user info; the profile arrives in
                    // onComplete, failures in onError and cancellation in onCancel, all on this
                    // activity.
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                }
                break;
            //清空输入框
            case R.id.loginClearPhone:
                // Clearing fires the phone watcher, which stores the empty number and recomputes
                // the button and clear icon state.
                mBinding.passLoginPhoneNumber.setText("");
                break;
            case R.id.privacy:
                StartWebUi.start(this, ApiConfig.PrivacyPolicy,"隐私政策");
                break;
            case R.id.agreement:
                StartWebUi.start(this, ApiConfig.UserAgreement,"用户协议");
                break;
            case R.id.iv_privacyCheck:
                // Toggles the agreement and swaps the checkbox image to match.
                isChecked = !isChecked;
                if(isChecked)
                    mBinding.includeClause.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_checked);
                else
                    mBinding.includeClause.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_unchecked);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the BindPhoneActivity launch in sendLogin; an OK result means the
        // WeChat account finished binding, so the third-party flags and unionid are saved and the
        // screen closes. Any other result leaves the user here.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 100) {

                //发送统计微信
                Map<String, Object> map = new HashMap<>();
                map.put("eventId", "login_event");
                map.put("loginType", "微信");
                MobclickAgentUtils.onEvent(map);

                SPUtil.putBoolean("thirdLogin", true);
                SPUtil.putBoolean("isAccountWhatShow", true);
                SPUtil.putString("unionid", unionid);
                ClipboardResolverManager.getInstance().dealLoginStep(this);
                this.finish();
            }
        }
    }

    @Override
    public void sendLogin(LoginModel model,boolean weChat) {
        // Code 200 is success, 445 is deliberately silent, and any other code shows the server
        // message.
        if(model.code==200){
            // A first WeChat login goes to BindPhoneActivity with the profile captured in
            // onComplete, and the flow continues in onActivityResult instead of saving the session
            // here.
            if(model.result.isFirstThirdLogin){
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("iconurl", url);
                intent.putExtra("name",name);
                intent.putExtra("gender",gender);
                intent.putExtra("uid",unionid);
                startActivityForResult(intent,100);
            }else {
                // Otherwise the session and profile are cached in SPUtil; "phone" is overwritten
                // with the account's number, and this screen prefills that number next time.
                SPUtil.putString("token",model.result.token);
                SPUtil.putString("id",model.result.memberInfo.id);
                SPUtil.putString("name",model.result.memberInfo.nickName);
                SPUtil.putString("des",model.result.memberInfo.signature);
                SPUtil.putInt("sex",model.result.memberInfo.sex);
                SPUtil.putString("birthday",model.result.memberInfo.birthday);

                SPUtil.putString("phone",model.result.memberInfo.mobile);
                SPUtil.putString("icon",model.result.memberInfo.avatar);
                SPUtil.putBoolean("first",false);
                SPUtil.putBoolean("hasPassword",model.result.memberInfo.hasPassword);

                SPUtil.putInt("commentNoticeStatus", model.result.memberInfo.commentNoticeStatus);
                SPUtil.putInt("likedsNoticeStatus", model.result.memberInfo.likedNoticleStatus);
                SPUtil.putInt("fansNoticeStatus", model.result.memberInfo.fansNoticleStatus);

                // The weChat flag only selects the loginType label sent with the login_event
                // statistic.
                if(weChat){
                    //发送统计微信
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventId", "login_event");
                    map.put("loginType", "微信");
                    MobclickAgentUtils.onEvent(map);
                }else{
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventId", "login_event");
                    map.put("loginType", "密码");
                    MobclickAgentUtils.onEvent(map);
                }

                // An account whose third-party id is neither empty nor the literal string "null"
                // is marked as a third-party login and its id is stored as unionid; otherwise the
                // third-party flags are cleared.
                if (!TextUtils.isEmpty(model.result.memberInfo.thirdCnnOpenId) && !model.result.memberInfo.thirdCnnOpenId.equals("null")) {
                    SPUtil.putBoolean("thirdLogin", true);
                    SPUtil.putBoolean("isAccountWhatShow", true);
                    SPUtil.putString("unionid", model.result.memberInfo.thirdCnnOpenId);
                    this.finish();
                    SPUtil.putBoolean("first",false);
                } else {
                    SPUtil.putBoolean("thirdLogin", false);
                    SPUtil.putBoolean("isAccountWhatShow", false);
                    SPUtil.putBoolean("first",false);
                    start(false);
                }
                start(false);
                // Posts the LoginModel on EventBus for subscribers, then calls
                // startLoadContactList and lets ClipboardResolverManager carry out its post-login
                // step.
                EventBus.getDefault().post(model);
                startLoadContactList();
                ClipboardResolverManager.getInstance().dealLoginStep(this);
            }
        }else if(model!=null&&model.code==445){
            // 该状态码不提示
        }else{
            ToastUtil.showAnimToast(this, model.message);
        }
        // The label reset runs for every outcome, including the silent 445 case.
        mBinding.passLoginBt.setText("登录");

    }

    /**
     * With true it opens UserInfoActivity first; every call here passes false, so it only finishes
     * the activity.
     */
    private void start(boolean b) {
        if(b){
            startActivity(new Intent(this, UserInfoActivity.class));
        }
        this.finish();
    }

    @Override
    public void sendSmS(LoginSmsModel model) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
        PetLogs.s(" thirdLogin password   ");
        // Reads the profile fields from the Umeng user-info map, and only unionid is passed on to
        // the presenter.
        url = info.get("profile_image_url");
        gender= info.get("gender");
        name =  info.get("name");
        unionid = info.get("unionid");
        openId = info.get("openid");
        mPresenter.thirdLogin(unionid);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Only errors whose message contains "2008" produce the prompt to install the WeChat
        // client; other failures show nothing.
        if(t.getMessage().contains("2008")) {
            ToastUtil.showAnimToast(this, "请安装微信客户端");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the stored phone when the screen returns; setText fires the phone watcher, which
        // writes the value back and recomputes the button state.
        if(mBinding.passLoginPhoneNumber!=null) {
            String phone = SPUtil.getString("phone");
            mBinding.passLoginPhoneNumber.setText(phone);
            mBinding.passLoginPhoneNumber.setSelection(phone.length());
        }

    }
}
