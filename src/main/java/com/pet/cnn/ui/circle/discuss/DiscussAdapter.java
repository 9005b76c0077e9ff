/*
 * Binds each discussion record into an item_discuss row: it fills the author header, picks one of
 * two content blocks by the record's contentType, writes the like and comment counts into both
 * blocks, and wires two click targets. The whole row opens DiscussDetailActivity with the record
 * id, and the author header opens RecordActivity with the member id. The Activity passed in serves
 * both as the Glide context and as the launcher for those screens, so it must outlive the rows it
 * binds.
 */
package com.pet.cnn.ui.circle.discuss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class DiscussAdapter extends BaseQuickAdapter<DiscussListModel.ResultBean.RecordsBean, BaseViewHolder> {


    /**
     * Context for image loads and for starting screens from the click listeners; set once in the
     * constructor.
     */
    private Activity activity;

    /**
     * The data list becomes the adapter's rows, and the row layout is always
     * R.layout.item_discuss.
     */
    public DiscussAdapter(List<DiscussListModel.ResultBean.RecordsBean> data, Activity activity) {
        super(R.layout.item_discuss, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussListModel.ResultBean.RecordsBean item) {
        LinearLayout itemCircleLinear = helper.getView(R.id.itemCircleLinear);
        RelativeLayout itemCircleUser = helper.getView(R.id.itemCircleUser);
        ImageView itemCircleHead = helper.getView(R.id.itemCircleHead);
        TextView itemCircleName = helper.getView(R.id.itemCircleName);
        TextView itemCircleTime = helper.getView(R.id.itemCircleTime);
        RelativeLayout itemOneCircle = helper.getView(R.id.itemOneCircle);
        RelativeLayout itemCircleSmallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);
        ImageView itemCircleIcon = helper.getView(R.id.itemCircleIcon);
        ImageView itemCircleSmallVideoIcon = helper.getView(R.id.itemCircleSmallVideoIcon);
        TextView itemCircleText = helper.getView(R.id.itemCircleText);
        TextView itemCircleDetailLike = helper.getView(R.id.itemCircleDetailLike);
        TextView itemCircleDetailComment = helper.getView(R.id.itemCircleDetailComment);
        LinearLayout itemTwoCircle = helper.getView(R.id.itemTwoCircle);
        TextView itemTwoCircleText = helper.getView(R.id.itemTwoCircleText);
        RelativeLayout itemTwoCircleSmallThumbnail = helper.getView(R.id.itemTwoCircleSmallThumbnail);
        ImageView itemTwoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);
        ImageView itemTwoCircleSmallVideoIcon = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        TextView itemTwoCircleDetailLike = helper.getView(R.id.itemTwoCircleDetailLike);
        TextView itemTwoCircleDetailComment = helper.getView(R.id.itemTwoCircleDetailComment);

        // With no member, the avatar and name are not set, and the header click below returns
        // without opening anything.
        if (item.member!=null){
            Glide.with(activity).load(item.member.avatar).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(RequestOptions.circleCropTransform()).into(itemCircleHead);
            itemCircleName.setText(item.member.nickName);
        }
        // createTime stays the server's string and is only formatted here for display.
        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        /**内容类型1是文字,2是图片,3是视频,4是音频*/
        if (item.contentType == 1){
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(item.contentText);

        }else if (item.contentType == 2){
            itemOneCircle.setVisibility(View.VISIBLE);
            itemTwoCircle.setVisibility(View.GONE);
            itemCircleText.setText(item.contentText);
            Glide.with(activity).load(item.thumbnail).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemCircleIcon);
        }else if (item.contentType == 3){
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);
            Glide.with(activity).load(item.thumbnail).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemTwoCircleIcon);
        }else if (item.contentType == 4){

        }
        // Counts are written into both blocks so that whichever one is visible shows them; for
        // likedCountText "12" the label reads "12点赞".
        itemCircleDetailLike.setText(item.likedCountText+"点赞");
        itemTwoCircleDetailLike.setText(item.likedCountText+"点赞");
        itemCircleDetailComment.setText(item.commentCountText+"评论");
        itemTwoCircleDetailComment.setText(item.commentCountText+"评论");

        // The listener captures this bind's item, so re-binding a recycled row replaces it with
        // the new record's ids; userId is added only when a member exists.
        itemCircleLinear.setOnClickListener(view -> {
            Intent intent = new Intent(activity, DiscussDetailActivity.class);
            intent.putExtra("discussId",item.id);
            if (item.member != null) {
                intent.putExtra("userId", item.member.id);
            }
            activity.startActivity(intent);
        });
        itemCircleUser.setOnClickListener(view -> {
            if (item.member == null) {
                return;
            }
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.member.id);
            activity.startActivity(intent);
        });

    }
}
