/*
 * Binds each recommended discussion record to one row of item_circle_recommend. A row shows the
 * author avatar and name, a friendly creation time, the circle name, and one of two content blocks
 * picked by contentType. The Activity given to the constructor serves both as the Glide context
 * and as the launcher for detail screens. Tapping the row opens the discussion detail, and tapping
 * either circle label opens that circle's detail.
 */
package com.pet.cnn.ui.circle.home.recommend;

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

public class CircleRecommendAdapter extends BaseQuickAdapter<CircleRecommendModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Used as the Glide context and to start DiscussDetailActivity and CircleDetailActivity; it is
     * kept for the adapter's whole lifetime.
     */
    private Activity activity;

    public CircleRecommendAdapter(Activity activity, List<CircleRecommendModel.ResultBean.RecordsBean> data) {
        // Every view looked up in convert comes from this layout, so its ids must match.
        super(R.layout.item_circle_recommend, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleRecommendModel.ResultBean.RecordsBean item) {

        // Container for the whole row; its click listener opens the discussion detail.
        LinearLayout linearLayout = helper.getView(R.id.itemCircleLinear);

        ImageView imageView = helper.getView(R.id.itemCircleHead);

        TextView textViewName = helper.getView(R.id.itemCircleName);

        TextView textViewTime = helper.getView(R.id.itemCircleTime);

        // First content block, showing text with a rounded thumbnail beside it; only contentType 2
        // makes it visible.
        RelativeLayout oneCircleLinear = helper.getView(R.id.itemOneCircle);

        RelativeLayout smallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);
        ImageView oneCircleIcon = helper.getView(R.id.itemCircleIcon);
        ImageView oneCircleToPlay = helper.getView(R.id.itemCircleSmallVideoIcon);

        TextView oneCircleText = helper.getView(R.id.itemCircleText);
        EmailCenterTextView oneCircleDetail = helper.getView(R.id.itemCircleDetail);

        // Second content block, showing either text only (contentType 1) or a thumbnail only
        // (contentType 3).
        LinearLayout twoCircleLinear = helper.getView(R.id.itemTwoCircle);
        TextView twoCircleText = helper.getView(R.id.itemTwoCircleText);

        RelativeLayout twoCircleThumbnail = helper.getView(R.id.itemTwoCircleSmallThumbnail);
        ImageView twoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);
        ImageView twoCircleToPlay = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        EmailCenterTextView twoCircleDetail = helper.getView(R.id.itemTwoCircleDetail);

        // Avatar and name are set only when the record carries a member.
        if (item.member != null) {
            // The avatar is circle-cropped, and default_icon_bg shows while loading and when the
            // load fails.
            Glide.with(activity).load(item.member.avatar).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(RequestOptions.circleCropTransform()).into(imageView);
            textViewName.setText(item.member.nickName);
        }

        textViewTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));

        // Both blocks' visibility is set in each handled branch because row views are reused for
        // other records. For example, a type 3 row shows twoCircleLinear with its thumbnail and
        // hides its text, while oneCircleLinear is gone.
        if (item.contentType == 1) {
            twoCircleLinear.setVisibility(View.VISIBLE);
            oneCircleLinear.setVisibility(View.GONE);
            twoCircleThumbnail.setVisibility(View.GONE);
            twoCircleText.setVisibility(View.VISIBLE);
            twoCircleText.setText(item.contentText);
        } else if (item.contentType == 2) {
            oneCircleLinear.setVisibility(View.VISIBLE);
            twoCircleLinear.setVisibility(View.GONE);
            oneCircleText.setText(item.contentText);
            // The thumbnail is rounded through GlideRoundTransform with argument 4, using the same
            // placeholder and error image as the avatar.
            Glide.with(activity).load(item.thumbnail).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(oneCircleIcon);
        } else if (item.contentType == 3) {
            twoCircleLinear.setVisibility(View.VISIBLE);
            oneCircleLinear.setVisibility(View.GONE);
            twoCircleThumbnail.setVisibility(View.VISIBLE);
            twoCircleText.setVisibility(View.GONE);
            Glide.with(activity).load(item.thumbnail).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(twoCircleIcon);
        } else if (item.contentType == 4) {

        }
        // Both labels get the circle name, so whichever block is visible shows it.
        oneCircleDetail.setText(item.circle.name);
        twoCircleDetail.setText(item.circle.name);


        // The listener is set again on every bind so that it captures this row's item and not a
        // previously bound one.
        linearLayout.setOnClickListener(view -> {
            Intent discussDetailActivity = new Intent(activity, DiscussDetailActivity.class);
            discussDetailActivity.putExtra("discussId", item.id);
            // userId is sent as null when the record has no member.
            discussDetailActivity.putExtra("userId", item.member != null ? item.member.id : null);
            activity.startActivity(discussDetailActivity);
        });

        oneCircleDetail.setOnClickListener(view -> {
            Intent circleDetail = new Intent(activity, CircleDetailActivity.class);
            // The circle detail receives the circle's parentId, not its id, as circleId.
            circleDetail.putExtra("circleId", item.circle.parentId);
            activity.startActivity(circleDetail);
        });

        twoCircleDetail.setOnClickListener(view -> {
            Intent circleDetail = new Intent(activity, CircleDetailActivity.class);
            circleDetail.putExtra("circleId", item.circle.parentId);
            activity.startActivity(circleDetail);
        });

    }
}
