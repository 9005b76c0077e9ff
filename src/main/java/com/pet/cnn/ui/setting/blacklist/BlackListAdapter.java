/*
 * Binds each blacklisted member to a row of item_fans_layout, showing a circle-cropped avatar, the
 * name and an unblock button styled by FollowTextUtils.addBlackList. Taps on the avatar are routed
 * to the activity's child-click listener, and a tap on the row opens RecordActivity directly. The
 * button sends a status change for the member through LiveDataRequestManager and shows a toast
 * with the outcome. No row is removed in this class.
 */
package com.pet.cnn.ui.setting.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackListModel.ResultBean.RecordsBean, BaseViewHolder> {

    private List<BlackListModel.ResultBean.RecordsBean> data;
    private String userId;
    private BlackListPresenter mPresenter;

    /**
     * Used as the Glide context and to start RecordActivity from a row tap.
     */
    private Activity activity;

    public BlackListAdapter(String userId, BlackListPresenter presenter, Activity activity, List<BlackListModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_fans_layout, data);
        this.userId = userId;
        this.activity = activity;
        this.mPresenter = presenter;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListModel.ResultBean.RecordsBean item) {
        RelativeLayout myFans = helper.getView(R.id.myFans);
        ImageView myFansHead = helper.getView(R.id.myFansHead);
        TextView myFansName = helper.getView(R.id.myFansName);
        TextView myFansEachOther = helper.getView(R.id.myFansEachOther);

        // While the avatar loads, and when it fails, the default user head is shown.
        Glide.with(activity).load(item.avatar).error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(myFansHead);

        myFansName.setText(item.name);


        FollowTextUtils.addBlackList(myFansEachOther, mContext);

        // myFans的点击事件

        helper.addOnClickListener(R.id.myFansHead);
        // A tap on the row opens the member's record page here, while the avatar registered just
        // above reaches BlackListActivity's onItemChildClick instead.
        myFans.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.memberId);
            activity.startActivity(intent);
        });

        // 点击黑名单
        myFansEachOther.setOnClickListener(v -> {
            // When the response says result.isPullBlack is false, the "已取消拉黑" toast is shown;
            // otherwise the server message is shown only if it is not empty. onError is empty, so
            // a failed request shows nothing.
            LiveDataRequestManager.getInstance().updateBlackStatus(item.memberId, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                @Override
                public void onNext(BaseCommonData baseCommonData) {
                    if (!baseCommonData.result.isPullBlack) {
                        ToastUtil.showAnimToast("已取消拉黑");
                    } else {
                        if (!PetStringUtils.isEmpty(baseCommonData.message)) {
                            ToastUtil.showAnimToast(baseCommonData.message);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        });


    }
}
