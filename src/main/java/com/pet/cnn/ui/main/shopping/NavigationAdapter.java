/*
 * Binds each navigation entry to one cell showing a picture and its cateName.
 */
package com.pet.cnn.ui.main.shopping;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * The shop's category row: each entry shows its local picture when it has one, else its picture
 * address, with its name.
 */
public class NavigationAdapter extends BaseQuickAdapter<ShopHomeModel.DataBean.NavigationBean, BaseViewHolder> {

    public NavigationAdapter(List<ShopHomeModel.DataBean.NavigationBean> list) {
        super(R.layout.shop_item_navigation_entry, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeModel.DataBean.NavigationBean item) {
        ImageView image = helper.getView(R.id.shopNavigationImage);
        // A localResId of 0 (the int default) means none was set, and Android resource ids are
        // never 0. Each bind sets the picture one way or the other.
        if (item.localResId != 0) {
            image.setImageResource(item.localResId);
        } else {
            Glide.with(mContext).load(item.pic).into(image);
        }
        TextView name = helper.getView(R.id.shopNavigationName);
        name.setText(item.cateName);
    }
}
