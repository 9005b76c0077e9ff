/*
 * Binds dictionary entries to item_popup_todo_list rows: an icon loaded by Glide from the entry's
 * description, with itemText as the label. A tap on the card is registered as a child click.
 */
package com.pet.cnn.ui.main.record.todo;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseDictModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class TodoItemAdapter extends BaseQuickAdapter<BaseDictModel.BaseDictBean, BaseViewHolder> {
    private Activity mActivity;

    public TodoItemAdapter(Activity activity, List<BaseDictModel.BaseDictBean> data) {
        super(R.layout.item_popup_todo_list, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDictModel.BaseDictBean item) {
        helper.addOnClickListener(R.id.cv_item);
        ImageView iv = helper.getView(R.id.iv_item_todo);
        TextView tv = helper.getView(R.id.tv_item_todo);
        Glide.with(mActivity)
                .load(item.description)
                .placeholder(R.drawable.ic_svg_todo_other)
                .error(R.drawable.ic_svg_todo_other)
                .into(iv);

        tv.setText(item.itemText);
    }
}
