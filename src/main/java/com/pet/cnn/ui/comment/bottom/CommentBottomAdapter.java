/*
 * Binds CommentModel rows into the item_comment layout: avatar, display name, author badge, like
 * state and count, content text and relative time. Each row nests a ReplyBottomAdapter for its
 * replies, and adds a load-more footer that pages further replies through the presenter using the
 * last loaded reply id as cursor. Like and long-press actions first require a login token, then
 * ask the presenter for the black status against mHostId before liking or opening the
 * report/delete menu. Results are written back into the CommentModel in place (isLiked,
 * likedCountText, replyCount, replyNotSend) and reported to the owner through
 * CommentDialogInterface. The owner should call setHostId and setTimestamp before rows bind, since
 * both values are read during binding and paging.
 */
package com.pet.cnn.ui.comment.bottom;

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
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ItemCommentNewMoreBinding;
import com.pet.cnn.ui.comment.CommentEventModel;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.main.home.LikeModel;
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
 * 评论Adapter
 */
public class CommentBottomAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    /**
     * Owner callback that receives reply clicks, reply and comment deletions, and sync tags after
     * a like.
     */
    CommentDialogInterface commentDialogInterface;
    /**
     * Used for black-status checks, likes, comment deletion and reply paging.
     */
    CommentBottomPresenter mPresenter;
    /**
     * Context for starting activities, showing dialogs and reading colors.
     */
    Activity activity;
    /**
     * Passed to every black-status check and to each nested reply adapter; stays null until
     * setHostId is called.
     */
    private String mHostId;
    /**
     * Sent with every reply page request; it is 0 until setTimestamp is called.
     */
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public CommentBottomAdapter(List<CommentModel> list, CommentBottomPresenter mPresenter, Activity activity, CommentDialogInterface commentDialogInterface) {
        // Every row uses R.layout.item_comment, and the list is handed to BaseQuickAdapter as its
        // backing data.
        super(R.layout.item_comment, list);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.commentDialogInterface = commentDialogInterface;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        RelativeLayout lLayout = helper.getView(R.id.itemCommentRelative);
        ImageView head = helper.getView(R.id.itemCommentUserHead);
        TextView name = helper.getView(R.id.itemCommentUserName);
        ImageView owner = helper.getView(R.id.itemCommentUserOwner);
        RelativeLayout likeRl = helper.getView(R.id.itemCommentLikeRelative);
        TextView likeText = helper.getView(R.id.itemCommentLikeCount);
        ImageView likeIcon = helper.getView(R.id.itemCommentLikeIcon);
        ChatContentView content = helper.getView(R.id.itemCommentContent);
        TextView contentFromTime = helper.getView(R.id.itemCommentContentTimeOne);
        TextView contentTime = helper.getView(R.id.itemCommentContentTimeTwo);
        RecyclerView recyclerView = helper.getView(R.id.itemReplyRecycler);

        // Registers the row and the content view as child click/long-click targets with the
        // adapter's own listener mechanism.
        helper.addOnClickListener(R.id.itemCommentRelative);
        helper.addOnClickListener(R.id.itemCommentContent);
        helper.addOnLongClickListener(R.id.itemCommentRelative);

        if (item.member != null) {
            Glide.with(mContext).load(item.member.avatar).apply(RequestOptions.circleCropTransform()).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).into(head);
            // A non-empty remark replaces the nickname as the displayed name.
            if (PetStringUtils.isEmpty(item.member.remarks)) {
                name.setText(item.member.nickName);
            } else {
                name.setText(item.member.remarks);
            }
        }

        // When the commenter is the content author the badge appears and the name is capped at
        // 200dp instead of 250dp to leave room for it.
        if (item.authorId.equals(item.memberId)) {
            owner.setVisibility(View.VISIBLE);
            name.setMaxWidth(DisplayUtil.dip2px(mContext, 200));
        } else {
            owner.setVisibility(View.GONE);
            name.setMaxWidth(DisplayUtil.dip2px(mContext, 250));
        }

        if (item.isLiked) {
            likeIcon.setImageResource(R.mipmap.like_checked);
            likeText.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
        } else {
            likeIcon.setImageResource(R.mipmap.like_default);
            likeText.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
        }
        // A count of "0" hides the view; a null or empty likedCountText leaves it visible with
        // whatever text the view already held.
        likeText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.likedCountText)) {
            if (item.likedCountText.equals("0")) {
                likeText.setText("");
                likeText.setVisibility(View.GONE);
            } else {
                likeText.setText(item.likedCountText);
                likeText.setVisibility(View.VISIBLE);
            }
        }

        String time = DateTimeUtil.formatKnowledgeFriendly(item.createTime);
        // Content goes through getSpannableStringBuilder, which colors it and appends one space.
        content.setText(getSpannableStringBuilder(item.content));
        contentTime.setText(time);

        // A new reply adapter is built and attached on every bind.
        ReplyBottomAdapter replyBottomAdapter = new ReplyBottomAdapter(item.reply, activity, item.authorId, item.id, helper.getAdapterPosition(), mPresenter, new ReplyBottomAdapter.ReplyDialogInterface() {
            @Override
            public void onClickReply(View view, int position, String id, String content, String memberId, String name, String remarks) {
                // Reply taps are forwarded unchanged to the owner.
                commentDialogInterface.onClickReply(view, position, id, content, memberId, name, remarks);
            }

            @Override
            public void onDeleteReply(int position, int replyPosition, String id, DeleteReplyReturnCountModel commentCountModel) {
                // The owner gets the parent comment id and the deleted reply id. The local count
                // then drops by one, and every cached paged reply with that id is removed through
                // the iterator so the paging cursor never points at a deleted reply.
                commentDialogInterface.onDeleteReply(position, replyPosition, item.id, id, commentCountModel);
                item.replyCount--;
                Iterator<ReplyModel> iterator = item.replyNotSend.iterator();
                while (iterator.hasNext()) {
                    ReplyModel replyModel = iterator.next();
                    if (id.equals(replyModel.id)) {
                        iterator.remove();
                    }
                }
            }

            @Override
            public void sync(String tag) {
                // Sync tags from the reply adapter are passed straight through.
                commentDialogInterface.sync(tag);
            }
        });


        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // With no replies the nested list is hidden; otherwise it is shown and filled from
        // item.reply.
        if (item.replyCount > 0) {
            RecyclerViewUtil recyclerViewUtil = new RecyclerViewUtil();
            recyclerViewUtil.initScrollListener(recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            // replyBottomAdapter was just constructed, so this check always passes and the adapter
            // is replaced on each bind; setHostId follows so the new instance sees the current
            // host id.
            if (recyclerView.getAdapter() != replyBottomAdapter) {
                recyclerView.setAdapter(replyBottomAdapter);
                replyBottomAdapter.setHostId(mHostId);
            }
            // The layout manager is created once per RecyclerView and reused when the row is
            // recycled.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new FeedLinearLayoutManager(mContext));
            }
            replyBottomAdapter.setNewData(item.reply);
            ((FeedLinearLayoutManager) recyclerView.getLayoutManager()).requestLayout();
            // The footer is only built when fewer replies are shown than replyCount, e.g. 2 shown
            // of 5.
            if (replyBottomAdapter.getData().size() < item.replyCount) {
                makeLoadView(item, replyBottomAdapter);
            }

        } else {
            recyclerView.setVisibility(View.GONE);
        }


        // Avatar and name both open RecordActivity for the commenter, passing memberId under
        // "userId".
        head.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });

        name.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });

        // Without a token, the cached login model is cleared and login starts. Unliking goes
        // straight to goLike, but liking first needs getBlackStatus(mHostId) to report not
        // blocked.
        likeRl.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if (item.isLiked) {
                    goLike(item, likeIcon, likeText);
                } else {
                    mPresenter.getBlackStatus(mHostId, new BasePresenter.BlackResultCallback() {
                        @Override
                        public void blackCallback(boolean isBlack) {
                            if (!isBlack) {
                                goLike(item, likeIcon, likeText);
                            }
                        }
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils loginUtils = LoginUtils.getInstance();
                loginUtils.startLogin(activity);
            }
        });

        // Without a token it starts login and returns false, leaving the long-press unconsumed.
        // Otherwise it returns true no matter what the black-status check later reports.
        lLayout.setOnLongClickListener(v -> {
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils loginUtils = LoginUtils.getInstance();
                loginUtils.startLogin(activity);
                return false;
            }

            mPresenter.getBlackStatus(mHostId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        // The dialog receives the commenter id, comment id and the row's adapter
                        // position read when the callback runs.
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", item.member.id);
                        map.put("id", item.id);
                        map.put("position", helper.getAdapterPosition());
                        DialogUtil.showCommentDialog(activity, map, new CommentMoreInterface() {
                            @Override
                            public void itemClickReport(int position) {
                                Intent intent = new Intent(activity, ReportActivity.class);
                                intent.putExtra("contentId", item.id);
                                // Report opens ReportActivity with the comment id and contentType
                                // 2.
                                intent.putExtra("contentType", 2);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void itemClickDelete(int position) {

                                // After the confirm dialog and a successful delete, the row at the
                                // dialog-supplied position is removed locally and the owner is
                                // told with the server's returned counts.
                                DialogUtil.showDeleteDialog(activity, 1, p -> mPresenter.deleteComment(item.id, (DeleteCommentReturnCountModel commentCountModel) -> {
                                    remove(position);
                                    commentDialogInterface.onDeleteComment(position, item.id, commentCountModel);
                                }));
                            }
                        });
                    }
                }
            });
            return true;
        });


        // Long-pressing the content runs the same login, black-status and report/delete flow as
        // long-pressing the row.
        content.setOnLongClickListener(v -> {

            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils loginUtils = LoginUtils.getInstance();
                loginUtils.startLogin(activity);
                return false;
            }
            mPresenter.getBlackStatus(mHostId, new BasePresenter.BlackResultCallback() {
                @Override
                public void blackCallback(boolean isBlack) {
                    if (!isBlack) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", item.member.id);
                        map.put("id", item.id);
                        map.put("position", helper.getAdapterPosition());
                        DialogUtil.showCommentDialog(activity, map, new CommentMoreInterface() {
                            @Override
                            public void itemClickReport(int position) {
                                Intent intent = new Intent(activity, ReportActivity.class);
                                intent.putExtra("contentId", item.id);
                                intent.putExtra("contentType", 2);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void itemClickDelete(int position) {

                                DialogUtil.showDeleteDialog(activity, 1, p -> mPresenter.deleteComment(item.id, (DeleteCommentReturnCountModel commentCountModel) -> {
                                    remove(position);
                                    commentDialogInterface.onDeleteComment(position, item.id, commentCountModel);
                                }));
                            }
                        });
                    }
                }
            });

            return true;
        });
    }

    private SpannableStringBuilder getSpannableStringBuilder(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder = getContentSpannableStringBuilder(text, builder);
        return builder;
    }

    private void getTimeSpannableStringBuilder(String mAddressTime, SpannableStringBuilder builder) {
        SpannableString timeSpannable = new SpannableString(mAddressTime);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_help_color));
        AbsoluteSizeSpan sp = new AbsoluteSizeSpan(12, true);
        timeSpannable.setSpan(colorSpan, 0, mAddressTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        timeSpannable.setSpan(sp, 0, mAddressTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(timeSpannable);

    }

    /**
     * The whole text plus the trailing space takes the main text color; a null content becomes the
     * text "null " through string concatenation.
     */
    private SpannableStringBuilder getContentSpannableStringBuilder(String content, SpannableStringBuilder builder) {
        String name = content + " ";
        SpannableString ss = new SpannableString(name);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));
        ss.setSpan(colorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(ss);
        return builder;
    }

    /**
     * Should be set before rows bind, because convert and the like and menu actions read mHostId.
     */
    public void setHostId(String mHostId) {
        this.mHostId = mHostId;
    }

    private void makeLoadView(CommentModel item, ReplyBottomAdapter replyBottomAdapter) {

        // No footer is made for two or fewer replies. From convert this is only reached when shown
        // size is below replyCount, so isMore is true on that path.
        if (item.replyCount > 2) {
            boolean isMore = false;
            if (replyBottomAdapter.getData().size() != item.replyCount) {
                isMore = true;
            }
            ItemCommentNewMoreBinding itemCommentNewMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_new_more, null, false);
            View view = itemCommentNewMoreBinding.getRoot();

            // Before any manual load the label shows the remaining count, e.g. replyCount 7 with 2
            // shown gives "展开 5 条回复"; after a load it switches to the generic label.
            if (!item.isClickLoadMoreReply) {
                itemCommentNewMoreBinding.replyLoadText.setText("展开 " + (item.replyCount - replyBottomAdapter.getData().size()) + " 条回复");
            } else {
                itemCommentNewMoreBinding.replyLoadText.setText("展开更多回复");
            }
            if (isMore) {
                // Old footers are cleared first so each nested adapter carries at most one
                // load-more footer.
                if (replyBottomAdapter.getFooterLayoutCount() > 0) {
                    replyBottomAdapter.removeAllFooterView();
                }
                replyBottomAdapter.addFooterView(view);
                itemCommentNewMoreBinding.replyLoadMoreOut.setOnClickListener((View v) -> {
                    // Page from the id of the last reply loaded so far
                    String last = "";
                    // With no paged replies cached yet the cursor stays empty, requesting the
                    // first page.
                    int size = item.replyNotSend.size();
                    if (size > 0) {
                        last = item.replyNotSend.get(size - 1).id;
                    }
                    mPresenter.replyList(item.id, last, timestamp, data -> {
                        // A null response leaves the footer and cursor unchanged, so tapping again
                        // retries the same page.
                        if (data != null) {
                            // New replies go both to replyNotSend, which feeds the next cursor,
                            // and to the visible adapter.
                            item.replyNotSend.addAll(data.result);
                            replyBottomAdapter.addData(data.result);
                            itemCommentNewMoreBinding.replyLoadText.setText("展开更多回复");
                            item.isClickLoadMoreReply = true;
                            // The footer disappears once shown replies reach replyCount, e.g. 2
                            // shown plus a page of 5 against a count of 7.
                            if (replyBottomAdapter.getData().size() >= item.replyCount) {
                                replyBottomAdapter.removeFooterView(view);
                            }
                        }
                    });
                });
            } else {
                replyBottomAdapter.removeFooterView(view);
            }

        }
    }

    final void goLike(CommentModel item, ImageView likeIcon, TextView likeText) {
        // Sends 1 to like and 0 to unlike, depending on the current local state.
        int isLike = item.isLiked ? 0 : 1;
        mPresenter.getLike(item.member.id, isLike, 2, item.id, (LikeModel.ResultBean bean) -> {
            // An empty-string event is posted on the default EventBus before the views are
            // updated.
            EventBus.getDefault().post("");
            likeText.setVisibility(View.VISIBLE);
            // Unlike convert, a "0" count here blanks the text but keeps the view visible.
            if (bean.likedCountText.equals("0")) {
                likeText.setText("");
            } else {
                likeText.setText(bean.likedCountText);
            }
            // The icon and color follow the server's status, where 1 means liked.
            if (bean.status == 1) {
                likeIcon.setImageResource(R.mipmap.like_checked);
                likeText.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            } else {
                likeIcon.setImageResource(R.mipmap.like_default);
                likeText.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
            }
            EventBus.getDefault().post(new CommentEventModel("likeComment", bean));
            // The local flag is toggled rather than taken from bean.status, and the count is
            // stored so a later rebind shows the new values.
            item.isLiked = !item.isLiked;
            item.likedCountText = bean.likedCountText;
            commentDialogInterface.sync("likeComment");
        });
    }

    /**
     * Owner contract for events the adapter cannot handle itself; positions are adapter positions
     * in this list.
     */
    interface CommentDialogInterface {
        void onClickReply(View view, int position, String id, String content, String memberId, String name, String remarks);

        /**
         * id is the parent comment's id and replyId is the deleted reply's id.
         */
        void onDeleteReply(int position, int replyPosition, String id, String replyId, DeleteReplyReturnCountModel commentCountModel);

        void onDeleteComment(int position, String id, DeleteCommentReturnCountModel commentCountModel);

        void sync(String tag);
    }

}
