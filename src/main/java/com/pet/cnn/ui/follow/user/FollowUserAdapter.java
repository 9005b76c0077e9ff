/*
 * Binds each followed-member record to a list row showing a name, a round avatar and a follow
 * button. The button's text and click action depend on login state, the block flag, the follow
 * status and whether the list belongs to the signed-in user. The constructor's userId is compared
 * with the stored "id" value to choose own-list or other-list rules, both in convert and in the
 * click listener. Button clicks go through FollowUserPresenter.follow, and the reply, stamped with
 * the row's member id, is posted on the default EventBus rather than applied to the row here.
 * Tapping the row opens RecordActivity for that member.
 */
package com.pet.cnn.ui.follow.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.pet.cnn.util.login.LoginUtils;
import com.recycler.baseholder.BaseQuickAdapter;
import com.recycler.baseholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowUserAdapter extends BaseQuickAdapter<
        FollowUserModel.ResultBean.RecordsBean, BaseViewHolder> {

    /**
     * Owner of the list being shown, which selects own-list or other-list rules; it must be
     * non-null, since convert and the click handler call equals on it.
     */
    private String userId;
    /**
     * Sends the follow and unfollow requests that button clicks trigger.
     */
    private FollowUserPresenter mPresenter;
    /**
     * Host used for the follow dialog, the login flow and starting RecordActivity.
     */
    private Activity activity;
    private List<FollowUserModel.ResultBean.RecordsBean> records;

    public FollowUserAdapter(String id, FollowUserPresenter mPresenter, Activity activity, List<FollowUserModel.ResultBean.RecordsBean> data) {
        super(R.layout.item_my_follow_user_layout, data);
        this.userId = id;
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.records = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowUserModel.ResultBean.RecordsBean item) {
        // isPullBlack is a boxed Boolean that can be null, and the later !item.isPullBlack would
        // throw when unboxing null; the false default is written back onto the record.
        if (item.isPullBlack == null) {
            item.isPullBlack = false;
        }

        RelativeLayout relativeLayout = helper.getView(R.id.myFollowRelative);
        ImageView head = helper.getView(R.id.myFollowHead);
        TextView name = helper.getView(R.id.myFollowName);
        TextView signature = helper .getView(R.id.myFollowSignature);
        TextView follow = helper.getView(R.id.myFollow);

        // The remark is shown in preference to the nickname whenever it is not empty.
        if (PetStringUtils.isEmpty(item.remarks)) {
            name.setText(item.nickName);
        } else {
            name.setText(item.remarks);
        }
        // The avatar is cropped to a circle, and the default head image shows both while loading
        // and when the load fails.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.avatar).error(R.mipmap.default_user_head).
                placeholder(R.mipmap.default_user_head).apply(options).into(head);

        // item.id must be non-null here because equals is called on it.
        if (item.id.equals(SPUtil.getString("id"))) {
            follow.setVisibility(View.GONE);
        }

        if (item.followStatus == 2) {
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
        }

        // This runs after the followStatus check and sets the button's final visibility: gone on
        // the signed-in user's own row and on rows with follow status 2.
        if (item.id.equals(SPUtil.getString("id")) || item.followStatus == 2) {
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
        }

        //判断是否登录
        if (TokenUtil.isToken()) {  //登录
            // Blocked rows get the block-list style instead of any follow text, whatever their
            // follow status.
            if (!item.isPullBlack) {
                //判断是否自己的主页
                if (userId.equals(SPUtil.getString("id"))) {
                    if (item.followStatus == 0) {
                        if (item.isEachFollow) {
                            FollowTextUtils.setEachFollowChange(follow, mContext);
                        } else {
                            FollowTextUtils.setFollowChange(true, follow, mContext);
                        }
                    } else if (item.followStatus == 1) {
                        FollowTextUtils.setFollowChange(false, follow, mContext);

                    }
                } else {  //别人的主页
                    if (item.followStatus == 0) {
                        FollowTextUtils.setFollowChange(false, follow, mContext);
                    } else if (item.followStatus == 1) {
                        if (item.isEachFollow) {
                            FollowTextUtils.setEachFollowChange(follow, mContext);
                        } else {
                            FollowTextUtils.setFollowChange(true, follow, mContext);
                        }
                    }
                }
            } else {
                FollowTextUtils.addBlackList(follow, mContext);
            }
        } else {   //未登录
            // Signed-out users always see setFollowChange(false), whatever the record holds.
            FollowTextUtils.setFollowChange(false, follow, mContext);
        }

        // Login state and the item's fields are read when the click happens, not at bind time, and
        // the branches mirror the text rules above. Own-list status 0 and other-list status 1 show
        // a dialog first and send status 0 from its callback; own-list status 1 and other-list
        // statuses other than 1 send status 1 directly.
        follow.setOnClickListener(view -> {
            if (TokenUtil.isToken()) {
                if (!item.isPullBlack) {
                    if (userId.equals(SPUtil.getString("id"))) {
                        if (item.followStatus == 0) {
                            if (item.isEachFollow) {
                                // 取关
                                DialogUtil.showFollowDialog(activity,   (isOK) -> {
                                    // The reply is stamped with this row's member id before being
                                    // posted on the default EventBus; the same is done on every
                                    // follow path below.
                                    mPresenter.follow(item.id, 0, (model) -> {
                                        model.id = item.id;
                                        EventBus.getDefault().post(model);
                                    });
                                });
                            } else {
                                DialogUtil.showFollowDialog(activity,  (isOK) -> {
                                    mPresenter.follow(item.id, 0, (model) -> {
                                        model.id = item.id;
                                        EventBus.getDefault().post(model);
                                    });
                                });
                            }
                        } else if (item.followStatus == 1) {
                            mPresenter.follow(item.id, 1, (model) -> {
                                model.id = item.id;
                                EventBus.getDefault().post(model);
                            });
                        }
                    } else {  //别人的主页
                        if (item.followStatus == 1) {
                            DialogUtil.showFollowDialog(activity,   (isOK) -> {
                                mPresenter.follow(item.id, 0, (model) -> {
                                    model.id = item.id;
                                    EventBus.getDefault().post(model);
                                });
                            });
                        } else {
                            mPresenter.follow(item.id, 1, (model) -> {
                                model.id = item.id;
                                EventBus.getDefault().post(model);
                            });
                        }
                    }
                } else {
                    // For a blocked row the click sends updateBlackStatus with 2 for this member;
                    // the returned flag replaces isPullBlack on the record, and a toast appears
                    // when it comes back false.
                    LiveDataRequestManager.getInstance().updateBlackStatus(item.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onNext(BaseCommonData result) {
                            item.isPullBlack = result.result.isPullBlack;
                            if (!item.isPullBlack) {
                                ToastUtil.showAnimToast("已取消拉黑");
                            }
                        }

                        @Override
                        public void onError(Throwable t) {

                        }
                    });
                }
            } else {
                // The stored login result is cleared before the login flow starts.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }

        });

        // A row tap opens RecordActivity, passing this member's id as the "userId" extra.
        relativeLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", item.id);
            activity.startActivity(intent);
        });
    }
}
