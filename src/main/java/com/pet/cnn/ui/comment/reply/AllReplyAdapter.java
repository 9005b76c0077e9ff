/*
 * Binds each ReplyModel into an item_all_reply row: avatar, name, relative time, like state, an
 * owner badge and the reply text as a clickable span. Tapping the text opens
 * DialogUtil.showCommentReply. Its callback either prepares the shared sendReplyEdit box and tells
 * replyChangeInterface which reply is targeted, deletes through mPresenter.deleteReply, or opens
 * ReportActivity. Likes go through mPresenter.getLike, and the response is written back into both
 * the row views and the ReplyModel so a rebind keeps it. Replies that have a parentId are drawn by
 * replySp as "回复 name: text", and the addressed name links to that user's RecordActivity.
 */
package com.pet.cnn.ui.comment.reply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogCommentInterface;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.feedinterface.ReplyChangeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.CenterAlignImageSpan;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class AllReplyAdapter extends BaseQuickAdapter<ReplyModel, BaseViewHolder> {
    /**
     * Presenter that receives the like and delete requests from every row.
     */
    private ReplyPresenter mPresenter;
    private Activity activity;
    /**
     * Compared with fromMemberId and toMemberId on each bind to decide the owner badge; .equals is
     * called on it, so it must not be null.
     */
    private String ownerId;
    /**
     * One input box shared by all rows; reply actions change its hint and focus rather than any
     * per-row field.
     */
    private EditText sendReplyEdit;
    /**
     * Told the id and author of the reply being answered, so the next send targets that reply.
     */
    private ReplyChangeInterface replyChangeInterface;

    public AllReplyAdapter(List<ReplyModel> replyModelList, ReplyPresenter mPresenter, Activity activity, String ownerId, EditText sendReplyEdit, ReplyChangeInterface replyChangeInterface) {
        // item_all_reply is the row layout for every item in the list.
        super(R.layout.item_all_reply, replyModelList);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.ownerId = ownerId;
        this.sendReplyEdit = sendReplyEdit;
        this.replyChangeInterface = replyChangeInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyModel item) {
        // The whole row; tapping it takes focus away from sendReplyEdit.
        RelativeLayout itemReplyRelative = helper.getView(R.id.itemReplyRelative);

        RelativeLayout itemReplyUser = helper.getView(R.id.itemReplyUser);
        ImageView itemReplyHead = helper.getView(R.id.itemReplyHead);
        TextView itemReplyName = helper.getView(R.id.itemReplyName);
        ImageView itemReplyOwner = helper.getView(R.id.itemReplyOwner);
        TextView itemReplyTime = helper.getView(R.id.itemReplyTime);
        RelativeLayout itemReplyLikeRelative = helper.getView(R.id.itemReplyLikeRelative);
        TextView itemReplyLikeCount = helper.getView(R.id.itemReplyLikeCount);
        ImageView itemReplyLikeIcon = helper.getView(R.id.itemReplyLikeIcon);

        TextView itemReplyContent = helper.getView(R.id.itemReplyContent);

        // Display width in pixels; below 2000 the name is capped at 200dp. For example, a 1080 px
        // wide screen gets the cap and a 2160 px screen does not.
        Rect screenSize = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(screenSize);
        int width = screenSize.right;
        if (width < 2000) {
            itemReplyName.setMaxWidth(DisplayUtil.dip2px(mContext, 200));
        }

        // Circle-cropped avatar, with the default head shown while loading and on failure.
        Glide.with(mContext)
                .load(item.fromAvatar)
                .apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .into(itemReplyHead);
        itemReplyName.setText(item.fromNickName);
        itemReplyTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));

        // Only the icon depends on isLiked; the count uses app_txt_main_color in both branches.
        if (item.isLiked) {
            itemReplyLikeIcon.setImageResource(R.mipmap.like_checked);
            itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
        } else {
            itemReplyLikeIcon.setImageResource(R.mipmap.like_default);
            itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
        }

        // Reset to visible first because rows are recycled. A null or empty likedCountText leaves
        // the existing text as it was, and "0" hides the count altogether.
        itemReplyLikeCount.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                itemReplyLikeCount.setText("");
                itemReplyLikeCount.setVisibility(View.GONE);
            } else {
                itemReplyLikeCount.setText(item.likedCountText);
                itemReplyLikeCount.setVisibility(View.VISIBLE);
            }
        }

        // The badge appears when the reply's author is the owner passed to the constructor.
        if (ownerId.equals(item.fromMemberId)) {
            itemReplyOwner.setVisibility(View.VISIBLE);
        } else {
            itemReplyOwner.setVisibility(View.GONE);
        }

        // A non-empty parentId marks a reply to another reply. The text becomes "回复 " + toNickName
        // + ": " + content, with the owner icon after the name when toMemberId equals ownerId.
        if (!TextUtils.isEmpty(item.parentId)) {
            itemReplyContent.setText(replySp(item, activity, item.toNickName, "回复 ", ": " + item.content, ownerId.equals(item.toMemberId), helper));
            // Without LinkMovementMethod the ClickableSpans in the text receive no taps.
            itemReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Null content is replaced with "" in the model itself, so the span below can run from
            // 0 to content.length().
            if (TextUtils.isEmpty(item.content)) {
                item.content = "";
            }
            SpannableString sp = new SpannableString(item.content);
            // The span covers the whole text. The dialog's second argument is true when the
            // reply's author is the signed-in user, whose id is stored under "id" in SPUtil.
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    DialogUtil.showCommentReply(activity, item.fromMemberId.equals(SPUtil.getString("id")), new DialogCommentInterface() {
                        @Override
                        public void dialogCallBack(int type) {
                            // Callback types: 1 answers this reply, 2 confirms and then deletes it
                            // through the presenter, 3 opens ReportActivity with this reply's id
                            // and contentType 3.
                            switch (type) {
                                case 1:
                                    SystemUtils.showKeyboard(sendReplyEdit);
                                    sendReplyEdit.setHint("回复" + item.fromNickName);
                                    // Unlike the same action in replySp, this path does not report
                                    // the row position to replyChangeInterface.
                                    replyChangeInterface.replyChange(item.id, item.fromMemberId);
                                    break;
                                case 2:
                                    DialogUtil.showDeleteDialog(activity, 1, i -> mPresenter.deleteReply(item.id));
                                    break;
                                case 3:
                                    Intent intent = new Intent(activity, ReportActivity.class);
                                    intent.putExtra("contentId", item.id);
                                    intent.putExtra("contentType", 3);
                                    activity.startActivity(intent);
                                    break;
                            }
                        }
                    });

                }

                // Overriding without calling super removes the underline and also skips the link
                // colour, so the text keeps the TextView's own colour.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 0, item.content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            itemReplyContent.setText(sp);
            itemReplyContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // One listener serves four views and switches on view id; it is rebuilt on each bind so it
        // captures the current item and its views.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.itemReplyHead:
                    case R.id.itemReplyName:
                        Intent recordIntent = new Intent(activity, RecordActivity.class);
                        recordIntent.putExtra("userId", item.fromMemberId);
                        activity.startActivity(recordIntent);
                        break;
                    case R.id.itemReplyLikeRelative:
                        // Liking needs a token. Without one, the stored login model is cleared,
                        // login is started, and no like is sent.
                        if (TokenUtil.isToken()) {
                            goLike(item, itemReplyLikeIcon, itemReplyLikeCount);
                        } else {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                        }
                        break;
                    // Tapping the row background takes focus off the input; if the input is empty,
                    // its hint returns to the default prompt.
                    case R.id.itemReplyRelative:
                        sendReplyEdit.setFocusableInTouchMode(true);
                        sendReplyEdit.clearFocus();
                        if (TextUtils.isEmpty(sendReplyEdit.getText().toString())) {
                            sendReplyEdit.setHint("说点什么吧...");
                            sendReplyEdit.setText("");
                        }
                        break;
                }
            }
        };
        // Listeners are set on every bind because recycled views still hold the previous item's
        // listener.
        itemReplyHead.setOnClickListener(listener);
        itemReplyName.setOnClickListener(listener);
        itemReplyLikeRelative.setOnClickListener(listener);
        itemReplyRelative.setOnClickListener(listener);
    }

    /**
     * 点赞
     */
    private void goLike(ReplyModel item, ImageView itemReplyLikeIcon, TextView itemReplyLikeCount) {
        // Chosen from the current isLiked: 1 asks to like and 0 to unlike. For example, isLiked
        // false gives 1.
        int likeHandler;
        if (!item.isLiked) {
            likeHandler = 1;
        } else {
            likeHandler = 0;
        }
        // Passes the reply author, the action, the constant 3 and the reply id. The views change
        // only in the callback, after the response arrives.
        mPresenter.getLike(item.fromMemberId, likeHandler, 3, item.id, new LikeInterface() {
            @Override
            public void like(LikeModel.ResultBean bean) {
                // Here a "0" count is only emptied and stays visible, whereas convert hides it.
                itemReplyLikeCount.setVisibility(View.VISIBLE);
                if (bean.likedCountText.equals("0")) {
                    itemReplyLikeCount.setText("");
                } else {
                    itemReplyLikeCount.setText(bean.likedCountText);
                }

                // The icon follows bean.status from the response, where 1 means liked.
                if (bean.status == 1) {
                    itemReplyLikeIcon.setImageResource(R.mipmap.like_checked);
                    itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
                } else {
                    itemReplyLikeIcon.setImageResource(R.mipmap.like_default);
                    itemReplyLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
                }
                // The model is updated too, so a later rebind of this row, which reads isLiked and
                // likedCountText, shows the same state.
                item.isLiked = !item.isLiked;
                item.likedCountText = bean.likedCountText;
            }
        });
    }

    /**
     * 特殊部分处理
     */
    private SpannableStringBuilder replySp(ReplyModel item, Activity activity, String replyName, String hint, String content, boolean isOwner, BaseViewHolder helper) {
        // Appends four parts in order. First the hint in minor colour, then replyName in minor
        // colour and clickable to the addressed user's RecordActivity, then an optional space,
        // owner icon and space group, and last the content in main colour. The content is
        // clickable to the same action dialog as plain replies. Example: hint "回复 ", name "Tom",
        // content ": hi" and isOwner true give "回复 Tom", a space, the icon, a space, then ": hi".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString sp1 = new SpannableString(hint);
        sp1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_minor_color)), 0, hint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp1);

        SpannableString sp2 = new SpannableString(replyName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_minor_color));
        ClickableSpan httpSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent recordIntent = new Intent(activity, RecordActivity.class);
                recordIntent.putExtra("userId", item.toMemberId);
                activity.startActivity(recordIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        sp2.setSpan(colorSpan, 0, replyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The colour span and the click span both cover the whole name.
        sp2.setSpan(httpSpan, 0, replyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp2);

        if (isOwner) {
            // The image span sits on the single space character of sp3; the same spSpace object is
            // appended on both sides as plain spacing.
            SpannableString sp3 = new SpannableString(" ");
            sp3.setSpan(new CenterAlignImageSpan(activity, R.mipmap.owner), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString spSpace = new SpannableString(" ");
            builder.append(spSpace);
            builder.append(sp3);
            builder.append(spSpace);
        }

        // A new local; the earlier sp3 holding the icon belonged to the if block.
        SpannableString sp3 = new SpannableString(content);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        ClickableSpan httpSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                DialogUtil.showCommentReply(activity, item.fromMemberId.equals(SPUtil.getString("id")), new DialogCommentInterface() {
                    @Override
                    public void dialogCallBack(int type) {
                        switch (type) {
                            case 1:
                                SystemUtils.showKeyboard(sendReplyEdit);
                                sendReplyEdit.setHint("回复" + item.fromNickName);
                                replyChangeInterface.replyChange(item.id, item.fromMemberId);
                                // The position is read at tap time, so it reflects the row's
                                // current place in the adapter.
                                replyChangeInterface.replyPosition(helper.getAdapterPosition());
                                break;
                            case 2:
                                DialogUtil.showDeleteDialog(activity, 1, i -> mPresenter.deleteReply(item.id));
                                break;
                            case 3:
                                Intent intent = new Intent(activity, ReportActivity.class);
                                intent.putExtra("contentId", item.id);
                                intent.putExtra("contentType", 3);
                                activity.startActivity(intent);
                                break;
                        }
                    }
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        sp3.setSpan(colorSpan2, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sp3.setSpan(httpSpan2, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(sp3);
        return builder;
    }

    /**
     * 在dialog 中强制显示键盘
     */
    private void showSoftInputFromWindow(EditText editText) {
        // Requests focus, then asks the window to show the soft keyboard through
        // SOFT_INPUT_STATE_VISIBLE.
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
