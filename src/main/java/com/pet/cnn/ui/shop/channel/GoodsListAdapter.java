/*
 * Binds each GoodsModel to one cell of the shop channel grid: the picture with rounded top
 * corners, a sold-out overlay, the store name, a price in two sizes and an optional struck-through
 * original price. BaseQuickAdapter calls convert for every bound row. loadTransform supplies a
 * white rounded thumbnail that shows while the main picture loads.
 */
package com.pet.cnn.ui.shop.channel;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {

    private Activity activity;
    private String title;

    public GoodsListAdapter(List<GoodsModel> list, Activity act, String t) {
        super(R.layout.shop_channel_list_item, list);
        activity = act;
        title = t;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsModel item) {
        ImageView channelItemPic = helper.getView(R.id.ivShopPic);
        ImageView channelItemPicNone = helper.getView(R.id.ivNoneIcon);
        View channelItemPicMask = helper.getView(R.id.ivShopPicForeground);
        TextView channelDesc = helper.getView(R.id.tvShopDes);
        TextView channelItemPrice = helper.getView(R.id.tvPriceCut);
        TextView channelItemOriginalPrice = helper.getView(R.id.tvPriceOriginal);

        // The white thumbnail from loadTransform fills the slot until item.image arrives; the main
        // picture keeps only its top corners rounded, with radius 4.
        Glide.with(mContext)
                .load(item.image)
                .placeholder(R.color.white)
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4, GlideRoundedCornersTransform.CornerType.TOP)))
                .thumbnail(loadTransform(R.color.white))
                .into(channelItemPic);

        // Both visibilities are set in each branch because a recycled cell keeps the state of its
        // previous item.
        if (item.isSellOut) {
            channelItemPicNone.setVisibility(View.VISIBLE);
            channelItemPicMask.setVisibility(View.VISIBLE);
        } else {
            channelItemPicMask.setVisibility(View.GONE);
            channelItemPicNone.setVisibility(View.GONE);
        }

        // Cleared explicitly for the same reason, so a recycled cell never shows the previous
        // store name.
        if (!PetStringUtils.isEmpty(item.storeName)) {
            channelDesc.setText(item.storeName);
        } else {
            channelDesc.setText("");
        }

        // The integer part is drawn at 16dp and the rest at 11dp. For "59.90", full is 5 and split
        // gives "59", so big is 2 and ".90" gets the small span. With no dot, big equals full and
        // the small span is empty. price must be non-null because split is called on it.
        String price = item.price;
        SpannableString spannableString = new SpannableString(price);
        int full = spannableString.length();
        String[] priceS = price.split("\\.");
        int big = priceS[0].length();
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
        AbsoluteSizeSpan small = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(sizeSpan, 0, big, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(small, big, full, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        channelItemPrice.setText(spannableString);

        // Shown with a yuan sign and a strike-through only when otPrice is non-empty; otherwise it
        // is hidden, so a recycled cell does not keep an old value.
        if (!TextUtils.isEmpty(item.otPrice)) {
            channelItemOriginalPrice.setText("¥" + item.otPrice);
            channelItemOriginalPrice.setVisibility(View.VISIBLE);
            channelItemOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            channelItemOriginalPrice.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a Glide request for a plain drawable of the given color resource, transformed by
     * GlideRoundTransform with 10, for use as a thumbnail.
     */
    private RequestBuilder<Drawable> loadTransform(int color) {
        return Glide.with(mContext).load(new ColorDrawable(mContext.getResources().getColor(color))).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 10)));
    }

}
