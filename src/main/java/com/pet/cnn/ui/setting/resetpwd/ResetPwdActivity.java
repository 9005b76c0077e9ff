/*
 * Lets the user set a new password. The save button is enabled once six characters are typed, and
 * a click checks the password format before passing it to ResetPwdPresenter. The presenter's
 * answer comes back through resetPwd: a code of 200 records in SPUtil that the account has a
 * password and closes the screen after one second, any other code shows the server's message, and
 * a null model shows a generic failure. An eye button switches the input between masked and plain
 * text.
 */
package com.pet.cnn.ui.setting.resetpwd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityResetPwdLayoutBinding;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;

public class ResetPwdActivity extends BaseActivity<ActivityResetPwdLayoutBinding, ResetPwdPresenter> implements ResetPwdView, View.OnClickListener {

    private String password;
    /**
     * Whether the password is currently shown as plain text; it starts false so the input begins
     * masked, and each tap on the eye icon flips it after switching the display.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.resetPwdHide.setOnClickListener(this);
        mBinding.resetPwdSave.setOnClickListener(this);
        mBinding.resetPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Six or more characters turn the save button on, and a null or shorter text turns
                // it off; the full format rule is only checked on click.
                if (editable == null || editable.length() <= 5) {
                    mBinding.resetPwdSave.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.resetPwdSave.setEnabled(false);
                } else {
                    mBinding.resetPwdSave.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.resetPwdSave.setEnabled(true);
                }
            }
        });

    }

    private void initData() {

    }

    @Override
    protected ResetPwdPresenter createPresenter() {
        return new ResetPwdPresenter(this);
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void resetPwd(ResetPwdModel model) {
        if (model != null) {
            if (model.code == 200) {
                SPUtil.putBoolean("hasPassword", true);
                ToastUtil.showAnimToast(this, "密码设置成功");
                // The one second delay lets the success toast be seen before message 1 reaches
                // mHandler, which finishes the activity.
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                ToastUtil.showAnimToast(this, model.message);
            }
        } else {
            ToastUtil.showAnimToast(this, "密码设置失败");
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

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                finish();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.resetPwdSave:
                password = mBinding.resetPwdInput.getText().toString();
                // The whole text must be 6 to 16 non-whitespace characters with no CJK ideographs,
                // and must contain either a digit and a non-digit or a letter and a non-letter.
                // For example abc123 and abc!@# pass, while 123456, abcdef and ab 123 are rejected
                // with the hint toast and nothing is sent.
                if (password == null || !password.matches("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$")) {
                    ToastUtil.showAnimToast(this, "设置6-16位密码，至少包括字母/数字/符号2种组合");
                    return;
                }
                mPresenter.resetPwd(password);
                break;
            case R.id.resetPwdHide:
                // HideReturnsTransformationMethod shows the characters as typed, and
                // PasswordTransformationMethod masks them again.
                if (!isShow) {
                    // 密码可见
                    mBinding.resetPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.resetPwdHide.setImageResource(R.mipmap.password_show);
                    // Moves the cursor to the end of the text after the display switch.
                    mBinding.resetPwdInput.setSelection(mBinding.resetPwdInput.getText().toString().length());
                } else {
                    // 密码隐藏
                    mBinding.resetPwdHide.setImageResource(R.mipmap.password_hide);
                    mBinding.resetPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.resetPwdInput.setSelection(mBinding.resetPwdInput.getText().toString().length());
                }
                isShow = !isShow;
                break;
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_reset_pwd_layout;
    }
}
