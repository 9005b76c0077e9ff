/*
 * Binds each selected Photo to a pager page that holds a PhotoView. For each page it reads only
 * the image file's dimensions to pick a scale type, then has Glide load the file from originalPath
 * into the view.
 */
package com.pet.cnn.ui.publish.edit.preview;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pet.cnn.R;
import com.pet.cnn.ui.publish.album.Photo;
import com.pet.cnn.util.ScreenUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class PreviewImagePageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    private Activity activity;

    public PreviewImagePageAdapter(List<Photo> data,Activity mActivity) {
        super(R.layout.item_preview_image_page, data);
        activity=mActivity;

    }


    @Override
    protected void convert(BaseViewHolder helper,Photo item) {
        final PhotoView imageView = helper.getView(R.id.photoView);
        float screenHeight = ScreenUtils.getScreenHeight(mContext);
        float screenWidth = ScreenUtils.getScreenWidth(mContext);
        //计算照片的实际宽高
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills in only outWidth and outHeight and
        // allocates no pixels, so measuring stays cheap for large originals.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.originalPath, options);
        // This is the image's height when it is scaled to the full screen width. On a 1080×2340
        // screen, a 1000×3000 image gives 1080 / 0.333 = 3240, which is taller than the screen, so
        // CENTER_CROP is used. A 4000×3000 image gives 1080 / 1.333 = 810, so FIT_CENTER is used.
        float displayHeight = screenWidth / ((float) options.outWidth / options.outHeight);
        if (displayHeight > screenHeight) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        Glide.with(mContext)
                .load(item.originalPath)
                .into(imageView);
    }


}
