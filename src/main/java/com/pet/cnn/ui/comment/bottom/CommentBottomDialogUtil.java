/*
 * Runs a bottom-sheet comment panel for one article. A single shared instance holds the sheet
 * dialog, the list adapter and the presenter. It also serves as the presenter's view, the
 * adapter's load-more and child-click listener, and the adapter's reply and delete callback.
 * initDialog must run before showComment, because showComment uses the dialog and presenter that
 * initDialog builds. Taps on the edit box, a comment or a reply pass a speaking-ban check and a
 * block check, then open an input dialog whose target is kept in the send* fields the send button
 * also reads. Successful sends and deletes update the title count and post count and list events
 * on EventBus.
 */
package com.pet.cnn.ui.comment.bottom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.DialogCommentBottomBinding;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.NoteSyncCommentModel;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.comment.CommentReplyCacheModel;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.widget.comment.InputTextMsgDialog;
import com.pet.cnn.widget.comment.RecyclerViewUtil;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部弹出式 评论工具类
 */
public class CommentBottomDialogUtil implements CommentBottomView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        CommentBottomAdapter.CommentDialogInterface {

    /**
     * The one shared instance. Each initDialog call overwrites its activity, presenter, adapter
     * and dialog, so the panel always belongs to the most recently initialised screen.
     */
    private static CommentBottomDialogUtil sManager;
    private Activity activity;
    private BottomSheetDialog bottomSheetDialog;
    private CommentBottomAdapter bottomSheetAdapter;
    private CommentBottomPresenter mPresenter;
    private InputTextMsgDialog inputTextMsgDialog;

    private String articleId;
    private String mTargetUserId;
    private List<CommentModel> records;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Kept after initDialog so presenter and dialog callbacks that arrive later can update the
     * title, list and empty-state views.
     */
    DialogCommentBottomBinding mBinding;

    /**
     * Latest offset reported by onSlide. It goes negative while the sheet is dragged below its
     * collapsed height, and the settling check reads it to decide whether to dismiss.
     */
    private float slideOffset = 0;
    private int offsetY;

    /**
     * pageNo is 1-based. onLoadMoreRequested raises it before each request, and commentList
     * compares it with 1 to decide whether to replace the list or append to it.
     */
    private int pageNo = 1, pageSize = 10;
    /**
     * Server timestamp from the first page, handed to the adapter; later pages do not change it.
     */
    private long timestamp = 0;
    private int totalCount;
    private String totalCountText;

    /**
     * Target of the send button, shared with the input dialog flow. An empty sendCommentId means a
     * new top-level comment, and sendPosition -1 means no list item. initDialog resets these
     * fields, and so does every successful send.
     */
    String sendCommentId = "";
    String sendNikeName = "";
    String sendMemberId = "";
    int sendPosition = -1;
    String sendReplyId = "";

    private CommentBottomDialogUtil() {
    }

    /**
     * Creates the instance lazily under the class lock, checking again inside the lock so two
     * threads racing past the first check don't both build one.
     */
    public static CommentBottomDialogUtil getInstance() {
        if (sManager == null) {
            synchronized (CommentBottomDialogUtil.class) {
                if (sManager == null) {
                    sManager = new CommentBottomDialogUtil();
                }
            }
        }
        return sManager;
    }

    /**
     * Reuses the dialog and presenter from initDialog. It resets slideOffset so a negative value
     * from the last drag can't dismiss the sheet on its next settle. It resets pageNo so the
     * response replaces the list, and reopens the send gate.
     */
    public void showComment(String articleId) {
        this.articleId = articleId;
        slideOffset = 0;
        bottomSheetDialog.show();
        pageNo = 1;
        mPresenter.commentList(articleId, 1, pageSize);
        ApiConfig.isSendComment = true;
    }

