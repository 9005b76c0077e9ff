/*
 * Lets the user pick the video auto-play mode, stored as an int under isAutoPlay. initData reads
 * the stored value and marks the matching row. A tap on a row moves the mark with
 * setVisibilityAll, saves the new value and publishes it through the AutoPlayLiveData singleton,
 * so observers elsewhere learn of the change.
 */
package com.pet.cnn.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityAutoPlayLayoutBinding;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.AutoPlayLiveData;

/**
 * Function:自动播放
 */
public class AutoPlayActivity extends BaseActivity<ActivityAutoPlayLayoutBinding, BasePresenter> implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        // Stored values are 1 for mobile data and Wi-Fi, 2 for Wi-Fi only and 3 for off. 0, the
        // default when nothing is stored, is shown the same as 2. Any other value leaves the
        // markers as the layout defines them.
        int isAutoPlay = SPUtil.getInt("isAutoPlay", 0);
        if (isAutoPlay == 0) {
            setVisibilityAll(mBinding.autoPlayWifi);
        } else if (isAutoPlay == 1) {
            setVisibilityAll(mBinding.autoPlayDataWifi);
        } else if (isAutoPlay == 2) {
            setVisibilityAll(mBinding.autoPlayWifi);
        } else if (isAutoPlay == 3) {
            setVisibilityAll(mBinding.autoPlayClose);
        }
    }

    private void putStatus(int isAutoPlay) {
        // Each tap builds a fresh AutoPlay holding only the state code and sets it as the shared
        // value.
        AutoPlay autoPlay = new AutoPlay();
        autoPlay.setAutoPlayState(isAutoPlay);
        AutoPlayLiveData.getInstance().setValue(autoPlay);
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.autoPlayDataWifiRelative.setOnClickListener(this);
        mBinding.autoPlayWifiRelative.setOnClickListener(this);
        mBinding.autoPlayCloseRelative.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.auto_play_title);
        mBinding.includeToolbar.title.setBackgroundResource(R.color.white);
    }

    /**
     * Hides all three check markers and then shows the one given; every caller passes one of the
     * three, so exactly one ends up visible. INVISIBLE rather than GONE keeps the rows from
     * shifting.
     */
    private void setVisibilityAll(View visibility) {
        mBinding.autoPlayDataWifi.setVisibility(View.INVISIBLE);
        mBinding.autoPlayWifi.setVisibility(View.INVISIBLE);
        mBinding.autoPlayClose.setVisibility(View.INVISIBLE);
        visibility.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.autoPlayDataWifiRelative:
                setVisibilityAll(mBinding.autoPlayDataWifi);
                // Example: tapping this row shows only autoPlayDataWifi, stores 1 and posts state
                // 1. The same three steps run with 2 and 3 for the other rows.
                SPUtil.putInt("isAutoPlay", 1);
                putStatus(1);
                break;
            case R.id.autoPlayWifiRelative:
                setVisibilityAll(mBinding.autoPlayWifi);
                SPUtil.putInt("isAutoPlay", 2);
                putStatus(2);
                break;
            case R.id.autoPlayCloseRelative:
                setVisibilityAll(mBinding.autoPlayClose);
                SPUtil.putInt("isAutoPlay", 3);
                putStatus(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void netWorkError(int stepId) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_auto_play_layout;
    }
}
