/*
 * Binds each PetModel to a circular avatar in the user home page's pet row and opens a screen when
 * the avatar is tapped. An entry with an empty id is treated differently from a real pet. Its
 * image is a fixed drawable instead of the avatar URL. Tapping it opens PetListActivity for the
 * stored userId rather than a single pet's page.
 */
package com.pet.cnn.ui.user.userhomepage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.pet.mine.PetListActivity;
import com.pet.cnn.ui.pet.otherpethomepage.OtherPetHomePageActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.util.MobclickAgentUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserHomePagePetAdapter extends BaseQuickAdapter<PetModel, BaseViewHolder> {
    /**
     * Kept to start activities from click listeners, since the inherited mContext is used only for
     * Glide here.
     */
    private Activity activity;
    /**
     * Passed to PetListActivity when an entry with an empty id is tapped.
     */
    private String userId;

    public UserHomePagePetAdapter(List<PetModel> data, Activity context, String userId) {
        super(R.layout.item_user_home_page_pet_layout, data);
        activity = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PetModel data) {
        ImageView view = baseViewHolder.getView(R.id.itemUserHomePagePetIcon);
        // The same test on data.id decides both the image and the tap target, so an entry shows
        // pet_have_more exactly when its tap opens the list.
        if (!TextUtils.isEmpty(data.id)) {
            // The default pet head covers both the loading wait and a failed or null avatar load,
            // and circleCropTransform makes every image round.
            Glide.with(mContext).load(data.avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.default_pet_head)
                    .placeholder(R.mipmap.default_pet_head)
                    .apply(RequestOptions.circleCropTransform()).into(view);
        } else {
            Glide.with(mContext).load(R.mipmap.pet_have_more)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.default_pet_head)
                    .placeholder(R.mipmap.default_pet_head)
                    .apply(RequestOptions.circleCropTransform()).into(view);
        }
        // The analytics event is sent before either navigation, so every tap is counted whichever
        // screen opens.
        view.setOnClickListener(v -> {
            //自定义事件统计
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "check_data_event");
            map.put("OthersData", "宠物信息");
            MobclickAgentUtils.onEvent(map);
            if (!TextUtils.isEmpty(data.id)) {
                Intent intent = new Intent(activity, OtherPetHomePageActivity.class);
                // The pet's id travels under the "id" extra to OtherPetHomePageActivity.
                intent.putExtra("id", data.id);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PetListActivity.class);
                intent.putExtra("userId", userId);
                activity.startActivity(intent);
            }
        });
    }
}
