/*
 * Binds each reply under one comment into a row showing avatar, author badge, like state, time and
 * span-built reply text, and wires that row's taps and long presses. convert picks a two-part span
 * ("回复" plus target nickname plus content) when a reply has a parentId, otherwise content only,
 * and both paths share makeReplyContent. Likes, deletes and replies go out through
 * NoteDetailPresenter and ReplyDialogInterface, and successful results are written back into the
 * ReplyModel. The static ApiConfig.isCommentClick flag is shared state: a long press on the text
 * clears it, and the content span only forwards taps while it is true.
 */
package com.pet.cnn.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
 * 说明：回复的适配器
 */
public class NoteReplyAdapter extends BaseQuickAdapter<ReplyModel, BaseViewHolder> {


    /**
     * Used both as the context for every Intent started here and as the source of colour resources
     * for the spans.
     */
    Activity activity;
    private String commentId;
    private String authorId;
    /**
     * The parent comment's position and id are fixed per adapter and passed unchanged to every
     * ReplyDialogInterface callback, so one adapter serves exactly one comment.
     */
    int commentPosition;
    ReplyDialogInterface replyDialogInterface;
    NoteDetailPresenter mPresenter;


    /**
     * authorId must not be null, because convert calls equals on it for every row.
     */
    public NoteReplyAdapter(List<ReplyModel> data, Activity activity, String authorId, String commentId, int commentPosition, NoteDetailPresenter mPresenter, ReplyDialogInterface replyDialogInterface) {
        super(R.layout.item_reply_new, data);
        this.activity = activity;
        this.authorId = authorId;
        this.commentId = commentId;
        this.commentPosition = commentPosition;
        this.mPresenter = mPresenter;
        this.replyDialogInterface = replyDialogInterface;
    }

    /**
     * Runs on every bind, so each listener is recreated and captures the current dto and holder
     * rather than state from a recycled row.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final ReplyModel dto) {
        RelativeLayout itemReplyOut = holder.getView(R.id.itemReplyOut);
        ImageView itemReplyHead = holder.getView(R.id.itemReplyHead);
        LinearLayout itemReplyLikeOut = holder.getView(R.id.itemReplyLikeOut);
        ImageView itemReplyLikeIcon = holder.getView(R.id.itemReplyLikeIcon);
        TextView itemReplyLikeCount = holder.getView(R.id.itemReplyLikeCount);
        TextView itemReplyUserName = holder.getView(R.id.itemReplyUserName);
        ImageView itemReplyUserOwner = holder.getView(R.id.itemReplyUserOwner);
        ChatContentView itemReplyContent = holder.getView(R.id.itemReplyContent);
        TextView itemReplyContentTimeOne = holder.getView(R.id.itemReplyContentTimeOne);
        TextView itemReplyContentTimeTwo = holder.getView(R.id.itemReplyContentTimeTwo);
        RelativeLayout itemCommentContentOut = holder.getView(R.id.itemCommentContentOut);


        Glide.with(mContext)
                .load(dto.fromAvatar)
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head)
                .into(itemReplyHead);

        // A reply from the note's author shows the badge, and the name's maximum width drops from
        // 195 to 163 dp so the name and the badge fit in the same space.
        if (authorId.equals(dto.fromMemberId)) {
            itemReplyUserOwner.setVisibility(View.VISIBLE);
            itemReplyUserName.setMaxWidth(DisplayUtil.dip2px(mContext, 163));
        } else {
            itemReplyUserOwner.setVisibility(View.GONE);
            itemReplyUserName.setMaxWidth(DisplayUtil.dip2px(mContext, 195));
        }

        //用户名  远程备注为 用户名
        if (!PetStringUtils.isEmpty(dto.fromRemarks)) {
            dto.fromNickName = dto.fromRemarks;
        }
        itemReplyUserName.setText(dto.fromNickName);


        /*点赞图标*/
        itemReplyLikeIcon.setImageResource(dto.isLiked ? R.mipmap.like_checked : R.mipmap.like_default);
        itemReplyLikeCount.setTextColor(dto.isLiked ? itemReplyLikeCount.getContext().getResources().getColor(R.color.app_txt_main_color)
                : itemReplyLikeCount.getContext().getResources().getColor(R.color.text_blue_FF0));
        // An empty or null count leaves the count view's text and visibility as they were; a count
        // of "0" is hidden rather than shown as zero.
        if (!TextUtils.isEmpty(dto.likedCountText)) {
            if (dto.likedCountText.equals("0")) {
                itemReplyLikeCount.setText("");
                itemReplyLikeCount.setVisibility(View.GONE);
            } else {
                itemReplyLikeCount.setText(dto.likedCountText);
                itemReplyLikeCount.setVisibility(View.VISIBLE);
            }
        }

