/*
 * Binds collected notes into card rows of the recommend_item layout. Each cover is sized from its
 * thumbnail's aspect ratio and kept between a minimum and a maximum height, and it is loaded over
 * a placeholder color chosen from thumbColor. The card also shows the title or body text, the
 * author, the like count and the like state. Tapping a card opens the video player for articleType
 * 3 and the note detail screen otherwise. Tapping the like area either toggles the like through
 * the presenter or starts login. The like callback updates both the views and the bound item, so a
 * later rebind shows the new state.
 */
package com.pet.cnn.ui.user.childfragment.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.collect.note.CollectNotePresenter;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class CollectNoteAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private CollectNotePresenter mPresenter;
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Holds the most recent video-player intent built in a click handler.
     */
    private Intent intent;
    private String memberId;
    private final float scale = 0.879397F;
    /**
     * The cover height limits in dp are converted to pixels on every bind. At density 3.0 the
     * minimum is about 317 px and the maximum about 699 px.
     */
    private final float minHeightDp = 105.52763F;
    private final float maxHeightDp = 233.04019F;


    public CollectNoteAdapter(CollectNotePresenter mPresenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> data, String memberId) {
        super(R.layout.recommend_item, data);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.memberId = memberId;

    }


    /**
     * The placeholder and the thumbnail request both draw the same solid color with 5-unit rounded
     * top corners, so a colored block shows until the photo loads. A color of 0 is fully
     * transparent.
     */
    private void setPhoto(ImageView imageView, String photo, int color) {
        Glide.with(activity)
                .load(photo)
                .apply(new RequestOptions()
                                .placeholder(new ColorDrawable(color))
                                .transform(new GlideRoundedCornersTransform(5.0F, GlideRoundedCornersTransform.CornerType.TOP))
                )
                .thumbnail(loadTransform(imageView.getContext(), color))
                .into(imageView);
    }

    /**
     * Runs for each bound row. Recycled views keep any state that a branch below leaves untouched.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final NoteRecommendModel.ResultBean.RecordsBean item) {

        ImageView icon = holder.getView(R.id.recommendIcon);
        TextView title = holder.getView(R.id.recommendTitle);
        ImageView userIcon = holder.getView(R.id.recommendUserIcon);
        TextView name = holder.getView(R.id.recommendName);
        TextView likeConut = holder.getView(R.id.commendLikeCount);
        final ImageView like = holder.getView(R.id.recommendLikeIcon);
        ImageView videoIcon = holder.getView(R.id.videoIv);
        LinearLayout layout = holder.getView(R.id.recommendItemOut);
        LinearLayout likeLinear = holder.getView(R.id.recommendLikeLinear);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon.getLayoutParams();


        // Cast before dividing to avoid integer division. Example: a 600 x 800 thumb gives 1.333,
        // so on a 1080 px wide screen hei is 1440 before clamping. A zero width gives Infinity,
        // which clamps to max, or NaN for 0/0, which is raised to min.
        float scale = (float) item.thumbHeight / item.thumbWidth;
        // The cover width is the full screen width, and its height follows from that width.
        int width = GetScreenLength.INSTANCE.getWidth(activity);

        // 按宽度等比算出高度，并限制在最小与最大高度之间
        float hei = width * scale;
        int maxHei = DisplayUtil.dip2px(mContext, maxHeightDp);
        int minHei = DisplayUtil.dip2px(mContext, minHeightDp);
        // With the 1440 px example at density 3.0, the height is cut down to the maximum of about
        // 699 px.
        if (hei > maxHei) {
            hei = maxHei;
        } else if (hei < minHei || Float.isNaN(hei)) {
            hei = minHei;
        }
        // The cast truncates toward zero, so 699.9 becomes 699.
        int maxHeight = (int) hei;
        layoutParams.height = maxHeight;
        layoutParams.width = width;

        icon.setLayoutParams(layoutParams);


        // articleType 3 marks a video. It shows the play icon here and routes taps to the video
        // player.
        if (item.articleType == 3) {
            videoIcon.setVisibility(View.VISIBLE);
        } else {
            videoIcon.setVisibility(View.GONE);
        }
        // A null thumbColor throws inside the try and leaves c at 0, a transparent placeholder.
        // Any unlisted color falls back to the A08F89 resource.
        int c = 0;
        try {
            String thumbColor = item.thumbColor;
            if (thumbColor.equals("#A09EAD")) {
                c = activity.getResources().getColor(R.color.A09EAD);
            } else if (thumbColor.equals("#D5D5D8")) {
                c = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thumbColor.equals("#DEE2DD")) {
                c = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thumbColor.equals("#ADA294")) {
                c = activity.getResources().getColor(R.color.ADA294);
            } else if (thumbColor.equals("#DAD6CD")) {
                c = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thumbColor.equals("#DAD7D6")) {
                c = activity.getResources().getColor(R.color.DAD7D6);
            } else if (thumbColor.equals("#9FA59A")) {
                c = activity.getResources().getColor(R.color.F9A59A);
            } else {
                c = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {

        }

        setPhoto(icon, item.thumbnail, c);
        // The count is hidden only when the text is exactly "0". A null or empty likedCountText
        // leaves the view visible with whatever text it already holds.
        likeConut.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                likeConut.setText("");
                likeConut.setVisibility(View.GONE);
            } else {
                likeConut.setText(item.likedCountText);
                likeConut.setVisibility(View.VISIBLE);
            }

        }
        if (item.isLiked) {
            like.setImageResource(R.mipmap.like_checked);
        } else {
            like.setImageResource(R.mipmap.like_default);
        }

        // When member is null, the avatar and name views are left as they were. A non-empty
        // remarks value takes precedence over nickName.
        if (item.member != null) {
            if (!TextUtils.isEmpty(item.member.avatar))
                Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(userIcon);

            if (PetStringUtils.isEmpty(item.member.remarks)) {
                name.setText(item.member.nickName);
            } else {
                name.setText(item.member.remarks);
            }
        }

        // The title falls back to the body text, and the view is hidden when both are null or
        // empty.
        if (item.title != null && item.title.length() > 0) {
            title.setText(item.title);
            title.setVisibility(View.VISIBLE);
        } else if (item.text != null && item.text.length() > 0) {
            title.setText(item.text);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }


        // One listener serves both the card and the like area and branches on the clicked view's
        // id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.recommendItemOut:
                        if (item.articleType == 3) {
                            // The video screen gets the item id, a page marker, the member id and
                            // the whole item as JSON. PreloadUtils.delayStartTikTok then starts
                            // it.
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("page", "myhomepageCollection");
                            intent.putExtra("memberId", memberId);
                            intent.putExtra("videoModel", new Gson().toJson(item));
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            Intent detailIntent = new Intent(activity, NoteDetailActivity.class);
                            detailIntent.putExtra("id", item.id);
                            activity.startActivity(detailIntent);
                        }
                        break;
                    case R.id.recommendLikeLinear:
                        // Without a token, no like is sent. The stored login model is cleared and
                        // the login flow starts instead.
                        if (TokenUtil.isToken()) {
                            goLike(item, like, likeConut);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);

                        }
                        break;
                }
            }

        };
        layout.setOnClickListener(onClickListener);
        likeLinear.setOnClickListener(onClickListener);


    }

    private void goLike(final NoteRecommendModel.ResultBean.RecordsBean model, final ImageView like, final TextView likeCount) {
        // Requests the opposite of the current state: 1 likes, 0 unlikes. Without a member there
        // is no id to send, so nothing is requested.
        if (model.member == null) {
            return;
        }
        int status = model.isLiked ? 0 : 1;
        String typeId = model.id;
        // Type 1 is sent, and the member id goes as the first argument while the note id is
        // typeId.
        mPresenter.getLike(model.member.id, status, 1, typeId, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean data) {
                likeCount.setVisibility(View.VISIBLE);
                // data.likedCountText must not be null. A "0" count shows as empty text but leaves
                // the view visible.
                if (data.likedCountText.equals("0")) {
                    likeCount.setText("");
                } else {
                    likeCount.setText(data.likedCountText);
                }

                // The icon follows the returned status, while isLiked is flipped locally and the
                // new count is stored, so a later rebind reads both from the item.
                if (data.status == 1) {
                    like.setImageResource(R.mipmap.like_checked);
                } else {
                    like.setImageResource(R.mipmap.like_default);
                }
                model.isLiked = !model.isLiked;
                model.likedCountText = data.likedCountText;

            }
        });

    }

    /**
     * Builds the thumbnail request that renders a flat ColorDrawable with the same 5-unit rounded
     * top corners as the cover.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide.with(context).load(new ColorDrawable(color))
                .apply(new RequestOptions()
                        .transform(new GlideRoundedCornersTransform(5.0F, GlideRoundedCornersTransform.CornerType.TOP)));
    }

}
