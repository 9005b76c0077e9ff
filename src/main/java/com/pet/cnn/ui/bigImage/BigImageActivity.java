/*
 * Shows one image full screen on a black background, loading it with Glide from the "BigImageUrl"
 * intent extra. Opening and closing use no transition animation, and a tap on the image or the
 * backdrop finishes the activity.
 */
package com.pet.cnn.ui.bigImage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityBigImageBinding;
import com.pet.cnn.util.StatusBarUtil;
import com.pet.cnn.util.notch.NotchScreenManager;

public class BigImageActivity extends BaseActivity<ActivityBigImageBinding, BasePresenter> implements View.OnClickListener {

    private ColorDrawable colorDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0, 0 here and again after finish() removes the enter and exit animations, so the
        // viewer appears and closes instantly.
        overridePendingTransition(0, 0);
        initView();
        initDate();
    }


    private void initView() {
        //屏幕适配 全屏展示
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        StatusBarUtil.setColorNoTranslucent(this, Color.BLACK);
        // The fullscreen flag hides the status bar; together with the notch setting and the black
        // bars, the image can use the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.black));
        mBinding.bigImageOut.setBackground(colorDrawable);
        mBinding.bigImageOut.setOnClickListener(this);
        mBinding.bigImage.enable();
        mBinding.bigImage.setOnClickListener(this);
    }

    private void initDate() {
        // With no extra the URL is null and the image view is left empty.
        String url = getIntent().getStringExtra("BigImageUrl");
        Glide.with(this)
                .load(url)
                .into(mBinding.bigImage);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    public void onClick(View view) {
        // Both the image and the backdrop close the viewer.
        switch (view.getId()) {
            case R.id.bigImage:
            case R.id.bigImageOut:
                finish();
                break;
        }
    }
}
