/*
 * Binds one knowledge-search answer record into an item row of a RecyclerView list. The row takes
 * one of two layouts, chosen by whether the record has text: text beside a small thumbnail, or a
 * large thumbnail alone. A header view, which the owning fragment may add, shifts record positions
 * by one, so the divider logic checks the header count. Images load through Glide with a shared
 * default drawable for the placeholder and the error state.
 */
package com.pet.cnn.ui.search.result.knowledge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.HtmlUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Holds the Activity only so Glide loads and the rounded-corner transform are scoped to it.
 */
public class SearchKnowledgeAdapter extends BaseQuickAdapter<SearchKnowledgeModel.ResultBean.AnswersBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    public SearchKnowledgeAdapter(Activity activity, List<SearchKnowledgeModel.ResultBean.AnswersBean.RecordsBean> records) {
        super(R.layout.item_all_answer,records);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchKnowledgeModel.ResultBean.AnswersBean.RecordsBean item) {
        LinearLayout itemKnowledgeLinear = viewHolder.getView(R.id.itemKnowledgeLinear);
        View itemKnowledgeView = viewHolder.getView(R.id.itemKnowledgeView);

        TextView itemKnowledgeTitle = viewHolder.getView(R.id.itemKnowledgeTitle);

        ImageView itemKnowledgeHead = viewHolder.getView(R.id.itemKnowledgeHead);
        TextView itemKnowledgeName = viewHolder.getView(R.id.itemKnowledgeName);

        RelativeLayout itemKnowledgeSmallThumbnail = viewHolder.getView(R.id.itemKnowledgeSmallThumbnail);
        ImageView itemKnowledgeIcon = viewHolder.getView(R.id.itemKnowledgeIcon);
        ImageView itemKnowledgeSmallVideoIcon = viewHolder.getView(R.id.itemKnowledgeSmallVideoIcon);
        TextView itemKnowledgeText = viewHolder.getView(R.id.itemKnowledgeText);

        RelativeLayout itemKnowledgeBigThumbnail = viewHolder.getView(R.id.itemKnowledgeBigThumbnail);
        ImageView itemKnowledgeBigIcon = viewHolder.getView(R.id.itemKnowledgeBigIcon);
        ImageView itemKnowledgeBigVideoIcon = viewHolder.getView(R.id.itemKnowledgeBigVideoIcon);

        TextView itemKnowledgeBottomTextLike = viewHolder.getView(R.id.itemKnowledgeBottomTextLike);
        TextView itemKnowledgeBottomTextComment = viewHolder.getView(R.id.itemKnowledgeBottomTextComment);
        View itemKnowledgeBottomTextView = viewHolder.getView(R.id.itemKnowledgeBottomTextView);



        // Hides the top divider on the first record row, which sits at adapter position 1 when a
        // header exists and at 0 otherwise. Each branch sets the visibility explicitly because
        // recycled holders keep their previous state.
        if (getHeaderLayoutCount()>0){
            if (viewHolder.getAdapterPosition()==1){
                itemKnowledgeView.setVisibility(View.GONE);
            }else {
                itemKnowledgeView.setVisibility(View.VISIBLE);
            }
        }else {
            if (viewHolder.getAdapterPosition()==0){
                itemKnowledgeView.setVisibility(View.GONE);
            }else {
                itemKnowledgeView.setVisibility(View.VISIBLE);
            }
        }


        // With no member, the avatar and name keep whatever the recycled view last showed.
        if (item.member !=null){
            Glide.with(activity).load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemKnowledgeHead);
            itemKnowledgeName.setText(item.member.nickName);
        }

        if (!TextUtils.isEmpty(item.questionContent)){
            itemKnowledgeTitle.setText(HtmlUtils.fromHtml(item.questionContent));
        }

        // Non-empty text selects the small-thumbnail layout; the else branch switches to the big
        // one.
        if (!TextUtils.isEmpty(item.text)){
            itemKnowledgeText.setVisibility(View.VISIBLE);
            itemKnowledgeSmallThumbnail.setVisibility(View.VISIBLE);
            itemKnowledgeBigThumbnail.setVisibility(View.GONE);

            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemKnowledgeIcon);

            itemKnowledgeText.setText(item.text);

            // answerThumbnailType 0 removes the small thumbnail entirely, 1 keeps it without the
            // video badge, and 2 shows the badge; other values leave the visibilities set above.
            if (item.answerThumbnailType == 0){
                itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            }else if (item.answerThumbnailType == 1){
                itemKnowledgeSmallVideoIcon.setVisibility(View.GONE);
            }else if (item.answerThumbnailType == 2){
                itemKnowledgeSmallVideoIcon.setVisibility(View.VISIBLE);
            }

        }else {
            itemKnowledgeText.setVisibility(View.GONE);
            itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            itemKnowledgeBigThumbnail.setVisibility(View.VISIBLE);

            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemKnowledgeBigIcon);

            // In the big layout, types 0 and 1 both hide the video badge and only 2 shows it.
            if (item.answerThumbnailType == 0 || item.answerThumbnailType == 1){
                itemKnowledgeBigVideoIcon.setVisibility(View.GONE);
            }else if (item.answerThumbnailType == 2){
                itemKnowledgeBigVideoIcon.setVisibility(View.VISIBLE);
            }

        }

        // When likes are the string "0" and comments are 0, the counters collapse and the like
        // slot shows the friendly creation time instead. Otherwise both counters appear, for
        // example likes "5" and 3 comments give "5赞同" and "3评论".
        if ("0".equals(item.likedCountText) && item.commentCount == 0){
            itemKnowledgeBottomTextComment.setVisibility(View.GONE);
            itemKnowledgeBottomTextView.setVisibility(View.GONE);
            itemKnowledgeBottomTextLike.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        }else {
            itemKnowledgeBottomTextComment.setVisibility(View.VISIBLE);
            itemKnowledgeBottomTextView.setVisibility(View.VISIBLE);
            itemKnowledgeBottomTextLike.setText(item.likedCountText + "赞同");
            itemKnowledgeBottomTextComment.setText(item.commentCount + "评论");
        }

        itemKnowledgeLinear.setOnClickListener(v -> {

        });

    }
}
