/*
 * A single shared instance builds a BottomSheetDialog in initDialog and reuses it in showComment,
 * so initDialog must run first, and again for each new activity. Loading asks the presenter for
 * the thread around handleId; the presenter answers through commentList, commentListNext,
 * commentListHeadNext and replyListHeadNext, which rebuild or patch the adapter's rows. Gaps in
 * the list are placeholder rows with isHeadMoreData set, filled by a range request bounded by the
 * ids of the rows on either side. Sends, replies and deletes all end in counted, which updates the
 * title and posts the new counts and rows on the EventBus.
 */
package com.pet.cnn.ui.comment.notice;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.DialogCommentBottomBinding;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.NoteSyncCommentModel;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomLoadMoreView;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.widget.comment.InputTextMsgDialog;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The comment sheet opened from a comment or reply notification: the first page of comments, a
 * row that loads the comments between it and the noticed one, then the noticed comment (with the
 * noticed reply) and the comments after it, page by page. Comments and replies are sent from it as
 * from the plain comment sheet.
 */
public class CommentBottomNoticeDialogUtil implements CommentBottomNoticeView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        CommentBottomNoticeAdapter.CommentDialogInterface {

    /**
     * Created lazily and never reset; it keeps the last activity and views until initDialog
     * replaces them.
     */
    private static CommentBottomNoticeDialogUtil sManager;
    private Activity activity;
    private BottomSheetDialog bottomSheetDialog;
    private CommentBottomNoticeAdapter adapter;
    private CommentBottomNoticePresenter mPresenter;
    private InputTextMsgDialog inputTextMsgDialog;
    private DialogCommentBottomBinding mBinding;

    private String articleId;
    private String mTargetUserId;
    private String handleType;
    private String handleId;
    private String commentId;
    /**
     * Snapshot time of the thread: load sets it locally, each list reply replaces it, and every
     * later page request sends it.
     */
    private long timestamp;
    /**
     * Last counts from the server, kept so that sync can send them.
     */
    private int totalCount;
    private String totalCountText;

    private CommentBottomNoticeDialogUtil() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same instance,
     * whatever activity it was last set up for.
     */
    public static CommentBottomNoticeDialogUtil getInstance() {
        if (sManager == null) {
            sManager = new CommentBottomNoticeDialogUtil();
        }
        return sManager;
    }

    /**
     * handleType "comment" centres the sheet on comment handleId, "reply" on reply handleId.
     */
    public void initDialog(Activity activity, String targetUserId, String handleType, String handleId, String articleId, boolean isVideo) {
        // Everything below is rebuilt on each call, so the presenter, adapter and dialog from an
        // earlier call are dropped.
        this.activity = activity;
        this.mTargetUserId = targetUserId;
        this.handleType = handleType;
        this.handleId = handleId;
        this.articleId = articleId;
        mPresenter = new CommentBottomNoticePresenter(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_comment_bottom, null, false);
        if (isVideo) {
            mBinding.commentOut.setBackgroundResource(R.drawable.bg_circle10_white);
        }
        // The outer box is 70% of the screen height, e.g. 1400 px on a 2000 px screen; the content
        // area is that minus dp2px(50), and the list is 70% minus dip2px(activity, 100).
        int maxHeight = activity.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams outParams = mBinding.commentOut.getLayoutParams();
        outParams.height = (int) (maxHeight * 0.7);
        mBinding.commentOut.setLayoutParams(outParams);
        ViewGroup.LayoutParams contentParams = mBinding.commentContent.getLayoutParams();
        contentParams.height = outParams.height - DisplayUtil.dp2px(50);
        mBinding.commentContent.setLayoutParams(contentParams);
        ViewGroup.LayoutParams listParams = mBinding.commentAllRecycler.getLayoutParams();
        listParams.height = (int) (maxHeight * 0.7 - DisplayUtil.dip2px(activity, 100));
        mBinding.commentAllRecycler.setLayoutParams(listParams);

        // These lambdas read bottomSheetDialog only when clicked, and by then the end of this
        // method has set it.
        mBinding.commentClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
        // The retry button of the empty state reloads the same thread.
        mBinding.includeNoData.noDataBt.setOnClickListener(view -> load());
        // Position -1 and an empty commentId make input open a new top-level comment.
        mBinding.sendCommentEdit.setOnClickListener(view -> input(-1, "", mTargetUserId, "", ""));
        mBinding.sendCommentReply.setOnClickListener(view -> {
            String content = mBinding.sendCommentEdit.getText().toString();
            // Blank or whitespace-only text is refused with a toast, and nothing is sent.
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtil.showAnimToast(activity, "评论内容不能为空");
            } else {
                addComment(content);
            }
        });

