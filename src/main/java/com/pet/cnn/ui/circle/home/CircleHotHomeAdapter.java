/*
 * Binds each circle record into one item_circle_layout row: the cover image, the name, either the
 * description or the discussion and member counts, and a join button styled by followStatus.
 * Tapping the row opens CircleDetailActivity for that record's id. Tapping the button runs follow,
 * which sends users without a token to login. Otherwise it asks the presenter to change the follow
 * state, writes the returned member count back into both the record and the row, and posts the
 * result on EventBus for subscribers elsewhere.
 */
package com.pet.cnn.ui.circle.home;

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

/**
 * Single-layout adapter; every row is a RecordsBean drawn with item_circle_layout.
 */
public class CircleHotHomeAdapter extends BaseQuickAdapter<CircleModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Same list reference that the constructor hands to the base adapter as its data.
     */
    List<CircleModel.ResultBean.RecordsBean> records;
    private CirclePresenter mPresenter;
    private Activity activity;

    public CircleHotHomeAdapter(CirclePresenter mPresenter, Activity activity, List<CircleModel.ResultBean.RecordsBean> records) {
        super(R.layout.item_circle_layout, records);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.records = records;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModel.ResultBean.RecordsBean item) {
        RelativeLayout itemCircle = (RelativeLayout) helper.getView(R.id.itemCircle);
        ImageView itemCircleHead = (ImageView) helper.getView(R.id.itemCircleHead);  //话题头像
        TextView itemCircleName = (TextView) helper.getView(R.id.itemCircleName);  //话题名
        TextView itemCircleDes = (TextView) helper.getView(R.id.itemCircleDes);  //话题描述
        TextView itemCircleDiscussCount = (TextView) helper.getView(R.id.itemCircleDiscussCount);  //话题讨论
        View itemCircleDiscussView = helper.getView(R.id.itemCircleDiscussView);  //话题讨论
        TextView itemCircleMemberCount = (TextView) helper.getView(R.id.itemCircleMemberCount);  //话题成员
        TextView itemCircleJoin = (TextView) helper.getView(R.id.itemCircleJoin);  //加入按钮
        //封面
        Glide.with(activity).load(item.circleImg)
                .error(R.drawable.default_icon_bg)
                .placeholder(R.drawable.default_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                .into(itemCircleHead);
        itemCircleName.setText(item.name);
        // The int counts only choose the branch; the text shown comes from the server-supplied
        // *Text fields. Example: discussCount 0 and memberCount 3 take the else branch, so the
        // description is hidden and "memberCountText成员" is shown.
        if (item.discussCount == 0 && item.memberCount == 0) {  //没有讨论和成员时，则出现描述标签
            // A null or empty description hides the label instead of leaving a blank line.
            if(TextUtils.isEmpty(item.description)){
                itemCircleDes.setVisibility(View.GONE);
            }else{
                itemCircleDes.setText(item.description);
                itemCircleDes.setVisibility(View.VISIBLE);
            }
            itemCircleDiscussCount.setVisibility(View.GONE);//讨论
            itemCircleDiscussView.setVisibility(View.GONE);
            itemCircleMemberCount.setVisibility(View.GONE);//成员
        } else {
            itemCircleDes.setVisibility(View.GONE);

            itemCircleDiscussCount.setVisibility(View.VISIBLE);//讨论
            itemCircleDiscussView.setVisibility(View.VISIBLE);
            itemCircleMemberCount.setVisibility(View.VISIBLE);//成员
            itemCircleDiscussCount.setText(item.discussCountText + "讨论");
            itemCircleMemberCount.setText(item.memberCountText + "成员");
        }
        //按钮
        if (item.followStatus == 1) {  //已加入
            // The joined style uses 13dp horizontal padding, against 19dp for the join style, and
            // a muted text color.
            itemCircleJoin.setText(R.string.txt_joined);
            itemCircleJoin.setPadding(DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 5),
                    DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 5));
            itemCircleJoin.setTextColor(mContext.getResources().getColor(R.color.app_txt_help_four_color));
            itemCircleJoin.setBackgroundResource(R.drawable.bg_circle_followed);
            itemCircleJoin.setVisibility(View.VISIBLE);
        } else if (item.followStatus == 0) { //加入
            itemCircleJoin.setText(R.string.txt_join);
            itemCircleJoin.setPadding(DisplayUtil.dip2px(activity, 19), DisplayUtil.dip2px(activity, 5),
                    DisplayUtil.dip2px(activity, 19), DisplayUtil.dip2px(activity, 5));
            itemCircleJoin.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            itemCircleJoin.setBackgroundResource(R.drawable.bg_border_follow);
            itemCircleJoin.setVisibility(View.VISIBLE);
        } else {  //隐藏
            // Any followStatus other than 0 or 1 hides the button, but the click listener is still
            // attached below.
            itemCircleJoin.setVisibility(View.GONE);
        }
        //取消加入/加入
        itemCircleJoin.setOnClickListener(view -> follow(item, itemCircleJoin, itemCircleMemberCount));
        //跳转详情
        itemCircle.setOnClickListener(view -> {
            // The detail screen reads the circle id from the "circleId" extra.
            Intent intent = new Intent(activity, CircleDetailActivity.class);  //话题详情
            intent.putExtra("circleId", item.id);
            activity.startActivity(intent);
        });
    }

    /**
     * Both directions call the same followCircle(item.id, callback). The only differences are the
     * exit confirmation dialog and the flag passed to setCircleJoinSmallChange: false after
     * leaving, true after joining.
     */
    private void follow(CircleModel.ResultBean.RecordsBean item, TextView itemCircleJoin, TextView itemCircleMemberCount) {
        if (TokenUtil.isToken()) {
            if (item.followStatus == 1) {//退出话题
                // Leaving needs confirmation in a dialog; joining starts the request at once.
                DialogUtil.showExitCircleDialog(activity, tv -> {
                    mPresenter.followCircle(item.id, newFollowModel -> {
                        FollowTextUtils.setCircleJoinSmallChange(false, itemCircleJoin, mContext);
                        // The result is stamped with this circle's id so EventBus subscribers can
                        // tell which circle changed.
                        newFollowModel.result.id = item.id;
                        // Writing the new count into the record keeps it in step, so the next
                        // convert of this row shows the updated numbers.
                        item.memberCount = newFollowModel.result.memberCount;
                        item.memberCountText = newFollowModel.result.memberCountText;
                        newFollowModel.result.isAnimation = false;
                        // If the row was in description mode because both counts were 0, this view
                        // is GONE, and the new text appears only after the row is bound again.
                        itemCircleMemberCount.setText(item.memberCountText + "成员");
                        EventBus.getDefault().post(newFollowModel);
                    });
                });
            } else {  //加入话题
                mPresenter.followCircle(item.id, newFollowModel -> {
                    FollowTextUtils.setCircleJoinSmallChange(true, itemCircleJoin, mContext);
                    newFollowModel.result.id = item.id;
                    item.memberCount = newFollowModel.result.memberCount;
                    item.memberCountText = newFollowModel.result.memberCountText;
                    newFollowModel.result.isAnimation = false;
                    itemCircleMemberCount.setText(item.memberCountText + "成员");
                    EventBus.getDefault().post(newFollowModel);
                });
            }
        } else {
            // The stored login result is cleared before the login flow starts.
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(activity);
        }
    }


}
