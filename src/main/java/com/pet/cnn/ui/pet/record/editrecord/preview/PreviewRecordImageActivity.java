/*
 * Shows a record's photos full screen in a horizontally swipeable pager, with a "position / total"
 * counter and an exit button. The photo list arrives as a JSON string array through the launch
 * intent built by start. onCreate applies the orientation fix before super.onCreate and
 * display-in-notch after it, then calls initView and initData. initView pushes the header below
 * the status bar. initData parses and trims the list, builds the adapter, opens on the requested
 * page and keeps the counter in step with swipes.
 */
package com.pet.cnn.ui.pet.record.editrecord.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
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
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.List;

public class PreviewRecordImageActivity extends BaseActivity<ActivityPreviewAppealImageBinding, BasePresenter> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private PreviewRecordImageAdapter previewRecordImageAdapter;
    private String photo;
    private int currIndex;
    private Intent intent;
    private int index;

    /**
     * photoString must be a JSON array of strings, parsed with Gson in initData; currIndex is the
     * zero-based page to open on.
     */
    public static void start(Activity activity, String photo, int currIndex, String photoString) {
        Intent intent = new Intent(activity, PreviewRecordImageActivity.class);
        intent.putExtra("currIndex", currIndex);
        intent.putExtra("photo", photo);
        intent.putExtra("photoString", photoString);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, and only on API 26 and above when UiUtils reports the
        // activity as translucent or floating.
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

        // The status bar height becomes the header's top margin and is added to the header
        // background's height. With a 24px status bar, the background is 44dp converted to pixels
        // plus 24px.
        int statusHeight = getStatusBarHeight(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.previewRelative.getLayoutParams();
        params.setMargins(0, statusHeight, 0, 0);
        mBinding.previewRelative.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mBinding.previewRelativeView.getLayoutParams();
        params2.height = DisplayUtil.dp2px(44) + statusHeight;
        mBinding.previewRelativeView.setLayoutParams(params2);
    }

    private void initData() {
        intent = getIntent();
        photo = (String) (Object) intent.getParcelableExtra("photo");
        currIndex = intent.getIntExtra("currIndex", 0);
        String photoString = intent.getStringExtra("photoString");
        List<String> photos = new Gson().fromJson(photoString, new TypeToken<List<String>>() {
        }.getType());

        // Drop the trailing add-placeholder unless the list holds three real photos
        if (photos.size() == 3 && photos.get(photos.size() - 1) != null) {
            //do nothing
        } else {
            // Apart from a three-item list whose last entry is non-null, the last element is
            // always removed whatever it holds. For example, [a, b, null] becomes [a, b] and [a,
            // null] becomes [a], so callers must send the trailing null slot whenever there are
            // fewer than three photos.
            photos.remove(photos.size() - 1);
        }

        // A single photo hides the counter. For three photos opened at currIndex 1, it reads "2 /
        // 3".
        if (photos.size() != 1) {
            mBinding.previewNum.setVisibility(View.VISIBLE);
            mBinding.previewNum.setText((this.currIndex + 1) + " / " + photos.size());
        } else {
            mBinding.previewNum.setVisibility(View.GONE);
        }

        previewRecordImageAdapter = new PreviewRecordImageAdapter(photos);
        mBinding.previewImagePager.setAdapter(previewRecordImageAdapter);
        previewRecordImageAdapter.setOnItemClickListener(this);
        mBinding.previewImagePager.setUserInputEnabled(true);
        mBinding.previewImagePager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Passing false jumps straight to the starting page without a scroll animation.
        mBinding.previewImagePager.setCurrentItem(this.currIndex, false);
        mBinding.previewImagePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position is zero-based, hence the +1. The total comes from the trimmed photos
                // list captured by this callback.
                mBinding.previewNum.setText((position + 1) + " / " + photos.size());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previewExit:
                finish();
                break;
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's "status_bar_height" dimension by name and returns it in pixels.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resId);

        return height;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_preview_appeal_image;
    }

    @Override
    public void netWorkError(int tag) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
