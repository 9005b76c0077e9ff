/*
 * Verifies the bound phone number by SMS before moving on to ResetMobileActivity. The number is
 * read from SPUtil under phone and shown masked. Tapping the get-code button asks
 * ResetVerifyPresenter to send a code, and a 200 reply stores the returned message as key and
 * starts a 60 second countdown on mHandler. Submitting sends the number, that key and the
 * six-digit entry for checking, and only a successful check reaches checkSms, which opens the next
 * screen.
 */
package com.pet.cnn.ui.setting.resetverify;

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
import com.pet.cnn.databinding.ActivityResetVerifyLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.ui.setting.resetmobile.ResetMobileActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;

public class ResetVerifyActivity extends BaseActivity<ActivityResetVerifyLayoutBinding, ResetVerifyPresenter> implements View.OnClickListener, ResetVerifyView, DialogHintInterface {

    private String mobile;
    /**
     * Taken from the message field of a successful sendSms reply and sent back with checkSms; it
     * stays null until a code has been sent.
     */
    private String key;
    /**
     * Seconds left before another code can be requested; set back to 60 when the countdown ends.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected ResetVerifyPresenter createPresenter() {
        return new ResetVerifyPresenter(this);
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    private void initData() {
        mobile = SPUtil.getString("phone");
        if (!TextUtils.isEmpty(mobile)) {
            // 隐藏手机号中间四位
            String start = mobile.substring(0, 3);
            String end = mobile.substring(7);
            String masked = start + "****" + end;

            mBinding.resetVerifyMobile.setText("当前绑定手机号 " + masked);
        }

    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.resetGetVerify.setOnClickListener(this);
        mBinding.resetVerifyMobileClose.setOnClickListener(this);
        mBinding.resetVerifySubmit.setOnClickListener(this);

        mBinding.resetVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled at six or more characters, but the click handler still accepts
                // exactly six.
                if (editable == null || editable.length() <= 5) {
                    mBinding.resetVerifySubmit.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.resetVerifySubmit.setEnabled(false);
                } else {
                    mBinding.resetVerifySubmit.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.resetVerifySubmit.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.resetGetVerify:
                mobile = SPUtil.getString("phone");
                mPresenter.sendSms(mobile);
                break;
            case R.id.resetVerifyMobileClose:
                // Passes this activity as the dialog callback, whose dialogCallBack does nothing.
                DialogUtil.showMobileDialog(this, 0, this);
                break;
            case R.id.resetVerifySubmit:
                mobile = SPUtil.getString("phone");
                String s = mBinding.resetVerify.getText().toString();
                if (s != null && s.length() == 6)
                    mPresenter.checkSms(mobile, key, s);
                else
                    ToastUtil.showAnimToast(this, "验证码输入有误");
                break;
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message counts down one second and reposts itself. From 60, the button shows
            // 59s, 58s and so on down to 0s while it is unclickable. The next message finds time
            // at 0, restores the label, re-enables the button and stops reposting, so one cycle
            // takes about 60 seconds.
            if (time > 0) {
                time--;
                mBinding.resetGetVerify.setText(time + "s");
                mBinding.resetGetVerify.setClickable(false);
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                time = 60;
                mBinding.resetGetVerify.setText("获取验证码");
                mBinding.resetGetVerify.setClickable(true);
            }
        }
    };

    @Override
    public void sendSms(LoginSmsModel model) {
        if (model.code == 200) {
            key = model.message;
            // A 1 ms delay starts the countdown almost at once.
            mHandler.sendEmptyMessageDelayed(1, 1);
            ToastUtil.showAnimToast(this, "验证码已发送");
        } else {
            ToastUtil.showAnimToast(this, model.message);
        }
    }

    @Override
    public void checkSms(CheckSmsModel model) {
        // Reached only for a code of 200, because the presenter filters out other replies.
        startActivity(new Intent(this, ResetMobileActivity.class));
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
    protected int getRootViewId() {
        return R.layout.activity_reset_verify_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(null);
            // Dropping message 1 stops the countdown from reposting and touching the views after
            // the activity is destroyed.
            mHandler.removeMessages(1);
            mHandler = null;
        }
    }

    @Override
    public void dialogCallBack(int type) {

    }
}
