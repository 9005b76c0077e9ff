/*
 * Binds each fan record to a row with an avatar, display name, relative time and a follow button,
 * and turns button taps into follow, unfollow or unblock requests. Follow results come back
 * through presenter callbacks, have the row's id set on them, and are posted on EventBus, where
 * the activity's onEvent writes them into the list. Unblocking goes through a separate request
 * manager and changes only the item's isPullBlack.
 */
package com.pet.cnn.ui.main.message.newlyFans;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewlyFansAdapter extends BaseQuickAdapter<NewlyFansModel.ResultBean.RecordsBean, BaseViewHolder> {
    private NewlyFansPresenter mPresenter;
    private List<NewlyFansModel.ResultBean.RecordsBean> data;
    private Activity activity;

    /**
     * Keeps the presenter for follow requests and the activity for loading images and starting
     * other screens.
     */
    public NewlyFansAdapter(NewlyFansPresenter newlyFansPresenter, Activity activity, List<NewlyFansModel.ResultBean.RecordsBean> records) {
        super(R.layout.item_newly_fans_layout, records);
        this.activity = activity;
        mPresenter = newlyFansPresenter;
        data = records;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewlyFansModel.ResultBean.RecordsBean item) {
        // isPullBlack is a Boolean that can be null. Setting it to false here keeps the later
        // unboxing in !item.isPullBlack from throwing.
        if (item.isPullBlack == null) {
            item.isPullBlack = false;
        }
        RelativeLayout newlyFans = helper.getView(R.id.newlyFans);
        ImageView newlyFansHead = helper.getView(R.id.newlyFansHead);
        TextView newlyFansName = helper.getView(R.id.newlyFansName);
        TextView newlyFansTime = helper.getView(R.id.newlyFansTime);
        TextView newlyFansEachOther = helper.getView(R.id.newlyFansEachOther);
        // Shows the default head while loading and when loading fails, and crops the image to a
        // circle.
        Glide.with(activity)
                .load(item.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform()).into(newlyFansHead);
        // A non-empty remark replaces the nickname.
        if (PetStringUtils.isEmpty(item.remarks)) {
            newlyFansName.setText(item.nickName);
        } else {
            newlyFansName.setText(item.remarks);
        }
        // The time text is set only when createTime is present, so a row without it keeps whatever
        // text its view already had.
        if (!TextUtils.isEmpty(item.createTime)) {
            newlyFansTime.setText(DateTimeUtil.formatKnowledgeFriendly(item.createTime));
        }
        if (!TextUtils.isEmpty(item.id) && item.id.equals(SPUtil.getString("id"))) {
            newlyFansEachOther.setVisibility(View.GONE);
        }
        if (item.followStatus == 2) {
            newlyFansEachOther.setVisibility(View.GONE);
        } else {
            newlyFansEachOther.setVisibility(View.VISIBLE);
        }
        // Hides the button on the signed-in user's own row and shows it on others whose
        // followStatus is not 2. Because this runs last, it sets the final visibility.
        if (SPUtil.getString("id").equals(item.id)) {
            newlyFansEachOther.setVisibility(View.GONE);
        } else if (item.followStatus != 2) {
            newlyFansEachOther.setVisibility(View.VISIBLE);
        }
        // A blocked user shows the blocked label whatever the follow state is. Otherwise status 0
        // shows the follow text, and status 1 shows the mutual or the followed text depending on
        // isEachFollow.
        if (!item.isPullBlack) {
            if (item.followStatus == 0) {
                FollowTextUtils.setFollowChange(false, newlyFansEachOther, mContext);
            } else if (item.followStatus == 1) {
                if (item.isEachFollow) {
                    FollowTextUtils.setEachFollowChange(newlyFansEachOther, mContext);
                } else {
                    FollowTextUtils.setFollowChange(true, newlyFansEachOther, mContext);
                }
            }
        } else {
            FollowTextUtils.addBlackList(newlyFansEachOther, mContext);
        }
        // Opening a row passes the record's id as userId to RecordActivity.
        newlyFans.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.id);
            activity.startActivity(intent);
        });
        // With status 1 a confirmation dialog comes first and then follow is sent with 0; any
        // other status sends follow with 1 directly.
        newlyFansEachOther.setOnClickListener(v -> {
            if (!item.isPullBlack) {
                if (item.followStatus == 1) {
                    DialogUtil.showFollowDialog(activity, myFollowModel -> {
                        mPresenter.follow(item.id, 0, followModel -> {
                            followModel.id = item.id;
                            EventBus.getDefault().post(followModel);
                        });
                    });
                } else {
                    mPresenter.follow(item.id, 1, followModel -> {
                        followModel.id = item.id;
                        EventBus.getDefault().post(followModel);
                    });
                }
            } else {
                // A blocked row sends a block-status update with 2 for this id. The isPullBlack
                // from the result is stored on the item, and a toast appears when the block is
                // lifted.
                LiveDataRequestManager.getInstance().updateBlackStatus(item.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                    @Override
                    public void onNext(BaseCommonData baseCommonData) {
                        item.isPullBlack = baseCommonData.result.isPullBlack;
                        if (!item.isPullBlack) {
                            ToastUtil.showAnimToast("已取消拉黑");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
            }
        });
    }
}
