/*
 * Binds each hot-breed cell in the header grid: it loads the avatar with Glide, crops it to a
 * circle, and sets the breed name. The default pet head image shows while the image loads and
 * stays when the load fails.
 */
package com.pet.cnn.ui.breed;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class PetBreedHeaderAdapter extends BaseQuickAdapter<PetBreedModel, BaseViewHolder> {

    private Activity activity;
    private PetBreedPresenter mPresenter;

    public PetBreedHeaderAdapter(PetBreedPresenter mPresenter, Activity activity, List<PetBreedModel> headerList) {
        // The list given here is only the initial data; PetBreedActivity later replaces it through
        // setNewData.
        super(R.layout.header_pet_breed_item_layout, headerList);
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetBreedModel item) {
        LinearLayout petBreedItemHeaderLinear = helper.getView(R.id.petBreedItemHeaderLinear);
        ImageView petBreedItemHeaderIcon = helper.getView(R.id.petBreedItemHeaderIcon);
        TextView petBreedItemHeaderName = helper.getView(R.id.petBreedItemHeaderName);

        // Passing the activity to Glide.with ties the image load to that activity's lifecycle.
        Glide.with(activity).load(item.avatar).apply(RequestOptions.circleCropTransform()).error(R.mipmap.default_pet_head).placeholder(R.mipmap.default_pet_head).into(petBreedItemHeaderIcon);
        petBreedItemHeaderName.setText(item.name);
    }
}
