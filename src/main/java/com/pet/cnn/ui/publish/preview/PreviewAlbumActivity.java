/*
 * Shows one photo or video full screen, with a close button and a selection badge on top. start
 * packs the Photo and two indices into the Intent. onCreate reads them back, adds an image or
 * video fragment to the container and paints the badge from MediaResult's selection number. A tap
 * on the badge posts a PhotoEvent on the default EventBus, then either closes the screen or
 * repaints the badge. The activity finishes at once when PhotoUtils has no instance.
 */
package com.pet.cnn.ui.publish.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityPreviewAlbumBinding;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.album.PhotoUtils;
import com.pet.cnn.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览图片
 */
public class PreviewAlbumActivity extends BaseActivity<ActivityPreviewAlbumBinding, BasePresenter> implements View.OnClickListener{

    private int lastPosition =0;
    private Intent intent;
    private Photo photo;
    private int resultCode=-1;
    private FragmentManager fm;
    /**
     * Position of the previewed item as passed to start; sent back as PhotoEvent.position.
     */
    private int currIndex;
    private int albumItemIndex;
    private int index;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_preview_album;
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    /**
     * 开启预览页面
     * @param activity
     * @param photo
     * @param albumItemIndex
     * @param currIndex
     */
    public static void start(Activity activity, Photo photo, int albumItemIndex, int currIndex) {
        // These extra keys must match the ones read in initData, where a missing index falls back
        // to 0.
        Intent intent = new Intent(activity, PreviewAlbumActivity.class);
        intent.putExtra("keyOfPreviewAlbumItemIndex", albumItemIndex);
        intent.putExtra("keyOfPreviewPhotoIndex", currIndex);
        intent.putExtra("photo", photo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Checked before initView and initData so neither runs without the shared PhotoUtils
        // instance; finish plus return ends onCreate here.
        if (PhotoUtils.instance == null) {
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        mBinding.previewNum.setVisibility(View.GONE);
        mBinding.previewExit.setOnClickListener(this);
        mBinding.previewSelectorView.setOnClickListener(this);

        int statusBarHeight = getStatusBarHeight(this);
        // The top bar is 44dp tall and offset by the status bar height, so with a 72px status bar
        // it starts at y = 72.
        RelativeLayout.LayoutParams top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 44));
        top.setMargins(0,statusBarHeight,0,0);
        mBinding.previewRelative.setLayoutParams(top);
    }

    private void initData() {
        intent = getIntent();
        photo = intent.getParcelableExtra("photo");
        currIndex = intent.getIntExtra("keyOfPreviewPhotoIndex", 0);
        albumItemIndex = intent.getIntExtra("keyOfPreviewAlbumItemIndex", 0);

        // A null Photo ends the activity before the fragment manager or the badge is touched.
        if (photo == null) {
            finish();
            return;
        }
        fm = getSupportFragmentManager();
        // Checking the container first keeps a recreated activity from stacking a second fragment
        // over the restored one.
        if (fm.findFragmentById(R.id.previewContainer) != null) {
            // A fragment restored with the saved state already fills the container.
        } else if (photo.type.contains("video")) {
            PreviewVideoFragment instance = PreviewVideoFragment.getInstance(photo);
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved.
            fm.beginTransaction().add(R.id.previewContainer, instance).show(instance).commitAllowingStateLoss();
        }else {
            PreviewImageFragment instance = PreviewImageFragment.getInstance(photo, currIndex , albumItemIndex);
            fm.beginTransaction().add(R.id.previewContainer, instance).show(instance).commitAllowingStateLoss();
        }

        // Badge rules: an unselected photo shows the empty border. For a selected one, MediaResult
        // gives its selection number: "1" on a video shows the checked icon, "0" shows the empty
        // border, and any other value, e.g. "3", is written on the filled background.
        if (photo.selected) {
            //选择的数量
            String selectorNumber = MediaResult.getSelectorNumber(photo);
            if ("1".equals(selectorNumber) && photo.type.contains("video")) {
                mBinding.previewSelector.setBackgroundResource(R.mipmap.checked);
            }else if ("0".equals(selectorNumber)) {
                mBinding.previewSelector.setText("");
                mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
            }else {
                mBinding.previewSelector.setText(selectorNumber);
                mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
            }
        }else {
            mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previewExit:
                finish();
                break;
            case R.id.previewSelectorView://选择
                // The event carries currIndex and the count "0"; the badge state is decided only
                // after posting.
                PhotoEvent photoEvent = new PhotoEvent(currIndex, photo, "0");
                Log.e("TAG", "photo.selected : "+photo.selected);

                //发送选择事件
                EventBus.getDefault().post(photoEvent);

                // photo.selected is read after the post: when true the screen closes, otherwise
                // the badge is repainted from the current selection number.
                if (photo.selected) {

                    Log.e("TAG", "true" );
                    finish();
                } else {
                    Log.e("TAG", "false" );
                    String selectorNumber = MediaResult.getSelectorNumber(photo);
                    // In this path a video numbered "1" gets the tick string on the filled
                    // background instead of the checked icon used in initData.
                    if ("1".equals(selectorNumber) && photo.type.contains("video")) {
                        mBinding.previewSelector.setText(R.string.txt_Tick_symbol);
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                    }else if ("0".equals(selectorNumber)) {
                        mBinding.previewSelector.setText("");
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }else {
                        mBinding.previewSelector.setText(selectorNumber);
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                    }
                }
                break;
        }
    }

    /**
     * 获取到手机状态栏的高度
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier finds the platform's status_bar_height dimension by name; if it is
        // missing, it returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height","dimen","android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}
