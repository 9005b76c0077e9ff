/*
 * Binds each note record of a user's profile feed to a card in a grid: it sizes the cover from the
 * thumbnail's aspect ratio and clamps the height between two dp bounds. It loads the cover over a
 * solid color picked from the record's thumbColor, fills the like state, author and title, and
 * wires card and like taps. A card tap opens the video player for type 3 records or the note
 * detail screen otherwise. A like tap asks UserNotePresenter to toggle the like and writes the
 * server's answer back into the view and the record.
 */
package com.pet.cnn.ui.user.childfragment.note;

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

public class UserNoteAdapter extends BaseQuickAdapter<NoteRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {

    private Activity activity;
    private final float scale = 0.879397f;
    /**
     * Height bounds in dp for the cover image; convert turns them into px with DisplayUtil on each
     * bind.
     */
    private final float minHeightDp = 105.52763f;//最小高度
    private final float maxHeightDp = 233.04019f;//最大高度
    /**
     * Profile owner's id, passed to the video player as "memberId".
     */
    private String userId;
    private Intent intent;
    private UserNotePresenter mPresenter;
    private ArrayList<String> urls = new ArrayList<>();

    /**
     * The adapter keeps the given list as its data, so the caller's list and the adapter's rows
     * start as the same records.
     */
    public UserNoteAdapter(String userId, UserNotePresenter presenter, Activity activity,
                           List<NoteRecommendModel.ResultBean.RecordsBean> data) {
        super(R.layout.recommend_item, data);
        this.userId = userId;
        this.activity = activity;
        this.mPresenter = presenter;
    }

