/*
 * Binds each photo, either an http URL or a local file path, to a zoomable PhotoView. It picks a
 * scale type by comparing the image's aspect ratio with the screen. Local files are measured
 * synchronously before Glide loads them. Remote images are displayed by one Glide request, and a
 * second download-only request supplies the cached file whose bounds decide the scale type once it
 * arrives.
 */
package com.pet.cnn.ui.pet.record.editrecord.preview;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.pet.cnn.R;
import com.pet.cnn.util.ScreenUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.io.File;
import java.util.List;

public class PreviewRecordImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PreviewRecordImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_preview_image_page, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PhotoView photoView = helper.getView(R.id.photoView);

        // Screen dimensions are kept as floats so the ratio arithmetic below is not truncated.
        float winHeight = ScreenUtils.getScreenHeight(mContext);
        float winWidth = ScreenUtils.getScreenWidth(mContext);

        // Anything not starting with "http" is treated as a filesystem path.
        if (item.startsWith("http")) {
            Glide.with(mContext)
                    .load(item)
                    .into(photoView);

            // This request only fetches the file so its dimensions can be read; the display
            // request above is independent of it.
            Glide.with(mContext)
                    .load(item)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Bounds-only decoding fills outWidth and outHeight without allocating
                            // pixels.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(resource.getAbsolutePath(), options);

                            float pror = (float) options.outWidth / (float) options.outHeight;

                            // cal_h is the height the image would have at full screen width. For a
                            // 1000x3000 image on a 1080x1920 screen, pror is about 0.333 and cal_h
                            // is 3240, which is above 1920, so CENTER_CROP is chosen.
                            float cal_h = winWidth / pror;

                            photoView.setVisibility(View.VISIBLE);
                            if (cal_h > winHeight) {
                                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }
                    });
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(item, options);

            float pror = (float) options.outWidth / (float) options.outHeight;

            float cal_h = winWidth / pror;

            if (cal_h > winHeight) {
                photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // Local images that fit use CENTER_INSIDE, whereas remote ones use FIT_CENTER.
                // These differ only for images smaller than the view, which FIT_CENTER enlarges.
                photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            Glide.with(mContext)
                    .load(item)
                    .into(photoView);
        }
    }
}
