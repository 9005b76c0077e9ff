package com.pet.cnn.ui.recommendFollow;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid adapter with one checkbox per user. ids holds the checked ids in click order. checkstate
 * maps each id to its box state, so recycled views show the right state.
 */
public class RecommendFollowAdapter extends BaseQuickAdapter<RecommendFollowModel.ResultBean, BaseViewHolder> {

    private List<String> ids = new ArrayList<>();
    private Activity activity;
    private Map<String, Boolean> checkstate = new HashMap<>();
    private List<RecommendFollowModel.ResultBean> data;

    public RecommendFollowAdapter(Activity activity, @Nullable List<RecommendFollowModel.ResultBean> data) {
        super(R.layout.recommend_follow_adapter_layout, data);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void setNewData(@Nullable List<RecommendFollowModel.ResultBean> data) {
        // Every user in the new data starts checked and is appended to ids. data must not be null
        // here.
        super.setNewData(data);
        for (int i = 0; i < data.size(); i++) {
            ids.add(data.get(i).id);
            checkstate.put(data.get(i).id, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendFollowModel.ResultBean item) {
        LinearLayout recommendFollowCard = helper.getView(R.id.recommendFollowCard);
        ImageView recommendFollowIcon = helper.getView(R.id.recommendFollowIcon);
        TextView recommendFollowName = helper.getView(R.id.recommendFollowName);
        ImageView recommendFollowVip1Icon = helper.getView(R.id.recommendFollowVip1Icon);
        ImageView recommendFollowVip2Icon = helper.getView(R.id.recommendFollowVip2Icon);
        TextView recommendFollowDes = helper.getView(R.id.recommendFollowDes);
        CheckBox checkBox = helper.getView(R.id.recommendFollowRb);

        // Only 1 shows the male icon; any other value, including 0, shows the female one.
        if (item.sex == 1) {//男
            recommendFollowVip1Icon.setImageResource(R.mipmap.man);
        } else {
            recommendFollowVip1Icon.setImageResource(R.mipmap.woman);
        }

        Glide.with(activity)
                .load(item.avatar)
                .apply(RequestOptions.circleCropTransform())
                .into(recommendFollowIcon);

        // Remarks, when set, are shown in place of the nickname.
        if (PetStringUtils.isEmpty(item.remarks)) {
            recommendFollowName.setText(item.nickName);
        } else {
            recommendFollowName.setText(item.remarks);
        }
        recommendFollowDes.setText(item.signature);
        // State comes from checkstate rather than the view, because holders are reused for
        // different users.
        checkBox.setChecked(checkstate.get(item.id));
        // A click listener is used rather than a change listener, so the setChecked call above
        // does not fire it during binding.
        checkBox.setOnClickListener(v -> {
                    if (checkBox.isChecked()) {
                        ids.add(item.id);
                    } else {
                        ids.remove(item.id);
                    }
                    checkstate.put(item.id, checkBox.isChecked());
                }
        );

    }

    /**
     * Returns the live list, not a copy; the activity reads it at submit time.
     */
    public List<String> getIds() {
        return ids;
    }
}
