/*
 * Binds topic note records to the cards of a two-column grid and handles taps on a card and on its
 * like button. convert fills each card: the video badge, the text block, the event badge, a cover
 * image picked from three URL fields and sized from the thumbnail's aspect ratio, the like state
 * and the author. Every cover goes through one of three Glide loaders, and each loader shows the
 * record's thumbColor as a rounded placeholder until the image arrives. A like tap goes through
 * the presenter, and its callback patches both the views and the record, so a later rebind of the
 * card shows the new state.
 */
package com.pet.cnn.ui.topic.note.news;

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
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.TextAndPictureUtil;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class TopicNewAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Intent intent;
    private Activity activity;
    private List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans;
    private TopicNewPresenter mPresenter;
    private String topicId;
    private final float scale = 0.879397f;
    /**
     * Card image height limits in dp. convert turns them into pixels on every bind and clamps the
     * computed image height between them.
     */
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;

    /**
     * The same list is handed to the base adapter and also kept here. The presenter is used only
     * for like requests, and topicId is only forwarded to the video player.
     */
    public TopicNewAdapter(TopicNewPresenter mPresenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> data, String topicId) {
        super(R.layout.recommend_item_one, data);
        this.activity = activity;
        this.topicId = topicId;
        this.mPresenter = mPresenter;
        recordsBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteRecommendModel.ResultBean.RecordsBean item) {
        ImageView recommendIcon = helper.getView(R.id.recommendIcon);
        TextView recommendTitle = helper.getView(R.id.recommendTitle);
        TextView recommendContent = helper.getView(R.id.recommendContent);
        ImageView recommendUserIcon = helper.getView(R.id.recommendUserIcon);
        TextView recommendName = helper.getView(R.id.recommendName);
        TextView commendLikeCount = helper.getView(R.id.commendLikeCount);
        final ImageView recommendLike = helper.getView(R.id.recommendLikeIcon);
        ImageView videoIv = helper.getView(R.id.videoIv);
        LinearLayout recommendItemOut = helper.getView(R.id.recommendItemOut);
        LinearLayout recommendLikeLinear = helper.getView(R.id.recommendLikeLinear);
        ImageView thirtyThingsIcon = helper.getView(R.id.thirtyThingsIcon);
        // Article type 3 marks a video note. It shows the play badge here, and a tap on the card
        // opens the video player instead of the note detail screen.
        if (item.articleType == 3) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        // The color stays 0 when thumbColor is null, and a 0 color makes the placeholder drawable
        // fully transparent. A non-null value that matches none of the listed strings falls back
        // to the A08F89 color.
        int bgColor = 0;
        try {
            String bgColorStr = item.thumbColor;
            if (bgColorStr != null) {
                if (bgColorStr.equals("#A09EAD")) {
                    bgColor = activity.getResources().getColor(R.color.A09EAD);
                } else if (bgColorStr.equals("#D5D5D8")) {
                    bgColor = activity.getResources().getColor(R.color.D5D5D8);
                } else if (bgColorStr.equals("#DEE2DD")) {
                    bgColor = activity.getResources().getColor(R.color.DEE2DD);
                } else if (bgColorStr.equals("#ADA294")) {
                    bgColor = activity.getResources().getColor(R.color.ADA294);
                } else if (bgColorStr.equals("#DAD6CD")) {
                    bgColor = activity.getResources().getColor(R.color.DAD6CD);
                } else if (bgColorStr.equals("#DAD7D6")) {
                    bgColor = activity.getResources().getColor(R.color.DAD7D6);
                } else if (bgColorStr.equals("#9FA59A")) {
                    bgColor = activity.getResources().getColor(R.color.F9A59A);
                } else {
                    bgColor = activity.getResources().getColor(R.color.A08F89);
                }
            }
        } catch (Exception e) {

        }
        // Default text block for cards that have an image. The title wins over the text, and
        // either one goes in the title view, capped at 2 lines. The branch without an image below
        // may redo this.
        if (item.title != null && item.title.length() > 0) {
            recommendTitle.setText(item.title);
            recommendTitle.setMaxLines(2);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendContent.setVisibility(View.GONE);
        } else if (item.text != null && item.text.length() > 0) {
            recommendTitle.setText(item.text);
            recommendTitle.setMaxLines(2);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendContent.setVisibility(View.GONE);
        } else {
            recommendTitle.setVisibility(View.GONE);
            recommendContent.setVisibility(View.GONE);
        }
        // isEvent 1 shows the event badge. The title of such a card is also restyled at the end of
        // convert.
        if (item.isEvent == 1) {
            thirtyThingsIcon.setVisibility(View.VISIBLE);
        } else {
            thirtyThingsIcon.setVisibility(View.GONE);
        }
        // Cover source priority is thumbnailCover, then thumbnailGif, then thumbnail.
        // thumbnailCover is always loaded as a still image. The other two pick a loader by file
        // suffix: .gif in either case, .webp only in lowercase, and anything else as a still
        // image.
        if (!TextUtils.isEmpty(item.thumbnailCover)) {
            setPhoto(recommendIcon, item.thumbnailCover, bgColor);
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnailGif)) {
            if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnailGif, bgColor);
            } else if (item.thumbnailGif.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnailGif, bgColor);
            } else {
                setPhoto(recommendIcon, item.thumbnailGif, bgColor);
            }
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnail)) {
            if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnail, bgColor);
            } else if (item.thumbnail.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnail, bgColor);
            } else {
                setPhoto(recommendIcon, item.thumbnail, bgColor);
            }
            recommendIcon.setVisibility(View.VISIBLE);
        } else {
            // Text-only card: with no cover, the text block grows instead. Title plus text shows 2
            // + 4 lines, and a title alone shows 2 lines. Text alone goes in the title view with
            // up to 5 lines. The event badge is hidden here even for isEvent 1, but the title
            // restyle at the end still applies.
            recommendIcon.setVisibility(View.GONE);
            thirtyThingsIcon.setVisibility(View.GONE);
            if (!PetStringUtils.isEmpty(item.title) && !PetStringUtils.isEmpty(item.text)) {
                recommendTitle.setVisibility(View.VISIBLE);
                recommendContent.setVisibility(View.VISIBLE);
                recommendTitle.setText(item.title);
                recommendContent.setText(item.text);
                recommendContent.setMaxLines(4);
                recommendTitle.setMaxLines(2);
            } else if (!PetStringUtils.isEmpty(item.title) && PetStringUtils.isEmpty(item.text)) {
                recommendTitle.setVisibility(View.VISIBLE);
                recommendContent.setVisibility(View.GONE);
                recommendTitle.setText(item.title);
                recommendTitle.setMaxLines(2);
            } else if (PetStringUtils.isEmpty(item.title) && !PetStringUtils.isEmpty(item.text)) {
                recommendTitle.setVisibility(View.VISIBLE);
                recommendContent.setVisibility(View.GONE);
                recommendTitle.setText(item.text);
                recommendTitle.setMaxLines(5);
            } else {
                recommendTitle.setVisibility(View.GONE);
                recommendContent.setVisibility(View.GONE);
            }
        }
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams(); //取图片控件当前的布局参数
        // If thumbWidth is 0 the ratio is Infinity and clamps to maxHeight. If both sizes are 0 it
        // is NaN, which is raised to minHeight.
        float r = item.thumbHeight / (float) item.thumbWidth;
        // Example: a 600x800 thumbnail gives r = 1.333. On a 1080 px wide screen the wanted height
        // is 1440 px, which is above the max limit in pixels, so it becomes that limit. An 800x400
        // thumbnail gives 540 px, which is kept if it lies between the two limits. The width is
        // always set to the full screen width.
        int screenWidth = GetScreenLength.INSTANCE.getWidth(activity);
        int wanted_width = screenWidth;
        float wanted_height = wanted_width * r;

        int maxHeight = DisplayUtil.dip2px(mContext, maxHeightDp);
        int minHeight = DisplayUtil.dip2px(mContext, minHeightDp);
        if (wanted_height > maxHeight) {
            wanted_height = maxHeight; // 限定最高高度为 233.04019dp
        } else if (wanted_height < minHeight || Float.isNaN(wanted_height)) {
            wanted_height = minHeight; // 限定最低高度为 105.52763dp
        }
        linearParams.height = (int) wanted_height;
        linearParams.width = wanted_width;
        recommendIcon.setLayoutParams(linearParams);
        // A null or empty count leaves this view visible with whatever text it already holds. Only
        // "0" hides it.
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
        if (item.isLiked) {
            recommendLike.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLike.setImageResource(R.mipmap.like_default);
        }
        // Remarks, when present, replace the nickname. Without a member, the avatar and name are
        // not set here, and goLike sends no request.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                recommendName.setText(item.member.nickName);
            } else {
                recommendName.setText(item.member.remarks);
            }
        }
        // One listener serves both the card and its like area, told apart by view id. It captures
        // this bind's item and views, so a new one is built on every bind.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.recommendItemOut:
                        // Analytics payload for a view event. momentType is added by the branch
                        // taken, and the map is sent after the next screen has been started.
                        Map<String, Object> map = new HashMap<>();
                        map.put("eventId", "moment_view_event");
                        map.put("source", "话题详情页");
                        map.put("momentId", item.id);
                        if (item.articleType == 3) {
                            map.put("momentType", "视频");
                            // Video notes open the vertical video player with page and topicId
                            // extras. The cover is first preloaded from the thumbnail URL and its
                            // size, and the launch goes through PreloadUtils.delayStartTikTok
                            // rather than startActivity.
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("page", "articletopicNew");
                            intent.putExtra("topicId", topicId);
                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            map.put("momentType", "图文");
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.id);
                            activity.startActivity(intent);
                        }
                        MobclickAgentUtils.onEvent(map);
                        break;
                    case R.id.recommendLikeLinear:
                        // Liking needs a login token. Without one, the stored login result is
                        // cleared and the login flow starts, and no like request is sent.
                        if (TokenUtil.isToken()) {
                            goLike(item, recommendLike, commendLikeCount);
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
        // Runs last, so it overrides the title set above. The event text is the title, or the text
        // when the title is empty, with a leading space, restyled by TextAndPictureUtil.
        if (item.isEvent == 1) {
            recommendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, " " + (TextUtils.isEmpty(item.title) ? item.text : item.title)));
        }
    }

    /**
     * Sends a like (1) or unlike (0) based on the local isLiked. Does nothing when item.member is
     * null.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView recommendLike, TextView commendLikeCount) {
        if (item.member == null) {
            return;
        }
        // des is 1 when the record is not liked yet, so the request sends a like, and 0 when it is
        // already liked.
        int des = 0;
        if (!item.isLiked) {
            des = 1;
        }
        mPresenter.getLike(item.member.id, des, 1, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean bean) {
                // Unlike the bind path, a "0" count here empties the text but keeps the view
                // visible.
                commendLikeCount.setVisibility(View.VISIBLE);
                if (bean.likedCountText.equals("0")) {
                    commendLikeCount.setText("");
                } else {
                    commendLikeCount.setText(bean.likedCountText);
                }
                // The icon follows the status the server returned. The record's flag is toggled
                // and its count replaced, so a later rebind of this card shows the same state.
                if (bean.status == 1) {
                    recommendLike.setImageResource(R.mipmap.like_checked);
                } else {
                    recommendLike.setImageResource(R.mipmap.like_default);
                }
                item.isLiked = !item.isLiked;
                item.likedCountText = bean.likedCountText;
            }
        });
    }

    /**
     * Still images get the rounded-corner transform with radius 10. The thumbnail request draws
     * the placeholder color with the same rounding, so the box is already rounded while the image
     * loads.
     */
    private void setPhoto(ImageView view, String url, int bgColor) {
        Glide.with(activity)
                .load(url)
                .placeholder(new ColorDrawable(bgColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(loadTransform(view.getContext(), bgColor))
                .into(view);
    }

    /**
     * Builds a request that renders a ColorDrawable of bgColor through the same rounded transform.
     * It is used as the thumbnail for both still and WebP loads.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int bgColor) {
        return Glide.with(context)
                .load(new ColorDrawable(bgColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * GIF covers load as animated GIFs, and only the decoded resource is kept in the disk cache.
     */
    private void setGifPhoto(ImageView view, String url, int bgColor) {
        // 缩略图是 Drawable 类型，而主请求是 GifDrawable 类型，需使用原始类型
        ((RequestBuilder) Glide.with(activity)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(bgColor))
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(activity, 10))))
                .thumbnail(loadGifTransform(view.getContext(), bgColor))
                .into(view);
    }


    /**
     * Same request as loadTransform, used as the thumbnail for GIF loads.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int bgColor) {
        return Glide.with(context)
                .load(new ColorDrawable(bgColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * WebP covers may be animated. Center crop is registered twice: once for static bitmaps, and
     * through WebpDrawableTransformation for animated WebpDrawable frames. Glide does not round
     * the corners here; the view is clipped to a rounded outline instead.
     */
    private void setWebPPhoto(ImageView view, String url, int bgColor) {
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(activity)
                .load(url)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(bgColor))
                .thumbnail(loadTransform(view.getContext(), bgColor))
                .into(view);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 将轮廓设为圆角为10dp的矩形
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10));
            }
        });
        // The outline alone does not cut the corners; clipping must be switched on for the 10 dp
        // rounding to show.
        view.setClipToOutline(true);
    }
}
