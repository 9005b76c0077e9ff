/*
 * Binds a two-type comment list: type 1 rows show a load-more control that only notifies the host,
 * and type 2 rows render one comment with avatar, name, author badge, like state, text and a
 * nested reply list. Each comment row builds its own ReplyBottomNoticeAdapter, and that adapter's
 * callbacks pass through to the CommentDialogInterface, sometimes after the comment model is
 * updated. Likes, deletes and reply paging go through the presenter, and their results are written
 * back into the CommentModel fields (isLiked, likedCountText, replyCount, replyNotSend,
 * isClickLoadMoreReply), so a later rebind shows the new state. Liking and the long-press menu
 * first check TokenUtil and start the login flow when there is no token. The timestamp must be set
 * before a reply footer is tapped, because it is sent with each reply page request.
 */
package com.pet.cnn.ui.comment.notice;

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
import com.recycler.baseholder.BaseMultiItemQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentBottomNoticeAdapter extends BaseMultiItemQuickAdapter<CommentModel, BaseViewHolder> {

    CommentBottomNoticePresenter mPresenter;
    Activity activity;
    CommentDialogInterface commentDialogInterface;

    private String haveHeadCommentId = "haveHeadCommentId";
    /**
     * Sent with every reply page request from the footer; it stays 0 until setTimestamp is called.
     */
    private long timestamp;


    /**
     * Item type 1 maps to the head load-more layout and type 2 to the comment layout; convert
     * binds nothing for any other type.
     */
    public CommentBottomNoticeAdapter(List<CommentModel> data, CommentBottomNoticePresenter mPresenter, Activity activity, CommentDialogInterface commentDialogInterface) {
        super(data);
        addItemType(1, R.layout.item_comment_head_load);
        addItemType(2, R.layout.item_comment);
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.commentDialogInterface = commentDialogInterface;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setHaveHeadCommentId(String haveHeadCommentId) {
        this.haveHeadCommentId = haveHeadCommentId;
    }

    /**
     * Runs for every bind, including rebinds from notifyItemChanged, so every listener and the
     * nested reply adapter are rebuilt each time from the current CommentModel.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        if (item.getItemType() == 1) {
            TextView itemCommentLoadMore = (TextView) helper.getView(R.id.itemCommentLoadMore);

            // The click passes no position; the host decides which earlier comments to fetch.
            itemCommentLoadMore.setOnClickListener(v -> {
                int adapterPosition = helper.getAdapterPosition();
                commentDialogInterface.onClickHeadLoadMore();

            });

        } else if (item.getItemType() == 2) {

            RelativeLayout itemCommentRelative = (RelativeLayout) helper.getView(R.id.itemCommentRelative);

            ImageView itemCommentUserHead = helper.getView(R.id.itemCommentUserHead);
            TextView itemCommentUserName = helper.getView(R.id.itemCommentUserName);
            ImageView itemCommentUserOwner = helper.getView(R.id.itemCommentUserOwner);

            RelativeLayout itemCommentLikeRelative = (RelativeLayout) helper.getView(R.id.itemCommentLikeRelative);
            TextView itemCommentLikeCount = helper.getView(R.id.itemCommentLikeCount);
            ImageView itemCommentLikeIcon = helper.getView(R.id.itemCommentLikeIcon);
            ChatContentView itemCommentContent = helper.getView(R.id.itemCommentContent);
            TextView itemCommentContentTimeOne = helper.getView(R.id.itemCommentContentTimeOne);
            TextView itemCommentContentTimeTwo = helper.getView(R.id.itemCommentContentTimeTwo);
            RecyclerView itemReplyRecycler = helper.getView(R.id.itemReplyRecycler);
            //一个个回复列表

            helper.addOnClickListener(R.id.itemCommentRelative);
            helper.addOnClickListener(R.id.itemCommentContent);
            helper.addOnLongClickListener(R.id.itemCommentRelative);

            // With a null member the avatar and name are not set, so a recycled view keeps the
            // previous row's values.
            if (item.member != null) {
                Glide.with(mContext)
                        .load(item.member.avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.default_user_head)
                        .placeholder(R.mipmap.default_user_head)
                        .into(itemCommentUserHead);

                // A non-empty remark is shown instead of the nickname.
                if (PetStringUtils.isEmpty(item.member.remarks)) {
                    itemCommentUserName.setText(item.member.nickName);
                } else {
                    itemCommentUserName.setText(item.member.remarks);
                }
            }

            // When the commenter is the content author, the badge is shown and the name's maximum
            // width drops from 250dp to 200dp to leave room for it; authorId must be non-null
            // here.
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
            // The count starts visible; the text "0" hides it, while an empty or null text leaves
            // it visible with whatever text the recycled view already had.
            itemCommentLikeCount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.likedCountText)) {
                if (item.likedCountText.equals("0")) {
                    itemCommentLikeCount.setText("");
                    itemCommentLikeCount.setVisibility(View.GONE);
                } else {
                    itemCommentLikeCount.setText(item.likedCountText);
                    itemCommentLikeCount.setVisibility(View.VISIBLE);
                }
            }

            // The time goes in its own view; the content text gets the main text color plus a
            // trailing space from getSpannableStringBuilder.
            String createTime = DateTimeUtil.formatKnowledgeFriendly(item.createTime);
            itemCommentContent.setText(getSpannableStringBuilder(item.content));
            itemCommentContentTimeTwo.setText(createTime);


            // A new reply adapter is built on every bind and keeps this comment's authorId and id
            // and the position at bind time.
            ReplyBottomNoticeAdapter adapter = new ReplyBottomNoticeAdapter(item.reply, activity, item.authorId, item.id,
                    helper.getAdapterPosition(), mPresenter, new ReplyBottomNoticeAdapter.ReplyDialogInterface() {
                @Override
                public void onClickReply(View view, int midPosition, String memberId, String content, String nickName, String replyId, String remarks) {
                    commentDialogInterface.onClickReply(view, midPosition, memberId, content, nickName, replyId, remarks);

                }

                @Override
                public void onClickHeadReply(View view, int itemPosition, String id) {
                    commentDialogInterface.onClickReplyHeadLoadMore(itemPosition, id);

                }

                @Override
                public void onDeleteReply(int position, int replyItemPosition, String id, DeleteReplyReturnCountModel model) {
                    // The host receives the comment id as well as the reply id. replyCount then
                    // drops by one, and every entry in replyNotSend with that id is removed. For
                    // example, 3 replies become 2, so on rebind makeLoadView no longer builds a
                    // footer, because it needs more than 2.
                    commentDialogInterface.onDeleteReply(position, replyItemPosition, item.id, id, model);
                    item.replyCount = item.replyCount - 1;
                    Iterator iterator = item.replyNotSend.iterator();
                    while (iterator.hasNext()) {
                        ReplyModel replyModel = (ReplyModel) iterator.next();
                        if (id.equals(replyModel.id)) {
                            iterator.remove();
                        }
                    }

                    // Rebinds this comment row so the reply list and footer are rebuilt from the
                    // updated counts.
                    notifyItemChanged(helper.getAdapterPosition() + getHeaderLayoutCount());

                }

                @Override
                public void sync(String id) {
                    commentDialogInterface.sync(id);
                }
            });

            // When replyCount is 0 or negative, the nested list is hidden and no adapter or footer
            // is set.
            if (item.replyCount > 0) {
                new RecyclerViewUtil().initScrollListener(itemReplyRecycler);

                itemReplyRecycler.setVisibility(View.VISIBLE);
                // The adapter was created just above, so this check always passes, and each bind
                // installs the fresh adapter.
                if (itemReplyRecycler.getAdapter() != adapter) {
                    itemReplyRecycler.setAdapter(adapter);
                }

                // The layout manager is created once per recycled RecyclerView and then reused on
                // later binds.
                if (itemReplyRecycler.getLayoutManager() == null) {
                    itemReplyRecycler.setLayoutManager(new FeedLinearLayoutManager(mContext));
                }
                adapter.setNewData(item.reply);
                FeedLinearLayoutManager layoutManager = (FeedLinearLayoutManager) itemReplyRecycler.getLayoutManager();
                layoutManager.requestLayout();

                // A footer is only considered while fewer replies are loaded than the total; for
                // example, 2 loaded of 5 calls makeLoadView.
                if (adapter.getData().size() < item.replyCount) {

                    makeLoadView(helper.getAdapterPosition(), item, adapter);
                }
            } else {
                itemReplyRecycler.setVisibility(View.GONE);
            }

            // Tapping the avatar and tapping the name both open the commenter's record page with
            // the same memberId.
            itemCommentUserHead.setOnClickListener(v -> {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", item.memberId);
                activity.startActivity(intent);
            });

            itemCommentUserName.setOnClickListener(v -> {
                Intent intent = new Intent(activity, RecordActivity.class);
                intent.putExtra("userId", item.memberId);
                activity.startActivity(intent);
            });

            // Without a token, the cached login model is cleared and the login flow starts instead
            // of the like request.
            itemCommentLikeRelative.setOnClickListener(v -> {
                if (TokenUtil.isToken()) {
                    goLike(item, itemCommentLikeIcon, itemCommentLikeCount);

                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }
            });
            // Returning false without a token leaves the long press unconsumed, and the menu is
            // not shown.
            itemCommentRelative.setOnLongClickListener(view -> {
                //举报或删除评论
                if (!TokenUtil.isToken()) {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                    return false;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", item.member.id);
                map.put("id", item.id);
                // The position is read when the long press happens, not at bind time, so it
                // reflects any rows removed since.
                map.put("position", helper.getAdapterPosition());

                DialogUtil.showCommentDialog(activity, map, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int positions) {
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", item.id);
                        intent.putExtra("contentType", 2);
                        activity.startActivity(intent);

                    }

                    @Override
                    public void itemClickDelete(int positions) {
                        DialogUtil.showDeleteDialog(activity, 1, v -> {
                            //删除评论
                            mPresenter.deleteComment(item.id, model -> {
                                // The row is removed at the position the dialog hands back before
                                // the host is told, so the host sees the list after removal
                                // together with the server's count model.
                                remove(positions);
                                commentDialogInterface.onDeleteComment(positions, item.id, model);
                            });
                        });
                    }
                });
                return true;
            });

            // Gives the content view the same report/delete menu as the row long press, so
            // pressing on the text behaves the same way.
            itemCommentContent.setOnLongClickListener(view -> {
                //举报或删除评论
                if (!TokenUtil.isToken()) {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                    return false;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", item.member.id);
                map.put("id", item.id);
                map.put("position", helper.getAdapterPosition());

                DialogUtil.showCommentDialog(activity, map, new CommentMoreInterface() {
                    @Override
                    public void itemClickReport(int positions) {
                        Intent intent = new Intent(activity, ReportActivity.class);
                        intent.putExtra("contentId", item.id);
                        intent.putExtra("contentType", 2);
                        activity.startActivity(intent);

                    }

                    @Override
                    public void itemClickDelete(int positions) {
                        DialogUtil.showDeleteDialog(activity, 1, v -> {
                            //删除评论
                            mPresenter.deleteComment(item.id, model -> {
                                remove(positions);
                                commentDialogInterface.onDeleteComment(positions, item.id, model);
                            });
                        });
                    }
                });

                return true;
            });
        }
    }

    /**
     * Wraps the comment text in a new builder with the main text color over its whole length.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String extra) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        getContentSpannableStringBuilder(extra, spannableStringBuilder);

        return spannableStringBuilder;
    }

    /**
     * Appends the time text colored with the help color at 12dp (the true flag makes the size
     * density-independent).
     */
    private void getTimeSpannableStringBuilder(String time, SpannableStringBuilder spannableStringBuilder) {

        SpannableString contentTimeSpan = new SpannableString(time);
        ForegroundColorSpan foregroundColorSppanTime = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_help_color));
        AbsoluteSizeSpan fontSizeSpanTime = new AbsoluteSizeSpan(12, true);

        contentTimeSpan.setSpan(foregroundColorSppanTime, 0, time.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTimeSpan.setSpan(fontSizeSpanTime, 0, time.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(contentTimeSpan);
    }

    private SpannableStringBuilder getContentSpannableStringBuilder(String content, SpannableStringBuilder spannableStringBuilder) {

        // The trailing space is part of the span; if content is null, concatenation produces the
        // text "null ".
        content = content + " ";

        SpannableString contentSpan = new SpannableString(content);
        ForegroundColorSpan foregroundColorSppanContent = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_txt_main_color));

        contentSpan.setSpan(foregroundColorSppanContent, 0, content.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(contentSpan);

        return spannableStringBuilder;
    }

    /**
     * Builds a reply footer only when more than 2 replies exist. The paging cursor is the last
     * entry of replyNotSend, so an empty replyNotSend means no footer. The label shows the
     * remaining count ("展开 N 条回复") until the user has loaded more once, and then the generic
     * "展开更多回复".
     */
    private void makeLoadView(int position, CommentModel item, ReplyBottomNoticeAdapter adapter) {
        if (item.replyCount > 2) {
            // A new footer view is inflated on each call, so every rebind gets a fresh footer
            // bound to that bind's adapter.
            ItemCommentNewMoreBinding footBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment_new_more, null, false);
            View footView = footBinding.getRoot();
            int size = item.replyNotSend.size();
            if (size < 1) {
                return;
            }
            ReplyModel hasNextReply = item.replyNotSend.get(size - 1);
            if (!item.isClickLoadMoreReply) {
                footBinding.replyLoadText.setText("展开 " + hasNextReply.hasNextCount + " 条回复");
            } else {
                footBinding.replyLoadText.setText("展开更多回复");
            }
            // The footer is attached only when the last known reply reports that more replies
            // follow.
            if (hasNextReply.hasNext) {
                adapter.addFooterView(footView);
                // Requests the page after the last known reply, using the comment id and the
                // timestamp. The result is appended to the nested adapter and also to
                // replyNotSend, so the next request starts from the newest reply. Then
                // isClickLoadMoreReply is set so that rebinds keep the generic label, and the row
                // is rebound.
                footBinding.replyLoadMoreOut.setOnClickListener(v -> mPresenter.replyListNext(hasNextReply.id, item.id, timestamp, data -> {
                    if (data != null) {
                        adapter.addData(data.result);
                        footBinding.replyLoadText.setText("展开更多回复");
                        item.isClickLoadMoreReply = true;
                        item.replyNotSend.addAll(data.result);
                        notifyItemChanged(position + getHeaderLayoutCount());
                        // An empty page, or a page whose last reply has hasNext false, removes the
                        // footer.
                        if (data.result.size() != 0 && data.result.get(data.result.size() - 1).hasNext) {
                            //说明还有更多.
                        } else {
                            //说明没有更多了
                            adapter.removeFooterView(footView);
                        }
                    }
                }));

            } else {
                adapter.removeFooterView(footView);
            }
        }
    }

    /**
     * Asks for a like when the comment is not liked (status 1) and an unlike when it is (status
     * 0), and applies the server's answer to the views.
     */
    private void goLike(CommentModel item, ImageView itemCommentLikeIcon, TextView itemCommentLikeCount) {

        int reqStatus;
        if (!item.isLiked) {
            reqStatus = 1;
        } else {
            reqStatus = 0;
        }
        mPresenter.getLike(item.member.id, reqStatus, 2, item.id, model -> {
            itemCommentLikeCount.setVisibility(View.VISIBLE);
            // A count of "0" shows as blank text, but the view stays visible, unlike during bind,
            // where "0" hides it.
            if (model.likedCountText.equals("0")) {
                itemCommentLikeCount.setText("");
            } else {
                itemCommentLikeCount.setText(model.likedCountText);
            }

            // The icon and count color follow the status returned by the server, not the status
            // that was requested.
            if (model.status == 1) {
                itemCommentLikeIcon.setImageResource(R.mipmap.like_checked);
                itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.app_txt_main_color));
            } else {
                itemCommentLikeIcon.setImageResource(R.mipmap.like_default);
                itemCommentLikeCount.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
            }
            // The like result is broadcast on the default EventBus so other subscribers can
            // update, and then the host is asked to sync.
            CommentEventModel commentEventModel = new CommentEventModel("likeComment", model);
            EventBus.getDefault().post(commentEventModel);
            // The stored flag is toggled from its previous value, while the icon above follows
            // model.status; the count text is taken from the server.
            item.isLiked = !item.isLiked;
            item.likedCountText = model.likedCountText;
            commentDialogInterface.sync("likeComment");
        });
    }

    /**
     * Implemented by the hosting dialog. It receives head load-more taps, reply taps and reply
     * head load-more requests forwarded from the nested adapters, reply and comment deletions with
     * the server's count models, and sync requests.
     */
    interface CommentDialogInterface {
        void onClickHeadLoadMore();

        void onClickReply(View view, int itemPosition, String authorId, String authorContent, String nickName, String replyId, String remarks);

        void onClickReplyHeadLoadMore(int position, String id);

        /**
         * Receives the comment's position, the reply's position inside it, the comment id, the
         * reply id and the server's result.
         */
        void onDeleteReply(int position, int replyItemPosition, String id, String replyId, DeleteReplyReturnCountModel model);

        void onDeleteComment(int position, String id, DeleteCommentReturnCountModel model);

        //刷新父页面数据
        void sync(String id);
    }
}
