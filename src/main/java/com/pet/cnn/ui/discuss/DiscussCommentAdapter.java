/*
 * Binds each CommentModel into a discussion comment row. The row shows an avatar, nickname,
 * relative time, like icon and count, the text, and up to two reply previews. Author badges appear
 * wherever a member id equals the userId given at construction. Tapping the avatar or name opens
 * the member's record screen. Liking, opening the comment, and opening the replies each need a
 * login token; without one, ApiConfig.loginSucceedModel is cleared and the login flow starts. A
 * like goes through DiscussDetailPresenter.getLike, and its callback updates both the views and
 * the bound model. replySp builds each styled reply line.
 */
package com.pet.cnn.ui.discuss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.comment.CommentActivity;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.reply.ReplyActivity;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.CenterAlignImageSpan;
import com.pet.cnn.widget.EmailCenterTextView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class DiscussCommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    private Activity activity;
    private DiscussDetailPresenter mPresenter;
    /**
     * Compared with comment and reply member ids through userId.equals(...), so it must not be
     * null. A null id on the other side just yields false.
     */
    private String userId;

    public DiscussCommentAdapter(List<CommentModel> modelList, DiscussDetailPresenter mPresenter, Activity activity, String userId) {
        super(R.layout.item_discuss_comment, modelList);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        RelativeLayout relativeLayout = helper.getView(R.id.itemCommentRelative);
        ImageView userHeadImage = helper.getView(R.id.itemCommentUserHead);
        TextView userNameTV = helper.getView(R.id.itemCommentUserName);
        ImageView userOwnerImage = helper.getView(R.id.itemCommentUserOwner);
        TextView timeTV = helper.getView(R.id.itemCommentTime);
        RelativeLayout llLikeView = helper.getView(R.id.itemCommentLikeRelative);
        TextView likeTV = helper.getView(R.id.itemCommentLikeCount);
        ImageView likeImage = helper.getView(R.id.itemCommentLikeIcon);
        TextView contentTV = helper.getView(R.id.itemCommentContent);
        RelativeLayout llReplyView = helper.getView(R.id.itemCommentReplyRelative);
        TextView replyFirstTV = helper.getView(R.id.itemCommentReplyFirst);
        TextView replySecondTV = helper.getView(R.id.itemCommentReplySecond);
        EmailCenterTextView replyAllTV = helper.getView(R.id.itemCommentReplyAll);
        Rect frame = new Rect();
        // getRectSize fills frame with the display size in pixels, so frame.right is the width.
        // For example, a 1080 px display is under 2000 and caps the nickname at 200dp, while a
        // 2160 px display leaves it uncapped.
        activity.getWindowManager().getDefaultDisplay().getRectSize(frame);
        if (frame.right < 2000) {
            userNameTV.setMaxWidth(DisplayUtil.dip2px(mContext, 200));
        }
        if (item.member != null) {
            // Circle-crops the avatar and falls back to the default head image both while loading
            // and on error.
            Glide.with(mContext).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).into(userHeadImage);
        }
        if (item.member != null) {
            userNameTV.setText(item.member.nickName);
        }
        // Shows the badge when the comment was written by the member whose id is userId.
        if (userId.equals(item.memberId)) {
            userOwnerImage.setVisibility(View.VISIBLE);
        } else {
            userOwnerImage.setVisibility(View.GONE);
        }
        timeTV.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        if (item.isLiked) {
            likeImage.setImageResource(R.mipmap.like_checked);
            likeTV.setTextColor(activity.getResources().getColor(R.color.text_blue_FF8));
        } else {
            likeImage.setImageResource(R.mipmap.like_default);
            likeTV.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
        }
        // The count is made visible first, then hidden only when the text is exactly "0". An empty
        // or null likedCountText leaves visibility on and the text unchanged.
        likeTV.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                likeTV.setText("");
                likeTV.setVisibility(View.GONE);
            } else {
                likeTV.setText(item.likedCountText);
                likeTV.setVisibility(View.VISIBLE);
            }
        }
        contentTV.setText(item.content);
        // replyCount picks the layout. At 0 the whole reply block is hidden, so its children's
        // visibility has no effect. At 1 only the first line shows; at 2 both lines show. Any
        // other value shows both lines plus a "view all" line. item.reply must hold at least as
        // many entries as the lines read.
        if (item.replyCount == 0) {
            llReplyView.setVisibility(View.GONE);
            replyFirstTV.setVisibility(View.VISIBLE);
            replySecondTV.setVisibility(View.VISIBLE);
            replyAllTV.setVisibility(View.VISIBLE);
        } else if (item.replyCount == 1) {
            llReplyView.setVisibility(View.VISIBLE);
            replyFirstTV.setVisibility(View.VISIBLE);
            replySecondTV.setVisibility(View.GONE);
            replyAllTV.setVisibility(View.GONE);
            ReplyModel replyOneModel = item.reply.get(0);
            // The ": " prefix makes the reply text follow the recipient's name directly.
            String content1 = ": " + replyOneModel.content;
            // The two booleans add author badges after the sender and after the recipient when
            // their ids equal userId.
            SpannableStringBuilder replyOne = replySp(activity, replyOneModel.fromNickName, replyOneModel.toNickName, " 回复 ", content1, userId.equals(replyOneModel.fromMemberId), userId.equals(replyOneModel.toMemberId));
            replyFirstTV.setText(replyOne);
        } else if (item.replyCount == 2) {
            llReplyView.setVisibility(View.VISIBLE);
            replyFirstTV.setVisibility(View.VISIBLE);
            replySecondTV.setVisibility(View.VISIBLE);
            replyAllTV.setVisibility(View.GONE);
            ReplyModel replyOneModel = item.reply.get(0);
            ReplyModel replyTwoModel = item.reply.get(1);
            String content1 = ": " + replyOneModel.content;
            String content2 = ": " + replyTwoModel.content;
            SpannableStringBuilder replyOne = replySp(activity, replyOneModel.fromNickName, replyOneModel.toNickName, " 回复 ", content1, userId.equals(replyOneModel.fromMemberId), userId.equals(replyOneModel.toMemberId));
            SpannableStringBuilder replyTwo = replySp(activity, replyTwoModel.fromNickName, replyTwoModel.toNickName, " 回复 ", content2, userId.equals(replyTwoModel.fromMemberId), userId.equals(replyTwoModel.toMemberId));
            replyFirstTV.setText(replyOne);
            replySecondTV.setText(replyTwo);
        } else {
            llReplyView.setVisibility(View.VISIBLE);
            replyFirstTV.setVisibility(View.VISIBLE);
            replySecondTV.setVisibility(View.VISIBLE);
            replyAllTV.setVisibility(View.VISIBLE);
            ReplyModel replyOneModel = item.reply.get(0);
            ReplyModel replyTwoModel = item.reply.get(1);
            String content1 = ": " + replyOneModel.content;
            String content2 = ": " + replyTwoModel.content;
            SpannableStringBuilder replyOne = replySp(activity, replyOneModel.fromNickName, replyOneModel.toNickName, " 回复 ", content1, userId.equals(replyOneModel.fromMemberId), userId.equals(replyOneModel.toMemberId));
            SpannableStringBuilder replyTwo = replySp(activity, replyTwoModel.fromNickName, replyTwoModel.toNickName, " 回复 ", content2, userId.equals(replyTwoModel.fromMemberId), userId.equals(replyTwoModel.toMemberId));
            replyFirstTV.setText(replyOne);
            replySecondTV.setText(replyTwo);
            // Shows the total from replyCount, not the list size. For example, replyCount 7 gives
            // "查看全部 7 条回复".
            replyAllTV.setText("查看全部 " + item.replyCount + " 条回复");
        }
        userHeadImage.setOnClickListener(view -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });
        userNameTV.setOnClickListener(view -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });
        llLikeView.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                goLike(item, likeImage, likeTV);
            } else {
                // Every token-less branch clears the stored login model before starting the login
                // flow.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        contentTV.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("id", item.articleId);
                activity.startActivity(intent);
                // The network check runs after the activity has started, so it only shows a toast
                // and does not stop the navigation.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        llReplyView.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                Intent intent = new Intent(activity, ReplyActivity.class);
                // The whole comment is passed as JSON alongside its id, and the screen slides in
                // from the bottom.
                String json = new Gson().toJson(item);
                intent.putExtra("commentId", item.id);
                intent.putExtra("commentModel", json);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
    }

    /**
     * Sends status 1 to like when the model is not liked and 0 to unlike; the other argument, 2,
     * is passed as is. The view and model change only inside the callback. The icon and colour
     * come from resultBean.status, and the count comes from resultBean.likedCountText. A count of
     * "0" is shown as empty text while kept visible, unlike convert, which hides it.
     */
    private void goLike(CommentModel model, ImageView likeImage, TextView likeTv) {
        int status;
        if (model.isLiked) {
            status = 0;
        } else {
            status = 1;
        }
        mPresenter.getLike(status, 2, model.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean resultBean) {
                likeTv.setVisibility(View.VISIBLE);
                if (resultBean.likedCountText.equals("0")) {
                    likeTv.setText("");
                } else {
                    likeTv.setText(resultBean.likedCountText);
                }
                if (resultBean.status == 1) {
                    likeImage.setImageResource(R.mipmap.like_checked);
                    likeTv.setTextColor(activity.getResources().getColor(R.color.text_blue_FF8));
                } else {
                    likeImage.setImageResource(R.mipmap.like_default);
                    likeTv.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
                }
                // The local liked flag is flipped rather than read from resultBean.status. Storing
                // the returned count text lets a later rebind through convert show the same
                // number.
                model.isLiked = !model.isLiked;
                model.likedCountText = resultBean.likedCountText;
            }
        });
    }

    /**
     * Builds "fromName [icon] connector toName [icon] replyContent". For example, fromName "Ann" with
     * fromAuthor true, connector " 回复 ", toName "Bo" with toAuthor false, and replyContent ": hi" give
     * "Ann  [icon] 回复 Bo: hi". fromName, toName and both contents must be non-null, since their
     * lengths are read.
     */
    private SpannableStringBuilder replySp(Activity activity, String fromName, String toName, String connector, String replyContent, boolean fromAuthor, boolean toAuthor) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString spFromName = new SpannableString(fromName);
        // Sender and recipient names share one colour. The connector and reply text use another,
        // so names stand out.
        spFromName.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_blue_FF8)), 0, fromName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(spFromName);
        if (fromAuthor) {
            // The plain space separates the name from the one-character span that
            // CenterAlignImageSpan draws as the author icon.
            SpannableString space = new SpannableString(" ");
            SpannableString spBookmark = new SpannableString(" ");
            spBookmark.setSpan(new CenterAlignImageSpan(activity, R.mipmap.author), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(space);
            sb.append(spBookmark);
        }
        SpannableString sp1 = new SpannableString(connector);
        sp1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_gray_FF6)), 0, connector.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(sp1);
        SpannableString spToName = new SpannableString(toName);
        spToName.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_blue_FF8)), 0, toName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(spToName);
        if (toAuthor) {
            // On the recipient side the icon is padded with a space on both sides, so replyContent
            // does not touch it.
            SpannableString spBookmark = new SpannableString(" ");
            spBookmark.setSpan(new CenterAlignImageSpan(activity, R.mipmap.author), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString space1 = new SpannableString(" ");
            sb.append(space1);
            sb.append(spBookmark);
            sb.append(space1);
        }
        // Colours the whole reply text, including the ": " prefix added by the caller.
        SpannableString sp2 = new SpannableString(replyContent);
        sp2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_gray_FF6)), 0, replyContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sb.append(sp2);
        return sb;
    }
}
