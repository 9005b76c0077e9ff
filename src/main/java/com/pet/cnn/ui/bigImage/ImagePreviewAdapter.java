/*
 * Binds each ImgsBean to a zoomable PhotoView page of the preview pager. The image is loaded
 * straight into the view, and a second download-only request picks the scale type once the file is
 * ready. That choice compares the height the image would take at full screen width, computed from
 * its thumbnail size, with the screen height. Tapping a page triggers the activity's back press.
 */
package com.pet.cnn.ui.bigImage;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.util.ScreenUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class ImagePreviewAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {

    private Activity activity;

    public ImagePreviewAdapter(List<ImgsBean> strings, Activity activity) {
        super(R.layout.item_imageview, strings);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgsBean item) {
        PhotoView photoView = (PhotoView) helper.getView(R.id.photoView);
        Glide.with(mContext)
                .load(item.url)
                .into(photoView);
        float winHeight = ScreenUtils.getScreenHeight(mContext);
        // The thumbnail aspect ratio gives the image's height at full screen width; for example, a
        // 1080-pixel-wide screen and a 400×800 thumbnail give 1080 / 0.5 = 2160. A zero
        // thumbHeight makes the ratio infinite or NaN, so newHeight is 0 or NaN and CENTER_INSIDE
        // is chosen.
        float newHeight = (ScreenUtils.getScreenWidth(mContext) / ((float) item.thumbWidth / (float) item.thumbHeight));
        Glide.with(mContext).load(item.url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(final File resource, Transition<? super File> transition) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                photoView.setVisibility(View.VISIBLE);
                // Images taller than the screen at full width fill it with CENTER_CROP; in the
                // 2160 example on a 1920-pixel-high screen that branch is taken. Shorter ones are
                // shown whole with CENTER_INSIDE.
                if (newHeight > winHeight) {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
        });
        photoView.setOnClickListener(v -> {
            // The activity is checked for finishing or destroyed first, so a late tap does not
            // call back on a closed screen.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.onBackPressed();
            }
        });
    }
}
