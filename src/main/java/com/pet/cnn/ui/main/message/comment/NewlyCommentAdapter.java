/*
 * Fills one row of a list of comment and reply notifications. Each row shows the sender's avatar
 * and name, a relative time, a preview of the article, a label chosen by the record type, the
 * comment text and, for replies, the text being replied to. All row state comes from the item
 * given to convert, and click handlers capture that same item. Avatar and name clicks open the
 * sender's page. Clicks on the preview, the comment or the quoted text open TikTok2Activity for
 * articleType 3 or NoteDetailActivity otherwise; deletion flags blank text, stop navigation or
 * show a toast.
 */
package com.pet.cnn.ui.main.message.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

/**
 * BaseQuickAdapter inflates item_newly_comment_layout for each row and calls convert to bind a
 * RecordsBean to it.
 */
public class NewlyCommentAdapter extends BaseQuickAdapter<NewlyCommentModel.ResultBean.RecordsBean, BaseViewHolder> {
    private Activity activity;
    private NewlyCommentPresenter mPresenter;
    private List<NewlyCommentModel.ResultBean.RecordsBean> data;

    /**
     * The activity is the Glide context for every image load and the starting point for every
     * intent in this class; the list is handed to the superclass and also kept here.
     */
    public NewlyCommentAdapter(NewlyCommentPresenter mPresenter, Activity activity, List<NewlyCommentModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_newly_comment_layout, data);
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewlyCommentModel.ResultBean.RecordsBean item) {
        RelativeLayout newlyComment = helper.getView(R.id.newlyComment);
        ImageView newlyCommentHead = helper.getView(R.id.newlyCommentHead);
        TextView newlyCommentName = helper.getView(R.id.newlyCommentName);
        TextView newlyCommentState = helper.getView(R.id.newlyCommentState);
        TextView newlyCommentTime = helper.getView(R.id.newlyCommentTime);
        RelativeLayout newlyCommentDetailRelative = helper.getView(R.id.newlyCommentDetailRelative);
        ImageView newlyCommentImage = helper.getView(R.id.newlyCommentImage);
        TextView newlyCommentText = helper.getView(R.id.newlyCommentText);
        ImageView newlyCommentVideoIcon = helper.getView(R.id.newlyCommentVideoIcon);
        TextView newlyCommentContent = helper.getView(R.id.newlyCommentContent);
        TextView newlyCommentFromContent = helper.getView(R.id.newlyCommentFromContent);

        // The default head image shows while the avatar loads and if the load fails, and the
        // result is cropped to a circle.
        Glide.with(activity)
                .load(item.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform())
                .into(newlyCommentHead);

        // A non-empty remarks value, as judged by PetStringUtils.isEmpty, is shown in place of the
        // nickname.
        if (PetStringUtils.isEmpty(item.remarks)) {
            newlyCommentName.setText(item.nickName);
        } else {
            newlyCommentName.setText(item.remarks);
        }

        newlyCommentName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                newlyCommentContent.getWidth();
                DisplayUtil.dp2px(100.0F);
                newlyCommentName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });//在控件渲染完成后进行操作
        // The time text is only written when createTime is non-empty;
        // DateTimeUtil.formatKnowledgeFriendly turns it into display text.
        if (!TextUtils.isEmpty(item.createTime)) {
            newlyCommentTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        }
        // A video article always takes the image slot plus the play icon, even when articleImg is
        // empty, in which case the default background drawable appears. Corners are rounded by
        // GlideRoundTransform with a value of 5, and the image fades in.
        if (item.articleType == 3) { //视频
            newlyCommentText.setVisibility(View.GONE);
            newlyCommentImage.setVisibility(View.VISIBLE);
            newlyCommentVideoIcon.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(item.articleImg)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(newlyCommentImage);
        } else {
            // For any other article type the play icon is hidden. Either the image or the text
            // preview is shown, never both, depending on whether articleImg is empty.
            newlyCommentVideoIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.articleImg)) {
                newlyCommentText.setVisibility(View.GONE);
                newlyCommentImage.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .load(item.articleImg)
                        .error(R.drawable.default_icon_bg)
                        .placeholder(R.drawable.default_icon_bg)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(newlyCommentImage);
            } else {
                // Without an image, the article's own text stands in as the preview.
                newlyCommentText.setVisibility(View.VISIBLE);
                newlyCommentImage.setVisibility(View.GONE);
                newlyCommentText.setText(item.articleContent);
            }
        }
        // Type 1 is a comment on the user's post and hides the quoted text. Types 2 and 3 show the
        // same label and quote typeContent. Any other type leaves the label and quoted view as
        // they were.
        if (item.type == 1) {
            newlyCommentState.setText("评论了你的发布");
            newlyCommentFromContent.setVisibility(View.GONE);
        } else if (item.type == 2) {
            newlyCommentState.setText("回复了你的评论");
            newlyCommentFromContent.setVisibility(View.VISIBLE);
            newlyCommentFromContent.setText(item.typeContent);
        } else if (item.type == 3) {
            newlyCommentState.setText("回复了你的评论");
            newlyCommentFromContent.setVisibility(View.VISIBLE);
            newlyCommentFromContent.setText(item.typeContent);
        }
        // A deleted comment (delFlag true) keeps its row but shows an empty body.
        if (item.delFlag == false) {
            newlyCommentContent.setText(item.content);
        } else {
            newlyCommentContent.setText("");
        }
        // Runs after the quote was filled in above, so a deleted quoted item leaves the quoted
        // view visible but empty for types 2 and 3.
        if (item.typeDelFlag == true) {
            newlyCommentFromContent.setText("");
        }

        // Avatar and name both open RecordActivity, passing memberId under the "userId" key.
        newlyCommentHead.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });
        newlyCommentName.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });
        // If the article is deleted (articleDelFlag 1), a toast is shown and nothing opens.
        // Otherwise only the article id is passed, with page "newlyComment" added for the video
        // screen.
        newlyCommentDetailRelative.setOnClickListener(v -> { //详情
            if (item.articleDelFlag == 1) {
                ToastUtil.showAnimToast(activity, "该动态已删除");
            } else {
                if (item.articleType == 3) {
                    Intent intent = new Intent(activity, TikTok2Activity.class);
                    intent.putExtra("page", "newlyComment");
                    intent.putExtra("id", item.articleId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, NoteDetailActivity.class);
                    intent.putExtra("id", item.articleId);
                    activity.startActivity(intent);
                }
            }
        });

        // A deleted comment ignores clicks. Otherwise the target screen gets handleId set to this
        // record's own id, with handleType "comment" for type 1. Every other type is sent as
        // "reply" and also gets commentId.
        newlyCommentContent.setOnClickListener(v -> {
            if (item.delFlag == true) {

            } else {
                if (item.articleDelFlag == 1) {
                    ToastUtil.showAnimToast(activity, "该动态已删除");
                } else {
                    // Example: type 1 with articleType 2 opens NoteDetailActivity with
                    // id=articleId, handleType "comment" and handleId=item.id.
                    if (item.type == 1) {
                        if (item.articleType == 3) {
                            Intent intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("page", "newlyComment");
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "comment");
                            intent.putExtra("handleId", item.id);
                            activity.startActivity(intent);
                        } else {//这个id是帖子的id
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "comment");
                            intent.putExtra("handleId", item.id);
                            activity.startActivity(intent);
                        }
                    } else {
                        // Example: type 2 with articleType 3 opens TikTok2Activity with page
                        // "newlyComment", id=articleId, handleType "reply", handleId=item.id and
                        // commentId=item.commentId.
                        if (item.articleType == 3) {
                            Intent intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("page", "newlyComment");
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "reply");
                            intent.putExtra("handleId", item.id);
                            intent.putExtra("commentId", item.commentId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "reply");
                            intent.putExtra("handleId", item.id);
                            intent.putExtra("commentId", item.commentId);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        });
        // A deleted quoted item (typeDelFlag) ignores clicks. Here handleId is typeId, the quoted
        // item, not this record's id. Type 2 sends it as "comment"; type 3 sends it as "reply"
        // with commentId. For type 1, whose quoted view is hidden, and for any other type, the
        // click opens nothing.
        newlyCommentFromContent.setOnClickListener(v -> {
            if (item.typeDelFlag == true) {
            } else {
                // The article deletion check comes before the type checks, so a removed article
                // shows the toast whatever the record type.
                if (item.articleDelFlag == 1) {
                    ToastUtil.showAnimToast(activity, "该动态已删除");
                } else {
                    if (item.type == 2) {
                        if (item.articleType == 3) {
                            Intent intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("page", "newlyComment");
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "comment");
                            intent.putExtra("handleId", item.typeId);
                            activity.startActivity(intent);
                        } else {//这个id是帖子的id
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "comment");
                            intent.putExtra("handleId", item.typeId);
                            activity.startActivity(intent);
                        }
                    } else if (item.type == 3) {
                        // Same as the type 2 branch except for handleType "reply" and the extra
                        // commentId, mirroring the reply branch of the comment click above.
                        if (item.articleType == 3) {
                            Intent intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("page", "newlyComment");
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "reply");
                            intent.putExtra("handleId", item.typeId);
                            intent.putExtra("commentId", item.commentId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "reply");
                            intent.putExtra("handleId", item.typeId);
                            intent.putExtra("commentId", item.commentId);
                            activity.startActivity(intent);
                        }
                    }

                }
            }
        });


    }

}
