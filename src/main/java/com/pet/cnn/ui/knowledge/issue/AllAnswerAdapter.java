/*
 * Binds each answer record of an AllIssueModel page into an item_all_answer row. For every row,
 * convert loads the author's avatar and name and the question title. It then shows either a text
 * line with a small thumbnail or, when the answer has no text, a large thumbnail alone. Last, it
 * fills a footer with like and comment counts or with a friendly creation time.
 */
package com.pet.cnn.ui.knowledge.issue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class AllAnswerAdapter extends BaseQuickAdapter<AllIssueModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Used as the Glide context, so image loads follow this activity's lifecycle.
     */
    private Activity activity;

    public AllAnswerAdapter(Activity activity, List<AllIssueModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_all_answer, data);

        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllIssueModel.ResultBean.RecordsBean item) {

        LinearLayout itemKnowledgeLinear = helper.getView(R.id.itemKnowledgeLinear);
        View itemView = helper.getView(R.id.itemKnowledgeView);

        TextView itemKnowledgeTitle = helper.getView(R.id.itemKnowledgeTitle);
        ImageView itemKnowledgeHead = helper.getView(R.id.itemKnowledgeHead);
        TextView itemKnowledgeName = helper.getView(R.id.itemKnowledgeName);

        RelativeLayout itemKnowledgeSmallThumbnail = helper.getView(R.id.itemKnowledgeSmallThumbnail);

        ImageView itemKnowledgeIcon = helper.getView(R.id.itemKnowledgeIcon);
        ImageView itemKnowledgeSmallVideoIcon = helper.getView(R.id.itemKnowledgeSmallVideoIcon);
        TextView itemKnowledgeText = helper.getView(R.id.itemKnowledgeText);

        RelativeLayout itemKnowledgeBigThumbnail = helper.getView(R.id.itemKnowledgeBigThumbnail);

        ImageView itemKnowledgeBigIcon = helper.getView(R.id.itemKnowledgeBigIcon);
        ImageView itemKnowledgeBigVideoIcon = helper.getView(R.id.itemKnowledgeBigVideoIcon);

        TextView itemKnowledgeBottomTextLike = helper.getView(R.id.itemKnowledgeBottomTextLike);
        TextView itemKnowledgeBottomTextComment = helper.getView(R.id.itemKnowledgeBottomTextComment);
        View itemKnowledgeBottomTextView = helper.getView(R.id.itemKnowledgeBottomTextView);

        // Only the row at adapter position 1 hides this view; the else branch matters because a
        // recycled holder may still carry GONE from that row.
        if (helper.getAdapterPosition() == 1) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        // Without a member, the avatar and name views keep whatever they showed before.
        if (item.member != null) {
            Glide.with(activity).load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform()).into(itemKnowledgeHead);

            // The remarks value wins when non-empty; otherwise the nickname is shown, e.g. remarks
            // "" with nickName "B" shows "B".
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                itemKnowledgeName.setText(item.member.nickName);
            } else {
                itemKnowledgeName.setText(item.member.remarks);
            }
        }

        // An empty or null question leaves the title view unchanged.
        if (!TextUtils.isEmpty(item.questionContent)) {
            itemKnowledgeTitle.setText(item.questionContent);
        }

        // Non-empty text selects the small layout: text plus small thumbnail, with the big
        // thumbnail hidden; otherwise the big thumbnail stands alone.
        if (!TextUtils.isEmpty(item.text)) {
            itemKnowledgeText.setVisibility(View.VISIBLE);
            itemKnowledgeSmallThumbnail.setVisibility(View.VISIBLE);
            itemKnowledgeBigThumbnail.setVisibility(View.GONE);

            // thumbnail is an untyped Object handed to Glide as is; error and placeholder share
            // one drawable, and corners are rounded with radius 4.
            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemKnowledgeIcon);

            itemKnowledgeText.setText(item.text);
            // Type 0 hides the small thumbnail even though it was just loaded, 1 shows it without
            // the video mark, and 2 shows it with the mark; any other value leaves the video mark
            // as the recycled row had it.
            if (item.answerThumbnailType == 0) {
                itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            } else if (item.answerThumbnailType == 1) {
                itemKnowledgeSmallVideoIcon.setVisibility(View.GONE);
            } else if (item.answerThumbnailType == 2) {
                itemKnowledgeSmallVideoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            itemKnowledgeText.setVisibility(View.GONE);
            itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            itemKnowledgeBigThumbnail.setVisibility(View.VISIBLE);

            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4))).into(itemKnowledgeBigIcon);

            // Type 0 has no branch here, so the big thumbnail stays shown and the video mark keeps
            // its previous state.
            if (item.answerThumbnailType == 1) {
                itemKnowledgeBigVideoIcon.setVisibility(View.GONE);
            } else if (item.answerThumbnailType == 2) {
                itemKnowledgeBigVideoIcon.setVisibility(View.VISIBLE);
            }
        }

        // equals is called on likedCountText, so it must not be null. Example: "0" likes and 0
        // comments show only the friendly createTime in the like view; "12" and 3 show "12赞同" and
        // "3评论".
        if (item.likedCountText.equals("0") && item.commentCount == 0) {
            itemKnowledgeBottomTextComment.setVisibility(View.GONE);
            itemKnowledgeBottomTextView.setVisibility(View.GONE);

            itemKnowledgeBottomTextLike.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        } else {
            itemKnowledgeBottomTextComment.setVisibility(View.VISIBLE);
            itemKnowledgeBottomTextView.setVisibility(View.VISIBLE);

            itemKnowledgeBottomTextLike.setText(item.likedCountText + "赞同");
            itemKnowledgeBottomTextComment.setText(item.commentCount + "评论");
        }

        itemKnowledgeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
