/*
 * Binds each comment of a note to an item_comment row: the avatar and name, an owner badge when
 * the commenter is the note author, the like state, the content text and a nested reply list
 * driven by NoteReplyAdapter. User actions (like, delete, reply paging) go out through the
 * presenter. Their results come back in callbacks that update the row and the CommentModel in
 * place, so a later rebind shows the new state. Deletions and reply clicks are passed to the host
 * through CommentDialogInterface. Liking and the long-press options need a login token; without
 * one, login is started instead.
 */
package com.pet.cnn.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ItemCommentNewMoreBinding;
import com.pet.cnn.ui.comment.CommentEventModel;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.report.ReportActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.CommentMoreInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.ChatContentView;
import com.pet.cnn.widget.comment.RecyclerViewUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The reply adapter is rebuilt on every bind, so reply paging state lives in each CommentModel's
 * reply, replyNotSend, replyCount and isClickLoadMoreReply fields.
 */
public class NoteCommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    /**
     * Sends the like, delete and reply-page requests; their results arrive in the lambdas passed
     * to it.
     */
    NoteDetailPresenter mPresenter;
    Activity activity;
    CommentDialogInterface commentDialogInterface;

    /**
     * Paging parameter sent with every load-more reply request; it stays 0 until setTimestamp is
     * called.
     */
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public NoteCommentAdapter(List<CommentModel> data, NoteDetailPresenter presenter, Activity activity, CommentDialogInterface dialog) {
        super(R.layout.item_comment, data);
        mPresenter = presenter;
        this.activity = activity;
        commentDialogInterface = dialog;
    }

    /**
     * Rows are recycled, so each bind sets its views and replaces its listeners; most views are
     * set in both branches of their condition.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        RelativeLayout itemCommentRelative = helper.getView(R.id.itemCommentRelative);
        ImageView itemCommentUserHead = helper.getView(R.id.itemCommentUserHead);
        TextView itemCommentUserName = helper.getView(R.id.itemCommentUserName);
        ImageView itemCommentUserOwner = helper.getView(R.id.itemCommentUserOwner);

        // 点赞图标
        RelativeLayout itemCommentLikeRelative = helper.getView(R.id.itemCommentLikeRelative);
        TextView itemCommentLikeCount = helper.getView(R.id.itemCommentLikeCount);
        ImageView itemCommentLikeIcon = helper.getView(R.id.itemCommentLikeIcon);
        ChatContentView itemCommentContent = helper.getView(R.id.itemCommentContent);
        TextView textViewTimeOne = helper.getView(R.id.itemCommentContentTimeOne);
        TextView textViewTimeTwo = helper.getView(R.id.itemCommentContentTimeTwo);

        RecyclerView itemReplyRecycler = helper.getView(R.id.itemReplyRecycler);

        helper.addOnClickListener(R.id.itemCommentRelative);
        helper.addOnClickListener(R.id.itemCommentContent);
        helper.addOnLongClickListener(R.id.itemCommentRelative);

        // With no member object, the avatar and name keep whatever they showed before. Otherwise
        // the name uses remarks when it is non-empty and falls back to nickName.
        if (item.member != null) {
            Glide.with(mContext).load(item.member.avatar).apply(RequestOptions.circleCropTransform())
                    .error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).into(itemCommentUserHead);

            if (PetStringUtils.isEmpty(item.member.remarks)) {
                itemCommentUserName.setText(item.member.nickName);
            } else {
                itemCommentUserName.setText(item.member.remarks);
            }
        }

        // authorId must be non-null here. On a comment by the note author the owner badge is
        // shown, and the name is capped at 200dp instead of 250dp to leave room for it.
        if (item.authorId.equals(item.memberId)) {
            itemCommentUserOwner.setVisibility(View.VISIBLE);

            itemCommentUserName.setMaxWidth(DisplayUtil.dip2px(mContext, 200));
        } else {
            itemCommentUserOwner.setVisibility(View.GONE);

            itemCommentUserName.setMaxWidth(DisplayUtil.dip2px(mContext, 250));
        }
        if (item.isLiked) {
            itemCommentLikeIcon.setImageResource(R.mipmap.like_checked);
            itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
        } else {
            itemCommentLikeIcon.setImageResource(R.mipmap.like_default);
            itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
        }

        itemCommentLikeCount.setVisibility(View.VISIBLE);
        // A null or empty count leaves the text as it was; "0" hides the view, and any other
        // value, such as "12", is shown as is.
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                itemCommentLikeCount.setText("");
                itemCommentLikeCount.setVisibility(View.GONE);
            } else {
                itemCommentLikeCount.setText(item.likedCountText);
                itemCommentLikeCount.setVisibility(View.VISIBLE);
            }
        }

        // The time goes in its own view, while the content view gets only the styled text.
        String time1 = DateTimeUtil.formatKnowledgeFriendly(item.createTime);

        /**
         * 内容
         */
        itemCommentContent.setText(getSpannableStringBuilder(item.content));
        textViewTimeTwo.setText(time1);


        // A new reply adapter is built with this comment's reply list, author id, id and bind-time
        // adapter position, and its callbacks are relayed to the host.
        NoteReplyAdapter replyAdapter = new NoteReplyAdapter(item.reply, activity, item.authorId, item.id,
                helper.getAdapterPosition(), mPresenter, new NoteReplyAdapter.ReplyDialogInterface() {
            @Override
            public void onClickReply(View view, int position, String parentCommentId, String replyId, String hostId, String nickName, String content) {
                commentDialogInterface.onClickReply(view, position, parentCommentId, replyId, hostId, nickName, content);
            }

            @Override
            public void onDeleteReply(int parentCommentPosition, int replyPosition, String parentCommentId, DeleteReplyReturnCountModel returnCount) {
                // The id the reply adapter reports fills the interface's id slot, and this
                // comment's id goes in as the parent. replyCount then drops by one, and every
                // replyNotSend entry with that id is removed.
                commentDialogInterface.onDeleteReply(parentCommentPosition, replyPosition, item.id,  parentCommentId, returnCount);
                item.replyCount--;
                Iterator<ReplyModel> iterator = item.replyNotSend.iterator();
                while (iterator.hasNext()) {
                    if (parentCommentId.equals(iterator.next().id)) {
                        iterator.remove();
                    }
                }
            }
        });
        // 防止item刷新，闪烁
        ((SimpleItemAnimator) itemReplyRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // The reply list is shown only when replyCount is positive. The layout manager is set once
        // and kept when the row is recycled, and setNewData then loads item.reply.
        if (item.replyCount > 0) {
            new RecyclerViewUtil().initScrollListener(itemReplyRecycler);

            itemReplyRecycler.setVisibility(View.VISIBLE);
            itemReplyRecycler.setAdapter(replyAdapter);
            if (itemReplyRecycler.getLayoutManager() == null) {
                itemReplyRecycler.setLayoutManager(new FeedLinearLayoutManager(mContext));
            }
            replyAdapter.setNewData(item.reply);
            ((FeedLinearLayoutManager) itemReplyRecycler.getLayoutManager()).requestLayout();

            // If fewer replies are loaded than the total (for example 2 of 7), makeLoadView adds
            // the expand footer.
            if (replyAdapter.getData().size() < item.replyCount) {
                makeLoadView(item, replyAdapter);
            }
        } else {
            itemReplyRecycler.setVisibility(View.GONE);
        }

        /** 头像 nickname 点击事件 */
        itemCommentUserHead.setOnClickListener((view) -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });
        itemCommentUserName.setOnClickListener((view) -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });
        /**点赞、取消点赞 事件 */
        itemCommentLikeRelative.setOnClickListener((view) -> {
            // Without a token, nothing is sent: the cached login result is cleared and login is
            // started.
            if (TokenUtil.isToken()) {
                goLike(item, itemCommentLikeIcon, itemCommentLikeCount);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });

        // Long-press opens the comment options dialog with the commenter id (member.id, else
        // memberId), the comment id and the adapter position at press time. Returning true
        // consumes the press; without a token, login starts and false is returned.
        itemCommentRelative.setOnLongClickListener((View v) -> {
            if (TokenUtil.isToken()) {
                Map<String, Object> params = new HashMap<>();
                params.put("memberId", item.member != null ? item.member.id : item.memberId);
                params.put("id", item.id);
                params.put("position", helper.getAdapterPosition());
                DialogUtil.showCommentDialog(activity, params, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int position) {
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", item.id);
                        intent.putExtra("contentType", 2);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        DialogUtil.showDeleteDialog(activity, 1, (dialog) -> {

                            // Deletion runs only after confirmation and a successful presenter
                            // callback. The host is told first, then the row at the position the
                            // dialog reports is removed.
                            mPresenter.deleteComment(item.id, (DeleteCommentReturnCountModel returnCount) -> {

                                commentDialogInterface.onDeleteComment(position, item.id, returnCount);

                                remove(position);

                            });

                        });

                    }
                });
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return false;
            }
            return true;
        });

        // The content view repeats the row's long-press handling, so pressing the text leads to
        // the same report and delete flow.
        itemCommentContent.setOnLongClickListener((View v) -> {
            if (TokenUtil.isToken()) {
                Map<String, Object> params = new HashMap<>();
                params.put("memberId", item.member != null ? item.member.id : item.memberId);
                params.put("id", item.id);
                params.put("position", helper.getAdapterPosition());
                DialogUtil.showCommentDialog(activity, params, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int position) {
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", item.id);
                        intent.putExtra("contentType", 2);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void itemClickDelete(int position) {
                        DialogUtil.showDeleteDialog(activity, 1, (dialog) -> {

                            mPresenter.deleteComment(item.id, (DeleteCommentReturnCountModel returnCount) -> {

                                commentDialogInterface.onDeleteComment(position, item.id,  returnCount);

                                remove(position);

                            });

                        });

                    }
                });
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                return false;
            }
            return true;
        });
    }

    /**
     * getContentSpannableStringBuilder appends the text plus one trailing space, all in the main
     * text color.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        getContentSpannableStringBuilder(text, ssb);
        return ssb;
    }

    private void getTimeSpannableStringBuilder(String time, SpannableStringBuilder ssb) {
        SpannableString content = new SpannableString(time);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_help_color));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
        content.setSpan(colorSpan, 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setSpan(sizeSpan, 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(content);
    }

    private SpannableStringBuilder getContentSpannableStringBuilder(String text, SpannableStringBuilder ssb) {
        SpannableString content = new SpannableString(text + " ");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        // The span covers the added space as well, and the same builder that was passed in is
        // returned.
        content.setSpan(colorSpan, 0, (text + " ").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(content);
        return ssb;
    }

    /**
     * Adds or replaces the single expand footer under the reply list. Nothing happens when
     * replyCount is 2 or less, even if fewer replies are loaded.
     */
    private void makeLoadView(CommentModel parentComment, NoteReplyAdapter replyAdapter) {
        if (parentComment.replyCount > 2) {
            // needAdd is false only when the loaded count equals replyCount exactly.
            boolean needAdd = replyAdapter.getData().size() != parentComment.replyCount;

            ItemCommentNewMoreBinding loadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_new_more, null, false);
            View moreView = loadMoreBinding.getRoot();

            // Before any load-more click, the label gives the remaining count: replyCount 7 with 2
            // loaded gives 5. After a click, a generic label is used.
            if (!parentComment.isClickLoadMoreReply) {
                loadMoreBinding.replyLoadText.setText("展开 " + (parentComment.replyCount - replyAdapter.getData().size()) + " 条回复");
            } else {
                loadMoreBinding.replyLoadText.setText("展开更多回复");
            }

            if (needAdd) {
                // Existing footers are cleared first, so at most one footer is attached.
                if (replyAdapter.getFooterLayoutCount() > 0) {
                    replyAdapter.removeAllFooterView();
                }
                replyAdapter.addFooterView(moreView);
                loadMoreBinding.replyLoadMoreOut.setOnClickListener((view) -> {
                    // The cursor is the id of the last reply in replyNotSend, or an empty string
                    // when nothing has been fetched yet.
                    String replyId = "";
                    if (parentComment.replyNotSend.size() > 0) {
                        replyId = parentComment.replyNotSend.get(parentComment.replyNotSend.size() - 1).id;
                    }
                    mPresenter.replyList(parentComment.id, replyId, timestamp, (data) -> {
                        // A null response changes nothing. Otherwise the page is appended both to
                        // replyNotSend, which supplies the next cursor, and to the adapter.
                        if (data != null) {
                            parentComment.replyNotSend.addAll(data.result);

                            replyAdapter.addData(data.result);

                            loadMoreBinding.replyLoadText.setText("展开更多回复");
                            parentComment.isClickLoadMoreReply = true;
                            // The footer is removed once the adapter holds at least replyCount
                            // entries, for example 7 of 7.
                            if (replyAdapter.getData().size() >= parentComment.replyCount) {
                                replyAdapter.removeFooterView(moreView);
                            }
                        }
                    });
                });
            } else {
                replyAdapter.removeFooterView(moreView);
            }
        }
    }

    /**
     * Sends 1 to like and 0 to unlike, based on the local flag. The icon and color follow the
     * server's returned status, and the local flag is set from that status only after a successful
     * response.
     */
    private void goLike(CommentModel item, ImageView itemCommentLikeIcon, TextView itemCommentLikeCount) {
        // The commenter id falls back to memberId when member is absent, and the action flag comes
        // from the local isLiked as it was before the request.
        mPresenter.getLike(item.member != null ? item.member.id : item.memberId, !item.isLiked ? 1 : 0, 2, item.id, (bean) -> {
            itemCommentLikeCount.setVisibility(View.VISIBLE);

            // Unlike convert, a "0" count blanks the text but leaves the view visible.
            if (bean.likedCountText.equals("0")) {
                itemCommentLikeCount.setText("");
            } else {
                itemCommentLikeCount.setText(bean.likedCountText);
            }

            if (bean.status == 1) {
                itemCommentLikeIcon.setImageResource(R.mipmap.like_checked);
                itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            } else {
                itemCommentLikeIcon.setImageResource(R.mipmap.like_default);
                itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
            }
            // The server result is broadcast on the default EventBus tagged likeComment and then
            // copied into the model, so a rebind shows the same state.
            EventBus.getDefault().post(new CommentEventModel("likeComment", bean));

            item.likedCountText = bean.likedCountText;
            item.isLiked = bean.status == 1;
        });
    }

    /**
     * Callbacks the host implements: a comment deletion after the server confirms it, a reply
     * deletion relayed from NoteReplyAdapter, and a reply click with the target ids, nickname and
     * content.
     */
    interface CommentDialogInterface {
        void onDeleteComment(int position, String id, DeleteCommentReturnCountModel returnCount);

        void onDeleteReply(int parentCommentPosition, int position, String parentCommentId, String id, DeleteReplyReturnCountModel returnCount);

        void onClickReply(View itemView, int position, String parentCommentId, String replyId, String hostId, String nickName, String content);
    }
}
