/*
 * Lets the user pick a label by searching. A page fragment of labels is shown first in one
 * container, and submitting a search from the keyboard adds a result fragment there while hiding
 * the page. Cancel, back, the clear button and refocusing the input remove the result fragment and
 * show the page again. When a fragment reports a choice through onSelectLabel, the presenter is
 * asked to save it and the choice is returned to the caller in the launching intent. The editType
 * extra is read once and handed to both kinds of fragment.
 */
package com.pet.cnn.ui.label;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.databinding.ActivitySelectLabelBinding;
import com.pet.cnn.ui.label.page.SelectLabelPageFragment;
import com.pet.cnn.ui.label.result.SelectLabelResultFragment;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;

public class SelectLabelActivity extends BaseActivity<ActivitySelectLabelBinding, SelectLabelPresenter>
        implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, SelectLabelInterface, SelectLabelView {

    private FragmentManager fm;
    private SelectLabelPageFragment pageFragment;
    /**
     * Holds the most recent result fragment and is replaced on each search; it is never set back
     * to null, so the null checks below only tell whether a search has run yet.
     */
    private SelectLabelResultFragment resultFragment;
    private String editType;//编辑从哪里点击加入进来的
    /**
     * The launching intent, reused in onSelectLabel to carry the chosen label back to the caller.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    private void initView() {
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        intent = getIntent();
        editType = intent.getStringExtra("editType");
        // Focus is requested before the focus listener is set, so this first focus does not run
        // onFocusChange.
        showSoftInputFromWindow(mBinding.selectLabelEdit);
        mBinding.selectLabelClearPhone.setOnClickListener(this);
        mBinding.selectLabelCancel.setOnClickListener(this);
        mBinding.selectLabelEdit.setOnEditorActionListener(this);
        mBinding.selectLabelEdit.setOnFocusChangeListener(this);
        pageFragment = SelectLabelPageFragment.getInstance(editType);
        fm = getSupportFragmentManager();
        // The page fragment is added once here and afterwards only shown or hidden; it is never
        // removed.
        fm.beginTransaction().add(R.id.selectLabelContainer, pageFragment).show(pageFragment).commit();
        //监听搜索文本变化
        mBinding.selectLabelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the input holds at least one character, e.g.
                // typing "a" shows it and deleting that character hides it again.
                if (s != null && s.toString().length() > 0) {
                    mBinding.selectLabelClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mBinding.selectLabelClearPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected int getRootViewId() {
        return R.layout.activity_select_label;
    }


    @Override
    protected SelectLabelPresenter createPresenter() {
        return new SelectLabelPresenter(this);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectLabelCancel:
                // Looks up the fragment now in the container to decide whether cancel returns to
                // the label page or leaves the screen.
                Fragment resultFragment = getSupportFragmentManager().findFragmentById(R.id.selectLabelContainer);

                if (resultFragment instanceof SelectLabelResultFragment) {
                    mBinding.selectLabelEdit.setText("");
                    if (this.resultFragment != null) {
                        fm.beginTransaction().remove(this.resultFragment).show(pageFragment).commit();
                    }
                    showSoftInputFromWindow(mBinding.selectLabelEdit);
                    SystemUtils.showKeyboard(mBinding.selectLabelEdit);
                } else {
                    // The video player manager gets the first chance to handle the cancel; the
                    // activity finishes only if it did not.
                    if (!VideoViewManager.instance().onBackPressed()) {
                        finish();
                    }
                }
                break;
            // Has no break, so after removing the result fragment it also runs the clear-button
            // steps below.
            case R.id.selectLabelEdit:
                //移除结果页，再次显示标签页
                if (this.resultFragment != null) {
                    fm.beginTransaction().remove(this.resultFragment).show(pageFragment).commit();
                }
            case R.id.selectLabelClearPhone:
                mBinding.selectLabelEdit.setText("");
                mBinding.selectLabelEdit.setText("");
                //清空后再次显示标签页
                if (this.resultFragment != null) {
                    fm.beginTransaction().remove(this.resultFragment).show(pageFragment).commit();
                }
                SystemUtils.showKeyboard(mBinding.selectLabelEdit);
                break;
            default:
                break;

        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mBinding.selectLabelClearPhone.setVisibility(View.GONE);//点击软键盘搜索后隐藏清空按钮
            // Making the outer view focusable in touch mode gives focus somewhere to go when the
            // input clears its own.
            mBinding.selectLabelEditOut.setFocusableInTouchMode(true);//清除输入框焦点
            mBinding.selectLabelEdit.clearFocus();
            String content = mBinding.selectLabelEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showAnimToast(this, "请输入搜索内容");
                return false;
            }
            //去请求结果
            resultFragment = SelectLabelResultFragment.getInstance(content, editType);
            fm.beginTransaction().add(R.id.selectLabelContainer, resultFragment).show(resultFragment).hide(pageFragment).commit();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * 返回键：显示结果页时回到标签页，否则关闭页面
     */
    @Override
    public void onBackPressed() {
        // 当前Fragment
        Fragment resultFragment = getSupportFragmentManager().findFragmentById(R.id.selectLabelContainer);
        // 是结果页则移除
        if (resultFragment instanceof SelectLabelResultFragment) {
            // Same steps as the cancel button: clear the text, drop the result fragment, show the
            // page and reopen the keyboard.
            mBinding.selectLabelEdit.setText("");
            if (this.resultFragment != null) {
                fm.beginTransaction().remove(this.resultFragment).show(pageFragment).commit();
            }
            showSoftInputFromWindow(mBinding.selectLabelEdit);
            SystemUtils.showKeyboard(mBinding.selectLabelEdit);
        } else if (!VideoViewManager.instance().onBackPressed()) {
            finish();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Whenever the input regains focus, an earlier result fragment is removed and the page
        // shown, so tapping back into the field returns to browsing labels.
        if (v.getId() == R.id.selectLabelEdit && hasFocus) {
            mBinding.selectLabelClearPhone.setVisibility(View.VISIBLE);
            if (resultFragment != null) {
                fm.beginTransaction().remove(resultFragment).show(pageFragment).commit();
            }
        }
    }


    /**
     * 输入框获取焦点并显示软键盘
     */
    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 保存选中的标签并返回给调用方
     */
    @Override
    public void onSelectLabel(int type, int typeId, String title, String image) {
        Log.e("TAG", "type : " + type + " typeId : " + typeId + " title : " + title +
                " image : " + image);
        // The save request is only started here; the activity finishes right after, without
        // waiting for the presenter's callback.
        mPresenter.saveLabelInfo(type, typeId, title);
        intent.putExtra("type", type);
        intent.putExtra("typeId", typeId);
        intent.putExtra("title", title);
        intent.putExtra("image", image);
        // The caller receives result code 200 with the launching intent, now also carrying type,
        // typeId, title and image.
        SelectLabelActivity.this.setResult(200, intent);
        finish();
    }


    /**
     * The loading and save callbacks from the presenter are left empty, since the label is already
     * returned to the caller by then.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveLabelInfo(BaseData response) {

    }

    @Override
    public void netWorkError(int errorCode) {

    }
}
