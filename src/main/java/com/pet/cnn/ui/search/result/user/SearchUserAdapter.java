/*
 * Binds each user record from a search result into a row: the remark or the nickname, the account
 * id, a circular avatar and a follow button. The button's style depends on the block flag,
 * followStatus and isEachFollow. A tap on the button asks a logged-out user to log in, unblocks a
 * blocked user, or follows or unfollows through SearchUserPresenter. A follow result is stamped
 * with the user id and posted on the default EventBus, so the owning fragment can update its
 * record and redraw the row. A tap on the row opens RecordActivity for that user.
 */
package com.pet.cnn.ui.search.result.user;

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
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.HtmlUtils;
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

/**
 * Rows use item_search_user_layout, and the list passed in becomes the adapter's data.
 */
public class SearchUserAdapter extends BaseQuickAdapter<SearchUserModel.ResultBean.RecordsBean, BaseViewHolder> {


    private Activity activity;
    private SearchUserPresenter mPresenter;
    private List<SearchUserModel.ResultBean.RecordsBean> records;
    private String userId;

    public SearchUserAdapter(String userId, SearchUserPresenter mPresenter, Activity activity, List<SearchUserModel.ResultBean.RecordsBean> records) {
        super(R.layout.item_search_user_layout, records);
        this.userId = userId;
        this.mPresenter = mPresenter;
        this.activity = activity;
        this.records = records;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SearchUserModel.ResultBean.RecordsBean bean) {
        // isPullBlack is a boxed Boolean. A null value becomes false here, before it is unboxed by
        // the checks below and by the click listener.
        if (bean.isPullBlack == null)
            bean.isPullBlack = false;
        final RelativeLayout layout = helper.getView(R.id.searchUser);
        final ImageView headView = helper.getView(R.id.searchUserHead);
        final TextView nameView = helper.getView(R.id.searchUserName);
        final TextView idView = helper.getView(R.id.searchUserId);
        final TextView eachOtherView = helper.getView(R.id.searchUserEachOther);
        // Hides the follow button on the signed-in user's own row, compared with the id that
        // SPUtil stores under "id".
        if (SPUtil.getString("id").equals(bean.id))
            eachOtherView.setVisibility(View.GONE);
        else
            eachOtherView.setVisibility(View.VISIBLE);
        // A non-empty remark wins over the nickname. For example, nickName "Tom" with remarks
        // "Neighbor" shows "Neighbor". The chosen text is parsed as HTML.
        String nickName = bean.nickName;
        if (!PetStringUtils.isEmpty(bean.remarks))
            nickName = bean.remarks;
        if (!TextUtils.isEmpty(nickName))
            nameView.setText(HtmlUtils.fromHtml(nickName));
        if (!PetStringUtils.isEmpty(bean.accountId))
            idView.setText("ID:" + bean.accountId);
        RequestOptions options = RequestOptions.circleCropTransform();
        // On a failed or pending load the default head image is shown, cropped to a circle.
        Glide.with(mContext)
                .load(bean.avatar)
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(options)
                .into(headView);
        // A blocked user always gets the black-list style. Otherwise followStatus 0 shows the
        // unfollowed style. A value of 1 shows the mutual style when isEachFollow is true and the
        // plain followed style otherwise. Any other followStatus leaves the style unchanged.
        if (!bean.isPullBlack) {
            if (bean.followStatus == 0) {
                FollowTextUtils.setFollowChange(false, eachOtherView, mContext);
            } else if (bean.followStatus == 1) {
                if (bean.isEachFollow != null && bean.isEachFollow) {
                    FollowTextUtils.setEachFollowChange(eachOtherView, mContext);
                } else {
                    FollowTextUtils.setFollowChange(true, eachOtherView, mContext);
                }
            }
        } else {
            FollowTextUtils.addBlackList(eachOtherView, mContext);
        }

        //关注和取消关注点击事件
        eachOtherView.setOnClickListener(v -> {
            // Without a token, the login model is cleared and the login flow starts.
            if (TokenUtil.isToken()) {
                if (!bean.isPullBlack) {
                    // A followed user (status 1) is unfollowed with status 0, but only after the
                    // confirm dialog. Any other status sends a follow with status 1. The callback
                    // copies bean.id into the result, because the fragment matches records by
                    // followModel.id.
                    if (bean.followStatus == 1) {
                        DialogUtil.showFollowDialog(activity, isConfirm -> mPresenter.follow(bean.id, 0, followModel -> {
                            followModel.id = bean.id;
                            EventBus.getDefault().post(followModel);
                        }));
                    } else {
                        mPresenter.follow(bean.id, 1, followModel -> {
                            followModel.id = bean.id;
                            EventBus.getDefault().post(followModel);
                        });
                    }
                } else {
                    // For a blocked user the tap sends the block update with value 2 and writes
                    // the returned isPullBlack back into the bean. The toast appears only when the
                    // server reports the user as no longer blocked.
                    LiveDataRequestManager.getInstance().updateBlackStatus(bean.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onNext(BaseCommonData baseCommonData) {
                            bean.isPullBlack = baseCommonData.result.isPullBlack;
                            if (!bean.isPullBlack) {
                                ToastUtil.showAnimToast("已取消拉黑");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        });
        // Opens the user's page, passing the record id as the "userId" extra.
        layout.setOnClickListener(view -> {
            Intent intent = new Intent(activity, RecordActivity.class);
            intent.putExtra("userId", bean.id);
            activity.startActivity(intent);
        });
    }
}
