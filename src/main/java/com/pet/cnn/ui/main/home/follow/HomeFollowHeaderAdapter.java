/*
 * Binds the "people you may be interested in" cards shown above the home follow feed. Each item
 * takes one of two forms, chosen by isFollowHeaderMore. One form is a "more" tile with three
 * avatars, which opens the full user list. The other is a user card with an avatar, a name, a
 * signature and a follow button. Follow and delete actions go through the shared
 * NoteFollowPresenter. A completed follow change updates the button from the server result and is
 * broadcast on EventBus, so other screens can sync.
 */
package com.pet.cnn.ui.main.home.follow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.followAll.circle.FollowUserAllActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFollowHeaderAdapter extends BaseQuickAdapter<RecommendFollowModel.ResultBean, BaseViewHolder> {

    private Activity activity;
    private NoteFollowPresenter mPresenter;
    private List<RecommendFollowModel.ResultBean> titles;
    /**
     * Sent as "mailCount" to FollowUserAllActivity when the more tile is tapped; it stays 0 until
     * setCount is called.
     */
    private int count;

    public HomeFollowHeaderAdapter(NoteFollowPresenter mPresenter, Activity activity, List<RecommendFollowModel.ResultBean> titles) {
        super(R.layout.follow_header_item_home_layout, titles);
        this.titles = titles;
        this.activity = activity;
        this.mPresenter = mPresenter;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendFollowModel.ResultBean item) {

        RelativeLayout rlFollowHeader = holder.getView(R.id.rlFollowHeader);
        LinearLayout llFollowHeader = holder.getView(R.id.llFollowHeader);
        ImageView followHeaderIcon = holder.getView(R.id.followHeaderIcon);
        ImageView civHeaderLeft = holder.getView(R.id.civHeaderLeft);
        ImageView civHeaderMiddle = holder.getView(R.id.civHeaderMiddle);
        ImageView civHeaderRight = holder.getView(R.id.civHeaderRight);
        TextView followHeaderName = holder.getView(R.id.followHeaderName);
        TextView followHeaderDes = holder.getView(R.id.followHeaderDes);
        TextView follow = holder.getView(R.id.follow);
        ImageView ivFollowDelete = holder.getView(R.id.ivFollowDelete);

        // The more tile reads packageItem[0] to [2] without a length check, so packageItem must
        // hold at least three avatar URLs; a failed or pending load shows the default head image.
        if (item.isFollowHeaderMore) {
            llFollowHeader.setVisibility(View.VISIBLE);
            rlFollowHeader.setVisibility(View.GONE);
            Glide.with(activity).load(item.packageItem[0]).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(civHeaderLeft);
            Glide.with(activity).load(item.packageItem[1]).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(civHeaderMiddle);
            Glide.with(activity).load(item.packageItem[2]).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(civHeaderRight);
        } else {
            llFollowHeader.setVisibility(View.GONE);
            rlFollowHeader.setVisibility(View.VISIBLE);
            followHeaderName.setTextColor(mContext.getResources().getColor(R.color.text_blue_FF0));

            // followStatus 1 shows the followed or mutual state depending on isEachFollow, 0 shows
            // the follow prompt, and any other value hides the button.
            if (item.followStatus == 1) {
                if (item.isEachFollow) {
                    FollowTextUtils.setEachFollowChange(follow, mContext);
                } else {
                    FollowTextUtils.setFollowChange(true, follow, mContext);
                }
            } else if (item.followStatus == 0) {
                FollowTextUtils.setFollowChange(false, follow, mContext);
            } else {
                follow.setVisibility(View.GONE);
            }

            Glide.with(activity).load(item.avatar).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(followHeaderIcon);
            // A remark set by the viewer takes priority over the user's own nickname.
            if (PetStringUtils.isEmpty(item.remarks)) followHeaderName.setText(item.nickName);
            else followHeaderName.setText(item.remarks);
            followHeaderDes.setText(item.signature);
            // Logged-out users are sent to login instead of following; the adapter position is
            // read when the click happens, not when the view is bound.
            follow.setOnClickListener(v -> {
                if (TokenUtil.isToken()) {
                    goFollow(item, follow, holder.getAdapterPosition());
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
        //详情
        rlFollowHeader.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.id);
            activity.startActivity(intent);
        });

        //更多
        llFollowHeader.setOnClickListener(v -> {
            Intent intent = new Intent(activity, FollowUserAllActivity.class);
            intent.putExtra("mailCount", count);
            activity.startActivity(intent);
        });

        //delete
        ivFollowDelete.setOnClickListener(v -> mPresenter.delRecommend(item.id));

    }

    private void setBg(TextView follow, int followFalse, int white) {
        follow.setBackgroundResource(followFalse);
        follow.setTextColor(activity.getResources().getColor(white));
    }

    /**
     * Toggles the follow state of one recommended user, using the bound item's followStatus to
     * choose the direction. The button text comes from the response, not the local item. The
     * response is then posted on EventBus with the user id and noRefresh set to "noteFollowHead".
     */
    private void goFollow(RecommendFollowModel.ResultBean item, TextView follow, int index) {
        if (item.followStatus == 1) {
            // Unfollowing needs confirmation: the request with status 0 is sent only from the
            // dialog's callback.
            DialogUtil.showFollowDialog(activity, dialog -> mPresenter.follow(item.id, 0, followModel -> {

                Map<String, Object> mapHome = new HashMap<>();
                mapHome.put("eventId", "follow_event");
                mapHome.put("source", "首页-可能感兴趣的人");
                mapHome.put("isFollow", "否");
                MobclickAgentUtils.onEvent(mapHome);

                // The button is redrawn from followModel.result, so a server-side mutual follow
                // shows as mutual even if the bound item did not say so.
                if (followModel.result.followStatus == 1) {
                    if (followModel.result.isEachFollow) {
                        FollowTextUtils.setEachFollowChange(follow, activity);
                    } else {
                        FollowTextUtils.setFollowChange(true, follow, mContext);
                    }
                } else {
                    FollowTextUtils.setFollowChange(false, follow, mContext);
                }

                // Tags the response with the user id and the "noteFollowHead" source, so
                // subscribers can tell which user changed and where the change came from.
                followModel.id = item.id;
                followModel.noRefresh = "noteFollowHead";
                EventBus.getDefault().post(followModel);
            }));
        } else {
            // Following (status 1) is sent at once, without a dialog.
            mPresenter.follow(item.id, 1, followModel -> {

                Map<String, Object> mapHome = new HashMap<>();
                mapHome.put("eventId", "follow_event");
                mapHome.put("source", "首页-可能感兴趣的人");
                mapHome.put("isFollow", "否");
                MobclickAgentUtils.onEvent(mapHome);

                if (followModel.result.followStatus == 1) {
                    if (followModel.result.isEachFollow) {
                        FollowTextUtils.setEachFollowChange(follow, activity);
                    } else {
                        FollowTextUtils.setFollowChange(true, follow, mContext);
                    }
                } else {
                    FollowTextUtils.setFollowChange(false, follow, mContext);
                }

                followModel.id = item.id;
                followModel.noRefresh = "noteFollowHead";
                EventBus.getDefault().post(followModel);
            });
        }
    }
}
