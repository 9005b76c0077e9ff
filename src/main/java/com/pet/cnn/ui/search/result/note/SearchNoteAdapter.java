/*
 * Binds note search hits to cards. Each cover is sized from the record's thumbnail aspect ratio,
 * clamped to a dp height range, and loaded with top-rounded corners over a solid color matched
 * from thumbColor. Title, author name, avatar and like state are filled on each bind. Tapping the
 * card opens the video player for articleType 3 or the note detail screen otherwise. Tapping the
 * like area either calls SearchNotePresenter.getLike and updates the card in place, or starts
 * login when there is no token.
 */
package com.pet.cnn.ui.search.result.note;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.pet.cnn.ui.main.home.recommend.NoteRecommendModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.HtmlUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.GetScreenLength;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class SearchNoteAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {


    private Activity activity;
    private SearchNotePresenter mPresenter;
    private ArrayList<String> urls = new ArrayList<>();
    private Intent intent;
    private String keyWord;
    private final float scale = 0.879397f;
    /**
     * Both bounds are in dp and are converted to pixels with DisplayUtil.dip2px on every bind.
     */
    private final float minHeightDp = 105.52763f;
    private final float maxHeightDp = 233.04019f;

    public SearchNoteAdapter(SearchNotePresenter mPresenter, Activity activity, List<NoteRecommendModel.ResultBean.RecordsBean> data, String keyWord) {
        super(R.layout.recommend_item, data);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.keyWord = keyWord;
    }

    //加载顶部圆角的封面图，占位为纯色
    private void setPhoto(ImageView recommendIcon, String picture, int color) {
        RequestOptions options = new RequestOptions();
        options.placeholder(new ColorDrawable(color));
        options.transform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.TOP));
        // The thumbnail request draws a rounded ColorDrawable of the same color, so the card shows
        // the placeholder color with matching corners until the picture arrives.
        Glide.with(activity)
                .load(picture)
                .apply(options)
                .thumbnail(loadTransform(recommendIcon.getContext(), color))
                .into(recommendIcon);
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

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recommendIcon.getLayoutParams();

        // The cast makes this a float division, so a zero width gives Infinity, or NaN when the
        // height is also zero, rather than an exception. Example: a 600x800 thumbnail on a 1080 px
        // wide screen gives 0.75 × 1080 = 810 px. At density 3 the maximum is about 699 px, so 699
        // is used.
        float whScale = (float) item.thumbHeight / item.thumbWidth;
        //按宽高比计算高度，并限定在最小和最大高度之间
        int deviceWidth = GetScreenLength.INSTANCE.getWidth(activity);
        float targetHeight = whScale * deviceWidth;
        int maxHeightPx = DisplayUtil.dip2px(mContext, maxHeightDp);
        int minHeightPx = DisplayUtil.dip2px(mContext, minHeightDp);
        if (targetHeight > maxHeightPx) {
            targetHeight = maxHeightPx;
        } else if (!(targetHeight >= minHeightPx)) {
            targetHeight = minHeightPx;
        }
        params.height = (int) targetHeight;
        params.width = deviceWidth;
        recommendIcon.setLayoutParams(params);
        // articleType 3 is treated as a video both here and in the click handler.
        if (item.articleType == 3) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        // 根据缩略图主色选择占位颜色
        int placeResource;
        // A null thumbColor makes equals throw, and the catch turns that into color 0, a fully
        // transparent placeholder. Any other unmatched string falls to A08F89.
        try {
            String thumbColor = item.thumbColor;
            if (thumbColor.equals("#A09EAD")) {
                placeResource = activity.getResources().getColor(R.color.A09EAD);
            } else if (thumbColor.equals("#D5D5D8")) {
                placeResource = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thumbColor.equals("#DEE2DD")) {
                placeResource = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thumbColor.equals("#ADA294")) {
                placeResource = activity.getResources().getColor(R.color.ADA294);
            } else if (thumbColor.equals("#DAD6CD")) {
                placeResource = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thumbColor.equals("#DAD7D6")) {
                placeResource = activity.getResources().getColor(R.color.DAD7D6);
            } else if (thumbColor.equals("#9FA59A")) {
                placeResource = activity.getResources().getColor(R.color.F9A59A);
            } else {
                placeResource = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e){
            placeResource = 0;
        }
        setPhoto(recommendIcon, item.thumbnail, placeResource);
        // The count is shown by default and only changed when likedCountText is non-empty. A value
        // of "0" hides the count.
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
            recommendLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            recommendLikeIcon.setImageResource(R.mipmap.like_default);
        }
        // With an empty avatar nothing is loaded, so the view keeps its current image.
        if (!TextUtils.isEmpty(item.member.avatar)) {
            Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(recommendUserIcon);
        }
        // A non-empty title wins. Otherwise content is shown, both rendered as HTML, and the title
        // view is hidden when both are empty.
        if (item.title != null && item.title.length() > 0) {
            recommendTitle.setText(HtmlUtils.fromHtml(item.title));
            recommendTitle.setVisibility(View.VISIBLE);
        } else if (item.content != null && item.content.length() > 0) {
            recommendTitle.setText(HtmlUtils.fromHtml(item.content));
            recommendTitle.setVisibility(View.VISIBLE);
        } else {
            recommendTitle.setVisibility(View.GONE);
        }
        // A non-empty remarks value is shown in place of nickName.
        if (PetStringUtils.isEmpty(item.member.remarks)) {
            recommendName.setText(item.member.nickName);
        } else {
            recommendName.setText(item.member.remarks);
        }
        // One listener serves both views and branches on the clicked id. Each bind installs a new
        // one, so it always acts on the record last bound to this holder.
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.recommendItemOut:
                    if (item.articleType == 3) {
                        String text = item.content;
                        String titleText = item.title;
                        Log.e("TAG", "content : " + text);
                        Log.e("TAG", "title : " + titleText);
                        //传给视频页时临时替换为纯文本，序列化后再恢复
                        item.content = item.text;
                        item.title = item.titleText;
                        Log.e("TAG", "text : " + item.content);
                        Log.e("TAG", "titleText : " + item.title);
                        intent = new Intent(activity, TikTok2Activity.class);
                        intent.putExtra("id", item.id);
                        intent.putExtra("page", "search");
                        intent.putExtra("keyWord", keyWord);
                        intent.putExtra("videoModel", new Gson().toJson(item));
                        item.content = text;
                        item.title = titleText;
                        // 先进行视频预加载、图片预加载
                        PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                        // 延迟调起视频播放界面
                        PreloadUtils.delayStartTikTok(activity, intent);
                    } else {
                        Intent intent = new Intent(activity, NoteDetailActivity.class);
                        intent.putExtra("id", item.id);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.recommendLikeLinear:
                    if (TokenUtil.isToken()) {
                        goLike(item, recommendLikeIcon, commendLikeCount);
                    } else {
                        //没有登录push登录
                        ApiConfig.loginSucceedModel = null;
                        LoginUtils.getInstance().startLogin(activity);
                    }
                    break;
            }
        };
        recommendItemOut.setOnClickListener(onClickListener);
        recommendLikeLinear.setOnClickListener(onClickListener);
    }

    /**
     * 点赞处理
     *
     * @param item
     * @param recommendLikeIcon
     * @param commendLikeCount
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView recommendLikeIcon, TextView commendLikeCount) {
        // Sends the inverse of the current state: 1 when the item is not liked and 0 when it is.
        int status = item.isLiked ? 0 : 1;
        // The icon follows model.status, but isLiked is toggled rather than set from it, so the
        // next call sends the opposite of the state before this one.
        mPresenter.getLike(item.member.id, status, 1, item.id, model -> {
            commendLikeCount.setVisibility(View.VISIBLE);
            if (model.likedCountText.equals("0")) {
                commendLikeCount.setText("");
            } else {
                commendLikeCount.setText(model.likedCountText);
            }
            if (model.status == 1) {
                recommendLikeIcon.setImageResource(R.mipmap.like_checked);
            } else {
                recommendLikeIcon.setImageResource(R.mipmap.like_default);
            }
            item.isLiked = !item.isLiked;
            item.likedCountText = model.likedCountText;
        });
    }


    /**
     * Builds the thumbnail for setPhoto: the placeholder color as a drawable with the same
     * 5-radius top rounding as the cover.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide
                .with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions()
                        .transform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.TOP)));
    }
}
