/*
 * Binds each recommended-user row: a circle-cropped avatar loaded through Glide, a display name
 * that prefers remarks over nickName, an optional contact name, and a follow button driven by
 * followStatus. Follow and delete clicks call the presenter given by the activity. Follow results
 * are posted on EventBus with the row's id, and the activity's onEvent passes them back into
 * setFollowChange. Tapping the row opens RecordActivity with the user's id.
 */
package com.pet.cnn.ui.followAll.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.recommendFollow.RecommendFollowModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.PetStringUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowUserAllAdapter extends BaseQuickAdapter<RecommendFollowModel.ResultBean, BaseViewHolder> {

    private Activity activity;
    /**
     * The same list object passed to the superclass constructor.
     */
    private List<RecommendFollowModel.ResultBean> result;
    private FollowUserAllPresenter mPresenter;

    public FollowUserAllAdapter(FollowUserAllPresenter presenter, Activity activity, List<RecommendFollowModel.ResultBean> result) {
        super(R.layout.item_follow_user_layout, result);
        this.activity = activity;
        mPresenter = presenter;
        this.result = result;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendFollowModel.ResultBean item) {
        RelativeLayout myFans = helper.getView(R.id.myFans);
        ImageView ivHead = helper.getView(R.id.myFansHead);
        TextView name = helper.getView(R.id.myFansName);
        TextView mailName = helper.getView(R.id.myFansMailName);
        TextView tvFollow = helper.getView(R.id.myFansEachOther);
        ImageView ivDelete = helper.getView(R.id.ivDeleteItem);
        Glide.with(activity)
                .load(item.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivHead);
        // Remarks take priority; nickName is used only when remarks are empty.
        if (PetStringUtils.isEmpty(item.remarks)) {
            name.setText(item.nickName);
        } else {
            name.setText(item.remarks);
        }
        if (!PetStringUtils.isEmpty(item.mailName)) {
            mailName.setText(String.format("通讯录：%s", item.mailName));
            mailName.setVisibility(View.VISIBLE);
        } else {
            mailName.setVisibility(View.GONE);
        }
        // A followStatus of 1 shows the followed state, 0 the not-followed state, and any other
        // value hides the button.
        if (item.followStatus == 1) {
            FollowTextUtils.setFollowChange(true, tvFollow, mContext);
            tvFollow.setVisibility(View.VISIBLE);
        } else if (item.followStatus == 0) {
            FollowTextUtils.setFollowChange(false, tvFollow, mContext);
            tvFollow.setVisibility(View.VISIBLE);
        } else {
            tvFollow.setVisibility(View.GONE);
        }
        // Unfollowing (status 1) asks for confirmation in a dialog first, but following does not.
        // The callback stamps the item's id on the result because setFollowChange matches rows by
        // it.
        tvFollow.setOnClickListener(v -> {
            if (item.followStatus == 1) {
                DialogUtil.showFollowDialog(activity, dialog -> {
                    mPresenter.followUser(item.id, 0, model -> {
                        model.id = item.id;
                        EventBus.getDefault().post(model);
                    });
                });
            } else {
                mPresenter.followUser(item.id, 1, model -> {
                    model.id = item.id;
                    EventBus.getDefault().post(model);
                });
            }
        });
        myFans.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.id);
            activity.startActivity(intent);
        });
        // Only sends the request; the row is removed once the activity's delRecommend reports
        // success.
        ivDelete.setOnClickListener(v -> {
            mPresenter.delRecommend(item.id);
        });
    }

    private void setBg(TextView holder, int resId, int color) {
        holder.setBackgroundResource(resId);
        holder.setTextColor(activity.getResources().getColor(color));
    }

    /**
     * Updates every row whose id matches, copying followStatus and isEachFollow from the result,
     * and rebinds each row through setData.
     */
    public void setFollowChange(String id, FollowModel followModel) {
        List<RecommendFollowModel.ResultBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id.equals(id)) {
                RecommendFollowModel.ResultBean resultBean = data.get(i);
                resultBean.followStatus = followModel.result.followStatus;
                resultBean.isEachFollow = followModel.result.isEachFollow;
                data.set(i, resultBean);
                setData(i, resultBean);
            }
        }
    }

}
