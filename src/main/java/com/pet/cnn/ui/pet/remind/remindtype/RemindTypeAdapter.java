/*
 * Binds each reminder type to a grid cell: its icon is loaded with Glide from remindIcon, and its
 * name and enName are shown as text. RemindTypeActivity owns the list and replaces it through
 * setNewData.
 */
package com.pet.cnn.ui.pet.remind.remindtype;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.record.recordtype.RecordTypeModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class RemindTypeAdapter extends BaseQuickAdapter<RecordTypeModel.ResultBean, BaseViewHolder> {

    public RemindTypeAdapter(List<RecordTypeModel.ResultBean> data) {
        super(R.layout.item_remind_type_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordTypeModel.ResultBean item) {
        RelativeLayout itemRemindType = (RelativeLayout) helper.getView(R.id.itemRemindType);
        ImageView itemRemindTypeImage = (ImageView) helper.getView(R.id.itemRemindTypeImage);
        TextView itemRemindTypeName = (TextView) helper.getView(R.id.itemRemindTypeName);
        TextView itemRemindTypeEnName = (TextView) helper.getView(R.id.itemRemindTypeEnName);
        // The default circle drawable shows while the image loads and stays in place if loading
        // fails.
        Glide.with(mContext).load(item.remindIcon)
                .error(R.drawable.default_circle_icon_bg)
                .placeholder(R.drawable.default_circle_icon_bg)
                .into(itemRemindTypeImage);

        // The Chinese name and the English name are bound to separate text views.
        itemRemindTypeName.setText(item.name);
        itemRemindTypeEnName.setText(item.enName);
    }
}
