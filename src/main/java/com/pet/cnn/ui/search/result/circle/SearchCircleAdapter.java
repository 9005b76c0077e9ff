/*
 * Shows circle search results as list rows. Each row is bound from one RecordsBean: its image,
 * name and the preformatted discussion and member counts. A tap on a row opens that circle's
 * detail screen. The activity passed to the constructor is used both for Glide and for starting
 * the detail screen.
 */
package com.pet.cnn.ui.search.result.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SearchCircleAdapter extends BaseQuickAdapter<SearchCircleModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;

    public SearchCircleAdapter(Activity activity, List<SearchCircleModel.ResultBean.RecordsBean> records) {
        // The records list becomes the adapter's data, and rows inflate from item_search_circle.
        super(R.layout.item_search_circle, records);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCircleModel.ResultBean.RecordsBean item) {
        // The views are found again on each bind from the holder.
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.itemCircleRelative);
        ImageView imageView = (ImageView) helper.getView(R.id.itemCircleHead);
        TextView itemCircleTitle = (TextView) helper.getView(R.id.itemCircleTitle);
        TextView circleComment = (TextView) helper.getView(R.id.itemCircleComment);
        TextView circleDiscuss = (TextView) helper.getView(R.id.itemCircleDiscuss);
        ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(item.circleImg).error(R.drawable.default_icon_bg)).placeholder(R.drawable.default_icon_bg)).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(imageView);

        // The circle name goes through HtmlUtils.fromHtml, so any markup in the name is shown as
        // styled text, not as raw tags.
        itemCircleTitle.setText(HtmlUtils.fromHtml(item.name));

        // The server's text form of each count is shown, followed by a fixed suffix, instead of
        // the raw integer fields.
        circleDiscuss.setText(item.discussCountText + "讨论");

        circleComment.setText(item.memberCountText + "成员");

        // The listener captures this item, so the id passed as "circleId" is the one for the row
        // that was bound most recently.
        relativeLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(activity, CircleDetailActivity.class);
            intent.putExtra("circleId", item.id);
            activity.startActivity(intent);
        });

    }
}
