/*
 * Binds each follower row: its avatar, display name, and a relation button whose label depends on
 * login state, block state, whose list this is and the follow fields. Tapping the row opens that
 * user's RecordActivity. Tapping the button follows, unfollows after a dialog, asks to unblock, or
 * starts login. Follow results go out on EventBus with the row id filled in, for FansActivity to
 * apply to its rows.
 */
package com.pet.cnn.ui.fans;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.pet.cnn.util.login.LoginUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FansAdapter extends BaseQuickAdapter<FansModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Owner of the list being shown; comparing it with the logged-in id picks the own-list labels.
     */
    private String userId; // 用户id
    private Activity activity; // 上下文对象
    private FansPresenter mPresenter;
    /**
     * Same list object the activity passed in at construction.
     */
    private List<FansModel.ResultBean.RecordsBean> data;

    public FansAdapter(String userId, FansPresenter mPresenter, Activity activity, List<FansModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_fans_layout, data);
        this.userId = userId;
        this.activity = activity;
        this.mPresenter = mPresenter;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel.ResultBean.RecordsBean item) {
        // isPullBlack is a Boolean that may arrive null. Null counts as not blocked, so the
        // unboxing checks below never meet null.
        item.isPullBlack = item.isPullBlack == null?false:item.isPullBlack;
        RelativeLayout rlLayout = (RelativeLayout) helper.getView(R.id.myFans);
        ImageView mHeadImage = (ImageView) helper.getView(R.id.myFansHead);
        TextView myFansName = (TextView) helper.getView(R.id.myFansName);
        TextView myFansSignature = (TextView) helper.getView(R.id.myFansSignature);
        TextView myFansEachOther = (TextView) helper.getView(R.id.myFansEachOther);
        Glide.with(activity)
                .load(item.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(RequestOptions.circleCropTransform())
                .into(mHeadImage);
        // A non-empty remarks value is shown in place of the nickname.
        if (PetStringUtils.isEmpty(item.remarks)) {
            myFansName.setText(item.nickName);
        } else {
            myFansName.setText(item.remarks);
        }
        if (item.id.equals(SPUtil.getString("id"))) { // 粉丝为自己，不显示关系按钮
            myFansEachOther.setVisibility(View.GONE);
        }
        if(item.followStatus == 2){
            myFansEachOther.setVisibility(View.GONE);
        }else{
            myFansEachOther.setVisibility(View.VISIBLE);
        }
        // The last of these visibility checks decides: the button is hidden only on the logged-in
        // user's own row and shown on every other row.
        if(item.id.equals(SPUtil.getString("id"))){
            myFansEachOther.setVisibility(View.GONE);
        }else{
            myFansEachOther.setVisibility(View.VISIBLE);
        }
        // Signed out always shows the follow label, and signed in but blocked shows the blocked
        // label. Otherwise, the own list shows each-follow or plain follow. Another user's list
        // maps followStatus 0 to follow and 1 to each-follow or followed; any other value leaves
        // the label untouched here.
        if(TokenUtil.isToken()){
            if(!item.isPullBlack) { // 如果不在黑名单内
               if (userId.equals(SPUtil.getString("id"))) { // 用户个人界面
                   if (item.isEachFollow) { // 相互关系
                       FollowTextUtils.setEachFollowChange(myFansEachOther, mContext);
                   } else { // 非相互关系

                       FollowTextUtils.setFollowChange(false, myFansEachOther, mContext);
                   }
               } else { // 他人操作的界面
                   if(item.followStatus == 0){
                       FollowTextUtils.setFollowChange(false, myFansEachOther, mContext);
                   }else if(item.followStatus == 1){ // 已经关注状态, 相互关系/非相互关系
                       if (item.isEachFollow) { // 相互关系
                           FollowTextUtils.setEachFollowChange(myFansEachOther, mContext);
                       } else { // 非相互关系
                           FollowTextUtils.setFollowChange(true, myFansEachOther, mContext);
                       }
                   }
               }
           }else{ // 加入了黑名单
               FollowTextUtils.addBlackList(myFansEachOther,mContext);
           }

        }else{
            FollowTextUtils.setFollowChange(false, myFansEachOther, mContext);
        }

        rlLayout.setOnClickListener(v -> { // 粉丝个人主页
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.id);
            activity.startActivity(intent);
        });

        myFansEachOther.setOnClickListener(v -> {
            if (TokenUtil.isToken()) {
                if(!item.isPullBlack){ // 不在黑名单内，则可以点击各种关系
                    // Followed or mutual rows ask for confirmation, then send 0 to unfollow; other
                    // rows send 1 to follow. Either callback stamps item.id onto the result before
                    // posting it, so subscribers can find the row.
                    if (item.followStatus == 1 || item.isEachFollow) { // 取消关注
                        DialogUtil.showFollowDialog(activity, position -> mPresenter.followUser(item.id, 0,  followModel -> {
                            followModel.id = item.id;
                            EventBus.getDefault().post(followModel);
                        }));
                    } else { // 点击关注
                        mPresenter.followUser(item.id, 1, followModel -> {
                            followModel.id = item.id;
                            EventBus.getDefault().post(followModel);
                        });
                    }
                }else{ // 在黑名单内，则点击取消拉黑
                    // For a blocked row the button requests an unblock. The reply's isPullBlack is
                    // copied into the item, a toast confirms when the block is cleared, and errors
                    // are ignored.
                    LiveDataRequestManager.getInstance().updateBlackStatus(item.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onNext(BaseCommonData baseCommonData) {
                            item.isPullBlack = baseCommonData.result.isPullBlack;
                            if(!item.isPullBlack){
                                ToastUtil.showAnimToast("已取消拉黑");
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
            } else { // 未登录逻辑
                // Signed out: the stored login result is cleared before the login flow starts.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
    }
}
