/*
 * Binds each recommended circle to a row with a rounded cover image, a name and a follow button
 * whose text, icon, padding and colors come from followStatus. Tapping the row opens
 * CircleDetailActivity with the circle id. Tapping the button goes through follow, which asks for
 * confirmation first when the circle is already followed. On a successful reply the button is
 * updated through FollowTextUtils, and the reply, tagged with the circle id, is posted on EventBus
 * so the activity can flip followStatus in its list.
 */
package com.pet.cnn.ui.followAll.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.home.follow.CircleRecommendFollowModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowCircleAllAdapter extends BaseQuickAdapter<CircleRecommendFollowModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private FollowCircleAllPresenter mPresenter;
    private List<CircleRecommendFollowModel.ResultBean.RecordsBean> result;
    public FollowCircleAllAdapter(FollowCircleAllPresenter mPresenter, Activity activity, List<CircleRecommendFollowModel.ResultBean.RecordsBean> result) {
        super(R.layout.item_circle_layout, result);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.result = result;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleRecommendFollowModel.ResultBean.RecordsBean item) {
        RelativeLayout itemView = helper.getView(R.id.itemCircle);
        ImageView itemCircleHeadImg = helper.getView(R.id.itemCircleHead);
        TextView itemCircleName = helper.getView(R.id.itemCircleName);
        TextView itemCircleJoin = helper.getView(R.id.itemCircleJoin);
        helper.getView(R.id.itemCircleView);
        Glide.with(activity).load(item.circleImg).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(
                new RequestOptions().transform(new GlideRoundTransform(activity,
                        4))).into(itemCircleHeadImg);
        itemCircleName.setText(item.name);

        // Status 1 shows the followed style without an icon, 0 shows the follow style with a plus
        // icon, and any other value hides the button.
        if(item.followStatus==1){
                itemCircleJoin.setText(R.string.txt_followed);
                itemCircleJoin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                itemCircleJoin.setPadding(DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 4),
                        DisplayUtil.dip2px(mContext, 12), DisplayUtil.dip2px(mContext, 4));
                itemCircleJoin.setTextColor(mContext.getResources().getColor(R.color.text_gray_FFA));
                itemCircleJoin.setBackgroundResource(R.drawable.bg_border_gray);
                itemCircleJoin.setVisibility(View.VISIBLE);
        }else if(item.followStatus==0){
                itemCircleJoin.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.plus_follow_white),null,null,null);
                itemCircleJoin.setCompoundDrawablePadding(DisplayUtil.dip2px(activity, 4));
                itemCircleJoin.setText(R.string.my_follow);
                itemCircleJoin.setPadding(DisplayUtil.dip2px(activity, 12), DisplayUtil.dip2px(activity, 4),
                        DisplayUtil.dip2px(activity, 12), DisplayUtil.dip2px(activity, 4));
                itemCircleJoin.setTextColor(activity.getResources().getColor(R.color.white));
                itemCircleJoin.setBackgroundResource(R.drawable.bg_circle_blue);
                itemCircleJoin.setVisibility(View.VISIBLE);
        }else{
                itemCircleJoin.setVisibility(View.GONE);
        }

        // Listeners are set on every bind and replace those of the item the holder showed before,
        // so a click acts on the item currently bound.
        itemCircleJoin.setOnClickListener(v -> {
            follow(item, itemCircleJoin);
        });

        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId",item.id);
            activity.startActivity(intent);
        });
    }

    private void follow(CircleRecommendFollowModel.ResultBean.RecordsBean item, TextView itemCircleJoin) {
        if(item.followStatus == 1){
            // Unfollowing waits for the dialog callback. Both branches send the same followCircle
            // request, with only the circle id.
            DialogUtil.showFollowDialog(activity, dialog -> {

                mPresenter.followCircle(item.id, model -> {
                    FollowTextUtils.setFollowChange(true, itemCircleJoin, mContext);
                    // The id is written into the reply so that the activity's onEvent can find the
                    // matching row.
                    model.result.id = item.id;
                    EventBus.getDefault().post(model);
                });

            });
        }else{
            mPresenter.followCircle(item.id, model -> {
                // Same success handling as the confirmed branch above.
                FollowTextUtils.setFollowChange(true, itemCircleJoin, mContext);
                model.result.id = item.id;
                EventBus.getDefault().post(model);
            });
        }
    }

}
