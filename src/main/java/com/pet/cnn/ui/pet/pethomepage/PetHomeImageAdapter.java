/*
 * Binds each image address of a record to one cell, loaded with Glide.
 */
package com.pet.cnn.ui.pet.pethomepage;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * The photos of one record, one cell per image URL.
 */
public class PetHomeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PetHomeImageAdapter(List<String> data) {
        super(R.layout.item_pet_home_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The cell's view must be an ImageView for this cast to succeed.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.itemPetHomeImage));
    }
}
