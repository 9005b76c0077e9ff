/*
 * Binds each post record to an item_discuss row: an avatar and display name from the member,
 * creation time, and like and comment counts written into both the itemOne and itemTwo groups of
 * views. The Activity passed in is the Glide context and the context for every Intent a row
 * starts. Tapping the row opens DiscussDetailActivity for that post, and tapping the user header
 * opens RecordActivity for its member. Views are looked up on every bind and listeners are
 * attached again each time, so a recycled row acts on the record it currently shows.
 */
package com.pet.cnn.ui.circle.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.discuss.DiscussDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicListModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Supplied by the caller; every image load and screen launch from a row goes through it.
     */
    private Activity activity;

    /**
     * The given list becomes the base adapter's data, so later changes go through setNewData,
     * addData and remove on the adapter.
     */
    public DynamicAdapter(List<DynamicListModel.ResultBean.RecordsBean> models, Activity activity) {
        super(R.layout.item_discuss, models);
        this.activity = activity;
    }

    /**
     * Runs for each bound position; when member is null the avatar and name views are left as they
     * were, while time and counts are always set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final DynamicListModel.ResultBean.RecordsBean bean) {


        LinearLayout linearLayout = helper.getView(R.id.itemCircleLinear);
        RelativeLayout itemCircleUser = helper.getView(R.id.itemCircleUser);
        ImageView headImage = helper.getView(R.id.itemCircleHead);
        TextView circleName = helper.getView(R.id.itemCircleName);
        TextView time = helper.getView(R.id.itemCircleTime);

        RelativeLayout itemOneCircle = helper.getView(R.id.itemOneCircle);
        RelativeLayout itemCircleSmallThumbnail = helper.getView(R.id.itemCircleSmallThumbnail);
        ImageView itemCircleIcon = helper.getView(R.id.itemCircleIcon);
        ImageView smallVideo = helper.getView(R.id.itemCircleSmallVideoIcon);
        TextView itemCircleText = helper.getView(R.id.itemCircleText);
        TextView itemCircleDetailLike = helper.getView(R.id.itemCircleDetailLike);
        TextView itemCircleDetailComment = helper.getView(R.id.itemCircleDetailComment);


        LinearLayout itemTwoCircle = helper.getView(R.id.itemTwoCircle);
        TextView itemTwoCircleText = helper.getView(R.id.itemTwoCircleText);
        RelativeLayout itemCircleSmallThumbnail1 = helper.getView(R.id.itemTwoCircleSmallThumbnail);
        ImageView itemCircleIcon1 = helper.getView(R.id.itemTwoCircleIcon);
        ImageView smallVideo1 = helper.getView(R.id.itemTwoCircleSmallVideoIcon);
        TextView itemCircleDetailLike1 = helper.getView(R.id.itemTwoCircleDetailLike);
        TextView itemCircleDetailComment1 = helper.getView(R.id.itemTwoCircleDetailComment);

        if (bean.member != null) {
            Glide.with(activity).load(bean.member.avatar).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head)
                    .apply(RequestOptions.circleCropTransform())
                    .into(headImage);
            // Remarks take priority over nickName whenever PetStringUtils reports them non-empty;
            // with remarks empty the nickName is shown.
            if (PetStringUtils.isEmpty(bean.member.remarks)) {
                circleName.setText(bean.member.nickName);
            } else {
                circleName.setText(bean.member.remarks);
            }
        }
        // createTime is the raw string from the record; DateTimeUtil turns it into its display
        // form.
        time.setText(DateTimeUtil.formatKnowledgeFriendly(bean.createTime));
        // The preformatted count text is shown, not the int count, with a fixed suffix, and both
        // item groups get the same value.
        itemCircleDetailLike.setText(bean.likedCountText + "点赞");
        itemCircleDetailLike1.setText(bean.likedCountText + "点赞");
        itemCircleDetailComment.setText(bean.commentCountText + "评论");
        itemCircleDetailComment1.setText(bean.commentCountText + "评论");


        //圈子的点击事件
        linearLayout.setOnClickListener(view -> {
            // The lambda captures this bind's bean, so a click opens the record the row shows now.
            Intent intent = new Intent(activity, DiscussDetailActivity.class);
            intent.putExtra("discussId", bean.id);
            // userId is optional: the detail screen gets it only when the post has a member.
            if (bean.member != null) {
                intent.putExtra("userId", bean.member.id);
            }
            activity.startActivity(intent);
        });
        itemCircleUser.setOnClickListener(view -> {
            // With no member there is no profile to open, so the tap does nothing.
            if (bean.member == null) {
                return;
            }
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", bean.member.id);
            activity.startActivity(intent);
        });


    }


}
