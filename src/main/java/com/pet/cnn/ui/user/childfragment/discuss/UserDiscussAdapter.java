/*
 * Binds one discussion record per row of a shared circle-item layout that holds two alternative
 * content blocks: a one-line block with text beside an image, and a two-line block that shows
 * either text or a video thumbnail. convert picks the block from the record's contentType and
 * fills in the author avatar, nickname and relative time. It writes the circle name into both
 * blocks, so whichever block is visible shows it. It also installs handlers that open the
 * discussion detail screen for the row and the circle screen for either circle label, each started
 * from the activity given to the constructor.
 */
package com.pet.cnn.ui.user.childfragment.discuss;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.widget.EmailCenterTextView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class UserDiscussAdapter extends BaseQuickAdapter<UserDiscussModel.ResultBean.RecordsBean, BaseViewHolder> {
    private List<UserDiscussModel.ResultBean.RecordsBean> userArticleList;
    /**
     * Used both as Glide's lifecycle owner and as the context for every intent started from a row.
     */
    private Activity activity;

    public UserDiscussAdapter(Activity activity, List<UserDiscussModel.ResultBean.RecordsBean> userArticleList) {
        // Every row inflates the same item_circle_recommend layout, and the given list becomes the
        // adapter's initial data.
        super(R.layout.item_circle_recommend, userArticleList);
        this.userArticleList = userArticleList;
        this.activity = activity;
    }

    /**
     * Runs for each row that comes into view, recycled ones included. Each of the three handled
     * content types therefore sets the visibility of both blocks itself, so a row does not keep
     * the previous record's layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserDiscussModel.ResultBean.RecordsBean item) {
        LinearLayout linearLayout = helper.getView(R.id.itemCircleLinear);
        ImageView itemCircleHead = helper.getView(R.id.itemCircleHead);                          //头像
        TextView itemCircleName = helper.getView(R.id.itemCircleName);                           //昵称
        TextView itemCircleTime = helper.getView(R.id.itemCircleTime);                           //时间

        RelativeLayout circleOne = helper.getView(R.id.itemOneCircle);                       //内容一行展示
        RelativeLayout itemCircleQrCode = helper.getView(R.id.itemCircleSmallThumbnail);     //小视频缩略图
        ImageView itemCircleIcon = helper.getView(R.id.itemCircleIcon);                      //动态图片
        ImageView itemCircleSmallVideoIcon = helper.getView(R.id.itemCircleSmallVideoIcon);
        TextView itemCircleText = helper.getView(R.id.itemCircleText);                           //文字内容
        EmailCenterTextView itemCircleDetail = helper.getView(R.id.itemCircleDetail);        //圈子名称

        LinearLayout circleTwo = helper.getView(R.id.itemTwoCircle);                        //内容展示两行
        TextView itemTwoCircleText = helper.getView(R.id.itemTwoCircleText);                    //文字内容
        RelativeLayout itemTwoCircleQrCode = helper.getView(R.id.itemTwoCircleSmallThumbnail);  //小视频缩略图
        ImageView itemTwoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);                   //动态图片
        ImageView itemTwoCircleSmallVideoIcon = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        EmailCenterTextView itemTwoCircleDetail = helper.getView(R.id.itemTwoCircleDetail);     //圈子名称

        // Avatar and nickname are set only when the record carries a member. circleCropTransform
        // makes the avatar round, and the default background shows while loading or on failure.
        if (item.member != null) {
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemCircleHead);

            itemCircleName.setText(item.member.nickName);
        }

        // The raw createTime string is turned into a friendly relative time by the utility.
        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));

        // Text only: the two-line block is used with its thumbnail frame hidden, so the text fills
        // it.
        if (item.contentType == 1) { // 纯文本
            circleOne.setVisibility(View.GONE);
            circleTwo.setVisibility(View.VISIBLE);
            itemTwoCircleQrCode.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(item.contentText);

        } else if (item.contentType == 2) { // 图文
            // Image with text: the one-line block shows the text beside the thumbnail, drawn with
            // 4-unit rounded corners by GlideRoundTransform.
            circleOne.setVisibility(View.VISIBLE);
            circleTwo.setVisibility(View.GONE);
            itemCircleText.setText(item.contentText);

            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemCircleIcon);

        } else if (item.contentType == 3) { // 小视频
            // Small video: the two-line block is reused with its text hidden and only the
            // thumbnail frame shown.
            circleOne.setVisibility(View.GONE);
            circleTwo.setVisibility(View.VISIBLE);
            itemTwoCircleQrCode.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);

            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemTwoCircleIcon);

        } else if (item.contentType == 4) {

        }

        // Both labels get the name because only one block is visible for a given content type.
        itemCircleDetail.setText(item.circle.name);
        itemTwoCircleDetail.setText(item.circle.name);

        // Opens the discussion by its id. The author's id is added only when a member is present.
        linearLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, DiscussDetailActivity.class);
            intent.putExtra("discussId", item.id);
            if (item.member != null) intent.putExtra("userId",item.member.id);
            activity.startActivity(intent);
        });

        itemCircleDetail.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            // The circle screen receives the circle's parentId, not its id, as circleId.
            intent.putExtra("circleId",item.circle.parentId);
            activity.startActivity(intent);
        });

        // Same navigation as the one-line label, for the two-line block.
        itemTwoCircleDetail.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId",item.circle.parentId);
            activity.startActivity(intent);
        });
    }
}
