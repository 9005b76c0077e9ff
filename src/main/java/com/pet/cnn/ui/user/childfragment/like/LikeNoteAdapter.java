/*
 * Binds liked posts into cards of the recommend_item layout for one member's liked list. For each
 * record, convert sizes the cover from the thumbnail's aspect ratio, picks a background color from
 * thumbColor, loads the cover and avatar through Glide, and fills the count, like icon, author
 * name and title. Tapping a card opens the video player for video records and the note detail
 * screen otherwise. Tapping the like area sends a like or unlike through LikeNotePresenter, whose
 * callback updates the views and the record itself.
 */
package com.pet.cnn.ui.user.childfragment.like;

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
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.like.note.LikeNotePresenter;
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

import java.util.List;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class LikeNoteAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity activity;
    private Intent intent;

    private final float scale = 0.879397f;
    /**
     * Cover height bounds in dp; convert turns them into pixels for the current density before
     * clamping.
     */
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;

    private LikeNotePresenter mPresenter;
    private String memberId;

    /**
     * memberId is the owner of the liked list and is forwarded to the video player; mPresenter
     * sends the requests made by goLike.
     */
    public LikeNoteAdapter(String memberId, LikeNotePresenter mPresenter, Activity mActivity, List<NoteRecommendModel.ResultBean.RecordsBean> recordsBeanList) {
        super(R.layout.recommend_item, recordsBeanList);
        this.memberId = memberId;
        this.activity = mActivity;
        this.mPresenter = mPresenter;
    }


    /*加载图片*/
    private void setPhoto(ImageView imageView, String imUrl, int backGroundColor) {

        RequestOptions options = new RequestOptions();
        options.placeholder(backGroundColor);
        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.TOP);
        options.transform(transform);

        // The thumbnail request paints a block of backGroundColor with the same top-only rounded
        // corners as the final image, so the card keeps its shape and color until the cover
        // arrives.
        Glide.with(activity)
                .load(imUrl)
                .apply(options)
                .thumbnail(loadTransform(imageView.getContext(), backGroundColor))
                .into(imageView);
    }

    /**
     * The ColorDrawable is loaded like an image so Glide can apply the corner transform to it.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions()
                        .transform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.TOP)));
    }

    @Override
    protected void convert(BaseViewHolder helper, final NoteRecommendModel.ResultBean.RecordsBean item) {

        ImageView recommendIcon = (ImageView) helper.getView(R.id.recommendIcon);//封面
        TextView recommendTitle = (TextView) helper.getView(R.id.recommendTitle);//标题
        ImageView recommendUserIcon = (ImageView) helper.getView(R.id.recommendUserIcon);//用户头像
        TextView recommendName = (TextView) helper.getView(R.id.recommendName);//用户名
        TextView commendLikeCount = (TextView) helper.getView(R.id.commendLikeCount);//点赞数量
        ImageView recommendLike = (ImageView) helper.getView(R.id.recommendLikeIcon);//点赞图标
        ImageView videoIv = (ImageView) helper.getView(R.id.videoIv);// 播放按钮图标

        final LinearLayout itemOut = (LinearLayout) helper.getView(R.id.recommendItemOut);
        final LinearLayout recommendLikeLinear = (LinearLayout) helper.getView(R.id.recommendLikeLinear);

        /*封面*/
        RelativeLayout.LayoutParams layoutLp = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();
        // Cover height follows the image's aspect ratio at full screen width, clamped to a dp
        // range. Example: a 1080 px screen and a 600x800 thumb give 1440 px. At density 3 the
        // 233.04 dp maximum is about 699 px, so the height becomes about 699. A thumbWidth of 0
        // gives Infinity, which clamps to the maximum. If thumbHeight is also 0 the result is NaN,
        // which is raised to the minimum.
        float ratio = (float) (item.thumbHeight) / item.thumbWidth;
        //用计算好的长度重新设置控件的长宽
        //判断计算的长度是否在允许范围
        float hei = GetScreenLength.INSTANCE.getWidth(activity) * ratio;
        int maxHei = DisplayUtil.dip2px(mContext, maxHeightDp);
        int minHei = DisplayUtil.dip2px(mContext, minHeightDp);    //转化为px
        if (hei > maxHei) {
            hei = maxHei;
        } else if (hei < minHei || Float.isNaN(hei)) {
            hei = minHei;
        }

        // The height is truncated toward zero, and the width is set to the same screen width used
        // to compute it.
        layoutLp.height = (int) hei;
        layoutLp.width = GetScreenLength.INSTANCE.getWidth(activity);
        recommendIcon.setLayoutParams(layoutLp);

        /*根据视频类型创建播放按钮可见状态*/
        if (item.articleType == 3) {
            // articleType 3 marks a video record; the same test picks the click target below.
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }

        /*封面背景色*/
        int thumbColor = 0;
        // A null thumbColor makes the string switch throw, which the empty catch absorbs, leaving
        // thumbColor at 0, a fully transparent color. Any other unlisted value takes the default
        // case.
        try {
            switch (item.thumbColor) {
                case "#A09EAD":
                    thumbColor = activity.getResources().getColor(R.color.A09EAD);
                    break;
                case "#D5D5D8":
                    thumbColor = activity.getResources().getColor(R.color.D5D5D8);
                    break;
                case "#DEE2DD":
                    thumbColor = activity.getResources().getColor(R.color.DEE2DD);
                    break;
                case "#ADA294":
                    thumbColor = activity.getResources().getColor(R.color.ADA294);
                    break;
                case "#A08F89":
                    thumbColor = activity.getResources().getColor(R.color.A08F89);
                    break;
                case "#DAD6CD":
                    thumbColor = activity.getResources().getColor(R.color.DAD6CD);
                    break;
                case "#DAD7D6":
                    thumbColor = activity.getResources().getColor(R.color.DAD7D6);
                    break;
                case "#9FA59A":
                    thumbColor = activity.getResources().getColor(R.color.F9A59A);
                    break;
                default:
                    thumbColor = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {

        }

        /*封面加载图片*/
        setPhoto(recommendIcon, item.thumbnail, thumbColor);

        /*点赞数量*/
        commendLikeCount.setVisibility(View.VISIBLE);
        // A null or empty count leaves the view visible with the text it already holds; "0" hides
        // it, and any other value is shown as given.
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                commendLikeCount.setText("");
                commendLikeCount.setVisibility(View.GONE);
            } else {
                commendLikeCount.setText(item.likedCountText);
                commendLikeCount.setVisibility(View.VISIBLE);
            }
        }

        /*点赞样式*/
        if (item.isLiked) {
            recommendLike.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLike.setImageResource(R.mipmap.like_default);
        }

        /*作者信息*/
        if (item.member != null) {
            //头像
            if (!TextUtils.isEmpty(item.member.avatar)) {
                // The avatar is only requested when a URL is present; otherwise the view keeps its
                // current image.
                Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);
            }

            //用户名
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                // The nickname is shown only when remarks is empty; a non-empty remark takes
                // priority.
                recommendName.setText(item.member.nickName);
            } else {
                recommendName.setText(item.member.remarks);
            }
        }

        /*设置标题*/
        if (item.title != null && item.title.length() > 0) {
            // The title is preferred, the body text stands in when the title is null or empty, and
            // the line is hidden when both are.
            recommendTitle.setText(item.title);
            recommendTitle.setVisibility(View.VISIBLE);
        } else if (item.text != null && item.text.length() > 0) {
            recommendTitle.setText(item.text);
            recommendTitle.setVisibility(View.VISIBLE);
        } else {
            recommendTitle.setVisibility(View.GONE);
        }

        itemOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.recommendItemOut:
                        /*判断笔记或视频，先跳视频*/
                        if (item.articleType == 3) {
                            // The video intent carries the record id, a fixed page tag, the list
                            // owner's memberId and the whole record as Gson JSON; the cover is
                            // preloaded by id before the delayed start.
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("page", "myhomepageLiked");
                            intent.putExtra("memberId", memberId);
                            intent.putExtra("videoModel", new Gson().toJson(item));
                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            // A note needs only its id, and the detail screen is started at once.
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.id);
                            activity.startActivity(intent);
                        }

                        break;

                    case R.id.recommendLikeLinear:
                        if (TokenUtil.isToken()) {
                            goLike(item, recommendLike, commendLikeCount);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }

                        break;
                }
            }
        });

        // Liking needs a stored token; without one the cached login model is cleared and the login
        // flow starts, and no request is sent.
        recommendLikeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.recommendLikeLinear:
                        if (TokenUtil.isToken()) {
                            goLike(item, recommendLike, commendLikeCount);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }

                        break;
                }
            }
        });

    }


    /*点赞*/
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item,
                        ImageView recommendLike,
                        TextView recommendLikeCount) {

        // status is the requested state: 1 likes a record not yet liked, 0 removes an existing
        // like.
        int status = 0;
        if (!item.isLiked) {// 点赞
            status = 1;
        } else {//取消点赞
            status = 0;
        }

        // A record with no author sends no request, so the tap has no effect.
        if (item.member == null) {
            return;
        }
        // The callback updates the views passed in here, which are the ones bound when the tap
        // happened.
        mPresenter.getLike(item.member.id, status, 1, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean result) {
                // Unlike convert, a "0" result keeps the count view visible, with empty text.
                recommendLikeCount.setVisibility(View.VISIBLE);
                if (result.likedCountText.equals("0")) {
                    recommendLikeCount.setText("");
                } else {
                    recommendLikeCount.setText(result.likedCountText);
                }
                // The icon follows the returned status, while isLiked is flipped locally; the two
                // agree when the requested status is applied.
                if (result.status == 1) {
                    recommendLike.setImageResource(R.mipmap.like_checked);
                } else {
                    recommendLike.setImageResource(R.mipmap.like_default);
                }
                // Writing the new state and count back into the record makes the next convert for
                // this item show the same values.
                item.isLiked = !item.isLiked;
                item.likedCountText = result.likedCountText;
            }
        });

    }

}
