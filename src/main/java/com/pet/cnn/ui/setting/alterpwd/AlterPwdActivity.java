/*
 * Screen for changing the account password. It reads the old, new and confirmation fields, checks
 * them locally, and passes the old and new values to AlterPwdPresenter, which calls back alterPwd
 * with the server response. A code of 200 marks the account as having a password and runs logOut.
 * logOut clears the badge and user cache, reopens MainActivity with the note home action, drops
 * the WEIXIN authorization and finishes. Any text change in any field re-decides whether save is
 * enabled, and one eye button switches all three fields between masked and plain text.
 */
package com.pet.cnn.ui.setting.alterpwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityAlterPwdBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TextUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AlterPwdActivity extends BaseActivity<ActivityAlterPwdBinding, AlterPwdPresenter> implements AlterPwdView, View.OnClickListener, TextWatcher, UMAuthListener {

    /**
     * True while the three fields show plain text; it starts false, so the first eye tap unmasks.
     */
    private boolean isShow;
    /**
     * The three password strings are read from the fields only when save is clicked.
     */
    private String oldPassword;
    private String newPassword;
    private String affirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        isShow = false;

        mBinding.alterPwdSave.setOnClickListener(this);
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.alterNewPwdHide.setOnClickListener(this);
        mBinding.alterOldPwdInput.setOnClickListener(this);
        mBinding.alterNewPwdInput.setOnClickListener(this);
        mBinding.alterAffirmPwdInput.setOnClickListener(this);
        // The activity is the watcher for all three fields, so an edit in any of them runs
        // onTextChanged.
        mBinding.alterOldPwdInput.addTextChangedListener(this);
        mBinding.alterNewPwdInput.addTextChangedListener(this);
        mBinding.alterAffirmPwdInput.addTextChangedListener(this);
    }

    private void initData() {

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
        // The code argument is ignored; every network failure shows the same toast.
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    protected AlterPwdPresenter createPresenter() {
        return new AlterPwdPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    public void alterPwd(AlterPwdModel alterPwdModel) {
        // The presenter's error path passes null, and its own network toast covers that case, so
        // nothing more is shown.
        if (null == alterPwdModel) return;
        if (alterPwdModel.code == 200) {
            // The flag is written before logOut clears the user cache.
            SPUtil.putBoolean("hasPassword", true);
            logOut();
            ToastUtil.showAnimToast(this, "修改成功");
        } else ToastUtil.showAnimToast(this, alterPwdModel.message);
    }

    @Override
    public void logOut() {
        //处理消息角标
        ShortcutBadger.removeCount(this);
        //清空缓存数据
        SPUtil.clearUserCacheInfo();

        SPUtil.putBoolean("OpenAppMode", true);
        startActivity(new Intent(this, MainActivity.class).putExtra("action", "noteHome"));

        // Removing the WEIXIN authorization reports back through this activity's UMAuthListener
        // methods, and only onComplete does anything.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, this);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alterPwdSave://修改密码
                oldPassword = mBinding.alterOldPwdInput.getText().toString();
                newPassword = mBinding.alterNewPwdInput.getText().toString();
                affirmPassword = mBinding.alterAffirmPwdInput.getText().toString();

                // The new password must be 6 to 16 non-whitespace characters with no ideograph in
                // 4E00–9FA5, and must hold a digit plus a non-digit, or a letter plus a
                // non-letter. For example "abc123" passes, while "abcdef" and "123456" both fail.
                if (!newPassword.matches("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$")) {
                    ToastUtil.showAnimToast(this, "设置6-16位密码，至少包括字母/数字/符号2种组合");
                    return;
                }
                // The confirmation gets the same check, so a bad confirmation is reported as a
                // format error before any mismatch message.
                if (!affirmPassword.matches("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$")) {
                    ToastUtil.showAnimToast(this, "设置6-16位密码，至少包括字母/数字/符号2种组合");
                    return;
                }
                // The old password is only compared, never format-checked. Old and new "abc123"
                // passes both checks above and stops here.
                if (oldPassword.equals(newPassword)) {
                    ToastUtil.showAnimToast(this, "原密码不可与新密码一致");
                    return;
                }
                if (!newPassword.equals(affirmPassword)) {
                    ToastUtil.showAnimToast(this, "新密码两次输入不一致");
                    return;
                }
                mPresenter.alterPwd(oldPassword, newPassword);
                break;
            case R.id.titleLeftImage://点击返回箭头
                finish();
                break;
            case R.id.alterNewPwdHide://小眼睛按钮
                // The single eye button switches masking on all three fields, not only on the new
                // password field.
                if (!isShow) {
                    mBinding.alterNewPwdHide.setImageResource(R.mipmap.password_show);//显示的效果
                    mBinding.alterOldPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.alterNewPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.alterAffirmPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Each cursor is moved to the end of its text after the transformation is
                    // swapped.
                    mBinding.alterOldPwdInput.setSelection(mBinding.alterOldPwdInput.getText().toString().length());
                    mBinding.alterNewPwdInput.setSelection(mBinding.alterNewPwdInput.getText().toString().length());
                    mBinding.alterAffirmPwdInput.setSelection(mBinding.alterAffirmPwdInput.getText().toString().length());
                } else {
                    mBinding.alterNewPwdHide.setImageResource(R.mipmap.password_hide);//隐藏的效果
                    mBinding.alterOldPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.alterNewPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.alterAffirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.alterOldPwdInput.setSelection(mBinding.alterOldPwdInput.getText().toString().length());
                    mBinding.alterNewPwdInput.setSelection(mBinding.alterNewPwdInput.getText().toString().length());
                    mBinding.alterAffirmPwdInput.setSelection(mBinding.alterAffirmPwdInput.getText().toString().length());
                }
                // The flip comes after the branch, so the branch sees the state from before the
                // tap.
                isShow = !isShow;
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        PetLogs.s("   onComplete1  " + map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Save is enabled only when TextUtil.isEmptyLength returns true with 6 for all three
        // fields. All three are re-checked on every edit, whichever field changed.
        if (TextUtil.isEmptyLength(mBinding.alterOldPwdInput, 6) &&
                TextUtil.isEmptyLength(mBinding.alterNewPwdInput, 6) &&
                TextUtil.isEmptyLength(mBinding.alterAffirmPwdInput, 6)) {
            mBinding.alterPwdSave.setBackgroundResource(R.drawable.bt_checked);
            mBinding.alterPwdSave.setEnabled(true);
        } else {
            mBinding.alterPwdSave.setBackgroundResource(R.drawable.bt_unchecked);
            mBinding.alterPwdSave.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
