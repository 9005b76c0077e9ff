/*
 * Binds each record type to a grid cell, loading its icon with Glide (default_icon_bg while
 * loading or on failure) and showing its name. A tap on the cell starts AddRecordActivity with the
 * pet id given at construction plus the tapped type's id, name and remindIcon, under the extra
 * keys "petId", "recordTypeId", "recordTypeName" and "recordRemindIcon".
 */
package com.pet.cnn.ui.pet.record.recordtype;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordActivity;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class RecordTypeAdapter extends BaseQuickAdapter<RecordTypeModel.ResultBean, BaseViewHolder> {
    private String petId;
    private Activity activity;

    public RecordTypeAdapter(Activity activity, List<RecordTypeModel.ResultBean> resultBeanList, String petId) {
        super(R.layout.item_record_type_layout, resultBeanList);
        this.activity = activity;
        this.petId = petId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordTypeModel.ResultBean item) {
        RelativeLayout itemRecordType = helper.getView(R.id.itemRecordType);
        ImageView itemRecordTypeImage = helper.getView(R.id.itemRecordTypeImage);
        Glide.with(activity).load(item.icon).error(R.drawable.default_icon_bg).placeholder(R.drawable.default_icon_bg).into(itemRecordTypeImage);
        ((TextView) helper.getView(R.id.itemRecordTypeName)).setText(item.name);
        // The listener is set again on every bind, so a recycled cell always opens the type it
        // currently shows.
        itemRecordType.setOnClickListener(v -> {
            Intent intent = new Intent(activity, AddRecordActivity.class);
            intent.putExtra("petId", petId);
            intent.putExtra("recordTypeId", item.id);
            intent.putExtra("recordTypeName", item.name);
            intent.putExtra("recordRemindIcon", item.remindIcon);
            activity.startActivity(intent);
        });
    }
}
