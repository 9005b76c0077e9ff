/*
 * Drives the password reset screen, where the user enters phone, SMS code and new password,
 * requests a code, then submits the reset. Three text watchers enable the save button only while
 * all three fields pass their TextUtil.isEmptyLength checks, and the phone watcher also writes the
 * number to SPUtil on every change. A successful code reply stores the returned key and starts a
 * Handler countdown on the code button. The save click refuses to submit until that key exists and
 * the code and password pass local checks. A successful reset shows the server message and closes
 * the screen after a short delay.
 */
package com.pet.cnn.ui.forgotPassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ForgotPasswordAcyivityLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

public class ForgotPaswwordActivity extends BaseActivity<ForgotPasswordAcyivityLayoutBinding, ForgotPasswordPresenter> implements ForgonPassowrdView, View.OnClickListener {

    private String phoneNumber;
    private String verifyCode;
    /**
     * Key taken from the message of a successful sendSms reply; it stays null until then, which
     * blocks the save action.
     */
    private String key;
    /**
     * Seconds left on the code button countdown, counted down by message 1 and set back to 60 when
     * it reaches zero.
     */
    private int time = 60;//初始时间
    /**
     * Message 1 runs one countdown tick and schedules the next; message 2 closes the screen after
     * a successful reset. The Handler is built during activity construction, so it runs messages
     * on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Example: starting at 60, the first tick shows 59s, ticks one second apart
                    // reach 0s, and the tick after that resets the text and re-enables the button,
                    // so the button stays disabled for about 60 seconds.
                    if (time > 0) {
                        time--;
                        mBinding.forgetGetCode.setText(time + "s");
                        mBinding.forgetGetCode.setEnabled(false);
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {//倒计时结束
                        // Setting time back to 60 lets the next successful SMS reply run a full
                        // countdown again.
                        time = 60;
                        mBinding.forgetGetCode.setText("获取验证码");
                        mBinding.forgetGetCode.setEnabled(true);
                    }
                    break;
                case 2:
                    finish();

                    break;
            }
        }
    };
    /**
     * True while the password is shown as plain text; flipped on every tap of the eye icon.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        // The heading shown in forgetCloseTitle comes from the intent's title extra.
        String title = getIntent().getStringExtra("title");
        mBinding.forgetLoginHide.setOnClickListener(this);
        mBinding.forgetSaveBt.setOnClickListener(this);
        mBinding.forgetCloseIcon.setOnClickListener(this);
        mBinding.forgetGetCode.setOnClickListener(this);
        mBinding.forgetClearPhone.setOnClickListener(this);
        // Save starts disabled with the unchecked background; only the text watchers below enable
        // it.
        mBinding.forgetSaveBt.setEnabled(false);
        mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_unchecked);
        mBinding.forgetCloseTitle.setText(title);
        // Prefills the phone stored under the same preference key that the phone watcher writes,
        // and places the cursor at its end.
        String phone =  SPUtil.getString("phone");
        mBinding.forgetPhoneNumber.setText(phone);
        mBinding.forgetPhoneNumber.setSelection(phone.length());
        mBinding.forgetPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including clearing the field, is written back to the phone
                // preference, so the last typed number is prefilled on the next visit.
                SPUtil.putString("phone", s.toString());
                // Same three-field check as the other two watchers, but this one also shows the
                // clear-phone icon only while the check passes.
                if (TextUtil.isEmptyLength(mBinding.forgetPhoneNumber, 11)
                        && TextUtil.isEmptyLength(mBinding.forgetVerifyCode, 6)
                        && TextUtil.isEmptyLength(mBinding.forgetPsd, 6)) {
                    mBinding.forgetClearPhone.setVisibility(View.VISIBLE);
                    mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.forgetSaveBt.setEnabled(true);
                } else {
                    mBinding.forgetClearPhone.setVisibility(View.GONE);
                    mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.forgetSaveBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.forgetVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on each code edit so the save button follows the current contents
                // of all three fields, not only this one.
                if (TextUtil.isEmptyLength(mBinding.forgetPhoneNumber, 11)
                        && TextUtil.isEmptyLength(mBinding.forgetVerifyCode, 6)
                        && TextUtil.isEmptyLength(mBinding.forgetPsd, 6)) {
                    mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.forgetSaveBt.setEnabled(true);
                } else {
                    mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.forgetSaveBt.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.forgetPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtil.isEmptyLength(mBinding.forgetPhoneNumber, 11)
                        && TextUtil.isEmptyLength(mBinding.forgetVerifyCode, 6)
                        && TextUtil.isEmptyLength(mBinding.forgetPsd, 6)) {
                    mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.forgetSaveBt.setEnabled(true);
                } else {
                    mBinding.forgetSaveBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.forgetSaveBt.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetCloseIcon:
                finish();
                break;

            case R.id.forgetClearPhone:
                // Clearing the text fires the phone watcher, which stores the empty value and
                // disables save.
                mBinding.forgetPhoneNumber.setText("");
                break;

            case R.id.forgetLoginHide://显示/隐藏密码
                if (!isShow) {//显示密码
                    mBinding.forgetPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.forgetLoginHide.setBackgroundResource(R.mipmap.password_show);
                    // Puts the cursor back at the end of the password after the transformation
                    // method is swapped.
                    mBinding.forgetPsd.setSelection(mBinding.forgetPsd.getText().toString().length());
                } else {
                    mBinding.forgetLoginHide.setBackgroundResource(R.mipmap.password_hide);
                    mBinding.forgetPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.forgetPsd.setSelection(mBinding.forgetPsd.getText().toString().length());
                }
                isShow = !isShow;
                break;
            case R.id.forgetGetCode:
                // The phone text is sent as typed; the countdown starts only once a 200 reply
                // reaches smsCode.
                phoneNumber = mBinding.forgetPhoneNumber.getText().toString();
                mPresenter.sendSms(phoneNumber);
                break;
            case R.id.forgetSaveBt:
                phoneNumber = mBinding.forgetPhoneNumber.getText().toString();
                verifyCode = mBinding.forgetVerifyCode.getText().toString();


                // A missing key means no successful SMS reply yet, so the reset is refused before
                // any request is made.
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showAnimToast(ForgotPaswwordActivity.this, "请先获取验证码");
                    return;
                }
                // Codes shorter than six characters are rejected here, before the password is
                // checked.
                if (verifyCode == null || verifyCode.length() < 6) {
                    ToastUtil.showAnimToast(ForgotPaswwordActivity.this, "验证码输入有误");
                    return;
                }
                String newPsd = mBinding.forgetPsd.getText().toString();
                boolean checkPsd = newPsd.matches("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$");
                if (!checkPsd) {
                    ToastUtil.showAnimToast(ForgotPaswwordActivity.this, "请设置6-16位密码，至少包括字母/数字/符号2种组合");
                    return;
                }
                // All checks passed: sends the phone, new password, typed code and stored key; the
                // reply arrives in savePsd.
                mPresenter.resetPsd(phoneNumber, newPsd, verifyCode, key);
                break;
        }
    }


    @Override
    public void smsCode(LoginSmsModel model) {
        // A 200 reply carries the key in message; any other code shows message as error text and
        // leaves key unchanged.
        if (model.code == 200) {
            key = model.message;
            PetLogs.s("  keykey ");
            // The 1 ms delay starts the countdown almost at once, with the first tick showing 59s.
            mHandler.sendEmptyMessageDelayed(1, 1);
            ToastUtil.showAnimToast(ForgotPaswwordActivity.this, "验证码已发送");
        } else {
            ToastUtil.showAnimToast(ForgotPaswwordActivity.this, model.message);
        }
    }

    @Override
    public void savePsd(LoginSmsModel model) {
        if (model.code == 200) {
            ToastUtil.showAnimToast(ForgotPaswwordActivity.this, model.message);
            // The 500 ms delay lets the toast appear before message 2 finishes the activity; on
            // failure the screen stays open.
            mHandler.sendEmptyMessageDelayed(2, 500);
        } else {
            ToastUtil.showAnimToast(ForgotPaswwordActivity.this, model.message);
        }
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(ForgotPaswwordActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();

    }

    @Override
    protected ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter(this);
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(ForgotPaswwordActivity.this,"网络连接出错~");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.forgot_password_acyivity_layout;
    }
}
