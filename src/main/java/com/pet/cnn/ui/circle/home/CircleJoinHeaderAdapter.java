/*
 * Binds the header strip of circles, using two item types that share the same view ids. Type 1
 * ignores its record and shows a fixed hot-circle entry that opens HotCircleActivity. Type 2 shows
 * either a "more" card that opens JoinCircleActivity or a joined-circle card. That card has an
 * icon, a name cut to six characters and a new-post badge, and its layout depends on the badge
 * text's length. The item type comes from RecordsBean.getItemType, which defaults to 2.
 */
package com.pet.cnn.ui.circle.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.home.hot.HotCircleActivity;
import com.pet.cnn.ui.circle.home.join.JoinCircleActivity;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseMultiItemQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Multi-type adapter; a record's itemType selects the layout registered in the constructor.
 */
public class CircleJoinHeaderAdapter extends BaseMultiItemQuickAdapter<CircleModel.ResultBean.RecordsBean, BaseViewHolder> {
    private CirclePresenter mPresenter;

    private Activity activity;

    /**
     * Registers item type 1 to the first-item layout and type 2 to the regular circle layout.
     */
    public CircleJoinHeaderAdapter(CirclePresenter presenter, Activity activity, List<CircleModel.ResultBean.RecordsBean> data) {
        super(data);
        addItemType(1, R.layout.follow_header_item_circle_first_layout);
        addItemType(2, R.layout.follow_header_item_circle_layout);
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleModel.ResultBean.RecordsBean bean) {
        // The type 1 row uses only the bundled icon and string resource; nothing is read from
        // bean.
        if (holder.getItemViewType() == 1) {
            CardView circleHeaderCard = (CardView) holder.getView(R.id.circleHeaderCard);
            LinearLayout circleHeaderMoreCard = (LinearLayout) holder.getView(R.id.circleHeaderMoreCard);
            ImageView circleHeaderIcon = (ImageView) holder.getView(R.id.circleHeaderIcon);
            TextView circleHeaderName = (TextView) holder.getView(R.id.circleHeaderName);
            TextView circleHeaderNews = (TextView) holder.getView(R.id.circleHeaderNews);
            // Both layouts hold the normal card and the more card, so the type 1 row has to show
            // one and hide the other explicitly.
            circleHeaderCard.setVisibility(View.VISIBLE);
            circleHeaderMoreCard.setVisibility(View.GONE);
            Glide.with(activity).load(R.mipmap.circle_big_icon)
                    .error(R.mipmap.circle_big_icon)
                    .placeholder(R.mipmap.circle_big_icon)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(circleHeaderIcon);
            circleHeaderName.setText(activity.getString(R.string.txt_hot_circle));
            circleHeaderCard.setOnClickListener(view -> {  //热点分类页面
                Intent intent = new Intent(activity, HotCircleActivity.class);
                activity.startActivity(intent);
            });
        } else if (holder.getItemViewType() == 2) {
            CardView circleHeaderCard = (CardView) holder.getView(R.id.circleHeaderCard);
            LinearLayout circleHeaderMoreCard = (LinearLayout) holder.getView(R.id.circleHeaderMoreCard);
            ImageView circleHeaderIcon = (ImageView) holder.getView(R.id.circleHeaderIcon);
            TextView circleHeaderName = (TextView) holder.getView(R.id.circleHeaderName);
            TextView circleHeaderNews = (TextView) holder.getView(R.id.circleHeaderNews);

            // A record flagged isFollowHeaderMore stands for the "more" entry instead of a real
            // circle, so it has no icon, name or badge.
            if (bean.isFollowHeaderMore) {  //更多
                circleHeaderCard.setVisibility(View.GONE);
                circleHeaderMoreCard.setVisibility(View.VISIBLE);
                circleHeaderNews.setVisibility(View.GONE);
            } else { //正常
                circleHeaderCard.setVisibility(View.VISIBLE);
                circleHeaderMoreCard.setVisibility(View.GONE);

                Glide.with(activity).load(bean.circleImg)
                        .error(R.drawable.default_icon_bg)
                        .placeholder(R.drawable.default_icon_bg)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                        .into(circleHeaderIcon);

                // The name must not be null here. Names over six characters are cut and marked,
                // for example "ABCDEFGHI" becomes "ABCDEF...".
                if (bean.name.length() > 6) {
                    circleHeaderName.setText(bean.name.substring(0, 6) + "...");
                } else {
                    circleHeaderName.setText(bean.name);
                }

                // newCount decides whether the badge is shown; newCountText supplies what it says.
                if (bean.newCount > 0) {
                    circleHeaderNews.setVisibility(View.VISIBLE);
                    circleHeaderNews.setText(bean.newCountText);

                    // Fresh wrap_content params are built on each bind. The left margin shrinks as
                    // the text grows, so wider badges start further left: "5" gets 78dp, "12"
                    // 75dp, "123" 70dp and "1234" 66dp. Horizontal padding is 6dp for one or two
                    // characters and 5dp for three or four. Text of five or more characters leaves
                    // whatever params and padding the view already had.
                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (bean.newCountText.length() == 1) {
                        iconParams.setMargins(DisplayUtil.dip2px(mContext, 78), 0, 0, 0);
                        circleHeaderNews.setLayoutParams(iconParams);
                        circleHeaderNews.setPadding(DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2),
                                DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2));
                    } else if (bean.newCountText.length() == 2) {
                        iconParams.setMargins(DisplayUtil.dip2px(mContext, 75), 0, 0, 0);
                        circleHeaderNews.setLayoutParams(iconParams);
                        circleHeaderNews.setPadding(DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2),
                                DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2));
                    } else if (bean.newCountText.length() == 3) {
                        iconParams.setMargins(DisplayUtil.dip2px(mContext, 70), 0, 0, 0);
                        circleHeaderNews.setLayoutParams(iconParams);
                        circleHeaderNews.setPadding(DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2),
                                DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2));
                    } else if (bean.newCountText.length() == 4) {
                        iconParams.setMargins(DisplayUtil.dip2px(mContext, 66), 0, 0, 0);
                        circleHeaderNews.setLayoutParams(iconParams);
                        circleHeaderNews.setPadding(DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2),
                                DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2));
                    }
                } else {
                    circleHeaderNews.setVisibility(View.GONE);
                }
            }

            // The listener is attached even while the card is hidden for a "more" row. Clearing
            // newCount on the record means later binds keep the badge hidden, and hiding the view
            // updates the row straight away.
            circleHeaderCard.setOnClickListener(view -> {  //话题详情
                bean.newCount = 0;
                circleHeaderNews.setVisibility(View.GONE);//消失
                Intent intent = new Intent(activity, CircleDetailActivity.class);
                intent.putExtra("circleId", bean.id);
                activity.startActivity(intent);
            });
            // Opens the full list of joined circles.
            circleHeaderMoreCard.setOnClickListener(view -> {  //更多话题空间
                Intent intent = new Intent(activity, JoinCircleActivity.class);
                activity.startActivity(intent);
            });
        }


    }


}
