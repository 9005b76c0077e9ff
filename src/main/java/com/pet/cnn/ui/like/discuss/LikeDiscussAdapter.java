/*
 * Binds each liked discussion record to a row that has two alternative layouts, choosing and
 * filling one of them by the record's content type. The poster's avatar and name, the post time
 * and the circle name are set on every row, and images are loaded through Glide as circular or
 * rounded pictures. A tap on the row opens the discussion detail screen, and a tap on either
 * circle label opens the circle detail screen. Both screens are started from the activity given to
 * the constructor.
 */
package com.pet.cnn.ui.like.discuss;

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
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.widget.EmailCenterTextView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * @descript 喜欢的讨论  adapter
 */
public class LikeDiscussAdapter extends BaseQuickAdapter<LikeDiscussModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Keeps the list reference given to the constructor.
     */
    private List<LikeDiscussModel.ResultBean.RecordsBean> titles;
    private LikeDiscussPresenter mPresenter;
    /**
     * Serves as the Glide context and is used to start the detail screens.
     */
    private Activity activity;

    public LikeDiscussAdapter(Activity activity, LikeDiscussPresenter mPresenter, List<LikeDiscussModel.ResultBean.RecordsBean> data) {
        // Every record uses the same row layout, and convert toggles its two sub-layouts.
        super(R.layout.item_circle_recommend, data);
        titles = data;
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeDiscussModel.ResultBean.RecordsBean item) {
        LinearLayout itemCircleLinear = helper.getView(R.id.itemCircleLinear);//整个布局

        ImageView itemCircleHead = helper.getView(R.id.itemCircleHead);//用户头像
        TextView itemCircleName = helper.getView(R.id.itemCircleName);//用户名称
        TextView itemCircleTime = helper.getView(R.id.itemCircleTime);//发布时间

        RelativeLayout itemOneCircle = helper.getView(R.id.itemOneCircle);
        RelativeLayout itemCircleSmallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);//单图标布局
        ImageView itemCircleIcon = helper.getView(R.id.itemCircleIcon);//单图片
        ImageView itemCircleSmallVideoIcon = helper.getView(R.id.itemCircleSmallVideoIcon);//单图视频图标
        TextView itemCircleText = helper.getView(R.id.itemCircleText);//单图文字
        EmailCenterTextView itemCircleDetail = helper.getView(R.id.itemCircleDetail);

        LinearLayout itemTwoCircle = helper.getView(R.id.itemTwoCircle);
        TextView itemTwoCircleText = helper.getView(R.id.itemTwoCircleText);
        RelativeLayout itemTwoCircleSmallThumbnail = helper.getView(R.id.itemTwoCircleSmallThumbnail);//单图标布局
        ImageView itemTwoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);//单图片
        ImageView itemTwoCircleSmallVideoIcon = helper.getView(R.id.itemTwoCircleSmallVideoIcon);//单图视频图标

        EmailCenterTextView itemTwoCircleDetail = helper.getView(R.id.itemTwoCircleDetail);//所属圈子

        // With no member, the avatar and name are left unset and the row's click omits userId.
        if (null != item.member) {
            Glide.with(activity).load(item.member.avatar).error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemCircleHead);
            itemCircleName.setText(item.member.nickName);//用户名称
        }
        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));//发布时间

        // The layout is chosen by contentType. 1 shows the second layout with text only, 2 shows
        // the first layout with text and a rounded image, and 3 shows the second layout with a
        // thumbnail and no text. 4 or any other value leaves the visibility unchanged.
        if (item.contentType == 1) {//文本
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(item.contentText);
        } else if (item.contentType == 2) {//图片
            // For images, the first layout's text is filled and the second layout is hidden.
            itemOneCircle.setVisibility(View.VISIBLE);
            itemTwoCircle.setVisibility(View.GONE);
            itemCircleText.setText(item.contentText);
            Glide.with(activity).load(item.thumbnail).error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemCircleIcon);
        } else if (item.contentType == 3) {//视频
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            // For video, the thumbnail block is shown and the text is hidden, which reverses the
            // text-only case.
            itemTwoCircleSmallThumbnail.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);
            Glide.with(activity).load(item.thumbnail).error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemTwoCircleIcon);
        } else if (item.contentType == 4) {//问答
        }

        // Both layouts' circle labels get the name, so whichever one is visible shows it. The
        // circle is read without a null check here and in the click handlers, so each record needs
        // one.
        itemCircleDetail.setText(item.circle.name);//两种样式圈子名称
        itemTwoCircleDetail.setText(item.circle.name);

        //点击事件
        itemCircleLinear.setOnClickListener(v -> {//讨论详情
            Intent discussIntent = new Intent(activity, DiscussDetailActivity.class);
            discussIntent.putExtra("discussId", item.id);
            if (null != item.member) {
                discussIntent.putExtra("userId", item.member.id);
            }
            activity.startActivity(discussIntent);
        });
        itemCircleDetail.setOnClickListener(v -> {//圈子详情
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            // The circle screen receives the circle's parentId under the key circleId.
            intent.putExtra("circleId", item.circle.parentId);
            activity.startActivity(intent);
        });
        itemTwoCircleDetail.setOnClickListener(v -> {//圈子详情
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            // This label opens the same screen with the same parentId as the first layout's label.
            intent.putExtra("circleId", item.circle.parentId);
            activity.startActivity(intent);
        });
    }
}
