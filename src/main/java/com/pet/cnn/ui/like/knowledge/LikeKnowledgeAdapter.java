/*
 * Binds each liked question-and-answer record to one row. The row shows the author's circular
 * avatar and nickname, the question text, an answer thumbnail and a footer line. BaseQuickAdapter
 * inflates the row layout and calls convert for each position, passing the record from the list
 * given to the constructor. The fragment owns that list, changes it, and then tells the adapter
 * which rows changed. Inside convert, answer text decides between a small thumbnail beside the
 * text and a big thumbnail alone, answerThumbnailType sets the video badge, and the like and
 * comment counts decide between a counts footer and a date footer.
 */
package com.pet.cnn.ui.like.knowledge;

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
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class LikeKnowledgeAdapter extends BaseQuickAdapter<LikeKnowledgeModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Same list instance that is passed to the base adapter as its data.
     */
    private List<LikeKnowledgeModel.ResultBean.RecordsBean> titles;
    private Activity activity;
    private LikeKnowledgePresenter mPresenter;

    public LikeKnowledgeAdapter(Activity activity, LikeKnowledgePresenter mPresenter, List<LikeKnowledgeModel.ResultBean.RecordsBean> titles) {
        // The row layout resource and the record list go to the base adapter, which uses them to
        // inflate rows and look up items by position.
        super(R.layout.item_user_home_page_knowledge_layout, titles);
        this.titles = titles;
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeKnowledgeModel.ResultBean.RecordsBean item) {
        LinearLayout userHomePageKnowledgeLinear = helper.getView(R.id.userHomePageKnowledgeLinear);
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

        /*获取用户信息*/
        if (item.member!=null){
            /*设置用户头像*/
            Glide.with(activity).load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemKnowledgeHead);
            // Avatar and name are set only when the record carries a member.
            itemKnowledgeName.setText(item.member.nickName);
        }
        /*如果问题标题有值*/
        if (!TextUtils.isEmpty(item.questionContent)){
            itemKnowledgeTitle.setText(item.questionContent);
        }
        /*答案有文字 设置为小图片*/
        if (!TextUtils.isEmpty(item.text)){
            itemKnowledgeText.setVisibility(View.VISIBLE);
            itemKnowledgeSmallThumbnail.setVisibility(View.VISIBLE);
            itemKnowledgeBigThumbnail.setVisibility(View.GONE);
            /*设置答案图片*/
            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(itemKnowledgeIcon);
            /*设置答案文字*/
            itemKnowledgeText.setText(item.text);
            /*回答的数据为视频的处理*/
            if (item.answerThumbnailType==0){
                itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            }else if (item.answerThumbnailType==1){
                itemKnowledgeSmallVideoIcon.setVisibility(View.GONE);
            }else if (item.answerThumbnailType==2){
                itemKnowledgeSmallVideoIcon.setVisibility(View.VISIBLE);
            }
        }else {
            // Without answer text, only the big thumbnail shows. Types 0 and 1 hide its badge.
            itemKnowledgeText.setVisibility(View.GONE);
            itemKnowledgeSmallThumbnail.setVisibility(View.GONE);
            itemKnowledgeBigThumbnail.setVisibility(View.VISIBLE);
            /*设置答案图片*/
            Glide.with(activity).load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(itemKnowledgeBigIcon);
            /*回答的数据为视频的处理*/
            if (item.answerThumbnailType==0||item.answerThumbnailType==1){
                itemKnowledgeBigVideoIcon.setVisibility(View.GONE);
            }else if (item.answerThumbnailType==2){
                itemKnowledgeBigVideoIcon.setVisibility(View.VISIBLE);
            }
        }
        /*如果点赞评论数都为0 时显示时间 点赞隐藏*/
        if (item.likedCountText.equals("0")&&item.commentCount==0){
            itemKnowledgeBottomTextComment.setVisibility(View.GONE);
            itemKnowledgeBottomTextView.setVisibility(View.GONE);
            /*文章时间*/
            itemKnowledgeBottomTextLike.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        }else {
            itemKnowledgeBottomTextComment.setVisibility(View.VISIBLE);
            itemKnowledgeBottomTextView.setVisibility(View.VISIBLE);
            /*点赞数*/
            itemKnowledgeBottomTextLike.setText(item.likedCountText+"赞同");
            /*评论数*/
            itemKnowledgeBottomTextComment.setText(item.commentCount+"评论");
        }
        userHomePageKnowledgeLinear.setOnClickListener(v -> {
        });
    }
}
