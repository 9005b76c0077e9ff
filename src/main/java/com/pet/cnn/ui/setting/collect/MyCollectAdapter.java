/*
 * Binds each collected post record into a card built from recommend_item_one, with a thumbnail
 * sized to the screen width, title or text, author, like count and like icon. convert picks a
 * placeholder colour from thumbColor and chooses a plain, GIF or WebP loader by URL suffix. It
 * then clamps the thumbnail height between two dp limits and attaches one listener to both the
 * card and the like area. A card tap opens the video player or the note detail screen, depending
 * on articleType, and logs an analytics event. A like tap either calls goLike, which goes through
 * MyCollectPresenter and updates the views and the record in its callback, or starts login.
 */
package com.pet.cnn.ui.setting.collect;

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
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.LikeModel;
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

/**
 * Holds the same record list the base adapter displays; goLike mutates those records in place so
 * later rebinds show the new like state.
 */
public class MyCollectAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Only the video branch of the click handler assigns this field; the image-text branch uses
     * its own local Intent.
     */
    private Intent intent;
    private String memberId;
    private MyCollectPresenter mPresenter;
    private final float scale = 0.879397f;
    /**
     * The minimum and maximum thumbnail heights in dp, converted to pixels on every bind before
     * clamping.
     */
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;
    private List<DynamicListModel.ResultBean.RecordsBean> recordsBeans;

    /**
     * The list goes to the base adapter together with the row layout; mPresenter serves like
     * requests, and memberId is forwarded to the video player.
     */
    public MyCollectAdapter(MyCollectPresenter mPresenter, Activity activity, List<DynamicListModel.ResultBean.RecordsBean> recordsBeans, String memberId) {
        super(R.layout.recommend_item_one, recordsBeans);
        this.activity = activity;
        this.memberId = memberId;
        this.mPresenter = mPresenter;
        this.recordsBeans = recordsBeans;
    }

    /**
     * Runs for every row that is bound or rebound. Most checks set visibility in both branches, so
     * a recycled holder does not keep the previous record's layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, DynamicListModel.ResultBean.RecordsBean item) {
        ImageView thumbImv = helper.getView(R.id.recommendIcon);
        TextView recommendTitleText = helper.getView(R.id.recommendTitle);
        TextView recommendContentText = helper.getView(R.id.recommendContent);
        ImageView recommendUserImv = helper.getView(R.id.recommendUserIcon);
        TextView recommendName = helper.getView(R.id.recommendName);
        TextView likeCountText = helper.getView(R.id.commendLikeCount);
        ImageView recommendLikeImv = helper.getView(R.id.recommendLikeIcon);
        ImageView videoImv = helper.getView(R.id.videoIv);
        LinearLayout recommendItemOut = helper.getView(R.id.recommendItemOut);
        LinearLayout recommendLikeLinear = helper.getView(R.id.recommendLikeLinear);
        ImageView thirtyThingsIcon = helper.getView(R.id.thirtyThingsIcon);  //30的图标

        // articleType 3 is a video, as the click handler also treats it; only then is the play
        // badge shown.
        if (item.articleType == 3) {
            videoImv.setVisibility(View.VISIBLE);
        } else {
            videoImv.setVisibility(View.GONE);
        }
        // If thumbColor is null, toString throws, the catch swallows it and rgb stays 0, which
        // ColorDrawable draws as fully transparent. Any string not listed falls through to the
        // last colour.
        int rgb = 0;
        try {
            String thumbColor = item.thumbColor.toString();
            if (thumbColor.equals("#A09EAD")) {
                rgb = activity.getResources().getColor(R.color.A09EAD);
            } else if (thumbColor.equals("#D5D5D8")) {
                rgb = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thumbColor.equals("#DEE2DD")) {
                rgb = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thumbColor.equals("#ADA294")) {
                rgb = activity.getResources().getColor(R.color.ADA294);
            } else if (thumbColor.equals("#DAD6CD")) {
                rgb = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thumbColor.equals("#DAD7D6")) {
                rgb = activity.getResources().getColor(R.color.DAD7D6);
            } else if (thumbColor.equals("#9FA59A")) {
                rgb = activity.getResources().getColor(R.color.F9A59A);
            } else {
                rgb = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // First pass: the title is preferred, otherwise the text, capped at two lines, with the
        // content view hidden. The no-thumbnail branch below overrides this.
        if (item.title != null && item.title.length() > 0) {
            recommendTitleText.setText(item.title);
            recommendTitleText.setMaxLines(2);
            recommendTitleText.setVisibility(View.VISIBLE);
            recommendContentText.setVisibility(View.GONE);
        } else if (item.text != null && item.text.length() > 0) {
            recommendTitleText.setText(item.text);
            recommendTitleText.setMaxLines(2);
            recommendTitleText.setVisibility(View.VISIBLE);
            recommendContentText.setVisibility(View.GONE);
        } else {
            recommendTitleText.setVisibility(View.GONE);
            recommendContentText.setVisibility(View.GONE);
        }
        // isEvent为1时显示图标
        if (item.isEvent == 1) {
            thirtyThingsIcon.setVisibility(View.VISIBLE);
        } else {
            thirtyThingsIcon.setVisibility(View.GONE);
        }
        // Source priority is thumbnailCover, then thumbnailGif, then thumbnail. The cover always
        // goes through setPhoto. For the other two the suffix picks the loader: ".gif" and ".GIF"
        // are matched, but only lower-case ".webp".
        if (!TextUtils.isEmpty(item.thumbnailCover)) {
            setPhoto(thumbImv, item.thumbnailCover, rgb);
            thumbImv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnailGif)) {
            if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                setGifPhoto(thumbImv, item.thumbnailGif, rgb);
            } else if (item.thumbnailGif.endsWith(".webp")) {
                setWebPPhoto(thumbImv, item.thumbnailGif, rgb);
            } else {
                setPhoto(thumbImv, item.thumbnailGif, rgb);
            }
            thumbImv.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnail)) {
            if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                setGifPhoto(thumbImv, item.thumbnail, rgb);
            } else if (item.thumbnail.endsWith(".webp")) {
                setWebPPhoto(thumbImv, item.thumbnail, rgb);
            } else {
                setPhoto(thumbImv, item.thumbnail, rgb);
            }
            thumbImv.setVisibility(View.VISIBLE);

        } else {
            // Text-only card: the event icon is hidden even when isEvent is 1. With both title and
            // text, the title gets two lines and the content four; text alone uses the title view
            // with five lines.
            thumbImv.setVisibility(View.GONE);
            thirtyThingsIcon.setVisibility(View.GONE);

            if (!PetStringUtils.isEmpty(item.title) && !PetStringUtils.isEmpty(item.text)) {
                recommendTitleText.setVisibility(View.VISIBLE);
                recommendContentText.setVisibility(View.VISIBLE);
                recommendTitleText.setText(item.title);
                recommendContentText.setText(item.text);
                recommendContentText.setMaxLines(4);
                recommendTitleText.setMaxLines(2);
            } else if (!PetStringUtils.isEmpty(item.title) && PetStringUtils.isEmpty(item.text)) {
                recommendTitleText.setVisibility(View.VISIBLE);
                recommendContentText.setVisibility(View.GONE);
                recommendTitleText.setText(item.title);
                recommendTitleText.setMaxLines(2);
            } else if (PetStringUtils.isEmpty(item.title) && !PetStringUtils.isEmpty(item.text)) {
                recommendTitleText.setVisibility(View.VISIBLE);
                recommendContentText.setVisibility(View.GONE);
                recommendTitleText.setText(item.text);
                recommendTitleText.setMaxLines(5);
            } else {
                recommendTitleText.setVisibility(View.GONE);
                recommendContentText.setVisibility(View.GONE);
            }

        }

        // Runs whether or not the thumbnail is shown. The cast requires the image's parent to be a
        // RelativeLayout, or it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbImv.getLayoutParams();
            int width = GetScreenLength.INSTANCE.getWidth(activity);
            // The aspect ratio is scaled to the screen width. For example, 600/800 * 1080 gives
            // 810 px before clamping. A thumbWidth of 0 gives Infinity, which clamps to the
            // maximum, or NaN (0/0), which is raised to the minimum.
            float imageHeight = ((float) item.thumbHeight / (float) item.thumbWidth) * width;

            float maxHeight = DisplayUtil.dip2px(mContext, maxHeightDp);
            float minHeight = DisplayUtil.dip2px(mContext, minHeightDp);

            if (imageHeight > maxHeight) {
                imageHeight = maxHeight;
            } else if (imageHeight < minHeight || Float.isNaN(imageHeight)) {
                imageHeight = minHeight;
            }
            // The float is truncated toward zero when cast, and the width always equals the full
            // screen width.
            params.height = (int) imageHeight;
            params.width = width;
            thumbImv.setLayoutParams(params);

        // Shown by default. A record with an empty or null count leaves whatever text the view
        // already had; a count of "0" hides the view.
        likeCountText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                likeCountText.setText("");
                likeCountText.setVisibility(View.GONE);
            } else {
                likeCountText.setText(item.likedCountText);
                likeCountText.setVisibility(View.VISIBLE);
            }
        }

        if (item.isLiked) {//点赞
            recommendLikeImv.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLikeImv.setImageResource(R.mipmap.like_default);
        }
        // With no member, the avatar and name views are left as they were. A non-empty remarks
        // value is shown instead of the nickname.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserImv);
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                recommendName.setText(item.member.nickName);
            } else {
                recommendName.setText(item.member.remarks);
            }
        }
        // A new listener is built on each bind and captures this item and these views; it
        // dispatches on the id of the clicked view.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.recommendItemOut:
                        Map<String, Object> event = new HashMap<>();
                        event.put("eventId", "moment_view_event");
                        event.put("source", "设置-我的收藏");
                        event.put("momentId", item.id);

                        if (item.articleType == 3) {//3 视频
                            event.put("momentType", "视频");
                            // The video player receives the whole record as JSON plus the id,
                            // memberId, a page tag and the duration. PreloadUtils then preloads
                            // the cover and starts the activity through delayStartTikTok rather
                            // than startActivity.
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("memberId", memberId);
                            intent.putExtra("page", "myhomepageCollection");

                            intent.putExtra("videoModel", new Gson().toJson(item));
                            intent.putExtra("duration", item.duration);

                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            event.put("momentType", "图文");
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.id);
                            activity.startActivity(intent);
                        }

                        //友盟日志: 点击动态
                        MobclickAgentUtils.onEvent(event);
                        break;
                    case R.id.recommendLikeLinear:
                        // Without a token, the cached login model is cleared and login starts; the
                        // like is not retried after login.
                        if (TokenUtil.isToken()) {
                            goLike(item, recommendLikeImv, likeCountText);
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

        // Runs last, so it replaces whatever title text the branches above set. The space is
        // prepended to the title, or to the text when there is no title, before it is passed on.
        if (item.isEvent == 1) {
            String text = " " + (TextUtils.isEmpty(item.title) ? item.text : item.title);
            recommendTitleText.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, text));
        }
    }

    /**
     * Requests the opposite of the current state: 1 to like, 0 to unlike. Without item.member the
     * block check gets no author id. The icon follows the status returned by the server, and the
     * local flag is flipped only when the callback fires.
     */
    private void goLike(DynamicListModel.ResultBean.RecordsBean item, ImageView recommendLike, TextView countText) {
        int isLiked;
        if (item.isLiked) {
            isLiked = 0;
        } else {
            isLiked = 1;
        }
        // Type 1 and the post id identify what is liked. The author id feeds the presenter's block
        // check, which runs only when liking.
        mPresenter.getLike(item.member != null ? item.member.id : null, isLiked, 1, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean resultBean) {
                // Unlike convert, a count of "0" here clears the text but leaves the view visible.
                countText.setVisibility(View.VISIBLE);
                if (resultBean.likedCountText.equals("0")) {
                    countText.setText("");
                } else {
                    countText.setText(resultBean.likedCountText);
                }
                if (resultBean.status == 1) {
                    recommendLike.setImageResource(R.mipmap.like_checked);
                } else {
                    recommendLike.setImageResource(R.mipmap.like_default);
                }
                item.isLiked = !item.isLiked;
                item.likedCountText = resultBean.likedCountText;
            }
        });
    }

    /**
     * Loads a static image with corners rounded by GlideRoundTransform at radius 10. The
     * placeholder is the plain colour, and the thumbnail request draws that same colour through
     * the same transform, shown until the full image arrives.
     */
    private void setPhoto(ImageView view, String url, int colorDefault) {
        Glide.with(activity)
                .load(url)
                .placeholder(new ColorDrawable(colorDefault))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(loadTransform(view.getContext(), colorDefault))
                .into(view);
    }

    /**
     * Builds the colour-only request used as the thumbnail. Glide is bound to the view's context,
     * while the transform is built with the activity.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int colorDefault) {
        return Glide.with(context)
                .load(new ColorDrawable(colorDefault))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity,10)));

    }
    /**
     * Decodes the URL as an animated GIF, caches the decoded resource on disk and uses the same
     * rounded transform and colour thumbnail as setPhoto.
     */
    private void setGifPhoto(ImageView view, String url, int colorDefault) {
        // raw type: the gif request takes a Drawable thumbnail
        ((RequestBuilder) Glide.with(activity)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(colorDefault))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10))))
                .thumbnail(loadGifTransform(view.getContext(),colorDefault))
                .into(view);
    }
    /**
     * Builds the same colour request as loadTransform, used as the thumbnail for GIF loads.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int colorDefault) {
        return Glide.with(context)
                .load(new ColorDrawable(colorDefault))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity,10)));
    }
    /**
     * Applies one CenterCrop both to static results and, through WebpDrawableTransformation, to
     * the frames of an animated WebpDrawable. Corners are rounded by clipping the view's outline
     * instead of transforming the bitmap.
     */
    private void setWebPPhoto(ImageView view, String url, int colorDefault) {
        CenterCrop mCenterCrop = new CenterCrop();
        Glide.with(activity)
                .load(url)
                .optionalTransform(mCenterCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(mCenterCrop))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(colorDefault))
                .thumbnail(loadTransform(view.getContext(),colorDefault))
                .into(view);
        // The outline is recomputed from the view's current size, with a 10dp radius converted to
        // pixels; setClipToOutline is what makes the outline clip the drawn content.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext,10));
            }
        });
        view.setClipToOutline(true);
    }


}
