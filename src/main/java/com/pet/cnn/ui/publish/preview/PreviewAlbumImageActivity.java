/*
 * Pages through the images of one album, skipping videos, with an "n / total" counter and a
 * selection badge over the pager. initData takes the album's full list from PhotoUtils, builds an
 * image-only list and maps the starting index into it. The pager, counter, badge and click handler
 * all work on the filtered position and reach back to the full list through each Photo's
 * realPosition. A badge tap posts a PhotoEvent on the default EventBus unless the selection limit
 * is reached, then repaints the badge or closes the screen.
 */
package com.pet.cnn.ui.publish.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityPreviewAlbumImageBinding;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.album.PhotoUtils;
import com.pet.cnn.ui.publish.edit.preview.PreviewImagePageAdapter;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.UiUtils;
import com.pet.cnn.util.notch.NotchScreenManager;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览图片
 */
public class PreviewAlbumImageActivity extends BaseActivity<ActivityPreviewAlbumImageBinding, BasePresenter> implements View.OnClickListener{

    private int lastPosition =0;
    private Intent intent;
    private int resultCode=-1;
    /**
     * Arrives as an index into the full album list; after initData it indexes notVideoPhotos.
     */
    private int currIndex;
    private int albumItemIndex;
    private int index;
    /**
     * Full album list as returned by PhotoUtils, videos included.
     */
    private ArrayList<Photo> haveVideoPhotos;
    /**
     * Images only, holding the same Photo objects as haveVideoPhotos, each with realPosition set
     * to its full-list index.
     */
    private ArrayList<Photo> notVideoPhotos;
    private TextView previewNum;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_preview_album_image;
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
        Intent intent = new Intent(activity, PreviewAlbumImageActivity.class);
        intent.putExtra("keyOfPreviewAlbumItemIndex", albumItemIndex);
        intent.putExtra("keyOfPreviewPhotoIndex", currIndex);
        intent.putExtra("photo", photo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 and above, translucent or floating windows get UiUtils.fixOrientation before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (UiUtils.isTranslucentOrFloating(this)){
                UiUtils.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        // Checked before initView and initData so neither runs without the shared PhotoUtils
        // instance.
        if (PhotoUtils.instance == null) {
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        previewNum = findViewById(R.id.previewNum);
        previewNum.setVisibility(View.GONE);
        mBinding.previewExit.setOnClickListener(this);
        mBinding.previewSelectorView.setOnClickListener(this);

        mBinding.previewAlbumPager.setUserInputEnabled(true);

        int statusBarHeight = getStatusBarHeight(this);
        RelativeLayout.LayoutParams bottom = (RelativeLayout.LayoutParams) mBinding.previewRelativeView.getLayoutParams();
        // The bottom layer grows to 44dp plus the status bar height, while the top bar keeps 44dp
        // and is pushed down by the same amount.
        bottom.height = DisplayUtil.dip2px(this, 44) + statusBarHeight;

        RelativeLayout.LayoutParams top = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(this, 44));
        top.setMargins(0,statusBarHeight,0,0);
        mBinding.previewRelative.setLayoutParams(top);
    }

    private void initData() {
        intent = getIntent();
        currIndex = intent.getIntExtra("keyOfPreviewPhotoIndex", 0);
        albumItemIndex = intent.getIntExtra("keyOfPreviewAlbumItemIndex", 0);
        haveVideoPhotos = PhotoUtils.getInstance().getCurrAlbumItemPhotos(albumItemIndex);
        notVideoPhotos = new ArrayList<>();
        // The start photo is taken from the full list before filtering so it can be found again by
        // equals.
        Photo photo = haveVideoPhotos.get(currIndex);
        for (int i = 0; i < haveVideoPhotos.size(); i++) {
            Photo photo1 = haveVideoPhotos.get(i);
            // Example: [img A, video B, img C, img D] yields [A, C, D] with realPosition 0, 2 and
            // 3.
            if (!photo1.type.contains("video")) {
                photo1.realPosition = i;// 正确的索引index
                notVideoPhotos.add(photo1);
            }
        }
        // Remaps currIndex: with the list above and a start index of 2 (C), j = 1 matches, so the
        // pager opens on the second page and the counter reads "2 / 3". The loop never stops
        // early, so the last equal entry wins; if nothing matches, currIndex keeps its full-list
        // value.
        for (int j = 0; j < notVideoPhotos.size(); j++) {
            Photo photo2 = notVideoPhotos.get(j);
            if (photo.equals(photo2)) {
                currIndex = j;
            }
        }
        // 选中的图片
        Photo selectedPhoto = notVideoPhotos.get(currIndex);
        PreviewImagePageAdapter pageAdapter = new PreviewImagePageAdapter(notVideoPhotos, this);
        mBinding.previewAlbumPager.setAdapter(pageAdapter);
        mBinding.previewAlbumPager.setCurrentItem(currIndex, false);

        mBinding.previewAlbumPager.setIsWrapPhotoViews(true);
        mBinding.previewImageNum.setText((currIndex + 1) + " / " + notVideoPhotos.size());
        if (selectedPhoto.selected) {
            //选择的数量
            String selectorNumber = MediaResult.getSelectorNumber(haveVideoPhotos.get(selectedPhoto.realPosition));
            // There is no video case here: "0" shows the empty border and any other number is
            // written on the filled background.
            if ("0".equals(selectorNumber)) {
                mBinding.previewSelector.setText("");
                mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
            }else {
                mBinding.previewSelector.setText(selectorNumber);
                mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
            }
        }else {
            mBinding.previewSelector.setText("");
            mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
        }
        // Each page change sets currIndex to the visible page so onClick acts on the image on
        // screen, and refreshes the counter and badge by the same rules as above.
        mBinding.previewAlbumPager.registerOnPageChangeCallback(new ViewPager3.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                mBinding.previewImageNum.setText(String.valueOf( (position + 1) + " / " + notVideoPhotos.size()));
                Photo photo1 = notVideoPhotos.get(position);
                Photo photo = haveVideoPhotos.get(photo1.realPosition);
                currIndex = position;

                if (photo1.selected) {
                    //选择的数量
                    String selectorNumber = MediaResult.getSelectorNumber(photo);
                    if ("0".equals(selectorNumber)) {
                        mBinding.previewSelector.setText("");
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }else {
                        mBinding.previewSelector.setText(selectorNumber);
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                    }
                }else {
                    mBinding.previewSelector.setText("");
                    mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previewExit:
                finish();
                break;
            case R.id.previewSelectorView://选择
                // The visible image is found through currIndex, and the event carries its
                // realPosition, the full-list index, not the pager position.
                Photo photo1 = notVideoPhotos.get(currIndex);
                Photo photo = haveVideoPhotos.get(photo1.realPosition);
                PhotoEvent photoEvent = new PhotoEvent(photo1.realPosition, photo, "0");
                Log.e("TAG", "photo.selected : "+photo1.selected);

                // An unselected image is refused once MediaResult.photos holds 9 or more entries:
                // a toast is shown and no event is posted. Selected images pass, so deselecting is
                // not blocked.
                if (MediaResult.photos.size() >= 9 && !photo1.selected) {
                    ToastUtil.showAnimToast(this,"\u6700\u591a\u53ef\u9009\u62e99\u5f20\u56fe\u7247");
                    return;
                }
                //发送选择事件
                EventBus.getDefault().post(photoEvent);

                // Both branches act alike after the post: the selection number is read again, "0"
                // clears the badge and keeps the screen open, and any other value is shown and
                // closes the screen.
                if (photo1.selected) {
                    Log.e("TAG", "true" );

                    //选择的数量
                    String selectorNumber = MediaResult.getSelectorNumber(photo);
                    if ("0".equals(selectorNumber)) {
                        mBinding.previewSelector.setText("");
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }else {
                        mBinding.previewSelector.setText(selectorNumber);
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                        finish();
                    }
                } else {
                    Log.e("TAG", "false" );
                    String selectorNumber = MediaResult.getSelectorNumber(photo);
                    if ("0".equals(selectorNumber)) {
                        mBinding.previewSelector.setText("");
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_border_tran_ffe);
                    }else {
                        mBinding.previewSelector.setText(selectorNumber);
                        mBinding.previewSelector.setBackgroundResource(R.drawable.bg_select_true_easy_photos);
                        finish();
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
