/*
 * Binds note records into grid cells and handles taps on them. convert picks a cover from
 * thumbnailCover, then thumbnailGif, then thumbnail, and sends it to a static, GIF or WebP loader
 * by file extension; each loader uses a solid thumbColor block as its loading image. It also sizes
 * the cover from the thumbnail's aspect ratio, fills in author, title and like state, and installs
 * one click listener. A cell tap opens either the video player or the note detail screen and logs
 * an analytics event. The like button calls goLike, which goes through the shared presenter and
 * updates the cell from the server's answer.
 */
package com.pet.cnn.ui.shoprelevant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class ShopRecommendGroupNoteAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {

    private List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans;
    private Activity activity;
    /**
     * Reused on each video tap; holds the last player intent built.
     */
    private Intent intent;
    private ShopRecommendGroupNotePresenter mPresenter;
    private LinearLayout recommendItemOut;
    private NoteRecommendModel.ResultBean.RecordsBean recordsBean;

    public ShopRecommendGroupNoteAdapter(ShopRecommendGroupNotePresenter mPresenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> records) {
        super(R.layout.recommend_item_one, records);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.recordsBeans = records;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteRecommendModel.ResultBean.RecordsBean item) {
        ImageView recommendIcon = helper.getView(R.id.recommendIcon);
        TextView recommendTitle = helper.getView(R.id.recommendTitle);
        ImageView recommendUserIcon = helper.getView(R.id.recommendUserIcon);
        TextView recommendName = helper.getView(R.id.recommendName);
        TextView commendLikeCount = helper.getView(R.id.commendLikeCount);
        ImageView recommendLikeIcon = helper.getView(R.id.recommendLikeIcon);
        ImageView videoIv = helper.getView(R.id.videoIv);
        LinearLayout recommendItemOut = helper.getView(R.id.recommendItemOut);
        LinearLayout recommendLikeLinear = helper.getView(R.id.recommendLikeLinear);

        // articleType 3 marks a video note: it shows the play badge here, and taps on such notes
        // go to TikTok2Activity below.
        if (item.articleType == 3) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }

        // Known hex strings map to matching color resources, and any other string maps to A08F89.
        // A null thumbColor throws inside the try, which leaves 0, a transparent color.
        int thumbColor = 0;
        try {
            String thu = item.thumbColor;
            if (thu.equals("#A09EAD")) {
                thumbColor = activity.getResources().getColor(R.color.A09EAD);
            } else if (thu.equals("#D5D5D8")) {
                thumbColor = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thu.equals("#DEE2DD")) {
                thumbColor = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thu.equals("#ADA294")) {
                thumbColor = activity.getResources().getColor(R.color.ADA294);
            } else if (thu.equals("#DAD6CD")) {
                thumbColor = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thu.equals("#DAD7D6")) {
                thumbColor = activity.getResources().getColor(R.color.DAD7D6);
            } else if (thu.equals("#9FA59A")) {
                thumbColor = activity.getResources().getColor(R.color.F9A59A);
            } else {
                thumbColor = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {
        }
        //封面判断
        if (!TextUtils.isEmpty(item.thumbnailCover)) {
            // The fields are tried in order and the first non-empty one wins. A .gif or .GIF
            // ending picks the GIF loader, a lowercase .webp ending picks the WebP loader, and
            // anything else goes to the static loader. When all three are empty, no image request
            // is made.
            setPhoto(recommendIcon, item.thumbnailCover, thumbColor);
        } else if (!TextUtils.isEmpty(item.thumbnailGif)) {
            if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnailGif, thumbColor);
            } else if (item.thumbnailGif.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnailGif, thumbColor);
            } else {
                setPhoto(recommendIcon, item.thumbnailGif, thumbColor);
            }
        } else if (!TextUtils.isEmpty(item.thumbnail)) {
            if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnail, thumbColor);
            } else if (item.thumbnail.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnail, thumbColor);
            } else {
                setPhoto(recommendIcon, item.thumbnail, thumbColor);
            }
        }

        // Reset to visible because a recycled cell may have been hidden for a "0" count.
        commendLikeCount.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                commendLikeCount.setText("");
                commendLikeCount.setVisibility(View.GONE);
            } else {
                commendLikeCount.setText(item.likedCountText);
                commendLikeCount.setVisibility(View.VISIBLE);
            }
        }

        //动态调整图片的大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
        // Height follows the thumbnail's height-to-width ratio at full screen width, clamped
        // between 105.53 and 233.04 dp. For example, a thumbnail 600 wide and 800 high on a 1080
        // px screen gives 1440 px, which is cut to the 233.04 dp cap. Casting thumbHeight first
        // makes this a float division, and a zero thumbWidth with a positive height gives
        // infinity, which also clamps to the cap.
        float scale = (float) item.thumbHeight / item.thumbWidth;
        int windowsWide = GetScreenLength.INSTANCE.getWidth(activity);
        float windowsHide = windowsWide * scale;
        float maxHeight = DisplayUtil.dip2px(mContext, 233.04019f);
        float minHeight = DisplayUtil.dip2px(mContext, 105.52763f);
        if (windowsHide > maxHeight) {
            windowsHide = maxHeight;
        } else if (windowsHide < minHeight) {
            windowsHide = minHeight;
        }
        layoutParams.height = (int) windowsHide;
        layoutParams.width = windowsWide;
        recommendIcon.setLayoutParams(layoutParams);

        // The icon reflects the local isLiked flag, which goLike flips on each like callback.
        if (item.isLiked) {
            recommendLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLikeIcon.setImageResource(R.mipmap.like_default);
        }

        // The avatar is circle-cropped by Glide; a null member skips both the avatar and the name.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);
            recommendName.setText(item.member.nickName);
        }

        // The title is preferred and the body text is the fallback; the line is hidden when both
        // are null or empty.
        if (item.title != null && item.title.length() > 0) {
            recommendTitle.setText(item.title);
            recommendTitle.setVisibility(View.VISIBLE);
        } else {
            if (item.text != null && item.text.length() > 0) {
                recommendTitle.setText(item.text);
                recommendTitle.setVisibility(View.VISIBLE);
            } else {
                recommendTitle.setVisibility(View.GONE);
            }
        }

        // Built on each bind so it captures this cell's item and views; both clickable areas share
        // it and are told apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.recommendItemOut:
                        Map<String, Object> map = new HashMap<>();
                        map.put("eventId", "moment_view_event");
                        map.put("source", "话题详情页");
                        map.put("momentId", item.id);
                        // Video notes preload the cover at the thumbnail size and start the player
                        // after a delay; other notes open NoteDetailActivity right away.
                        // momentType in the event follows the same choice.
                        if (item.articleType == 3) {
                            map.put("momentType", "视频");
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("page", "shopRecommendGroup");
                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            map.put("momentType", "图文");
                            Intent detailsIntent = new Intent(activity, NoteDetailActivity.class);
                            detailsIntent.putExtra("id", item.id);
                            activity.startActivity(detailsIntent);
                        }
                        MobclickAgentUtils.onEvent(map);
                        break;
                    case R.id.recommendLikeLinear:
                        // Without a token the like is not sent; the stored login result is cleared
                        // and the login flow starts instead.
                        if (TokenUtil.isToken()) {
                            goLike(item, recommendLikeIcon, commendLikeCount);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }
                        break;
                }
            }
        };
        recommendItemOut.setOnClickListener(onClickListener);
        recommendLikeLinear.setOnClickListener(onClickListener);
    }

    /**
     * telLike is 1 to like and 0 to unlike, taken from the local isLiked. Does nothing when
     * item.member is null.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView recommendLikeIcon, TextView commendLikeCount) {
        if (item.member == null) {
            return;
        }
        int telLike = (!item.isLiked) ? 1 : 0;//点赞
        mPresenter.getLike(item.member.id, telLike, 1, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean result) {
                // The count stays visible here even for "0" and is shown as blank text, while
                // convert hides it in that case.
                commendLikeCount.setVisibility(View.VISIBLE);
                if (result.likedCountText.equals("0")) {
                    commendLikeCount.setText("");
                } else {
                    commendLikeCount.setText(result.likedCountText);
                }
                // The icon follows the server's status, with 1 meaning liked, while the local flag
                // is simply flipped so the next tap sends the opposite value.
                if (result.status == 1) {
                    recommendLikeIcon.setImageResource(R.mipmap.like_checked);
                } else {
                    recommendLikeIcon.setImageResource(R.mipmap.like_default);
                }
                item.isLiked = !item.isLiked;
            }
        });
    }

    private final float scale = 0.879397f;
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;

    /**
     * Static images get rounded corners from GlideRoundTransform with radius argument 10. A
     * rounded thumbColor block from loadTransform is shown as the thumbnail while the full image
     * loads.
     */
    private void setPhoto(ImageView imageView, String url, int thumbColor) {
        Glide.with(activity)
                .load(url)
                .placeholder(thumbColor)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(loadTransform(imageView.getContext(), thumbColor)).into(imageView);
    }

    /**
     * Builds a Glide request for a plain ColorDrawable with the same rounding, so the interim
     * block matches the final image's shape.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));

    }

    /**
     * GIFs are decoded as animations, and the decoded, transformed resource is cached on disk
     * rather than the source data.
     */
    private void setGifPhoto(ImageView imageView, String url, int thumbColor) {
        Glide.with(activity)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(thumbColor)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail((RequestBuilder) loadGifTransform(imageView.getContext(), thumbColor)).into(imageView);
    }

    /**
     * Same color-block request as loadTransform, used as the GIF thumbnail.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int color) {
        return Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));

    }

    /**
     * WebP images skip GlideRoundTransform. CenterCrop is applied to still images and, through
     * WebpDrawableTransformation, to animated WebpDrawable frames; the corners come from clipping
     * the view to a rounded outline.
     */
    private void setWebPPhoto(ImageView imageView, String url, int thumbColor) {
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(activity)
                .load(url)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(thumbColor)
                .thumbnail(loadTransform(imageView.getContext(), thumbColor)).into(imageView);

        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is computed from the view's current size each time it is requested,
                // with a 10 dp corner radius converted to pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10));
            }
        });
        imageView.setClipToOutline(true);
    }
}
