/*
 * Shows the comment list for one discussion, whose id arrives in the launching Intent, and lets
 * the user post a comment or reply to one. CommentPresenter fetches pages, sends comments and
 * replies, and deletes comments. It answers through the CommentView methods here, which update
 * records, the adapter, the title count and the switch between the list and the no-data panel.
 * Refresh, load-more and error handling all share pageNo, and toMemberId decides whether the send
 * button posts a comment or a reply. Successful deletes, comments and replies post a
 * CommentEventModel on EventBus carrying the new count or the reply.
 */
package com.pet.cnn.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityCommentBinding;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.ReplyChangeInterface;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentActivity extends BaseActivity<ActivityCommentBinding, CommentPresenter> implements CommentView, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener, ReplyChangeInterface, View.OnFocusChangeListener {

    //上级页面数据传递对象
    private Intent intent;
    /**
     * Read from the Intent and passed to CommentAdapter; the activity itself does not read it
     * again.
     */
    private String userId;
    /**
     * The discussion id from the "id" extra, used by every list request and every new comment.
     */
    private String discussId;

    //列表数据
    private List<CommentModel> records = new ArrayList<>();
    //适配器
    private CommentAdapter commentAdapter;
    /**
     * A 1-based page index that load-more raises before requesting. A failed load with status 2 or
     * 3 lowers it again: if page 3 fails, pageNo falls back to 2, so the next load-more asks for 3
     * again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set from the list total, lowered by one on each delete but never below 0, and replaced by
     * the server's count after a new comment.
     */
    private int commentSize = 0; //评论总条数
    /**
     * When toMemberId is empty, the send button posts a new comment; otherwise it replies under
     * commendId using replyId. All three are reset together after a successful send, or when the
     * input box gains focus while empty.
     */
    private String replyId = null; //回复 ID
    private String commendId = null; //评论 ID
    private String toMemberId = null; //评论回复对应的 Id

    @Override
    public void replyPosition(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it reads discussId from the Intent and builds the
        // adapter that the response to initData's request fills.
        initView();
        initData();
    }


    private void initView() {
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.sendCommentReply.setOnClickListener(this);
        mBinding.commentClose.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.sendCommentEdit.setOnFocusChangeListener(this);
        mBinding.commentTitle.setText("全部0条评论");

        // The extras are read before the adapter is built, because the adapter takes userId in its
        // constructor.
        intent = getIntent();
        userId = intent.getStringExtra("userId");
        discussId = intent.getStringExtra("id");

        // Prepares the empty-list panel now; it becomes visible only when a page-1 response has no
        // data.
        setNoDate();

        mBinding.commentAllRecycler.setLayoutManager(new FeedLinearLayoutManager(this));
        // The adapter shares the presenter and the input box with this activity and receives the
        // activity itself twice, so rows can call back into it.
        commentAdapter = new CommentAdapter(records, mPresenter, this, userId,mBinding.sendCommentEdit,this);
        mBinding.commentAllRecycler.setAdapter(commentAdapter);
    }

    private void initData() {
        //评论列表
        mPresenter.commentList(discussId, pageNo, pageSize);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_comment;
    }

    //设置没有数据时的提示信息
    private void setNoDate() {
        // Resets the panel to the no-comment state, which includes hiding the retry button that
        // network errors turn on.
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_comment);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_comment);
    }

    @Override
    public void netWorkError(int status) {
        // The toast appears for every status, including codes this switch does not handle.
        ToastUtil.showAnimToast(this, "网络连接出错~");

        // Only list loads roll the page back, and page 1 is never lowered.
        if ((status == 2 || status == 3) && pageNo > 1) pageNo--;
        switch (status) {
            //评论加载
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();

                // The error panel replaces the list only when nothing is loaded yet, so a failed
                // load-more keeps the existing comments on screen.
                if (records.isEmpty()) {
                    mBinding.commentAllRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            //数据加载失败
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();

                if (records.isEmpty()) {
                    mBinding.commentAllRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    // Status 3 differs from status 2 only in the message text.
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }

                break;
            default:
                break;
        }
    }

    @Subscribe
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //去评论
            case R.id.sendCommentReply:
                //检测网络异常
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(this, "网络连接出错");
                    return;
                }
                //评论
                if (TextUtils.isEmpty(toMemberId)) {
                    // Comment mode: toMemberId is empty, so the text goes to discussId as a new
                    // comment from the id stored in SPUtil under "id".
                    String sendComment = mBinding.sendCommentEdit.getText().toString();
                    if (!TextUtils.isEmpty(sendComment)) {
                        mPresenter.sendComment(SPUtil.getString("id"), discussId, sendComment);
                    } else {
                        ToastUtil.showAnimToast(this, "评论内容不能为空");
                    }
                    //回复
                } else {
                    String sendReply = mBinding.sendCommentEdit.getText().toString();
                    if (!TextUtils.isEmpty(sendReply)) {
                        // Reply mode sends the text to commendId with the stored reply targets.
                        // The input is cleared only when sendReply reports success.
                        mPresenter.sendReply(commendId, sendReply, SPUtil.getString("id"), toMemberId, replyId);
                    } else {
                        ToastUtil.showAnimToast(this, "评论内容不能为空");
                    }
                }
                break;
            case R.id.commentClose:
                //评论列表关闭按钮
                this.finish();
                break;
            case R.id.noDataBt:
                //加载失败时重新加载
                pageNo = 1;
                mPresenter.commentList(discussId, pageNo, pageSize);
                break;
            default:
                break;
        }

    }

    //加载更多,刷新
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so commentList sees pageNo greater than 1 and
        // appends.
        pageNo++;
        mPresenter.commentList(discussId, pageNo, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.commentList(discussId, pageNo, pageSize);
    }

    //评论列表应答
    @Override
    public void commentList(CommentListModel model) {

        // pageNo still holds the page that was requested, so page 1 replaces the list and any
        // later page appends to it.
        if (pageNo == 1) {
            // A null model on page 1 shows the empty panel and leaves the adapter's data as it
            // was.
            if (model == null) {
                //初始化评论列表
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.commentAllRecycler.setVisibility(View.GONE);
            } else {
                //获取评论总条数
                commentSize = model.result.total;
                mBinding.commentTitle.setText("全部" + model.result.total + "条评论");
                //评论列表数据实现
                records = model.result.records;
                commentAdapter.setNewData(records);

                //切换成有数据的界面
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.commentAllRecycler.setVisibility(View.VISIBLE);

            }

            mBinding.refreshLayout.finishRefresh();
            // setNoMoreData(false) re-enables load-more after an earlier end-of-list signal.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                commentAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // A null later page marks the end of the list, so the refresh layout stops
                // offering load-more.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    //删除评论应答,传入评论评论 ID
    @Override
    public void deleteComment(DeleteCommentModel deleteComment, String commentId) {
        // A null response does nothing, and a non-200 response only shows the server's message.
        if (deleteComment != null && deleteComment.code == 200) {
            for (int i = 0; i < records.size(); i++) {
                //判断集合内的 ID 之后，remove
                if (records.get(i).id != null && records.get(i).id.equals(commentId)) {
                    // The index found in records is removed from the adapter, so the two must hold
                    // comments in the same order.
                    commentAdapter.remove(i);
                    //更新评论总条数
                    int commentCount;
                    // The count stops at 0. With commentSize 1 it becomes 0 and the empty panel is
                    // shown; with 0 it stays 0.
                    if(commentSize != 0){
                        commentSize = commentCount = commentSize - 1;
                    }else {
                        commentSize = commentCount = 0;
                    }

                    mBinding.commentTitle.setText("全部" + commentCount + "条评论");

                    //删除评论后评论总条数为 0 的时候，显示无数据的界面
                    if (commentCount == 0) {
                        setNoDate();
                        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                        mBinding.commentAllRecycler.setVisibility(View.GONE);
                    }
                    //删除评论后传递当前评论数量的参数回去
                    EventBus.getDefault().post(new CommentEventModel("deleteComment", String.valueOf(commentCount)));
                    // Stops at the first match, so at most one row is removed.
                    break;

                }
            }
        } else if (deleteComment != null) {
            ToastUtil.showAnimToast(this, deleteComment.message);
        }
    }

    //回复应答
    @Override
    public void sendReply(SendReplyModel reply) {
        // Only code 200 changes the screen; any other response is ignored.
        if (reply != null && reply.code == 200) {
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.commentAllRecycler.setVisibility(View.VISIBLE);

            // Focus is cleared so that the next tap on the box gains focus again and goes through
            // onFocusChange.
            mBinding.sendCommentEdit.setFocusableInTouchMode(true);
            mBinding.sendCommentEdit.clearFocus();
            //结束回复后，回复数量 +1 ,并且刷新当前条目
            for (int i = 0; i < records.size(); i++) {
                // There is no break, so every row whose id equals commendId gets its reply count
                // raised by 1 and the new reply put first, then is redrawn through setData.
                if (records.get(i).id.equals(commendId)) {
                    CommentModel model = records.get(i);
                    model.replyCount = model.replyCount + 1;
                    model.reply.add(0, reply.result.reply);
                    commentAdapter.setData(i, model);
                }
            }
            // Clearing the ids returns the send button to comment mode.
            commendId = replyId = toMemberId = null;
            mBinding.sendCommentEdit.setHint("说点什么吧...");
            mBinding.sendCommentEdit.setText("");
            //通知回复数量变化
            EventBus.getDefault().post(new CommentEventModel("sendReply", reply));
        }

    }

    //发表评论
    @Override
    public void sendComment(SendCommentModel comment) {
        if (comment != null && comment.code == 200) {
            // The count and the title take the server's values instead of adding 1 locally.
            commentSize = comment.result.commnet.commentCount;
            mBinding.commentTitle.setText("全部" + comment.result.commnet.commentCountText + "条评论");
            // The new comment goes to the top of the list.
            commentAdapter.addData(0, comment.result.commnet);
            ToastUtil.showAnimToast(this, "评论成功");
            mBinding.sendCommentEdit.setFocusableInTouchMode(true);
            mBinding.sendCommentEdit.clearFocus();
            //结束评论后,重置输入框
            commendId = replyId = toMemberId = null;
            mBinding.sendCommentEdit.setHint("说点什么吧...");
            mBinding.sendCommentEdit.setText("");
            //通知评论数量变化
            EventBus.getDefault().post(new CommentEventModel("sendComment", comment.result.commnet.commentCountText));
        } else if (comment != null) {
            ToastUtil.showAnimToast(this, comment.message);
        }
        //第一次加载数据为空,点击发表评论的话这时候评论列表要显示出来
        if (pageNo == 1 && mBinding.includeNoData.noDataOut.getVisibility() == View.VISIBLE) {
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            mBinding.commentAllRecycler.setVisibility(View.VISIBLE);
        }
    }

    //接口回调,更改回复的 id 和对方的 id
    @Override
    public void replyChange(String replyId, String toMemberId) {
        this.replyId = replyId;
        this.toMemberId = toMemberId;
    }

    //更新回复数据
    @Override
    public void replyChange(String replyId, String commendId, String toMemberId) {
        // Sets all three reply targets, and the non-empty toMemberId switches the send button to
        // reply mode.
        this.commendId = commendId;
        this.replyId = replyId;
        this.toMemberId = toMemberId;

        //显示键盘
        SystemUtils.showKeyboard(mBinding.sendCommentEdit);
        // Asks for the keyboard a second time 100 ms later through mHandler's message 1.
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity; it
     * acts only on what == 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                SystemUtils.showKeyboard(mBinding.sendCommentEdit);
            }
        }
    };

    //输入框焦点判断
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.sendCommentEdit:
                if (hasFocus) {
                    // Gaining focus with empty text drops any pending reply target, so the next
                    // send posts a plain comment. If text is present, the reply target is kept.
                    if (TextUtils.isEmpty(mBinding.sendCommentEdit.getText().toString())) {
                        //输入框为空时恢复为发表评论状态
                        mBinding.sendCommentEdit.setHint("说点什么吧...");
                        mBinding.sendCommentEdit.setText("");
                        commendId = replyId = toMemberId = null;
                    }
                }
                break;
        }

    }
}
