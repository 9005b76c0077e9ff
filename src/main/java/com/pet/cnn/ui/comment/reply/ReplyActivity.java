/*
 * Shows one comment and its replies in a window that is full width and as tall as its content, and
 * lets the user like the comment and post replies. The presenter loads pages of replies and
 * answers through the ReplyView callbacks replyList, sendReply, deleteReply and netWorkError. The
 * first non-null first page fills the header view and creates the adapter; later pages are
 * appended to it. The fields replyId and toMemberId hold the reply target chosen through
 * replyChange until a send, a blank-area tap or the empty input gaining focus clears them.
 * Successful sends, deletes and likes are posted on the default EventBus as CommentEventModel
 * events.
 */
package com.pet.cnn.ui.comment.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityReplyBinding;
import com.pet.cnn.databinding.ItemAllReplyHeadBinding;
import com.pet.cnn.ui.comment.CommentEventModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.feedinterface.LikeInterface;
import com.pet.cnn.util.feedinterface.ReplyChangeInterface;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyActivity extends BaseActivity<ActivityReplyBinding, ReplyPresenter> implements ReplyView, OnRefreshLoadMoreListener, View.OnClickListener, ReplyChangeInterface, View.OnFocusChangeListener {

    /**
     * Page being shown or requested: 1 means the first page, which rebuilds the list, and higher
     * values append.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ReplyListModel replyListModel;
    private View allReplyHead;
    private AllReplyAdapter allReplyAdapter;
    private List<ReplyModel> replyList = new ArrayList<>();
    private ItemAllReplyHeadBinding allReplyHeadBinding;
    private String commentId;
    /**
     * Used only as a flag: it stays empty until the first non-null first page, then holds a
     * non-empty blank string so later refreshes reuse the header and adapter instead of building
     * them again.
     */
    private String commentModel;
    private String ownerId;
    private boolean isLiked = false;
    /**
     * Target of the next reply: when both are empty the reply goes to the comment author,
     * otherwise to the reply chosen in the list. Set by replyChange and cleared by several input
     * handlers.
     */
    private String replyId = "";
    private String toMemberId = "";
    private int position = 0;

    /**
     * Handles only message 1, which replyChange sends with a 100 ms delay to open the keyboard on
     * the reply input.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SystemUtils.showKeyboard(mBinding.sendReplyEdit);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局内容
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );
        // initView must run first, because it inflates the header binding that setOwner and
        // replyList use once the first page arrives.
        initView();
        initData();
    }

    private void initView() {
        // Inflated without a parent; replyList later adds it to the adapter as its header view.
        allReplyHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_all_reply_head, null, false);
        allReplyHead = allReplyHeadBinding.getRoot();

        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.replyOut.setOnClickListener(this);
        mBinding.sendReply.setOnClickListener(this);
        mBinding.replyClose.setOnClickListener(this);
        allReplyHeadBinding.replyOwnerHead.setOnClickListener(this);
        allReplyHeadBinding.replyOwnerName.setOnClickListener(this);
        mBinding.replyAllRecycler.setOnClickListener(this);
        allReplyHeadBinding.itemReplyRelative.setOnClickListener(this);
        allReplyHeadBinding.replyOwnerLikeRelative.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        mBinding.sendReplyEdit.setOnFocusChangeListener(this);
    }

    private void initData() {
        // The comment id from the launching intent keys every page request, the like request and
        // the delete event.
        commentId = getIntent().getStringExtra("commentId");
        mPresenter.replyList(commentId, pageNo, pageSize, this);
    }

    //设置话题归属人信息
    private void setOwner(int replyCount, String memberName, String memberAvatar, String createTime, boolean isLiked, String likedCountText, String content) {
        mBinding.replyTitle.setText(replyCount + "条回复");
        allReplyHeadBinding.replyOwnerName.setText(memberName);
        Glide.with(this).load(memberAvatar).apply(RequestOptions.circleCropTransform()).into(allReplyHeadBinding.replyOwnerHead);
        allReplyHeadBinding.replyOwnerTime.setText(DateTimeUtil.formatKnowledgeFriendly(createTime));
        if (isLiked) {
            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_default);
        }

        //点赞人数
        allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.VISIBLE);
        // An empty count text leaves the count visible with whatever text it already had; "0"
        // hides it, and any other value, such as "12", is shown as is.
        if (!TextUtils.isEmpty(likedCountText)) {
            if (likedCountText.equals("0")) {
                allReplyHeadBinding.replyOwnerLikeCount.setText("");
                allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.GONE);
            } else {
                allReplyHeadBinding.replyOwnerLikeCount.setText(likedCountText);
                allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.VISIBLE);
            }
        }
        allReplyHeadBinding.replyOwnerContent.setText(content);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_reply;
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Undoes the increment made by onLoadMore when a page request fails: a failed load of page
        // 3 sets pageNo back to 2, so the next load more asks for page 3 again. Page 1 is never
        // decremented.
        if ((type == 2 || type == 3) && pageNo > 1) pageNo--;
        switch (type) {
            case 1:
                break;
            case 2:  //刷新失败
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // The error placeholder replaces the list only when nothing has been loaded;
                // otherwise the loaded replies stay and only the toast is shown.
                if (replyList.isEmpty()) {
                    mBinding.replyAllRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
                }
                break;
            case 3:  //服务器内部错误
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (replyList.isEmpty()) {
                    mBinding.replyAllRecycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                    mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                    mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void replyList(ReplyListModel model, Activity activity) {
        // Page 1 comes from initData, onRefresh or the retry button and replaces the list; any
        // other page comes from onLoadMore and is appended.
        if (pageNo == 1) {
            if (model == null) {
                mBinding.replyAllRecycler.setVisibility(View.GONE);
            } else {
                // The header and adapter are built only on the first non-null first page.
                // replyListModel keeps that response, and the send button reads its id and
                // memberId.
                if (TextUtils.isEmpty(commentModel)) {
                    replyListModel = model;
                    commentModel = "    ";
                    ReplyListModel.ResultBean.MemberBean memberBean = model.result.member;
                    String memberName = model.result.member.nickName;
                    if (!PetStringUtils.isEmpty(model.result.member.remarks))
                        memberName = model.result.member.remarks;
                    setOwner(model.result.replyCount, memberName, model.result.member.avatar, model.result.createTime,
                            model.result.isLiked, model.result.likedCountText, model.result.content);
                    ownerId = model.result.member.id;  //评论用户Id
                    isLiked = model.result.isLiked;    //是否赞过

                    mBinding.replyAllRecycler.setLayoutManager(new FeedLinearLayoutManager(this));
                    // This activity is passed to the adapter as its ReplyChangeInterface listener,
                    // together with the presenter and the reply input.
                    allReplyAdapter = new AllReplyAdapter(replyList, mPresenter, this, model.result.memberId, mBinding.sendReplyEdit, this);
                    allReplyAdapter.addHeaderView(allReplyHead);
                    mBinding.replyAllRecycler.setAdapter(allReplyAdapter);
                }
                // Replies are copied into the list the adapter was built with and then set again,
                // so a refresh shows only the new first page.
                replyList.clear();
                for (int i = 0; i < model.result.reply.size(); i++) {
                    replyList.add(model.result.reply.get(i));
                }
                allReplyAdapter.setNewData(replyList);
                mBinding.replyAllRecycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any no-more-data state left by an earlier load more, so paging can resume
            // after a refresh.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (model != null) {
                allReplyAdapter.addData(model.result.reply);
                mBinding.refreshLayout.finishLoadMore();
            } else {
                // A null later page is treated as the end of the list; pageNo keeps the number
                // that returned no data.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void sendReply(SendReplyModel model) {
        if (model != null) {
            if (model.code == 200) {
                // Clearing focus reports hasFocus false, which onFocusChange ignores, so the block
                // below alone resets the target and empties the input.
                mBinding.sendReplyEdit.setFocusableInTouchMode(true);
                mBinding.sendReplyEdit.clearFocus();
                if (!TextUtils.isEmpty(mBinding.sendReplyEdit.getText().toString())) {
                    replyId = "";
                    toMemberId = "";
                    mBinding.sendReplyEdit.setHint("说点什么吧...");
                    mBinding.sendReplyEdit.setText("");
                }

                // The new reply is inserted at data index 0, above older replies, and the same
                // reply is posted as a "replySendReply" event.
                allReplyAdapter.addData(0, model.result.reply);
                EventBus.getDefault().post(new CommentEventModel("replySendReply", model.result.reply));
            }
        }
    }

    @Override
    public void deleteReply(DeleteReplyModel model, String replyId) {
        if (model != null) {
            if (model.code == 200) {
                // Finds the first reply whose id equals the deleted id, removes that row, and
                // posts the model with the reply and comment ids filled in. When no id matches,
                // nothing is removed or posted.
                for (int i = 0; i < replyList.size(); i++) {
                    if (replyList.get(i).id != null && replyList.get(i).id.equals(replyId)) {
                        allReplyAdapter.remove(i);
                        model.replyId = replyId;
                        model.commentId = commentId;
                        EventBus.getDefault().post(new CommentEventModel("replyDeleteReply", model));
                        break;
                    }
                }
            }
        }
    }

    /**
     * 以下为数据回调监听
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request; netWorkError steps it back on a failure.
        pageNo++;
        mPresenter.replyList(commentId, pageNo, pageSize, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1, so replyList replaces the whole list.
        pageNo = 1;
        mPresenter.replyList(commentId, pageNo, pageSize, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击空白地方，收起输入框并重置回复对象
            case R.id.itemReplyRelative:
            case R.id.replyAllRecycler:
            case R.id.replyOut:
                // Tapping the list, the header row or the area outside the panel drops focus. The
                // reply target is reset only when the input is empty, so a typed draft keeps the
                // reply it was aimed at.
                mBinding.sendReplyEdit.setFocusableInTouchMode(true);
                mBinding.sendReplyEdit.clearFocus();
                if (TextUtils.isEmpty(mBinding.sendReplyEdit.getText().toString())) {
                    replyId = "";
                    toMemberId = "";
                    mBinding.sendReplyEdit.setHint("说点什么吧...");
                    mBinding.sendReplyEdit.setText("");
                }
                break;
            case R.id.replyClose:
                finish();
                break;
            case R.id.noDataBt:
                // The retry button on the error placeholder restarts from page 1.
                pageNo = 1;
                mPresenter.replyList(commentId, pageNo, pageSize, this);
                break;
            case R.id.replyOwnerHead:   //用户头像，点击进入用户个人中心
            case R.id.replyOwnerName:
                // ownerId is set by the first successful page; before that the extra passed here
                // is null.
                Intent recordIntent = new Intent(ReplyActivity.this, RecordActivity.class);
                recordIntent.putExtra("userId", ownerId);
                startActivity(recordIntent);
                break;
            case R.id.replyOwnerLikeRelative:
                // Requests the opposite of the current state: like is 1 when not yet liked and 0
                // when liked, so a liked comment sends 0.
                int like = 0;
                if (!isLiked) like = 1;
                mPresenter.getLike(ownerId, like, 2, commentId, new LikeInterface() {
                    @Override
                    public void like(LikeModel.ResultBean model) {
                        allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.VISIBLE);
                        if (model.likedCountText.equals("0")) {
                            allReplyHeadBinding.replyOwnerLikeCount.setText("");
                        } else {
                            allReplyHeadBinding.replyOwnerLikeCount.setText(model.likedCountText);
                        }
                        // The icon and count colour follow the status in the response, where 1
                        // shows the checked icon. isLiked below is simply flipped, so the next tap
                        // sends the opposite value.
                        if (model.status == 1) {
                            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_checked);
                            allReplyHeadBinding.replyOwnerLikeCount.setTextColor(getResources().getColor(R.color.text_blue_FF8));
                        } else {
                            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_default);
                            allReplyHeadBinding.replyOwnerLikeCount.setTextColor(getResources().getColor(R.color.text_blue_FF0));
                        }
                        // The model is tagged with the comment id before it is posted as a
                        // "replyLikeComment" event.
                        model.id = commentId;
                        EventBus.getDefault().post(new CommentEventModel("replyLikeComment", model));
                        isLiked = !isLiked;
                    }
                });
                break;
            case R.id.sendReply:
                // Sending stops early with a toast when there is no network, and does nothing
                // before the first page has set replyListModel.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(ReplyActivity.this, "网络连接出错");
                    return;
                }
                if (replyListModel == null) break;
                String replyContent = mBinding.sendReplyEdit.getText().toString();
                // With no target chosen, the reply goes to the comment author with an empty reply
                // id; otherwise it goes to the chosen member and reply. The sender id is the value
                // SPUtil stores under "id".
                if (!TextUtils.isEmpty(replyContent)) {
                    //发表回复到评论
                    if (TextUtils.isEmpty(toMemberId)) {
                        mPresenter.sendReply(replyListModel.result.id, replyContent, SPUtil.getString("id"), replyListModel.result.memberId, "");
                    } else {
                        //回复各个子区域
                        mPresenter.sendReply(replyListModel.result.id, replyContent, SPUtil.getString("id"), toMemberId, replyId);
                    }
                } else
                    ToastUtil.showAnimToast(ReplyActivity.this, "回复内容不能为空");
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out animation runs on every finish, including the close button.
        overridePendingTransition(R.anim.slide_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void replyPosition(int position) {
        // Records the position the adapter reports through ReplyChangeInterface.
        this.position = position;
    }

    @Override
    public void replyChange(String replyId, String toMemberId) {
        // Sets the reply target, then message 1 opens the keyboard after 100 ms.
        this.replyId = replyId;
        this.toMemberId = toMemberId;
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void replyChange(String replyId, String content, String toMemberId) {
        // Sets the reply target without opening the keyboard.
        this.replyId = replyId;
        this.toMemberId = toMemberId;
    }


    /**
     * 焦点监听
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //获焦点方法
        switch (v.getId()) {
            // When the empty input gains focus, the target is reset to the comment author and the
            // default hint is restored; an input that holds text keeps its target.
            case R.id.sendReplyEdit:
                if (hasFocus) {
                    if (TextUtils.isEmpty(mBinding.sendReplyEdit.getText().toString())) {
                        mBinding.sendReplyEdit.setHint("说点什么吧...");
                        mBinding.sendReplyEdit.setText("");
                        replyId = "";
                        toMemberId = "";
                    }
                }
                break;
            default:
                break;
        }
    }

}
