/*
 * Every refresh path ends in refresh(): the first load, resuming while shown, being shown again,
 * and login or push events. refresh() updates the notification hint and, when a token exists, asks
 * the presenter for the counts. The presenter answers through noticeCount, which ends any
 * pull-to-refresh, fills the four badges through setCount and posts the numbers on the event bus.
 * Read-all goes through the presenter to aKeyReadAll, which on success fetches the counts again.
 * Tapping an entry opens its list and passes along the badge number it showed.
 */
package com.pet.cnn.ui.main.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.eventmodel.MsgCountModel;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.databinding.FragmentMessageBinding;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.me.NoticeCountModel;
import com.pet.cnn.ui.main.message.comment.NewlyCommentActivity;
import com.pet.cnn.ui.main.message.like.NewlyLikeActivity;
import com.pet.cnn.ui.main.message.newlyFans.NewlyFansActivity;
import com.pet.cnn.ui.main.message.system.SystemNoticeActivity;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;

/**
 * The Message tab: entries to the comment, like, fans and system-notice lists, each with its
 * unread count, read-all in the title bar, and a hint to turn notifications on. The counts are
 * fetched whenever the tab shows and on pull to refresh; their total goes to the main screen's
 * badge.
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessagePresenter> implements MessageView, View.OnClickListener {

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initUI() {
        // The cast needs the status view's parent to be a LinearLayout. Giving the view the status
        // bar's height pushes the title bar below the system bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.statusView.getLayoutParams();
        params.height = getStatusBarHeight(getActivity());
        mBinding.statusView.setLayoutParams(params);
        mBinding.includeToolbar.titleLeftImage.setVisibility(View.GONE);
        mBinding.includeToolbar.titleName.setText(R.string.message_title);
        mBinding.includeToolbar.titleRight.setText(R.string.message_read_all);
        mBinding.includeToolbar.titleRight.setVisibility(View.VISIBLE);
        mBinding.includeToolbar.titleRight.setOnClickListener(this);
        mBinding.messageComment.setOnClickListener(this);
        mBinding.messageLike.setOnClickListener(this);
        mBinding.messageFans.setOnClickListener(this);
        mBinding.messageSystem.setOnClickListener(this);
        mBinding.messageOpenSetting.setOnClickListener(this);
        mBinding.messageCloseHint.setOnClickListener(this);
        // Pull to refresh calls the presenter directly, not refresh(), so it skips the token check
        // and the hint update. noticeCount always calls finishRefresh, even on errors (the
        // presenter then passes null), so the spinner always stops.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.noticeCount());
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment kept hidden by show/hide still gets onResume, so counts are only fetched for
        // the visible tab; onHiddenChanged covers the tab being shown again.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        mBinding.messageOpenHintRelative.setVisibility(SystemUtils.isNotificationEnabled(getActivity()) ? View.GONE : View.VISIBLE);
        // Without a token no request is made, and the badges keep whatever they last showed.
        if (TokenUtil.isToken()) {
            mPresenter.noticeCount();
        }
    }

    @Override
    public void onEvent(Object event) {
        // Only a login, or a push event whose eventName is exactly "PushRefresh", refetches the
        // counts; other events are ignored.
        if (event instanceof LoginModel || (event instanceof EventPushModel && "PushRefresh".equals(((EventPushModel) event).eventName))) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleRight:
                mPresenter.aKeyReadAll();
                break;
            case R.id.messageComment:
                open(NewlyCommentActivity.class, mBinding.messageCommentCount);
                break;
            case R.id.messageLike:
                open(NewlyLikeActivity.class, mBinding.messageLikeCount);
                break;
            case R.id.messageFans:
                open(NewlyFansActivity.class, mBinding.messageFansCount);
                break;
            case R.id.messageSystem:
                open(SystemNoticeActivity.class, mBinding.messageSystemCount);
                break;
            case R.id.messageOpenSetting:
                SystemUtils.startSystemNotice(getActivity());
                break;
            case R.id.messageCloseHint:
                mBinding.messageOpenHintRelative.setVisibility(View.GONE);
                break;
        }
    }

    private void open(Class<?> page, TextView count) {
        Intent intent = new Intent(getActivity(), page);
        // The number is read back from the badge text. setCount always writes it with
        // String.valueOf, so the parse sees a plain integer; a hidden badge sends 0. Example:
        // commentCount 5 makes the text "5" visible, so the list opens with badgeCount 5.
        intent.putExtra("badgeCount", count.getVisibility() == View.VISIBLE ? Integer.parseInt(count.getText().toString()) : 0);
        startActivity(intent);
    }

    @Override
    public void noticeCount(NoticeCountModel model) {
        // Ended first, so a null reply or a failed code still stops the pull-to-refresh spinner.
        mBinding.refreshLayout.finishRefresh();
        // A null model is what the presenter sends after a request error; the badges are then left
        // as they were.
        if (model == null || model.result == null) {
            return;
        }
        if (model.code != 200) {
            ToastUtil.showAnimToast(getActivity(), model.message);
            return;
        }
        NoticeCountModel.ResultBean counts = model.result;
        setCount(mBinding.messageCommentCountOut, mBinding.messageCommentCount, counts.commentCount);
        setCount(mBinding.messageLikeCountOut, mBinding.messageLikeCount, counts.likedCount);
        setCount(mBinding.messageFansCountOut, mBinding.messageFansCount, counts.fansCount);
        setCount(mBinding.messageSystemCountOut, mBinding.messageSystemCount, counts.systemCount);
        // The constructor takes the total first, then liked, comment, system and fans, which is
        // not the order of the badges above.
        eventBus.post(new MsgCountModel(counts.totalCount, counts.likedCount, counts.commentCount, counts.systemCount, counts.fansCount));
    }

    /**
     * Zero or a negative count hides both the number and its frame; the text is still written, so
     * open() reads 0 only through the visibility check.
     */
    private void setCount(RelativeLayout out, TextView text, int count) {
        text.setText(String.valueOf(count));
        text.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        out.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void aKeyReadAll(AKeyReadAllModel model) {
        // On success the counts are fetched again from the server rather than zeroed here, so the
        // badges and the posted total come from one reply.
        if (model.code == 200) {
            mPresenter.noticeCount();
        } else {
            ToastUtil.showAnimToast(getActivity(), model.message);
        }
    }
}
