/*
 * Binds each image path to a zoomable PhotoView page in the preview pager, picking a scale type
 * from the image's aspect ratio before Glide loads the file.
 */
package com.pet.cnn.ui.appeal.preview;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pet.cnn.R;
import com.pet.cnn.util.ScreenUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class PreviewAppealImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PreviewAppealImageAdapter(List<String> files) {
        super(R.layout.item_preview_image_page,files);
    }

    @Override
    protected void convert(BaseViewHolder holder, String file) {
        PhotoView photoView = holder.getView(R.id.photoView);
        //获取屏幕高度
        float screenHeight = (float) ScreenUtils.getScreenHeight(mContext);
        //获取屏幕宽度
        float screenWidth = (float) ScreenUtils.getScreenWidth(mContext);
        //获取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixels are loaded just to learn the size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        float bitmapHeight = (float) options.outHeight;
        float bitmapWidth = (float) options.outWidth;
        //判断怎样显示才能保持长宽比
        if(screenWidth/(bitmapWidth/bitmapHeight) > screenHeight) {
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            //保持宽度缩小，高度也会缩小
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        Glide.with(mContext)
                .load(file)
                .into(photoView);
    }
}
