/*
 * Binds goods into list rows for the recommended and bought sections: a rounded image loaded with
 * Glide, the store name, and a store info line that is hidden when empty.
 */
package com.pet.cnn.ui.label.page;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SelectLabelPageShopAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    public SelectLabelPageShopAdapter(List<GoodsModel> data) {
        super(R.layout.item_select_label_page_shop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        ImageView shopImg = helper.getView(R.id.itemSelectLabelPageShopImage);
        TextView shopName = helper.getView(R.id.itemSelectLabelPageShopName);
        TextView shopDes = helper.getView(R.id.itemSelectLabelPageShopDes);

        // While the image loads, the placeholder color shows; the thumbnail request draws that
        // same color through the same GlideRoundTransform with 5, so the placeholder has the same
        // rounded shape as the final image.
        Glide.with(mContext).load(item.image).placeholder(R.color.app_bg_button_editText_color)
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)))
                .thumbnail(loadTransform(R.color.app_bg_button_editText_color)).into(shopImg);
        shopName.setText(item.storeName);
        // TextUtils.isEmpty treats null and empty alike; the else branch is needed because a
        // recycled row keeps the visibility set for the previous goods.
        if (!TextUtils.isEmpty(item.storeInfo)) {
            shopDes.setVisibility(View.VISIBLE);
            shopDes.setText(item.storeInfo);
        } else {
            shopDes.setVisibility(View.GONE);
        }


    }

    /**
     * Builds a Glide request for a ColorDrawable of the given color resource, rounded like the
     * main image, for use as the thumbnail.
     */
    private RequestBuilder<Drawable> loadTransform(int placeholderId) {
        return Glide.with(mContext).load(new ColorDrawable(mContext.getResources().getColor(placeholderId)))
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)));
    }
}
