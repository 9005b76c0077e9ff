/*
 * Binds recently used labels into a horizontal row: each item shows its name, an icon only for tag
 * type 1, and side margins that widen at the two ends of the row.
 */
package com.pet.cnn.ui.label.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.util.DisplayUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SelectLabelPageRecentUserAdapter extends BaseQuickAdapter<SelectLabelPageModel.ResultBean.HistoryBean, BaseViewHolder> {

    public SelectLabelPageRecentUserAdapter(List<SelectLabelPageModel.ResultBean.HistoryBean> data) {
        super(R.layout.item_select_label_page_recent_use_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectLabelPageModel.ResultBean.HistoryBean item) {
        RelativeLayout out = helper.getView(R.id.itemSelectLabelPageRecentUseItemOut);
        ImageView icon = helper.getView(R.id.itemSelectLabelPageRecentUseItemIcon);
        TextView name = helper.getView(R.id.itemSelectLabelPageRecentUseItemName);

        // The else branch is needed because recycled items keep the visibility set for an earlier
        // label.
        if (item.tagType == 1) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        name.setText(item.tagName);

        ViewGroup.MarginLayoutParams temp = (ViewGroup.MarginLayoutParams) out.getLayoutParams();

        // Items sit 8 apart with 16 at each end of the row; with three items, position 0 gets 16
        // left and 8 right, position 1 gets 8 and 8, position 2 gets 8 and 16. A single item takes
        // only the first branch, so it gets 16 left and 8 right.
        if (helper.getAdapterPosition() == 0) {
            temp.leftMargin = DisplayUtil.dp2px(16);
            temp.rightMargin = DisplayUtil.dp2px(8);
        } else if (mData.size() != 0 && helper.getAdapterPosition() == mData.size() - 1) {
            temp.leftMargin = DisplayUtil.dp2px(8);
            temp.rightMargin = DisplayUtil.dp2px(16);
        } else {
            temp.leftMargin = DisplayUtil.dp2px(8);
            temp.rightMargin = DisplayUtil.dp2px(8);
        }
    }
}
