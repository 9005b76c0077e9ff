/*
 * Shows an article's comments in a bottom sheet that opens at full screen height and closes after
 * a long downward drag. When the view is created, it builds the presenter, sizes the panel to 70%
 * of the screen, wires up the adapter and requests page 1. The presenter answers through
 * commentList, which replaces or appends rows and stops paging on the last page. Tapping the input
 * bar checks the blacklist and opens an InputTextMsgDialog; its text goes to addComment or
 * addReply, whose callbacks update the rows and the title count and post a
 * RefreshCommentCountModel. Unsent text is kept as a draft keyed by article, comment or reply id,
 * and that draft is removed after a successful send.
 */
package com.pet.cnn.ui.comment.bottom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.DialogCommentBottomBinding;
import com.pet.cnn.ui.comment.CommentListModel;
import com.pet.cnn.ui.comment.CommentModel;
import com.pet.cnn.ui.comment.DeleteCommentReturnCountModel;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.reply.DeleteReplyReturnCountModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.widget.comment.InputTextMsgDialog;
import com.pet.cnn.widget.comment.RecyclerViewUtil;
import com.recycler.baseholder.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own presenter view, adapter callback and load-more listener, so all network results
 * and list events come back into this one instance.
 */
public class CommentBottomFragment
        extends BottomSheetDialogFragment
        implements CommentBottomView, CommentBottomAdapter.CommentDialogInterface,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Registered in onViewCreated and unregistered in onDestroy; count updates are posted on
     * EventBus.getDefault() instead.
     */
    public EventBus eventBus = FeedApp.mEventBus;

    /**
     * Assigned only inside the view.post in onStart, so it is null until the first layout pass has
     * run.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private View                inflate;
    /**
     * Page index sent to the presenter; it restarts at 1 on init or retry and is raised by
     * onLoadMoreRequested before each later request.
     */
    private int pageNo   = 1;
    private int pageSize = 10;

    /**
     * 评论列表
     */
    private List<CommentModel>     records;
    private CommentBottomPresenter mPresenter;

    /**
     * Server time taken from the first page only and handed to the adapter.
     */
    private long timestamp = 0;

    private String articleId;
    private String otherMsg = "";
    private String sendCommentId = "";//发送的被回复的评论Id，发送评论时置空
    /**
     * Row index of the comment being replied to, or -1 when the next send is a top-level comment.
     */
    private int    sendPosition  = -1;
    private String sendReplyId   = "";//发送的被回复的回复评论Id，发送评论时置空
    private String sendMemberId  = "";//发送的被回复的用户Id
    private CommentBottomAdapter bottomSheetAdapter;
    private Activity                            activity;
    private RecyclerViewUtil                    mRecyclerViewUtil;
    private int                                 offsetY;
    private DialogCommentBottomBinding          mBinding;
    private InputTextMsgDialog                  inputTextMsgDialog;

    /**
     * Builds a new fragment with the four values in its arguments and does not configure the
     * instance it is called on; initUI later reads userId, commentContent and articleId back from
     * these arguments.
     */
    public CommentBottomFragment getInstance(String userId, String commentContent, String articleId, boolean isShowVideo) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("commentContent", commentContent);
        bundle.putBoolean("isShowVideo", isShowVideo);
        bundle.putString("articleId", articleId);
        CommentBottomFragment fragment = new CommentBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses a themed BottomSheetDialog when an activity is attached and falls back to the default
     * dialog otherwise.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialogReply);

        bottomSheetDialog.setContentView(R.layout.dialog_comment_bottom);

        return bottomSheetDialog;
    }

    /**
     * Inflates through data binding so that mBinding is ready before onViewCreated and initUI
     * touch its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getRootViewId(), container, false);
        inflate = mBinding.getRoot();
        return inflate;
    }

    float slideOffset = 0.0f;//拖拽过程中的偏移量，onStateChanged回调没有偏移量，所以用onSlide存放偏移量供onStateChanged使用

    /**
     * Makes the sheet take the full screen height and turns hidden or dragged-away states into
     * closing behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the container that BottomSheetDialog creates around the
            // content view.
            View sheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        View view = getView();
        // Posted so that it runs after layout, when the content is attached to its
        // CoordinatorLayout parent and the behavior can be read from it.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
            bottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            int windowHeight = getWindowHeight(activity);
            // Setting the peek height to the whole window height makes the collapsed state show
            // the full sheet.
            bottomSheetBehavior.setPeekHeight(windowHeight);
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A hidden sheet is pulled back to collapsed. A sheet that starts settling
                    // after being dragged below collapsed by at least 28% (slideOffset runs from 0
                    // down to -1 in that range) is dismissed instead. For example, with a 2000px
                    // peek height, releasing the sheet 600px down gives an offset of -0.3, which
                    // closes it.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else if (newState
                            == BottomSheetBehavior.STATE_SETTLING
                            && slideOffset
                            <= -0.28) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    CommentBottomFragment.this.slideOffset = slideOffset;
                }
            });
            // Clears the sheet's default background so only the layout's own background shows.
            parent.setBackgroundColor(Color.TRANSPARENT);
        });
    }

    /**
     * The presenter must exist before initUI passes it to the adapter and the click handlers, and
     * initUI must build the adapter before initData's response reaches commentList.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus.register(this);
        }
        // Reads the arguments, sizes the views, wires the send and retry buttons and creates the
        // adapter.
        initUI();
        initData();
    }

    private void initUI() {

        Bundle  extras  = getArguments();
        String  mid     = extras.getString("userId");
        otherMsg = extras.getString("commentContent");
        articleId = extras.getString("articleId");
        extras.getBoolean("isShowVideo", false);
        records = new ArrayList<>();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed when the sheet first appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activity = getActivity();
        mRecyclerViewUtil = new RecyclerViewUtil();

        int windowHeight = getWindowHeight(activity);
        ViewGroup.LayoutParams layoutParams = mBinding.commentOut.getLayoutParams();

        // Example with a 2000px-tall screen: commentOut becomes 1400px, commentContent becomes
        // 1400px minus 50dp, and the recycler becomes 1400px minus 100dp.
        int panelHeight = (int) (windowHeight * 0.7);

        layoutParams.height = panelHeight;
        mBinding.commentOut.setLayoutParams(layoutParams);
        layoutParams = mBinding.commentContent.getLayoutParams();
        layoutParams.height = panelHeight - DisplayUtil.dp2px(50);
        mBinding.commentContent.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mBinding.commentAllRecycler.getLayoutParams();
        layoutParams1.height = (int) (windowHeight * 0.7 - DisplayUtil.dip2px(activity, 100));
        mBinding.commentAllRecycler.setLayoutParams(layoutParams1);
        mBinding.commentClose.setOnClickListener(v -> dismiss());
        // The retry button on the empty view reloads from the first page.
        mBinding.includeNoData.noDataBt.setOnClickListener(view -> {
            pageNo = 1;
            mPresenter.commentList(articleId, 1, pageSize);
        });

        // The dialog opens as a top-level comment: the comment id is empty, the id is the current
        // user's, and the target member is mid.
        mBinding.sendCommentEdit.setOnClickListener(view -> //点击时检测一下黑名单，在黑名单中就不弹出输入框
                mPresenter.getBlackStatus(mid, new BasePresenter.BlackResultCallback() {
                    @Override
                    public void blackCallback(boolean isInBlack) {
                        if (!isInBlack) {
                            initInputTextMsgDialog(null, -1, "", SPUtil.getString("id"), mid, "", "");
                        }
                    }
                }));
        // Sends whatever is in the inline edit field, using the reply target stored by the last
        // initInputTextMsgDialog call.
        mBinding.sendCommentReply.setOnClickListener(view -> {
            // isSendComment works as a single-send guard. It is cleared here and set back to true
            // on empty input, or in the addComment and addReply callbacks, whatever the result.
            if (ApiConfig.isSendComment) {
                ApiConfig.isSendComment = false;
                if (TextUtils.isEmpty(mBinding.sendCommentEdit.getText().toString().trim())) {
                    ApiConfig.isSendComment = true;
                    ToastUtil.showAnimToast(activity, "评论内容不能为空");
                    return;
                }
                // An empty sendCommentId means no reply target is set, so the text is posted as a
                // new comment.
                if (TextUtils.isEmpty(sendCommentId)) {
                    addComment(sendPosition, SPUtil.getString("id"), mBinding.sendCommentEdit.getText().toString());
                } else {
                    addReply(sendPosition, sendCommentId, sendMemberId, sendReplyId, mBinding.sendCommentEdit.getText().toString());
                }

            }
        });

        bottomSheetAdapter = new CommentBottomAdapter(records, mPresenter, activity, this);
        // The recycler's height was fixed above, so adding or removing rows does not resize it.
        mBinding.commentAllRecycler.setHasFixedSize(true);
        mBinding.commentAllRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        mBinding.commentAllRecycler.setItemAnimator(new DefaultItemAnimator());
        bottomSheetAdapter.setLoadMoreView(new CommentBottomLoadMoreView());
        bottomSheetAdapter.setOnLoadMoreListener(this, mBinding.commentAllRecycler);
        mBinding.commentAllRecycler.setAdapter(bottomSheetAdapter);

        ((SimpleItemAnimator) mBinding.commentAllRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        initListener();

    }

    /**
     * Clears the comment text taken from the arguments once the dialog closes.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        otherMsg = "";
    }

    /**
     * Loads page 1 and reopens the single-send guard that the send button checks.
     */
    private void initData() {
        pageNo = 1;
        mPresenter.commentList(articleId, 1, pageSize);
        ApiConfig.isSendComment = true;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Fired by the adapter when the list nears its end; the result arrives in commentList with the
     * raised pageNo.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        mPresenter.commentList(articleId, pageNo, pageSize);
    }

    /**
     * Adds the shared scroll listener from RecyclerViewUtil to the comment list.
     */
    private void initListener() {
        bottomSheetAdapter.setOnItemChildClickListener(this);

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(mBinding.commentAllRecycler);
        }

    }

    @Override
    public void onClickReply(View view, int commentPosition, String commentId, String mid, String nickName, String replyId, String content) {
    }

    /**
     * Opens the text input dialog for a new comment (empty commentId) or for a reply, and records
     * the target in the send fields.
     */
    final void initInputTextMsgDialog(View view, int commentPosition, String commentId, String id, String mid, String nickName, String replyId) {

        String           cacheId   = "";
        JsonObject       jsonObject = new JsonObject();
        // The draft key is the article id for a new comment, the reply id when replying to a
        // reply, and otherwise the comment id. For example, commentId "c1" with replyId "" gives
        // "c1", while replyId "r9" gives "r9".
        if (TextUtils.isEmpty(commentId)) {
            cacheId = articleId;
            jsonObject.addProperty("placeHolder", "");
        } else {
            jsonObject.addProperty("placeHolder", "回复" + nickName);
            jsonObject.addProperty("toMemberId", mid);
            jsonObject.addProperty("commentId", commentId);
            cacheId = TextUtils.isEmpty(replyId) ? commentId : replyId;
        }
        // Type 1 is passed with the article id and type 2 with the reply draft key.
        if (TextUtils.isEmpty(commentId)) {
            inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center, 1, articleId);
        } else {
            inputTextMsgDialog = new InputTextMsgDialog(activity, R.style.dialog_center, 2, cacheId);
        }

        if (!TextUtils.isEmpty(commentId)) {
            inputTextMsgDialog.setHint("回复" + nickName);
        }

        // Stored so that the inline send button posts to the same target as this dialog.
        sendPosition = commentPosition;
        sendCommentId = commentId;//重置发送
        sendReplyId = replyId;
        sendMemberId = mid;
        String finalCacheId = cacheId;
        inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {

                // The branch uses the values captured when the dialog was opened, not the current
                // send fields.
                if (TextUtils.isEmpty(commentId)) {
                    addComment(commentPosition, mid, msg);
                } else {
                    addReply(commentPosition, commentId, mid, replyId, msg);
                }
                mBinding.sendCommentEdit.setText("");
            }

            @Override
            public void dismiss(String tempMsg) {

                // When the dialog closes, its text is copied back into the inline field and saved
                // as a JSON draft (placeholder, target and content) under the chosen key.
                mBinding.sendCommentEdit.setText(tempMsg);
                jsonObject.addProperty("content", tempMsg);
                String jsonTempMsg = jsonObject.toString();
                CommentReplySaveContentUtil.getInstance().putCache(finalCacheId, jsonTempMsg);
            }
        });

        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Posts a top-level comment; the callback always reopens the send guard, whether or not the
     * call succeeded.
     */
    private void addComment(int commentPosition, String toMemberId, String msg) {
        mPresenter.sendComment(toMemberId, articleId, msg, (model)->{
            ApiConfig.isSendComment = true;
            if (model.code == 200) {
                //删除草稿
                CommentReplySaveContentUtil.getInstance().removeCache(articleId);
                // Resets the reply target so that the next inline send is a new comment.
                sendPosition = -1;
                sendCommentId = "";
                sendReplyId = "";
                mBinding.sendCommentEdit.setText("");
                ToastUtil.showAnimToast(activity, "评论成功");
                if (inputTextMsgDialog != null) {
                    inputTextMsgDialog.sendSuccess();
                    inputTextMsgDialog.dismiss();
                }
                // The new comment is placed at the top and the list scrolls there, since the list
                // starts at position 0.
                bottomSheetAdapter.addData(0, model.result.commnet);
                mBinding.commentTitle.setText(model.result.totalCountText + "条评论");
                mBinding.commentAllRecycler.scrollToPosition(0);
                EventBus.getDefault().post(new RefreshCommentCountModel(articleId, model.result.totalCount, model.result.totalCountText));
                // Replaces the empty view with the list once the total is nonzero, which covers
                // the first comment on an empty article.
                if (model.result.totalCount != 0) {
                    mBinding.commentAllRecycler.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
                }
                sync("addComment");
            } else {
                ToastUtil.showAnimToast(activity, model.message);
            }
        });

    }

    /**
     * Posts a reply to the comment at commentPosition; commentPosition must still index that
     * comment in the adapter when the callback runs.
     */
    private void addReply(int commentPosition, String commentId, String toMemberId, String replyId, String msg) {
        mPresenter.sendReply(articleId, commentId, msg, SPUtil.getString("id"), toMemberId, replyId, (model)->{
            ApiConfig.isSendComment = true;
            if (model.code == 200) {

                // Removes the draft saved under the key chosen in initInputTextMsgDialog, which is
                // the reply id if one was given and the comment id otherwise.
                if (TextUtils.isEmpty(replyId)) {
                    CommentReplySaveContentUtil.getInstance().removeCache(commentId);
                } else {
                    CommentReplySaveContentUtil.getInstance().removeCache(replyId);
                }
                sendPosition = -1;
                sendCommentId = "";
                sendReplyId = "";
                mBinding.sendCommentEdit.setText("");
                ToastUtil.showAnimToast(activity, "评论成功");
                inputTextMsgDialog.sendSuccess();
                inputTextMsgDialog.dismiss();
                // The new reply is appended to the comment's reply list, the count is raised by
                // one, and setData redraws that row.
                CommentModel commentModel = bottomSheetAdapter.getData().get(commentPosition);
                commentModel.reply.add(model.result.reply);
                commentModel.replyCount += 1;
                mBinding.commentTitle.setText(model.result.totalCountText + "条评论");
                bottomSheetAdapter.setData(commentPosition, commentModel);
                EventBus.getDefault().post(new RefreshCommentCountModel(articleId, model.result.totalCount, model.result.totalCountText));
                final int finalCommentPosition = commentPosition;
                // After 100ms, if the reply was on the last row, that row is scrolled to with
                // Integer.MIN_VALUE as the offset, which LinearLayoutManager treats as no offset.
                // Otherwise the next row is placed half the list's height from the top. For
                // example, with 10 rows, position 9 scrolls to 9, and position 3 puts row 4 at
                // mid-height.
                mBinding.commentAllRecycler.postDelayed(() -> {
                    ((LinearLayoutManager) mBinding.commentAllRecycler.getLayoutManager()).scrollToPositionWithOffset(
                            finalCommentPosition == bottomSheetAdapter.getData().size() - 1 ? finalCommentPosition : finalCommentPosition + 1,
                            finalCommentPosition == bottomSheetAdapter.getData().size() - 1 ? Integer.MIN_VALUE : mBinding.commentAllRecycler.getHeight() / 2);
                }, 100);

                //同步功能
                sync("addReply");
            } else {
                ToastUtil.showAnimToast(activity, model.message);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onDeleteComment(int commentPostion, String commentId, DeleteCommentReturnCountModel totalCountModel) {
    }

    @Override
    public void onDeleteReply(int commentPostion, int replyPosition, String commentId, String replyId, DeleteReplyReturnCountModel replyComUserBeans) {

    }

    protected CommentBottomPresenter createPresenter() {
        return new CommentBottomPresenter(this);
    }

    @Override
    public void showLoading() {
    }


    /**
     * Handles each page from the presenter: page 1 replaces the rows and sets the timestamp, later
     * pages append them.
     */
    @Override
    public void commentList(CommentListModel model) {
        if (pageNo == 1) {//如果是第一页
            if (model != null) {//并且list不为null
                timestamp = model.timestamp;
                bottomSheetAdapter.setTimestamp(timestamp);
                mBinding.commentTitle.setText(model.result.totalCountText + "条评论");
                // Each comment's replies are copied into replyNotSend before the adapter sees
                // them.
                for (int i = 0; i < model.result.records.size(); i++) {
                    CommentModel comment = model.result.records.get(i);
                    comment.replyNotSend.addAll(comment.reply);
                    model.result.records.set(i, comment);
                }
                // From this point records points to the same list as the adapter data.
                records = model.result.records;
                bottomSheetAdapter.setNewData(model.result.records);
                bottomSheetAdapter.loadMoreComplete();
                // Paging stops when the current page equals the page count. For example, with 3
                // pages, pages 1 and 2 only complete, and page 3 ends loading.
                if (model.result.pages == pageNo) {
                    bottomSheetAdapter.loadMoreEnd();
                }
            }
        } else {
            if (model != null) {
                mBinding.commentTitle.setText(model.result.totalCountText + "条评论");
                for (int i = 0; i < model.result.records.size(); i++) {
                    CommentModel comment = model.result.records.get(i);
                    comment.replyNotSend.addAll(comment.reply);
                    model.result.records.set(i, comment);
                }
                bottomSheetAdapter.addData(model.result.records);
                bottomSheetAdapter.loadMoreComplete();
                if (model.result.pages == pageNo) {
                    bottomSheetAdapter.loadMoreEnd();
                }
            } else {
                // A null result on a later page ends loading; a null result on page 1 leaves the
                // list unchanged.
                bottomSheetAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 网络异常
     */
    @Override
    public void netWorkError(int type) {

    }

    @Subscribe
    public void onEvent(Object event) {
    }

    /**
     * Unregisters from the same bus this fragment registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    /**
     * 获得屏幕高度
     */
    private int getWindowHeight(Activity context) {
        // Returns the display height in pixels; callers must pass a non-null activity.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void sync(String fromWhichMethod) {
    }

    /**
     * The same layout is used as the dialog content and for the data-bound view.
     */
    private int getRootViewId() {
        return R.layout.dialog_comment_bottom;
    }
}
