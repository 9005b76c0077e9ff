/*
 * Screen where the user enters a new mobile number, requests an SMS code and submits the change.
 * Clicks are forwarded to ResetMobilePresenter, and its results come back through sendSmS and
 * resetMobile. A successful SMS response stores the returned message as key and starts a countdown
 * driven by mHandler messages with what 1. A successful change saves the new phone and token,
 * finishes two verification screens, and posts what 2 to close this screen a second later. The
 * key, phoneNumber and time fields are shared between click handling, the presenter callbacks and
 * the handler.
 */
package com.pet.cnn.ui.setting.resetmobile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityResetMobileLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.ui.setting.pwdverify.PwdVerifyActivity;
import com.pet.cnn.ui.setting.resetverify.ResetVerifyActivity;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;

/**
 * 描述:  修改手机号
 */
public class ResetMobileActivity extends BaseActivity<ActivityResetMobileLayoutBinding, ResetMobilePresenter> implements View.OnClickListener, ResetMobileView {

    private String phoneNumber;
    private String verifyCode;
    /**
     * Verification key taken from a successful SMS response. It stays null until such a response
     * arrives and is sent as is with the change request.
     */
    private String key;
    /**
     * Seconds left on the resend countdown; set back to 60 whenever the countdown ends.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_reset_mobile_layout;
    }

    @Override
    protected ResetMobilePresenter createPresenter() {
        return new ResetMobilePresenter(this);
    }

    /**
     * Message 1 is one countdown tick and message 2 closes the screen. Starting from 60, each tick
     * decrements time and shows the new value, so the label reads 59s, 58s and so on down to 0s.
     * The tick that finds 0 restores the label, makes the button clickable and schedules nothing,
     * about 60 seconds after the first tick.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (time > 0) {
                        time--;
                        mBinding.resetMobileGetCode.setText(time + "s");
                        mBinding.resetMobileGetCode.setClickable(false);
                        // The tick reschedules itself; the chain stops only in the else branch or
                        // when onDestroy removes the pending messages.
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        time = 60;
                        mBinding.resetMobileGetCode.setText("获取验证码");
                        mBinding.resetMobileGetCode.setClickable(true);
                    }
                    break;
                case 2:
                    finish();
                    break;
            }
        }
    };


    @Override
    public void netWorkError(int i) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }


    private void initData() {

    }

    private void initView() {


        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.resetMobileGetCode.setOnClickListener(this);
        mBinding.resetMobileSubmit.setOnClickListener(this);
        mBinding.resetMobileClearPhone.setOnClickListener(this);

        // Runs on every edit of the phone field. The submit button is enabled only when both
        // fields pass TextUtil.isEmptyLength, with 11 for the phone and 6 for the code. Here the
        // clear icon's visibility follows the same combined check; the code field's watcher leaves
        // the icon as it is.
        mBinding.resetMobilePhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtil.isEmptyLength(mBinding.resetMobilePhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.resetMobileVerifyCode, 6)) {
                    mBinding.resetMobileClearPhone.setVisibility(View.VISIBLE);
                    mBinding.resetMobileSubmit.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.resetMobileSubmit.setEnabled(true);
                } else {
                    mBinding.resetMobileClearPhone.setVisibility(View.GONE);
                    mBinding.resetMobileSubmit.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.resetMobileSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Repeats the phone watcher's combined check whenever the code changes, so editing either
        // field updates the submit button.
        mBinding.resetMobileVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtil.isEmptyLength(mBinding.resetMobilePhoneNumber, 11) && TextUtil.isEmptyLength(mBinding.resetMobileVerifyCode, 6)) {
                    mBinding.resetMobileSubmit.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.resetMobileSubmit.setEnabled(true);
                } else {
                    mBinding.resetMobileSubmit.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.resetMobileSubmit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.resetMobileClearPhone:
                mBinding.resetMobilePhoneNumber.setText("");
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.resetMobileGetCode:
                // The phone text is not checked here; the presenter forwards whatever is in the
                // field.
                phoneNumber = mBinding.resetMobilePhoneNumber.getText().toString();
                mPresenter.sendSms(phoneNumber);
                break;
            case R.id.resetMobileSubmit:
                phoneNumber = mBinding.resetMobilePhoneNumber.getText().toString();
                verifyCode = mBinding.resetMobileVerifyCode.getText().toString();
                // Exact lengths are checked again here, phone first. A 10-digit number shows the
                // phone message even if the code is also wrong.
                if (phoneNumber != null && phoneNumber.length() == 11) {
                    if (verifyCode != null && verifyCode.length() == 6) {
                        mPresenter.resetMobile(phoneNumber,key,verifyCode);
                    } else {
                        ToastUtil.showAnimToast(this, "验证码输入有误");
                    }
                } else {
                    ToastUtil.showAnimToast(this, "输入的手机号不正确");
                }
                break;
        }
    }

    @Override
    public void sendSmS(LoginSmsModel loginSmsModel) {
        // Only code 200 counts as sent. In that case message carries the key rather than display
        // text, so the success branch shows a fixed toast instead.
        if (loginSmsModel.code == 200) {
            key = loginSmsModel.message;
            // A 1 ms delay runs the first tick almost at once, so the button shows 59s and stops
            // responding to clicks right after the response.
            mHandler.sendEmptyMessageDelayed(1, 1);
            ToastUtil.showAnimToast(this, "验证码已发送");
        } else {
            ToastUtil.showAnimToast(this, loginSmsModel.message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks and the delayed close so neither runs after the activity is
        // destroyed; mHandler is then set to null.
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            mHandler.removeMessages(1);
            mHandler.removeMessages(2);
            mHandler = null;
        }
    }

    @Override
    public void resetMobile(NewResetMobileModel newResetMobileModel, String phone) {
        if(newResetMobileModel.code == 200){
            // The close is delayed by one second, so the success toast is posted before the screen
            // goes away.
            mHandler.sendEmptyMessageDelayed(2, 1000);
            ToastUtil.showAnimToast(this, "修改成功");
            // Saves the number from the server response, not phoneNumber, together with the token
            // returned for it.
            SPUtil.putString("phone", newResetMobileModel.result.memberInfo.mobile);
            SPUtil.putString("token",newResetMobileModel.result.token);
            // Also finishes ResetVerifyActivity and PwdVerifyActivity through the shared manager,
            // so the whole change flow closes together.
            FinishActivityManager.getManager().finishActivity(ResetVerifyActivity.class);
            FinishActivityManager.getManager().finishActivity(PwdVerifyActivity.class);
        }else{
            ToastUtil.showAnimToast(this, newResetMobileModel.message);
        }
    }
}
