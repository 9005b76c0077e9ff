/*
 * Binds a two-type reply list inside a comment notice sheet. Type 1 rows are a load-more header,
 * and type 2 rows show one reply with its avatar, nickname, author badge, like state and styled
 * content. The reply text is assembled from SpannableString pieces whose ClickableSpans open a
 * profile or forward a reply tap. Like and delete requests go through
 * CommentBottomNoticePresenter. Each result is reported to the host through ReplyDialogInterface,
 * together with the commentPosition and commentId fixed at construction, so one adapter instance
 * serves the replies of exactly one comment.
 */
package com.pet.cnn.ui.comment.notice;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.feedinterface.CommentMoreInterface;
import com.pet.cnn.widget.ChatContentView;
import com.recycler.baseholder.BaseMultiItemQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyBottomNoticeAdapter extends BaseMultiItemQuickAdapter<ReplyModel, BaseViewHolder> {
    /**
     * Used to start profile and report screens, to show dialogs and to resolve colours for the
     * spans.
     */
    Activity activity;
    CommentBottomNoticePresenter mPresenter;
    /**
     * Id of the content author; each reply whose fromMemberId equals it shows the author badge, so
     * it must not be null.
     */
    private String authorId;
    ReplyDialogInterface replyDialogInterface;
    /**
     * Position of the parent comment in the host list, passed unchanged to every
     * ReplyDialogInterface callback.
     */
    int commentPosition;
    private String commentId;

    public ReplyBottomNoticeAdapter(List<ReplyModel> data, Activity activity, String authorId, String commentId, int commentPosition, CommentBottomNoticePresenter commentPresenter, ReplyDialogInterface replyDialogInterface) {
        super(data);
        // Item type 1 is the load-more header and type 2 is a reply row; convert branches on these
        // same two numbers and leaves any other type unbound.
        addItemType(1, R.layout.item_reply_head_load);
        addItemType(2, R.layout.item_reply_new);
        this.activity = activity;
        this.authorId = authorId;
        this.commentId = commentId;
        this.commentPosition = commentPosition;
        this.mPresenter = commentPresenter;
        this.replyDialogInterface = replyDialogInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyModel item) {
        if (item.getItemType() == 1) {
            RelativeLayout mRelativeLayout = helper.getView(R.id.itemReplyRelative);
            TextView mTextLoadMore = helper.getView(R.id.itemReplyLoadMore);
            // The header only forwards the tap with the parent comment's position and id; loading
            // the extra replies is left to the host.
            mTextLoadMore.setOnClickListener(v -> replyDialogInterface.onClickHeadReply(helper.getConvertView(), commentPosition, commentId));
        } else if (item.getItemType() == 2) {
            RelativeLayout contentOut = helper.getView(R.id.itemReplyOut);
            ImageView imageView = helper.getView(R.id.itemReplyHead);
            LinearLayout linearLayout = helper.getView(R.id.itemReplyLikeOut);
            ImageView likeIcon = helper.getView(R.id.itemReplyLikeIcon);
            TextView likeCountText = helper.getView(R.id.itemReplyLikeCount);
            TextView nameText = helper.getView(R.id.itemReplyUserName);
            ChatContentView contentText = helper.getView(R.id.itemReplyContent);
            TextView contentTimeText = helper.getView(R.id.itemReplyContentTimeTwo);
            TextView contentTimeOne = helper.getView(R.id.itemReplyContentTimeOne);
            ImageView authorIcon = helper.getView(R.id.itemReplyUserOwner);
            Glide.with(mContext)
                    .load(item.fromAvatar)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .into(imageView);
            SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
            SpannableString nameSpan = new SpannableString(item.fromNickName);
            nameBuilder.append(nameSpan);
            // Badge visibility is set in both branches because recycled rows may still carry the
            // previous reply's state.
            if (authorId.equals(item.fromMemberId)) {
                authorIcon.setVisibility(View.VISIBLE);
            } else {
                authorIcon.setVisibility(View.GONE);
            }
            //设置名称
            nameText.setText(nameBuilder);
            //点赞
            likeIcon.setImageResource(item.isLiked ? R.mipmap.like_checked : R.mipmap.like_default);
            // A liked reply gets the main text colour and an unliked one the blue colour; goLike
            // applies the same pair after a toggle.
            likeCountText.setTextColor(item.isLiked ? likeCountText.getContext().getResources().getColor(R.color.app_txt_main_color) : likeCountText.getContext().getResources().getColor(R.color.text_blue_FF0));
            // TextUtils.isEmpty also covers null, so a missing count leaves the count view's text
            // and visibility as they were. A count of exactly "0" hides the view instead of
            // showing zero.
            if (!TextUtils.isEmpty(item.likedCountText)) {
                if (item.likedCountText.equals("0")) {
                    likeCountText.setText("");
                    likeCountText.setVisibility(View.GONE);
                } else {
                    likeCountText.setText(item.likedCountText);
                    likeCountText.setVisibility(View.VISIBLE);
                }
            }

            // A non-empty parentId means the reply answers another reply, so the "回复 name" prefix
            // is added. Otherwise only the reply content is shown.
            if (!TextUtils.isEmpty(item.parentId)) {
                makeTwoReplyCommentSpan(helper, item, contentText, contentTimeText, item.toNickName,
                        item.toMemberId, "回复", item);
            } else {
                makeOneReplyCommentSpan(helper, item, contentText, contentTimeText, item.toNickName,
                        item.toMemberId, "回复", item);
            }
            // Without LinkMovementMethod the ClickableSpans built by makeReplyUser and
            // makeReplyContent would not receive taps.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            nameText.setOnClickListener(v -> {
                Intent mIntent = new Intent(activity, RecordActivity.class);
                mIntent.putExtra("userId", item.fromMemberId);
                activity.startActivity(mIntent);
            });

            imageView.setOnClickListener(v -> {
                Intent mIntent = new Intent(activity, RecordActivity.class);
                mIntent.putExtra("userId", item.fromMemberId);
                activity.startActivity(mIntent);
            });
            //点赞覆盖view
            linearLayout.setOnClickListener(v -> goLike(item, likeIcon, likeCountText));

            // Tapping anywhere on the row starts a reply to this reply, passing the sender, the
            // target and this reply's id.
            contentOut.setOnClickListener(v -> replyDialogInterface.onClickReply(helper.getConvertView(), commentPosition, commentId, item.fromMemberId, item.toMemberId, item.fromNickName, item.id));
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("memberId", item.fromMemberId);
            objectMap.put("id", item.id);
            // The adapter position is captured at bind time and handed to the dialog. Delete then
            // removes whatever position the dialog passes back.
            objectMap.put("position", helper.getAdapterPosition());
            // 长按回复内容
            contentText.setOnLongClickListener(v -> {
                // Clearing the flag makes the content span's onClick skip onClickReply. This keeps
                // the release after a long-press from also opening a reply.
                ApiConfig.isCommentClick = false;
                DialogUtil.showCommentDialog(activity, objectMap, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int position) {
                        Intent mIntent = new Intent(activity, ReportActivity.class);
                        mIntent.putExtra("contentId", item.id);
                        mIntent.putExtra("contentType", 3);
                        activity.startActivity(mIntent);
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        // Deletion runs only after the confirm dialog. The row is removed and the
                        // host notified only when the presenter reports code 200; any other code
                        // leaves the list untouched.
                        DialogUtil.showDeleteDialog(activity, 1, integer -> mPresenter.deleteReply(item.id, deleteReplyReturnCountModel -> {
                            if (deleteReplyReturnCountModel.code == 200) {
                                remove(position);
                                replyDialogInterface.onDeleteReply(commentPosition, position, item.id, deleteReplyReturnCountModel);
                            }
                        }));
                    }
                });
                return true;
            });

            // 长按层内容
            contentOut.setOnLongClickListener(v -> {
                DialogUtil.showCommentDialog(activity, objectMap, new CommentMoreInterface() {


                    @Override
                    public void itemClickReport(int position) {
                        Intent mIntent = new Intent(activity, ReportActivity.class);
                        mIntent.putExtra("contentId", item.id);
                        mIntent.putExtra("contentType", 3);
                        activity.startActivity(mIntent);
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        DialogUtil.showDeleteDialog(activity, 1, integer -> mPresenter.deleteReply(item.id, deleteReplyReturnCountModel -> {
                            if (deleteReplyReturnCountModel.code == 200) {
                                remove(position);
                                replyDialogInterface.onDeleteReply(commentPosition, position, item.id, deleteReplyReturnCountModel);
                            }
                        }));
                    }
                });
                return true;
            });
        }
    }

    /**
     * 两级回复组装
     *
     * @param helper
     * @param item
     * @param textView 回复内容
     * @param timeView 回复时间
     * @param name     回复名
     * @param userId   回复id
     * @param content  回复前缀文字
     * @param data     回复数据
     * @return
     */
    public SpannableStringBuilder makeTwoReplyCommentSpan(BaseViewHolder helper, ReplyModel item, ChatContentView textView, TextView timeView, String name,
                                                          String userId, String content, ReplyModel data) {
        // Builds prefix, target name, then content into one builder. For example, prefix "回复",
        // name "Tom" and content "hi" give "回复Tom hi ", with each part separately coloured.
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();      //评论内容
        // The timestamp goes into its own view, not into the spanned text.
        String contentTime = DateTimeUtil.formatKnowledgeFriendly(data.createTime);     //评论时间
        makeReplyText(content, contentBuilder);
        makeReplyUser(name, userId, contentBuilder);
        makeReplyContent(helper, contentBuilder, data.content, item);       //评论内容
        textView.setText(contentBuilder);
        timeView.setText(contentTime);
        return contentBuilder;
    }

    /**
     * 一级回复组装
     *
     * @param helper   helper
     * @param textView 回复内容
     * @param timeView 回复时间
     * @param name     回复名
     * @param userId   回复id
     * @param content  回复前缀文字
     * @param data     回复数据
     * @return
     */
    public SpannableStringBuilder makeOneReplyCommentSpan(BaseViewHolder helper, ReplyModel item, ChatContentView textView, TextView timeView, String name,
                                                          String userId, String content, ReplyModel data) {
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();      //评论内容
        String contentTime = DateTimeUtil.formatKnowledgeFriendly(data.createTime);     //评论时间
        // Top-level replies skip the prefix and target name, so the text is just the content plus
        // a trailing space.
        makeReplyContent(helper, contentBuilder, data.content, item);       //评论内容
        textView.setText(contentBuilder);
        timeView.setText(contentTime);
        return contentBuilder;
    }

    private void makeReplyText(String name, SpannableStringBuilder contentBuilder) {
        SpannableString upText = new SpannableString(name);
        ForegroundColorSpan textColor = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        // SPAN_INCLUSIVE_EXCLUSIVE on the full length colours exactly the prefix characters.
        upText.setSpan(textColor, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentBuilder.append(upText);
    }

    private void makeReplyUser(String name, String userId, SpannableStringBuilder contentBuilder) {
        // A space is appended after the name, but both spans stop at name.length(). The gap before
        // the content is therefore neither coloured nor clickable.
        SpannableString upName = new SpannableString(name + " ");
        ForegroundColorSpan textColorUp = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_hint_color));
        ClickableSpan clickableSpanUp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent mIntent = new Intent(activity, RecordActivity.class);
                mIntent.putExtra("userId", userId);
                activity.startActivity(mIntent);
                // The profile opens first, and then any open comment dialog is dismissed so it is
                // not left over the new screen.
                DialogUtil.dismissCommentDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Suppresses the default underline that ClickableSpan draws, so the name looks
                // like plain coloured text.
                ds.setUnderlineText(false);
            }
        };
        upName.setSpan(textColorUp, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        upName.setSpan(clickableSpanUp, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentBuilder.append(upName);
    }

    /**
     * 组装这一级评论
     *
     * @param contentBuilder
     * @param content
     * @param item
     */
    public void makeReplyContent(BaseViewHolder helper, SpannableStringBuilder contentBuilder, String content, ReplyModel item) {
        // The trailing space is part of the clickable range here, unlike the name in
        // makeReplyUser.
        String upReply = content + " ";
        SpannableString upContent = new SpannableString(upReply);
        ForegroundColorSpan textColorUp = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        ClickableSpan clickableSpanUp = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap on the content forwards a reply only while ApiConfig.isCommentClick is
                // true. The content long-press sets it to false.
                if (ApiConfig.isCommentClick) {
                    replyDialogInterface.onClickReply(helper.getConvertView(), commentPosition, commentId, item.fromMemberId, item.toMemberId, item.fromNickName, item.id);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        upContent.setSpan(textColorUp, 0, upReply.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        upContent.setSpan(clickableSpanUp, 0, upReply.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentBuilder.append(upContent);
    }

    /**
     * Appends a time string in the help colour at 12 dip; the true flag makes AbsoluteSizeSpan
     * read the size as dip rather than pixels.
     */
    public void makeReplyTime(SpannableStringBuilder contentBuilder, String content) {
        SpannableString upDownTime = new SpannableString(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_help_color));
        AbsoluteSizeSpan timeSize = new AbsoluteSizeSpan(12, true);
        upDownTime.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        upDownTime.setSpan(timeSize, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentBuilder.append(upDownTime);
    }

    /**
     * 点赞
     *
     * @param data
     * @param imageView
     */
    private void goLike(ReplyModel data, ImageView imageView, TextView countText) {
        // The requested status is the opposite of the current one: 1 when the reply is not yet
        // liked, 0 when it is.
        int likeStatus = 0;
        if (data.isLiked) {
            likeStatus = 0;
        } else {
            likeStatus = 1;
        }
        // The UI is updated only in the presenter callback, so nothing changes on screen until the
        // request returns.
        mPresenter.getLike(data.fromMemberId, likeStatus, 3, data.id, bean -> {
            // Unlike convert, a returned count of "0" keeps the view visible with empty text.
            countText.setVisibility(View.VISIBLE);
            if (bean.likedCountText.equals("0")) {
                countText.setText("");
            } else {
                countText.setText(bean.likedCountText);
            }
            // Icon and colour follow the status the server returns, while isLiked is flipped
            // locally no matter what that status is.
            if (bean.status == 1) {
                imageView.setImageResource(R.mipmap.like_checked);
                countText.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            } else {
                imageView.setImageResource(R.mipmap.like_default);
                countText.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
            }
            data.isLiked = !data.isLiked;
            data.likedCountText = bean.likedCountText;
            // Lets the host refresh its header state after a reply's like changes.
            replyDialogInterface.sync("likeReply");
        });
    }

    /**
     * Implemented by the host that opens the reply sheet; the adapter holds no list state beyond
     * its own items.
     */
    interface ReplyDialogInterface {

        /*点击加载更多评论*/
        void onClickHeadReply(View view, int commentData, String commentId);

        /* 点击回复信息*/
        void onClickReply(View view, int commentPosition, String commentId, String replyUserId, String replyParentId, String name, String contentId);

        /*删除回复评论内容*/
        void onDeleteReply(int commentPosition, int position, String id, DeleteReplyReturnCountModel countModel);

        /* 顶部信息状态同步*/
        void sync(String type);

    }
}
