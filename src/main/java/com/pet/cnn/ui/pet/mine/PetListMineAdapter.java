/*
 * Binds each PetModel to an item_pet_mine_layout row: a circular Glide avatar with a default
 * image, the name, a sex icon, and a breed and age that are hidden when empty. Tapping a row opens
 * the pet's home page; whether it is the owner's page or another user's is decided at click time
 * by comparing userId with the signed-in id. Deleting takes two taps. The first tap swaps the
 * delete button for a confirm button; the confirm closes the swipe menu and asks the presenter to
 * delete. The presenter's callback removes the row and posts the DeletePetModel that
 * PetListActivity handles.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.otherpethomepage.OtherPetHomePageActivity;
import com.pet.cnn.ui.pet.pethomepage.PetHomePageActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.widget.SwipeView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PetListMineAdapter extends BaseQuickAdapter<PetModel, BaseViewHolder> {
    private Activity activity;
    private String userId;
    private MinePetPresenter mPresenter;
    private List<PetModel> data;

    public PetListMineAdapter(String userId, MinePetPresenter mPresenter, Activity activity, List<PetModel> data) {
        super(R.layout.item_pet_mine_layout,data);
        this.userId = userId;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, PetModel item) {
        RelativeLayout itemPetCard = holder.getView(R.id.itemPetCard);
        SwipeView itemPetSwipe = holder.getView(R.id.itemPetSwipe);
        RelativeLayout itemPetOut = holder.getView(R.id.itemPetOut);
        ImageView itemPetHead = holder.getView(R.id.itemPetHead);
        TextView itemPetName = holder.getView(R.id.itemPetName);
        ImageView itemPetSex = holder.getView(R.id.itemPetSex);
        TextView itemPetBreed = holder.getView(R.id.itemPetBreed);
        TextView itemPetAge = holder.getView(R.id.itemPetAge);
        RelativeLayout itemPetAgeDelete = holder.getView(R.id.itemPetAgeDelete);
        TextView itemPetAgeDeleteConfirm = holder.getView(R.id.itemPetAgeDeleteConfirm);

        // -1 is MATCH_PARENT width and each card is 89dp high. The last row gets a 56dp bottom
        // margin instead of 10dp, which leaves room under the list for the add button.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, DisplayUtil.dp2px(89));
            lp.topMargin = DisplayUtil.dp2px(10);
            lp.bottomMargin = DisplayUtil.dp2px(56);
            itemPetCard.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, DisplayUtil.dp2px(89));
            lp.topMargin = DisplayUtil.dp2px(10);
            lp.bottomMargin = DisplayUtil.dp2px(10);
            itemPetCard.setLayoutParams(lp);
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                .load(item.avatar)
                .error(R.mipmap.default_pet_head))
                .placeholder(R.mipmap.default_pet_head))
                .apply(RequestOptions.circleCropTransform())
                .into(itemPetHead);
        itemPetName.setText(item.petName);
        // Sex 1 and 2 pick their icons; any other value sets no icon.
        if (item.sex == 1) {
            itemPetSex.setImageResource(R.mipmap.pet_gg_icon);
        } else if (item.sex == 2) {
            itemPetSex.setImageResource(R.mipmap.pet_mm_icon);
        }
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

        // The signed-in id is read again on each click rather than cached, and the pet id is
        // passed as the "id" extra to either home page.
        itemPetOut.setOnClickListener(v -> {
            if (userId.equals(SPUtil.getString("id"))) {
                Intent intent = new Intent(activity, PetHomePageActivity.class);
                intent.putExtra("id", item.id);
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent(activity, OtherPetHomePageActivity.class);
                intent.putExtra("id", item.id);
                activity.startActivity(intent);
            }
        });

        // The first tap only reveals the confirm button; nothing is deleted yet.
        itemPetAgeDelete.setOnClickListener(v -> {
            itemPetAgeDelete.setVisibility(View.GONE);
            itemPetAgeDeleteConfirm.setVisibility(View.VISIBLE);
        });

        itemPetAgeDeleteConfirm.setOnClickListener(v -> {
            SwipeView.closeMenu(v);

            // The buttons are reset before the request is sent, so the row is back in its first
            // state whatever the callback does.
            itemPetAgeDelete.setVisibility(View.VISIBLE);
            itemPetAgeDeleteConfirm.setVisibility(View.GONE);
            mPresenter.deletePet(item.id, deletePetModel -> {
                // The pet id is copied onto the result so the posted event identifies which pet
                // was deleted.
                deletePetModel.id = item.id;
                // The position is looked up by item when the callback runs, not at bind time, since
                // rows may have moved. The event is posted after removal so the activity sees the
                // updated count.
                int position = mData.indexOf(item);
                if (position >= 0) {
                    remove(position);
                }
                EventBus.getDefault().post(deletePetModel);
            });
        });

        // Closing the swipe without confirming restores the delete button, so a half-finished
        // delete does not remain on the row.
        itemPetSwipe.setOnCloseSwipeListener(() -> {
            int position = holder.getAdapterPosition();
            itemPetAgeDelete.setVisibility(View.VISIBLE);
            itemPetAgeDeleteConfirm.setVisibility(View.GONE);
        });
    }
}