    /**
     * Builds the whole panel for one screen and resets the send target. The order matters: the
     * binding is inflated first, sizes and listeners are set on it, the adapter is attached, and
     * only then is the dialog created and its behavior read from the content view's new parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initDialog(Activity activity, String targetUserId, String articleId, boolean isVideo) {
        this.activity = activity;
        this.articleId = articleId;
        this.mTargetUserId = targetUserId;
        sendCommentId = "";
        sendNikeName = "";
        sendMemberId = "";
        sendPosition = -1;
        sendReplyId = "";
        // Fresh empty list, so netWorkError shows the empty state until a first page arrives.
        records = new ArrayList<>();
        mPresenter = new CommentBottomPresenter(this);
        mRecyclerViewUtil = new RecyclerViewUtil();

        DialogCommentBottomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_comment_bottom, null, false);
        mBinding = binding;
        View contentView = binding.getRoot();
        if (isVideo) {
            mBinding.commentOut.setBackgroundResource(R.drawable.bg_circle10_white);
        }

        // Sizes derive from the display height. On a 2000 px screen the sheet gets 1400 px, the
        // content area 1400 px minus 50 dp, and the recycler 1400 px minus 100 dp.
        int maxHeight = getWindowHeight(activity);
        //设置内容充满
        ViewGroup.LayoutParams outLayoutParams = mBinding.commentOut.getLayoutParams();
        // Chained assignment: it sets the layout height and also keeps the 70% value for the
        // content-area calculation below.
        int commentHeight = outLayoutParams.height = (int) (maxHeight * 0.7);
        mBinding.commentOut.setLayoutParams(outLayoutParams);
        // 设置内容区域高度
        ViewGroup.LayoutParams commentContentLayoutParams = mBinding.commentContent.getLayoutParams();
        commentContentLayoutParams.height = commentHeight - DisplayUtil.dp2px(50);
        mBinding.commentContent.setLayoutParams(commentContentLayoutParams);

        // The cast assumes the recycler sits in a RelativeLayout in this layout. Any other parent
        // would throw ClassCastException here.
        ViewGroup.LayoutParams isScrollerParent = mBinding.commentAllRecycler.getLayoutParams();
        ((RelativeLayout.LayoutParams) isScrollerParent).height = (int) (maxHeight * 0.7 - DisplayUtil.dip2px(activity, 100));

        mBinding.commentAllRecycler.setLayoutParams(isScrollerParent);

        mBinding.commentClose.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        // Retry button on the error panel: reloads page 1, which makes commentList replace the
        // list.
        mBinding.includeNoData.noDataBt.setOnClickListener(view -> {
            pageNo = 1;
            mPresenter.commentList(articleId, 1, pageSize);
        });

        // Restores a draft of a new top-level comment. The input dialog's dismiss callback saved
        // it as JSON under the article id, with the typed text in its content property.
        if (CommentReplySaveContentUtil.getInstance().haveCache(articleId)) {
            String replyString = CommentReplySaveContentUtil.getInstance().getCache(articleId);
            CommentReplyCacheModel replyCacheModel = new Gson().fromJson(replyString, CommentReplyCacheModel.class);
            if (!TextUtils.isEmpty(replyCacheModel.content)) {
                mBinding.sendCommentEdit.setText(replyCacheModel.content);
            } else {
                mBinding.sendCommentEdit.setText("");
            }
        }

        // The edit box only opens the input dialog. Typing happens there, and the text is copied
        // back into this box when the dialog closes.
        binding.sendCommentEdit.setOnClickListener(view -> {
            AppealUtils.checkLogin(result -> {
                // A "noSpeak" handling type shows the forbid dialog and stops, so no input dialog
                // opens.
                if ("noSpeak".equals(result.result.reportHandleType)) {
                    DialogUtil.showForbidDialog(result.result.reportHandlePopUpMessage, result.result.reportHandleType);
                } else {
                    mPresenter.getBlackStatus(mTargetUserId, new BasePresenter.BlackResultCallback() {
                        @Override
                        public void blackCallback(boolean isBlack) {
                            if (!isBlack) {
                                // An empty box starts a new top-level comment to the target user.
                                // Otherwise the pending target stored in the send* fields is
                                // resumed, so an unsent reply keeps its recipient.
                                if (TextUtils.isEmpty(mBinding.sendCommentEdit.getText().toString())) {
                                    initInputTextMsgDialog(null, -1, "", SPUtil.getString("id"), targetUserId, "", "");
                                } else {
                                    initInputTextMsgDialog((View) view.getParent(), sendPosition, sendCommentId, SPUtil.getString("id"), sendMemberId, sendNikeName, sendReplyId);
                                }
                            }
                        }
                    });
                }
            });
        });

        // ApiConfig.isSendComment is a one-shot gate. A click clears it; it is set again on empty
        // input or when the send callback runs, so extra taps during a pending request do nothing.
        binding.sendCommentReply.setOnClickListener(view -> {
            if (ApiConfig.isSendComment) {
                ApiConfig.isSendComment = false;
                if (TextUtils.isEmpty(mBinding.sendCommentEdit.getText().toString().trim())) {
                    ApiConfig.isSendComment = true;
                    ToastUtil.showAnimToast(activity, "评论内容不能为空");
                    return;
                }
                String content = mBinding.sendCommentEdit.getText().toString();
                // The same rule as the input dialog: no comment id means a top-level comment,
                // otherwise a reply to the stored comment or reply.
                if (TextUtils.isEmpty(sendCommentId)) {
                    addComment(sendPosition, SPUtil.getString("id"), content);
                } else {
                    addReply(sendPosition, sendCommentId, sendMemberId, sendReplyId, content);
                }
            }
        });


        ((SimpleItemAnimator) mBinding.commentAllRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter shares this presenter and calls back into this class for replies, deletes
        // and sync.
        bottomSheetAdapter = new CommentBottomAdapter(records, mPresenter, activity, this);
        bottomSheetAdapter.setHostId(mTargetUserId);
        mBinding.commentAllRecycler.setHasFixedSize(true);
        mBinding.commentAllRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        bottomSheetAdapter.setLoadMoreView(new CommentBottomLoadMoreView());
        // Load-more is bound to this recycler; each request lands in onLoadMoreRequested.
        bottomSheetAdapter.setOnLoadMoreListener(this, mBinding.commentAllRecycler);
        mBinding.commentAllRecycler.setAdapter(bottomSheetAdapter);

        // Must come after the adapter exists, because it registers the child-click listener on it.
        initListener();
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.CommentBottomDialog);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // setContentView must run first. Only then does contentView have the sheet container as a
        // parent, which is the view that BottomSheetBehavior.from expects.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Peek height equals the full screen height, so the collapsed state already shows the
        // whole 70% panel.
        mDialogBehavior.setPeekHeight(maxHeight);
        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // A hidden state is turned back into collapsed. If the sheet starts settling after
                // being dragged to an offset of -0.28 or lower, the dialog is dismissed. For
                // example, a drag to -0.3 closes it, while one to -0.2 springs back.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (i == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                slideOffset = v;
            }
        });
    }

    /**
     * 获取当前屏幕的高度
     *
     * @param activity context
     * @return 返回高度
     */
    private int getWindowHeight(Activity activity) {
        // Display height in pixels from the resource metrics; it is the base for every panel size
        // in initDialog.
        Resources res = activity.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Needs bottomSheetAdapter and mBinding already set, so it is only called from initDialog
     * after both exist.
     */
    private void initListener() {
        bottomSheetAdapter.setOnItemChildClickListener(this);
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(mBinding.commentAllRecycler);
        }
    }

