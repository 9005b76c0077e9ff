/*
 * Binds the thirty-things list into a single row layout: the item name, a rounded icon, a recorded
 * mark and a text colour that reflects completion. The last row is handled separately: when locked
 * it shows a fixed label and an unlock hint and hides the enter arrow. setPetMessage must run
 * before the last row binds, because that branch reads the stored pet model's type.
 */
package com.pet.cnn.ui.main.record.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.record.thirtythings.ThirtyThingsListModel;
import com.pet.cnn.ui.main.record.todo.SimplePetModel;
import com.pet.cnn.util.GlideRoundedCornersTransform;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 描述: 30件事适配器.
 */
public class ThirtyThingsAdapter extends BaseQuickAdapter<ThirtyThingsListModel.Result, BaseViewHolder> {

    /**
     * When true, the top divider is suppressed even on the first row.
     */
    private boolean isSingle = false;
    private SimplePetModel simplePetModel;

    /**
     * Set these before the list binds. A locked last row reads simplePetModel.petType, so the
     * model must be present by then.
     */
    public void setPetMessage(boolean isSingle, SimplePetModel simplePetModel) {
        this.isSingle = isSingle;
        this.simplePetModel = simplePetModel;
    }

    public ThirtyThingsAdapter(List<ThirtyThingsListModel.Result> data) {
        super(R.layout.item_thirty_things, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirtyThingsListModel.Result item) {
        // The top divider shows only on position 0, and only when isSingle is false.
        if (helper.getAdapterPosition() == 0 && !isSingle){
            helper.getView(R.id.viewDividerTop).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.viewDividerTop).setVisibility(View.GONE);
        }
        // The whole row is registered as a child click, so taps go to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.llView);
        TextView tvContentThirtyThings = helper.getView(R.id.tvContentThirtyThings);
        TextView tvLastThingsTip = helper.getView(R.id.tvLastThingsTip);
        ImageView ivIconThirtyThings = helper.getView(R.id.ivIconThirtyThings);
        ImageView ivEnterInto = helper.getView(R.id.ivEnterInto);
        ImageView recordIcon = helper.getView(R.id.ivRecordIconThirtyThings);
        tvContentThirtyThings.setText(PetStringUtils.getStringIfEmpty(item.name));
        Glide.with(ivIconThirtyThings.getContext())
                .load(item.icon)
                .error(R.color.color_F9FAFB)
                .placeholder(R.color.color_F9FAFB)
                .apply(new RequestOptions().transform(new GlideRoundedCornersTransform(18, GlideRoundedCornersTransform.CornerType.ALL)))
                .into(ivIconThirtyThings);
        //是否打卡操作
        if (item.isRecord == 0){
            recordIcon.setVisibility(View.GONE);
        }else {
            recordIcon.setVisibility(View.VISIBLE);
        }
        // The hint and arrow are reset on every bind, because a recycled holder may still carry
        // the locked last-row state.
        tvLastThingsTip.setVisibility(View.GONE);
        ivEnterInto.setVisibility(View.VISIBLE);
        //最后一项特殊处理
        if (getData() != null && getData().size() - 1 == helper.getAdapterPosition()) {
            // A locked last item replaces its name with a fixed grey label. The hint reads
            // differently when petType is 3, and the arrow is hidden so the row no longer looks
            // enterable.
            if (item.isLock == 1) {
                tvContentThirtyThings.setTextColor(tvContentThirtyThings.getContext().getResources().getColor(R.color.color_BBBBBB));
                tvContentThirtyThings.setText("最后一件事");
                if (simplePetModel.petType == 3) {
                    tvLastThingsTip.setText("（完成其他事项后解锁）");
                } else {
                    tvLastThingsTip.setText("（完成前29件事后解锁）");
                }
                tvLastThingsTip.setVisibility(View.VISIBLE);
                ivEnterInto.setVisibility(View.GONE);
            } else {
                tvContentThirtyThings.setTextColor(tvContentThirtyThings.getContext().getResources().getColor(R.color.color_222222));
            }
        } else {
            //isFinished 为1表示已完成
            if (item.isFinished == 1) {
                tvContentThirtyThings.setTextColor(tvContentThirtyThings.getContext().getResources().getColor(R.color.color_222222));
            } else {
                tvContentThirtyThings.setTextColor(tvContentThirtyThings.getContext().getResources().getColor(R.color.color_BBBBBB));
            }
        }
    }
}
