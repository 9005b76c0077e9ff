/*
 * Binds each GoodsModel to a shop_item_goods row for the goods search results. convert loads the
 * rounded product image, toggles the sold-out overlay, and sets the name, a two-size current
 * price, an optional struck-through original price and the sales text. It also wires the row click
 * to the web goods-detail page using the Activity passed in. loadTransform builds the rounded
 * colour thumbnail that convert shows while the real image loads.
 */
package com.pet.cnn.ui.search.result.shop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.shop.ShopUtils;
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.util.GlideRoundTransform;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    private String searchContent;
    private Activity activity;
    private SearchShopPresenter searchShopPresenter;

    public SearchGoodsAdapter(SearchShopPresenter mPresenter, Activity activity, List<GoodsModel> data, String content) {
        super(R.layout.shop_item_goods, data);
        searchShopPresenter = mPresenter;
        this.activity = activity;
        this.searchContent = content;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        RelativeLayout goodsOut = helper.getView(R.id.shopItemGoodsOut);
        RelativeLayout shopItemGoodsImageRelative = helper.getView(R.id.shopItemGoodsImageRelative);
        ImageView shopItemGoodsImage = helper.getView(R.id.shopItemGoodsImage);

        RelativeLayout shopItemGoodsImageSellOut = helper.getView(R.id.shopItemGoodsImageSellOut);
        TextView shopItemGoodsName = helper.getView(R.id.shopItemGoodsName);
        TextView shopItemGoodsPrice = helper.getView(R.id.shopItemGoodsPrice);
        TextView shopItemGoodsCurrentPrice = helper.getView(R.id.shopItemGoodsCurrentPrice);
        TextView shopItemGoodsOriginalPrice = helper.getView(R.id.shopItemGoodsOriginalPrice);
        TextView shopGoodsSalesVolumeText = helper.getView(R.id.shopGoodsSalesVolumeText);
        RequestOptions with = new RequestOptions();
        // The placeholder and the thumbnail use the same colour and the same radius-10 rounded
        // transform as the image, so the cell keeps its rounded shape before the picture arrives.
        Glide.with(mContext).load(item.image).placeholder(R.color.app_bg_button_editText_color).
                apply(with.transform(new GlideRoundTransform(mContext, 10))).
                thumbnail(loadTransform(R.color.app_bg_button_editText_color)).into(shopItemGoodsImage);
        shopItemGoodsName.setText(item.storeName);
        // Set in both branches because rows are recycled: a VISIBLE left over from a sold-out item
        // would otherwise stay on the next item bound to this view.
        if (item.isSellOut) {
            shopItemGoodsImageSellOut.setVisibility(View.VISIBLE);
        } else {
            shopItemGoodsImageSellOut.setVisibility(View.GONE);
        }


        String price = item.price;
        SpannableString priceText = new SpannableString(price);
        int length = priceText.length();
        // Everything before the first dot is drawn at 16dp and the rest, dot included, at 11dp.
        // For "12.50", intSize is 2, so "12" is large and ".50" small. A price with no dot is
        // large throughout, and its second span is empty.
        String integer = price.split("\\.")[0];
        int intSize = integer.length();//整数长度
        AbsoluteSizeSpan integerSizeSpan = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan fractionSizeSpan = new AbsoluteSizeSpan(11, true);
        priceText.setSpan(integerSizeSpan, 0, intSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(fractionSizeSpan, intSize, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopItemGoodsCurrentPrice.setText(priceText);

        // Shown only when present, prefixed with ¥ and struck through over its whole length;
        // otherwise it is hidden so a recycled row does not keep an earlier item's price.
        if (!TextUtils.isEmpty(item.otPrice)) {
            String originalPrice = "¥" + item.otPrice;
            int originalPriceSize = originalPrice.length();

            SpannableString originalPriceSP = new SpannableString(originalPrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            originalPriceSP.setSpan(strikethroughSpan, 0, originalPriceSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopItemGoodsOriginalPrice.setText(originalPriceSP);
            shopItemGoodsOriginalPrice.setVisibility(View.VISIBLE);
        } else {
            shopItemGoodsOriginalPrice.setVisibility(View.GONE);
        }
        shopGoodsSalesVolumeText.setText("销量" + item.salesText);


        goodsOut.setOnClickListener(v -> ShopUtils.startWebGoodsDetails(activity, item.id));
    }

    /**
     * Returns a request for a plain ColorDrawable of resId with the same radius-10 rounding, which
     * convert passes as the thumbnail.
     */
    private RequestBuilder<Drawable> loadTransform(int resId) {
        RequestOptions requestOptions = new RequestOptions();
        return Glide.with(mContext).load(new ColorDrawable(mContext.getResources().getColor(resId))).
                apply(requestOptions.transform(new GlideRoundTransform(mContext, 10)));
    }
}