    /**
     * Page 1 replaces the adapter data, stores the timestamp and shows the list. Later pages
     * append. Each record's reply list is copied into replyNotSend first. Load-more ends when
     * pages equals pageNo; with 3 pages, that happens on the third response.
     */
    @Override
    public void commentList(CommentListModel commentListModel) {
        if (pageNo == 1) {
            if (commentListModel != null) {
                timestamp = commentListModel.timestamp;
                bottomSheetAdapter.setTimestamp(timestamp);
                totalCount = commentListModel.result.totalCount;
                totalCountText = commentListModel.result.totalCountText;
                mBinding.commentTitle.setText(commentListModel.result.totalCountText + "条评论");
                for (int i = 0; i < commentListModel.result.records.size(); i++) {
                    CommentModel commentModel = commentListModel.result.records.get(i);
                    commentModel.replyNotSend.addAll(commentModel.reply);
                    commentListModel.result.records.set(i, commentModel);
                }

                // Only page 1 replaces records. Later pages go to the adapter alone, so
                // records.isEmpty() in netWorkError reflects the first page.
                records = commentListModel.result.records;
                mBinding.commentAllRecycler.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
                bottomSheetAdapter.setNewData(commentListModel.result.records);
                bottomSheetAdapter.loadMoreComplete();
                if (commentListModel.result.pages == pageNo) {
                    bottomSheetAdapter.loadMoreEnd();
                }
            }
        } else {
            if (commentListModel != null) {
                totalCount = commentListModel.result.totalCount;
                totalCountText = commentListModel.result.totalCountText;
                mBinding.commentTitle.setText(commentListModel.result.totalCountText + "条评论");
                for (int i = 0; i < commentListModel.result.records.size(); i++) {
                    CommentModel commentModel = commentListModel.result.records.get(i);
                    commentModel.replyNotSend.addAll(commentModel.reply);
                    commentListModel.result.records.set(i, commentModel);
                }
                bottomSheetAdapter.addData(commentListModel.result.records);
                bottomSheetAdapter.loadMoreComplete();
                if (commentListModel.result.pages == pageNo) {
                    bottomSheetAdapter.loadMoreEnd();
                }
            } else {
                // A null response on a later page stops load-more; a null first page leaves the
                // views as they were.
                bottomSheetAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Always toasts. Types 2 and 3 also show the retry panel, but only while the first page has no
     * records: type 2 shows the network-error text, type 3 the data-error text. Type 1 and any
     * other type only toast.
     */
    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        switch (type) {
            case 1:
                break;
            case 2:
                if (records.isEmpty()) {
                    mBinding.commentAllRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:
                if (records.isEmpty()) {
                    mBinding.commentAllRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
        }
    }

    /**
     * Does nothing until an article id is set. pageNo is raised before the call so commentList
     * sees the page being loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!TextUtils.isEmpty(articleId)) {
            pageNo++;
            mPresenter.commentList(articleId, pageNo, pageSize);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Dismisses the input dialog if visible, cancels it and drops the reference, so the null
     * checks in addComment skip it.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Scrolls the list by a pixel count. Any exception, such as a call before initDialog has set
     * the binding, is printed and swallowed.
     */
    public void scrollLocation(int count) {
        try {
            mBinding.commentAllRecycler.smoothScrollBy(0, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出输入框，并记录本次发送的目标
     *
     * @param parent       点击的 View 的父布局
     * @param position     点击回复的 Position
     * @param commentId    评论ID，为空时发表评论
     * @param fromMemberId 当前用户ID
     * @param toMemberId   被回复用户ID
     * @param sendNikeName 被回复用户昵称
     * @param replyId      回复回复的ID
     */
    final void initInputTextMsgDialog(View parent, int position, String commentId, String fromMemberId, String toMemberId, String sendNikeName, String replyId) {
        // jsonObject becomes the draft record saved on dismiss. cacheId picks its key: the article
        // id for a new comment, the comment id for a reply to a comment, and the reply id for a
        // reply to a reply. For example, commentId "c1" with replyId "" gives key "c1".
        JsonObject jsonObject = new JsonObject();
        String cacheId;
        if (TextUtils.isEmpty(commentId)) {
            cacheId = articleId;
            jsonObject.addProperty("placeHolder", "");
        } else {
            jsonObject.addProperty("placeHolder", "回复" + sendNikeName);
            jsonObject.addProperty("toMemberId", toMemberId);
            jsonObject.addProperty("commentId", commentId);
            if (TextUtils.isEmpty(replyId)) {
                cacheId = commentId;
            } else {
                cacheId = replyId;
            }
        }
        // 1: 发表评论, 2: 回复
        if (TextUtils.isEmpty(commentId)) {
            // Mode 1 is a new comment and mode 2 a reply, chosen by the same empty-commentId test.
            inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center, 1, cacheId);
        } else {
            inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center, 2, cacheId);
        }
        if (!TextUtils.isEmpty(commentId)) {
            inputTextMsgDialog.setHint("回复" + sendNikeName);
        }
        // Stored so the send button can send to this same target after the input dialog is closed
        // without sending.
        sendPosition = position;
        sendCommentId = commentId;
        sendReplyId = replyId;
        this.sendNikeName = sendNikeName;
        sendMemberId = toMemberId;
        // onTextSend uses the captured arguments, not the fields. dismiss copies the text back to
        // the edit box and saves the draft under cacheId, which initDialog reads back when the key
        // is the article id.
        inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                if (TextUtils.isEmpty(commentId)) {
                    addComment(position, fromMemberId, msg);
                } else {
                    addReply(position, commentId, toMemberId, replyId, msg);
                }
                mBinding.sendCommentEdit.setText("");
            }

            @Override
            public void dismiss(String content) {
                mBinding.sendCommentEdit.setText(content);
                jsonObject.addProperty("content", content);
                String json = jsonObject.toString();
                CommentReplySaveContentUtil.getInstance().putCache(cacheId, json);
            }
        });
        showInputTextMsgDialog();
    }

    /**
     * The callback always reopens the send gate. With code 200, it clears the article draft,
     * resets the target, puts the new comment at the top and scrolls there, updates the count, and
     * leaves the empty state if the count is non-zero. Any other code toasts the server message.
     */
    private void addComment(int position, String memberId, String comment) {
        // Success handling calls sendSuccess and dismiss on the input dialog only when it exists.
        mPresenter.sendComment(memberId, articleId, comment, sendCommentModel -> {
            ApiConfig.isSendComment = true;
            if (sendCommentModel.code == 200) {
                CommentReplySaveContentUtil.getInstance().removeCache(articleId);
                sendPosition = -1;
                sendCommentId = "";
                sendReplyId = "";
                sendNikeName = "";
                sendMemberId = "";
                mBinding.sendCommentEdit.setText("");
                ToastUtil.showAnimToast(activity, "评论成功");
                if (inputTextMsgDialog != null) {
                    inputTextMsgDialog.sendSuccess();
                    inputTextMsgDialog.dismiss();
                }
                // Inserted at index 0, which is why the list is scrolled to position 0 just after.
                bottomSheetAdapter.addData(0, sendCommentModel.result.commnet);
                totalCount = sendCommentModel.result.totalCount;
                totalCountText = sendCommentModel.result.totalCountText;
                mBinding.commentTitle.setText(sendCommentModel.result.totalCountText + "条评论");
                mBinding.commentAllRecycler.scrollToPosition(0);
                EventBus.getDefault().post(new RefreshCommentCountModel(articleId, sendCommentModel.result.totalCount, sendCommentModel.result.totalCountText));
                if (sendCommentModel.result.totalCount != 0) {
                    mBinding.commentAllRecycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
                }
                // Posts the updated list and count after the title and list reflect the new
                // comment.
                sync("addComment");
            } else {
                ToastUtil.showAnimToast(activity, sendCommentModel.message);
            }
        });
    }

    /**
     * On code 200, it removes the draft under the key initInputTextMsgDialog used (the reply id if
     * present, else the comment id). It appends the reply to the comment at position, raises its
     * replyCount and rebinds that row. Other codes toast the message.
     */
    private void addReply(int position, String commentId, String memberId, String replyId, String comment) {
        mPresenter.sendReply(articleId, commentId, comment, SPUtil.getString("id"), memberId, replyId, sendCommentModel -> {
            ApiConfig.isSendComment = true;
            if (sendCommentModel.code == 200) {
                if (TextUtils.isEmpty(replyId)) {
                    CommentReplySaveContentUtil.getInstance().removeCache(commentId);
                } else {
                    CommentReplySaveContentUtil.getInstance().removeCache(replyId);
                }
                sendPosition = -1;
                sendCommentId = "";
                sendReplyId = "";
                sendNikeName = "";
                sendMemberId = "";
                mBinding.sendCommentEdit.setText("");
                ToastUtil.showAnimToast(activity, "评论成功");
                inputTextMsgDialog.sendSuccess();
                inputTextMsgDialog.dismiss();
                CommentModel commentModel = bottomSheetAdapter.getData().get(position);
                commentModel.reply.add(sendCommentModel.result.reply);
                commentModel.replyCount++;
                totalCount = sendCommentModel.result.totalCount;
                totalCountText = sendCommentModel.result.totalCountText;
                mBinding.commentTitle.setText(sendCommentModel.result.totalCountText + "条评论");
                bottomSheetAdapter.setData(position, commentModel);
                EventBus.getDefault().post(new RefreshCommentCountModel(articleId, sendCommentModel.result.totalCount, sendCommentModel.result.totalCountText));
                // Runs 100 ms after the row update. For the last row (position 4 of 5), it scrolls
                // to that row with Integer.MIN_VALUE, LinearLayoutManager's invalid offset, which
                // only brings the row into view. Otherwise it puts the next row half a recycler
                // height from the top.
                mBinding.commentAllRecycler.postDelayed(() -> ((LinearLayoutManager) mBinding.commentAllRecycler.getLayoutManager())
                        .scrollToPositionWithOffset(position == bottomSheetAdapter.getData().size() - 1 ? position : position + 1,
                                position == bottomSheetAdapter.getData().size() - 1 ? Integer.MIN_VALUE : mBinding.commentAllRecycler.getHeight() / 2), 100);
                sync("addReply");
            } else {
                ToastUtil.showAnimToast(activity, sendCommentModel.message);
            }
        });
    }

    /**
     * A tap on a comment's content or row opens a reply to that comment after the ban and block
     * checks; a null item is ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentModel commentModel = bottomSheetAdapter.getData().get(position);
        if (commentModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.itemCommentContent:
            case R.id.itemCommentRelative:
                AppealUtils.checkLogin(result -> {
                    if ("noSpeak".equals(result.result.reportHandleType)) {
                        DialogUtil.showForbidDialog(result.result.reportHandlePopUpMessage, result.result.reportHandleType);
                    } else {
                        mPresenter.getBlackStatus(mTargetUserId, new BasePresenter.BlackResultCallback() {
                            @Override
                            public void blackCallback(boolean isBlack) {
                                if (!isBlack) {
                                    // The viewer's remark for the author is preferred over the
                                    // author's own nickname in the "回复" hint.
                                    String nickName = PetStringUtils.isEmpty(commentModel.member.remarks) ? commentModel.member.nickName : commentModel.member.remarks;
                                    // The empty replyId marks a reply to the comment itself, so
                                    // the draft key is the comment id.
                                    initInputTextMsgDialog((View) view.getParent(), position, commentModel.id, SPUtil.getString("id"), commentModel.member.id, nickName, "");
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * 点击回复用户
     *
     * @param view       点击的 View
     * @param position   点击的 Position
     * @param commentId  回复ID
     * @param toMemberId 被回复用户ID
     * @param toNikeName 点击回复的昵称
     * @param replyId    回复回复的ID
     */
    @Override
    public void onClickReply(View view, int position, String commentId, String toMemberId, String fromNikeName, String toNikeName, String replyId) {
        // The block check uses the article's target user, not the member being replied to. The
        // adapter supplies the ids, and replyId decides whether the draft is keyed by comment or
        // by reply.
        AppealUtils.checkLogin(result -> {
            if ("noSpeak".equals(result.result.reportHandleType)) {
                DialogUtil.showForbidDialog(result.result.reportHandlePopUpMessage, result.result.reportHandleType);
            } else {
                mPresenter.getBlackStatus(mTargetUserId, new BasePresenter.BlackResultCallback() {
                    @Override
                    public void blackCallback(boolean isBlack) {
                        if (!isBlack) {
                            initInputTextMsgDialog((View) view.getParent(), position, commentId, SPUtil.getString("id"), toMemberId, toNikeName, replyId);
                        }
                    }
                });
            }
        });
    }

    /**
     * Counts come from the server's delete response. When they reach 0, the recycler becomes
     * INVISIBLE and the no-comment panel appears without a retry button. Sync runs last, so
     * listeners get the final count.
     */
    @Override
    public void onDeleteComment(int position, String commentId, DeleteCommentReturnCountModel countModel) {
        totalCount = countModel.result.totalCount;
        totalCountText = countModel.result.totalCountText;
        mBinding.commentTitle.setText(countModel.result.totalCountText + "条评论");
        EventBus.getDefault().post(new RefreshCommentCountModel(articleId, countModel.result.totalCount, countModel.result.totalCountText));
        if (countModel.result.totalCount == 0) {
            mBinding.commentAllRecycler.setVisibility(View.INVISIBLE);
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_comment);
            mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
            mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_comment);
        }
        sync("deleteComment");
    }

    @Override
    public void onDeleteReply(int position, int subPosition, String commentId, String replyId, DeleteReplyReturnCountModel countModel) {
        totalCount = countModel.result.totalCount;
        totalCountText = countModel.result.totalCountText;
        mBinding.commentTitle.setText(countModel.result.totalCountText + "条评论");
        // Rebinds only the affected comment row so its reply list and count are redrawn.
        bottomSheetAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new RefreshCommentCountModel(articleId, countModel.result.totalCount, countModel.result.totalCountText));
        sync("deleteReply");
    }

    /**
     * Posts the article id, the action type ("addComment", "addReply", "deleteComment" or
     * "deleteReply" in this class), the latest counts and the adapter's data list as one EventBus
     * event.
     */
    @Override
    public void sync(String type) {
        NoteSyncCommentModel syncCommentModel = new NoteSyncCommentModel();
        syncCommentModel.id = articleId;
        syncCommentModel.type = type;
        syncCommentModel.totalCount = totalCount;
        syncCommentModel.totalCountText = totalCountText;
        syncCommentModel.model = bottomSheetAdapter.getData();
        EventBus.getDefault().post(syncCommentModel);
    }
}
