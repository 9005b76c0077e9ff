/*
 * Shows the selected images in a swipeable full-screen pager with an "n / total" counter. The
 * Bundle built by getInstance carries the start index and the photo list as a JSON string. initUI
 * sizes the title bars around the status bar height and then calls initData. initData rebuilds the
 * list with Gson, drops the trailing add-button slot, installs the adapter and updates the counter
 * on every page change.
 */
package com.pet.cnn.ui.publish.edit.preview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentPreviewImagePageBinding;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import java.util.List;

public class PreviewImagePageFragment  extends BaseFragment<FragmentPreviewImagePageBinding,BasePresenter> {

    private PreviewImagePageAdapter previewImagePageAdapter;
    private Activity activity;

    public PreviewImagePageFragment() {
    }

    /**
     * The argument keys "photo", "currIndex" and "photoString" must match the keys read back in
     * initData.
     */
    public static PreviewImagePageFragment getInstance(Photo photo, int currIndex, String photoString) {
        PreviewImagePageFragment fragment = new PreviewImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable("photo",photo);
        args.putInt("currIndex",currIndex);
        args.putString("photoString",photoString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_preview_image_page;
    }

    @Override
    public void netWorkError(int errorCode) {

    }

    @Override
    public void initUI() {
        activity = getActivity();
        // The status bar height in pixels is read from the system dimension "status_bar_height"
        // through the override below.
        int statusBarHeight = getStatusBarHeight(activity);
        RelativeLayout.LayoutParams relativeParams0= (RelativeLayout.LayoutParams) mBinding.previewRelativeView.getLayoutParams();
        // The outer header grows by the status bar height, so its 44dp bar can sit below the
        // status bar and not under it.
        relativeParams0.height = DisplayUtil.dip2px(activity,44) + statusBarHeight;
        RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(activity,44));
        // The top margin equal to the status bar height pushes the inner 44dp bar down below the
        // system status bar.
        relativeParams1.setMargins(0, statusBarHeight, 0, 0);
        mBinding.previewImageRelative.setLayoutParams(relativeParams1);
        initData();
    }

    @Override
    public void initData() {
        Photo photo = getArguments().getParcelable("photo");
        int currIndex = getArguments().getInt("currIndex",0);
        String photoString = getArguments().getString("photoString");
        // The anonymous TypeToken keeps the List<Photo> element type, which Gson needs to build
        // Photo objects and not generic maps.
        List<Photo> photos = new Gson().fromJson(photoString, new TypeToken<List<Photo>>() {}.getType());
        //未选满9张或最后一个没有图片路径时，最后一个元素是添加按钮占位，需要移除
        if (photos.size() != 9 || photos.get(photos.size() - 1).originalPath == null) {
            photos.remove(photos.size() - 1);
        }
        // currIndex counts from 0 and the counter from 1, so index 0 in a list of four reads "1 /
        // 4".
        mBinding. previewImageNum.setText((currIndex+1) + " / " + photos.size());
        previewImagePageAdapter = new PreviewImagePageAdapter(photos,activity);
        mBinding.previewImagePager.setAdapter(previewImagePageAdapter);
        mBinding.previewImagePager.setIsWrapPhotoViews(true);
        // The limit of 9 matches the nine-photo maximum checked above.
        mBinding.previewImagePager.setOffscreenPageLimit(9);
        mBinding.previewImagePager.setCurrentItem(currIndex,false);
        mBinding.previewImagePager.registerOnPageChangeCallback(new ViewPager3.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The callback uses the trimmed list, so the total stays the same as the one shown
                // when the pager was set up.
                mBinding.previewImageNum.setText((position + 1) + " / " + photos.size());

            }
        });

    }

    /**
     * Looks up the platform's "status_bar_height" dimension in the android package and returns it
     * as whole pixels.
     */
    @Override
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
