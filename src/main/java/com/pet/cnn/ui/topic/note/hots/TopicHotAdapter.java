/*
 * Binds topic-hot records to recommend_item_one cards and wires their taps. For each row, convert
 * does several things: it picks a placeholder color from thumbColor, chooses the title and content
 * text, loads an image chosen by field priority and file suffix through one of three Glide
 * helpers, sizes it from the thumb aspect ratio, and shows like and author state. Tapping the card
 * opens a video player or a note detail screen and logs an analytics event. Tapping the like area
 * goes through goLike. Its presenter callback updates the same row's views and mutates the record,
 * so later rebinds show the new state.
 */
package com.pet.cnn.ui.topic.note.hots;

import android.annotation.SuppressLint;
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

public class TopicHotAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    /**
     * Shared by all rows. Each video tap overwrites it with a newly built intent before starting
     * it.
     */
    private Intent intent;
    private final float scale;
    private final float minHeightDp;
    private final float maxHeightDp;
    private String topicId;
    private TopicHotPresenter mPresenter;
    /**
     * The same list object that is handed to the superclass constructor.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeans;//适配器需要的数据

    /**
     * The presenter is used only for like requests. topicId is forwarded to the video player when
     * a video card is tapped.
     */
    public TopicHotAdapter(TopicHotPresenter presenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> objects, String topicId) {
        super(R.layout.recommend_item_one, objects);
        scale = 0.879397F;
        minHeightDp = 105.52763F;
        maxHeightDp = 233.04019F;
        this.activity = activity;
        this.topicId = topicId;
        this.mPresenter = presenter;
        this.recordsBeans = objects;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, NoteRecommendModel.ResultBean.RecordsBean item) {
        ImageView recommendIcon = (ImageView) helper.getView(R.id.recommendIcon);
        TextView recommendTitle = (TextView) helper.getView(R.id.recommendTitle);
        TextView recommendContent = (TextView) helper.getView(R.id.recommendContent);
        ImageView recommendUserIcon = (ImageView) helper.getView(R.id.recommendUserIcon);
        TextView recommendName = (TextView) helper.getView(R.id.recommendName);
        TextView commendLikeCount = (TextView) helper.getView(R.id.commendLikeCount);
        ImageView recommendLikeIcon = (ImageView) helper.getView(R.id.recommendLikeIcon);
        ImageView videoIv = (ImageView) helper.getView(R.id.videoIv);
        LinearLayout recommendItemOut = (LinearLayout) helper.getView(R.id.recommendItemOut);
        LinearLayout recommendLikeLinear = (LinearLayout) helper.getView(R.id.recommendLikeLinear);
        ImageView thirtyThingsIcon = (ImageView) helper.getView(R.id.thirtyThingsIcon);

        //视频
        if (item.articleType == 3) {
            // articleType 3 marks a video and shows the play indicator. Every other type hides it.
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        // The color stays 0 if mapping fails. A null thumbColor throws inside the try, is caught,
        // and leaves 0, which gives a transparent ColorDrawable placeholder. Any thumbColor not
        // listed falls to the A08F89 resource.
        int color = 0;
        try {
            String thumbColor = item.thumbColor;
            if (thumbColor.equals("#A09EAD")) {
                color = activity.getResources().getColor(R.color.A09EAD);
            } else if (thumbColor.equals("#D5D5D8")) {
                color = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thumbColor.equals("#DEE2DD")) {
                color = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thumbColor.equals("#ADA294")) {
                color = activity.getResources().getColor(R.color.ADA294);
            } else if (thumbColor.equals("#DAD6CD")) {
                color = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thumbColor.equals("#DAD7D6")) {
                color = activity.getResources().getColor(R.color.DAD7D6);
            } else if (thumbColor.equals("#9FA59A")) {
                color = activity.getResources().getColor(R.color.F9A59A);
            } else {
                color = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {
            e.printStackTrace();
            color = 0;
        }


        // This is the first text choice: the title wins, otherwise the text is used, and either is
        // capped at two lines. The no-image branch below and the event rewrite at the end can
        // override it.
        if (item.title != null && item.title.length() > 0) {
            recommendTitle.setText(item.title);
            recommendTitle.setMaxLines(2);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendContent.setVisibility(View.GONE);
        } else {
            if (item.text != null && item.text.length() > 0) {
                recommendTitle.setText(item.text);
                recommendTitle.setMaxLines(2);
                recommendTitle.setVisibility(View.VISIBLE);
                recommendContent.setVisibility(View.GONE);
            } else {
                recommendTitle.setVisibility(View.GONE);
                recommendContent.setVisibility(View.GONE);
            }
        }

        // isEvent 1 shows the badge here. The badge is hidden again if the card turns out to have
        // no image.
        if (item.isEvent == 1) {
            thirtyThingsIcon.setVisibility(View.VISIBLE);
        }else {
            thirtyThingsIcon.setVisibility(View.GONE);
        }
        // Image sources are tried in this order: thumbnailCover, which is always loaded as a
        // static image, then thumbnailGif, then thumbnail. For the last two the suffix picks the
        // loader: ".gif" or ".GIF" is animated, lowercase ".webp" is centre-cropped WebP, and
        // anything else is static. For example, "a.WEBP" goes to setPhoto.
        if (TextUtils.isEmpty(item.thumbnailCover)) {
            if (!TextUtils.isEmpty(item.thumbnailGif)) {
                if (item.thumbnailGif.endsWith(".gif") || item.thumbnailGif.endsWith(".GIF")) {
                    setGifPhoto(recommendIcon, item.thumbnailGif, color);
                } else if(item.thumbnailGif.endsWith(".webp")){
                    setWebPPhoto(recommendIcon, item.thumbnailGif, color);
                }else {
                    setPhoto(recommendIcon, item.thumbnailGif, color);
                }
                recommendIcon.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(item.thumbnail)) {
                    if (item.thumbnail.endsWith(".gif") || item.thumbnail.endsWith(".GIF")) {
                        setGifPhoto(recommendIcon, item.thumbnail, color);
                    } else if(item.thumbnail.endsWith(".webp")){
                        setWebPPhoto(recommendIcon, item.thumbnail, color);
                    }else {
                        setPhoto(recommendIcon, item.thumbnail, color);
                    }
                    recommendIcon.setVisibility(View.VISIBLE);
                } else {

                    // With no image at all the card becomes text-only and gets more lines. Title
                    // and text give 2 + 4 lines, text alone gets up to 5 lines in the title view,
                    // and title alone gets 2.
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
            }


        } else {
            setPhoto(recommendIcon, item.thumbnailCover, color);
            recommendIcon.setVisibility(View.VISIBLE);
        }

        // The count starts visible, and a value of "0" hides it. A null or empty likedCountText
        // leaves the view visible with its text unchanged.
        commendLikeCount.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")){
                commendLikeCount.setText("");
                commendLikeCount.setVisibility(View.GONE);
            }else {
                commendLikeCount.setText(item.likedCountText);
                commendLikeCount.setVisibility(View.VISIBLE);
            }

        }

        //设置图片大小
        RelativeLayout.LayoutParams headImage = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
        // The cast forces float division. Example: a 1080px screen and an 800x600 thumb give 0.75
        // × 1080 = 810px. At density 3 that is clamped to the maximum, about 699px (233.04dp). A
        // zero thumbWidth with a nonzero height gives Infinity, which also clamps to the maximum;
        // with both zero it is NaN, which is raised to the minimum.
        float WHRatio = (float) item.thumbHeight / item.thumbWidth;
        int screenWidth = GetScreenLength.INSTANCE.getWidth(activity);
        float imgW = screenWidth;
        float mHeightRatio = WHRatio;
        float imgH = imgW * mHeightRatio;
        // Both limits are converted from dp on every bind, using the current density.
        int maxHeight = DisplayUtil.dip2px(mContext, 233.04019f);
        int minHeight = DisplayUtil.dip2px(mContext, 105.52763f);
        if (imgH > maxHeight) {
            imgH = maxHeight;
        } else {
            if (imgH < minHeight || Float.isNaN(imgH)) {
                imgH = minHeight;
            }
        }
        // The (int) cast truncates the clamped height. The width is always the value returned by
        // GetScreenLength, whatever the item's thumb size.
        headImage.height = (int) imgH;
        headImage.width = screenWidth;
        recommendIcon.setLayoutParams(headImage);

        // The icon reflects the local isLiked flag, which goLike flips after a successful request.
        if (item.isLiked) {
            recommendLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLikeIcon.setImageResource(R.mipmap.like_default);
        }

        // The avatar is loaded circle-cropped. A non-empty remarks value is shown in place of
        // nickName. When member is null, the avatar and name views are left as they were.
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


        // A new listener is built on every bind so it captures this row's item and views. One
        // instance serves both the card and the like area and dispatches on view id.
        View.OnClickListener mClickListener = new View.OnClickListener() {
            @SuppressLint("UseRequireInsteadOfGet")
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.recommendItemOut) {
                    // Analytics payload: event id, a fixed source label, the moment id, and a type
                    // label added in the branch below.
                    Map<String, Object> map = new HashMap<>();
                    map.put("eventId", "moment_view_event");
                    map.put("source", "话题详情页");
                    map.put("momentId", item.id);

                    if (item.articleType == 3) {
                        map.put("momentType", "视频");
                        // Videos open TikTok2Activity with the item id, a page tag and topicId.
                        // The cover is preloaded at the thumb's dimensions before PreloadUtils
                        // starts the activity after a delay. Other types start NoteDetailActivity
                        // at once.
                        intent = new Intent(activity, TikTok2Activity.class);
                        intent.putExtra("id", item.id);
                        intent.putExtra("page", "articletopicHot");
                        intent.putExtra("topicId", topicId);

                        PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                        PreloadUtils.delayStartTikTok(activity, intent);
                    } else {
                        map.put("momentType", "图文");
                        Intent intent_old = new Intent(activity, NoteDetailActivity.class);
                        intent_old.putExtra("id", item.id);
                        activity.startActivity(intent_old);
                    }


                    // The event is sent for both types after navigation has been requested.
                    MobclickAgentUtils.onEvent(map);

                } else if (id == R.id.recommendLikeLinear) {
                    // Liking requires a token. Without one, the cached login model is cleared and
                    // the login flow is started instead of sending a request.
                    if (TokenUtil.isToken()) {
                        goLike(item, recommendLikeIcon, commendLikeCount);
                    } else {
                        ApiConfig.loginSucceedModel = null;
                        LoginUtils.getInstance().startLogin(activity);
                    }
                }
            }
        };


        recommendItemOut.setOnClickListener(mClickListener);
        recommendLikeLinear.setOnClickListener(mClickListener);


        // Event items get their title rebuilt with a leading space, from item.title or, when it is
        // empty, from item.text. This replaces whatever text was chosen above.
        if (item.isEvent == 1) {
            recommendTitle.setText(TextAndPictureUtil.getInstance().getThirtyThingsText(activity," "+(TextUtils.isEmpty(item.title) ? item.text : item.title)));
        }

    }

    /**
     * Status 1 asks to like and 0 to unlike, based on the local isLiked flag. Nothing is sent when
     * item.member is null.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView recommendLikeIcon, TextView commendLikeCount) {
        if (item.member == null) {
            return;
        }
        int status = 0;
        if (!item.isLiked) {
            status = 1;
        }
        // The request carries the author's member id, the computed status, and the item id. The
        // callback runs only when the presenter reports a result.
        mPresenter.getLike(item.member.id, status, 1, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean result) {
                commendLikeCount.setVisibility(View.VISIBLE);
                // Here a count of "0" blanks the text but keeps the view visible, unlike convert,
                // which hides it.
                if (result.likedCountText.equals("0")){
                    commendLikeCount.setText("");
                }else {
                    commendLikeCount.setText(result.likedCountText);
                }

                // The icon follows the server's status, and the record is then mutated so a later
                // rebind of this row shows the new like state and count.
                if (result.status == 1) {
                    recommendLikeIcon.setImageResource(R.mipmap.like_checked);
                } else {
                    recommendLikeIcon.setImageResource(R.mipmap.like_default);
                }
                item.isLiked = (!item.isLiked);
                item.likedCountText = result.likedCountText;
            }
        });

    }


    /**
     * Static load with a rounded transform of radius 10. The thumbnail request draws the
     * placeholder color through the same transform, so the card shows a rounded color block while
     * the real image loads.
     */
    private void setPhoto(ImageView view, String url, int color) {
        Glide.with(activity)
                .load(url)
                .placeholder(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(loadTransform(view.getContext(), color))
                .into(view);
    }

    /**
     * Builds the rounded color request that setPhoto and setWebPPhoto use as their thumbnail.
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide.with(context).load(new ColorDrawable(color)).apply(new RequestOptions()
                .transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * asGif decodes the file as an animation. DiskCacheStrategy.RESOURCE caches the decoded result
     * rather than the source data. The placeholder and rounding match setPhoto.
     */
    private void setGifPhoto(ImageView view, String url, int color) {
        Glide.with(activity)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)))
                .thumbnail(new RequestBuilder[]{loadGifTransform(view.getContext(), color)})
                .into(view);
    }

    /**
     * Builds the same rounded color request as loadTransform, used as the GIF thumbnail.
     */
    private RequestBuilder<Drawable> loadGifTransform(Context context, int color) {
        return Glide.with(context).load(new ColorDrawable(color)).apply(new RequestOptions()
                .transform(new GlideRoundTransform(activity, 10)));
    }

    /**
     * The center crop is applied to both static bitmaps and animated WebpDrawable frames through
     * optionalTransform. Rounding comes from view outline clipping rather than
     * GlideRoundTransform.
     */
    private void setWebPPhoto(ImageView view, String url, int color) {
        CenterCrop centerCrop = new CenterCrop();
        Glide.with(activity)
                .load(url)
                .optionalTransform(centerCrop)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(new ColorDrawable(color))
                .thumbnail(loadTransform(view.getContext(), color))
                .into(view);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is 10dp converted to pixels, and the outline is recomputed
                // from the view's current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DisplayUtil.dip2px(mContext, 10));
            }
        });
        // Without clipping enabled, the outline would not trim the drawn image to the rounded
        // rectangle.
        view.setClipToOutline(true);
    }
}
