/*
 * Pages through a set of images full screen, starting at the image index passed in the intent,
 * with a "current/total" counter. getIntentData fills the fields, renderView builds the pager from
 * the parsed urlList, and setListener keeps mCurrentPosition and the counter in step with page
 * swipes. The counter's total comes from the imageList extra, while the pages come from urlList.
 */
package com.pet.cnn.ui.bigImage;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityImagePreviewBinding;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.util.UiUtils;
import com.pet.cnn.util.notch.NotchScreenManager;
import com.pet.cnn.widget.viewpager.view.ViewPager3;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity<ActivityImagePreviewBinding, BasePresenter> {


    private int mStartPosition;
    private int mCurrentPosition;
    private int itemPosition;
    private List<String> imageList;
    private boolean mIsReturning;
    private List<ImgsBean> urlList;
    private ImagePreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 and later, translucent or floating windows get the orientation fix, applied
        // before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && UiUtils.isTranslucentOrFloating(this)) {
            UiUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);

        NotchScreenManager.getInstance().setDisplayInNotch(this);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        getIntentData();
        initView();
        renderView();
        setListener();

        // mCurrentPosition is zero-based, so one is added for display; starting at index 2 of five
        // images shows "3/5".
        setImageText(mCurrentPosition + 1);
    }

    private void setListener() {
        //滑动图片翻页
        mBinding.imagePreViewPager.registerOnPageChangeCallback(new ViewPager3.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected page index is stored so the counter always matches the visible
                // image.
                mCurrentPosition = position;
                setImageText(mCurrentPosition + 1);
            }
        });
    }

    private void initView() {
    }

    private void renderView() {

        // Without an imageList no adapter is set and the pager stays empty.
        if (imageList == null) {
            return;
        }
        // A single image needs no counter, so it is hidden.
        if (imageList.size() == 1) {
            mBinding.imagePreText.setVisibility(View.GONE);
        } else {
            mBinding.imagePreText.setVisibility(View.VISIBLE);
        }
        adapter = new ImagePreviewAdapter(urlList, this);
        // The offscreen limit of 9 keeps neighbouring pages built and avoids reloading them while
        // swiping.
        mBinding.imagePreViewPager.setOffscreenPageLimit(9);
        mBinding.imagePreViewPager.setIsWrapPhotoViews(true);
        mBinding.imagePreViewPager.setAdapter(adapter);
        mBinding.imagePreViewPager.setCurrentItem(mCurrentPosition, false);
    }

    private void getIntentData() {
        if (getIntent() != null) {
            mStartPosition = getIntent().getIntExtra("start_item_image_position", 0);
            mCurrentPosition = mStartPosition;
            itemPosition = getIntent().getIntExtra("start_item_position", 0);
            imageList = getIntent().getStringArrayListExtra("imageList");
            String urlsStr = getIntent().getStringExtra("urlList");
            Gson gson = new Gson();
            // urlList is parsed from a JSON string extra into ImgsBean objects; a missing extra
            // makes fromJson return null.
            urlList = gson.fromJson(urlsStr, new TypeToken<List<ImgsBean>>() {
            }.getType());
        }
    }

    private void setImageText(int position) {
        // The total is the size of imageList, not of urlList.
        mBinding.imagePreText.setText(position + "/" + imageList.size());
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void netWorkError(int errorCode) {

    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The status bar height is looked up from the framework's dimension resource; if the
        // identifier is not found it is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}