        adapter = new CommentBottomNoticeAdapter(new ArrayList<>(), mPresenter, activity, this);
        adapter.setOnItemChildClickListener(this);
        mBinding.commentAllRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        adapter.setLoadMoreView(new CommentBottomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list scrolls down to the footer.
        adapter.setOnLoadMoreListener(this, mBinding.commentAllRecycler);
        mBinding.commentAllRecycler.setAdapter(adapter);

        bottomSheetDialog = new BottomSheetDialog(activity, R.style.CommentBottomDialog);
        bottomSheetDialog.setContentView(mBinding.getRoot());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Must follow setContentView, because only then is the root's parent the sheet container.
        // A peek height of the full screen height opens the sheet fully rather than half-way.
        BottomSheetBehavior.from((View) mBinding.getRoot().getParent()).setPeekHeight(maxHeight);
    }

    /**
     * Shows the sheet and loads the thread; commentId is the parent comment of a noticed reply.
     */
    public void showComment(String articleId, String handleId, String commentId) {
        // initDialog must have run first, since bottomSheetDialog and mPresenter are created
        // there.
        this.articleId = articleId;
        this.handleId = handleId;
        this.commentId = commentId;
        bottomSheetDialog.show();
        ApiConfig.isSendComment = true;
        load();
    }

    /**
     * handleType comes from initDialog; any value other than "reply" loads the thread around a
     * comment.
     */
    private void load() {
        // A fresh client time for the first request; commentList replaces it with the server's
        // value.
        timestamp = System.currentTimeMillis();
        if ("reply".equals(handleType)) {
            mPresenter.commentReplyList(handleId, commentId, timestamp);
        } else {
            mPresenter.commentList(handleId, timestamp);
        }
    }

    @Override
    public void commentList(CommentNoticeListModel model) {
        // From here on, paging uses the server's timestamp, which is shared with the adapter.
        timestamp = model.timestamp;
        adapter.setTimestamp(timestamp);
        List<CommentModel> rows = new ArrayList<>();
        CommentNoticeListModel.ResultBean.HeadBean head = model.result.head;
        if (head != null && head.records != null) {
            rows.addAll(withReplies(head.records));
            // A placeholder row marks a gap while more head pages remain, e.g. current 1 of pages
            // 3; no gap row is added when there are no head records.
            if (head.current < head.pages && !head.records.isEmpty()) {
                CommentModel more = new CommentModel();
                more.isHeadMoreData = true;
                rows.add(more);
            }
        }
        // The noticed comment and those after it come after the gap row.
        if (model.result.total != null) {
            rows.addAll(withReplies(model.result.total));
        }
        // Replaces all rows, so a reload drops anything paged in before it.
        adapter.setNewData(rows);
        showCount(model.result.totalCount, model.result.totalCountText);
        boolean empty = rows.isEmpty();
        mBinding.commentAllRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.includeNoData.noDataOut.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The retry button stays hidden here; only netWorkError shows it.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
    }

    @Override
    public void commentReplyList(CommentNoticeListModel model) {
        // Both lookups share one rendering; only the request differs.
        commentList(model);
    }

    /**
     * Copies each comment's replies into replyNotSend and returns the same list, changed in place;
     * every batch that enters the adapter passes through here.
     */
    private static List<CommentModel> withReplies(List<CommentModel> comments) {
        for (CommentModel comment : comments) {
            comment.replyNotSend.addAll(comment.reply);
        }
        return comments;
    }

    private void showCount(int count, String countText) {
        totalCount = count;
        totalCountText = countText;
        // The title is the server's display text followed by "条评论", e.g. "12条评论".
        mBinding.commentTitle.setText(countText + "条评论");
    }

    @Override
    public void onLoadMoreRequested() {
        // The last row's id anchors the next page, together with the snapshot timestamp.
        List<CommentModel> rows = adapter.getData();
        if (rows.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            mPresenter.commentListNext(rows.get(rows.size() - 1).id, timestamp);
        }
    }

