/*
 * Lets a user who arrived from a third-party sign-in attach a phone number: the profile fields
 * arrive as intent extras, the user requests an SMS code, then submits the phone number with the
 * code. Text watchers on the two inputs restyle and toggle the bind button, and a Handler runs a
 * countdown before another code can be requested. Clicks go to BindPhonePresenter, which answers
 * through the BindPhoneView callbacks sendSmS and bindPhone. A successful sendSmS must come first,
 * since it stores the key that bindPhone sends with the code. On a successful bind the login data
 * is saved to SPUtil and posted on EventBus, and the activity finishes with a result.
 */
package com.pet.cnn.ui.bindPhone;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.FindPhoneAcyivityLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * describe: 手机号绑定登录
 */
public class BindPhoneActivity extends BaseActivity<FindPhoneAcyivityLayoutBinding, BindPhonePresenter> implements BindPhoneView, View.OnClickListener,
        DialogHintInterface {
    private LinearLayout bindOutLinear;

    /**
     * Profile fields are filled once in onCreate. phoneNumber and verifyCode are re-read from the
     * inputs on each click. key stays null until a successful sendSmS stores the server's message
     * in it.
     */
    private String  name, gender, iconurl, unionid,  phoneNumber, verifyCode, key;
    private Intent intent;

    @Override
    protected int getRootViewId() {
        return R.layout.find_phone_acyivity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is kept so the same Intent object can be passed back through setResult after
        // a successful bind.
        intent = getIntent();
        iconurl  = intent.getStringExtra("iconurl");
        name = intent.getStringExtra("name");
        gender = intent.getStringExtra("gender");
        // The extra named uid is stored as unionid, later sent as the uid parameter and saved
        // under the unionid key.
        unionid = intent.getStringExtra("uid");

        bindOutLinear = find(R.id.bindOutLinear);

        mBinding.bindBt.setText("立即绑定");
        // The button starts unclickable; the watchers below switch it as the inputs change.
        mBinding.bindBt.setClickable(false);
        mBinding.loginClearPhone.setOnClickListener(this);
        mBinding.bindBt.setOnClickListener(this);
        mBinding.bindGetCode.setOnClickListener(this);
        mBinding.bindCloseIcon.setOnClickListener(this);

        mBinding.bindPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                // When TextUtil.isEmptyLength passes for both fields with 11 and 6, the clear icon
                // and the checked style are shown. Otherwise the button keeps the unchecked style
                // but is still made clickable whenever the phone text is non-empty, so onClick
                // checks the exact lengths again.
                if (TextUtil.isEmptyLength(mBinding.bindPhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.bindVerifyCode, 6)) {
                    mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                    mBinding.bindBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.bindBt.setClickable(true);
                } else {
                    if (charSequence == null || charSequence.toString().length() <= 0) {
                        mBinding.loginClearPhone.setVisibility(View.GONE);
                        mBinding.bindBt.setClickable(false);
                    } else {

                        mBinding.loginClearPhone.setVisibility(View.VISIBLE);
                        mBinding.bindBt.setClickable(true);
                    }
                    mBinding.bindBt.setBackgroundResource(R.drawable.bt_unchecked);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.bindVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
                // This watcher uses setEnabled rather than setClickable, so the enabled state
                // follows the combined check each time the code text changes.
                if (TextUtil.isEmptyLength(mBinding.bindPhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.bindVerifyCode, 6)) {
                    mBinding.bindBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.bindBt.setEnabled(true);
                } else {
                    mBinding.bindBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.bindBt.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }



    @Override
    public void netWorkError(int code) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    /**
     * Seconds left in the resend countdown. 60 means idle, and onRestart treats any lower value as
     * a countdown in progress.
     */
    private int time = 60;
    /**
     * Each message with what 1 is one tick. Sixty ticks count the label down from 59s to 0s, and
     * the next tick resets time to 60 and makes the button clickable again, so a full cycle lasts
     * about 61 seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time > 0) {
                time--;
                mBinding.bindGetCode.setText(time + "s");
                mBinding.bindGetCode.setClickable(false);
                // Posting the next tick from inside this one keeps the chain going; removing
                // what-1 messages stops it.
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                time = 60;
                mBinding.bindGetCode.setText("获取验证码");
                mBinding.bindGetCode.setClickable(true);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginClearPhone://清除电话号码
                mBinding.bindPhoneNumber.setText("");
                break;
            case R.id.bindBt://绑定手机号
                phoneNumber = mBinding.bindPhoneNumber.getText().toString();
                verifyCode = mBinding.bindVerifyCode.getText().toString();
                // The phone number must be exactly 11 characters and the code exactly 6. For
                // example, a 10-digit number stops here with a toast and sends no request.
                if (phoneNumber == null || !(phoneNumber.length() == 11)) {
                    ToastUtil.showAnimToast(this, "输入的手机号不正确");
                    return;
                }
                if (verifyCode == null || !(verifyCode.length() == 6)) {
                    ToastUtil.showAnimToast(this, "验证码输入有误");
                    return;
                }

                // The gender text maps 男 to 1, 女 to 2 and anything else to 0, which the presenter
                // leaves out of the request.
                int gender1 = 0;
                if(gender.equals("男")){
                    gender1 = 1;
                }else if (gender.equals("女")){
                    gender1 = 2;
                }
                // key is the value stored by the last successful sendSmS and goes out as
                // validCodeKey alongside the typed code.
                mPresenter.bindPhone(phoneNumber, key, verifyCode, gender1, name, iconurl, unionid);
                break;
            case R.id.bindGetCode://获取验证码
                // The code request sends whatever is in the phone field without a length check.
                // The countdown starts only when the server answers with code 200.
                phoneNumber = mBinding.bindPhoneNumber.getText().toString();
                mPresenter.sendSms( phoneNumber);
                break;
            case R.id.bindCloseIcon://关闭
                // The close icon and the back key open the same dialog with type 0. The screen
                // closes only through dialogCallBack on confirm.
                DialogUtil.showMobileDialog(this, 0, this);
                break;
        }

    }

    @Override
    public void sendSmS(LoginSmsModel smsModel) {
        // On 200, the response message is kept as the key for bindPhone and the first tick is
        // posted one second later. Any other code shows the message as a toast.
        if (smsModel.code == 200) {
            key = smsModel.message;
            mHandler.sendEmptyMessageDelayed(1, 1000);

            ToastUtil.showAnimToast(this, "验证码已发送");
        } else {
            ToastUtil.showAnimToast(this, smsModel.message);
        }
    }

    @Override
    public void bindPhone(LoginModel loginModel) {
        if (loginModel.code == 200) {
            // Stores the session token and member profile in SPUtil. thirdLogin is set to true,
            // and the third-party id is kept beside the server's member data.
            SPUtil.putString("token", loginModel.result.token);
            SPUtil.putString("id", loginModel.result.memberInfo.id);
            SPUtil.putString("name", loginModel.result.memberInfo.nickName);
            SPUtil.putString("des", loginModel.result.memberInfo.signature);
            SPUtil.putInt("sex", loginModel.result.memberInfo.sex);
            SPUtil.putString("birthday", loginModel.result.memberInfo.birthday);
            SPUtil.putString("phone", loginModel.result.memberInfo.mobile );
            SPUtil.putString("icon", loginModel.result.memberInfo.avatar);
            SPUtil.putBoolean("first", false);
            SPUtil.putString("unionid" , unionid);
            SPUtil.putBoolean("thirdLogin" , true);
            SPUtil.putBoolean("hasPassword", loginModel.result.memberInfo.hasPassword);
            // Posting the LoginModel on the default EventBus lets subscribers react to the new
            // login before this screen closes.
            EventBus.getDefault().post(loginModel);
            startLoadContactList();
            // -1 equals Activity.RESULT_OK; it is returned together with the launching intent.
            setResult(-1,intent);
            finish();
        } else {
            ToastUtil.showAnimToast(this, loginModel.message);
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
    protected void onStop() {
        super.onStop();
        // On stop, pending ticks are removed, so any running countdown pauses until the activity
        // restarts.
        if (null != mHandler) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a countdown in progress, with time below 60, is resumed, one second after the
        // restart.
        if (null != mHandler && time < 60) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        DialogUtil.showMobileDialog(BindPhoneActivity.this, 0, this);

    }

    @Override
    public void dialogCallBack(int type) {
        // Any other dialog result leaves the user on this screen.
        if (type == DialogUtil.DIALOG_CONFIRM) {//返回
            finish();
        }
    }
}
