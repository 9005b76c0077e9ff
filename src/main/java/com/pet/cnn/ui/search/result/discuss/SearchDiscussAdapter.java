/*
 * Binds search results for discussion posts to rows of a RecyclerView. Each record's contentType
 * chooses which of two row layouts is shown and whether it carries text, a thumbnail or both.
 * Author, time and counts are filled in on every bind. A tap on the row opens
 * DiscussDetailActivity for that post. The adapter and the fragment share the same records list.
 */
package com.pet.cnn.ui.search.result.discuss;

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
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Row adapter over RecordsBean items; row creation, recycling and header views come from
 * BaseQuickAdapter.
 */
public class SearchDiscussAdapter extends BaseQuickAdapter<SearchDiscussModel.ResultBean.RecordsBean, BaseViewHolder>  {
    /**
     * Used as the Glide context for every image load and to start the detail screen on a tap.
     */
    private Activity activity;
    public SearchDiscussAdapter(Activity activity , List<SearchDiscussModel.ResultBean.RecordsBean> records) {
        // Every row inflates item_discuss, and the given list is handed to the base adapter as its
        // data.
        super(R.layout.item_discuss, records);
        this.activity = activity;
    }

    /**
     * Called for each row that is bound. Rows are recycled, so any view this method does not set
     * keeps the state from the item last bound to it.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchDiscussModel.ResultBean.RecordsBean item) {
        LinearLayout                    itemCircleLinear;
        ImageView                       itemCircleHead;
        TextView                        itemCircleName;
        TextView                        itemCircleTime;
        RelativeLayout                  itemOneCircle;
        RelativeLayout                  itemCircleSmallThumbnail;
        ImageView                       itemCircleIcon;
        ImageView                       itemCircleSmallVideoIcon;
        TextView                        itemCircleText;
        TextView                        itemCircleDetailLike;
        TextView                        itemCircleDetailComment;
        //textView    图文或视频文章标题
        //图文或者视频文章导航
        LinearLayout                     itemTwoCircle;
        TextView                         itemTwoCircleText;
        RelativeLayout                   itemTwoCircleSmallThumbnail;
        ImageView                        itemTwoCircleIcon;
        ImageView                        itemTwoCircleSmallVideoIcon;
        TextView                         itemTwoCircleDetailLike;
        TextView                         itemTwoCircleDetailComment;

        // Views are looked up through the holder on each bind rather than kept in fields, so every
        // bind sees the views of the row being recycled.
        itemCircleLinear = helper.getView(R.id.itemCircleLinear);
        itemCircleHead = helper.getView(R.id.itemCircleHead);
        itemCircleName = helper.getView(R.id.itemCircleName);
        itemCircleTime = helper.getView(R.id.itemCircleTime);
        itemOneCircle = helper.getView(R.id.itemOneCircle);
        itemCircleSmallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);
        itemCircleIcon = helper.getView(R.id.itemCircleIcon);
        itemCircleSmallVideoIcon = helper.getView(R.id.itemCircleSmallVideoIcon);
        itemCircleText = helper.getView(R.id.itemCircleText);
        itemCircleDetailLike = helper.getView(R.id.itemCircleDetailLike);
        itemCircleDetailComment = helper.getView(R.id.itemCircleDetailComment);
        //textView    图文或视频文章标题
        //图文或者视频文章导航
        itemTwoCircle = helper.getView(R.id.itemTwoCircle);
        itemTwoCircleText = helper.getView(R.id.itemTwoCircleText);
        itemTwoCircleSmallThumbnail = helper.getView(R.id.itemTwoCircleSmallThumbnail);
        itemTwoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);
        itemTwoCircleSmallVideoIcon = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        itemTwoCircleDetailLike = helper.getView(R.id.itemTwoCircleDetailLike);
        itemTwoCircleDetailComment =  helper.getView(R.id.itemTwoCircleDetailComment);

        // With no member the avatar and nickname are not touched, so a recycled row keeps the
        // previous author's avatar and name.
        if (null != item.member){
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemCircleHead);

            itemCircleName.setText(item.member.nickName);
        }

        // createTime goes through DateTimeUtil.formatKnowledgeFriendly before it is shown.
        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));

        // contentType 1 shows the second layout with text only, 2 shows the first layout with text
        // and a thumbnail, and 3 shows the second layout with a thumbnail and no text. Any other
        // value, 4 included, changes no visibility.
        if (1 == item.contentType){
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(item.contentText);
        }else if (2 == item.contentType){
            itemOneCircle.setVisibility(View.VISIBLE);
            itemTwoCircle.setVisibility(View.GONE);
            itemCircleText.setText(item.contentText);
            // thumbnail is an Object and goes straight to Glide's load. GlideRoundTransform rounds
            // its corners with a value of 4, and default_icon_bg is shown while it loads and if it
            // fails.
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemCircleIcon);
        }else if (3 == item.contentType){
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemTwoCircleIcon);
        }else if (4 == item.contentType){

        }

        // Both layouts get the like and comment texts whichever one is visible, so switching
        // contentType on a recycled row never shows stale counts.
        itemCircleDetailLike.setText(item.likedCountText + "点赞");
        itemTwoCircleDetailLike.setText(item.likedCountText + "点赞");
        itemCircleDetailComment.setText(item.commentCountText + "评论");
        itemTwoCircleDetailComment.setText(item.commentCountText + "评论");

        // The whole row is the tap target. userId falls back to null when the post has no member,
        // so a missing author does not throw.
        itemCircleLinear.setOnClickListener(v -> {
            Intent intent = new Intent(activity, DiscussDetailActivity.class);
            intent.putExtra("discussId", item.id);
            intent.putExtra("userId", item.member != null ? item.member.id : null);
            activity.startActivity(intent);
        });
    }

}