    @Override
    public void commentListNext(BaseData<List<CommentModel>> listData) {
        // A null from the presenter ends paging; a non-null page is appended and paging stays
        // open.
        if (listData == null) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(withReplies(listData.result));
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClickHeadLoadMore() {
        // Needs a row on each side of the gap row: at > 0 excludes a gap at the top or no gap at
        // all (-1), and at + 1 < size excludes a gap at the end. For rows A, B, gap, N this sends
        // B.id and N.id.
        int at = moreRow();
        if (at > 0 && at + 1 < adapter.getData().size()) {
            mPresenter.commentListHeadNext(adapter.getData().get(at - 1).id, adapter.getData().get(at + 1).id);
        }
    }

    private int moreRow() {
        List<CommentModel> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isHeadMoreData) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void commentListHeadNext(BaseData<List<CommentModel>> listData) {
        // Looked up again because rows may have moved since the click, e.g. when a new comment was
        // inserted at the top.
        int at = moreRow();
        if (at >= 0) {
            // The gap row is removed even when listData is null, so a null reply simply closes the
            // gap.
            adapter.remove(at);
            if (listData != null) {
                // Rows are inserted into the adapter's list directly, so notifyDataSetChanged is
                // needed to show them.
                adapter.getData().addAll(at, withReplies(listData.result));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickReplyHeadLoadMore(int position, String id) {
        List<ReplyModel> replies = adapter.getData().get(position).reply;
        // Starts at 1 and stops before the last reply, so that replies exist on both sides of the
        // gap; their ids bound the request.
        for (int i = 1; i + 1 < replies.size(); i++) {
            if (replies.get(i).isHeadMoreData) {
                mPresenter.replyListHeadNext(replies.get(i - 1).id, replies.get(i + 1).id, id, position);
                break;
            }
        }
    }

    @Override
    public void replyListHeadNext(BaseData<List<ReplyModel>> listData, int position) {
        List<ReplyModel> replies = adapter.getData().get(position).reply;
        for (int i = 0; i < replies.size(); i++) {
            // The same gap handling as for comments, applied inside one comment's reply list.
            if (replies.get(i).isHeadMoreData) {
                replies.remove(i);
                if (listData != null) {
                    replies.addAll(i, listData.result);
                }
                break;
            }
        }
        // Adapter positions count header rows, so the data index is shifted by
        // getHeaderLayoutCount.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        CommentModel comment = adapter.getData().get(position);
        // Tapping a comment's box or text replies to that comment, addressing the author by
        // remarks when set and by nickname otherwise.
        if (view.getId() == R.id.itemCommentRelative || view.getId() == R.id.itemCommentContent) {
            String nickName = PetStringUtils.isEmpty(comment.member.remarks) ? comment.member.nickName : comment.member.remarks;
            input(position, comment.id, comment.member.id, nickName, "");
        }
    }

    @Override
    public void onClickReply(View view, int itemPosition, String authorId, String authorContent, String nickName, String replyId, String remarks) {
        // A reply to a reply: the thread is still the comment at itemPosition, and replyId names
        // the reply being answered.
        input(itemPosition, adapter.getData().get(itemPosition).id, authorId, PetStringUtils.isEmpty(remarks) ? nickName : remarks, replyId);
    }

    /**
     * Opens the input for a new comment (empty commentId) or a reply, after the login, speaking
     * ban and block checks.
     */
    private void input(int position, String commentId, String toMemberId, String nickName, String replyId) {
        // The login check runs first, then the speaking-ban check, then the block check; any step
        // that fails stops before the input opens.
        AppealUtils.checkLogin(result -> {
            // A "noSpeak" result shows the server's message and opens nothing.
            if ("noSpeak".equals(result.result.reportHandleType)) {
                DialogUtil.showForbidDialog(result.result.reportHandlePopUpMessage, result.result.reportHandleType);
                return;
            }
            // The block check always uses mTargetUserId from initDialog, whichever member is being
            // answered.
            mPresenter.getBlackStatus(mTargetUserId, isBlack -> {
                if (isBlack) {
                    return;
                }
                boolean isComment = TextUtils.isEmpty(commentId);
                // Draft key: the article for a comment, the answered reply when there is one,
                // otherwise the comment. Replying to reply r7 under comment c3 uses r7. The dialog
                // type is 1 for a comment and 2 for a reply.
                String cacheId = isComment ? articleId : TextUtils.isEmpty(replyId) ? commentId : replyId;
                inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center, isComment ? 1 : 2, cacheId);
                if (!isComment) {
                    inputTextMsgDialog.setHint("回复" + nickName);
                }
                inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        if (isComment) {
                            addComment(msg);
                        } else {
                            addReply(position, commentId, toMemberId, replyId, msg);
                        }
                    }

                    @Override
                    public void dismiss(String content) {
                        // Text left in the input when it closes is copied into the sheet's own
                        // edit box.
                        mBinding.sendCommentEdit.setText(content);
                    }
                });
                inputTextMsgDialog.show();
            });
        });
    }

