/*
 * Binds each like notification record to one row of item_newly_like_layout; BaseQuickAdapter calls
 * convert once per bound row. For each record it loads the liker's avatar, picks the display name,
 * formats the time, shows either a thumbnail or the post text, labels the kind of like and wires
 * click handlers. The avatar and name open the liker's profile, the post area opens the liked
 * post, and the quoted-content line opens that post focused on the liked comment or reply. Where
 * each click leads depends on the record's type, articleType, delFlag and articleDelFlag, which
 * each lambda captures.
 */
package com.pet.cnn.ui.main.message.like;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class NewlyLikeAdapter extends BaseQuickAdapter<NewlyLikeModel.ResultBean.RecordsBean, BaseViewHolder> {

    private List<NewlyLikeModel.ResultBean.RecordsBean> data;
    private Activity activity;
    private NewlyLikePresenter mPresenter;

    public NewlyLikeAdapter(NewlyLikePresenter presenter, Activity activity, List<NewlyLikeModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_newly_like_layout, data);
        // activity serves as the Glide context for every image load and starts every screen a
        // click opens.
        this.activity = activity;
        this.mPresenter = presenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewlyLikeModel.ResultBean.RecordsBean item) {
        RelativeLayout newlyLike = helper.getView(R.id.newlyLike);
        ImageView newlyLikeHead = helper.getView(R.id.newlyLikeHead);
        TextView newlyLikeName = helper.getView(R.id.newlyLikeName);
        TextView newlyLikeState = helper.getView(R.id.newlyLikeState);
        TextView newlyLikeTime = helper.getView(R.id.newlyLikeTime);
        RelativeLayout newlyLikeDetailRelative = helper.getView(R.id.newlyLikeDetailRelative);
        ImageView newlyLikeImage = helper.getView(R.id.newlyLikeImage);
        TextView newlyLikeText = helper.getView(R.id.newlyLikeText);
        ImageView newlyLikeVideoIcon = helper.getView(R.id.newlyLikeVideoIcon);
        TextView newlyLikeFromContent = helper.getView(R.id.newlyLikeFromContent);

        // The avatar is circle-cropped, with default_user_head shown while loading and after a
        // failed load.
        Glide.with(activity).load(item.avatar).error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(newlyLikeHead);
        // A non-empty remark takes precedence over the nickname; for example remarks "Mimi" with
        // nickName "cat01" displays "Mimi".
        if (PetStringUtils.isEmpty(item.remarks)) {
            newlyLikeName.setText(item.nickName);
        } else {
            newlyLikeName.setText(item.remarks);
        }
        // createTime is formatted only when it is non-empty; otherwise the time view is not set
        // for this row.
        if (!TextUtils.isEmpty(item.createTime)) {
            newlyLikeTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        }
        // articleType 3 always takes the thumbnail path with the video icon shown, without
        // checking img as the other branch does.
        if (item.articleType == 3) {
            newlyLikeText.setVisibility(View.GONE);
            newlyLikeImage.setVisibility(View.VISIBLE);
            newlyLikeVideoIcon.setVisibility(View.VISIBLE);

            // The thumbnail gets rounded corners from GlideRoundTransform with 5 and cross-fades
            // in, and default_icon_bg covers both loading and failure.
            Glide.with(activity)
                    .load(item.img)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(newlyLikeImage);
        } else {
            newlyLikeVideoIcon.setVisibility(View.GONE);
            // For any other articleType an image is shown when img is non-empty, and otherwise the
            // post text takes its place, so only one of the two is visible.
            if (!TextUtils.isEmpty(item.img)) {
                newlyLikeText.setVisibility(View.GONE);
                newlyLikeImage.setVisibility(View.VISIBLE);

                Glide.with(activity)
                        .load(item.img)
                        .error(R.drawable.default_icon_bg)
                        .placeholder(R.drawable.default_icon_bg)
                        .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(newlyLikeImage);
            } else {
                newlyLikeText.setVisibility(View.VISIBLE);
                newlyLikeImage.setVisibility(View.GONE);
                newlyLikeText.setText(item.articleContent);
            }
        }

        // type 1 is a like on the post itself, so the quoted-content line is hidden. Types 2 and 3
        // show the comment label and the quoted line. Any other type leaves the label and that
        // line's visibility unchanged.
        if (item.type == 1) {
            newlyLikeState.setText("赞了你的发布");
            newlyLikeFromContent.setVisibility(View.GONE);
        } else if (item.type == 2) {
            newlyLikeState.setText("赞了你的评论");
            newlyLikeFromContent.setVisibility(View.VISIBLE);
        } else if (item.type == 3) {
            newlyLikeState.setText("赞了你的评论");
            newlyLikeFromContent.setVisibility(View.VISIBLE);
        }

        // When delFlag is true the quoted text is set to empty, so deleted content is not shown.
        if (!item.delFlag) {
            newlyLikeFromContent.setText(item.content);
        } else {
            newlyLikeFromContent.setText("");
        }

        // The avatar and the name both open RecordActivity, passing the liker's memberId under
        // "userId".
        newlyLikeHead.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });

        newlyLikeName.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });

        // Any articleDelFlag other than 0 shows the deleted-post toast instead of navigating.
        // Videos (articleType 3) open TikTok2Activity with page "newlyLike", and other posts open
        // NoteDetailActivity. Both receive articleId under "id".
        newlyLikeDetailRelative.setOnClickListener(v -> {
            if (item.articleDelFlag == 0) {
                if (item.articleType == 3) {
                    Intent intent = new Intent(activity, TikTok2Activity.class);
                    intent.putExtra("page", "newlyLike");
                    intent.putExtra("id", item.articleId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, NoteDetailActivity.class);
                    intent.putExtra("id", item.articleId);
                    activity.startActivity(intent);
                }
            } else {
                ToastUtil.showAnimToast(activity, "该动态已删除");
            }
        });

        newlyLikeFromContent.setOnClickListener(v -> {
            // Here only articleDelFlag 1 blocks navigation; any other value goes on to the delFlag
            // check.
            if (item.articleDelFlag == 1) {
                ToastUtil.showAnimToast(activity, "该动态已删除");
            } else {
                // a deleted comment or reply opens nothing
                if (!item.delFlag) {
                    // type 2 targets a comment, so handleType is "comment" and commentId becomes
                    // handleId. type 1 matches neither branch, so clicking this line for a post
                    // like does nothing.
                    if (item.type == 2) {
                        if (item.articleType == 3) {
                            Intent intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("page", "newlyLike");
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "comment");
                            intent.putExtra("handleId", item.commentId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "comment");
                            intent.putExtra("handleId", item.commentId);
                            activity.startActivity(intent);
                        }
                    } else if (item.type == 3) {
                        if (item.articleType == 3) {
                            Intent intent = new Intent(activity, TikTok2Activity.class);
                            intent.putExtra("page", "newlyLike");
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "reply");
                            intent.putExtra("handleId", item.replyId);
                            intent.putExtra("commentId", item.commentId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, NoteDetailActivity.class);
                            intent.putExtra("id", item.articleId);
                            intent.putExtra("handleType", "reply");
                            intent.putExtra("handleId", item.replyId);
                            intent.putExtra("commentId", item.commentId);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