    /**
     * The placeholder and the thumbnail request both use the same color and the same
     * 5-corner-radius top-rounding, so the card shows a matching rounded color block until the
     * real image loads.
     */
    private void setPhoto(ImageView imageView, String imageUrl, int color) {
        Glide.with(activity)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(color))
                        .transform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.TOP)))
                .thumbnail(loadTransform(imageView.getContext(), color))
                .into(imageView);
    }

    /**
     * Runs for every row bind; every view state is set here because row views are reused.
     */
    @Override
    protected void convert(BaseViewHolder helper, NoteRecommendModel.ResultBean.RecordsBean item) {
        ImageView itemIcon = helper.getView(R.id.recommendIcon);
        TextView title = helper.getView(R.id.recommendTitle);
        ImageView userIcon = helper.getView(R.id.recommendUserIcon);
        TextView name = helper.getView(R.id.recommendName);
        TextView likeCount = helper.getView(R.id.commendLikeCount);
        ImageView like = helper.getView(R.id.recommendLikeIcon);
        ImageView videoIv = helper.getView(R.id.videoIv);
        LinearLayout out = helper.getView(R.id.recommendItemOut);
        LinearLayout linearLayout = helper.getView(R.id.recommendLikeLinear);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemIcon.getLayoutParams();
        // If thumbWidth is 0, a positive thumbHeight gives Infinity, which the max clamp catches,
        // and 0/0 gives NaN, which the explicit isNaN check sends to the minimum.
        float scaleHeight = ((float) item.thumbHeight / (float) item.thumbWidth);

        int itemWidth = GetScreenLength.INSTANCE.getWidth(activity);
        float height = itemWidth * scaleHeight;
        int itemMaxHeightPx = DisplayUtil.dip2px(mContext, maxHeightDp);
        int itemMinHeightPx = DisplayUtil.dip2px(mContext, minHeightDp);
        // Example: a 300x600 thumbnail at an item width of 500 px gives 1000 px, which is cut down
        // to the max bound; a 600x60 thumbnail gives 50 px, which is raised to the min bound.
        if (height > itemMaxHeightPx) {
            height = itemMaxHeightPx;
        } else if (height < itemMinHeightPx || Float.isNaN(height)) {
            height = itemMinHeightPx;
        }
        layoutParams.height = (int) height;
        layoutParams.width = itemWidth;
        itemIcon.setLayoutParams(layoutParams);
        // articleType 3 marks a video record; it shows the play badge here and picks the player in
        // the click handler.
        if (item.articleType == 3) {
            videoIv.setVisibility(View.VISIBLE);
        } else {
            videoIv.setVisibility(View.GONE);
        }
        // Stays 0 (fully transparent) when thumbColor is null, because the equals call then throws
        // into the empty catch.
        int defaultColor = 0;
        try {
            String thumbColor = item.thumbColor;
            // Only the listed hex strings get their own color resource; any other non-null value
            // falls back to A08F89.
            if (thumbColor.equals("#A09EAD")) {
                defaultColor = activity.getResources().getColor(R.color.A09EAD);
            } else if (thumbColor.equals("#D5D5D8")) {
                defaultColor = activity.getResources().getColor(R.color.D5D5D8);
            } else if (thumbColor.equals("#DEE2DD")) {
                defaultColor = activity.getResources().getColor(R.color.DEE2DD);
            } else if (thumbColor.equals("#ADA294")) {
                defaultColor = activity.getResources().getColor(R.color.ADA294);
            } else if (thumbColor.equals("#DAD6CD")) {
                defaultColor = activity.getResources().getColor(R.color.DAD6CD);
            } else if (thumbColor.equals("#DAD7D6")) {
                defaultColor = activity.getResources().getColor(R.color.DAD7D6);
            } else if (thumbColor.equals("#9FA59A")) {
                defaultColor = activity.getResources().getColor(R.color.F9A59A);
            } else {
                defaultColor = activity.getResources().getColor(R.color.A08F89);
            }
        } catch (Exception e) {
        }
        setPhoto(itemIcon, item.thumbnail, defaultColor);
        likeCount.setVisibility(View.VISIBLE);
        // A count of "0" hides the view; an empty or null count leaves it visible.
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                likeCount.setText("");
                likeCount.setVisibility(View.GONE);
            } else {
                likeCount.setText(item.likedCountText);
                likeCount.setVisibility(View.VISIBLE);
            }
        }
        if (item.isLiked) {
            like.setImageResource(R.mipmap.like_checked);
        } else {
            like.setImageResource(R.mipmap.like_default);
        }

            // When the author has a remark set, it is shown instead of the nickname.
            if (item.member != null) {
                Glide.with(activity).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).into(userIcon);
                if (PetStringUtils.isEmpty(item.member.remarks)) {
                    name.setText(item.member.nickName);
                } else {
                    name.setText(item.member.remarks);
                }
            }
            // A record with no title shows its body text in the title view, and the view is hidden
            // only when both are empty.
            if (item.title != null && item.title.length() > 0) {
                title.setText(item.title);
                title.setVisibility(View.VISIBLE);
            } else {
                if (item.text != null && item.text.length() > 0) {
                    title.setText(item.text);
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }
        if (item.member != null) {
            if (PetStringUtils.isEmpty(item.member.remarks)) name.setText(item.member.nickName);
            else name.setText(item.member.remarks);
        }

        // One listener serves both the card and the like area and branches on the clicked view's
        // id; it captures this bind's item, like and likeCount.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.recommendItemOut:
                        if (item.articleType == 3) {
                            //视频点击
                            intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("id", item.id);
                            intent.putExtra("page", "myhomepage");
                            intent.putExtra("memberId", userId);
                            intent.putExtra("videoModel", new Gson().toJson(item));
                            // The cover is preloaded with the thumbnail size before the player is
                            // started through PreloadUtils' delayed start.
                            PreloadUtils.preloadVideoCover(activity, item.id, item.thumbnail, item.thumbWidth, item.thumbHeight);
                            PreloadUtils.delayStartTikTok(activity, intent);
                        } else {
                            Intent detailIntent = new Intent(activity, NoteDetailActivity.class);
                            detailIntent.putExtra("id", item.id);
                            activity.startActivity(detailIntent);
                        }
                        break;
                    case R.id.recommendLikeLinear:
                        // Without a token the like is not sent; the cached login result is cleared
                        // and the login flow starts instead.
                        if (TokenUtil.isToken()) {
                            goLike(item, like, likeCount);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }
                        break;
                }
            }
        };
        out.setOnClickListener(onClickListener);
        linearLayout.setOnClickListener(onClickListener);
    }

    /**
     * Sends a like toggle for one record and, on the callback, updates the given icon and count
     * views and the record itself.
     */
    private void goLike(NoteRecommendModel.ResultBean.RecordsBean item, ImageView view, TextView count) {
        int type = 1;
        // type 1 asks to like and type 0 to unlike, chosen from the record's current state.
        if (!item.isLiked) type = 1;
        else type = 0;
        // Records without a member are skipped because the request needs the author's id.
        if (item.member == null) return;
        mPresenter.getLike(item.member.id, type, 1, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean resultBean) {
                count.setVisibility(View.VISIBLE);
                // Unlike convert, a "0" result blanks the text but keeps the count view visible.
                if(resultBean.likedCountText.equals("0")){
                    count.setText("");
                }else{
                    count.setText(resultBean.likedCountText);
                }
                if (resultBean.status == 1) {
                    view.setImageResource(R.mipmap.like_checked);
                } else {
                    view.setImageResource(R.mipmap.like_default);
                }
                // The record is flipped and given the new count so that a later rebind of this row
                // shows the same state as the views set here.
                item.isLiked = !item.isLiked;
                item.likedCountText = resultBean.likedCountText;
            }
        });
    }

    /**
     * Builds the thumbnail request: a solid color drawable with the same top-rounded transform as
     * the main image.
     */
    private static RequestBuilder<Drawable> loadTransform(Context context, int color) {
        return Glide.with(context)
                .load(new ColorDrawable(color))
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(5, GlideRoundedCornersTransform.CornerType.TOP)));
    }
}
