/*
 * Binds each CommentModel to one comment row: avatar and name, an owner badge when the comment's
 * memberId matches the userId given at construction, a relative time, the like icon and count, the
 * text, and a preview of up to two replies with a "view all" line. Click handlers on the row open
 * the commenter's profile, toggle a like through CommentPresenter, show a reply/delete/report
 * dialog, or open ReplyActivity with the comment serialised to JSON. Liking, the dialog and the
 * reply screen require a login token; without one they clear ApiConfig.loginSucceedModel and start
 * the login flow. One TextEditTextView field serves all rows: choosing reply focuses it and sets
 * its hint, and tapping the row clears its focus.
 */
package com.pet.cnn.ui.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.comment.reply.ReplyActivity;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogCommentInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.feedinterface.ReplyChangeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.CenterAlignImageSpan;
import com.pet.cnn.widget.EmailCenterTextView;
import com.pet.cnn.widget.TextEditTextView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    /**
     * Receives like requests from goLike and delete requests from the confirmation dialog.
     */
    CommentPresenter mPresenter;
    AppCompatActivity activity;
    /**
     * Compared with comment and reply member ids to choose the owner badge and the author icons in
     * reply previews; it must be non-null because equals is called on it.
     */
    private String userId;
    /**
     * Input box supplied by the host screen; rows only change its focus, hint and text and never
     * send from it.
     */
    TextEditTextView sendCommentEdit;
    /**
     * Told which comment and member a reply targets when the user picks reply in the dialog.
     */
    ReplyChangeInterface replyChangeInterface;

    public CommentAdapter(List<CommentModel> data, CommentPresenter mPresenter, AppCompatActivity activity, String userId,
                          TextEditTextView sendCommentEdit,ReplyChangeInterface replyChangeInterface) {
        // Every row inflates item_discuss_comment; the data list goes to BaseQuickAdapter, which
        // calls convert once per bound item.
        super(R.layout.item_discuss_comment, data);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.userId = userId;
        this.sendCommentEdit = sendCommentEdit;
        this.replyChangeInterface = replyChangeInterface;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentModel model) {
        RelativeLayout itemCommentRelative = helper.getView(R.id.itemCommentRelative);
        ImageView itemCommentUserHead = helper.getView(R.id.itemCommentUserHead);
        TextView itemCommentUserName = helper.getView(R.id.itemCommentUserName);
        ImageView itemCommentUserOwner = helper.getView(R.id.itemCommentUserOwner);
        TextView itemCommentTime = helper.getView(R.id.itemCommentTime);
        RelativeLayout itemCommentLikeRelative = helper.getView(R.id.itemCommentLikeRelative);
        TextView itemCommentLikeCount = helper.getView(R.id.itemCommentLikeCount);
        ImageView itemCommentLikeIcon = helper.getView(R.id.itemCommentLikeIcon);
        TextView itemCommentContent = helper.getView(R.id.itemCommentContent);
        RelativeLayout itemCommentReplyRelative = helper.getView(R.id.itemCommentReplyRelative);
        TextView itemCommentReplyFirst = helper.getView(R.id.itemCommentReplyFirst);
        TextView itemCommentReplySecond = helper.getView(R.id.itemCommentReplySecond);
        EmailCenterTextView itemCommentReplyAll = helper.getView(R.id.itemCommentReplyAll);


        // member may be null, in which case the avatar and name are left untouched.
        if (model.member != null) {
            Glide.with(mContext).load(model.member.avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .into(itemCommentUserHead);
            itemCommentUserName.setText(model.member.nickName);
        }
        // Uses the construction-time userId, not the id read from SPUtil that the dialog below
        // compares against.
        if (userId.equals(model.memberId)) {
            itemCommentUserOwner.setVisibility(View.VISIBLE);
        } else {
            itemCommentUserOwner.setVisibility(View.GONE);
        }
        //设置评论时间
        itemCommentTime.setText(DateTimeUtil.formatKnowledgeFriendly(model.createTime));
        //设置 点赞 逻辑
        if (model.isLiked) {
            // Liked shows the checked icon with the main text color, otherwise the default icon
            // with blue; goLike applies the same pair after the server answers.
            itemCommentLikeIcon.setImageResource(R.mipmap.like_checked);
            itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
        } else {
            itemCommentLikeIcon.setImageResource(R.mipmap.like_default);
            itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
        }
        //设置 点赞 数量显示逻辑
        itemCommentLikeCount.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(model.likedCountText)){
            // Exactly "0" hides the count; null or empty text leaves the view visible as set
            // above.
            if (model.likedCountText.equals("0")){
                itemCommentLikeCount.setText("");
                itemCommentLikeCount.setVisibility(View.GONE);
            }else {
                itemCommentLikeCount.setText(model.likedCountText);
                itemCommentLikeCount.setVisibility(View.VISIBLE);
            }
        }
        //设置 评论内容
        itemCommentContent.setText(model.content);
        //设置评论回复
        if (model.replyCount == 0) {
            //没有回复行
            itemCommentReplyRelative.setVisibility(View.GONE);
            // The whole preview block is hidden, so these children's visibility only matters once
            // a later bind shows the block.
            itemCommentReplyFirst.setVisibility(View.VISIBLE);
            itemCommentReplySecond.setVisibility(View.VISIBLE);
            itemCommentReplyAll.setVisibility(View.VISIBLE);
        } else if (model.replyCount == 1) {
            //只有一条回复
            itemCommentReplyRelative.setVisibility(View.VISIBLE);
            itemCommentReplyFirst.setVisibility(View.VISIBLE);
            itemCommentReplySecond.setVisibility(View.GONE);
            itemCommentReplyAll.setVisibility(View.GONE);

            // reply must hold at least one entry here, or get(0) throws IndexOutOfBoundsException;
            // replySp adds the names and icons before the ": " prefixed content.
            ReplyModel replyModel = model.reply.get(0);
            String replyContent = ": " + replyModel.content;
            // Each side gets an author icon when its member id equals userId; for example a
            // fromMemberId equal to userId and a different toMemberId yields from, icon, " 回复 ",
            // to, ": text".
            SpannableStringBuilder replySpannableStringBuilder = replySp(activity, replyModel.fromNickName, replyModel.toNickName, " 回复 ", replyContent,
                    userId.equals(replyModel.fromMemberId),
                    userId.equals(replyModel.toMemberId));
            itemCommentReplyFirst.setText(replySpannableStringBuilder);

        } else if (model.replyCount == 2) {
            //两条回复
            itemCommentReplyRelative.setVisibility(View.VISIBLE);
            itemCommentReplyFirst.setVisibility(View.VISIBLE);
            itemCommentReplySecond.setVisibility(View.VISIBLE);
            itemCommentReplyAll.setVisibility(View.GONE);

            // Both entries are read, so reply needs at least two items when replyCount is 2.
            ReplyModel replyModel0 = model.reply.get(0);
            ReplyModel replyModel1 = model.reply.get(1);
            String replyContent0 = ": " + replyModel0.content;
            String replyContent1 = ": " + replyModel1.content;
            SpannableStringBuilder replySpannableStringBuilder0 = replySp(activity, replyModel0.fromNickName, replyModel0.toNickName, " 回复 ", replyContent0,
                    userId.equals(replyModel0.fromMemberId),
                    userId.equals(replyModel0.toMemberId));
            SpannableStringBuilder replySpannableStringBuilder1 = replySp(activity, replyModel1.fromNickName, replyModel1.toNickName, " 回复 ", replyContent1,
                    userId.equals(replyModel1.fromMemberId),
                    userId.equals(replyModel1.toMemberId));

            itemCommentReplyFirst.setText(replySpannableStringBuilder0);
            itemCommentReplySecond.setText(replySpannableStringBuilder1);

        } else {
            //超过两条回复，显示前两条，显示 共计条数回复
            itemCommentReplyRelative.setVisibility(View.VISIBLE);
            // Every replyCount other than 0, 1 or 2 lands here; only the first two replies are
            // previewed and the total comes from replyCount, not reply.size(), so replyCount 5
            // shows two lines and "查看全部 5 条回复".
            itemCommentReplyFirst.setVisibility(View.VISIBLE);
            itemCommentReplySecond.setVisibility(View.VISIBLE);
            itemCommentReplyAll.setVisibility(View.VISIBLE);

            ReplyModel replyModel0 = model.reply.get(0);
            ReplyModel replyModel1 = model.reply.get(1);
            String replyContent0 = ": " + replyModel0.content;
            String replyContent1 = ": " + replyModel1.content;
            SpannableStringBuilder replySpannableStringBuilder0 = replySp(activity, replyModel0.fromNickName, replyModel0.toNickName, " 回复 ", replyContent0,
                    userId.equals(replyModel0.fromMemberId),
                    userId.equals(replyModel0.toMemberId));
            SpannableStringBuilder replySpannableStringBuilder1 = replySp(activity, replyModel1.fromNickName, replyModel1.toNickName, " 回复 ", replyContent1,
                    userId.equals(replyModel1.fromMemberId),
                    userId.equals(replyModel1.toMemberId));

            itemCommentReplyFirst.setText(replySpannableStringBuilder0);
            itemCommentReplySecond.setText(replySpannableStringBuilder1);

            itemCommentReplyAll.setText("查看全部 " + model.replyCount + " 条回复");
        }
        //点击事件处理
        itemCommentUserHead.setOnClickListener(view -> {
            // Avatar and name both open RecordActivity with the comment author's memberId passed
            // as "userId".
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", model.memberId);
            activity.startActivity(intent);
        });
        itemCommentUserName.setOnClickListener(view -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", model.memberId);
            activity.startActivity(intent);
        });
        itemCommentLikeRelative.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                // This row's icon and count views are handed over so the asynchronous callback can
                // update them directly.
                goLike(model, itemCommentLikeIcon, itemCommentLikeCount);
            } else {
                // When not logged in, the stored login result is cleared before the login screen
                // starts.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        itemCommentContent.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                // The second argument is true when the comment's author equals the id stored in
                // SPUtil under "id"; the dialog reports the chosen action as type 1, 2 or 3.
                DialogUtil.showCommentReply(activity,
                        model.memberId.equals(SPUtil.getString("id")),
                        new DialogCommentInterface() {
                            @Override
                            public void dialogCallBack(int type) {
                                //1.回复评论   2.删除评论   3.举报评论
                                switch (type) {
                                    case 1:
                                        showSoftInputFromWindow(sendCommentEdit);
                                        // Needs model.member to be set; the hint prefers remarks
                                        // and falls back to nickName when remarks is empty.
                                        if (PetStringUtils.isEmpty(model.member.remarks)) {
                                            sendCommentEdit.setHint("回复" + model.member.nickName);
                                        } else {
                                            sendCommentEdit.setHint("回复" + model.member.remarks);
                                        }
                                        // Passes the comment id in both of the first two positions
                                        // and the comment author as the third.
                                        replyChangeInterface.replyChange(model.id, model.id, model.memberId);
                                        break;
                                    case 2:
                                        DialogUtil.showDeleteDialog(activity, 1, confirm -> {
                                            // Deletion is requested only from the confirmation
                                            // callback, never directly from the menu choice.
                                            mPresenter.deleteComment(model.id);
                                        });
                                        break;
                                    case 3:
                                        Intent intent = new Intent(activity, ReportActivity.class);
                                        intent.putExtra("contentId", model.id);
                                        intent.putExtra("contentType", 2);
                                        activity.startActivity(intent);
                                        break;
                                    default:

                                        break;
                                }
                            }
                        }
                );
                // The network check runs after the dialog is already shown, so when offline both
                // the dialog and the toast appear.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        itemCommentReplyRelative.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                Intent intent = new Intent(activity, ReplyActivity.class);
                // The whole model, reply previews included, is serialised with Gson into the
                // "commentModel" extra; the id is also sent on its own as "commentId".
                String commentModel = new Gson().toJson(model);
                intent.putExtra("commentId", model.id);
                intent.putExtra("commentModel", commentModel);
                activity.startActivity(intent);
                // Called right after startActivity so the new screen slides in from the bottom.
                activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        itemCommentRelative.setOnClickListener(view -> {
            // Tapping the row body leaves reply mode: focus is dropped and, if nothing was typed,
            // the hint returns to the default prompt.
            sendCommentEdit.setFocusableInTouchMode(true);
            sendCommentEdit.clearFocus();
            if (TextUtils.isEmpty(sendCommentEdit.getText().toString())){
                sendCommentEdit.setHint("说点什么吧...");
                sendCommentEdit.setText("");
            }
        });

    }

    //点赞操作
    private void goLike(CommentModel item, ImageView recommendLike, TextView likeCount) {
        int status;
        // Requests the opposite of the current local state: status 1 when not yet liked, 0 when
        // liked.
        if (!item.isLiked) {
            status = 1;//点赞
        } else {
            status = 0;//取消点赞
        }
        // The liked member is member.id when member is present, otherwise memberId; 2 and item.id
        // are passed through as given.
        mPresenter.getLike(item.member != null ? item.member.id : item.memberId, status, 2, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean result) {
                //赞总数
                likeCount.setVisibility(View.VISIBLE);
                // result.likedCountText must be non-null since equals is called on it; "0" blanks
                // the text but, unlike convert, keeps the view visible.
                if (result.likedCountText.equals("0")){
                    likeCount.setText("");
                }else {
                    likeCount.setText(result.likedCountText);
                }
                //赞状态
                if (result.status == 1) {
                    // Icon and color follow the server's status rather than the local flag.
                    recommendLike.setImageResource(R.mipmap.like_checked);
                    likeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
                } else {
                    recommendLike.setImageResource(R.mipmap.like_default);
                    likeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
                }
                // Other screens can observe the change as a CommentEventModel with operation
                // "likeComment" carrying the server result.
                EventBus.getDefault().post(new CommentEventModel("likeComment", result));
                // The model is updated so a later rebind of this row shows the new state; isLiked
                // is flipped locally rather than copied from result.status.
                item.isLiked = !item.isLiked;
                item.likedCountText = result.likedCountText;
            }
        });

    }


    /**
     * 拼接评论回复内容：xx 回复 xxx：这里回复内容
     */
    private SpannableStringBuilder replySp(Activity activity, String fromNickName, String toNickName, String connector, String replyContent, boolean fromAuthor, boolean toAuthor) {
        // Appends from-name, optional author icon, connector, to-name, optional icon, then
        // content; names and connector get the minor color and the content the main color.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // fromNickName and toNickName must be non-null because their length() sets the span ends.
        SpannableString from = new SpannableString(fromNickName);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_minor_color));
        from.setSpan(foregroundColorSpan, 0, fromNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(from);
        if (fromAuthor) {
            // The icon span needs a one-character placeholder to cover; the plain space appended
            // before it separates the icon from the name.
            SpannableString fromAuthorString = new SpannableString(" ");
            fromAuthorString.setSpan(new CenterAlignImageSpan(activity, R.mipmap.author), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString fromAuthorNoHave = new SpannableString(" ");
            spannableStringBuilder.append(fromAuthorNoHave);
            spannableStringBuilder.append(fromAuthorString);
        }

        SpannableString replySpan = new SpannableString(connector);
        ForegroundColorSpan replyForegroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_minor_color));
        replySpan.setSpan(replyForegroundColorSpan, 0, connector.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(replySpan);

        SpannableString to = new SpannableString(toNickName);
        ForegroundColorSpan toForegroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_minor_color));
        to.setSpan(toForegroundColorSpan, 0, toNickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(to);
        if (toAuthor) {
            // The to-side icon gets a plain space on each side; for "Bo" with toAuthor true and
            // content ": hi" the tail is "Bo", space, icon, space, ": hi".
            SpannableString toAuthorString = new SpannableString(" ");
            toAuthorString.setSpan(new CenterAlignImageSpan(activity, R.mipmap.author), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString toAuthorNoHave = new SpannableString(" ");
            spannableStringBuilder.append(toAuthorNoHave);
            spannableStringBuilder.append(toAuthorString);
            spannableStringBuilder.append(toAuthorNoHave);
        }

        SpannableString content = new SpannableString(replyContent);
        ForegroundColorSpan contentForegroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        content.setSpan(contentForegroundColorSpan, 0, replyContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(content);
        return spannableStringBuilder;

    }
    final void showSoftInputFromWindow(EditText editText) {
        // Focus is requested first so that the visible soft-input mode set next applies to this
        // field.
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
