/*
 * Binds each banner to one picture cell of the shop banner list, loading the banner's pic address
 * with Glide into the cell's image view.
 */
package com.pet.cnn.ui.main.shopping;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Pages of the shop banner: one picture per banner.
 */
public class BannerAdapter extends BaseQuickAdapter<ShopHomeModel.DataBean.BannerBean, BaseViewHolder> {

    public BannerAdapter(List<ShopHomeModel.DataBean.BannerBean> list) {
        super(R.layout.shop_item_banner, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomeModel.DataBean.BannerBean item) {
        ImageView image = helper.getView(R.id.shopItemBanner);
        // Only pic is shown; bgPic and the target fields of the banner are not read here. mContext
        // is the adapter's context from BaseQuickAdapter.
        Glide.with(mContext).load(item.pic).into(image);
    }
}
