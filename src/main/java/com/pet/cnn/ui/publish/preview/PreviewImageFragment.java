/*
 * Pages through every photo of one album in a ViewPager3. getInstance stores the photo, its
 * position and the album index as fragment arguments. initData fetches that album's list from
 * PhotoUtils, opens the pager on the given position and keeps an "n / total" counter in step as
 * pages change.
 */
package com.pet.cnn.ui.publish.preview;

import android.app.Activity;
import android.os.Bundle;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.FragmentPreviewImageBinding;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.ui.publish.album.PhotoUtils;
import com.pet.cnn.ui.publish.edit.preview.PreviewImagePageAdapter;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import java.util.ArrayList;

public class PreviewImageFragment extends BaseFragment<FragmentPreviewImageBinding,BasePresenter > {

    private Activity activity;
    private PreviewImagePageAdapter previewImagePageAdapter;

    public PreviewImageFragment() {
    }

    /**
     * The argument keys written here must match the ones read back in initData.
     */
    public static PreviewImageFragment getInstance(Photo photo,int curr, int albumItemIndex) {
        PreviewImageFragment previewImageFragment=new PreviewImageFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("photo",photo);
        bundle.putInt("currIndex",curr);
        bundle.putInt("albumItemIndex",albumItemIndex);
        previewImageFragment.setArguments(bundle);
        return previewImageFragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_preview_image;
    }

    @Override
    public void netWorkError(int errorMessage) {

    }

    @Override
    public void initUI() {
        // The activity is kept before initData runs because the page adapter is built with it.
        activity = getActivity();
        initData();
    }

    @Override
    public void initData() {
        Photo photo= getArguments().getParcelable("photo");
        //初始化图片预览
        int currIndex = getArguments().getInt("currIndex", 0);
        int albumItemIndex = getArguments().getInt("albumItemIndex", 0);
        // The list comes from the shared PhotoUtils instance, which the host activity checks for
        // before this fragment is created.
        ArrayList<Photo> photos = PhotoUtils.getInstance().getCurrAlbumItemPhotos(albumItemIndex);
        // The counter is 1-based: a currIndex of 0 in a 12-photo album reads "1 / 12".
        mBinding.previewImageNum.setText((currIndex + 1) + " / " + photos.size());
        previewImagePageAdapter=new PreviewImagePageAdapter(photos, activity);
        mBinding.previewAlbumPager.setAdapter(previewImagePageAdapter);
        //设置当前位置
        mBinding.previewAlbumPager.setCurrentItem(currIndex, false);
        mBinding.previewAlbumPager.setIsWrapPhotoViews(true);
        mBinding.previewAlbumPager.registerOnPageChangeCallback(new ViewPager3.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Recomputed on every page change; the total is the size of the list fetched
                // above.
                mBinding.previewImageNum.setText((position + 1) + " / " + photos.size());
            }

        });
    }
}
