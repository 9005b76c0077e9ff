/*
 * Shows a picture given by its file path, lets the user pan and zoom it under a fixed square
 * window with a round dimmed mask, and saves the cropped area as a JPEG at quality 90 in the app
 * cache. onCreate sets up the views first and loads the image after, because initData uses the
 * crop view that initView looks up. Confirming returns result code 300 with the saved file's Uri
 * as the intent data; a failed crop returns 303. Both reuse the launching intent, so its extras go
 * back to the caller too.
 */
package com.pet.cnn.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityHeadPortraitCropBinding;
import com.pet.cnn.util.StatusBarUtil;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;

import java.io.File;

public class HeadPortraitCropActivity extends BaseActivity<ActivityHeadPortraitCropBinding, BasePresenter> implements View.OnClickListener {


    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    private Intent intent;
    private String path;
    private Uri inputUri;
    private Uri outputUri;
    private GestureCropImageView mGestureCropImageView;
    private OverlayView mOverlayView;
    private Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_head_portrait_crop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        // These flags let the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initView();
        initData();
    }

    private void initData() {
        intent = getIntent();
        // The path extra must be present: new File(null) throws before the try block is reached.
        path = intent.getStringExtra("path");
        inputUri = Uri.fromFile(new File(path));
        // The millisecond prefix gives each crop its own cache file name, so an earlier result is
        // not overwritten.
        outputUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + "head_portrait_crop.jpg"));

        try {
            //设置一下输入 和 输出图片路径的裁剪数据   为下面的裁剪做照片准备
            mGestureCropImageView.setImageUri(inputUri, outputUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        mBinding.titleLeftImage.setOnClickListener(this);
        mBinding.titleRight.setOnClickListener(this);

        mGestureCropImageView = mBinding.headCropEditorImageCrop.getCropImageView();
        mOverlayView = mBinding.headCropEditorImageCrop.getOverlayView();

        initCrop();
    }

    private void initCrop() {
        initGestureCropImage();
        initOverlayView();
    }

    private void initOverlayView() {
        // Freestyle off keeps the window fixed at the target ratio. Frame and grid are hidden, so
        // their colour, width and row and column settings only matter if showing them is turned
        // back on.
        mOverlayView.setFreestyleCropEnabled(false);
        mOverlayView.setDimmedColor(getResources().getColor(R.color.bg_transparency_800));
        mOverlayView.setCircleDimmedLayer(true);
        mOverlayView.setShowCropFrame(false);
        mOverlayView.setCropFrameColor(getResources().getColor(R.color.white));
        mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
        mOverlayView.setShowCropGrid(false);
        mOverlayView.setCropGridRowCount(2);
        mOverlayView.setCropGridColumnCount(2);
        mOverlayView.setCropGridColor(getResources().getColor(R.color.app_gray));
        mOverlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));


    }

    private void initGestureCropImage() {
        mGestureCropImageView.setRotateEnabled(false);
        // A value of 0 leaves uCrop to pick the bitmap size limit from the device.
        mGestureCropImageView.setMaxBitmapSize(0);
        mGestureCropImageView.setMaxScaleMultiplier(10.0f);
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);
        // Ratio 1 gives a square window, which the round dimmed layer shows as a circle.
        mGestureCropImageView.setTargetAspectRatio((float) 1 / 1);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;

            case R.id.titleRight:

                // Disabled until a callback fires, so a second tap cannot start another crop while
                // one is saving.
                mBinding.titleRight.setEnabled(false);
                mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                        mBinding.titleRight.setEnabled(true);
                        // The Uri is set on the intent this activity was started with, which then
                        // carries the result back.
                        intent.setData(resultUri);

                        setResult(300, intent);
                        finish();
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        mBinding.titleRight.setEnabled(true);
                        t.printStackTrace();
                        setResult(303, intent);
                        finish();
                    }
                });

                break;


        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen makes no requests, and netWorkError below does
        // nothing.
        return null;
    }

    @Override
    public void netWorkError(int errorCode) {

    }
}
