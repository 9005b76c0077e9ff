/*
 * Renders each repeat option as a row with its label and a check mark that shows only when isCheck
 * is set. RemindRepetitionActivity sets isCheck on a model and hands that model back through
 * setData.
 */
package com.pet.cnn.ui.pet.remind.repetition;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class RemindRepetitionAdapter extends BaseQuickAdapter<RemindRepetitionModel, BaseViewHolder> {

    public RemindRepetitionAdapter(List<RemindRepetitionModel> data) {
        super(R.layout.item_remind_repetition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindRepetitionModel item) {
        RelativeLayout itemRemindRepetition = (RelativeLayout) helper.getView(R.id.itemRemindRepetition);
        TextView itemRemindRepetitionName = (TextView) helper.getView(R.id.itemRemindRepetitionName);
        ImageView itemRemindRepetitionCheck = (ImageView) helper.getView(R.id.itemRemindRepetitionCheck);

        itemRemindRepetitionName.setText(item.name);
        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the mark.
        itemRemindRepetitionCheck.setVisibility(item.isCheck ? View.VISIBLE : View.GONE);
    }
}
