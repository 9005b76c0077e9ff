/*
 * Renders each OtherPetHomePageInfoModel as a title and a value; the row's key picks which
 * PetModel field is shown and how codes become text. Sex 1 and 2 become GG and MM, sterilization
 * 0, 1 and 2 become not sterilized, sterilized and unknown, and status normal, lost and death
 * become fixed labels. A missing birthday, status or arrival time shows an unknown label. Keys
 * outside the switch leave the value text untouched.
 */
package com.pet.cnn.ui.pet.otherpethomepage;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * 宠物主页信息列表
 */
public class OtherPetHomePageAdapter extends BaseQuickAdapter<OtherPetHomePageInfoModel, BaseViewHolder> {


    public OtherPetHomePageAdapter(List<OtherPetHomePageInfoModel> data) {
        super(R.layout.item_pet_home_page_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherPetHomePageInfoModel item) {
        RelativeLayout itemPetHomePageInfoOut = helper.getView(R.id.itemPetHomePageInfoOut);

        TextView itemPetHomePageInfoTitle = helper.getView(R.id.itemPetHomePageInfoTitle);
        TextView itemPetHomePageInfoContent = helper.getView(R.id.itemPetHomePageInfoContent);

        itemPetHomePageInfoTitle.setText(item.title);

        // A switch on a String compares with equals and throws on null, so every row needs a
        // non-null key.
        switch (item.key) {

            case "breed":
                // Breed name is shown as is; a null name displays as empty text.
                itemPetHomePageInfoContent.setText(item.petModel.petBreedName);

                break;
            case "sex":
                if (item.petModel.sex == 1) {
                    itemPetHomePageInfoContent.setText("GG");
                } else if (item.petModel.sex == 2) {
                    itemPetHomePageInfoContent.setText("MM");
                }
                break;
            case "birthday":
                if (!TextUtils.isEmpty(item.petModel.birthday)) {
                    // Birthday only decides whether anything is known; the text shown is the age
                    // field, so a set birthday shows the age string and an empty one shows
                    // unknown.
                    itemPetHomePageInfoContent.setText(item.petModel.age);
                } else {
                    itemPetHomePageInfoContent.setText("未知");
                }
                break;
            case "sterilization":
                // Sterilization codes: 2 is unknown, 0 is not sterilized, 1 is sterilized.
                if (item.petModel.sterilization == 2) {
                    itemPetHomePageInfoContent.setText("未知");
                } else if (item.petModel.sterilization == 0) {
                    itemPetHomePageInfoContent.setText("未绝育");
                } else if (item.petModel.sterilization == 1) {
                    itemPetHomePageInfoContent.setText("已绝育");
                }
                break;
            case "status":
                if (!TextUtils.isEmpty(item.petModel.petStatus)) {

                    // Putting the constant first means equals is never called on the status field
                    // itself.
                    if ("normal".equals(item.petModel.petStatus)) {
                        itemPetHomePageInfoContent.setText("正常");
                    } else if ("lost".equals(item.petModel.petStatus)) {
                        itemPetHomePageInfoContent.setText("走失");
                    } else if ("death".equals(item.petModel.petStatus)) {
                        itemPetHomePageInfoContent.setText("回它星");
                    }
                } else {
                    itemPetHomePageInfoContent.setText("未知");
                }
                break;
            case "arrivalTime":
                if (!TextUtils.isEmpty(item.petModel.arrivalTime)) {
                    // Arrival time is shown as the raw string from the model.
                    itemPetHomePageInfoContent.setText(item.petModel.arrivalTime);
                } else {
                    itemPetHomePageInfoContent.setText("未知");
                }
                break;


            default:

                break;


        }


    }
}
