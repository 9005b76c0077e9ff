/*
 * Binds each liked moment to a card in the user's liked list. It picks a cover source and a Glide
 * loader by URL suffix, sizes the cover from the thumbnail's aspect ratio, chooses how the title
 * and body text show, and wires the taps. A tap on the card opens the video player or the note
 * detail screen and logs an analytics event. A tap on the like area, when a token exists, sends a
 * like or an unlike through MyLikePresenter. The presenter's callback updates the icon and count,
 * posts EventBus events on unlike, and flips the item's isLiked so the next tap sends the opposite
 * status.
 */
package com.pet.cnn.ui.setting.like;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class MyLikeAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Shared by every card's video tap; each tap replaces it before starting the player.
     */
    private Intent intent;
    /**
     * Passed through unchanged to the video player as the memberId extra.
     */
    private String memberId;
    private MyLikePresenter mPresenter;
    private List<DynamicListModel.ResultBean.RecordsBean> recordsBeans;

    private final float scale = 0.879397f;
    /**
     * Bounds for the cover height in dp, converted to pixels on each bind before clamping.
     */
    private final float mMinHeight = 105.52763f;  //  dp
    private final float mMaxHeight = 233.04019f;  //  dp

    /**
     * Every row inflates recommend_item_one; the presenter is kept only so goLike can send like
     * requests.
     */
    public MyLikeAdapter(MyLikePresenter presenter, Activity activity, List<DynamicListModel.ResultBean.RecordsBean> data, String memberId) {
        super(R.layout.recommend_item_one, data);
        this.activity = activity;
        this.memberId = memberId;
        this.mPresenter = presenter;
        this.recordsBeans = data;
    }

    /**
     * Runs on every bind, recycled rows included, so most visibilities are set in each branch
     * rather than assumed from the layout.
     */
    @Override
    protected void convert(BaseViewHolder holder, DynamicListModel.ResultBean.RecordsBean item) {
        ImageView recommendIcon = holder.getView(R.id.recommendIcon);
        TextView recommendTitle = holder.getView(R.id.recommendTitle);
        TextView recommendContent = holder.getView(R.id.recommendContent);

        ImageView recommendUserIcon = holder.getView(R.id.recommendUserIcon);
        TextView recommendName = holder.getView(R.id.recommendName);

        TextView commendLikeCount = holder.getView(R.id.commendLikeCount);
        ImageView recommendLike = holder.getView(R.id.recommendLikeIcon);

        ImageView videoIv = holder.getView(R.id.videoIv);


        LinearLayout recommendItemOut = holder.getView(R.id.recommendItemOut); //  跳转详情
        LinearLayout recommendLikeLinear = holder.getView(R.id.recommendLikeLinear);  //  点赞事件

        // Stores the bind-time adapter position on the like area; the click handler reads it back
        // under the same key and hands it to goLike.
        recommendLikeLinear.setTag(R.id.recommendLikeLinear, holder.getAdapterPosition());  //绑定

        ImageView thirtyThingsIcon = holder.getView(R.id.thirtyThingsIcon);

        // articleType 3 marks a video: it shows the play badge here, and below it routes taps to
        // the video player instead of the note screen.
        if (item.articleType == 3) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }


        // Maps the server's thumbColor string to a color resource used as the loading placeholder;
        // any unlisted string falls to A08F89. If thumbColor is null, toString throws, the catch
        // swallows it and resColor stays 0, which gives a fully transparent ColorDrawable.
        int resColor = 0;
        try {
            String color = item.thumbColor.toString();
            if (color.equals("#A09EAD")) {
                resColor = activity.getResources().getColor(R.color.A09EAD);
            } else if (color.equals("#D5D5D8")) {
                resColor = activity.getResources().getColor(R.color.D5D5D8);
            } else if (color.equals("#DEE2DD")) {
                resColor = activity.getResources().getColor(R.color.DEE2DD);
            } else if (color.equals("#ADA294")) {
                resColor = activity.getResources().getColor(R.color.ADA294);
            } else if (color.equals("#DAD6CD")) {
                resColor = activity.getResources().getColor(R.color.DAD6CD);
            } else if (color.equals("#DAD7D6")) {
                resColor = activity.getResources().getColor(R.color.DAD7D6);
            } else if (color.equals("#9FA59A")) {
                resColor = activity.getResources().getColor(R.color.F9A59A);
            } else {
                resColor = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {
        }

        //标题
        if (item.title != null && item.title.length() > 0) {
            // Text layout for a card that has a cover: title wins over text, both are capped at
            // two lines, and the content view stays hidden. The no-cover branch further down
            // redoes this layout.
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

        // isEvent 1 shows the event badge; the event branch at the end of convert also rewrites
        // the title text.
        if (item.isEvent == 1) {
            thirtyThingsIcon.setVisibility(View.VISIBLE);
        } else {
            thirtyThingsIcon.setVisibility(View.GONE);
        }

        // Cover sources are tried in order: thumbnailCover, then thumbnailGif, then thumbnail.
        // thumbnailCover always goes through setPhoto. The other two pick a loader by suffix,
        // where .gif matches either case but .webp only lower case, so "a.WEBP" falls through to
        // setPhoto.
        if (!TextUtils.isEmpty(item.thumbnailCover)) {
            setPhoto(recommendIcon, item.thumbnailCover, resColor);  //  首图封面
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnailGif)) {
            if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnailGif, resColor);
            } else if (item.thumbnailGif.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnailGif, resColor);
            } else {
                setPhoto(recommendIcon, item.thumbnailGif, resColor);  //  首图
            }
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnail)) {
            if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnail, resColor);
            } else if (item.thumbnail.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnail, resColor);
            } else {
                setPhoto(recommendIcon, item.thumbnail, resColor);  //  首图
            }
            recommendIcon.setVisibility(View.VISIBLE);
        } else {
            // With no cover the card becomes text-only and the event badge is hidden too. Title
            // and text together show up to 2 plus 4 lines, and text alone gets up to 5 lines.
            thirtyThingsIcon.setVisibility(View.GONE);
            recommendIcon.setVisibility(View.GONE);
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


        // The cast requires recommendIcon's parent in recommend_item_one to be a RelativeLayout;
        // any other parent type throws ClassCastException. The size is set even when the cover is
        // hidden.
        RelativeLayout.LayoutParams thirtyThingsIconLayoutParams = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
        // The height follows the thumbnail aspect ratio at full screen width, then is clamped.
        // Example: 1080 px screen and an 800x600 thumb give 0.75, so 810 px before clamping. A
        // thumbWidth of 0 yields Infinity, which clamps to max. When both are 0 the result is NaN,
        // which is raised to min.
        float length = (float) item.thumbHeight / (float) item.thumbWidth;
        int width = GetScreenLength.INSTANCE.getWidth(activity);
        float height = width * length;
        // dip2px converts the dp bounds at the current density, so max and min are pixel values
        // comparable with height.
        int max = DisplayUtil.dip2px(mContext, mMaxHeight);
        int min = DisplayUtil.dip2px(mContext, mMinHeight);
        if (height > max) {
            height = (float) max;
        } else if (height < min || Float.isNaN(height)) {
            height = (float) min;
        }
        // The int cast truncates, so 810.7 px becomes 810.
        thirtyThingsIconLayoutParams.height = (int) height;
        thirtyThingsIconLayoutParams.width = width;
        recommendIcon.setLayoutParams(thirtyThingsIconLayoutParams);


        commendLikeCount.setVisibility(View.VISIBLE);

        // An exact "0" hides the count; any other non-empty text is shown as given.
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                commendLikeCount.setText("");
                commendLikeCount.setVisibility(View.GONE);
            } else {
                commendLikeCount.setText(item.likedCountText);
                commendLikeCount.setVisibility(View.VISIBLE);
            }
        }
        // The icon follows the cached isLiked, which goLike flips after each successful request.
        if (item.isLiked) {
            recommendLike.setImageResource(R.mipmap.like_checked);   //  点赞亮
        } else {
            recommendLike.setImageResource(R.mipmap.like_default);   //  点赞默认
        }
        // Without a member, the avatar and the name are not rebound.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);  //  头像
            //  用户名称
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                recommendName.setText(item.member.nickName);
            } else {
                recommendName.setText(item.member.remarks);
            }
        }

        // One listener serves both the card and the like area, branching on the clicked view's id.
        // It captures this bind's item and views and is replaced on the next bind.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.recommendItemOut:  //  跳转详情
                        // Analytics params are filled in both branches and sent once navigation
                        // has been started.
                        Map<String, Object> params = new HashMap<>();
                        params.put("eventId", "moment_view_event");
                        params.put("source", "设置-我的收藏");
                        params.put("momentId", item.id);
                        if (item.articleType == 3) {
                            params.put("momentType", "视频");
                            // Video taps go through the shared intent field. The whole item is
                            // serialized with Gson into videoModel for the player, and the cover
                            // is preloaded before PreloadUtils starts the activity after a delay.
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("memberId", memberId);
                            intent.putExtra("page", "myhomepageLiked");
                            intent.putExtra("videoModel", (new Gson()).toJson(item));
                            intent.putExtra("duration", item.duration);
                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);  //预加载封面
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            params.put("momentType", "图文");
                            // Note taps use a local intent carrying only the id.
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.id);
                            activity.startActivity(intent);
                        }

                        MobclickAgentUtils.onEvent(params);
                        break;
                    case R.id.recommendLikeLinear:   //  发布点赞
                        // Reads back the position stored at bind time under the same tag key.
                        int position = (int) v.getTag(R.id.recommendLikeLinear);
                        // Without a token, the cached login result is cleared and the login flow
                        // opens; no like is sent.
                        if (TokenUtil.isToken()) {
                            goLike(item, recommendLike, commendLikeCount, position);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }
                        break;
                }
            }
        };
        //  跳转详情
        recommendItemOut.setOnClickListener(onClickListener);
        //  点赞
        recommendLikeLinear.setOnClickListener(onClickListener);

        // This runs last, so for event items it replaces any title text set above. A leading space
        // is put before item.title, or before item.text when there is no title.
        if (item.isEvent == 1) {
            recommendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, " " + (TextUtils.isEmpty(item.title) ? item.text : item.title)));
        }
    }

    /**
     * Requests the opposite of the cached like state: status 1 likes when isLiked is false, and 0
     * unlikes. The author's member id, or null when there is no member, goes along for the
     * presenter's block check before a like; type is always 1.
     */
    private void goLike(DynamicListModel.ResultBean.RecordsBean recordsBean, ImageView recommendLike, TextView commendLikeCount, int position) {
        int status;
        if (!recordsBean.isLiked) {
            status = 1;
        } else {
            status = 0;
        }
        mPresenter.getLike(recordsBean.member != null ? recordsBean.member.id : null, status, 1, recordsBean.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean result) {
                // The callback keeps the count visible even for "0" and shows empty text, while
                // the bind path hides it.
                commendLikeCount.setVisibility(View.VISIBLE);
                if (result.likedCountText.equals("0")) {
                    commendLikeCount.setText("");
                } else {
                    commendLikeCount.setText(result.likedCountText);
                }
                if (result.status == 1) {   //  点赞成功
                    recommendLike.setImageResource(R.mipmap.like_checked);   //  点赞亮
                } else { //  取消点赞
                    recommendLike.setImageResource(R.mipmap.like_default);   //  点赞默认
                    // On unlike two events go out for listeners elsewhere: a bare LikeModel, then
                    // an EventCancelLiked holding this article's id.
                    EventBus.getDefault().post(new LikeModel());  //  更改个人中心点赞数量
                    EventCancelLiked eventCancelLiked = new EventCancelLiked();
                    List<String> params = new ArrayList<>();
                    params.add(recordsBean.id);
                    eventCancelLiked.setArticleIds(params);
                    EventBus.getDefault().post(eventCancelLiked);
                }
                // Flips the cached flag instead of copying result.status, so the next tap and the
                // next bind both follow the flipped value.
                recordsBean.isLiked = !recordsBean.isLiked;
            }
        });
    }

    /**
     * Loads a static cover rounded by GlideRoundTransform. Posting to the view defers building the
     * request until after convert returns.
     */
    private void setPhoto(ImageView recommendIcon, String thumbnailCover, int resColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                // resColor is used twice: as the placeholder, and as a thumbnail request loaded
                // through the same rounded transform. This gives a rounded color block until the
                // full image arrives.
                RequestBuilder<Drawable> builder = Glide.with(activity)
                        .load(thumbnailCover)
                        .placeholder(new ColorDrawable(resColor));
                builder
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                        .thumbnail(loadTransform(recommendIcon.getContext(), resColor))
                        .into(recommendIcon);
            }
        });
    }

    /**
     * Builds a Glide request for a plain color drawable rounded with radius 10; the cover requests
     * use it as their thumbnail.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int resColor) {
        return Glide.with(context)
                .load(new ColorDrawable(resColor))
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(activity, 10)));
    }


    /**
     * Works like setPhoto, but decodes as an animated GIF and caches the transformed resource on
     * disk instead of the source data.
     */
    private void setGifPhoto(ImageView recommendIcon, String thumbnailCover, int resColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                RequestBuilder builder = Glide.with(activity)
                        .asGif()
                        .load(thumbnailCover)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(new ColorDrawable(resColor));
                // The raw RequestBuilder type lets the array form of thumbnail take the color
                // request.
                builder
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                        .thumbnail(new RequestBuilder[]{loadGifTransform(recommendIcon.getContext(), resColor)})
                        .into(recommendIcon);
            }
        });
    }

    /**
     * Builds the same rounded color request as loadTransform, for the GIF path.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int resColor) {
        return Glide.with(context)
                .load(new ColorDrawable(resColor))
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * 图片加载
     *
     * @param recommendIcon
     * @param thumbnailCover
     */
    private void setWebPPhoto(ImageView recommendIcon, String thumbnailCover, int resColor) {
        // WebP covers are center-cropped for both static images and animated WebpDrawable frames.
        // Corners are rounded by clipping the view to a 10 dp outline rather than by a Glide
        // transform.
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                CenterCrop centerCrop = new CenterCrop();
                RequestBuilder<Drawable> builder = Glide.with(activity)
                        .load(thumbnailCover)
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(new ColorDrawable(resColor));
                builder
                        .thumbnail(loadTransform(recommendIcon.getContext(), resColor))
                        .into(recommendIcon);

                // The outline reads the view's size each time it is computed, so it follows the
                // height set in convert; setClipToOutline makes the clip take effect.
                recommendIcon.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(
                                0, 0, view.getWidth(), view.getHeight(),
                                DisplayUtil.dip2px(mContext, 10.0F));
                    }
                });
                recommendIcon.setClipToOutline(true);
            }
        });
    }
}
