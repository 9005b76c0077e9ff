/*
 * Binds each GoodsModel into one shop_item_head_child cell: a rounded product image loaded by
 * Glide, the store name, a sold-out overlay, a current price in two text sizes, and an optional
 * struck-through original price. Clicking the cell records an analytics event tagged with the
 * title given at construction, then opens the product's web detail page through ShopUtils with the
 * activity given at construction. Because convert runs for every bound row, each view it changes
 * is set on both branches, so a recycled cell keeps nothing from the previous product.
 */
package com.pet.cnn.ui.main.shopping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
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
import com.pet.cnn.util.MobclickAgentUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopItemHeadAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    /**
     * Host activity passed to ShopUtils when a cell is clicked; Glide uses the adapter's own
     * mContext instead.
     */
    private Activity activity;


    /**
     * Sent as productModule in every click event from this adapter, so events can be told apart by
     * module.
     */
    private String title;
    public ShopItemHeadAdapter(Activity activity, List<GoodsModel> list, String title) {
        super(R.layout.shop_item_head_child, list);
        this.activity = activity;
        this.title = title;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final GoodsModel item) {

        RelativeLayout shopItemHeadChildOut=helper.getView(R.id.shopItemHeadChildOut);
        ImageView shopItemHeadChildImage=helper.getView(R.id.shopItemHeadChildImage);
        RelativeLayout shopItemHeadChildImageSellOut=helper.getView(R.id.shopItemHeadChildImageSellOut);

        TextView shopItemHeadChildName=helper.getView(R.id.shopItemHeadChildName);
        TextView shopItemHeadChildPrice=helper.getView(R.id.shopItemHeadChildPrice);
        TextView shopItemHeadChildCurrentPrice=helper.getView(R.id.shopItemHeadChildCurrentPrice);
        TextView shopItemHeadChildOriginalPrice=helper.getView(R.id.shopItemHeadChildOriginalPrice);

        // The thumbnail is a solid block of the placeholder color with the same rounded transform,
        // so a rounded shape shows until the real image replaces it.
        Glide.with(mContext)
                .load(item.image)
                .placeholder(R.color.app_bg_button_editText_color)//占位符,图片加载出来前，显示的图片
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 10)))
                .thumbnail(loadTransform(R.color.app_bg_button_editText_color))
                .into(shopItemHeadChildImage);
        shopItemHeadChildName.setText(item.storeName);
        if (item.isSellOut){
            shopItemHeadChildImageSellOut.setVisibility(View.VISIBLE);
        }else{
            shopItemHeadChildImageSellOut.setVisibility(View.GONE);
        }
        // The integer part, up to the first dot, gets 16dp text and the rest, dot included, gets
        // 11dp (the true flag means dp). For "12.50", split gives "12" with length 2, so [0,2) is
        // 16dp and [2,5) ".50" is 11dp. With no dot, the integer length equals the whole length
        // and the second span covers an empty range.
        String headChildPrice=item.price;
        SpannableString headChildPriceSpan2 = new SpannableString(headChildPrice);
        int headChildPriceIndex = headChildPriceSpan2.length();
       String[] headChildPriceSplit = headChildPrice.split("\\.");
        int headChildPriceIntegerLength = headChildPriceSplit[0].length();
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(16, true);;
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(11, true);
        headChildPriceSpan2.setSpan(absoluteSizeSpan1, 0, headChildPriceIntegerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headChildPriceSpan2.setSpan(absoluteSizeSpan2, headChildPriceIntegerLength, headChildPriceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopItemHeadChildCurrentPrice.setText(headChildPriceSpan2);
        // The original price gets a ¥ prefix and a strike-through span over the whole string. It
        // is hidden when empty, so a recycled cell shows no stale value.
        if (!TextUtils.isEmpty(item.otPrice)){
            String headChildOriginalPrice="¥"+item.otPrice;
            int headChildOriginalPriceIndex=headChildOriginalPrice.length();
            SpannableString headChildOriginalPriceSpan = new SpannableString(headChildOriginalPrice);
            headChildOriginalPriceSpan.setSpan(new StrikethroughSpan(), 0, headChildOriginalPriceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopItemHeadChildOriginalPrice.setText(headChildOriginalPriceSpan);
            shopItemHeadChildOriginalPrice.setVisibility(View.VISIBLE);
        }else{
            shopItemHeadChildOriginalPrice.setVisibility(View.GONE);
        }


        // A new listener is set on each bind and captures this row's item, so the event and the
        // navigation always use the product currently shown.
        shopItemHeadChildOut.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "click_feedMart_product_event");
            // Concatenating with "" turns the id into a String for the event map.
            map.put("productID",item.id+"");
            map.put("primaryClassification", item.cateName);
            map.put("productName",item.storeName);
            map.put("productModule", title);
            MobclickAgentUtils.onEvent(map);

            // Navigation runs after the analytics call, so the event is already sent if opening
            // the page throws.
            ShopUtils.startWebGoodsDetails(activity,item.id);

        });

    }



    /**
     * 加载指定颜色的圆角缩略图
     */
    private RequestBuilder<Drawable> loadTransform(int color) {
        // Builds an unstarted request for a ColorDrawable of the given color resource, with the
        // same rounded transform as the main image. convert uses it only as that image's
        // thumbnail.
        return Glide.with(mContext)
                .load(new ColorDrawable(mContext.getResources().getColor(color)))
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 10)));
    }

}
