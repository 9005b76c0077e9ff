/*
 * Binds the note cards of the home follow feed, each with a cover image, a title or text, author
 * info, a like count and a like button. convert sizes the cover to the screen width and clamps its
 * height between two dp limits. It picks a placeholder color from thumbColor, then chooses a
 * static, GIF or WebP loader by the image URL's extension. A card with no image becomes a
 * text-only card. Tapping a card records an analytics event and opens either the video player or
 * the note detail screen. Likes go through NoteFollowPresenter, and the response updates both the
 * views and the bound item.
 */
package com.pet.cnn.ui.main.home.follow;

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
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.ui.video.videotiktok.cache.PreloadManager;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.TextAndPictureUtil;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class NoteFollowAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private NoteFollowPresenter mPresenter;
    private Intent intent;
    /**
     * Holds the same list that is handed to BaseQuickAdapter as its data.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans;

    public NoteFollowAdapter(NoteFollowPresenter mPresenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans) {
        super(R.layout.recommend_item, recordsBeans);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.recordsBeans = recordsBeans;
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteRecommendModel.ResultBean.RecordsBean item) {
        ImageView recommendIcon = holder.getView(R.id.recommendIcon);
        TextView recommendTitle = holder.getView(R.id.recommendTitle);
        TextView recommendContent = holder.getView(R.id.recommendContent);
        ImageView recommendUserIcon = holder.getView(R.id.recommendUserIcon);
        TextView recommendName = holder.getView(R.id.recommendName);
        TextView cmmLikeCount = holder.getView(R.id.commendLikeCount);
        ImageView recommendLikeIcon = holder.getView(R.id.recommendLikeIcon);
        ImageView videoIv = holder.getView(R.id.videoIv);
        LinearLayout recommendItemOut = holder.getView(R.id.recommendItemOut);
        LinearLayout recommendLikeLinear = holder.getView(R.id.recommendLikeLinear);
        ImageView thirtyThingsIcon = holder.getView(R.id.thirtyThingsIcon);
        // Keeps the outer view and the item bound at adapter position 1 in fields.
        if (holder.getAdapterPosition() == 1) {
            this.recommendItemOut = recommendItemOut;
            this.recordsBean = item;
        }


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
        // Float division keeps the aspect ratio fractional. For example, a thumbnail 800 wide and
        // 600 high gives 0.75, so on a 1080 px screen the height becomes 810 px before clamping. A
        // zero width with a zero height gives NaN, which the clamp below treats as the minimum.
        float ratio = (float) item.thumbHeight / item.thumbWidth;

        // 图片按屏幕宽度等比缩放，高度限制在最小和最大值之间
        int width = GetScreenLength.INSTANCE.getWidth(activity);
        float imgHeight =  (width * ratio);
        int maxHeight = DisplayUtil.dip2px(mContext,maxHeightDp);
        int minHeight = DisplayUtil.dip2px(mContext,minHeightDp);
        // The limits come from maxHeightDp and minHeightDp converted to pixels. At density 3 they
        // are about 699 px and 317 px, so the 810 px example above is cut to the maximum. A zero
        // width with a positive height gives infinity, which also falls to the maximum.
        if (imgHeight > maxHeight){
            imgHeight = maxHeight;
        }else if (imgHeight < minHeight || Float.isNaN(imgHeight)){
            imgHeight = minHeight;
        }
        lp.height = (int) imgHeight;
        lp.width = width;
        recommendIcon.setLayoutParams(lp);

        // articleType 3 marks a video note; it shows the play badge here and opens the video
        // player on tap.
        if (item.articleType == 3) videoIv.setVisibility(View.VISIBLE);
        else videoIv.setVisibility(View.GONE);

        // Maps each known thumbColor to a color resource, and any other string to A08F89. If
        // thumbColor is null, equals throws and the catch leaves resColor at 0, which is a fully
        // transparent color.
        int resColor = 0;
        try {
            String thumbColor = item.thumbColor;
            if (thumbColor.equals("#A09EAD")) {
                resColor = activity.getResources().getColor(R.color.A09EAD);
            } else if (thumbColor.equals("#D5D5D8")) {
                resColor = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thumbColor.equals("#DEE2DD")) {
                resColor = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thumbColor.equals("#ADA294")) {
                resColor = activity.getResources().getColor(R.color.ADA294);
            } else if (thumbColor.equals("#DAD6CD")) {
                resColor = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thumbColor.equals("#DAD7D6")){
                resColor = activity.getResources().getColor(R.color.DAD7D6);
            }else  if (thumbColor.equals("#9FA59A")){
                resColor = activity.getResources().getColor(R.color.F9A59A);
            }else {
                resColor = activity.getResources().getColor(R.color.A08F89);
            }

        } catch (Exception e) {
        }

        // With an image, only one text line block is shown: the title if present, otherwise the
        // body text, each capped at two lines.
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

        if (item.isEvent == 1) thirtyThingsIcon.setVisibility(View.VISIBLE);
        else thirtyThingsIcon.setVisibility(View.GONE);

        // Image sources are tried in order: thumbnailCover, which always uses the static loader,
        // then thumbnailGif, then thumbnail. The extension check is case-insensitive for ".gif"
        // but matches only lowercase ".webp".
        if (!TextUtils.isEmpty(item.thumbnailCover)) {
            setPhoto(recommendIcon, item.thumbnailCover, resColor);
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnailGif)) {
            if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnailGif, resColor);
            } else if (item.thumbnailGif.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnailGif, resColor);
            } else {
                setPhoto(recommendIcon, item.thumbnailGif, resColor);
            }
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.thumbnail)) {
            if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnail, resColor);
            } else if (item.thumbnail.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnail, resColor);
            } else {
                setPhoto(recommendIcon, item.thumbnail, resColor);
            }
            recommendIcon.setVisibility(View.VISIBLE);
        } else {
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
        cmmLikeCount.setVisibility(View.VISIBLE);
        // A count of "0" is hidden rather than shown as a number.
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                cmmLikeCount.setText("");
                cmmLikeCount.setVisibility(View.GONE);
            } else {
                cmmLikeCount.setText(item.likedCountText);
                cmmLikeCount.setVisibility(View.VISIBLE);
            }
        }
        if (item.isLiked) recommendLikeIcon.setImageResource(R.mipmap.like_checked);
        else recommendLikeIcon.setImageResource(R.mipmap.like_default);
        // A null member skips the avatar and name, so a recycled view keeps whatever the previous
        // item set there.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);
            if (PetStringUtils.isEmpty(item.member.remarks)) recommendName.setText(item.member.nickName);
            else recommendName.setText(item.member.remarks);
        }

        // One listener serves both the card and the like area and dispatches on the clicked view's
        // id. Any other id does nothing.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id != R.id.recommendItemOut) {
                if (id == R.id.recommendLikeLinear) {
                    goLike(item, recommendLikeIcon, cmmLikeCount);
                }
            } else {
                Map<String, Object> mapHome = new HashMap<>();
                mapHome.put("eventId", "moment_view_event");
                mapHome.put("source", "首页-关注页");
                mapHome.put("momentId", item.id);

                if (item.articleType == 3) {
                    mapHome.put("momentType", "视频");

                    // The whole item is serialized with Gson into "videoModel", so the player can
                    // render before loading details; this path assigns the intent field.
                    intent = new Intent(activity, TikTok2Activity.class);
                    intent.putExtra("id", item.id);
                    intent.putExtra("page", "focus");
                    String json = new Gson().toJson(item);
                    intent.putExtra("videoModel", json);

                    // Queues the cover and the start of the video for preloading, then launches
                    // the player after a delay, so cached data can be ready when it opens.
                    PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                    PreloadManager.getInstance(activity).addPreloadTask(item.video, 0);

                    PreloadUtils.delayStartTikTok(activity, intent);

                } else {
                    mapHome.put("momentType", "图文");

                    // This local intent hides the field of the same name; only the video branch
                    // writes the field.
                    Intent intent = new Intent(activity, NoteDetailActivity.class);
                    intent.putExtra("id", item.id);
                    activity.startActivity(intent);
                }
                MobclickAgentUtils.onEvent(mapHome);
            }
        };

        recommendItemOut.setOnClickListener(listener);
        recommendLikeLinear.setOnClickListener(listener);

        // Runs last, so for event notes it overrides the title set above. The badge text is built
        // from the title, or from the body text when the title is empty, with a leading space.
        if (item.isEvent == 1) {
            recommendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity, " " + (TextUtils.isEmpty(item.title) ? item.text : item.title)));
        }
    }


    /**
     * Sends status 0 to unlike or 1 to like, based on the item's current isLiked. item.member must
     * be non-null, since its id is read here. On success the icon follows bean.status, while
     * isLiked is flipped and likedCountText stored on the item, so a rebind shows the new state.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView recommendLikeIcon, TextView cmmLikeCount) {
        int status = item.isLiked ? 0 : 1;
        mPresenter.like(item.member.id, status, 1, item.id, bean -> {
            cmmLikeCount.setVisibility(View.VISIBLE);
            // A "0" response clears the text but keeps the view visible, unlike convert, which
            // hides it.
            if (bean.likedCountText.equals("0")) cmmLikeCount.setText("");
            else cmmLikeCount.setText(bean.likedCountText);
            if (bean.status == 1) recommendLikeIcon.setImageResource(R.mipmap.like_checked);
            else recommendLikeIcon.setImageResource(R.mipmap.like_default);
            item.isLiked = !item.isLiked;
            item.likedCountText = bean.likedCountText;
        });
    }

    /**
     * Loads a static image with GlideRoundTransform at 10. A rounded request for the plain
     * resColor drawable is set as its thumbnail, so the card shows its color until the real image
     * arrives. The load is posted to the view's message queue, so it starts after the current
     * binding pass.
     */
    private void setPhoto(ImageView recommendIcon, String url, int resColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                Glide.with((activity))
                        .load(url).placeholder(new ColorDrawable(resColor))
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                        .thumbnail(loadTransform(recommendIcon.getContext(), resColor))
                        .into(recommendIcon);
            }
        });
    }

    /**
     * Builds the color-only request used as the thumbnail for static and WebP loads.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int resColor) {
        return Glide.with(context)
                .load(new ColorDrawable(resColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * Decodes the URL as an animated GIF and caches only the decoded resource on disk; the
     * thumbnail is the rounded color request from loadGifTransform.
     */
    private void setGifPhoto(ImageView recommendIcon, String url, int resColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                Glide.with((activity))
                        .asGif()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(resColor)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                        .thumbnail(new RequestBuilder[]{loadGifTransform(recommendIcon.getContext(), resColor)})
                        .into(recommendIcon);
            }
        });
    }

    /**
     * Builds the same color-only rounded request as loadTransform, for use by the GIF loader.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int resColor) {
        return Glide.with(context)
                .load(new ColorDrawable(resColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    private void setWebPPhoto(ImageView recommendIcon, String url, int resColor) {
        recommendIcon.post(new Runnable() {
            @Override
            public void run() {
                // One CenterCrop is applied both to static bitmaps and, through
                // WebpDrawableTransformation, to animated WebP frames, so both kinds are cropped
                // the same way.
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(activity).load(url)
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(resColor)
                        .thumbnail(loadTransform(recommendIcon.getContext(), resColor))
                        .into(recommendIcon);
                // Rounds corners by clipping the view outline to a 10 dp radius, rather than by
                // transforming the bitmap, so animated WebP frames are rounded too.
                recommendIcon.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10.0f));
                    }
                });
                recommendIcon.setClipToOutline(true);
            }
        });
    }

    private LinearLayout recommendItemOut;
    private final float scale = 0.879397f;
    /**
     * Lower bound in dp for the cover height computed in convert.
     */
    private final float minHeightDp = 105.52763f;
    /**
     * Upper bound in dp for the cover height computed in convert.
     */
    private final float maxHeightDp = 233.04019f;
    private NoteRecommendModel.ResultBean.RecordsBean recordsBean;
}
