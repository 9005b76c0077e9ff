/*
 * Feedback screen: the user picks a feedback type and types text, and submitting sends both to
 * OpinionBackPresenter together with device details read once in initView. The presenter reports
 * back through opinionBack. setSubmitButton recomputes the submit button from two shared fields,
 * problemType (set in onCheckedChanged) and count (set in afterTextChanged), so either change can
 * enable or disable it. Leaving with text still typed, by the toolbar arrow or the back key, opens
 * a DialogUtil dialog instead of closing. A successful response clears the text and posts a
 * delayed message that mHandler turns into a success toast.
 */
package com.pet.cnn.ui.setting.opinionback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityOpinionBackLayoutBinding;
import com.pet.cnn.util.ClipboardUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.VersionUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;

/**
 * @describe 意见反馈
 */
public class OpinionBackActivity extends BaseActivity<ActivityOpinionBackLayoutBinding, OpinionBackPresenter> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OpinionBackView, TextWatcher, DialogHintInterface {
    //反馈类型
    private int problemType = 0;
    //版本号
    private String versionName;
    //系统版本
    private String modelName;
    //  软件版本
    private String softwareVersion;
    //文字数
    private int count = 0;
    //反馈
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    /**
     * The presenter gets this activity as its OpinionBackView, so its loading calls and results
     * land in showLoading, hideLoading and opinionBack here.
     */
    @Override
    protected OpinionBackPresenter createPresenter() {
        return new OpinionBackPresenter(this);
    }

    @Override
    public void netWorkError(int errorCode) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_opinion_back_layout;
    }

    /**
     * Collects the device details here once and sends them with every submission: the app's version
     * name from VersionUtil.packageName, then the system version and the system model from
     * SystemUtils.
     */
    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.opinionBackText.setOnClickListener(this);
        mBinding.opinionBackSubmit.setOnClickListener(this);
        mBinding.tvWeChatNum.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.my_opinion_back);
        mBinding.opinionBackTypeGroup.setOnCheckedChangeListener(this);
        mBinding.opinionBackLinear.setOnClickListener(this);
        mBinding.includeToolbar.title.setBackgroundResource(R.color.white);
        versionName = VersionUtil.packageName(this);
        modelName = SystemUtils.getSystemVersion();
        softwareVersion = SystemUtils.getSystemModel();
        mBinding.opinionBackText.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                // Follows the same rule as onBackPressed: typed text opens the DialogUtil dialog
                // (type 0, this activity as callback), and an empty box finishes at once.
                if (!TextUtils.isEmpty(mBinding.opinionBackText.getText().toString())) {
                    DialogUtil.showMobileDialog(this, 0, this);
                } else {
                    finish();
                }
                break;
            case R.id.opinionBackSubmit:
                // 0 is the starting value and means no radio button has been checked yet;
                // setSubmitButton normally keeps the button disabled then, so this toast is a
                // second guard.
                if (problemType == 0) {
                    ToastUtil.showAnimToast(this, "请选择反馈类型");
                    return;
                }
                String text = mBinding.opinionBackText.getText().toString();
                // Only the length is checked, so text made only of spaces is still sent.
                if (text == null || text.length() == 0) {
                    ToastUtil.showAnimToast(this, "请填写反馈内容");
                    return;
                }
                // The result comes back later through opinionBack, not as a return value.
                mPresenter.getOpinionBack(problemType, text, versionName, modelName, softwareVersion);
                break;
            case R.id.tvWeChatNum:
                //复制客服微信号
                ToastUtil.showAnimToast("客服微信号复制成功");
                ClipboardUtils.setClipboard(ClipboardUtils.getInstance(this), weChatServiceNum);
                break;
        }
    }

    /**
     * 切换反馈类型
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio id to the type sent to the server: opinionBackSuggest to 1,
        // opinionBackBug to 2 and opinionBackOther to 3; an unknown id leaves problemType as it
        // was. For example, with five characters typed, checking opinionBackOther sets 3, and
        // setSubmitButton then enables the button.
        switch (checkedId) {
            case R.id.opinionBackBug: //问题建议
                problemType = 2;
                setSubmitButton();
                break;
            case R.id.opinionBackSuggest: //需求建议
                problemType = 1;
                setSubmitButton();
                break;
            case R.id.opinionBackOther: //其他
                problemType = 3;
                setSubmitButton();
                break;
        }

    }

    /**
     * The presenter passes null when the request failed while the network was up; any code other
     * than 200 shows the server's message as a toast.
     */
    @Override
    public void opinionBack(OpinionBackModel data) {
        //请求失败时为null
        if (data == null) {
            return;
        }
        if (data.code == 200) {
            finish();
            // Clearing the text fires afterTextChanged, which drops count to 0 and disables the
            // submit button again.
            mBinding.opinionBackText.setText("");
            // mHandler receives message 1 about 1000 ms later and shows the success toast.
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            ToastUtil.showAnimToast(this, data.message);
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

    /**
     * Acts only on message 1, which opinionBack posts; the no-argument Handler uses the looper of
     * the thread that builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                finish();
                ToastUtil.showAnimToast(OpinionBackActivity.this, "反馈成功");
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed, so the back key closes the screen through finish only
        // when the box is empty.
        if (!TextUtils.isEmpty(mBinding.opinionBackText.getText().toString())) {
            DialogUtil.showMobileDialog(this, 0, this);
        } else {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Writes the field count, not the parameter of the same name in onTextChanged;
        // setSubmitButton reads it as the current text length.
        count = s.length();
        setSubmitButton();
    }

    /**
     * Enables the button only when count is above 0 and problemType is not 0, and always sets the
     * background and the enabled state together. Example: count 3 with problemType 0 gives
     * bt_unchecked and a disabled button.
     */
    private void setSubmitButton() {
        if (count == 0) {
            mBinding.opinionBackSubmit.setBackgroundResource(R.drawable.bt_unchecked);
            mBinding.opinionBackSubmit.setEnabled(false);
        } else {
            if (problemType == 0) {
                mBinding.opinionBackSubmit.setBackgroundResource(R.drawable.bt_unchecked);
                mBinding.opinionBackSubmit.setEnabled(false);
            } else {
                mBinding.opinionBackSubmit.setBackgroundResource(R.drawable.bt_checked);
                mBinding.opinionBackSubmit.setEnabled(true);
            }
        }
    }

    /**
     * 客服微信号代码
     */
    private final String weChatServiceNum = "service_account_01";

    @Override
    public void dialogCallBack(int type) {

    }
}
