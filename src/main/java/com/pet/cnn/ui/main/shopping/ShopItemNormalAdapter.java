/*
 * Binds each GoodsModel into one shop_item_normal_child cell. Glide loads the image with rounded
 * corners, and a rounded solid-color thumbnail shows until the image arrives. The cell also shows
 * the name, a sold-out overlay, the current price with a large integer part and a small fraction,
 * and the original price struck through with a ¥ prefix when there is one. A click sends an
 * analytics map through MobclickAgentUtils that carries the product id, category, name and this
 * adapter's title. It then opens the web detail page with the activity held by the adapter.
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

public class ShopItemNormalAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {
    /**
     * Activity handed to ShopUtils.startWebGoodsDetails on click; image loading uses mContext.
     */
    private Activity activity;

    /**
     * Reported as productModule with every product click, naming the section this adapter fills.
     */
    private String title;

    public ShopItemNormalAdapter(Activity activity, List<GoodsModel> list, String title) {
        super(R.layout.shop_item_normal_child, list);
        this.activity = activity;
        this.title = title;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final GoodsModel item) {
        RelativeLayout shopItemNormalChildOut = helper.getView(R.id.shopItemNormalChildOut);
        ImageView shopItemNormalChildImage=helper.getView(R.id.shopItemNormalChildImage);
        RelativeLayout shopItemHeadChildImageSellOut=helper.getView(R.id.shopItemHeadChildImageSellOut);
        TextView shopItemNormalChildName=helper.getView(R.id.shopItemNormalChildName);
        TextView shopItemNormalChildPrice=helper.getView(R.id.shopItemNormalChildPrice);
        TextView shopItemNormalChildCurrentPrice=helper.getView(R.id.shopItemNormalChildCurrentPrice);
        TextView shopItemNormalChildOriginalPrice=helper.getView(R.id.shopItemNormalChildOriginalPrice);
        // The placeholder color and the thumbnail color are the same resource, so the cell goes
        // from a flat color to a rounded color block and then to the rounded product image.
        Glide.with(mContext)
                .load(item.image)
                .placeholder(R.color.app_bg_button_editText_color)//占位符,图片加载出来前，显示的图片
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 10)))
                .thumbnail(loadTransform(R.color.app_bg_button_editText_color))
                .into(shopItemNormalChildImage);
        shopItemNormalChildName.setText(item.storeName);

        // Both branches set visibility, because a recycled holder may still show the overlay from
        // a sold-out product.
        if (item.isSellOut){
            shopItemHeadChildImageSellOut.setVisibility(View.VISIBLE);
        }else{
            shopItemHeadChildImageSellOut.setVisibility(View.GONE);
        }
        // Span ranges: [0, integer length) at 16dp and [integer length, total length) at 11dp. For
        // "9.9", the integer part "9" has length 1, so "9" is 16dp and ".9" is 11dp. For "30"
        // there is no dot, the integer length is 2, and the 11dp span is the empty range [2,2).
        String normalChildPrice=item.price;
        SpannableString normalChildPriceSpan2 = new SpannableString(normalChildPrice);
        int normalChildPriceIndex = normalChildPriceSpan2.length();
        String[] normalChildPriceSplit = normalChildPrice.split("\\.");
        int normalChildPriceIntegerLength = normalChildPriceSplit[0].length();
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(16, true);;
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(11, true);
        normalChildPriceSpan2.setSpan(absoluteSizeSpan1, 0, normalChildPriceIntegerLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        normalChildPriceSpan2.setSpan(absoluteSizeSpan2, normalChildPriceIntegerLength, normalChildPriceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopItemNormalChildCurrentPrice.setText(normalChildPriceSpan2);
        // The strike-through is a span in the text, not a paint flag, so it does not stay on the
        // TextView when a later bind hides the view.
        if (!TextUtils.isEmpty(item.otPrice)){
            String normalChildOriginalPrice="¥"+item.otPrice;
            int normalChildOriginalPriceIndex=normalChildOriginalPrice.length();
            SpannableString normalChildOriginalPriceSpan = new SpannableString(normalChildOriginalPrice);
            normalChildOriginalPriceSpan.setSpan(new StrikethroughSpan(), 0, normalChildOriginalPriceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopItemNormalChildOriginalPrice.setText(normalChildOriginalPriceSpan);
            shopItemNormalChildOriginalPrice.setVisibility(View.VISIBLE);
        }else{
            shopItemNormalChildOriginalPrice.setVisibility(View.GONE);
        }

        // The lambda captures the final item of this bind, so a recycled holder reports and opens
        // the product it currently shows, not an earlier one.
        shopItemNormalChildOut.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "click_feedMart_product_event");
            // The id is turned into a string for the event; startWebGoodsDetails below gets the
            // raw id.
            map.put("productID",item.id+"");
            map.put("primaryClassification", item.cateName);
            map.put("productName", item.storeName);
            map.put("productModule", title);
            MobclickAgentUtils.onEvent(map);
            // The detail page opens only after the event map has been handed to
            // MobclickAgentUtils.
            ShopUtils.startWebGoodsDetails(activity,item.id);

        });

    }

    /**
     * 加载指定颜色的圆角缩略图
     */
    private RequestBuilder<Drawable> loadTransform(int color) {
        // Returns a request that loads a ColorDrawable built from the color resource through the
        // same rounded transform. It is unstarted until convert attaches it as a thumbnail.
        return Glide.with(mContext)
                .load(new ColorDrawable(mContext.getResources().getColor(color)))
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 10)));
    }

}
