/*
 * Shows a full-screen bottom dialog that lists all replies to one comment, with that comment at
 * its head, and loads the replies from the server page by page. showReplyDialog resets the paging
 * state, fills the header from the CommentModel, and creates a ReplyPresenter with this object as
 * its ReplyView; the presenter's replyList callback then fills or extends the list.
 * Pull-to-refresh and load-more on the SmartRefreshLayout request further pages through onRefresh
 * and onLoadMore. One shared instance from getInstance holds this state, so it tracks only the
 * most recently opened dialog.
 */
package com.pet.cnn.ui.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.comment.reply.AllReplyAdapter;
import com.pet.cnn.ui.comment.reply.DeleteReplyModel;
import com.pet.cnn.ui.comment.reply.ReplyListModel;
import com.pet.cnn.ui.comment.reply.ReplyModel;
import com.pet.cnn.ui.comment.reply.ReplyPresenter;
import com.pet.cnn.ui.comment.reply.ReplyView;
import com.pet.cnn.ui.comment.reply.SendReplyModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.feedinterface.ReplyChangeInterface;
import com.pet.refrsh.SmartRefreshLayout;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReplyUtils implements ReplyView, OnRefreshLoadMoreListener, ReplyChangeInterface {
    private Activity activity;

    private ReplyPresenter mPresenter;

    private RecyclerView replyAllRecycler;
    private int pageNo = 1;
    private int pageSize = 10;
    private String commentId;
    private AllReplyAdapter allReplyAdapter;
    private SmartRefreshLayout refreshLayout;
    private List<ReplyModel> replyList = new ArrayList<>();

    private CommentModel recordsBean;
    static ReplyUtils commentUtils;

    /**
     * Created on the first call and returned on every later one.
     */
    public static ReplyUtils getInstance() {
        if (commentUtils == null) {
            commentUtils = new ReplyUtils();
        }
        return commentUtils;
    }

    public Dialog showReplyDialog(Activity activity, CommentModel recordsBean) {
        this.activity = activity;
        this.recordsBean = recordsBean;
        // commentId and the paging fields are reset on every call because the single instance may
        // still hold the previous dialog's values.
        commentId = recordsBean.id;
        pageNo = 1;
        pageSize = 10;
        // A fresh list is handed to the new adapter below, so replies from an earlier dialog are
        // not shown.
        replyList = new ArrayList<>();
        View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_all_reply, null);

        Dialog dialog;

        dialog = new AlertDialog.Builder(activity, R.style.MyCommentDialogStyle)
                .setView(inflate)
                .setCancelable(true)
                .create();

        dialog.show();
        // 设置从底部显示
        Window window = dialog.getWindow();
        // The window is anchored to the bottom, its decor padding is removed and its size is
        // MATCH_PARENT in both directions, so the dialog covers the whole screen.
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        ImageView replyClose = inflate.findViewById(R.id.replyClose);
        TextView replyTitle = inflate.findViewById(R.id.replyTitle);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);

        ImageView replyOwnerHead = inflate.findViewById(R.id.replyOwnerHead);
        TextView replyOwnerName = inflate.findViewById(R.id.replyOwnerName);
        TextView replyOwnerTime = inflate.findViewById(R.id.replyOwnerTime);
        RelativeLayout replyOwnerLike = inflate.findViewById(R.id.replyOwnerLikeRelative);
        TextView replyOwnerLikeCount = inflate.findViewById(R.id.replyOwnerLikeCount);
        ImageView replyOwnerLikeIcon = inflate.findViewById(R.id.replyOwnerLikeIcon);
        TextView replyOwnerContent = inflate.findViewById(R.id.replyOwnerContent);
        replyAllRecycler = inflate.findViewById(R.id.replyAllRecycler);

        // For example, a replyCount of 5 gives the title 5条回复.
        replyTitle.setText(recordsBean.replyCount + "条回复");
        // A non-empty remarks value is shown in place of the nickname.
        if (!PetStringUtils.isEmpty(recordsBean.member.remarks)) {
            replyOwnerName.setText(recordsBean.member.remarks);
        } else {
            replyOwnerName.setText(recordsBean.member.nickName);
        }
        Glide.with(activity).load(recordsBean.member.avatar).apply(RequestOptions.circleCropTransform()).into(replyOwnerHead);
        replyOwnerTime.setText(DateTimeUtil.formatKnowledgeFriendly(recordsBean.createTime));
        if (recordsBean.isLiked) {
            replyOwnerLikeIcon.setImageResource(R.mipmap.like_checked);
        } else {
            replyOwnerLikeIcon.setImageResource(R.mipmap.like_default);
        }


        // When the count text is empty, the view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(recordsBean.likedCountText)) {
            replyOwnerLikeCount.setText(recordsBean.likedCountText);
        }
        replyOwnerContent.setText(recordsBean.content);

        // Passing this makes replyList below the receiver of each page the presenter loads.
        mPresenter = new ReplyPresenter(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        replyAllRecycler.setLayoutManager(new FeedLinearLayoutManager(activity));
        // The dialog has no input box of its own, so the adapter gets one that is never shown.
        allReplyAdapter = new AllReplyAdapter(replyList, mPresenter, activity, recordsBean.memberId, new EditText(activity), this);
        replyAllRecycler.setAdapter(allReplyAdapter);
        // The first page is requested right away with pageNo 1 and pageSize 10.
        mPresenter.replyList(commentId, pageNo, pageSize, activity);

        //监听事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.replyClose:
                        dialog.dismiss();
                        break;
                    case R.id.replyOwnerHead:
                    case R.id.replyOwnerName:

                        Intent intent = new Intent(activity, RecordActivity.class);
                        intent.putExtra("userId", recordsBean.memberId);
                        activity.startActivity(intent);

                        break;
                    // Clicks on the like area are caught but do nothing.
                    case R.id.replyOwnerLikeRelative:
                        break;

                    default:
                        break;
                }
            }
        };
        replyClose.setOnClickListener(onClickListener);
        replyOwnerHead.setOnClickListener(onClickListener);
        replyOwnerName.setOnClickListener(onClickListener);
        replyOwnerLike.setOnClickListener(onClickListener);

        return dialog;
    }

    /**
     * The loading and error callbacks, and the delete, send and reply-change callbacks further
     * down, are empty, so those events change nothing in this dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void netWorkError(int type) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Page 1 replaces the list, or hides the RecyclerView when the model is null; later pages
     * append. A null model on a later page is taken as the end of the data. Both branches read
     * result.reply, so a non-null model must carry a non-null result and reply list.
     */
    @Override
    public void replyList(ReplyListModel replyListModel, Activity activity) {


        if (pageNo == 1) {
            if (replyListModel == null) {
                replyAllRecycler.setVisibility(View.GONE);
            } else {
                replyList.clear();
                for (int i = 0; i < replyListModel.result.reply.size(); i++) {
                    replyList.add(replyListModel.result.reply.get(i));
                }
                allReplyAdapter.setNewData(replyList);
                replyAllRecycler.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh();
            // Clears any earlier no-more-data state so that load-more works again after a refresh.
            refreshLayout.setNoMoreData(false);
        } else {
            if (replyListModel != null) {
                for (int i = 0; i < replyListModel.result.reply.size(); i++) {
                    replyList.add(replyListModel.result.reply.get(i));
                }
                // The inserted range starts at the old size: for example, 10 items plus 4 new
                // gives size 14, start 14 - 4 = 10 and count 4.
                allReplyAdapter.notifyItemRangeInserted(replyList.size() - replyListModel.result.reply.size(), replyListModel.result.reply.size());
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void deleteReply(DeleteReplyModel model, String replyId) {
    }

    @Override
    public void sendReply(SendReplyModel model) {

    }

    @Override
    public void replyChange(String replyId, String toMemberId) {
    }

    @Override
    public void replyChange(String replyId, String commendId, String toMemberId) {
    }

    @Override
    public void replyPosition(int position) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so replyList sees a page above 1 and appends.
        pageNo++;
        mPresenter.replyList(commentId, pageNo, pageSize, activity);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes replyList replace the list and clear the no-more-data flag.
        pageNo = 1;
        mPresenter.replyList(commentId, pageNo, pageSize, activity);
    }
}
