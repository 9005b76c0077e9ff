/*
 * Binds one TagModel per row, using only its productModel. The row shows a rounded product image,
 * the store name and an optional description, and a tap opens the web goods detail page through
 * ShopUtils with the product id. While the image loads, Glide shows a color placeholder and a
 * rounded color thumbnail built by loadTransform.
 */
package com.pet.cnn.ui.allshoptag;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.shop.ShopUtils;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.widget.tag.TagModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class AllShopTagAdapter extends BaseQuickAdapter<TagModel, BaseViewHolder> {
    private Activity activity;
    private AllShopTagPresenter mPresenter;

    public AllShopTagAdapter(AllShopTagPresenter presenter, Activity activity, List<TagModel> data) {
        super(R.layout.item_all_shop_tag_layout, data);
        this.activity = activity;
        this.mPresenter = presenter;

    }

    @Override
    protected void convert(BaseViewHolder helper, TagModel bean) {
        RelativeLayout itemAllShopTag = helper.getView(R.id.itemAllShopTag);
        ImageView itemAllShopTagImage = helper.getView(R.id.itemAllShopTagImage);
        View itemAllShopTagView = helper.getView(R.id.itemAllShopTagView);
        TextView itemAllShopTagName = helper.getView(R.id.itemAllShopTagName);
        TextView itemAllShopTagDes = helper.getView(R.id.itemAllShopTagDes);

        // Rows whose TagModel has no productModel are skipped: no view is set and no click
        // listener is attached.
        if (bean.productModel != null) {
            // The extra view is shown only on the last row. For example, with 3 items only
            // position 2 shows it, and positions 0 and 1 hide it.
            int position = helper.getAdapterPosition();
            if (position == mData.size() - 1) {
                itemAllShopTagView.setVisibility(View.VISIBLE);
            } else {
                itemAllShopTagView.setVisibility(View.GONE);
            }
            // The thumbnail is loadTransform's rounded color drawable, and it uses the same
            // GlideRoundTransform radius of 5 as the main image. That gives the placeholder the
            // same corners the final image will have.
            Glide.with(mContext).load(bean.productModel.image).placeholder(R.color.app_bg_button_editText_color).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).thumbnail(loadTransform(R.color.app_bg_button_editText_color)).into(itemAllShopTagImage);
            itemAllShopTagName.setText(bean.productModel.storeName);
            // TextUtils.isEmpty is true for both null and "", so the description view is hidden in
            // either case.
            if (!TextUtils.isEmpty(bean.productModel.storeInfo)) {
                itemAllShopTagDes.setVisibility(View.VISIBLE);
                itemAllShopTagDes.setText(bean.productModel.storeInfo);
            } else {
                itemAllShopTagDes.setVisibility(View.GONE);
            }
            // The listener captures this bean, so a tap opens the product bound most recently to
            // this holder.
            itemAllShopTag.setOnClickListener(v -> {
                ShopUtils.startWebGoodsDetails(activity, bean.productModel.id);
            });
        }
    }

    //占位图
    private RequestBuilder<Drawable> loadTransform(int placeholder) {
        // Wraps the given color resource in a ColorDrawable and runs it through Glide with the
        // same round transform. The result is meant to be passed to thumbnail().
        return Glide.with(mContext).load(new ColorDrawable((mContext.getResources().getColor(placeholder)))).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)));
    }

}
