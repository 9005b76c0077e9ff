/*
 * Login screen for phone plus SMS code, with links to password login and to WEIXIN authorization
 * through UMShareAPI. Clicks go to LoginPresenter, and replies come back through the LoginView
 * callbacks sendSmS and sendLogin. sendSmS stores the returned message as key, and the login
 * button refuses to proceed until key is set. sendLogin either stores the member profile in
 * SPUtil, logs an analytics event and closes the screen, or, for a first third-party login, opens
 * BindPhoneActivity with request code 100 and finishes in onActivityResult. mHandler drives the
 * resend countdown and a delayed toast, and its messages are removed when the screen finishes.
 */
package com.pet.cnn.ui.login.verify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.LoginActivityLayoutBinding;
import com.pet.cnn.ui.bindPhone.BindPhoneActivity;
import com.pet.cnn.ui.login.password.PasswordLoginActivity;
import com.pet.cnn.ui.userinfo.UserInfoActivity;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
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

public class LoginActivity extends BaseActivity<LoginActivityLayoutBinding, LoginPresenter> implements LoginView, View.OnClickListener, UMAuthListener {
    /**
     * Intent extra; the value "TokenOverdue" shows an expiry toast on open, and start() then posts
     * "TokenRestart" instead of just closing.
     */
    private String action;
    /**
     * name, url, gender and city are filled from the authorization data in onComplete; the first
     * three are forwarded to BindPhoneActivity.
     */
    private String name;
    private String url;
    private String gender;
    private String city;
    private String phoneNumber;
    private String verifyCode;
    private String toast;
    /**
     * Seconds left before a code can be requested again; each handler tick decrements it, and it
     * is reset to 60 once it reaches 0.
     */
    private int time = 60;
    /**
     * Filled from the authorization data; sent to thirdLogin, passed to BindPhoneActivity as
     * "uid", and stored in SPUtil after binding succeeds.
     */
    private String unionid;
    private String openId;
    /**
     * State of the agreement checkbox. It starts unchecked on every launch, and both code login
     * and WEIXIN login are blocked until it is ticked.
     */
    private boolean isChecked = false;
    /**
     * Set from the SMS reply's message; login is refused while it is empty, which forces a code
     * request first.
     */
    private String key;

