/*
 * Screen for editing the profile signature. It pre-fills the text from the "signature" extra and
 * shows the characters left from 100 as the user types. It also trims input that exceeds six
 * lines. On save it sends the text to EditSignaturePresenter, returns it to the caller with result
 * code 200, and closes.
 */
package com.pet.cnn.ui.user.editsignature;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.baseview.IBaseView;
import com.pet.cnn.databinding.ActivityEditSignatureBinding;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;

public class EditSignatureActivity extends BaseActivity<ActivityEditSignatureBinding, EditSignaturePresenter>
        implements View.OnClickListener, TextWatcher, IBaseView, EditSignatureView {

    private Intent intent;
    private boolean meSignature;
    private String signature;
    /**
     * Limit shown in the remaining-character counter; e.g. a 30-character signature displays 70.
     */
    private int maxNum = 100;
    /**
     * Line count above which afterTextChanged removes a character.
     */
    private int maxLines = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        intent = getIntent();
        // Without the extra, the field stays empty and the counter keeps its layout default.
        signature = intent.getStringExtra("signature");
        if (signature != null) {
            mBinding.editSignatureText.setText(signature);
            int length = signature.length();
            mBinding.editSignatureNum.setText(String.valueOf(maxNum - length));
        }
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRight.setOnClickListener(this);
        mBinding.editSignatureLinear.setOnClickListener(this);
        mBinding.editSignatureText.addTextChangedListener(this);
    }

    @Override
    protected EditSignaturePresenter createPresenter() {
        return new EditSignaturePresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_edit_signature;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRight:
                // Trimmed before being sent and before being returned in the intent that launched
                // this screen.
                signature = mBinding.editSignatureText.getText().toString().trim();
                mPresenter.editSignature(signature);
                if (signature != null) {
                    intent.putExtra("signature", signature);
                }
                // The screen finishes right after the request is sent, without waiting for the
                // editSignature reply.
                setResult(200, intent);
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Updates the counter and then enforces maxLines. With a collapsed cursor inside the text, it
     * removes the character before the cursor, e.g. "abc|d" becomes "abd". Otherwise it drops the
     * last character.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mBinding.editSignatureNum.setText(String.valueOf(maxNum - s.length()));
        int lines = mBinding.editSignatureText.getLineCount();
        if (lines > maxLines) {
            String string = s.toString();
            int selectionStart = mBinding.editSignatureText.getSelectionStart();
            int selectionEnd = mBinding.editSignatureText.getSelectionEnd();
            String substring;
            if (selectionStart == selectionEnd && selectionStart < string.length() && selectionStart >= 1) {
                substring = string.substring(0, selectionStart - 1) + string.substring(selectionStart);
            } else {
                substring = string.substring(0, s.length() - 1);
            }
            // setText fires this watcher again, so the line check repeats on the shortened text;
            // the cursor is then moved to the end.
            mBinding.editSignatureText.setText(substring);
            Editable text = mBinding.editSignatureText.getText();
            int length = text.length();
            mBinding.editSignatureText.setSelection(length);
        }
    }

    /**
     * A null reply is ignored. A 200 reply stores the returned signature under "des" and closes
     * the screen; any other code shows the server message.
     */
    @Override
    public void editSignature(MemberInfoModel memberInfoModel) {
        if (memberInfoModel != null) {
            if (memberInfoModel.code == 200) {
                SPUtil.putString("des", memberInfoModel.result.signature);
                finish();
            } else {
                ToastUtil.showAnimToast(this, memberInfoModel.message);
            }
        }
    }
}
