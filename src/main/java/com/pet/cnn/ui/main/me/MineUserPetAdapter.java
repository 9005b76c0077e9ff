/*
 * Fills one item_recycler_pet_card row per PetModel: name, breed, sex badge, age, star sign from
 * the birthday, avatar through Glide, and up to four character tags. Taps on ll_itemPet are
 * registered with the base adapter rather than handled here. Every view is set on each bind,
 * including hiding unused tags, so a recycled row never shows the previous pet's data.
 */
package com.pet.cnn.ui.main.me;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class MineUserPetAdapter extends BaseQuickAdapter<PetModel, BaseViewHolder> {

    private Activity activity;

    public MineUserPetAdapter(List<PetModel> petModels, Activity activity) {
        super(R.layout.item_recycler_pet_card, petModels);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetModel item) {
        // Registering the child id sends taps on the card to the child click listener set on this
        // adapter, so the owner decides what a tap does.
        helper.addOnClickListener(R.id.ll_itemPet);
        ImageView iv_moreInfo_itemPetCard = helper.getView(R.id.iv_moreInfo_itemPetCard);
        ImageView iv_petHeader_itemPetCard = helper.getView(R.id.iv_petHeader_itemPetCard);
        TextView tv_petAge_itemPetCard = helper.getView(R.id.tv_petAge_itemPetCard);
        TextView tv_petStar_itemPetBreed = helper.getView(R.id.tv_petStar_itemPetBreed);
        // 宠物基本信息
        TextView tv_petStar_itemPetCard = helper.getView(R.id.tv_petStar_itemPetCard);
        TextView tv_petName_itemPetCard = helper.getView(R.id.tv_petName_itemPetCard);
        TextView tv_petStar_itemPetSex = helper.getView(R.id.tv_petStar_itemPetSex);
        TextView tv_petCharacter1 = helper.getView(R.id.tv_petCharacter1);
        TextView tv_petCharacter2 = helper.getView(R.id.tv_petCharacter2);
        TextView tv_petCharacter3 = helper.getView(R.id.tv_petCharacter3);
        TextView tv_petCharacter4 = helper.getView(R.id.tv_petCharacter4);
        List<String> petCharacterList = item.petCharacterList;

        LinearLayout ll_petCharacter = helper.getView(R.id.ll_petCharacter);
        // 赋值宠物基本信息
        tv_petName_itemPetCard.setText(PetStringUtils.getStringIfEmpty(item.petName));
        tv_petStar_itemPetBreed.setText(PetStringUtils.getStringIfEmpty(item.petBreedName));
        // 性别：1为GG，其余为MM
        if (item.sex == 1) {
            tv_petStar_itemPetSex.setBackgroundResource(R.drawable.svg_sex_gg);
            tv_petStar_itemPetSex.setText("GG");
        } else {
            tv_petStar_itemPetSex.setBackgroundResource(R.drawable.svg_sex_mm);
            tv_petStar_itemPetSex.setText("MM");
        }

        // Age and star sign share one try block, so a birthday that fails to parse clears both
        // texts, even when the age came from item.age.
        try {
            // 没有年龄文字时按生日计算
            if (!PetStringUtils.isEmpty(item.age)) {
                tv_petAge_itemPetCard.setText(item.age);
            } else {
                // Without an age text the age comes from the birthday in months, split into years
                // and remainder: 27 months gives 2岁3个月, while 24 months has no remainder and gives
                // 2岁.
                int months = PetDateUtil.getAgeByMonth(PetDateUtil.parseDate(item.birthday));
                if (months % 12 != 0) {
                    tv_petAge_itemPetCard.setText((months / 12) + "岁" + (months % 12) + "个月");
                } else {
                    tv_petAge_itemPetCard.setText((months / 12) + "岁");
                }
            }

            // The star sign is derived from birthday whether or not item.age was present.
            tv_petStar_itemPetCard.setText(PetDateUtil.getConstellation(PetDateUtil.parseDate(item.birthday)));
        } catch (Exception e) {
            e.printStackTrace();
            tv_petStar_itemPetCard.setText("");
            tv_petAge_itemPetCard.setText("");
        }

        // 宠物头像
        Glide.with(iv_petHeader_itemPetCard.getContext()).load(item.avatar).error(R.mipmap.default_pet_head).placeholder(R.mipmap.default_pet_head).into(iv_petHeader_itemPetCard);


        ll_petCharacter.setVisibility(View.GONE);
        // A null or empty list hides the whole tag row.
        if (petCharacterList == null || petCharacterList.size() == 0) {
            ll_petCharacter.setVisibility(View.GONE);
        } else {
            ll_petCharacter.setVisibility(View.VISIBLE);

            // All four tags are hidden before a branch shows the first N in list order, so a row
            // rebound from a pet with more tags keeps none of the old ones.
            tv_petCharacter1.setVisibility(View.GONE);
            tv_petCharacter2.setVisibility(View.GONE);
            tv_petCharacter3.setVisibility(View.GONE);
            tv_petCharacter4.setVisibility(View.GONE);

            if (petCharacterList.size() == 1) {
                tv_petCharacter1.setVisibility(View.VISIBLE);
                tv_petCharacter1.setText(petCharacterList.get(0));
            } else if (petCharacterList.size() == 2) {
                tv_petCharacter1.setVisibility(View.VISIBLE);
                tv_petCharacter1.setText(petCharacterList.get(0));
                tv_petCharacter2.setVisibility(View.VISIBLE);
                tv_petCharacter2.setText(petCharacterList.get(1));
            } else if (petCharacterList.size() == 3) {
                tv_petCharacter1.setVisibility(View.VISIBLE);
                tv_petCharacter1.setText(petCharacterList.get(0));
                tv_petCharacter2.setVisibility(View.VISIBLE);
                tv_petCharacter2.setText(petCharacterList.get(1));
                tv_petCharacter3.setVisibility(View.VISIBLE);
                tv_petCharacter3.setText(petCharacterList.get(2));
            } else if (petCharacterList.size() == 4) {
                tv_petCharacter1.setVisibility(View.VISIBLE);
                tv_petCharacter1.setText(petCharacterList.get(0));
                tv_petCharacter2.setVisibility(View.VISIBLE);
                tv_petCharacter2.setText(petCharacterList.get(1));
                tv_petCharacter3.setVisibility(View.VISIBLE);
                tv_petCharacter3.setText(petCharacterList.get(2));
                tv_petCharacter4.setVisibility(View.VISIBLE);
                tv_petCharacter4.setText(petCharacterList.get(3));
            }
        }




    }


}
