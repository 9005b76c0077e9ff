/*
 * Binds each discussion post to one row of item_circle_recommend, showing the author avatar and
 * nickname, a friendly creation time, the post body and the name of its circle. The row holds two
 * alternative content blocks: itemOneCircle (a cover image beside the text) and itemTwoCircle
 * (text alone or a small video thumbnail). contentType decides which block is visible. Taps on the
 * row open the post detail, and taps on the circle label open the circle detail; all three
 * listeners are set again on every bind because rows are reused.
 */
package com.pet.cnn.ui.collect.discuss;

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
 * @ClassName CollectDiscussAdapter
 */
public class CollectDiscussAdapter extends BaseQuickAdapter<CollectDiscussModel.ResultBean.RecordsBean, BaseViewHolder> {

    private CollectDiscussPresenter mPresenter;
    private List<CollectDiscussModel.ResultBean.RecordsBean> titles;
    private Activity activity;

    /**
     * The fragment passes its records list here as the adapter's data, and later swaps it through
     * setNewData.
     */
    public CollectDiscussAdapter(Activity activity,CollectDiscussPresenter mPresenter, List<CollectDiscussModel.ResultBean.RecordsBean> titles) {
        super(R.layout.item_circle_recommend, titles);
        this.titles = titles;
        this.activity = activity;
        this.mPresenter = mPresenter;
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectDiscussModel.ResultBean.RecordsBean bean) {
        // The views of both content blocks are looked up on every bind, since either block may be
        // the one shown for this item.
        LinearLayout itemCircleLinear = helper.getView(R.id.itemCircleLinear);
        ImageView itemCircleHead = helper.getView(R.id.itemCircleHead);
        TextView itemCircleName = helper.getView(R.id.itemCircleName);
        TextView itemCircleTime = helper.getView(R.id.itemCircleTime);

        RelativeLayout itemOneCircle = helper.getView(R.id.itemOneCircle);
        RelativeLayout itemCircleSmallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);
        ImageView itemCircleIcon = helper.getView(R.id.itemCircleIcon);
        ImageView itemCircleSmallVideoIcon = helper.getView(R.id.itemCircleSmallVideoIcon);
        TextView itemCircleText = helper.getView(R.id.itemCircleText);
        EmailCenterTextView itemCircleDetail = helper.getView(R.id.itemCircleDetail);



        LinearLayout itemTwoCircle = helper.getView(R.id.itemTwoCircle);
        TextView itemTwoCircleText = helper.getView(R.id.itemTwoCircleText);
        RelativeLayout itemTwoCircleSmallThumbnail = helper.getView(R.id.itemTwoCircleSmallThumbnail);
        ImageView itemTwoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);
        ImageView itemTwoCircleSmallVideoIcon = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        EmailCenterTextView itemTwoCircleDetail = helper.getView(R.id.itemTwoCircleDetail);

        // Avatar and nickname are filled only when the post carries a member. The avatar is
        // cropped to a circle, with default_icon_bg shown while loading and on failure.
        if (bean.member != null) {
            Glide.with(activity).load(bean.member.avatar).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(RequestOptions.circleCropTransform()).into(itemCircleHead);
            itemCircleName.setText(bean.member.nickName);
        }

        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(bean.createTime));

        // contentType 1 is text only, 2 is text with a cover image and 3 is a video with its
        // thumbnail. Types 1 and 3 hide itemOneCircle and type 2 hides itemTwoCircle, so a reused
        // row does not keep the previous item's block.
        if (bean.contentType == 1) {
            // 纯文本：封面隐藏，无图无视频
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(bean.contentText);
        } else if (bean.contentType == 2) {
            // 图文：封面显示，无视频
            itemOneCircle.setVisibility(View.VISIBLE);
            itemTwoCircle.setVisibility(View.GONE);
            itemCircleText.setText(bean.contentText);
            // thumbnail is typed Object in the model and handed straight to Glide's load; the
            // cover is drawn through GlideRoundTransform with the value 4.
            Glide.with(activity).load(bean.thumbnail).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemCircleIcon);
        } else if (bean.contentType == 3) {
            // 纯视频：封面隐藏，有视频
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);
            Glide.with(activity).load(bean.thumbnail).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemTwoCircleIcon);
        }

        // The circle name goes to both label views because only one of the two blocks is visible
        // for a given contentType.
        itemCircleDetail.setText(bean.circle.name);
        itemTwoCircleDetail.setText(bean.circle.name);

        // 整个item
        itemCircleLinear.setOnClickListener(view -> {
            // 跳转到帖子详情
            Intent intent = new Intent(activity, DiscussDetailActivity.class);
            intent.putExtra("discussId",bean.id);
            // userId falls back to null when the post has no member, matching the null check used
            // for the avatar.
            intent.putExtra("userId", bean.member != null ? bean.member.id : null);
            activity.startActivity(intent);
        });

        // 跳转到话题小组详情
        itemCircleDetail.setOnClickListener(view -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            // The circle detail is opened with the circle's parentId as its circleId, not the
            // circle's own id; the second label below does the same.
            intent.putExtra("circleId", bean.circle.parentId);
            activity.startActivity(intent);
        });

        // 跳转到话题小组详情
        itemTwoCircleDetail.setOnClickListener(view -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId", bean.circle.parentId);
            activity.startActivity(intent);
        });

    }


}
