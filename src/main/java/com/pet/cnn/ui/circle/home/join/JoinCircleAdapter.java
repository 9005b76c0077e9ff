package com.pet.cnn.ui.circle.home.join;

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
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.circle.home.CircleModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Binds CircleModel.ResultBean.RecordsBean rows; the list passed in is the same instance the
 * activity keeps in records.
 */
public class JoinCircleAdapter extends BaseQuickAdapter<CircleModel.ResultBean.RecordsBean, BaseViewHolder> {
    private JoinCirclePresenter mPresenter;
    private Activity activity;
    private String userId;
    private List<CircleModel.ResultBean.RecordsBean> data;

    /**
     * The data list goes to the base adapter as its initial items.
     */
    public JoinCircleAdapter(JoinCirclePresenter mPresenter, Activity activity, List<CircleModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_circle_join_layout, data);
        this.userId = userId;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModel.ResultBean.RecordsBean recordsBean) {
        RelativeLayout itemCircle = helper.getView(R.id.itemCircle);
        ImageView itemCircleHead = helper.getView(R.id.itemCircleHead);
        TextView itemCircleName = helper.getView(R.id.itemCircleName);
        TextView itemCircleDes = helper.getView(R.id.itemCircleDes);
        TextView itemCircleDiscussCount = helper.getView(R.id.itemCircleDiscussCount);
        View itemCircleDiscussView = helper.getView(R.id.itemCircleDiscussView);
        TextView itemCircleMemberCount = helper.getView(R.id.itemCircleMemberCount);
        TextView itemCircleNews = helper.getView(R.id.itemCircleNews);
        // Loads the circle image with GlideRoundTransform(activity, 4), using default_icon_bg both
        // while loading and when loading fails.
        Glide.with(activity).load(recordsBean.circleImg).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemCircleHead);
        itemCircleName.setText(recordsBean.name);
        // A circle with zero discussions and zero members shows its description instead of counts;
        // if the description is also empty, the row shows neither.
        if (recordsBean.discussCount == 0 && recordsBean.memberCount == 0) {
            if (TextUtils.isEmpty(recordsBean.description)) {
                itemCircleDes.setVisibility(View.GONE);
            } else {
                itemCircleDes.setText(recordsBean.description);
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
            // Counts come from the server's preformatted text fields, not from the numeric fields
            // tested above.
            itemCircleDiscussCount.setText(recordsBean.discussCountText + "讨论");
            itemCircleMemberCount.setText(recordsBean.memberCountText + "成员");
        }
        // The badge shows only when newCount is positive, but its label comes from newCountText.
        if (recordsBean.newCount > 0) {
            itemCircleNews.setVisibility(View.VISIBLE);
            itemCircleNews.setText(recordsBean.newCountText);
            // Horizontal padding shrinks as the label grows, at 6dp for one or two characters, 5dp
            // for three and 4dp for four; vertical padding stays 2dp. Labels of any other length
            // keep the view's current padding.
            if (recordsBean.newCountText.length() == 1) {
                itemCircleNews.setPadding(DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2), DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2));
            } else if (recordsBean.newCountText.length() == 2) {
                itemCircleNews.setPadding(DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2), DisplayUtil.dip2px(mContext, 6), DisplayUtil.dip2px(mContext, 2));
            } else if (recordsBean.newCountText.length() == 3) {
                itemCircleNews.setPadding(DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2), DisplayUtil.dip2px(mContext, 5), DisplayUtil.dip2px(mContext, 2));
            } else if (recordsBean.newCountText.length() == 4) {
                itemCircleNews.setPadding(DisplayUtil.dip2px(mContext, 4), DisplayUtil.dip2px(mContext, 2), DisplayUtil.dip2px(mContext, 4), DisplayUtil.dip2px(mContext, 2));
            }
        } else {
            itemCircleNews.setVisibility(View.GONE);
        }
        // Zeroes newCount on the bound record before hiding the badge, so a later rebind of this
        // row keeps the badge hidden. The circle id travels to CircleDetailActivity as the
        // "circleId" extra.
        itemCircle.setOnClickListener(v -> {
            recordsBean.newCount = 0;
            itemCircleNews.setVisibility(View.GONE);
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId", recordsBean.id);
            activity.startActivity(intent);
        });
    }
}