        // The target's remark likewise overwrites toNickName before it is used as the visible name
        // in the two-level span.
        if (!PetStringUtils.isEmpty(dto.toRemarks)) {
            dto.toNickName = dto.toRemarks;
        }
        //处理回复内容
        /*二级回复*/
        if (!TextUtils.isEmpty(dto.parentId)) {
            makeTwoReplyCommentSpan(holder, dto, itemReplyContent, itemReplyContentTimeTwo, dto.toNickName, dto.toMemberId, "回复", dto);

        } else {
            /*一级回复*/
            makeOneReplyCommentSpan(holder, dto, itemReplyContent, itemReplyContentTimeTwo, dto.toNickName, dto.toMemberId, "回复", dto);
        }
        // ClickableSpans only receive taps when the TextView has a movement method that dispatches
        // them; without this line the nickname and content spans would not react.
        itemReplyContent.setMovementMethod(CustomLinkMovementMethod.getInstance());

        itemReplyUserName.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", dto.fromMemberId);
            activity.startActivity(intent);
        });

        itemReplyHead.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", dto.fromMemberId);
            activity.startActivity(intent);
        });

        itemReplyLikeOut.setOnClickListener(v -> goLike(dto, itemReplyLikeIcon, itemReplyLikeCount));
        // Tapping anywhere on the row opens the reply input for this reply, passing the row view
        // so the caller can position against it.
        itemReplyOut.setOnClickListener(v -> replyDialogInterface.onClickReply(holder.getConvertView(), commentPosition, commentId, dto.fromMemberId, dto.toMemberId, dto.fromNickName, dto.id));

        // These values are captured when the row is bound, so "position" is the adapter position
        // at bind time, not when the dialog is opened.
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", dto.fromMemberId);
        params.put("id", dto.id);
        params.put("position", holder.getAdapterPosition());

        itemReplyContent.setOnLongClickListener(v -> {
            // When no token is present, the cached login model is cleared and login starts;
            // returning false leaves the long press unconsumed.
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return false;
            } else {
                DialogUtil.showCommentDialog(activity, params, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int position) {
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", dto.id);
                        // Reports use content type code 3, the same code goLike sends to the
                        // presenter for reply likes.
                        intent.putExtra("contentType", 3);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        // Deletion needs a confirmation first; only a response code of 200
                        // notifies the host and removes the row, so any other code leaves the list
                        // unchanged.
                        DialogUtil.showDeleteDialog(activity, 1, confirm -> {
                            mPresenter.deleteReply(dto.id, result -> {
                                if (result.code == 200) {
                                    // The host receives the adapter position at the time of the
                                    // response, while remove uses the index the dialog hands back.
                                    replyDialogInterface.onDeleteReply(commentPosition, holder.getAdapterPosition(), dto.id, result);
                                    remove(position);
                                }
                            });
                        });

                    }
                });
                // Clearing the flag stops the content span's onClick from also opening the reply
                // input for the same gesture.
                ApiConfig.isCommentClick = false;
                return true;
            }
        });

        // The row's long press shows the same dialog with the same report and delete handling, but
        // it leaves isCommentClick unchanged.
        itemReplyOut.setOnLongClickListener(v -> {
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return false;
            } else {
                DialogUtil.showCommentDialog(activity, params, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int position) {
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", dto.id);
                        intent.putExtra("contentType", 3);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        DialogUtil.showDeleteDialog(activity, 1, confirm -> {
                            mPresenter.deleteReply(dto.id, result -> {
                                if (result.code == 200) {
                                    replyDialogInterface.onDeleteReply(commentPosition, holder.getAdapterPosition(), dto.id, result);
                                    remove(position);
                                }
                            });

                        });

                    }
                });
                return true;
            }
        });
    }



    /**
     * Appends "回复", then the clickable target nickname plus a space, then the clickable content
     * plus a space; for target "Tom" and content "hi" the text becomes "回复Tom hi ". convert
     * ignores the returned builder.
     */
    public SpannableStringBuilder makeTwoReplyCommentSpan(BaseViewHolder baseViewHolder, ReplyModel dto, final ChatContentView itemReplyContent, final TextView itemReplyContentTimeTwo, String string, String toMemberId, String replyText, ReplyModel dto1) {

        String stringTime = DateTimeUtil.formatKnowledgeFriendly(dto1.createTime);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        //添加回复
        makeReplyText(replyText, spannableString);

        //添加用户
        makeReplyUser(string, toMemberId, spannableString);

        //添加回复内容
        makeReplyContent(baseViewHolder, spannableString, dto1.content, dto);

        itemReplyContent.setText(spannableString);
        itemReplyContentTimeTwo.setText(stringTime);

        return spannableString;
    }

    /**
     * Same as the two-level version without the "回复" prefix and nickname, so only the content span
     * is built.
     */
    public SpannableStringBuilder makeOneReplyCommentSpan(BaseViewHolder baseViewHolder, ReplyModel dto, final ChatContentView itemReplyContent, final TextView itemReplyContentTimeTwo, String string, String toMemberId, String replyText, ReplyModel dto1) {

        String stringTime = DateTimeUtil.formatKnowledgeFriendly(dto1.createTime);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        //添加回复内容
        makeReplyContent(baseViewHolder, spannableString, dto1.content, dto);

        itemReplyContent.setText(spannableString);
        itemReplyContentTimeTwo.setText(stringTime);

        return spannableString;
    }

    /**
     * The prefix is coloured over its full length and appended in place to the builder it is
     * given.
     */
    private void makeReplyText(String replyText, SpannableStringBuilder spannableString) {
        SpannableString timeText = new SpannableString(replyText);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        timeText.setSpan(textSpan, 0, replyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append(timeText);
    }

    /**
     * The colour and click spans cover only the nickname, so the trailing space that separates it
     * from the content is neither coloured nor clickable.
     */
    private void makeReplyUser(String string1, String toMemberId, SpannableStringBuilder spannableString) {
        SpannableString stringNickName = new SpannableString(string1 + " ");
        ForegroundColorSpan nickNameSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_hint_color));

        ClickableSpan clickableNickName = new ClickableSpan() {  //重写clickable
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", toMemberId);
                activity.startActivity(intent);
                // The comment dialog is closed after opening the profile, so it does not stay on
                // screen behind the new activity.
                DialogUtil.dismissCommentDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link underline is turned off so the name keeps its plain look while staying
                // clickable.
                ds.setUnderlineText(false);
            }
        };

        stringNickName.setSpan(nickNameSpan, 0, string1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringNickName.setSpan(clickableNickName, 0, string1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(stringNickName);
    }

    /**
     * Both spans cover the whole string including the trailing space; a null content still renders
     * as "null " because of string concatenation.
     */
    public void makeReplyContent(BaseViewHolder baseViewHolder, SpannableStringBuilder spannableString, String string, ReplyModel dto) {
        SpannableString contentText = new SpannableString(string + " ");
        //设置文字
        ForegroundColorSpan forecolor = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        ClickableSpan clickableContent = new ClickableSpan() {  //重写clickable
            @Override
            public void onClick(View widget) {
                // Taps only open the reply input while the shared flag is true, which a preceding
                // long press on the text turns off.
                if (ApiConfig.isCommentClick) {
                    replyDialogInterface.onClickReply(baseViewHolder.getConvertView(), commentPosition, commentId, dto.fromMemberId, dto.toMemberId, dto.fromNickName, dto.id);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        //设置span样式
        contentText.setSpan(forecolor, 0, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setSpan(clickableContent, 0, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.append(contentText);
    }

    /**
     * Appends the time text in the help colour at 12, where the true flag makes that size
     * density-independent pixels.
     */
    public void makeReplyTime(SpannableStringBuilder spannableString, String timeStr) {
        SpannableString timeText = new SpannableString(timeStr);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_help_color));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);

        timeText.setSpan(textSpan, 0, timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        timeText.setSpan(sizeSpan, 0, timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.append(timeText);
    }

    /**
     * 点赞
     */
    private void goLike(ReplyModel dto, ImageView itemReplyLikeIcon, TextView itemReplyLikeCount) {
        // The status sent is the target state: 1 to like a reply not yet liked, 0 to undo an
        // existing like.
        int status;
        if (dto.isLiked) {
            status = 0;
        } else {
            status = 1;
        }
        mPresenter.getLike(dto.fromMemberId, status, 3, dto.id, bean -> {
            // After a response the count view is always made visible, but a count of "0" is shown
            // as empty text.
            itemReplyLikeCount.setVisibility(View.VISIBLE);
            if (bean.likedCountText.equals("0")) {
                itemReplyLikeCount.setText("");
            } else {
                itemReplyLikeCount.setText(bean.likedCountText);
            }
            // The icon and colour follow the server's returned status, not the local flag.
            if (bean.status == 1) {
                itemReplyLikeIcon.setImageResource(R.mipmap.like_checked);
                itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            } else {
                itemReplyLikeIcon.setImageResource(R.mipmap.like_default);
                itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
            }
            // The local flag is flipped rather than copied from bean.status, and the server count
            // is stored so a later rebind shows the same values.
            dto.isLiked = !dto.isLiked;
            dto.likedCountText = bean.likedCountText;
        });
    }

    /**
     * Only delegates to the base class, adding no behaviour.
     */
    @Override
    public void setData(int index, ReplyModel data) {
        super.setData(index, data);
    }

    // 回复点击与删除接口
    interface ReplyDialogInterface {
        /**
         * Implemented by the host screen: onClickReply opens reply input for a reply in a given
         * comment, and onDeleteReply receives the delete response so the host can update its
         * counts.
         */
        void onClickReply(View view, int commentPosition, String commentId, String fromMemberId
                , String toMemberId, String fromNickName, String replyId);

        // 回复删除接口
        void onDeleteReply(int commentPosition, int replyPosition, String deleteId, DeleteReplyReturnCountModel bean);
    }
}
