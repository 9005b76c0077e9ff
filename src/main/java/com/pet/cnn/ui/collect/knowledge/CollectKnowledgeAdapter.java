/*
 * Binds each collected knowledge record to a list row with author avatar and name, question title,
 * an answer thumbnail and a footer line. Whether the record has answer text picks the layout. With
 * text, the small thumbnail sits beside it. Without text, a big thumbnail takes its place.
 * answerThumbnailType then decides whether a video marker is drawn. The footer shows like and
 * comment counts, or only a friendly creation time when both are zero. The presenter and list
 * given to the constructor are stored, but convert reads only the item passed to it.
 */
package com.pet.cnn.ui.collect.knowledge;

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

public class CollectKnowledgeAdapter extends BaseQuickAdapter<CollectKnowledgeModel.ResultBean.RecordsBean,BaseViewHolder> {
    private Activity activity;
    private CollectKnowledgePresenter mPresenter;
    private List<CollectKnowledgeModel.ResultBean.RecordsBean> titles;
    public CollectKnowledgeAdapter(Activity activity, CollectKnowledgePresenter mPresenter, List<CollectKnowledgeModel.ResultBean.RecordsBean> titles) {
        // The row layout is fixed, so every record uses the same view tree and only visibility
        // decides which parts show.
        super(R.layout.item_user_home_page_knowledge_layout,titles);
        this.titles=titles;
        this.activity=activity;
        this.mPresenter=mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectKnowledgeModel.ResultBean.RecordsBean item) {
        LinearLayout userHomePageKnowledgeLinear=helper.getView(R.id.userHomePageKnowledgeLinear);
        TextView itemKnowledgeTitle=helper.getView(R.id.itemKnowledgeTitle);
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

        // Avatar and name are set only when member is present, and otherwise stay as they are.
        if(item.member!=null) {
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemKnowledgeHead);
            itemKnowledgeName.setText(item.member.nickName);
        }
        if(!TextUtils.isEmpty(item.questionContent)){
            itemKnowledgeTitle.setText(item.questionContent);
        }
        // Visibility is set in both branches because rows are reused and may still carry the other
        // layout's state.
        if(!TextUtils.isEmpty(item.text)){
            itemKnowledgeText.setVisibility(View.VISIBLE);
            itemKnowledgeSmallThumbnail.setVisibility(View.VISIBLE);
            itemKnowledgeBigThumbnail.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemKnowledgeIcon);
            itemKnowledgeText.setText(item.text);
            // Type 0 hides the whole small thumbnail, even though it was just made visible and its
            // image requested. Type 1 shows the thumbnail without the video icon, and type 2 shows
            // it with the icon. Any other value leaves the video icon as the reused row had it.
            if(item.answerThumbnailType==0){
                itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            }else if(item.answerThumbnailType==1){
                itemKnowledgeSmallVideoIcon.setVisibility(View.GONE);
            }else if(item.answerThumbnailType==2){
                itemKnowledgeSmallVideoIcon.setVisibility(View.VISIBLE);
            }
        }else{
            // With no answer text, the big thumbnail is the only answer content shown.
            itemKnowledgeText.setVisibility(View.GONE);
            itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            itemKnowledgeBigThumbnail.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 4)))
                    .into(itemKnowledgeBigIcon);
            // Types 0 and 1 hide the big video marker and type 2 shows it.
            if(item.answerThumbnailType==0||item.answerThumbnailType==1){
                itemKnowledgeBigVideoIcon.setVisibility(View.GONE);
            }else if(item.answerThumbnailType==2){
                itemKnowledgeBigVideoIcon.setVisibility(View.VISIBLE);
            }
        }

        // likedCountText is compared as a string and must be non-null here. For example, "0" and 0
        // comments show only the formatted createTime in the like view. "3" and 0 comments show
        // "3赞同" and "0评论".
        if(item.likedCountText.equals("0")&&item.commentCount==0){
            itemKnowledgeBottomTextComment.setVisibility(View.GONE);
            itemKnowledgeBottomTextView.setVisibility(View.GONE);
            // In this case the like view holds the time and not a count, and the comment view and
            // separator are hidden.
            itemKnowledgeBottomTextLike.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        }else{
            itemKnowledgeBottomTextComment.setVisibility(View.VISIBLE);
            itemKnowledgeBottomTextView.setVisibility(View.VISIBLE);
            itemKnowledgeBottomTextLike.setText(item.likedCountText + "赞同");
            itemKnowledgeBottomTextComment.setText(item.commentCount + "评论");
        }
        userHomePageKnowledgeLinear.setOnClickListener(v->{
        });
    }
}
