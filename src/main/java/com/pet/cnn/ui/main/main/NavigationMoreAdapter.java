/*
 * Binds each NavigationMoreModel to one row of item_navigation_more, setting the row's icon and
 * label from the model's two resource ids; the adapter keeps no state of its own beyond the list
 * handed to its base class.
 */
package com.pet.cnn.ui.main.main;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class NavigationMoreAdapter extends BaseQuickAdapter<NavigationMoreModel, BaseViewHolder> {
    public NavigationMoreAdapter(List<NavigationMoreModel> stringList) {
        super(R.layout.item_navigation_more, stringList);

    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationMoreModel item) {
        RelativeLayout itemNavigationMore = helper.getView(R.id.itemNavigationMore);
        ImageView itemNavigationMoreIcon = helper.getView(R.id.itemNavigationMoreIcon);
        TextView itemNavigationMoreName = helper.getView(R.id.itemNavigationMoreName);

        // Both values are resource ids, so setText takes the int overload and looks up the string
        // rather than printing the number.
        itemNavigationMoreIcon.setImageResource(item.iconResId);
        itemNavigationMoreName.setText(item.nameResId);

    }
}
