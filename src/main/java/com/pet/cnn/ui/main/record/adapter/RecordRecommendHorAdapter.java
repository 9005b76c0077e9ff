/*
 * Horizontal list of recommended users, each showing an avatar, a nickname and a fan count
 * followed by "粉丝". Clicks on the item container are passed to the adapter's child click listener.
 */
package com.pet.cnn.ui.main.record.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.record.todo.RecommendListModel;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecordRecommendHorAdapter extends BaseQuickAdapter<RecommendListModel.UserRecommendationVOListBean, BaseViewHolder> {
    public RecordRecommendHorAdapter(@Nullable List<RecommendListModel.UserRecommendationVOListBean> data) {
        super(R.layout.item_hor_rv_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListModel.UserRecommendationVOListBean item) {
        // The whole item container is registered as the child click target.
        helper.addOnClickListener(R.id.llRecommendHor);

        CircleImageView civHeader = helper.getView(R.id.civHeaderRecommendHor);//头像
        TextView tvNickName = helper.getView(R.id.tvNickNameRecommendHor);//昵称
        TextView tvFansCount = helper.getView(R.id.tvFansCountNameRecommendHor);//粉丝数

        Glide.with(civHeader.getContext())
                .load(item.userPic)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .into(civHeader);

        tvNickName.setText(PetStringUtils.getStringIfEmpty(item.nickName));

        // A null fansCount is written back as 0 on the item itself, so the label reads "0粉丝"
        // instead of "null粉丝", and later binds see 0 as well.
        if(item.fansCount==null){
            item.fansCount = 0;
        }

        tvFansCount.setText(PetStringUtils.getStringIfEmpty(String.valueOf(item.fansCount)) + "粉丝");


    }
}
