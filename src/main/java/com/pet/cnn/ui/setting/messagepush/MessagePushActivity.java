/*
 * Shows a master notification switch and three per-type switches for comments, likes and follows,
 * and syncs the per-type choices with the server through MessagePushPresenter. initData reads the
 * system notification permission. When it is granted, initData loads the three statuses cached in
 * SPUtil and sets the switches; otherwise it turns every switch off. Tapping a row does not flip
 * its switch directly: it computes the new status and sends all three through the presenter. Only
 * a successful settingNoticeRemind callback stores the server's values in SPUtil and redraws
 * through initData. The master row, and any row tapped while notifications are off, open the
 * system notification settings instead.
 */
package com.pet.cnn.ui.setting.messagepush;

import android.os.Bundle;
import android.view.View;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.databinding.ActivityMessagePushLayoutBinding;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.widget.SwitchButton;

/**
 * 消息推送开关
 */
public class MessagePushActivity extends BaseActivity<ActivityMessagePushLayoutBinding, MessagePushPresenter> implements View.OnClickListener, MessagePushView {


    /**
     * Each status is 1 for on and 0 for off; every request sends all three fields together, so the
     * two untouched ones must already hold their current values.
     */
    private int commentNoticeStatus = 0;           //评论通知
    private int likedsNoticeStatus = 0;            //点赞通知
    private int fansNoticeStatus = 0;              //关注通知
    private boolean isNeed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Holds the permission result from the latest initData call; onClick checks the permission
     * again instead of reading this field.
     */
    private boolean notificationEnabled;

    private void initData() {
        //判断是否开启推送
        notificationEnabled = SystemUtils.isNotificationEnabled(this);
        if (notificationEnabled) {
            mBinding.messagePush.setChecked(true);
            // These keys are written only by settingNoticeRemind after a 200 reply from the
            // server.
            commentNoticeStatus = SPUtil.getInt("commentNoticeStatus");
            likedsNoticeStatus = SPUtil.getInt("likedsNoticeStatus");
            fansNoticeStatus = SPUtil.getInt("fansNoticeStatus");
            setButtonCheck(commentNoticeStatus, mBinding.messagePushComment);
            setButtonCheck(likedsNoticeStatus, mBinding.messagePushLike);
            setButtonCheck(fansNoticeStatus, mBinding.messagePushFans);
        } else {
            mBinding.messagePush.setChecked(false);
            mBinding.messagePushComment.setChecked(false);
            mBinding.messagePushLike.setChecked(false);
            mBinding.messagePushFans.setChecked(false);
        }

    }

    @Override
    protected MessagePushPresenter createPresenter() {
        return new MessagePushPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int code) {
        // The error code is ignored; every network failure shows the same toast.
        ToastUtil.showAnimToast(this, "网络连接出错~");
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.messagePushView.setOnClickListener(this);
        mBinding.messagePushCommentView.setOnClickListener(this);
        mBinding.messagePushLikeView.setOnClickListener(this);
        mBinding.messagePushFansView.setOnClickListener(this);
        mBinding.includeToolbar.titleName.setText(R.string.message_push_title);
        mBinding.includeToolbar.title.setBackgroundResource(R.color.white);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_message_push_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.messagePushView:
                // initData runs right after the settings screen is launched, before the user can
                // change anything there; onRestart runs it again when the user comes back.
                SystemUtils.startSystemNotice(this);
                initData();
                break;
            case R.id.messagePushCommentView:
                if (SystemUtils.isNotificationEnabled(this)) {
                    // The switch shows the current state, so tapping a checked row asks for 0.
                    // Example: with comment 1, like 0 and follows 1, a tap on the comment row
                    // sends (0, 0, 1).
                    if (mBinding.messagePushComment.isChecked()) {
                        commentNoticeStatus = 0;
                    } else {
                        commentNoticeStatus = 1;
                    }
                    // The switch is not changed here; it moves only when the reply arrives and
                    // initData redraws it.
                    mPresenter.settingNoticeRemind(commentNoticeStatus, likedsNoticeStatus, fansNoticeStatus);
                } else {
                    // Without the permission, no request is sent and the stored status stays as it
                    // is.
                    SystemUtils.startSystemNotice(this);
                }
                break;
            case R.id.messagePushLikeView:
                if (SystemUtils.isNotificationEnabled(this)) {
                    if (mBinding.messagePushLike.isChecked()) {
                        likedsNoticeStatus = 0;
                    } else {
                        likedsNoticeStatus = 1;
                    }
                    mPresenter.settingNoticeRemind(commentNoticeStatus, likedsNoticeStatus, fansNoticeStatus);
                } else {
                    SystemUtils.startSystemNotice(this);
                }
                break;
            case R.id.messagePushFansView:
                if (SystemUtils.isNotificationEnabled(this)) {
                    if (mBinding.messagePushFans.isChecked()) {
                        fansNoticeStatus = 0;
                    } else {
                        fansNoticeStatus = 1;
                    }
                    mPresenter.settingNoticeRemind(commentNoticeStatus, likedsNoticeStatus, fansNoticeStatus);
                } else {
                    SystemUtils.startSystemNotice(this);
                }
                break;
        }

    }

    /**
     * Only a status of exactly 1 checks the switch; 0 or any other value leaves it unchecked.
     */
    private void setButtonCheck(int Status, SwitchButton switchButton) {
        if (Status == 1) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns to this screen, for example from the system notification
        // settings, so the switches follow the new permission state.
        if (SystemUtils.isNotificationEnabled(this)) {
            initData();
        } else {
            initData();
        }
    }

    @Override
    public void getMemberInfo(MemberInfoModel memberInfoModel) {

    }

    @Override
    public void settingNoticeRemind(MessagePushModel model) {
        // The reply's status values, not the values that were sent, become the stored state and
        // drive the redraw.
        if (model.code == 200) {
            commentNoticeStatus = model.result.commentNoticeStatus;
            likedsNoticeStatus = model.result.likedNoticleStatus;
            fansNoticeStatus = model.result.fansNoticleStatus;
            SPUtil.putInt("commentNoticeStatus", commentNoticeStatus);
            SPUtil.putInt("likedsNoticeStatus", likedsNoticeStatus);
            SPUtil.putInt("fansNoticeStatus", fansNoticeStatus);
            initData();
        } else {
            ToastUtil.showAnimToast(MessagePushActivity.this, model.message);

        }
    }
}
