/*
 * Full-screen preview of one album item. start() packs the item, its album index and its position
 * into an Intent, and initData reads them back. initData then adds a video or image fragment,
 * chosen by whether the item's type contains "video", and draws the selection badge from
 * MediaResult.getSelectorNumber. Tapping the badge posts a PhotoEvent on EventBus: an item that
 * was selected closes the screen, otherwise the badge is drawn again from a fresh number. The
 * screen closes at once when PhotoUtils.instance is null or the Intent carries no photo.
 */
package com.pet.cnn.ui.publish.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.pet.cnn.util.notch.NotchScreenManager;

import org.greenrobot.eventbus.EventBus;

public class PreviewAlbumVideoActivity extends BaseActivity<ActivityPreviewAlbumBinding, BasePresenter> implements View.OnClickListener {

    /**
     * Intent extra keys shared by start() and initData; the item itself travels under the literal
     * key "photo", which both sides must spell the same.
     */
    private static final String KEY_OF_PREVIEW_PHOTO_INDEX = "keyOfPreviewPhotoIndex";
    private static final String KEY_OF_PREVIEW_ALBUM_ITEM_INDEX = "keyOfPreviewAlbumItemIndex";

    private Photo photo;
    private int index;
    private int currIndex;
    private int lastPosition = 0;
    private FragmentManager fm;

    private int albumItemIndex;

    private Intent intent;

    private int resultCode=-1;

    /**
     * Launches with startActivity, not for a result, so selection changes get back to the caller
     * only through the EventBus post in onClick.
     */
    public static void start(Activity activity, Photo photo, int albumItemIndex, int currIndex) {
        Intent intent = new Intent(activity, PreviewAlbumVideoActivity.class);
        intent.putExtra(KEY_OF_PREVIEW_ALBUM_ITEM_INDEX, albumItemIndex);
        intent.putExtra(KEY_OF_PREVIEW_PHOTO_INDEX, currIndex);
        intent.putExtra("photo", photo);
        activity.startActivity(intent);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_preview_album;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void netWorkError(int errorMessage) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar; initView still pushes the top bar down by the status-bar height,
        // so the bar sits in the same place as on a normal screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The image fragment reads the album's photos from the shared PhotoUtils state, so without
        // it the screen leaves before any view or fragment is set up.
        if (PhotoUtils.instance == null) {
            finish();
            return;
        }
        // 全面屏下，设置页面显示到刘海里
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        initView();
        initData();
    }

    private void initView() {
        mBinding.previewNum.setVisibility(View.GONE);
        mBinding.previewExit.setOnClickListener(this);
        mBinding.previewSelectorView.setOnClickListener(this);

        // The top bar is 44dp tall and its top margin is the status-bar height: with a 72px status
        // bar and a density of 3, the bar is 132px tall starting at y = 72.
        int statusBarHeight1 = getStatusBarHeight(this);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(this,44f));
        params1.setMargins(0,statusBarHeight1,0,0);
        mBinding.previewRelative.setLayoutParams(params1);

    }

    private void initData() {
        intent = getIntent();
        photo = intent.getParcelableExtra("photo");
        // Both indices fall back to 0 when missing, which makes the image pager open on the
        // album's first photo.
        currIndex = intent.getIntExtra(KEY_OF_PREVIEW_PHOTO_INDEX, 0);
        albumItemIndex=intent.getIntExtra(KEY_OF_PREVIEW_ALBUM_ITEM_INDEX, 0);
        if (photo == null) {
            finish();
            return;
        }
        fm = getSupportFragmentManager();
        // After a restore the fragment manager has already put back the old fragment, so adding
        // another here would stack a second preview in the same container.
        if (fm.findFragmentById(R.id.previewContainer) != null) {
            // A fragment restored with the saved state already fills the container.
        } else if (photo.type.contains("video")){
            //初始化视频播放器
            PreviewVideoFragment previewVideoFragment = PreviewVideoFragment.getInstance(photo);
            // commitAllowingStateLoss does not throw if the state has already been saved; in that
            // case the add can be lost on a later restore.
            fm.beginTransaction().add(R.id.previewContainer, previewVideoFragment).show(previewVideoFragment).commitAllowingStateLoss();
        }else {
            //初始化图片预览
            PreviewImageFragment previewVideoFragment = PreviewImageFragment.getInstance(photo, currIndex, albumItemIndex);
            fm.beginTransaction().add(R.id.previewContainer, previewVideoFragment).show(previewVideoFragment).commitAllowingStateLoss();
        }
        // Badge rules: a result of "1" on a video shows the checked image, "0" shows an empty
        // bordered circle, and any other number is drawn as text, so a result of "3" shows "3".
        if (photo.selected) {
            String result = MediaResult.getSelectorNumber(photo);
            if ("1".equals(result)&&photo.type.contains("video")) {
                mBinding.previewSelector.setBackgroundResource(R.mipmap.checked);
            } else {
                //设置序号
                if ("0".equals(result)) {
                    mBinding.previewSelector.setText("");
                    mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                } else {
                    mBinding.previewSelector.setText(result);
                    mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);

                }
            }
        } else {
            //未勾选
            mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.previewExit:
                finish();
                break;
            case R.id.previewSelectorView:
                // The event carries the current position and the item; whatever subscribes to it
                // applies the change to the selection.
                PhotoEvent photoEvent = new PhotoEvent(currIndex, photo, "0");
                Log.e("TAG","photo.selected : "+photo.selected);
                EventBus.getDefault().post(photoEvent);
                // A tap on an item that was selected ends the preview; otherwise the badge is
                // recomputed after the post, and for a single selected video it shows the tick
                // symbol on the selected background.
                if (photo.selected) {
                    Log.e("TAG", "true");
                    finish();
                } else {
                    Log.e("TAG", "false");
                    String result = MediaResult.getSelectorNumber(photo);
                    if ("1".equals(result)&&photo.type.contains("video")) {
                        mBinding.previewSelector.setText(R.string.txt_Tick_symbol);
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                    } else {
                        //设置序号
                        if ("0".equals(result)) {
                            mBinding.previewSelector.setText("");
                            mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                        } else {
                            mBinding.previewSelector.setText(result);
                            mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);

                        }
                    }
                }
                break;
        }
    }
    /**
     * 获取状态栏高度
     * @param context context
     * @return 状态栏高度的像素值
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
