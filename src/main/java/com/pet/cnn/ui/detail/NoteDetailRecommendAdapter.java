/*
 * Binds recommended notes into a list of cards, each showing a cover image, title, author avatar
 * and name, and a like count. convert sizes the cover from the item's thumbnail aspect ratio,
 * clamped between two dp bounds, and picks a background color. It then chooses a Glide loader by
 * which image field is filled and by its extension. One click listener per card either toggles a
 * like through the presenter's getLike callback, which updates the views and the item, or opens
 * the video player or another note detail screen and logs a view event.
 */
package com.pet.cnn.ui.detail;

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
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class NoteDetailRecommendAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private NoteDetailPresenter mPresenter;
    /**
     * Set in convert to the card view bound at adapter position 1; recordsBean likewise receives
     * that row's item.
     */
    private LinearLayout recommendItemOut;
    /**
     * Holds the last video intent built by the click listener; image-text notes use a local intent
     * instead.
     */
    private Intent intent;
    private NoteRecommendModel.ResultBean.RecordsBean recordsBean;
    private String articleId;
    private List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans;
    private final float scale = 0.879397f;
    /**
     * Lower and upper bounds, in dp, for the cover height; convert turns them into pixels with
     * DisplayUtil.dip2px before clamping.
     */
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;

    /**
     * recordsBeans becomes the adapter data and is also kept in a field; articleId is forwarded as
     * the keyWord extra when a video is opened.
     */
    public NoteDetailRecommendAdapter(String articleId, NoteDetailPresenter mPresenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans) {
        super(R.layout.recommend_item_one, recordsBeans);
        this.activity = activity;
        this.articleId = articleId;
        this.mPresenter = mPresenter;
        this.recordsBeans = recordsBeans;
    }


    /**
     * Fills one card: sizes and loads the cover, sets the video badge, like state, author and
     * title, and attaches one click listener to both the card and its like area.
     */
    @Override
    protected void convert(BaseViewHolder helper, NoteRecommendModel.ResultBean.RecordsBean item) {
        ImageView recommendIcon = (ImageView) helper.getView(R.id.recommendIcon);
        TextView recommendTitle = (TextView) helper.getView(R.id.recommendTitle);
        ImageView recommendUserIcon = (ImageView) helper.getView(R.id.recommendUserIcon);
        TextView recommendName = (TextView) helper.getView(R.id.recommendName);
        TextView recommendLikeCount = (TextView) helper.getView(R.id.commendLikeCount);
        ImageView recommendLikeIcon = (ImageView) helper.getView(R.id.recommendLikeIcon);
        ImageView videoIv = (ImageView) helper.getView(R.id.videoIv);
        LinearLayout itemOut = (LinearLayout) helper.getView(R.id.recommendItemOut);
        LinearLayout likeLinear = (LinearLayout) helper.getView(R.id.recommendLikeLinear);
        if (helper.getAdapterPosition() == 1) {
            recommendItemOut = itemOut;
            recordsBean = item;
        }
        // Cover height is screen width × thumbHeight/thumbWidth, then clamped: a 1080 px screen
        // and an 800×600 thumb give 810 px, and if the max converts to 700 px the height becomes
        // 700. A 0×0 thumb yields NaN, which falls to the minimum; a zero width with a nonzero
        // height yields infinity, which falls to the maximum.
        RelativeLayout.LayoutParams mViewGroup = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
        float vHeight = (float) item.thumbHeight / (float) item.thumbWidth; // 计算比例
        int vWidth = GetScreenLength.INSTANCE.getWidth(activity); // 获得屏幕的宽

        float vHeightFloat = vWidth * vHeight;// 计算等比例控件height
        int vHeightMax = DisplayUtil.dip2px(mContext, maxHeightDp);
        int vHeightMin = DisplayUtil.dip2px(mContext, minHeightDp);
        vHeightFloat = vHeightFloat > vHeightMax ? vHeightMax : vHeightFloat < vHeightMin || Float.isNaN(vHeightFloat) ? vHeightMin : vHeightFloat;
        mViewGroup.height = (int) vHeightFloat;// 设置等比例缩放后的width。height
        mViewGroup.width = vWidth;
        recommendIcon.setLayoutParams(mViewGroup); // 给控件重新设置比例

        // articleType 3 marks a video, which shows the play badge and opens the video player on
        // click.
        if (item.articleType == 3) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        // Maps known thumbColor strings to color resources and anything else to a fallback color;
        // a null thumbColor throws inside the try and leaves bgColor at 0, a transparent color.
        int bgColor = 0;
        try {
            String colorString = item.thumbColor;
            if (colorString.equals("#A09EAD")) {
                bgColor = activity.getResources().getColor(R.color.A09EAD);
            } else if (colorString.equals("#D5D5D8")) {
                bgColor = activity.getResources().getColor(R.color.D5D5D8);
            } else if (colorString.equals("#DEE2DD")) {
                bgColor = activity.getResources().getColor(R.color.DEE2DD);
            } else if (colorString.equals("#ADA294")) {
                bgColor = activity.getResources().getColor(R.color.ADA294);
            } else if (colorString.equals("#DAD6CD")) {
                bgColor = activity.getResources().getColor(R.color.DAD6CD);
            } else if (colorString.equals("#DAD7D6")) {
                bgColor = activity.getResources().getColor(R.color.DAD7D6);
            } else if (colorString.equals("#9FA59A")) {
                bgColor = activity.getResources().getColor(R.color.F9A59A);
            } else {
                bgColor = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {

        }
        // Source priority is thumbnailCover, then thumbnailGif, then thumbnail. The cover always
        // uses the plain loader, while the other two are routed by extension (.gif in either case,
        // .webp in lowercase only). With all three empty, no load is started.
        if (!TextUtils.isEmpty(item.thumbnailCover)) {
            setPhoto(recommendIcon, item.thumbnailCover, bgColor);
        } else if (!TextUtils.isEmpty(item.thumbnailGif)) {
            if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnailGif, bgColor);
            } else if (item.thumbnailGif.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnailGif, bgColor);
            } else {
                setPhoto(recommendIcon, item.thumbnailGif, bgColor);
            }
        } else if (!TextUtils.isEmpty(item.thumbnail)) {
            if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                setGifPhoto(recommendIcon, item.thumbnail, bgColor);
            } else if (item.thumbnail.endsWith(".webp")) {
                setWebPPhoto(recommendIcon, item.thumbnail, bgColor);
            } else {
                setPhoto(recommendIcon, item.thumbnail, bgColor);
            }
        }
        // Shown by default; only the text "0" hides it, and a null or empty text leaves it visible
        // with its text untouched.
        recommendLikeCount.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                recommendLikeCount.setText("");
                recommendLikeCount.setVisibility(View.GONE);
            } else {
                recommendLikeCount.setText(item.likedCountText);
                recommendLikeCount.setVisibility(View.VISIBLE);
            }
        }
        if (item.isLiked) {
            recommendLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLikeIcon.setImageResource(R.mipmap.like_default);
        }
        // Without a member, the avatar and name are not set; non-empty remarks are shown in place
        // of the nickname.
        if (item.member != null) {
            Glide.with(activity)
                    .load(item.member.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(recommendUserIcon);
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                recommendName.setText(item.member.nickName);
            } else {
                recommendName.setText(item.member.remarks);
            }
        }
        // The title falls back to the body text, and the view is hidden when both are null or
        // empty.
        if (item.title != null && item.title.length() > 0) {
            recommendTitle.setText(item.title);
            recommendTitle.setVisibility(View.VISIBLE);
        } else if (item.text != null && item.text.length() > 0) {
            recommendTitle.setText(item.text);
            recommendTitle.setVisibility(View.VISIBLE);
        } else {
            recommendTitle.setVisibility(View.GONE);
        }

        // Shared by the card and its like area and dispatched by view id, so both
        // setOnClickListener calls below must target views with these ids.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.recommendLikeLinear) {
                // Liking needs a token; without one, the cached login model is cleared and the
                // login flow starts instead.
                if (TokenUtil.isToken()) {
                    goLike(item, recommendLikeIcon, recommendLikeCount);
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
            } else if (id == R.id.recommendItemOut) {
                Map<String, Object> event = new HashMap<>();
                event.put("eventId", "moment_view_event");
                event.put("source", "首页-关注页");
                event.put("momentId", item.id);
                // Videos go to TikTok2Activity with the item serialized as JSON and the cover
                // preloaded before the delayed start; other notes open a new NoteDetailActivity by
                // id. The view event is logged after either launch.
                if (item.articleType == 3) { // 内容类型: 3 - 视频
                    event.put("momentType", "视频");
                    intent = new Intent(activity, TikTok2Activity.class);
                    intent.putExtra("id", item.id);
                    intent.putExtra("keyWord", articleId);
                    intent.putExtra("page", "imagedetail");
                    intent.putExtra("videoModel", new Gson().toJson(item));
                    PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                    PreloadUtils.delayStartTikTok(activity, intent);
                } else {
                    event.put("momentType", "图文");
                    Intent intent = new Intent(activity, NoteDetailActivity.class);
                    intent.putExtra("id", item.id);
                    activity.startActivity(intent);
                }
                MobclickAgentUtils.onEvent(event);
            }
        };
        itemOut.setOnClickListener(listener);
        likeLinear.setOnClickListener(listener);
    }

    /**
     * Requests the opposite of the current like state: status 1 when not liked, 0 when liked. The
     * callback shows the returned count (blank for "0") and picks the icon from the returned
     * status. It then flips isLiked and stores the count on the item, so a later rebind matches.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean dynamicListBean, ImageView mLikeImageView, TextView mLikeTextView) {
        int status = 1;
        if (dynamicListBean.isLiked)
            status = 0;
        mPresenter.getLike(dynamicListBean.member.id, status, 1, dynamicListBean.id, model -> {
            mLikeTextView.setVisibility(View.VISIBLE);
            if (model.likedCountText.equals("0")) {
                mLikeTextView.setText("");
            } else {
                mLikeTextView.setText(model.likedCountText);
            }
            if (model.status == 1) {
                mLikeImageView.setImageResource(R.mipmap.like_checked);
            } else {
                mLikeImageView.setImageResource(R.mipmap.like_default);
            }
            dynamicListBean.isLiked = !dynamicListBean.isLiked;
            dynamicListBean.likedCountText = model.likedCountText;
        });
    }

    /**
     * Loads a static image over a solid bgColor placeholder, rounded by GlideRoundTransform with
     * 10. The thumbnail request draws the same color through the same transform, so the colored
     * area already has the rounded shape while the real image loads.
     */
    private void setPhoto(ImageView ivPhoto, String type, final int bgColor) {
        Glide.with(activity)
                .load(type)
                .placeholder(new ColorDrawable(bgColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(loadTransform(ivPhoto.getContext(), bgColor))
                .into(ivPhoto);
    }

    private RequestBuilder<Drawable> loadTransform(Context context, int color) {  // 加载缩略图的
        return Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * Works like setPhoto but decodes as an animated GIF and caches only the decoded resource on
     * disk; the thumbnail is passed as a one-element array to the varargs overload.
     */
    private void setGifPhoto(ImageView ivPhoto, String type, final int bgColor) {
        Glide.with(activity)
                .asGif()
                .load(type)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(bgColor))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(new RequestBuilder[]{loadGifTransform(ivPhoto.getContext(), bgColor)})
                .into(ivPhoto);
    }

    private RequestBuilder<Drawable> loadGifTransform(Context context, int color) {  // 加载缩略图的
        return Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * Center-crops both static frames and animated WebpDrawable frames. Corners are rounded by
     * clipping the view to an outline rather than transforming the bitmap, so the rounding also
     * covers animated frames.
     */
    private void setWebPPhoto(ImageView ivPhoto, String type, final int bgColor) {
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(activity)
                .load(type)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)) // 用于加载 webp
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(bgColor))
                .thumbnail(loadTransform(ivPhoto.getContext(), bgColor))
                .into(ivPhoto);
        ivPhoto.setOutlineProvider(new ViewOutlineProvider() {

            @Override
            public void getOutline(View view, Outline outline) {
                // Recomputed from the view's current size, with a 10 dp corner radius converted to
                // pixels.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10.0f));
            }
        });
        // Without this, the outline only affects shadows and the image would draw with square
        // corners.
        ivPhoto.setClipToOutline(true);
    }
}
