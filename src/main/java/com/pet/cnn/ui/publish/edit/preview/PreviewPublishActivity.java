/*
 * Opens a full-screen preview of a chosen media item from the publish editor, with the photo,
 * start index and JSON photo list passed as Intent extras by start. onCreate applies the
 * orientation workaround before super, then notch handling, then initView and initData. initData
 * closes the screen if there is no photo. Otherwise it places a video fragment or the image pager
 * fragment in previewContainer, chosen by the photo's type. finish releases the shared
 * VideoViewManager player after closing.
 */
package com.pet.cnn.ui.publish.edit.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityPreviewPublishBinding;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.preview.PreviewVideoFragment;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.UiUtils;
import com.pet.cnn.util.notch.NotchScreenManager;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;

public class PreviewPublishActivity extends BaseActivity<ActivityPreviewPublishBinding,BasePresenter>
    implements View.OnClickListener{


    private Intent intent;
    private int currIndex;
    private Photo photo;
    private FragmentManager fm;
    private int resultCode = RESULT_OK;
    private int index;


    /**
     * The extra keys must match those read in initData; photoString is passed on only to the image
     * pager.
     */
    public static void start(Activity activity, Photo photo, int currIndex, String photoString) {
        Intent intent =new Intent(activity,PreviewPublishActivity.class);
        intent.putExtra("currIndex",currIndex);
        intent.putExtra("photo",photo);
        intent.putExtra("photoString",photoString);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_preview_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //解决Only fullscreen activities can request orientation的BUG
        if (Build.VERSION.SDK_INT >= 26) {
            if (UiUtils.isTranslucentOrFloating(this)) {
                UiUtils.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);
        //刘海屏适配
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        initView();
        initData();
    }

    private void initView() {
        mBinding.previewExit.setOnClickListener(this);
        // The counter starts visible, and initData hides it again for images, because the image
        // pager shows its own counter.
        mBinding.previewNum.setVisibility(View.VISIBLE);
        int statusBarHeight = getStatusBarHeight(this);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 44));
        // Placing the 44dp bar below the status bar keeps the exit button out from under the notch
        // area that NotchScreenManager lets the content use.
        relativeParams.setMargins(0, statusBarHeight, 0, 0);
        mBinding.previewRelative.setLayoutParams(relativeParams);
    }

    private void initData() {
        intent = getIntent();
        photo = intent.getParcelableExtra("photo");
        currIndex = intent.getIntExtra("currIndex",0);
        String photoString = intent.getStringExtra("photoString");
        // With no photo there is nothing to show, so the screen closes before any fragment is
        // created.
        if (photo == null) {
            finish();
            return;
        }
        fm = getSupportFragmentManager();
        // A fragment restored with the saved state already fills the container.
        boolean restored = fm.findFragmentById(R.id.previewContainer) != null;
        // photo.type must not be null; any type containing "video" gets the single video page.
        if (photo.type.contains("video")) {
            // A video preview is always one item, so the count is fixed at "1 / 1".
            mBinding.previewNum.setText("1 / 1");
            mBinding.previewNum.setVisibility(View.VISIBLE);
            PreviewVideoFragment previewVideoFragment = PreviewVideoFragment.getInstance(photo);
            // A new fragment is built each time, but it is added only on a fresh start.
            // commitAllowingStateLoss still commits if the state has already been saved.
            if (!restored) fm.beginTransaction()
                    .add(R.id.previewContainer, previewVideoFragment)
                    .show(previewVideoFragment)
                    .commitAllowingStateLoss();
        } else {
            // The image pager fragment draws its own "n / total" text, so the activity's counter
            // is hidden to avoid showing two.
            mBinding.previewNum.setVisibility(View.GONE);
            PreviewImagePageFragment  previewImagePageFragment = PreviewImagePageFragment.getInstance(photo,currIndex, photoString);
            if (!restored) fm.beginTransaction()
                    .add(R.id.previewContainer, previewImagePageFragment)
                    .show(previewImagePageFragment)
                    .commitAllowingStateLoss();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previewExit:
                finish();
                break;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    @Override
    public void netWorkError(int errorCode) {

    }


    @Override
    public void finish() {
        super.finish();
        VideoViewManager.instance().release();
    }
}
