/*
 * Turns each record of a member's knowledge list into one row of the user home page. The row shows
 * the member's avatar and nickname, the question title, and one of two thumbnail layouts: a small
 * thumbnail beside the answer text when text exists, or a large thumbnail when it does not.
 * answerThumbnailType then decides whether the thumbnail and its overlay icon show. The footer
 * shows either like and comment counts or a friendly creation time when both counts are zero.
 */
package com.pet.cnn.ui.user.childfragment.knowledge;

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
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

/**
 * Binds RecordsBean items through BaseQuickAdapter's convert callback, using one row layout for
 * every item.
 */
public class UserKnowledgeAdapter extends BaseQuickAdapter<UserKnowledgeModel.ResultBean.RecordsBean, BaseViewHolder> {
    /**
     * Used as the Glide request context and as the context for GlideRoundTransform.
     */
    private Activity activity;
    private List<UserKnowledgeModel.ResultBean.RecordsBean> userArticleList;

    public UserKnowledgeAdapter(Activity activity, List<UserKnowledgeModel.ResultBean.RecordsBean> list) {
        // The list given here becomes the adapter's data. The fragment later swaps or extends it
        // through setNewData and addData.
        super(R.layout.item_user_home_page_knowledge_layout, list);
        this.userArticleList = list;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserKnowledgeModel.ResultBean.RecordsBean item) {
        LinearLayout itemLinear =  helper.getView(R.id.userHomePageKnowledgeLinear);
        TextView itemTitle =  helper.getView(R.id.itemKnowledgeTitle);
        ImageView itemHead =  helper.getView(R.id.itemKnowledgeHead);
        TextView itemName =  helper.getView(R.id.itemKnowledgeName);
        RelativeLayout itemSmall =  helper.getView(R.id.itemKnowledgeSmallThumbnail);
        ImageView itemSmallImg =  helper.getView(R.id.itemKnowledgeIcon);
        ImageView itemSmallStatus =  helper.getView(R.id.itemKnowledgeSmallVideoIcon);
        TextView itemText =  helper.getView(R.id.itemKnowledgeText);
        RelativeLayout itemBig =  helper.getView(R.id.itemKnowledgeBigThumbnail);
        ImageView itemBigImg =  helper.getView(R.id.itemKnowledgeBigIcon);
        ImageView itemBigStatus =  helper.getView(R.id.itemKnowledgeBigVideoIcon);
        TextView itemLike =  helper.getView(R.id.itemKnowledgeBottomTextLike);
        TextView itemComment =  helper.getView(R.id.itemKnowledgeBottomTextComment);
        View itemView =  helper.getView(R.id.itemKnowledgeBottomTextView);

        // Avatar and name are set only when member is non-null. The record's own avatar and
        // nickName fields are not read here.
        if (item.member != null) {
            // The same drawable serves as both placeholder and error image, and
            // circleCropTransform makes the avatar round.
            Glide.with(activity).load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemHead);
            itemName.setText(item.member.nickName);
        }
        // An empty or null questionContent leaves the title text untouched.
        if (!TextUtils.isEmpty(item.questionContent)) {
            itemTitle.setText(item.questionContent);
        }

        // A non-empty text selects the small layout: text and small thumbnail visible, big
        // thumbnail gone. answerThumbnailType can still hide the small thumbnail afterwards.
        if (!TextUtils.isEmpty(item.text)) {
            itemText.setVisibility(View.VISIBLE);
            itemSmall.setVisibility(View.VISIBLE);
            itemBig.setVisibility(View.GONE);

            // Corners are rounded by GlideRoundTransform with the value 4. The big-thumbnail
            // branch passes the same value.
            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemSmallImg);

            itemText.setText(item.text);
            // Type 0 hides the small thumbnail, leaving text only. Type 1 shows it without the
            // overlay icon, and type 2 with it. Any other value leaves the icon's visibility
            // unchanged.
            if (item.answerThumbnailType == 0) {
                itemSmall.setVisibility(View.GONE);
            } else if (item.answerThumbnailType == 1) {
                itemSmallStatus.setVisibility(View.GONE);

            } else if (item.answerThumbnailType == 2) {
                itemSmallStatus.setVisibility(View.VISIBLE);
            }
        } else {
            // Without text the big thumbnail is shown instead.
            itemText.setVisibility(View.GONE);
            itemSmall.setVisibility(View.GONE);
            itemBig.setVisibility(View.VISIBLE);

            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemBigImg);

            // There is no type 0 case here, so a record with no text and type 0 still shows the
            // big thumbnail.
            if (item.answerThumbnailType == 1) {
                itemBigStatus.setVisibility(View.GONE);

            } else if (item.answerThumbnailType == 2) {
                itemBigStatus.setVisibility(View.VISIBLE);
            }
        }
        // likedCountText must be non-null here. Worked example: likedCountText "0" and
        // commentCount 0 give the date alone. "3" and 0 give "3赞同" and "0评论", because either count
        // being non-zero shows both.
        if (item.likedCountText.equals("0") && item.commentCount == 0) {
            itemComment.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
            // createTime (a long) goes first through DateTimeUtil.formatDateTime, then
            // formatKnowledgeFriendly. The result is shown in the like TextView in place of the
            // counts.
            String dateTime = DateTimeUtil.formatKnowledgeFriendly(DateTimeUtil.formatDateTime(item.createTime));
            itemLike.setText(dateTime);
        } else {
            itemComment.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
            itemLike.setText(item.likedCountText + "赞同");
            itemComment.setText(item.commentCount + "评论");
        }
        itemLinear.setOnClickListener(v -> {

        });
    }

}
