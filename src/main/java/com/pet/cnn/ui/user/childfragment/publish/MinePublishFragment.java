/*
 * Shows a paged list of the posts published by one member, hosted either by the main screen or by
 * a user home page. initUI builds the list, adapter and auto-play, then asks the presenter for
 * page 1. The presenter answers through the PublishView callbacks, which fill or patch the shared
 * records list and the adapter. Bus events reaching onEvent either reload the feed or update
 * single rows, matched by post id, for shares, comment counts, deletions and video progress.
 * pageNo is shared state: load more raises it before asking, a failed page load lowers it again,
 * and every reload sets it back to 1.
 */
package com.pet.cnn.ui.user.childfragment.publish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentPublishBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.user.userhomepage.MineUserModel;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.nine.NineUtils;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MinePublishFragment extends BaseFragment<FragmentPublishBinding, PublishPresenter> implements View.OnClickListener, PublishView, OnItemPictureClickListener, OnLoadMoreListener, NoticeInterface, BaseQuickAdapter.OnItemChildClickListener, DialogShareDynamicInterface {

    /**
     * One-based number of the page most recently requested; dynamicPublishList compares it with
     * the response's page count to decide whether more can be loaded.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private Activity activity;
    private UserHomePageActivity userHomePageActivity;
    private PublishDynamicAdapter publishDynamicAdapter;
    private MainActivity mainActivity;
    /**
     * Row data used for lookups by id and by adapter position; a page-1 response replaces it with
     * the response's own list.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    private String memberId;
    /**
     * Read once by mCallback and set back to null after each use; while it is null, the
     * shared-element mapping keeps what the system built.
     */
    private Bundle mReenterState;
    /**
     * Row index of the post whose picture was last opened, used by mCallback to rebuild the
     * transition name of the image to return to.
     */
    private int itemPosition;
    private FeedLinearLayoutManager feedLinearLayoutManager;

    /**
     * Puts memberId into the argument Bundle so initUI can read it back; a fragment made any other
     * way has no arguments to read.
     */
    public Fragment getInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        Fragment fragment = new MinePublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_publish;
    }

    @Override
    public void initUI() {
        memberId = getArguments().getString("memberId");
        activity = getActivity();
        // At most one host reference is set; hideLoading relies on this, and with any other host
        // both stay null and hideLoading does nothing.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }
        setNoDate();
        // The list must exist before the adapter is built, because the adapter is given it at
        // construction.
        records = new ArrayList<>();
        // The empty or error panel stays hidden until a response or failure decides which state to
        // show.
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.refreshLayout.setOnLoadMoreListener(this);
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        publishDynamicAdapter = new PublishDynamicAdapter(activity, records, this, mPresenter, memberId, mBinding.recycler);
        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(publishDynamicAdapter);
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(divider);
        publishDynamicAdapter.setOnItemChildClickListener(this);
        addRecyclerAutoPlay();
        // First request; the answer arrives in dynamicPublishList with pageNo still 1.
        mPresenter.dynamicPublish(memberId, pageNo, pageSize);
    }

    @Override
    public void initData() {

    }

    /**
     * 列表自动播放是否开启
     */
    private void addRecyclerAutoPlay()
    {
        // Applies the current auto-play setting to the list now, and again each time the AutoPlay
        // live data changes.
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * Empty state for a member with no posts; the retry button is hidden because reloading would
     * give the same result.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_user_homepage_dynamic_title);
    }

    /**
     * Error state with the retry button shown; pressing it goes through onClick, which reloads
     * page 1.
     */
    private void setError() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    /**
     * Registers mCallback so that the return transition from the image preview uses its remapping.
     */
    private void initCallback() {
        setExitSharedElementCallback(mCallback);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Delegates to whichever host activity initUI captured.
     */
    @Override
    public void hideLoading() {
        if (mainActivity != null) {
            mainActivity.hideLoading();
        } else if (userHomePageActivity != null) {
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void netWorkError(int flag) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // flag 1 only shows the toast. 2 and 3 stop both indicators and set the footer, and they
        // show the no-network or error state only if nothing has been loaded yet. A failed page
        // load (2 or 3) steps pageNo back, so load more asks for it again.
        if ((flag == 2 || flag == 3) && pageNo > 1) {
            pageNo--;
        }
        switch (flag) {
            case 1:
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A new footer view is inflated and set on the adapter on each failure of this
                // kind.
                View inflate = View.inflate(activity, R.layout.refresh_footer, null);
                publishDynamicAdapter.setFooterView(inflate);
                if (records.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View inflate1 = View.inflate(activity, R.layout.refresh_footer, null);
                publishDynamicAdapter.setFooterView(inflate1);
                if (records.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noDataBt:
                // Retry always starts over from page 1.
                pageNo = 1;
                mPresenter.dynamicPublish(memberId, pageNo, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is raised before the request is sent, so the response is handled as that page and
        // a failure can step back.
        pageNo += 1;
        mPresenter.dynamicPublish(memberId, pageNo, pageSize);
    }


    @Override
    public void onEvent(Object Event) {
        super.onEvent(Event);
        // Video progress for one post: the first row with the same id resumes its player at that
        // progress, and the loop stops there.
        if (Event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel result = (DynamicShootVideoModel) Event;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(result.id)) {
                    shootVideo(result.progress, i);
                    return;
                }
            }
        } else if (Event instanceof MineUserModel) {
            // The member being shown changes and the list reloads from page 1; the presenter check
            // covers an event that arrives before the presenter exists.
            memberId = ((MineUserModel) Event).id;
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicPublish(memberId, pageNo, pageSize);
            }
        } else if ("FinishLoading".equals(Event)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (Event.equals("UserRefresh")) {
            // Rows are cleared and the adapter notified first, so the list empties at once while
            // page 1 loads.
            records.clear();
            publishDynamicAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicPublish(memberId, pageNo, pageSize);
            }
        } else if (Event instanceof DeleteArticleModel) {
            // Deletion coming from elsewhere, removed by article id in setDeleteChange.
            setDeleteChange(((DeleteArticleModel) Event).result);
        } else if (Event instanceof ShareCountEvent) {
            setShareCountChange((ShareCountEvent) Event);
        }else if (Event instanceof RefreshCommentCountModel) {
            //更新评论数量
            setRefreshCommentCount((RefreshCommentCountModel) Event);
        } else if (Event instanceof LoginModel) {
            // Reloads page 1 for the same memberId.
            pageNo = 1;
            if (mPresenter != null) {
                mPresenter.dynamicPublish(memberId, pageNo, pageSize);
            }
        }

    }

    /**
     * 播放动态视频
     *
     * @param progress
     */
    private void shootVideo(long progress, int position) {
        // Does nothing while list auto-play is off.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        // findViewByPosition gives null for a row that is not laid out, so an off-screen post is
        // left alone.
        View childAt = linearLayoutManager.findViewByPosition(position);
        if (childAt == null) {
            return;
        }
        VideoView videoView = childAt.findViewById(R.id.itemDynamicVideoPlayer);
        // Acts only on a player that has a URL and is not already playing.
        if (videoView != null && !TextUtils.isEmpty(videoView.getUrl()) && !videoView.isPlaying()) {
            videoView.setVideoControllerData(videoView.getUrl());
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = position;
            // The start is delayed 100 ms through mHandler, with the row position in arg1, so it
            // runs on a later pass after skipPositionWhenPlay below has set the resume point.
            mHandler.sendMessageDelayed(msg, 100);
            videoView.skipPositionWhenPlay((int) progress);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View childAt = linearLayoutManager.findViewByPosition(msg.arg1);
                if (childAt == null) {
                    return;
                }
                VideoView videoView = childAt.findViewById(R.id.itemDynamicVideoPlayer);
                // The player starts without taking audio focus.
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    };

    /**
     * @param id         动态id
     * @param likedCount 点赞数量
     * @param position   索引
     */
    public void setLikeChange(String id, String likedCount, int position) {
        // Rows are matched by id, not by the given position, and every matching row is updated and
        // pushed to the adapter with setData.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.likedCountText = likedCount;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * 分享
     */
    public void setShareCountChange(ShareCountEvent shareCountEvent) {
        // Same by-id update as setLikeChange, for the share count and its display text sent over
        // the bus.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(shareCountEvent.id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = shareCountEvent.count;
                recordsBean.articleShareCountText = shareCountEvent.countText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * 删除事件
     *
     * @param articleId
     */
    private void setDeleteChange(String articleId) {
        // With no rows, the empty state is shown instead and nothing is searched.
        if (records.isEmpty()) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
            return;
        }
        // Only the first row whose id matches is removed from the adapter.
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBeans = records.get(i);
            if (recordsBeans.id != null && recordsBeans.id.equals(articleId)) {
                publishDynamicAdapter.remove(i);
                break;
            }
        }
    }

    @Override
    public void dynamicPublishList(DynamicListModel dynamicListModel) {
        // Page 1 replaces the list; any later page is appended to it.
        if (pageNo == 1) {
            // A null first page is treated as a member with no posts.
            if (dynamicListModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                // records now points at the response's list, so later id and position lookups
                // search the rows that were just received.
                records = dynamicListModel.result.records;
                publishDynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // Example: pages 1 with pageNo 1 ends load more; pages 3 turns load more back on
                // with setNoMoreData(false), which undoes a no-more-data state left by an earlier
                // load.
                if (dynamicListModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (dynamicListModel != null) {
                // Appends the new page, then ends load more once the last page is reached, for
                // example pageNo 3 of 3.
                publishDynamicAdapter.addData(dynamicListModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (dynamicListModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null later page is treated as the end of the list.
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * On return from the image preview, if the image shown changed from the one opened, the shared
     * element becomes the list view tagged with NineUtils.getNameByPosition(itemPosition,
     * currentPosition). The animation then lands on the picture now shown. If no such view is
     * found, the default mapping is kept.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState == null) {
                return;
            }
            int startPosition = mReenterState.getInt("start_item_image_position");
            int currentPosition = mReenterState.getInt("current_item_image_position");
            if (startPosition != currentPosition) {
                String newTransitionName = NineUtils.getNameByPosition(itemPosition, currentPosition);
                View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                if (newSharedElement != null) {
                    names.clear();
                    names.add(newTransitionName);
                    sharedElements.clear();
                    sharedElements.put(newTransitionName, newSharedElement);
                }
            }
            mReenterState = null;
        }
    };

    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        // Only a code-200 answer acts; the share base URL is set from the returned domain before
        // the dialog is built.
        if (getDomainModel != null && getDomainModel.code == 200) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
            if (TokenUtil.isToken()) {
                Map<String, Object> shareMap = new HashMap<>();
                shareMap.put("activity", activity);
                // Share title: the post title, or else its content, cut to its first 10 characters
                // plus "..." when longer. A 14-character title becomes 13 characters; one of
                // exactly 10 stays as it is. With both empty, no title is put in the map.
                if (!TextUtils.isEmpty(recordsBean.title)) {
                    String s = recordsBean.title;
                    if (s.length() > 10) {
                        s = s.substring(0, 10);
                        s = s.concat("...");
                    }
                    shareMap.put("title", s);
                } else if (!TextUtils.isEmpty(recordsBean.content)) {
                    String s = recordsBean.content;
                    if (s.length() > 10) {
                        s = s.substring(0, 10);
                        s = s.concat("...");
                    }
                    shareMap.put("title", s);
                }
                // A post with no thumbnail uses a fixed default image URL instead.
                if (TextUtils.isEmpty(recordsBean.thumbnail)) {
                    shareMap.put("photoUrl", "https://static.example/image/logo/logo.png");
                } else {
                    shareMap.put("photoUrl", recordsBean.thumbnail);
                }
                shareMap.put("des", recordsBean.member.nickName);
                shareMap.put("contentId", recordsBean.id);
                shareMap.put("contentUserName", recordsBean.member.nickName);
                shareMap.put("auditStatus", recordsBean.auditStatus);
                shareMap.put("position", position);
                // The dialog reports back through share, which updates rows by contentId.
                DialogUtil.sharedDynamicDialog(shareMap, this);
            } else {
                // With no token, the saved login state is cleared and the login flow starts
                // instead of the share.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            // Posts the string "refreshUserArticleCount" on EventBus so other screens can update
            // the post count, then removes the row at the position the delete was requested for.
            EventBus.getDefault().post("refreshUserArticleCount");
            ToastUtil.showAnimToast(activity, "删除成功");
            publishDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, deleteArticleModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel, int position) {
        // The top activity is read first; on success it is closed if it is the floating comment
        // editor.
        Activity activity1 = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code == 200) {
            if (activity1 instanceof FloatEditorActivity) {
                activity1.finish();
            }
            ToastUtil.showAnimToast(activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            // The saved draft for this post is cleared, and the row at the given position gets the
            // new comment counts.
            CommentReplySaveContentUtil.getInstance().removeCache(recordsBean.id);
            recordsBean.totalCount = sendCommentModel.result.totalCount;
            recordsBean.totalCountText = sendCommentModel.result.totalCountText;
            publishDynamicAdapter.setData(position, recordsBean);
        } else {
            ToastUtil.showAnimToast(activity1, sendCommentModel.message);
        }
        // Set in both the success and the failure branch.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void onItemPictureClick(int position, int currentPosition, String transition, List<ImgsBean> pictures, ImageView imageView) {
        // The preview gets both the plain URL list and the full picture list as JSON, with the
        // starting row and image index used later by mCallback.
        ArrayList<String> list = new ArrayList<>();
        for (ImgsBean item : pictures) {
            list.add(item.url);
        }
        itemPosition = position;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", list);
        intent.putExtra("urlList", new Gson().toJson(pictures));
        intent.putExtra("start_item_position", itemPosition);
        intent.putExtra("start_item_image_position", currentPosition);
        startActivity(intent);
        // Turns off the default activity switch animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared video players so playback stops when the fragment leaves the
        // foreground.
        VideoViewManager.instance().release();
    }

    @Override
    public void notice(String id, int type, int position) {
        // Only type 1 opens the delete confirmation; on confirm, the id is read from records at
        // that position at the moment of confirming.
        if (type == 1) {
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    mPresenter.deleteArticle(records.get(position).id, position);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.itemDynamicShareOut:
                // The share button asks the presenter for the share domain; the answer arrives in
                // getDomain with the same position.
                mPresenter.getDomain(position);
                break;
        }
    }


    /**
     * 控制列表自动播放
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The setting defaults to 0 when unset. Values 0 and 2 start playback only on Wi-Fi
            // and release players otherwise, 1 always starts, 3 always releases, and any other
            // value does nothing.
            int isAutoPlay = SPUtil.getInt("isAutoPlay", 0);
            if (isAutoPlay == 0) {
                if (SystemUtils.isWifiConnected()) {
                    startVideo();
                } else {
                    VideoViewManager.instance().release();
                }
            } else if (isAutoPlay == 1) {
                startVideo();
            } else if (isAutoPlay == 2) {
                if (SystemUtils.isWifiConnected()) {
                    startVideo();
                } else {
                    VideoViewManager.instance().release();
                }
            } else if (isAutoPlay == 3) {
                VideoViewManager.instance().release();
            }
        }
    }

    /**
     * 开始播放视频
     */
    private void startVideo() {
        if (feedLinearLayoutManager != null) {
            int first = feedLinearLayoutManager.findFirstVisibleItemPosition();
            feedLinearLayoutManager.findLastVisibleItemPosition();
            // Turns the last completely visible adapter position into a child index, counted from
            // the first visible row. Example: first 4 and last complete 5 give child 1, which is
            // row 5.
            int visibleItem = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition() - first;

            // Plays only if that child exists and holds a video player.
            if (feedLinearLayoutManager != null && feedLinearLayoutManager.getChildAt(visibleItem) != null && feedLinearLayoutManager.getChildAt(visibleItem).findViewById(R.id.itemDynamicVideoPlayer) != null) {
                VideoView videoView = feedLinearLayoutManager.getChildAt(visibleItem).findViewById(R.id.itemDynamicVideoPlayer);
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    }

    @Override
    public void share(String id, SHARE_MEDIA share_media, int shareCount, String shareCountText) {
        // Share result from the dialog: every row with the shared id gets the new count and
        // display text.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = shareCount;
                recordsBean.articleShareCountText = shareCountText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }

    }

    /**
     * 刷新评论数量
     *
     * @param result
     */
    private void setRefreshCommentCount(RefreshCommentCountModel result) {
        // Comment counts from the bus are written into every row whose id matches the article id.
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
            if(recordsBean.id.equals(result.articleId))
            {
                recordsBean.totalCount = result.totalCount;
                recordsBean.totalCountText = result.totalCountText;
                records.set(i, recordsBean);
                publishDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

}
