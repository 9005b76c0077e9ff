/*
 * Binds each reply under one comment to a row of the item_reply_new layout: avatar, name with an
 * author badge, like state, and styled reply text built from spans. Taps go either to a profile
 * screen or back to the host through ReplyDialogInterface, which receives the parent comment's
 * position and id so it can open a reply box, apply a delete or sync a like. Liking a reply, and
 * the long-press report/delete menu, first ask the presenter whether mHostId is blacklisted, so
 * setHostId must be called before those taps. The static ApiConfig.isCommentClick flag decides
 * whether tapping the reply text starts a reply.
 */
package com.pet.cnn.ui.comment.bottom;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.CommentMoreInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.ChatContentView;
import com.pet.cnn.widget.CustomLinkMovementMethod;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the reply list of a single parent comment; every row shares the same authorId,
 * commentId and commentPosition given at construction.
 */
public class ReplyBottomAdapter extends BaseQuickAdapter<ReplyModel, BaseViewHolder> {
    /**
     * Index of the parent comment in the host's list, echoed back in every ReplyDialogInterface
     * call so the host can find which comment's replies changed.
     */
    int commentPosition;
    /**
     * Member id compared with each reply's fromMemberId to decide whether the author badge is
     * shown.
     */
    private String authorId;
    private String commentId;
    CommentBottomPresenter mPresenter;
    Activity activity;
    ReplyDialogInterface replyDialogInterface;
    /**
     * Id passed to the blacklist check before liking or opening the long-press menu; null until
     * setHostId is called.
     */
    private String mHostId;

