/*
 * Shows one comment and the replies to it in a bottom sheet, and lets the user page through
 * replies, like the comment and post replies. The presenter does the network work and reports back
 * through replyList, sendReply, deleteReply and netWorkError, which update the header view and the
 * adapter. pageNo, replyList and the reply target pair replyId/toMemberId are shared state that
 * several handlers read and reset. Each successful send, delete or like is also posted on the
 * EventBus as a CommentEventModel, so other screens can mirror the change.
 */
package com.pet.cnn.ui.comment.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseBottomSheetDialogFragment;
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

/**
 * The header view for the comment's author is built separately in initUI and attached to the
 * adapter only once the first page arrives. Clicks, refresh or load-more events and focus changes
 * all land in this one class and are told apart by view id.
 */
public class ReplyFragment extends BaseBottomSheetDialogFragment<ActivityReplyBinding, ReplyPresenter>
        implements ReplyView, OnRefreshLoadMoreListener, View.OnClickListener, ReplyChangeInterface, View.OnFocusChangeListener {
    private String commentId;
    /**
     * Stays empty until the first page has been handled, then holds a non-empty placeholder, so
     * the header and adapter setup in replyList runs once.
     */
    private String commentModel;
    /**
     * 1-based page index: onRefresh and the retry button reset it to 1, onLoadMore increments it,
     * and netWorkError steps it back after a failed later page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<ReplyModel> replyList = new ArrayList<>();
    private View allReplyHead;
    private AllReplyAdapter allReplyAdapter;
    private ItemAllReplyHeadBinding allReplyHeadBinding;
    private String ownerId;
    private boolean isLiked = false;
    private Activity activity;

    /**
     * Builds a new ReplyFragment rather than returning this one, packing both ids into its
     * arguments bundle; initData later reads commentId back from there.
     */
    public BottomSheetDialogFragment getInstance(String commentId, String commentModel) {
        Bundle bundle = new Bundle();
        bundle.putString("commentId", commentId);
        bundle.putString("commentModel", commentModel);
        BottomSheetDialogFragment fragment = new ReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_reply;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initUI() {
        // Keeps the keyboard hidden when the sheet opens and resizes the window when it shows, so
        // the reply box stays above the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        activity = getActivity();
        // Inflated with no parent, because the root is later handed to the adapter as a header
        // instead of being added to this layout.
        allReplyHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_all_reply_head, null, false);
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

    @Override
    public void initData() {
        // The first page request depends on getArguments holding commentId and on activity having
        // been set in initUI.
        commentId = getArguments().getString("commentId");
        mPresenter.replyList(commentId, pageNo, pageSize, activity);
    }

    /**
     * 评论信息
     */
    private void setOwner(int replyCount, String name, String headUrl, String createTime, boolean isLiked, String like, String content) {
        // The title shows the reply count followed by a fixed suffix; e.g. replyCount 5 gives "5"
        // plus that suffix.
        mBinding.replyTitle.setText(replyCount + "条回复");
        allReplyHeadBinding.replyOwnerName.setText(name);
        Glide.with(this)
                .load(headUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(allReplyHeadBinding.replyOwnerHead);
        allReplyHeadBinding.replyOwnerTime.setText(DateTimeUtil.formatKnowledgeFriendly(createTime));
        if (isLiked) {
            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_default);
        }
        allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.VISIBLE);
        // A count of "0" hides the label; a null or empty value leaves it visible with whatever
        // text it already had.
        if (!TextUtils.isEmpty(like)) {
            if (like.equals("0")) {
                allReplyHeadBinding.replyOwnerLikeCount.setText("");
                allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.GONE);
            } else {
                allReplyHeadBinding.replyOwnerLikeCount.setText(like);
                allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.VISIBLE);
            }
        }
        allReplyHeadBinding.replyOwnerContent.setText(content);
    }

    @Override
    protected ReplyPresenter createPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(activity,"网络连接出错~");
        // Rolling back a failed later page lets the next load-more request it again: pageNo 3
        // fails, goes back to 2, and onLoadMore asks for 3 once more.
        if ((type == 2 || type == 3) && pageNo > 1) {
            pageNo = pageNo - 1;
        }
        if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // The error panel replaces the list only when nothing is shown yet; a failure after
            // replies loaded just stops the spinners and keeps them on screen.
            if (replyList.isEmpty()) {
                mBinding.replyAllRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (replyList.isEmpty()) {
                mBinding.replyAllRecycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
            }
        }
    }

    /**
     * Set only during the one-time first-page setup and kept for later sends, which read its
     * result.memberId as the default reply target.
     */
    private ReplyListModel replyListModel;

    @Override
    public void replyList(ReplyListModel replyListModelTemp, Activity activity) {
        // Page 1 replaces the list (first load or pull-to-refresh); any other page appends, and a
        // null response there is treated as the end of the data.
        if (pageNo == 1) {
            if (replyListModelTemp == null) {
                mBinding.replyAllRecycler.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(commentModel)) {
                    // After this assignment the block is skipped on refresh, so the header and
                    // adapter are not rebuilt.
                    commentModel = "    ";
                    replyListModel = replyListModelTemp;
                    // With no member data the method returns at once, before any header, adapter
                    // or list update and before finishRefresh.
                    if (replyListModel.result.member == null) {
                        return;
                    }
                    String name=replyListModel.result.member.nickName;
                    // A non-empty remarks value is shown in place of the member's nickname.
                    if (!PetStringUtils.isEmpty(replyListModel.result.member.remarks)){
                        name=replyListModel.result.member.remarks;
                    }
                    setOwner(replyListModel.result.replyCount,
                            name, replyListModel.result.member.avatar, replyListModel.result.createTime
                            , replyListModel.result.isLiked, replyListModel.result.likedCountText, replyListModel.result.content);
                    ownerId = replyListModel.result.member.id;
                    isLiked = replyListModel.result.isLiked;
                    mBinding.replyAllRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
                    // The adapter gets the author's id, the input box and this fragment, so it can
                    // report the reply a row targets through replyChange and replyPosition.
                    allReplyAdapter = new AllReplyAdapter(replyList, mPresenter, activity,replyListModel.result.memberId, mBinding.sendReplyEdit, this);
                    allReplyAdapter.addHeaderView(allReplyHead);
                    mBinding.replyAllRecycler.setAdapter(allReplyAdapter);
                }
                // Cleared and refilled rather than replaced, because the adapter was created with
                // this same list object.
                replyList.clear();
                for (int n = 0; n < replyListModelTemp.result.reply.size(); n++) {
                    replyList.add(replyListModelTemp.result.reply.get(n));
                }
                allReplyAdapter.setNewData(replyList);
                mBinding.replyAllRecycler.setVisibility(View.VISIBLE);
            }
            mBinding.refreshLayout.finishRefresh();
            // Clears any earlier no-more-data state, so load-more works again after a refresh.
            mBinding.refreshLayout.setNoMoreData(false);
        } else {
            if (replyListModelTemp != null) {
                // Later pages go straight to the adapter; onLoadMore has already advanced pageNo,
                // so the next call asks for the page after this one.
                allReplyAdapter.addData(replyListModelTemp.result.reply);
                mBinding.refreshLayout.finishLoadMore();
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void sendReply(SendReplyModel sendReplyModel) {
        // Only a response with code 200 counts as sent; anything else leaves the input and the
        // list untouched.
        if (sendReplyModel != null && sendReplyModel.code == 200) {
            mBinding.sendReplyEdit.setFocusableInTouchMode(true);
            mBinding.sendReplyEdit.clearFocus();
            // When the box still holds text, the target is reset to the comment and the box
            // cleared, so the next reply goes to the comment author.
            if(!TextUtils.isEmpty(mBinding.sendReplyEdit.getText().toString())){
                replyId = "";
                toMemberId = "";
                mBinding.sendReplyEdit.setHint("说点什么吧...");
                mBinding.sendReplyEdit.setText("");
            }
            // The new reply goes in at position 0 of the adapter data, so it shows at the top of
            // the loaded replies.
            allReplyAdapter.addData(0, sendReplyModel.result.reply);
            EventBus.getDefault().post(new CommentEventModel("replySendReply", sendReplyModel.result.reply));
        }
    }

    @Override
    public void deleteReply(DeleteReplyModel deleteReplyModel, String replyId) {
        if (deleteReplyModel != null && deleteReplyModel.code == 200) {
            // Linear search by id; only the first match is removed and reported, and an id not in
            // the list leads to no change and no event.
            for (int n = 0; n < replyList.size(); n++) {
                if (replyList.get(n).id != null && replyList.get(n).id.equals(replyId)) {
                    allReplyAdapter.remove(n);
                    // The model is filled with both ids before posting, so listeners can tell
                    // which reply under which comment went away.
                    deleteReplyModel.replyId = replyId;
                    deleteReplyModel.commentId = commentId;
                    EventBus.getDefault().post(new CommentEventModel("replyDeleteReply", deleteReplyModel));
                    return;
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNo = pageNo + 1;
        mPresenter.replyList(commentId, pageNo, pageSize,activity);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        mPresenter.replyList(commentId, pageNo, pageSize,activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noDataBt:
                pageNo = 1;
                mPresenter.replyList(commentId, pageNo, pageSize, activity);
                break;
            case R.id.replyOut:
            case R.id.itemReplyRelative:
            case R.id.replyAllRecycler:
                // Tapping outside the input takes focus away from the box, and if the box is empty
                // the target falls back to the comment itself.
                mBinding.sendReplyEdit.setFocusableInTouchMode(true);
                mBinding.sendReplyEdit.clearFocus();
                if(TextUtils.isEmpty(mBinding.sendReplyEdit.getText().toString())){
                    replyId = "";
                    toMemberId = "";
                    mBinding.sendReplyEdit.setHint("说点什么吧...");
                    mBinding.sendReplyEdit.setText("");
                }
                break;
            case R.id.replyClose:
                // Hiding the bottom sheet through its behavior closes the dialog.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.replyOwnerHead:
            case R.id.replyOwnerName:
                // Opens the author's profile with ownerId, which is set only after the first page
                // loads.
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", ownerId);
                startActivity(intent);
                break;
            case R.id.replyOwnerLikeRelative:
                //点赞评论
                int status = 1;
                if (isLiked) {
                    status = 0;
                } else {
                    status = 1;
                }
                // On success the header is redrawn from the returned status and count, not from
                // the local guess, and isLiked is flipped at the end.
                mPresenter.getLike(ownerId, status, 2, commentId, new LikeInterface() {
                    @Override
                    public void like(LikeModel.ResultBean result) {
                        allReplyHeadBinding.replyOwnerLikeCount.setVisibility(View.VISIBLE);
                        if (result.likedCountText.equals("0")) {
                            allReplyHeadBinding.replyOwnerLikeCount.setText("");
                        } else {
                            allReplyHeadBinding.replyOwnerLikeCount.setText(result.likedCountText);
                        }
                        if (result.status == 1) {
                            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_checked);
                            allReplyHeadBinding.replyOwnerLikeCount.setTextColor(getResources().getColor(R.color.text_blue_FF8));
                        } else {
                            allReplyHeadBinding.replyOwnerLikeIcon.setImageResource(R.mipmap.like_default);
                            allReplyHeadBinding.replyOwnerLikeCount.setTextColor(getResources().getColor(R.color.text_blue_FF0));
                        }
                        // result.id is set to the comment id before posting, so listeners can
                        // match the like to this comment.
                        result.id = commentId;
                        EventBus.getDefault().post(new CommentEventModel("replyLikeComment", result));
                        isLiked = !isLiked;
                    }
                });
                break;
            case R.id.sendReply:
                // Without a network connection nothing is sent and the input text is kept.
                if (!SystemUtils.checkNetWork()) {
                    ToastUtil.showAnimToast(activity,"网络连接出错");
                    return;
                }
                //发送回复
                String content = mBinding.sendReplyEdit.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // An empty toMemberId means the reply targets the comment author. An empty
                    // replyId means it answers the comment itself. replyListModel is assigned only
                    // once a first page has loaded, so nothing is sent to the author before then.
                    if (TextUtils.isEmpty(toMemberId)) {
                        if (replyListModel == null) {
                            break;
                        }
                        Log.e("TAG", replyListModel.result.memberId);
                        mPresenter.sendReply(commentId, content, SPUtil.getString("id"), replyListModel.result.memberId, replyId);
                    } else {
                        Log.e("TAG", toMemberId);
                        mPresenter.sendReply(commentId, content, SPUtil.getString("id"), toMemberId, replyId);
                    }
                } else {
                    ToastUtil.showAnimToast(activity,"回复内容不能为空");
                }
                break;
        }
    }

    @Override
    public void replyPosition(int position) {
        this.position = position;
    }

    /**
     * Empty replyId and toMemberId mean the comment itself is the target; replyChange fills them
     * when a reply row is picked.
     */
    private String replyId = "";
    private String toMemberId = "";
    /**
     * Holds the last position passed to replyPosition.
     */
    private int position = 0;

    @Override
    public void replyChange(String replyId, String toMemberId) {
        this.replyId = replyId;
        this.toMemberId = toMemberId;
        // Sets the target, then posts message 1 after 100 ms, and the handler opens the keyboard
        // on the input box.
        mHandler.sendEmptyMessageDelayed(1,100);
    }

    /**
     * Runs on the thread that created the fragment, the UI thread, and only reacts to what == 1.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                SystemUtils.showKeyboard(mBinding.sendReplyEdit);
            }
        }
    };

    @Override
    public void replyChange(String replyId, String name, String toMemberId) {
        this.replyId = replyId;
        this.toMemberId = toMemberId;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.sendReplyEdit:
                // When the box gains focus while empty, any earlier target is dropped so the reply
                // goes to the comment author.
                if (hasFocus) {
                    if(TextUtils.isEmpty(mBinding.sendReplyEdit.getText().toString())){
                        mBinding.sendReplyEdit.setHint("说点什么吧...");
                        mBinding.sendReplyEdit.setText("");
                        replyId = "";
                        toMemberId = "";
                    }
                }
                break;
        }
    }
}
