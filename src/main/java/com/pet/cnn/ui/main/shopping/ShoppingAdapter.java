/*
 * Binds GoodsModel items into shop_item_navigation cells. Glide loads the image with only the top
 * corners rounded at 4.0F, and a white thumbnail shaped the same way shows first. When the product
 * is sold out, an icon and a foreground overlay are shown together. The store name is shown or
 * cleared, the current price is drawn with a 16dp integer part and an 11dp remainder, and the
 * original price gets a ¥ prefix and a strike-through paint flag when present. The adapter
 * attaches no click handling.
 */
package com.pet.cnn.ui.main.shopping;

import android.annotation.SuppressLint;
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
import com.pet.cnn.ui.shop.channel.GoodsModel;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class ShoppingAdapter extends BaseQuickAdapter<GoodsModel, BaseViewHolder> {


    public ShoppingAdapter(List<GoodsModel> list) {
        // Only the item list is passed to BaseQuickAdapter; the adapter keeps no activity or
        // title.
        super(R.layout.shop_item_navigation, list);


    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final GoodsModel model) {
        ImageView ivShopPic=helper.getView(R.id.ivShopPic);
        ImageView ivNoneIcon=helper.getView(R.id.ivNoneIcon);
        View ivShopPicForeground=helper.getView(R.id.ivShopPicForeground);
        TextView tvShopDes=helper.getView(R.id.tvShopDes);
        TextView tvPriceCut=helper.getView(R.id.tvPriceCut);
        TextView tvPriceOriginal=helper.getView(R.id.tvPriceOriginal);

        Glide.with(mContext)
                .load(model.image)
                .placeholder(R.color.white)//占位符,图片加载出来前，显示的图片
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4.0F, GlideRoundedCornersTransform.CornerType.TOP)))
                .thumbnail(loadTransform(R.color.white))
                .into(ivShopPic);
        // The icon and the foreground overlay always switch visibility together, so neither shows
        // without the other.
        if (model.isSellOut){
            ivNoneIcon.setVisibility(View.VISIBLE);
            ivShopPicForeground.setVisibility(View.VISIBLE);
        }else{
            ivShopPicForeground.setVisibility(View.GONE);
            ivNoneIcon.setVisibility(View.GONE);
        }
        // The name is cleared to "" when empty, so a recycled cell drops the previous product's
        // name.
        if (!PetStringUtils.isEmpty(model.storeName)){
            tvShopDes.setText(model.storeName);
        }else{
            tvShopDes.setText("");
        }
        String integerString=model.price;
        SpannableString  spannableString = new SpannableString(integerString);

        int index=spannableString.length();//字符的总个数
        // For "59.00", strings[0] is "59", so lenghetNumber is 2: [0,2) is 16dp and [2,5) ".00" is
        // 11dp. A price without a dot puts the 11dp span on an empty range at the end.
        String[] strings = integerString.split("\\.");
        int lenghetNumber=strings[0].length();//获取小数点的位置
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(16, true);;
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(11, true);
        spannableString.setSpan(absoluteSizeSpan1, 0,lenghetNumber, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan2,lenghetNumber,index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPriceCut.setText(spannableString);

        // Here the strike-through is set on the TextView's paint, not as a span, so it stays on
        // that view after a rebind; the else branch only hides the view.
        if(!TextUtils.isEmpty(model.otPrice)){
            tvPriceOriginal.setText("¥"+model.otPrice);
            tvPriceOriginal.setVisibility(View.VISIBLE);
            tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else{
            tvPriceOriginal.setVisibility(View.GONE);
        }

    }

    /**
     * 加载指定颜色的顶部圆角缩略图
     */
    private RequestBuilder<Drawable> loadTransform(int color) {
        // Same top-only 4.0F rounded transform as the main image, applied to a solid ColorDrawable
        // so the thumbnail matches the final shape.
        return Glide.with(mContext)
                .load(new ColorDrawable(mContext.getResources().getColor(color)))
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(4.0F, GlideRoundedCornersTransform.CornerType.TOP)));
    }
}
