/*
 * Search screen built around one edit box and a container. The container shows a
 * SearchPageFragment while the user is typing and a SearchResultFragment once a keyword is
 * submitted; each fragment gets the action extra from the launching Intent. A keyword can come
 * from the keyboard search key, from a SearchEventModel named "search" delivered to onEvent, or
 * from the keyWord Intent extra 200 ms after creation. Each submitted keyword is recorded: with a
 * login token SearchPresenter sends it to the server, and otherwise HistorySearchUtils stores it
 * on the device. Focusing the box, clearing it, cancelling or pressing back from results all
 * return the container to a fresh page fragment.
 */
package com.pet.cnn.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.SearchAcyivityLayoutBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.search.page.SearchPageFragment;
import com.pet.cnn.ui.search.result.SearchResultFragment;
import com.pet.cnn.util.HistorySearchUtils;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;

/**
 * desc   : 搜索
 */
public class SearchActivity extends BaseActivity<SearchAcyivityLayoutBinding, SearchPresenter> implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, SearchView {

    /**
     * Intent extra passed to every fragment this screen creates.
     */
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackground(getDrawable(R.color.white));
        action = getIntent().getStringExtra("action");
        // The edit box takes focus and the window's soft input mode is set to visible, so the
        // keyboard opens with the screen.
        showSoftInputFromWindow(mBinding.searchEdit);
        mBinding.searchClearPhone.setOnClickListener(this);
        mBinding.searchCancel.setOnClickListener(this);
        mBinding.searchEdit.setOnEditorActionListener(this);
        mBinding.searchEdit.setOnFocusChangeListener(this);
        // The page fragment is the first content; a keyWord extra replaces it with results later.
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, but then the swap may not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.searchContainer, new SearchPageFragment().getInstance(action))
                .commitAllowingStateLoss();
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text.
                if (s != null && s.toString().length() > 0) {
                    mBinding.searchClearPhone.setVisibility(View.VISIBLE);
                } else {
                    mBinding.searchClearPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Message 111 is handled after 200 ms and reads the keyWord extra; see mHandler.
        mHandler.sendEmptyMessageDelayed(111, 200);
    }

    private void showSoftInputFromWindow(EditText editText) {
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.search_acyivity_layout;
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    public void netWorkError(int retryType) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchClearPhone:
                // Emptying the box also hides the clear button through the text watcher, and the
                // container goes back to a fresh page fragment.
                mBinding.searchEdit.setText("");
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.searchContainer, new SearchPageFragment().getInstance(action))
                        .commitAllowingStateLoss();
                break;
            case R.id.searchCancel:
                // Cancel closes the screen only when the box is already empty. Otherwise it first
                // empties the box and returns to the page fragment, so a second tap closes the
                // screen.
                if (TextUtils.isEmpty(mBinding.searchEdit.getText().toString())) {
                    finish();
                } else {
                    mBinding.searchEdit.setText("");
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.searchContainer, new SearchPageFragment().getInstance(action))
                            .commitAllowingStateLoss();
                }
                break;
            case R.id.searchEdit:
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.searchContainer, new SearchPageFragment().getInstance(action))
                        .commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Focus is cleared before the keyword is checked, so even an empty submit leaves the box
        // unfocused. searchEditOut is made focusable in touch mode so it can hold the focus the
        // box gives up.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            mBinding.searchClearPhone.setVisibility(View.GONE);
            mBinding.searchEditOut.setFocusableInTouchMode(true);
            mBinding.searchEdit.clearFocus();
            String keyWord = mBinding.searchEdit.getText().toString().trim();

            // A keyword that is empty after trimming only shows a toast; the container is not
            // changed.
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtil.showAnimToast(this, "请输入搜索内容");
                return false;
            }
            if (TokenUtil.isToken()) {
                mPresenter.addSearch(keyWord);
            } else {
                HistorySearchUtils.saveSearchHistory(keyWord);
            }
            // A new result fragment is built for each search from the trimmed keyword.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.searchContainer, new SearchResultFragment().getInstance(keyWord, action))
                    .commitAllowingStateLoss();
        }
        // Returning false in every case leaves the editor action unconsumed.
        return false;
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        // A "search" event fills the box and records the keyword, but the container is not swapped
        // here. A LoginModel schedules the login toast 500 ms later through message 0.
        if (o instanceof SearchEventModel) {
            SearchEventModel searchEventModel = (SearchEventModel) o;
            if (searchEventModel.eventName.equals("search")) {
                goSearch(searchEventModel.eventContent);
            }
        } else if (o instanceof LoginModel) {
            mHandler.sendEmptyMessageDelayed(0, 500);
        }

    }

    /**
     * Puts keyWord in the box with the cursor at its end, hides the clear button and drops focus,
     * then records the keyword the same way onEditorAction does. The container is left unchanged.
     */
    private void goSearch(String keyWord) {
        mBinding.searchEdit.setText(keyWord);
        mBinding.searchEdit.setSelection(keyWord.length());
        mBinding.searchClearPhone.setVisibility(View.GONE);
        mBinding.searchEditOut.setFocusableInTouchMode(true);
        mBinding.searchEdit.clearFocus();
        // Once focus is dropped, a touch-down asks for it again, which runs onFocusChange and
        // brings back the page fragment. Returning false lets the box handle the touch as usual.
        mBinding.searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBinding.searchEdit.requestFocus();
                }
                return false;
            }
        });
        if (TokenUtil.isToken()) {
            mPresenter.addSearch(keyWord);
        } else {
            HistorySearchUtils.saveSearchHistory(keyWord);
        }
    }

    /**
     * The reply is ignored; the presenter also calls this with null when the request fails.
     */
    @Override
    public void addSearch(AddSearchModel addSearchModel) {

    }

    @Override
    public void onBackPressed() {
        // From results, back empties the box and returns to the page fragment. Otherwise
        // VideoViewManager gets the press first, and the screen closes only if the manager did not
        // handle it.
        if (getSupportFragmentManager().findFragmentById(R.id.searchContainer) instanceof SearchResultFragment) {
            mBinding.searchEdit.setText("");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.searchContainer, new SearchPageFragment().getInstance(action))
                    .commitAllowingStateLoss();
        } else {
            if (!VideoViewManager.instance().onBackPressed()) {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the clear button even when the box is empty and swaps back to the
        // page fragment, discarding any results shown.
        if (v.getId() == R.id.searchEdit) {
            if (hasFocus) {
                mBinding.searchClearPhone.setVisibility(View.VISIBLE);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.searchContainer, new SearchPageFragment().getInstance(action))
                        .commitAllowingStateLoss();
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showAlwaysAnimToast(SearchActivity.this, "登录成功");
                    break;
                case 111:
                    // Example: launched with keyWord "cat", after 200 ms the box shows "cat", the
                    // keyword is recorded and the container shows results for "cat". When the
                    // extra is empty or absent, the page fragment set in onCreate stays.
                    String keyWord = getIntent().getStringExtra("keyWord");
                    if (!PetStringUtils.isEmpty(keyWord)) {
                        goSearch(keyWord);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.searchContainer, new SearchResultFragment().getInstance(keyWord, action))
                                .commitAllowingStateLoss();
                    }
                    break;
            }
        }
    };
}
