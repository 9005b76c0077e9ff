/*
 * Binds each health record of a paged result into one list row. Each row shows the record-type
 * icon cropped to a circle by Glide, the part of the record date before the first space, and the
 * value. Weight records also show an up or down trend, and any remark is shown. Attached images go
 * in a three-column grid. Tapping an image in the grid opens ImagePreviewActivity with the
 * record's full image list and the tapped position. The Activity given to the constructor builds
 * the grid's layout manager and starts the preview.
 */
package com.pet.cnn.ui.pet.statistics.child;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.pet.pethomepage.PetHomeImageAdapter;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HealthStatisticsChildAdapter extends BaseQuickAdapter<HealthStatisticsChildModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Kept so each bind can build the grid's layout manager and so a grid tap can start the
     * preview and turn off its transition animation.
     */
    private Activity activity;

    public HealthStatisticsChildAdapter(Activity activity, List<HealthStatisticsChildModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_health_statistics_child_layout, data);
        this.activity = activity;
    }

    /**
     * Rows are recycled, so every optional view (trend, remark, image grid) is set to VISIBLE or
     * GONE on every bind; otherwise state from the item bound before would show.
     */
    @Override
    protected void convert(BaseViewHolder holder, HealthStatisticsChildModel.ResultBean.RecordsBean item) {
        ImageView itemStatisticsChildIcon = holder.getView(R.id.itemStatisticsChildIcon);
        TextView itemStatisticsChildDate = holder.getView(R.id.itemStatisticsChildDate);

        LinearLayout itemStatisticsChildValueOut = holder.getView(R.id.itemStatisticsChildValueOut);
        TextView itemStatisticsChildValue = holder.getView(R.id.itemStatisticsChildValue);

        RelativeLayout itemStatisticsChildWeightTrend = holder.getView(R.id.itemStatisticsChildWeightTrend);

        ImageView itemStatisticsChildWeightIcon = holder.getView(R.id.itemStatisticsChildWeightIcon);
        TextView itemStatisticsChildWeightText = holder.getView(R.id.itemStatisticsChildWeightText);

        TextView itemStatisticsChildRemark = holder.getView(R.id.itemStatisticsChildRemark);

        RecyclerView itemStatisticsChildRecycler = holder.getView(R.id.itemStatisticsChildRecycler);


        // The same drawable serves as placeholder and error image, so a missing or failed icon URL
        // still leaves a default circle.
        Glide.with(mContext).load(item.recordTypeImg)
                .error(R.drawable.default_circle_icon_bg)
                .placeholder(R.drawable.default_circle_icon_bg)
                .apply(RequestOptions.circleCropTransform())
                .into(itemStatisticsChildIcon);

        // Only the text before the first space is shown, so a value of date, space, time shows
        // just the date; with no space the whole string is kept.
        String[] date_str = item.recordDate.split(" ");
        itemStatisticsChildDate.setText(date_str[0]);

        // The record type is matched by exact string. Only this type gets the "KG" suffix and the
        // trend section; for example, recordValue "5.2" is shown as "5.2KG".
        if ("体重".equals(item.recordType)) {
            itemStatisticsChildWeightTrend.setVisibility(View.VISIBLE);

            itemStatisticsChildValue.setText(item.recordValue + "KG");
            // The trend stays visible only when changeType is exactly "up" (up icon, green text)
            // or "down" (down icon, red text). An empty, null or other value overrides the VISIBLE
            // set above and hides it.
            if (!TextUtils.isEmpty(item.changeType)) {
                itemStatisticsChildWeightTrend.setVisibility(View.VISIBLE);
                if ("up".equals(item.changeType)) {
                    itemStatisticsChildWeightIcon.setImageResource(R.mipmap.weight_up_icon);
                    itemStatisticsChildWeightText.setText(item.weightChange);
                    itemStatisticsChildWeightText.setTextColor(mContext.getResources().getColor(R.color.app_txt_green));
                } else if ("down".equals(item.changeType)) {
                    itemStatisticsChildWeightIcon.setImageResource(R.mipmap.weight_down_icon);
                    itemStatisticsChildWeightText.setText(item.weightChange);
                    itemStatisticsChildWeightText.setTextColor(mContext.getResources().getColor(R.color.app_txt_red));
                } else {
                    itemStatisticsChildWeightTrend.setVisibility(View.GONE);
                }
            } else {
                itemStatisticsChildWeightTrend.setVisibility(View.GONE);
            }

        } else {
            // Other record types show recordValue unchanged and never show a trend.
            itemStatisticsChildWeightTrend.setVisibility(View.GONE);
            itemStatisticsChildValue.setText(item.recordValue);
        }

        // A null or empty remark hides the remark view, so no blank line is left.
        if (!TextUtils.isEmpty(item.remarks)) {
            itemStatisticsChildRemark.setVisibility(View.VISIBLE);
            itemStatisticsChildRemark.setText(item.remarks);
        } else {
            itemStatisticsChildRemark.setVisibility(View.GONE);
        }

        // The grid is shown only when imgs is non-null and non-empty. A new PetHomeImageAdapter
        // and a FeedGridLayoutManager with three columns are created on every bind.
        if (item.imgs != null && item.imgs.size() > 0) {
            itemStatisticsChildRecycler.setVisibility(View.VISIBLE);

            PetHomeImageAdapter multiImageAdapter = new PetHomeImageAdapter(item.imgs);
            itemStatisticsChildRecycler.setLayoutManager(new FeedGridLayoutManager(activity, 3));
            itemStatisticsChildRecycler.setAdapter(multiImageAdapter);

            // Each tap rebuilds two parallel lists from item.imgs in the same order: plain URL
            // strings, and ImgsBean objects with only url set, sent as JSON. Keeping the order
            // lets the tapped index point to the same image in both.
            multiImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                ArrayList<String> imgStrLists = new ArrayList<>();
                ArrayList<ImgsBean> imgsBeans = new ArrayList<>();
                for (String url : item.imgs) {
                    ImgsBean imgsBean = new ImgsBean();
                    imgsBean.url = url;
                    imgStrLists.add(url);
                    imgsBeans.add(imgsBean);
                }

                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("imageList", imgStrLists);
                intent.putExtra("urlList", new Gson().toJson(imgsBeans));
                // The tapped grid position is passed as both start extras, so the preview opens on
                // the image that was tapped.
                intent.putExtra("start_item_position", position);
                intent.putExtra("start_item_image_position", position);
                activity.startActivity(intent);
                // Passing 0 for both animations turns off the activity transition.
                activity.overridePendingTransition(0, 0);
            });

        } else {
            itemStatisticsChildRecycler.setVisibility(View.GONE);
        }

    }
}
