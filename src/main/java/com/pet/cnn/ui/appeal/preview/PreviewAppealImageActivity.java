/*
 * Shows appeal photos full screen, opened through start with a JSON array of file paths and the
 * index to show first. onCreate places the top bar below the status bar in initView. initData then
 * parses the paths into a ViewPager2 adapter and keeps the "n / total" counter in step with the
 * selected page, and the exit button finishes the activity.
 */
package com.pet.cnn.ui.appeal.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityPreviewAppealImageBinding;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.UiUtils;
import com.pet.cnn.util.notch.NotchScreenManager;

import java.util.List;

public class PreviewAppealImageActivity extends BaseActivity<ActivityPreviewAppealImageBinding, BasePresenter>
        implements
        View.OnClickListener {
    private int index;
    private PreviewAppealImageAdapter previewAppealImageAdapter;

    /**
     * photos must be a JSON array of path strings, since initData parses it with Gson; position is
     * the zero-based page shown first.
     */
    public static void start(Activity activity, String path, int position, String photos) {
        Intent intent = new Intent(activity, PreviewAppealImageActivity.class);
        intent.putExtra("currIndex", position);
        intent.putExtra("photo", path);
        intent.putExtra("photoString", photos);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_preview_appeal_image;
    }

    @Override
    public void netWorkError(int code) {

    }

    private int currIndex;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android O and later, a translucent or floating activity has its orientation adjusted
        // by UiUtils before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        initView();
        initData();
    }

    private void initView() {
        mBinding.previewExit.setOnClickListener(this);
        // The top bar gets a top margin equal to the status bar height, and the view behind it is
        // 44dp plus that height tall. For example, a 72px status bar with 44dp at density 3
        // (132px) gives 204px.
        int statusBarHeight = PreviewAppealImageActivity.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.previewRelative.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        mBinding.previewRelative.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mBinding.previewRelativeView.getLayoutParams();
        layoutParams2.height = DisplayUtil.dp2px(44) + statusBarHeight;
        mBinding.previewRelativeView.setLayoutParams(layoutParams2);
    }

    private String photo;
    private Intent intent;

    private void initData() {
        intent = getIntent();
        photo = intent.getStringExtra("photo");
        currIndex = intent.getIntExtra("currIndex", 0);
        String photos = intent.getStringExtra("photoString");
        // Gson turns photoString into the page list. The counter is one-based, so currIndex 0 of 3
        // pages reads "1 / 3".
        List<String> files = new Gson().fromJson(photos, new TypeToken<List<String>>() {
        }.getType());
        mBinding.previewNum.setText((currIndex + 1) + " / " + files.size());
        previewAppealImageAdapter = new PreviewAppealImageAdapter(files);
        mBinding.previewImagePager.setAdapter(previewAppealImageAdapter);
        mBinding.previewImagePager.setUserInputEnabled(true);
        mBinding.previewImagePager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Passing false jumps to the start page without a scroll animation.
        mBinding.previewImagePager.setCurrentItem(currIndex, false);

        //图片滑动监听，刷新页码
        mBinding.previewImagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // onPageSelected gives a zero-based position, hence the +1.
                mBinding.previewNum.setText((position+1) + " / " + files.size());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.previewExit) {
            PreviewAppealImageActivity.this.finish();
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension status_bar_height in the android package and returns it
        // in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
