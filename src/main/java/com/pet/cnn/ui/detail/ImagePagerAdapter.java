/*
 * Shows each ImgsBean as a page of the note detail image pager. For each image it picks Glide's
 * crop or fit mode by comparing the image's height-to-width ratio against a target ratio, and it
 * attaches gesture handling to every page. A double tap posts the string "VideoLikeAnim" on the
 * default EventBus. A confirmed single tap logs an analytics event and opens ImagePreviewActivity
 * with all image URLs, the beans as JSON and the tapped position. The hosting NoteDetailActivity
 * supplies the context for detectors and for starting that activity.
 */
package com.pet.cnn.ui.detail;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ImagePagerAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {
    private LottieAnimationView videoLikeAnim;


    private NoteDetailActivity activity;
    private float destRatio;

    public ImagePagerAdapter(List<ImgsBean> data, NoteDetailActivity activity, LottieAnimationView videoLikeAnim, float destRatio) {
        super(R.layout.item_image_page, data);
        this.activity = activity;
        this.videoLikeAnim = videoLikeAnim;
        // The passed value is divided by the screen width in pixels, which turns destRatio into a
        // height-to-width ratio. For example, 1080 on a 1080px-wide screen gives 1.0.
        this.destRatio = destRatio / ScreenUtils.getScreenWidth(activity);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImgsBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.noteDetailsImage);
        ImageView imageLongFigure = baseViewHolder.getView(R.id.noteDetailsLongFigure);
        if (item.hasLongImage) {
            imageLongFigure.setVisibility(View.VISIBLE);
        } else {
            imageLongFigure.setVisibility(View.GONE);
        }
        float soureWidth = item.thumbWidth;
        float soureHeight = item.thumbHeight;
        // Float division: a zero thumbWidth gives Infinity, which takes the crop branch. If both
        // sizes are zero the result is NaN, and NaN >= destRatio is false, so it takes the fit
        // branch.
        float ratio = soureHeight / soureWidth;
        // Images at least as tall, relative to their width, as the target fill the view cropped.
        // Wider ones are shown whole. For example, an 800x1200 thumb gives 1.5, which against 1.0
        // is center-cropped.
        if (ratio >= destRatio) {
            Glide.with(mContext).load(item.url).centerCrop().into(imageView);
        } else {
            Glide.with(mContext).load(item.url).fitCenter().into(imageView);

        }

        PetLogs.debug("ratio", ratio, destRatio);

        // A new detector is built on every bind, and it captures the adapter position at that
        // moment for the tap handlers.
        GestureDetector mGestureDetector = new GestureDetector(activity, new MyOnGestureListener(baseViewHolder.getAdapterPosition()));
        imageView.setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            // Returning true claims the touch sequence, so the later up and move events keep
            // arriving and the detector can recognise taps.
            return true;
        });
    }


    /**
     * Remembers the page position it was created for. Only double tap and confirmed single tap do
     * any work; every other callback is empty or returns false.
     */
    public class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        int position;

        public MyOnGestureListener(int position) {
            this.position = position;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        /**
         * 双击屏幕就会触发这个事件
         **/
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Posted as a bare String, so a subscriber must match this exact text to play the like
            // animation.
            EventBus.getDefault().post("VideoLikeAnim");
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // With no images there is nothing to preview, so the tap is ignored.
            if (mData.size() == 0) {
                return false;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "product_label_event");
            map.put("source", "图文详情页");
            map.put("labelType", "图片");
            MobclickAgentUtils.onEvent(map);

            ArrayList<String> imgList = new ArrayList<>();
            // Collects every image's URL in adapter order, not only the tapped one, so the preview
            // can page through all of them.
            for (ImgsBean itemImg : mData) {
                imgList.add(itemImg.url);
            }

            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putStringArrayListExtra("imageList", imgList);
            String urlListJson = new Gson().toJson(mData);
            intent.putExtra("urlList", urlListJson);

            // The same position is sent under both keys, serving as the starting page and the
            // starting image.
            intent.putExtra("start_item_position", position);
            intent.putExtra("start_item_image_position", position);
            activity.startActivity(intent);
            // Passing 0 for both animation resources turns off the transition animation.
            activity.overridePendingTransition(0, 0);
            return false;
        }

    }
}