    private void addComment(String content) {
        // The sender is the member id stored under SPUtil key "id".
        mPresenter.sendComment(SPUtil.getString("id"), articleId, content, model -> {
            ApiConfig.isSendComment = true;
            // On any code other than 200 the server's message is shown, and the input stays open
            // with its text.
            if (model.code != 200) {
                ToastUtil.showAnimToast(activity, model.message);
                return;
            }
            closeInput();
            ToastUtil.showAnimToast(activity, "评论成功");
            // The new comment goes on top, and the list is shown even if it was empty before.
            adapter.addData(0, model.result.commnet);
            mBinding.commentAllRecycler.scrollToPosition(0);
            mBinding.commentAllRecycler.setVisibility(View.VISIBLE);
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            counted(model.result.totalCount, model.result.totalCountText, "addComment");
        });
    }

    private void addReply(int position, String commentId, String toMemberId, String replyId, String content) {
        mPresenter.sendReply(SPUtil.getString("id"), commentId, content, SPUtil.getString("id"), toMemberId, replyId, model -> {
            ApiConfig.isSendComment = true;
            if (model.code != 200) {
                ToastUtil.showAnimToast(activity, model.message);
                return;
            }
            closeInput();
            ToastUtil.showAnimToast(activity, "评论成功");
            // position is the row chosen when the input opened; the new reply is added to that
            // comment's reply list and its count is raised by one.
            CommentModel comment = adapter.getData().get(position);
            comment.reply.add(model.result.reply);
            comment.replyCount++;
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            counted(model.result.totalCount, model.result.totalCountText, "addReply");
        });
    }

    private void closeInput() {
        // Clears the sheet's edit box, then lets the input dialog finish its send state before
        // closing it.
        mBinding.sendCommentEdit.setText("");
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.sendSuccess();
            inputTextMsgDialog.dismiss();
        }
    }

    /**
     * Shared ending of every change: the title is updated, a RefreshCommentCountModel is posted
     * for other screens, then sync runs tagged with type.
     */
    private void counted(int count, String countText, String type) {
        showCount(count, countText);
        EventBus.getDefault().post(new RefreshCommentCountModel(articleId, count, countText));
        sync(type);
    }

    @Override
    public void onDeleteReply(int position, int replyItemPosition, String id, String replyId, DeleteReplyReturnCountModel model) {
        // Only counts and sync are handled here, using the totals carried by the delete reply.
        counted(model.result.totalCount, model.result.totalCountText, "deleteReply");
    }

    @Override
    public void onDeleteComment(int position, String id, DeleteCommentReturnCountModel model) {
        counted(model.result.totalCount, model.result.totalCountText, "deleteComment");
    }

    @Override
    public void sync(String type) {
        NoteSyncCommentModel syncCommentModel = new NoteSyncCommentModel();
        syncCommentModel.id = articleId;
        syncCommentModel.type = type;
        syncCommentModel.totalCount = totalCount;
        syncCommentModel.totalCountText = totalCountText;
        // Sends the adapter's current rows, so receivers get the sheet's list as it stands at this
        // moment.
        syncCommentModel.model = adapter.getData();
        EventBus.getDefault().post(syncCommentModel);
    }

    /**
     * Left empty, so this sheet shows no loading indicator.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void netWorkError(int type) {
        // The toast shows for every error type. Type 1 keeps the current view; any other type with
        // no rows shows the empty state with its retry button, which calls load().
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        if (type != 1 && adapter.getData().isEmpty()) {
            mBinding.commentAllRecycler.setVisibility(View.GONE);
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        }
    }
}
