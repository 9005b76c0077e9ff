/*
 * Binds each category row: Glide loads remindIcon into a circle-cropped image, and the name is set
 * as text. The default circle drawable is shown while the image loads and if the load fails. The
 * base adapter holds the list it was given, which the activity later swaps with setNewData.
 */
package com.pet.cnn.ui.pet.statistics;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class HealthStatisticsAdapter extends BaseQuickAdapter<HealthStatisticsModel.ResultBean, BaseViewHolder> {

    public HealthStatisticsAdapter(List<HealthStatisticsModel.ResultBean> data) {
        // Each row inflates the item layout; data is the activity's initial empty list.
        super(R.layout.item_health_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthStatisticsModel.ResultBean item) {
        ImageView itemHealthStatisticsIcon = helper.getView(R.id.itemHealthStatisticsIcon);
        TextView itemHealthStatisticsName = helper.getView(R.id.itemHealthStatisticsName);

        Glide.with(mContext).
                load(item.remindIcon).
                error(R.drawable.default_circle_icon_bg).
                placeholder(R.drawable.default_circle_icon_bg).
                apply(RequestOptions.circleCropTransform()).
                into(itemHealthStatisticsIcon);

        itemHealthStatisticsName.setText(item.name);
    }
}
