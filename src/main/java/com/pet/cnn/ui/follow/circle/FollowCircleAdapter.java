/*
 * Binds each followed-circle record to a row that shows its image, its name and a follow button,
 * and opens the circle's detail screen when the row is tapped. Tapping the button sends a follow
 * request through the presenter. If the circle is already followed, a confirmation dialog comes
 * first, and if no token is present the login flow starts instead. The adapter never changes
 * followStatus itself. It posts the server's FollowCircleModel on the default EventBus with
 * result.id set to the circle id, and the fragment's onEvent flips the status and refreshes the
 * row.
 */
package com.pet.cnn.ui.follow.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注的圈子列表适配器
 */
public class FollowCircleAdapter extends BaseQuickAdapter<FollowCircleListModel.ResultBean.RecordsBean, BaseViewHolder> {
    private FollowCirclePresenter mPresenter;
    List<FollowCircleListModel.ResultBean.RecordsBean> records;
    private Activity activity;

    public FollowCircleAdapter(FollowCirclePresenter mPresenter, Activity activity, List<FollowCircleListModel.ResultBean.RecordsBean> records) {
        super(R.layout.item_circle_layout, records);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.records = records;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowCircleListModel.ResultBean.RecordsBean item) {

        RelativeLayout layout = helper.getView(R.id.itemCircle);
        ImageView head = helper.getView(R.id.itemCircleHead);
        TextView name = helper.getView(R.id.itemCircleName);
        TextView joinOrView = helper.getView(R.id.itemCircleJoin);
        helper.getView(R.id.itemCircleView);

        // Loads the circle image into the head view, showing default_icon_bg while loading and on
        // failure, with GlideRoundTransform applied using a value of 4.
        Glide.with(activity)
                .load(item.circleImg)
                .error(R.drawable.default_icon_bg)
                .placeholder(R.drawable.default_icon_bg)
                .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                .into(head);
        name.setText(item.name);

        // Each styled branch sets text, icon, padding, colour and background, so a recycled row
        // coming from the other state keeps none of the old styling; any followStatus other than 0
        // or 1 hides the button.
        if (item.followStatus == 1) {//已关注
            joinOrView.setText(R.string.txt_followed);
            // Clears the plus icon that a recycled row from the not-followed state may still
            // carry.
            joinOrView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            joinOrView.setPadding(DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 4),
                    DisplayUtil.dip2px(mContext, 12), DisplayUtil.dip2px(mContext, 4));
            joinOrView.setTextColor(mContext.getResources().getColor(R.color.text_gray_FFA));
            joinOrView.setBackgroundResource(R.drawable.bg_border_gray);
            joinOrView.setVisibility(View.VISIBLE);
        } else if (item.followStatus == 0) {
            Drawable join = activity.getResources().getDrawable(R.mipmap.plus_follow_white);
            joinOrView.setCompoundDrawablesWithIntrinsicBounds(join, null, null, null);
            joinOrView.setCompoundDrawablePadding(DisplayUtil.dip2px(activity, 4));
            joinOrView.setText(R.string.my_follow);
            joinOrView.setPadding(DisplayUtil.dip2px(activity, 12), DisplayUtil.dip2px(activity, 4),
                    DisplayUtil.dip2px(activity, 12), DisplayUtil.dip2px(activity, 4));
            joinOrView.setTextColor(activity.getResources().getColor(R.color.white));
            joinOrView.setBackgroundResource(R.drawable.bg_circle_blue);
            joinOrView.setVisibility(View.VISIBLE);
        } else {
            joinOrView.setVisibility(View.GONE);
        }

        // The listener is set on every bind and replaces the one from the item this view showed
        // before, so the click acts on the current item.
        joinOrView.setOnClickListener(view1 -> {//关注
            follow(item, joinOrView);
        });

        layout.setOnClickListener(view12 -> {
            // Opens the detail screen with the record's id under the extra key circleId.
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId", item.id);
            activity.startActivity(intent);
        });
    }

    //关注
    private void follow(FollowCircleListModel.ResultBean.RecordsBean item, TextView itemJoin) {
        // Without a token no request is sent: the cached login model is cleared and the login flow
        // is started instead.
        if (TokenUtil.isToken()) {
            // Unfollowing goes through the confirmation dialog and is sent from the dialog's
            // callback; following is sent at once. Both branches make the same followCircle call
            // with only the id.
            if (item.followStatus == 1) {//取消关注
                DialogUtil.showFollowDialog(activity, dialogParam -> mPresenter.followCircle(item.id, followCircleModel -> {
                    // Overwrites the result id with the circle id so setFollowChange in the
                    // fragment can match the posted model to its record.
                    followCircleModel.result.id = item.id;
                    //发送通知
                    EventBus.getDefault().post(followCircleModel);
                }));
            } else {//关注
                mPresenter.followCircle(item.id, followCircleModel -> {
                    followCircleModel.result.id = item.id;
                    //发送通知
                    EventBus.getDefault().post(followCircleModel);
                });
            }
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(activity);
        }


    }
}
