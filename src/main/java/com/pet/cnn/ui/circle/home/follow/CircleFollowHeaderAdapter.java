/*
 * Binds the horizontal strip of recommended circles shown above the followed-posts list. convert
 * shows either a circle card or a more card, depending on a marker flag on the entry. Circle cards
 * load a rounded image and a name cut to six characters, and open the circle detail screen; the
 * more card opens the screen listing all circles.
 */
package com.pet.cnn.ui.circle.home.follow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.followAll.user.FollowCircleAllActivity;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class CircleFollowHeaderAdapter extends BaseQuickAdapter<CircleRecommendFollowModel.ResultBean.RecordsBean,
    BaseViewHolder> {
    private Activity activity;
    private CircleFollowPresenter mPresenter;
    private List<CircleRecommendFollowModel.ResultBean.RecordsBean> titles;
    private int position = 0;
    public CircleFollowHeaderAdapter(CircleFollowPresenter presenter, Activity activity, List<CircleRecommendFollowModel.ResultBean.RecordsBean> data) {
        super(R.layout.follow_header_item_circle_layout, data);
        // titles holds the same list reference passed to the base adapter.
        this.titles =data;
        this.activity = activity;
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleRecommendFollowModel.ResultBean.RecordsBean item) {
        CardView itemFollowHeaderCard = helper.getView(R.id.circleHeaderCard);
        LinearLayout itemFollowMoreHeaderCard = helper.getView(R.id.circleHeaderMoreCard);
        ImageView circleHeaderIcon = helper.getView(R.id.circleHeaderIcon);
        TextView circleHeaderName = helper.getView(R.id.circleHeaderName);

        // Entries flagged isFollowHeaderMore are display markers added by the fragment, and only
        // they show the more card.
        if (item.isFollowHeaderMore) {
            itemFollowHeaderCard.setVisibility(View.GONE);
            itemFollowMoreHeaderCard.setVisibility(View.VISIBLE);
        } else {
            itemFollowHeaderCard.setVisibility(View.VISIBLE);
            itemFollowMoreHeaderCard.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(item.circleImg)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(circleHeaderIcon); // 圈子头像
            // Names longer than six characters are cut, e.g. an eight-character name shows its
            // first six followed by "...".
            if (item.name.length() > 6) {
                circleHeaderName.setText(item.name.substring(0,6)+"...");
            } else {
                circleHeaderName.setText(item.name); // 圈子名字
            }
        }

        // 跳转圈子详情和全部圈子
        itemFollowHeaderCard.setOnClickListener(view -> {
            Intent circleIntent = new Intent(activity, CircleDetailActivity.class);
            // Unlike the post rows, the circle detail screen here gets the entry's own id as
            // circleId.
            circleIntent.putExtra("circleId", item.id);
            activity.startActivity(circleIntent);
        });
        itemFollowMoreHeaderCard.setOnClickListener(view -> {
            Intent circleIntent = new Intent(activity, FollowCircleAllActivity .class);
            activity.startActivity(circleIntent);
        });
    }


}
