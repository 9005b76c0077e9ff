/*
 * Shows pets as a horizontal strip of selectable chips, each with an avatar, a name, and a red
 * background when checked or grey when not. The selection is held both as the currentPet index and
 * as isChecked flags on the items. setCurrentPet keeps the two in step and redraws the list.
 * Clicks on the chip container are passed to the adapter's child click listener.
 */
package com.pet.cnn.ui.main.record.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.record.todo.SimplePetModel;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HeadPetHorAdapter extends BaseQuickAdapter<SimplePetModel, BaseViewHolder> {

    public HeadPetHorAdapter(ArrayList<SimplePetModel> data) {
        super(R.layout.head_hor_pet_list, data);
    }

    /**
     * Index of the checked pet in getData(), or -1 before any selection.
     */
    private int currentPet = -1;//默认当前选中的宠物角标

    @Override
    protected void convert(BaseViewHolder helper, SimplePetModel item) {
        // The chip container is registered as a child click target, so a host reacts to chip
        // clicks through the child click listener.
        helper.addOnClickListener(R.id.popup_ll);
        LinearLayout popup_ll = helper.getView(R.id.popup_ll);
        CircleImageView popup_petHead = helper.getView(R.id.popup_petHead);
        AppCompatCheckedTextView popup_petName = helper.getView(R.id.popup_petName);

        Glide.with(popup_petHead.getContext())
                .load(item.petAvatar)
                .error(R.mipmap.default_pet_head)
                .placeholder(R.mipmap.default_pet_head)
                .into(popup_petHead);

        popup_petName.setText(PetStringUtils.getStringIfEmpty(item.petName));
        popup_petName.setChecked(item.isChecked);

        // The background follows isChecked alone, so the flags set by setCurrentPet decide which
        // chip shows red.
        if (item.isChecked) {
            popup_ll.setBackgroundResource(R.drawable.bg_round_red17);
        } else {
            popup_ll.setBackgroundResource(R.drawable.bg_round_grey17);
        }

        // Only the last item shows the divider view.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            helper.getView(R.id.viewDivider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.viewDivider).setVisibility(View.GONE);
        }

    }


    /**
     * 设置 当前宠物
     */
    public void setCurrentPet(int who) {
        // An index beyond the list is ignored and the current selection stays as it was.
        if (who >= getData().size()) return;
        // The old flag is cleared only if the stored index still fits the list, which covers a
        // list that has shrunk since the selection was made.
        if (currentPet >= 0 && currentPet < getData().size()) {
            getData().get(currentPet).isChecked = false;
        }
        currentPet = who;
        getData().get(currentPet).isChecked = true;
        // The whole list is redrawn because both the old chip and the new chip change.
        notifyDataSetChanged();
    }

    /**
     * 获取 当前选中宠物
     */
    public int getCurrentPet(){
        return currentPet;
    }


}
