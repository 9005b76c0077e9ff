/*
 * Binds each followed-circle post to one row of a list: author avatar and nickname, a friendly
 * publish time, the post body and the name of the circle it belongs to. convert picks one of two
 * content blocks by the post's contentType, loading thumbnails with Glide, and sets click
 * listeners. A row click opens the discussion detail screen and a circle-name click opens the
 * circle detail screen. The activity passed in is the only state held, used for image loading and
 * for starting screens.
 */
package com.pet.cnn.ui.circle.home.follow;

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
import com.pet.cnn.ui.circle.CircleDetailActivity;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.widget.EmailCenterTextView;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class CircleFollowAdapter extends BaseQuickAdapter<CircleFollowModel.ResultBean.RecordsBean, BaseViewHolder>{
    /**
     * Used as the Glide request context and as the context for every Intent and startActivity call
     * made from row clicks.
     */
    private Activity activity;
    public CircleFollowAdapter(Activity activity, List<CircleFollowModel.ResultBean.RecordsBean> data) {
        // Every row inflates the same layout; convert only toggles which of its two content blocks
        // is visible and fills it.
        super(R.layout.circle_follow_adapter_layout, data);
        this.activity = activity;
    }
    @Override
    protected void convert(BaseViewHolder helper, CircleFollowModel.ResultBean.RecordsBean item) {
        // Header views (avatar, name, time) and the first block, which shows a thumbnail beside
        // the post text.
        LinearLayout itemCircleLinear = helper.getView(R.id.itemCircleLinear);
        ImageView itemCircleHead = helper.getView(R.id.itemCircleHead);
        TextView itemCircleName = helper.getView(R.id.itemCircleName);
        TextView itemCircleTime = helper.getView(R.id.itemCircleTime);
        RelativeLayout itemOneCircle = helper.getView(R.id.itemOneCircle);
        RelativeLayout itemCircleSmallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);
        ImageView itemCircleIcon = helper.getView(R.id.itemCircleIcon);
        ImageView itemCircleSmallVideoIcon = helper.getView(R.id.itemCircleSmallVideoIcon);
        TextView itemCircleText =  helper.getView(R.id.itemCircleText);
        EmailCenterTextView itemCircleDetail = helper.getView(R.id.itemCircleDetail);

        // Second block: either plain text or a thumbnail with a video marker, never both.
        LinearLayout itemTwoCircle = helper.getView(R.id.itemTwoCircle);
        TextView itemTwoCircleText =  helper.getView(R.id.itemTwoCircleText);
        RelativeLayout itemTwoCircleSmallThumbnail = helper.getView(R.id.itemTwoCircleSmallThumbnail);
        ImageView itemTwoCircleIcon = helper.getView(R.id.itemTwoCircleIcon);
        ImageView itemTwoCircleSmallVideoIcon = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        EmailCenterTextView itemTwoCircleDetail = helper.getView(R.id.itemTwoCircleDetail);


        // Avatar and nickname are set only when a member is attached; otherwise these views are
        // not touched by this call.
        if (item.member != null) {
            // 头像
            Glide.with(activity)
                    .load(item.member.avatar)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(RequestOptions.circleCropTransform())
                    .into(itemCircleHead);
            itemCircleName.setText(item.member.nickName);
        }
        // createTime goes through DateTimeUtil so recent posts read as relative times rather than
        // raw timestamps.
        itemCircleTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime)); /*发布时间*/

        // 文章类型：1:文本;2.图文;3.视频;4.小视频
        if(item.contentType == 1){ /*文字*/
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            // The second block's thumbnail is hidden so only the text shows; the video branch
            // reverses these two visibilities.
            itemTwoCircleSmallThumbnail.setVisibility(View.GONE);
            itemTwoCircleText.setVisibility(View.VISIBLE);
            itemTwoCircleText.setText(item.contentText);
        } else if(item.contentType == 2){ /*图文*/
            // Image-and-text posts use the first block, so the second block is hidden and its text
            // and thumbnail views are left untouched.
            itemOneCircle.setVisibility(View.VISIBLE);
            itemTwoCircle.setVisibility(View.GONE);
            itemCircleText.setText(item.contentText);
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(itemCircleIcon);
        } else { /*视频*/
            // Video or short-video post: uses the second block with the thumbnail shown and the text hidden, so
            // contentText is not displayed.
            itemOneCircle.setVisibility(View.GONE);
            itemTwoCircle.setVisibility(View.VISIBLE);
            itemTwoCircleSmallThumbnail.setVisibility(View.VISIBLE);
            itemTwoCircleText.setVisibility(View.GONE);
            Glide.with(activity)
                    .load(item.thumbnail)
                    .error(R.drawable.default_icon_bg)
                    .placeholder(R.drawable.default_icon_bg)
                    .apply(new RequestOptions().transform(new GlideRoundTransform(activity,4)))
                    .into(itemTwoCircleIcon);
        }
        // Both labels get the circle name because either block may be the visible one, and
        // whichever shows must carry it.
        itemCircleDetail.setText(item.circle.name);
        itemTwoCircleDetail.setText(item.circle.name);

        // The whole row opens the discussion detail; userId is added only when a member exists, so
        // that screen may receive discussId alone.
        itemCircleLinear.setOnClickListener(view -> {
            // 内容详情
            Intent discussIntent = new Intent(activity, DiscussDetailActivity.class);
            discussIntent.putExtra("discussId",item.id);
            if (item.member != null) {
                discussIntent.putExtra("userId",item.member.id);
            }
            activity.startActivity(discussIntent);
        });
        // 圈子详情
        itemCircleDetail.setOnClickListener(view -> {
            // 跳转详情页
            Intent circleIntent = new Intent(activity, CircleDetailActivity.class);
            // Both circle labels open the circle screen with circle.parentId as circleId, not with
            // the circle's own id.
            circleIntent.putExtra("circleId", item.circle.parentId);
            activity.startActivity(circleIntent);

        });
        itemTwoCircleDetail.setOnClickListener(view -> {
            // 跳转详情页
            Intent circleIntent = new Intent(activity, CircleDetailActivity.class);
            circleIntent.putExtra("circleId", item.circle.parentId);
            activity.startActivity(circleIntent);

        });
    }
}
