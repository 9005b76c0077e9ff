/*
 * Binds each PetModel in the list to a pet card with a circular avatar, name, sex icon, breed and
 * age, and hides breed and age when they are empty. The last card gets a larger bottom margin.
 * Tapping a card opens that pet's home page. If the adapter's userId matches the id stored under
 * "id" in SPUtil, the owner's page opens; otherwise the visitor page opens. Both launches pass the
 * pet id as the "id" extra.
 */
package com.pet.cnn.ui.pet.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.otherpethomepage.OtherPetHomePageActivity;
import com.pet.cnn.ui.pet.pethomepage.PetHomePageActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.SPUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class PetListOtherAdapter extends BaseQuickAdapter<PetModel, BaseViewHolder> {

    private Activity activity;

    /**
     * Keeps the list reference given to the constructor; convert reads the base class's mData for
     * the row count instead.
     */
    private List<PetModel> data;

    private MinePetPresenter mPresenter;

    /**
     * Id of the user whose pets are listed; each tap compares it with the id saved under "id" in
     * SPUtil to pick the page to open.
     */
    private String userId;

    public PetListOtherAdapter(String userId, MinePetPresenter presenter, Activity activity, List<PetModel> data) {
        super(R.layout.item_pet_other_layout, data);
        this.userId = userId;
        this.activity = activity;
        this.mPresenter = presenter;

        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetModel item) {
        RelativeLayout itemPetCard = helper.getView(R.id.itemPetCard);
        RelativeLayout itemPetOut = helper.getView(R.id.itemPetOut);

        ImageView itemPetHead = helper.getView(R.id.itemPetHead);
        TextView itemPetName = helper.getView(R.id.itemPetName);
        ImageView itemPetSex = helper.getView(R.id.itemPetSex);
        TextView itemPetBreed = helper.getView(R.id.itemPetBreed);
        TextView itemPetAge = helper.getView(R.id.itemPetAge);


        // 最后一项留出底部空白
        if (helper.getAdapterPosition() == mData.size() - 1) {
            // Both branches build fresh params, 89dp high and full width, with a 10dp top margin;
            // only the bottom margin differs. The last row gets 56dp here, so with three pets the
            // third card gets 56dp and the others 10dp.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(89));
            layoutParams.topMargin = DisplayUtil.dp2px(10);
            layoutParams.bottomMargin = DisplayUtil.dp2px(56);
            itemPetCard.setLayoutParams(layoutParams);
        } else {
            // Params are reset on every bind because holders are reused, so a holder that was last
            // before keeps no leftover 56dp margin.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(89));
            layoutParams.topMargin = DisplayUtil.dp2px(10);
            layoutParams.bottomMargin = DisplayUtil.dp2px(10);
            itemPetCard.setLayoutParams(layoutParams);
        }

        // Shows the default head image while loading and on failure, and crops the avatar to a
        // circle.
        Glide.with(activity).load(item.avatar)
                .error(R.mipmap.default_pet_head)
                .placeholder(R.mipmap.default_pet_head)
                .apply(RequestOptions.circleCropTransform()).into(itemPetHead);

        itemPetName.setText(item.petName);
        // Sex 1 shows the pet_gg icon and sex 2 the pet_mm icon; no other value sets an image
        // here.
        if (item.sex == 1) {
            itemPetSex.setImageResource(R.mipmap.pet_gg_icon);
        } else if (item.sex == 2) {
            itemPetSex.setImageResource(R.mipmap.pet_mm_icon);
        }

        // Breed and age use GONE when null or empty, so the layout closes the gap instead of
        // leaving blank text.
        if (!TextUtils.isEmpty(item.petBreedName)) {
            itemPetBreed.setVisibility(View.VISIBLE);
            itemPetBreed.setText(item.petBreedName);
        } else {
            itemPetBreed.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.age)) {
            itemPetAge.setText(item.age);
            itemPetAge.setVisibility(View.VISIBLE);
        } else {
            itemPetAge.setVisibility(View.GONE);
        }

        // The listener is set again on each bind and captures this row's item, so a reused holder
        // opens the pet it currently shows.
        itemPetOut.setOnClickListener(v -> {
            // Calling equals on userId needs a non-null userId; a match means the listed pets
            // belong to the stored user, so the editable home page opens.
            if (userId.equals(SPUtil.getString("id"))) {
                Intent intent = new Intent(activity, PetHomePageActivity.class);
                intent.putExtra("id", item.id);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, OtherPetHomePageActivity.class);
                intent.putExtra("id", item.id);
                activity.startActivity(intent);

            }
        });

    }
}
