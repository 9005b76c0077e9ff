/*
 * Checks the user's phone number and password, then opens ResetMobileActivity. The confirm button
 * sends both fields through the shared PasswordLoginPresenter.passLogin after a local
 * password-format check. Two text watchers keep the button enabled only while both
 * TextUtil.isEmptyLength checks pass, the phone field against 11 and the password field against 6.
 * The eye button toggles the password between masked and plain text. A non-null LoginModel
 * arriving in sendLogin counts as success.
 */
package com.pet.cnn.ui.setting.pwdverify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityPwdVerifyLayoutBinding;
import com.pet.cnn.ui.login.password.PasswordLoginPresenter;
import com.pet.cnn.ui.login.password.PasswordLoginView;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.login.verify.LoginSmsModel;
import com.pet.cnn.ui.setting.resetmobile.ResetMobileActivity;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;

public class PwdVerifyActivity extends BaseActivity<ActivityPwdVerifyLayoutBinding,PasswordLoginPresenter> implements View.OnClickListener,PasswordLoginView {
    //是否显示密码
    private boolean isShow = false;
    /**
     * Filled only when the confirm button is pressed, from the phone and password fields.
     */
    private String phoneNumber,password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }
    /**
     * Reuses the password-login presenter; because this activity implements PasswordLoginView, the
     * login result comes back to sendLogin.
     */
    @Override
    protected PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter(this);
    }

    @Override
    public void netWorkError(int errorCode) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }
    /**
     * Success depends only on data being non-null; this screen is not finished, so it stays
     * beneath ResetMobileActivity.
     */
    @Override
    public void sendLogin(LoginModel data, boolean response) {
        //登录成功
        if (data!=null){
            ToastUtil.showAnimToast(this,"密码验证成功");
            startActivity(new Intent(this,ResetMobileActivity.class));
        }
    }

    @Override
    public void sendSmS(LoginSmsModel data) {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_pwd_verify_layout;
    }

    /**
     * Both watchers recompute the button from the two fields on every change, so editing either
     * field can enable or disable it.
     */
    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.resetPwdClearPhone.setOnClickListener(this);
        mBinding.resetPwdHide.setOnClickListener(this);
        mBinding.resetPwdBt.setOnClickListener(this);
        //手机号监听
        mBinding.resetPwdPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher also shows the clear-phone icon under the same condition; the
                // password watcher never touches the icon, so its visibility changes only on phone
                // edits.
                if (TextUtil.isEmptyLength(mBinding.resetPwdPhoneNumber,11)&&TextUtil.isEmptyLength(mBinding.resetPwdVerifyCode,6)){
                    mBinding.resetPwdClearPhone.setVisibility(View.VISIBLE);
                    mBinding.resetPwdBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.resetPwdBt.setEnabled(true);
                }else{
                    mBinding.resetPwdClearPhone.setVisibility(View.GONE);
                    mBinding.resetPwdBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.resetPwdBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //密码监听
        mBinding.resetPwdVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtil.isEmptyLength(mBinding.resetPwdPhoneNumber,11)&&TextUtil.isEmptyLength(mBinding.resetPwdVerifyCode,6)){
                    mBinding.resetPwdBt.setBackgroundResource(R.drawable.bt_checked);
                    mBinding.resetPwdBt.setEnabled(true);
                }else{
                    mBinding.resetPwdBt.setBackgroundResource(R.drawable.bt_unchecked);
                    mBinding.resetPwdBt.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titleLeftImage://返回
                finish();
                break;
            case R.id.resetPwdClearPhone://手机号清空
                mBinding.resetPwdPhoneNumber.setText("");
                break;
            case R.id.resetPwdHide://眼睛
                if (!isShow){
                    // HideReturnsTransformationMethod shows the password as plain text and
                    // PasswordTransformationMethod masks it; after each switch, setSelection puts
                    // the cursor back at the end of the text.
                    mBinding.resetPwdVerifyCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.resetPwdHide.setBackgroundResource(R.mipmap.password_show);
                    mBinding.resetPwdVerifyCode.setSelection(mBinding.resetPwdVerifyCode.getText().toString().length());
                }else{
                    mBinding.resetPwdHide.setBackgroundResource(R.mipmap.password_hide);
                    mBinding.resetPwdVerifyCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.resetPwdVerifyCode.setSelection(mBinding.resetPwdVerifyCode.getText().toString().length());
                }
                // isShow flips after the switch, so it tells whether the text is currently shown.
                isShow = !isShow;
                break;
            case R.id.resetPwdBt://确定
                password = mBinding.resetPwdVerifyCode.getText().toString();
                phoneNumber = mBinding.resetPwdPhoneNumber.getText().toString();
                // The password must be 6 to 16 non-whitespace characters with no character in the
                // range U+4E00 to U+9FA5. It also needs either a digit plus a non-digit, or a
                // letter plus a non-letter. Example: "abc123" passes, while "abcdef" and "123456"
                // fail because one is all letters and the other all digits.
                if (password!=null&&password.matches("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$")){
                    // The result arrives later in sendLogin.
                    mPresenter.passLogin(phoneNumber, password);
                }else {
                    ToastUtil.showAnimToast(this,"密码格式有误");
                }
                break;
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
    }
}
