/*
 * Binds each RecordModel to one row of a pet record timeline: an optional year header, a day badge
 * with a month image and the age, a round type icon, a weight with an up or down trend or a plain
 * value, the time, a remark and a three-column image grid. The Activity passed in builds the
 * grid's layout manager and opens the full-screen preview when a thumbnail is tapped.
 * setVisibility is a separate helper that shows a view or collapses it by rewriting its layout
 * params.
 */
package com.pet.cnn.ui.pet.pethomepage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedGridLayoutManager;
import com.pet.cnn.util.HttpDataUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PetHomePageAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    /**
     * Host used by the nested grid's layout manager and to start the preview activity; it must be
     * non-null before any row with images is bound.
     */
    private Activity activity;
    public PetHomePageAdapter(List<RecordModel> data, Activity activity) {
        super(R.layout.item_pet_home_record_layout, data);
        this.activity = activity;
    }

    /**
     * Every branch sets visibility explicitly in both cases, because recycled holders keep the
     * state of the row they showed before; dropping an else branch would leave stale views
     * visible.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecordModel model) {
        TextView textYear = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordYear);
        RelativeLayout loutDay = (RelativeLayout) baseViewHolder.getView(R.id.itemPetHomeRecordDayOut);
        TextView textDay = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordDay);
        ImageView imgMonth = (ImageView) baseViewHolder.getView(R.id.itemPetHomeRecordMonth);
        TextView textAge = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordAge);
        ImageView imgIcon = (ImageView) baseViewHolder.getView(R.id.itemPetHomeRecordIcon);
        TextView textType = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordName);
        LinearLayout loutWeight = (LinearLayout) baseViewHolder.getView(R.id.itemPetHomeRecordWeightOut);
        TextView textWeight = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordWeight);
        RelativeLayout loutTrend = (RelativeLayout) baseViewHolder.getView(R.id.itemPetHomeRecordWeightTrend);
        ImageView imgTrend = (ImageView) baseViewHolder.getView(R.id.itemPetHomeRecordWeightIcon);
        TextView textTrend = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordWeightText);
        TextView textHour = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordDate);
        TextView textRemark = (TextView) baseViewHolder.getView(R.id.itemPetHomeRecordRemark);
        RecyclerView rvImg = (RecyclerView) baseViewHolder.getView(R.id.itemPetHomeRecordRecycler);
        if (!TextUtils.isEmpty(model.recordYear)) {
            textYear.setText(model.recordYear);
            textYear.setVisibility(View.VISIBLE);
        } else {
            textYear.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.recordDay)) {
            loutDay.setVisibility(View.VISIBLE);
            // recordDay must be month and day joined by a dash, e.g. "03-15" gives month "03",
            // parsed to 3 for the month image URL, and day "15"; a value with no dash throws on
            // split[1], and a non-numeric month throws NumberFormatException.
            String[] split = model.recordDay.split("-");
            String month = split[0];
            String day = split[1];
            textDay.setText(day);
            textAge.setText(model.age);
            Glide.with(mContext).load(HttpDataUtils.getRecordMonthUrl(Integer.parseInt(month))).into(imgMonth);
        } else {
            loutDay.setVisibility(View.GONE);
        }
        // The placeholder and error drawable mean a null or failing recordTypeImg still shows the
        // default circle, and all icons are circle-cropped.
        Glide.with(mContext)
                .load(model.recordTypeImg)
                .error(R.drawable.default_circle_icon_bg)
                .placeholder(R.drawable.default_circle_icon_bg)
                .apply(RequestOptions.circleCropTransform())
                .into(imgIcon);
        // Weight records show the type name and the value with a KG suffix, e.g. "5.2" becomes
        // "5.2KG"; any other type puts recordValue in the type label and hides the weight block.
        if ("体重".equals(model.recordType)) {
            loutWeight.setVisibility(View.VISIBLE);
            textType.setText(model.recordType);
            textWeight.setText(model.recordValue+"KG");
            // The trend shows only for changeType "up" (green) or "down" (red); empty or any other
            // value hides it.
            if (!TextUtils.isEmpty(model.changeType)) {
                loutTrend.setVisibility(View.VISIBLE);
                if ("up".equals(model.changeType)) {
                    imgTrend.setImageResource(R.mipmap.weight_up_icon);
                    textTrend.setText(model.weightChange);
                    textTrend.setTextColor(mContext.getResources().getColor(R.color.app_txt_green));
                } else if ("down".equals(model.changeType)) {
                    imgTrend.setImageResource(R.mipmap.weight_down_icon);
                    textTrend.setText(model.weightChange);
                    textTrend.setTextColor(mContext.getResources().getColor(R.color.app_txt_red));
                } else {
                    loutTrend.setVisibility(View.GONE);
                }
            } else {
                loutTrend.setVisibility(View.GONE);
            }
        } else {
            loutWeight.setVisibility(View.GONE);
            textType.setText(model.recordValue);
        }
        textHour.setText(model.recordTime);
        if (!TextUtils.isEmpty(model.remarks)) {
            textRemark.setVisibility(View.VISIBLE);
            textRemark.setText(model.remarks);
        } else {
            textRemark.setVisibility(View.GONE);
        }
        // A new image adapter and grid layout manager are created on each bind, so the nested list
        // always matches this model's imgs.
        if (model.imgs != null && model.imgs.size() > 0) {
            rvImg.setVisibility(View.VISIBLE);
            PetHomeImageAdapter imageAdapter = new PetHomeImageAdapter(model.imgs);
            rvImg.setLayoutManager(new FeedGridLayoutManager(activity,3));
            rvImg.setAdapter(imageAdapter);
            // The listener captures this row's model, so it builds the preview from the same
            // images the grid shows: each URL goes into a plain string list and, wrapped in
            // ImgsBean, into a JSON string.
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                ArrayList<String> imageList = new ArrayList<>();
                ArrayList<ImgsBean> urlList = new ArrayList<>();
                for (String url : model.imgs) {
                    ImgsBean bean = new ImgsBean();
                    bean.url = url;
                    imageList.add(url);
                    urlList.add(bean);
                }
                Intent intent = new Intent(activity, ImagePreviewActivity.class);
                intent.putStringArrayListExtra("imageList", imageList);
                intent.putExtra("urlList", new Gson().toJson(urlList));
                // The tapped position is sent as both start extras, so the preview opens on that
                // image.
                intent.putExtra("start_item_position", position);
                intent.putExtra("start_item_image_position", position);
                activity.startActivity( intent);
                // Zero animation ids replace the default activity transition.
                activity.overridePendingTransition(0, 0);
            });
        } else {
            rvImg.setVisibility(View.GONE);
        }
    }

    /**
     * When shown, applies the given height, width and margins; when hidden, sets GONE and zeroes
     * size and margins so the view takes no space. The view's params must be MarginLayoutParams or
     * the cast throws.
     */
    public void setVisibility(boolean isVisibility, View view, int lm, int tm, int rm, int bm,
                              int height, int width) {
        ViewGroup.MarginLayoutParams itemParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (isVisibility) {
            itemParams.height = height;
            itemParams.width = width;
            itemParams.setMargins(DisplayUtil.dp2px(lm), tm, DisplayUtil.dp2px(rm), DisplayUtil.dp2px(bm));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            itemParams.height = 0;
            itemParams.width = 0;
            itemParams.setMargins(0,0,0,0);
        }
        // Reassigning the params makes the changed size and margins take effect on the next
        // layout.
        view.setLayoutParams(itemParams);
    }
}
