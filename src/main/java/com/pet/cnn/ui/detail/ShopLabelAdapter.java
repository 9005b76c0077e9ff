/*
 * Renders a horizontal row of product tags for a detail screen, one cell per TagModel. A tag with
 * a non-empty title shows a product cell with a rounded image and the store name, and tapping it
 * opens the product page through ShopUtils. A tag with no title shows an "all products" cell
 * instead. Tapping that cell logs an analytics event tagged with the screen's source and opens
 * AllShopTagActivity, passing the full tag list as JSON. The cell in the last position gets a 16dp
 * right margin.
 */
package com.pet.cnn.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.allshoptag.AllShopTagActivity;
import com.pet.cnn.ui.shop.ShopUtils;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.widget.tag.TagModel;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopLabelAdapter extends BaseQuickAdapter<TagModel, BaseViewHolder> {

    private Activity activity;
    private String source;
    /**
     * The full tag list, which may differ from the displayed modelList. It is only read when the
     * "all products" cell is tapped, where it is serialized whole.
     */
    private List<TagModel> allShopData;

    /**
     * modelList becomes the adapter's data (mData) and drives the cells. allShopData and source
     * are held only for the "all products" click.
     */
    public ShopLabelAdapter(List<TagModel> modelList, List<TagModel> allShopData, Activity activity, String source) {
        super(R.layout.item_shop_label, modelList);
        this.allShopData = allShopData;
        this.activity=activity;
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagModel item) {
        RelativeLayout relativeLayout = helper.getView(R.id.itemShopLabelRelative);
        RelativeLayout llShopView = helper.getView(R.id.itemShopLabel);
        ImageView imageView = helper.getView(R.id.itemShopLabelImage);
        RelativeLayout llTagView = helper.getView(R.id.itemShopLabelOut);
        TextView nameTV = helper.getView(R.id.itemShopLabelName);
        LinearLayout llAllShopView = helper.getView(R.id.itemShopLabelAllShop);
        if(item.productModel!=null) {
            // Shows a flat placeholder colour while the image loads, with a thumbnail of the same
            // colour rounded by the same GlideRoundTransform(5). This keeps the corners consistent
            // before and after the real image arrives.
            Glide.with(mContext).load(item.productModel.image).placeholder(R.color.app_bg_button_editText_color).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5))).thumbnail(loadTransform(R.color.app_bg_button_editText_color)).into(imageView);
            nameTV.setText(item.productModel.storeName);
        }
        // The title alone picks the layout, so exactly one of the two views is visible. A null or
        // "" title counts as empty and shows the "all products" cell.
        if (!TextUtils.isEmpty(item.title)) {
            llShopView.setVisibility(View.VISIBLE);
            llAllShopView.setVisibility(View.GONE);
        } else {
            llShopView.setVisibility(View.GONE);
            llAllShopView.setVisibility(View.VISIBLE);
        }

        // Listeners are reattached on every bind, so each lambda captures the item currently bound
        // to this recycled holder.
        llShopView.setOnClickListener(view -> {
            ShopUtils.startWebGoodsDetails(activity,item.productModel.id);
        });

        llAllShopView.setOnClickListener(view -> {
            // The event map holds a fixed eventId, the source given to the constructor, and a
            // fixed labelType string.
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("eventId", "product_label_event");
            stringObjectMap.put("source", source);
            stringObjectMap.put("labelType", "列表");
            MobclickAgentUtils.onEvent(stringObjectMap);
            Intent intent = new Intent(activity, AllShopTagActivity.class);
            // Sends allShopData rather than mData, so the next screen sees every tag even if this
            // row shows a subset.
            intent.putExtra("allShopString", new Gson().toJson(allShopData));
            activity.startActivity(intent);
        });
        // Only the cell whose adapter position equals mData.size() - 1 gets the extra end margin.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            layoutParams.rightMargin = DisplayUtil.dp2px(16);
        }
    }

    /**
     * Builds a Glide request that loads a solid ColorDrawable of the given colour resource with
     * the same rounded transform. It is used as the thumbnail so the placeholder has rounded
     * corners too.
     */
    private RequestBuilder<Drawable> loadTransform(int color) {
        return Glide.with(mContext)
                .load(new ColorDrawable(mContext.getResources().getColor(color)))
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5)));
    }
}