    @Override
    protected int getRootViewId() {
        return R.layout.login_activity_layout;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    private void initView() {
        mBinding.loginCloseIcon.setOnClickListener(this);
        mBinding.passLoginTv.setOnClickListener(this);
        mBinding.loginGetCode.setOnClickListener(this);
        mBinding.loginBt.setOnClickListener(this);
        mBinding.loginWeChart.setOnClickListener(this);
        mBinding.loginClearPhone.setOnClickListener(this);
        mBinding.includeClause.privacy.setOnClickListener(this);
        mBinding.includeClause.agreement.setOnClickListener(this);
        mBinding.includeClause.ivPrivacyCheck.setOnClickListener(this);


    }

    private void initData() {
        action = getIntent().getStringExtra("action");
        toast = getIntent().getStringExtra("toast");
        if (!PetStringUtils.isEmpty(toast)) {
            // Shows the "toast" extra 500 ms later through message 101 rather than immediately.
            mHandler.sendEmptyMessageDelayed(101, 500);
        }
        if (action != null && action.equals("TokenOverdue")) {
            ToastUtil.showAnimTimeToast(this, "登录已过期，请重新登录", 2000);
        }
        String phone = SPUtil.getString("phone");

        // Restores the last phone number and puts the cursor at its end. This happens before the
        // watchers are added, so the restore itself triggers neither the save nor the button
        // logic.
        mBinding.loginPhoneNumber.setText(phone);
        mBinding.loginPhoneNumber.setSelection(phone.length());

        mBinding.loginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is saved, so initData and onResume can refill the field with what was
                // last typed.
                SPUtil.putString("phone", s.toString());
                // Enables login only when both fields pass TextUtil.isEmptyLength, with 11 for the
                // phone and 6 for the code. The clear icon shows whenever the phone field holds
                // any text.
                if (TextUtil.isEmptyLength(mBinding.loginPhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.loginVerifyCode, 6)) {
                    mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                    mBinding.loginBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.loginBt.setEnabled(true);
                } else {
                    if (s != null && s.toString().length() > 0) {
                        mBinding.loginClearPhone.setVisibility(View.VISIBLE);

                    } else {
                        mBinding.loginClearPhone.setVisibility(View.GONE);

                    }
                    mBinding.loginBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.loginBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mBinding.loginVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same enabling rule as the phone watcher, so editing either field re-checks both;
                // this watcher leaves the clear icon alone.
                if (TextUtil.isEmptyLength(mBinding.loginPhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.loginVerifyCode, 6)) {
                    mBinding.loginBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.loginBt.setEnabled(true);
                } else {
                    mBinding.loginBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.loginBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        // Any LoginModel posted on the event bus closes this screen, including the one sendLogin
        // posts after a successful login.
        if (object instanceof LoginModel) {
            finish();
        }
    }

    /**
     * Message 101 shows the pending toast, and every other code runs one countdown tick. Example:
     * sendSmS posts code 1; time goes 60→59 and shows "59s", and ticks repeat every 1000 ms. At
     * time 1→0 the button shows "0s", and the next tick finds 0, resets time to 60 and re-enables
     * the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    // 验证码倒计时
                    if (time > 0) {
                        time--;
                        mBinding.loginGetCode.setText(time + "s");
                        mBinding.loginGetCode.setEnabled(false);
                        // Each tick schedules the next one, so the countdown continues until time
                        // reaches 0.
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        time = 60;
                        mBinding.loginGetCode.setText("获取验证码");
                        mBinding.loginGetCode.setEnabled(true);
                    }
                    break;
                case 101:
                    if (!PetStringUtils.isEmpty(toast)) {
                        ToastUtil.showAnimToast(toast);
                    }
                    break;

            }
        }
    };

    @Override
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Restores the button text after a network failure.
        mBinding.loginBt.setText("登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginGetCode:
                //获取验证码
                phoneNumber = mBinding.loginPhoneNumber.getText().toString();
                // The raw field text is sent as typed; it is not validated here.
                mPresenter.sendSms(phoneNumber);
                break;
            case R.id.iv_privacyCheck:
                isChecked = !isChecked;
                if (isChecked) {
                    mBinding.includeClause.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_checked);
                } else {
                    mBinding.includeClause.ivPrivacyCheck.setImageResource(R.mipmap.new_privacy_unchecked);
                }
                break;
            case R.id.loginCloseIcon:
                //关闭登录页面
                finish();
                ClipboardResolverManager.getInstance().clearDelayModel();
                break;
            case R.id.loginBt:

                // Checks run in a fixed order: agreement, 11-character phone, 6-character code,
                // then the presence of a key. The first failure shows its toast and stops.
                if(!isChecked){
                    ToastUtil.showAnimToast(this, "请阅读并勾选协议！");
                    return;
                }

                //登录
                phoneNumber = mBinding.loginPhoneNumber.getText().toString();
                verifyCode = mBinding.loginVerifyCode.getText().toString();
                if (phoneNumber == null || phoneNumber.length() != 11) {
                    ToastUtil.showAnimToast(this, "输入的手机号不正确！");
                    return;
                }
                if (verifyCode == null || verifyCode.length() != 6) {
                    ToastUtil.showAnimToast(this, "验证码输入有误！");
                    return;
                }
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showAnimToast(this, "请先获取验证码！");
                    return;
                }
                // The key from the SMS reply is sent together with the phone number and code.
                mPresenter.sendLogin(phoneNumber, key, verifyCode);
                break;
            case R.id.loginClearPhone:
                mBinding.loginPhoneNumber.setText("");
                break;
            case R.id.loginWeChart:
                //微信登录
                if(!isChecked){
                    ToastUtil.showAnimToast(this, "请阅读并勾选协议！");
                    return;
                }
                // Requires authorization before fetching user info; results arrive at onComplete,
                // onError or onCancel because this activity is the UMAuthListener.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(LoginActivity.this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);

                break;

            case R.id.passLoginTv:
                //密码登录页面
                Intent intent = new Intent(this, PasswordLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy:
                StartWebUi.start(LoginActivity.this, ApiConfig.PrivacyPolicy, "隐私政策");
                break;
            case R.id.agreement:
                StartWebUi.start(LoginActivity.this, ApiConfig.UserAgreement, "用户协议");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, and 100 is the request code used to open
        // BindPhoneActivity. After binding, the WEIXIN login event is recorded, the third-party
        // flags and unionid are stored, and the screen closes.
        if (-1 == resultCode && requestCode == 100) {
            Map<String, Object> map = new HashMap<String, Object>();//自定义事件
            map.put("eventId", "login_event");//必要参数
            map.put("loginType", "微信");
            MobclickAgentUtils.onEvent(map);
            SPUtil.putBoolean("thirdLogin", true);
            SPUtil.putBoolean("isAccountWhatShow", true);
            SPUtil.putString("unionid", unionid);
            finish();
            ClipboardResolverManager.getInstance().dealLoginStep(this);
        }
    }


    @Override
    public void sendLogin(LoginModel bean, boolean isThird) {

        // Any reply without code 200 shows the server message and drops the pending clipboard
        // model.
        if (bean != null && bean.code == 200) {
            // For a first third-party login, nothing is stored yet; the authorization profile is
            // handed to BindPhoneActivity and the flow continues in onActivityResult.
            if (bean.result.isFirstThirdLogin) {

                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("iconurl", url);
                intent.putExtra("name", name);
                intent.putExtra("gender", gender);
                intent.putExtra("uid", unionid);
                startActivityForResult(intent, 100);
            } else {
                // Stores the token and profile under SPUtil keys. "phone" is overwritten with the
                // server's mobile, so the next visit shows that number.
                SPUtil.putString("token", bean.result.token);
                SPUtil.putString("id", bean.result.memberInfo.id);
                SPUtil.putString("name", bean.result.memberInfo.nickName);
                SPUtil.putString("des", bean.result.memberInfo.signature);
                SPUtil.putInt("sex", bean.result.memberInfo.sex);
                SPUtil.putString("birthday", bean.result.memberInfo.birthday);
                SPUtil.putString("phone", bean.result.memberInfo.mobile);
                SPUtil.putString("icon", bean.result.memberInfo.avatar);
                SPUtil.putString("area", bean.result.memberInfo.area);
                SPUtil.putInt("commentNoticeStatus", bean.result.memberInfo.commentNoticeStatus);
                SPUtil.putInt("likedsNoticeStatus", bean.result.memberInfo.likedNoticleStatus);
                SPUtil.putInt("fansNoticeStatus", bean.result.memberInfo.fansNoticleStatus);
                SPUtil.putBoolean("hasPassword", bean.result.memberInfo.hasPassword);

                // The analytics event's loginType distinguishes WEIXIN login from SMS-code login
                // by isThird.
                if (isThird) {
                    Map<String, Object> map = new HashMap<String, Object>();//自定义事件
                    map.put("eventId", "login_event");//必要参数
                    map.put("loginType", "微信");
                    MobclickAgentUtils.onEvent(map);
                } else {
                    Map<String, Object> map = new HashMap<String, Object>();//自定义事件
                    map.put("eventId", "login_event");//必要参数
                    map.put("loginType", "验证码");
                    MobclickAgentUtils.onEvent(map);

                }
                // An id that is non-empty and not the literal text "null" marks a bound
                // third-party account. That id is stored as unionid and the flags are set true;
                // otherwise the flags are set false and start(false) closes the screen.
                if (!TextUtils.isEmpty(bean.result.memberInfo.thirdCnnOpenId)&&!bean.result.memberInfo.thirdCnnOpenId.equals("null")) {
                    //说明绑定过
                    SPUtil.putBoolean("thirdLogin", true);
                    SPUtil.putBoolean("isAccountWhatShow", true);
                    SPUtil.putString("unionid", bean.result.memberInfo.thirdCnnOpenId);
                    finish();
                    SPUtil.putBoolean("first", false);
                } else {
                    SPUtil.putBoolean("thirdLogin", false);
                    SPUtil.putBoolean("isAccountWhatShow", false);
                    SPUtil.putBoolean("first", false);
                    start(false);


                }

                // Posting the model also triggers onEvent here, which finishes this screen.
                EventBus.getDefault().post(bean);
                startLoadContactList();//登录之后获取通讯录好友
                ClipboardResolverManager.getInstance().dealLoginStep(this);
            }
        } else {

            ToastUtil.showAnimToast(this, bean.message);
            ClipboardResolverManager.getInstance().clearDelayModel();


        }
    }

    private void start(boolean isFirst) {

        // The only call, in sendLogin, passes false, so the UserInfoActivity branch is not reached
        // from this class.
        if (isFirst) {
            startActivity(new Intent(this, UserInfoActivity.class));
            finish();
        } else {
            //操作后需要跳转页面
            if ("TokenOverdue".equals(action)) {
                //token 掉线
                EventBus.getDefault().post("TokenRestart");
                finish();
            } else {
                //清空验证码框
                mBinding.loginVerifyCode.setText("");
                finish();
            }
        }

    }


    @Override
    public void sendSmS(LoginSmsModel model) {
        // On code 200 the message is kept as key and the countdown starts after 1 ms; other codes
        // show the message as a toast.
        if (model.code == 200) {
            key=model.message;
            mHandler.sendEmptyMessageDelayed(1, 1);
            ToastUtil.showAnimToast(this, "验证码已发送");
        } else {
            if (model != null) {
                int code = model.code;
            }
            ToastUtil.showAnimToast(this, model.message);
        }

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
    protected void onDestroy() {
        super.onDestroy();
        // finish() has already removed all handler messages; here the countdown messages are
        // removed again and the handler reference is dropped.
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeMessages(1);
            mHandler = null;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
        PetLogs.s(" thirdLogin login   " + data);
        // Profile values are read from the authorization data map by these keys; any key that is
        // absent yields null.
        url = data.get("profile_image_url");
        gender = data.get("gender");
        name = data.get("name");
        unionid = data.get("unionid");
        openId = data.get("openid");
        city = data.get("city");
        // Both ids go to the presenter, and the reply returns through the LoginView callbacks.
        mPresenter.thirdLogin(unionid, openId);

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
        // Only an error whose message contains this code produces a toast asking for the client to
        // be installed; other errors are silent.
        if (t.getMessage().contains("2008")) {
            ToastUtil.showAnimToast(this, "请安装微信客户端");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on every resume, so a phone number stored in SPUtil while another screen was on
        // top appears here.
        if (mBinding.loginPhoneNumber != null) {
            String phone = SPUtil.getString("phone");

            mBinding.loginPhoneNumber.setText(phone);
            mBinding.loginPhoneNumber.setSelection(phone.length());
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mHandler != null) {
            // Clears all pending messages, so neither the countdown nor the delayed toast runs
            // after the screen closes.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