    public ReplyBottomAdapter(List<ReplyModel> data, Activity activity,
                              String authorId, String commentId, int commentPosition,
                              CommentBottomPresenter presenter, ReplyDialogInterface replyDialogInterface) {
        // Every row is inflated from item_reply_new, so all view ids looked up in convert must
        // exist in that layout.
        super(R.layout.item_reply_new, data);
        this.activity = activity;
        this.authorId = authorId;
        this.commentId = commentId;
        this.commentPosition = commentPosition;
        this.mPresenter = presenter;
        this.replyDialogInterface = replyDialogInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReplyModel item) {
        RelativeLayout itemReplyOut = (RelativeLayout) helper.getView(R.id.itemReplyOut);
        ImageView itemReplyHead = (ImageView) helper.getView(R.id.itemReplyHead);
        LinearLayout itemReplyLikeOut = (LinearLayout) helper.getView(R.id.itemReplyLikeOut);
        ImageView itemReplyLikeIcon = (ImageView) helper.getView(R.id.itemReplyLikeIcon);
        TextView itemReplyLikeCount = (TextView) helper.getView(R.id.itemReplyLikeCount);
        TextView itemReplyUserName = (TextView) helper.getView(R.id.itemReplyUserName);
        ImageView itemReplyUserOwner = (ImageView) helper.getView(R.id.itemReplyUserOwner);
        ChatContentView itemReplyContent = (ChatContentView) helper.getView(R.id.itemReplyContent);
        TextView itemReplyContentTimeOne = (TextView) helper.getView(R.id.itemReplyContentTimeOne);
        TextView itemReplyContentTimeTwo = (TextView) helper.getView(R.id.itemReplyContentTimeTwo);

        RelativeLayout itemCommentContentOut = (RelativeLayout) helper.getView(R.id.itemCommentContentOut);

        // Loads the sender's avatar cropped to a circle, with the default head shown while loading
        // and on failure.
        Glide.with(mContext)
                .load(item.fromAvatar)
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .into(itemReplyHead)
        ;

        // authorId must be non-null here. When the sender is the author, the badge is shown and
        // the name is capped at 163 dp instead of 195 dp, leaving 32 dp for the badge.
        if (authorId.equals(item.fromMemberId)) {
            itemReplyUserOwner.setVisibility(View.VISIBLE);
            itemReplyUserName.setMaxWidth(DisplayUtil.dip2px(mContext, 163));
        } else {
            itemReplyUserOwner.setVisibility(View.GONE);
            itemReplyUserName.setMaxWidth(DisplayUtil.dip2px(mContext, 195));
        }
        // Writes the remark into the model itself, so later binds and the nickname passed to
        // onClickReply also use the remark.
        if (!PetStringUtils.isEmpty(item.fromRemarks)) item.fromNickName = item.fromRemarks;
        itemReplyUserName.setText(item.fromNickName);

        // A liked reply gets the checked icon and the main text colour; otherwise the default icon
        // and the blue colour.
        itemReplyLikeIcon.setImageResource(item.isLiked ? R.mipmap.like_checked : R.mipmap.like_default);
        itemReplyLikeCount.setTextColor(item.isLiked ? itemReplyLikeCount.getContext().getResources().getColor(R.color.app_txt_main_color) : itemReplyLikeCount.getContext().getResources().getColor(R.color.text_blue_FF0));
        // A count of "0" is hidden entirely; a null or empty count leaves the view as it is.
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                itemReplyLikeCount.setText("");
                itemReplyLikeCount.setVisibility(View.GONE);
            } else {
                itemReplyLikeCount.setText(item.likedCountText);
                itemReplyLikeCount.setVisibility(View.VISIBLE);
            }
        }
        if (!PetStringUtils.isEmpty(item.toRemarks)) {
            item.toNickName = item.toRemarks;
        }
        // A reply with a parentId answers another reply, so its text is prefixed with "回复" and the
        // target's nickname; a reply without one shows only its content. toMemberId is passed in
        // the slot named fromMemberId.
        if (!TextUtils.isEmpty(item.parentId)) {
            makeTwoReplyCommentSpan(helper, item, itemReplyContent, itemReplyContentTimeTwo,
                    item.toNickName, item.toMemberId, "回复", item);
        } else {
            makeOneReplyCommentSpan(helper, item, itemReplyContent, itemReplyContentTimeTwo,
                    item.toNickName, item.toMemberId, "回复", item);
        }

        // Without this movement method the ClickableSpans inside the text would not receive taps.
        itemReplyContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
        itemReplyUserName.setOnClickListener(v -> {
            Intent intentRecord = new Intent(activity, RecordActivity.class);
            intentRecord.putExtra("userId", item.fromMemberId);
            activity.startActivity(intentRecord);
        });
        itemReplyHead.setOnClickListener(v -> {
            Intent intentRecord = new Intent(activity, RecordActivity.class);
            intentRecord.putExtra("userId", item.fromMemberId);
            activity.startActivity(intentRecord);
        });

        // Unliking goes straight to goLike, while a new like first needs the blacklist check to
        // return false. With no token, the cached login model is cleared and the login flow
        // starts.
        itemReplyLikeOut.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if (item.isLiked) {
                    goLike(item, itemReplyLikeIcon, itemReplyLikeCount);
                } else {
                    mPresenter.getBlackStatus(mHostId, new BasePresenter.BlackResultCallback() {
                        @Override
                        public void blackCallback(boolean isBlack) {
                            if (!isBlack) {
                                goLike(item, itemReplyLikeIcon, itemReplyLikeCount);
                            }
                        }
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // A tap anywhere on the row asks the host to reply to this reply, passing the parent
        // comment's position and id plus this reply's sender, target and id.
        itemReplyOut.setOnClickListener(v -> replyDialogInterface.onClickReply(
                helper.getConvertView(),
                commentPosition,
                commentId,
                item.fromMemberId,
                item.toMemberId,
                item.fromNickName,
                item.id
        ));
        // Built once per bind and shared by both long-press menus below; the position is the
        // adapter position at bind time.
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", item.fromMemberId);
        params.put("id", item.id);
        params.put("position", helper.getAdapterPosition());
        // Long-pressing the text opens the report/delete menu only if the blacklist check says no.
        // Returning true consumes the press, so the row's own click does not fire as well.
        itemReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mPresenter.getBlackStatus(mHostId, new BasePresenter.BlackResultCallback() {
                    @Override
                    public void blackCallback(boolean isBlack) {
                        if (!isBlack) {
                            DialogUtil.showCommentDialog(activity, params, new CommentMoreInterface() {
                                @Override
                                public void itemClickReport(int position) {
                                    //举报
                                    Intent intentReport = new Intent(activity, ReportActivity.class);
                                    // contentType 3 marks the reported item as a reply; the same
                                    // value is sent as the type in goLike.
                                    intentReport.putExtra("contentId", item.id);
                                    intentReport.putExtra("contentType", 3);

                                    activity.startActivity(intentReport);
                                }

                                @Override
                                public void itemClickDelete(int position) {
                                    // Deletion runs only after the confirm dialog, and the row is
                                    // removed only when the server answers code 200. The current
                                    // adapter position is read before remove() so the host learns
                                    // the reply's index from before the list shrank.
                                    DialogUtil.showDeleteDialog(activity, 1, isClick -> mPresenter.deleteReply(item.id, model -> {
                                        if (model.code == 200) {
                                            int replyPosition = helper.getAdapterPosition();
                                            remove(position);
                                            replyDialogInterface.onDeleteReply(commentPosition, replyPosition, item.id, model);
                                        }
                                    }));
                                }
                            });
                            // Clearing this static flag stops the next tap on the reply text from
                            // opening a reply box, since makeReplyContent checks it before calling
                            // onClickReply.
                            ApiConfig.isCommentClick = false;
                        }
                    }
                });
                return true;
            }
        });
        // Same menu for a long press on the row itself; unlike the text's handler, this one leaves
        // ApiConfig.isCommentClick unchanged.
        itemReplyOut.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mPresenter.getBlackStatus(mHostId, new BasePresenter.BlackResultCallback() {
                    @Override
                    public void blackCallback(boolean isBlack) {
                        if (!isBlack) {
                            DialogUtil.showCommentDialog(activity, params, new CommentMoreInterface() {
                                @Override
                                public void itemClickReport(int position) {
                                    //举报
                                    Intent intentReport = new Intent(activity, ReportActivity.class);
                                    intentReport.putExtra("contentId", item.id);
                                    intentReport.putExtra("contentType", 3);
                                    activity.startActivity(intentReport);
                                }

                                @Override
                                public void itemClickDelete(int position) {
                                    DialogUtil.showDeleteDialog(activity, 1, isClick -> mPresenter.deleteReply(item.id, model -> {
                                        if (model.code == 200) {
                                            int replyPosition = helper.getAdapterPosition();
                                            remove(position);
                                            replyDialogInterface.onDeleteReply(commentPosition, replyPosition, item.id, model);
                                        }
                                    }));
                                }
                            });
                        }
                    }
                });
                return true;
            }
        });
    }

    /**
     * Must be called before any like or long press, because convert's listeners read mHostId when
     * they run.
     */
    public void setHostId(String hostId) {
        mHostId = hostId;
    }

    /**
     * Builds action, target nickname, space, content and space, puts the result into contentView
     * and the friendly date into the time view, and returns the builder. For example, action "回复",
     * nickname "abc" and content "hi" give "回复abc hi ".
     */
    public SpannableStringBuilder makeTwoReplyCommentSpan(BaseViewHolder helper, ReplyModel item, ChatContentView
            contentView, TextView time, String nickName, String fromMemberId, String action, ReplyModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The date goes into its own TextView rather than into the span text.
        String createDate = DateTimeUtil.formatKnowledgeFriendly(model.createTime);
        makeReplyText(action, builder);
        makeReplyUser(nickName, fromMemberId, builder);
        makeReplyContent(helper, builder, model.content, item);
        contentView.setText(builder);
        time.setText(createDate);
        return builder;
    }


    /**
     * Same as the two-part version but with no action or nickname, so "hi" yields "hi ".
     */
    public SpannableStringBuilder makeOneReplyCommentSpan(BaseViewHolder helper, ReplyModel item, ChatContentView
            contentView, TextView time, String nickName, String fromMemberId, String action, ReplyModel model) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String createDate = DateTimeUtil.formatKnowledgeFriendly(model.createTime);
        makeReplyContent(helper, builder, model.content, item);
        contentView.setText(builder);
        time.setText(createDate);
        return builder;
    }

    /**
     * Appends the action word, such as "回复", in the main text colour with no click behaviour.
     */
    private void makeReplyText(String action, SpannableStringBuilder builder) {
        SpannableString spreplyUser = new SpannableString(action);
        ForegroundColorSpan reContentSpan = new ForegroundColorSpan(activity.getResources()
                .getColor(R.color.app_txt_main_color));
        spreplyUser.setSpan(reContentSpan, 0, action.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spreplyUser);
    }

    /**
     * Appends the nickname plus one space; colour and click cover only the nickname, so tapping
     * the space does nothing. The parameter is the member whose profile opens on tap.
     */
    private void makeReplyUser(String nickName, String toMemberId, SpannableStringBuilder builder) {
        SpannableString spreplyUser = new SpannableString(nickName + " ");
        ForegroundColorSpan reUserSpan = new ForegroundColorSpan(activity
                .getResources().getColor(R.color.app_txt_hint_color));
        ClickableSpan replyUserSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                /**
                 * toMemberId
                 * 回复人的id
                 */
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", toMemberId);
                activity.startActivity(intent);
                // The profile screen opens first, then any comment dialog is dismissed so it does
                // not sit over the profile.
                DialogUtil.dismissCommentDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the span's colour but removes the default link underline.
                ds.setUnderlineText(false);
            }
        };
        spreplyUser.setSpan(reUserSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spreplyUser.setSpan(replyUserSpan, 0, nickName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spreplyUser);
    }


    /**
     * Appends the content plus one space; both spans run to content.length() + 1, so the whole
     * appended piece, trailing space included, is tappable. For "hi" that is range 0 to 3.
     */
    public void makeReplyContent(BaseViewHolder helper, SpannableStringBuilder builder, String content, ReplyModel item) {
        SpannableString spreplyUser = new SpannableString(content + " ");
        ForegroundColorSpan reUserSpan = new ForegroundColorSpan(activity
                .getResources().getColor(R.color.app_txt_main_color));
        ClickableSpan replyUserSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The tap starts a reply only while the static flag is true; the text's long-press
                // menu sets it to false.
                if (ApiConfig.isCommentClick) {
                    replyDialogInterface.onClickReply(
                            helper.getConvertView(),
                            commentPosition,
                            commentId,
                            item.fromMemberId,
                            item.toMemberId,
                            item.fromNickName,
                            item.id);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spreplyUser.setSpan(reUserSpan, 0, content.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spreplyUser.setSpan(replyUserSpan, 0, content.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(spreplyUser);
    }

    /**
     * Appends a date in the help colour at 12, where true makes AbsoluteSizeSpan read the size as
     * dp, not pixels.
     */
    public void makeReplyTime(SpannableStringBuilder builder, String createDate) {
        SpannableString sptime = new SpannableString(createDate);
        ForegroundColorSpan reTimeSpan = new ForegroundColorSpan(activity
                .getResources().getColor(R.color.app_txt_help_color));
        AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan(12, true);
        sptime.setSpan(reTimeSpan, 0, createDate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sptime.setSpan(fontSizeSpan, 0, createDate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sptime);
    }

    /**
     * Toggles the like: sends 0 to unlike when already liked and 1 otherwise, with type 3 for a
     * reply. The icon and colour follow the server's status, while isLiked is simply inverted, so
     * both agree only when the request really flipped the state.
     */
    final void goLike(ReplyModel item, ImageView itemReplyLikeIcon, TextView itemReplyLikeCount) {
        int like = item.isLiked ? 0 : 1;
        mPresenter.getLike(item.fromMemberId, like, 3, item.id, bean -> {
            // The count view is made visible even for "0", but its text is then cleared, so it
            // takes space without showing a number.
            itemReplyLikeCount.setVisibility(View.VISIBLE);
            if (bean.likedCountText.equals("0")) {
                itemReplyLikeCount.setText("");
            } else {
                itemReplyLikeCount.setText(bean.likedCountText);
            }
            if (bean.status == 1) {
                itemReplyLikeIcon.setImageResource(R.mipmap.like_checked);
                itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            } else {
                itemReplyLikeIcon.setImageResource(R.mipmap.like_default);
                itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
            }

            item.isLiked = !item.isLiked;
            // Storing the new count in the model keeps it when the row is bound again.
            item.likedCountText = bean.likedCountText;
            // Tells the host a reply's like changed so it can update its own copy of the data.
            replyDialogInterface.sync("likeReply");
        });
    }

    /**
     * Only delegates to the base class, replacing the item at index.
     */
    @Override
    public void setData(int index, ReplyModel data) {
        super.setData(index, data);
    }

    /**
     * Callbacks the host implements to open a reply input, apply a finished delete with the
     * server's returned model, and sync after a like.
     */
    interface ReplyDialogInterface {
        void onClickReply(View view, int commentPosition, String commentId,
                          String userId, String toMemberId,
                          String nickName, String replyId);

        void onDeleteReply(int commentPosition, int replyPosition, String replyId, DeleteReplyReturnCountModel model);

        void sync(String type);
    }
}
