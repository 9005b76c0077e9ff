/*
 * Binds each hot-circle record to a row showing its image, its name, its description or counts,
 * and a join button whose look follows followStatus. Tapping the row opens CircleDetailActivity
 * with the circle id. Tapping the button runs follow, which asks for login when there is no token,
 * shows a confirmation dialog when the circle is already joined, and then calls
 * HotCirclePresenter.followCircle. On success the callback updates the row's button and member
 * count directly and posts the reply on EventBus, where HotCircleActivity flips followStatus in
 * its data.
 */
package com.pet.cnn.ui.circle.home.hot;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotCircleAdapter extends BaseQuickAdapter<CircleModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private HotCirclePresenter mPresenter;

    public HotCircleAdapter(HotCirclePresenter presenter, Activity context, List<CircleModel.ResultBean.RecordsBean> data) {
        // Rows are inflated from item_circle_layout. data is the list the activity gives to the
        // adapter to render.
        super(R.layout.item_circle_layout, data);
        this.activity = context;
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModel.ResultBean.RecordsBean item) {
        RelativeLayout itemCircle = (RelativeLayout) helper.getView(R.id.itemCircle);
        ImageView itemCircleHead = (ImageView) helper.getView(R.id.itemCircleHead);
        TextView itemCircleName = (TextView) helper.getView(R.id.itemCircleName);
        TextView itemCircleDes = (TextView) helper.getView(R.id.itemCircleDes);
        TextView itemCircleDiscussCount = (TextView) helper.getView(R.id.itemCircleDiscussCount);
        View itemCircleDiscussView = helper.getView(R.id.itemCircleDiscussView);
        TextView itemCircleMemberCount = (TextView) helper.getView(R.id.itemCircleMemberCount);
        TextView itemCircleJoin = (TextView) helper.getView(R.id.itemCircleJoin);

        // The circle image is loaded with GlideRoundTransform applied and uses the default
        // background both as placeholder and on failure.
        Glide.with(activity).load(item.circleImg)
                .error(R.drawable.default_icon_bg)
                .placeholder(R.drawable.default_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                .into(itemCircleHead);
        itemCircleName.setText(item.name);
        // With no discussions and no members, the count line is hidden and the description takes
        // its place, itself hidden when empty. Otherwise the description is hidden and the counts
        // show the server's formatted text with a suffix, e.g. discussCountText "12" becomes
        // "12讨论".
        if (item.discussCount == 0 && item.memberCount == 0) {
            if (TextUtils.isEmpty(item.description)) {
                itemCircleDes.setVisibility(View.GONE);
            } else {
                itemCircleDes.setText(item.description);
                itemCircleDes.setVisibility(View.VISIBLE);
            }
            itemCircleDiscussCount.setVisibility(View.GONE);
            itemCircleDiscussView.setVisibility(View.GONE);
            itemCircleMemberCount.setVisibility(View.GONE);
        } else {
            itemCircleDes.setVisibility(View.GONE);
            itemCircleDiscussCount.setVisibility(View.VISIBLE);
            itemCircleDiscussView.setVisibility(View.VISIBLE);
            itemCircleMemberCount.setVisibility(View.VISIBLE);
            itemCircleDiscussCount.setText(item.discussCountText + "讨论");
            itemCircleMemberCount.setText(item.memberCountText + "成员");
        }

        // followStatus 1 gives the joined style, and 0 gives the join style with wider side
        // padding (19dp instead of 13dp). Any other value hides the button.
        if (item.followStatus == 1) {
            itemCircleJoin.setText(R.string.txt_joined);
            itemCircleJoin.setPadding(DisplayUtil.dip2px(mContext, 13),
                    DisplayUtil.dip2px(mContext, 5),
                    DisplayUtil.dip2px(mContext, 13),
                    DisplayUtil.dip2px(mContext, 5));
            itemCircleJoin.setTextColor(mContext.getResources().getColor(R.color.app_txt_help_four_color));
            itemCircleJoin.setBackgroundResource(R.drawable.bg_circle_followed);
            itemCircleJoin.setVisibility(View.VISIBLE);
        } else if (item.followStatus == 0) {
            itemCircleJoin.setText(R.string.txt_join);
            itemCircleJoin.setPadding(DisplayUtil.dip2px(activity, 19),
                    DisplayUtil.dip2px(activity, 5),
                    DisplayUtil.dip2px(activity, 19),
                    DisplayUtil.dip2px(activity, 5));
            itemCircleJoin.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            itemCircleJoin.setBackgroundResource(R.drawable.bg_border_follow);
            itemCircleJoin.setVisibility(View.VISIBLE);
        } else {
            itemCircleJoin.setVisibility(View.GONE);
        }

        // The listeners are set again on every bind, so a recycled view's lambdas capture the item
        // currently bound to it.
        itemCircleJoin.setOnClickListener(v -> {
            follow(item, itemCircleJoin, itemCircleMemberCount);
        });
        itemCircle.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId", item.id);
            activity.startActivity(intent);
        });
    }

    /* 关注圈子操作 */
    private void follow(CircleModel.ResultBean.RecordsBean item, TextView followTv, TextView joinView) {
        // Without a token the stored login model is cleared and login starts, and no request is
        // sent. joinView is the row's member-count text, which the callback updates.
        if (TokenUtil.isToken()) {
            if (item.followStatus == 1) {
                // Leaving a joined circle first needs the confirmation dialog. Both branches call
                // the same followCircle request, and the callback runs only for a code 200 reply.
                DialogUtil.showExitCircleDialog(activity, i -> mPresenter.followCircle(item.id,
                        followModel -> {
                            FollowTextUtils.setCircleJoinSmallChange(false, followTv, mContext);
                            // The id is set on the reply before posting so HotCircleActivity can
                            // match it against its records.
                            followModel.result.id = item.id;
                            // 设置本身关注变化的圈子item
                            item.memberCount = followModel.result.memberCount;
                            item.memberCountText = followModel.result.memberCountText;
                            joinView.setText(item.memberCountText + "成员");
                            // With isAnimation false, HotCircleActivity takes the setFollowChange
                            // path. This item's followStatus is not changed here; the flip happens
                            // in that event handler.
                            followModel.result.isAnimation = false;
                            EventBus.getDefault().post(followModel);
                            EventBus.getDefault().post("RefreshCircleHomeJoin");
                        }));
            } else {
                mPresenter.followCircle(item.id, followModel -> {
                    // Mirrors the leave branch, passing true for the button state.
                    FollowTextUtils.setCircleJoinSmallChange(true, followTv, mContext);
                    followModel.result.id = item.id;
                    // 设置本身关注变化的圈子item
                    item.memberCount = followModel.result.memberCount;
                    item.memberCountText = followModel.result.memberCountText;
                    joinView.setText(item.memberCountText + "成员");
                    followModel.result.isAnimation = false;
                    EventBus.getDefault().post(followModel);
                    EventBus.getDefault().post("RefreshCircleHomeJoin");
                });
            }
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(activity);
        }
    }
}
