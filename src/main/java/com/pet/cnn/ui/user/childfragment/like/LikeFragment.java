/*
 * Shows a paged feed of dynamic posts tied to one member id, fetched through
 * LikePresenter.dynamicLike and rendered by LikeDynamicAdapter in a RecyclerView. initUI wires the
 * views, adapter, divider and autoplay, then requests page 1. The presenter answers through
 * dynamicLikeList or netWorkError, which switch between the list and a shared no-data/error panel
 * and drive the refresh layout's load-more state. The records list and pageNo are shared by every
 * callback: share, delete, comment and count-update handlers find rows in records by article id or
 * by adapter position and rebind them with setData. Video autoplay, image preview with a
 * shared-element return mapping, and the share and delete dialogs all hang off row events.
 */
package com.pet.cnn.ui.user.childfragment.like;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentLikeBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.circle.home.recommend.RecycleViewDivider;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.user.userhomepage.UserHomePageActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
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

/**
 * The class is marked deprecated. It acts as the view for LikePresenter and as the listener for
 * pictures, load-more, row child clicks, notices and share-dialog results, so all of these
 * callbacks land here.
 */
@Deprecated
public class LikeFragment extends BaseFragment<FragmentLikeBinding, LikePresenter> implements View.OnClickListener, LikeView,
        OnItemPictureClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, NoticeInterface,
        DialogShareDynamicInterface {

    /**
     * Read from the "memberId" argument in initUI. It is passed to every dynamicLike request and
     * to the adapter.
     */
    private String memberId;

    /**
     * Captured in initUI. At most one of the two typed references below is set, depending on the
     * host type. For any other host both stay null, and showLoading/hideLoading then do nothing.
     */
    private Activity activity;
    private MainActivity mainActivity;
    private UserHomePageActivity userHomePageActivity;

    /**
     * Kept so startVideo can locate the visible rows; it is null until initUI has run.
     */
    private FeedLinearLayoutManager feedLinearLayoutManager;
    /**
     * One-based page counter. onLoadMore increments it before requesting, netWorkError types 2 and
     * 3 roll it back, and the retry button resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Replaced wholesale by the server list on each first-page result. Positions from the adapter
     * are used as indexes into it by getDomain, sendComment and notice.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;// 动态集合
    private LikeDynamicAdapter likeDynamicAdapter;// 动态列表适配器

    /**
     * Feed position of the last tapped picture, set in onItemPictureClick. mCallback reads it to
     * rebuild the shared-element tag.
     */
    private int itemPosition;
    /**
     * Holds the start and current image positions read by mCallback. It is cleared after one
     * mapping, so each re-entry is handled only once.
     */
    private Bundle mReenterState;

    /**
     * Creates a fresh fragment with the id stored under "memberId", which initUI reads back. The
     * receiver's own fields play no part.
     */
    public Fragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", id);
        LikeFragment likeFragment = new LikeFragment();
        likeFragment.setArguments(bundle);
        return likeFragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_like;
    }

    /**
     * Left empty because all setup, including the first request, happens in initUI.
     */
    @Override
    public void initData() {

    }

    @Override
    protected LikePresenter createPresenter() {
        return new LikePresenter(this);
    }

    @Override
    public void initUI() {
        // 获取参数
        memberId = getArguments().getString("memberId");
        activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }

        // 设置没有数据时候的View
        setNoDate();
        // 初始化数据
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        // The cast assumes the default item animator. Turning off change animations stops rows
        // from flashing each time setData rebinds one after a count update.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.recycler.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // The adapter gets the same records list, plus the presenter, member id and recycler it
        // needs for its own row actions.
        likeDynamicAdapter = new LikeDynamicAdapter(activity, records, this, mPresenter,
                memberId, mBinding.recycler);

        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);

        mBinding.recycler.setAdapter(likeDynamicAdapter);
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        // requireNonNull throws at setup if the divider drawable cannot be loaded.
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge)));
        mBinding.recycler.addItemDecoration(divider);
        likeDynamicAdapter.setOnItemChildClickListener(this);

        addRecyclerAutoPlay();
        // 首次加载数据
        mPresenter.dynamicLike(memberId, pageNo, pageSize);
    }

    /**
     * 设置自动播放功能
     */
    private void addRecyclerAutoPlay() {
        // Autoplay is applied once now and again on every AutoPlay live-data change, so a setting
        // change elsewhere re-evaluates this recycler.
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * 设置没有数据时候的View
     */
    private void setNoDate() {
        // The retry button stays hidden for a plain empty result because there is no failure to
        // retry.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_like_dynamic_title);
    }

    /**
     * 设置网络请求失败的时候的View
     */
    private void setError() {
        // The retry button is shown here; onClick handles it by reloading page 1.
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * 设置网络没有请求成功的View
     */
    private void setNoNetWork() {
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    /**
     * 设置回退值
     */
    private void initCallback() {
        // Registers mCallback as the exit shared-element callback so returns from the image
        // preview go through its remapping.
        setExitSharedElementCallback(mCallback);
    }

    /**
     * When returning from the preview after the user swiped to another image, the shared element
     * is swapped for the thumbnail showing that image. For example, start 0 and current 2 look up
     * the view tagged getNameByPosition(itemPosition, 2). If that row was recycled, the lookup is
     * null and the default mapping stays.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startPosition != currentPosition) {
                    // 如果当前View不可见，RecyclerView会回收该View，所以需要做一个判空处理
                    String name = NineUtils.getNameByPosition(itemPosition, currentPosition);
                    View newSharedElement = mBinding.recycler.findViewWithTag(name);
                    if (newSharedElement != null) {
                        names.clear();
                        names.add(name);
                        sharedElements.clear();
                        sharedElements.put(name, newSharedElement);
                    }
                }
                mReenterState = null;
            }
        }
    };

    @Override
    public void showLoading() {
        // The loading indicator belongs to the host activity; this fragment only forwards the
        // call.
        if (mainActivity != null) {
            mainActivity.showLoading();
        } else if (userHomePageActivity != null) {
            userHomePageActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mainActivity != null) {
            mainActivity.hideLoading();
        } else if (userHomePageActivity != null) {
            userHomePageActivity.hideLoading();
        }
    }

    @Override
    public void netWorkError(int netType) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Undoes the increment from onLoadMore so the same page is asked for again. For example, a
        // failed load of page 3 sets pageNo back to 2, and the next onLoadMore requests 3. Page 1
        // is never decremented.
        if ((netType == 2 || netType == 3) && pageNo > 1) {
            pageNo--;
        }
        // Type 1 gets only the toast and hideLoading. Type 2 shows the no-network panel and type 3
        // shows the generic error panel.
        if (netType == 1) {

        } else if (netType == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();

            // A freshly inflated footer is set on every failure of these types.
            View footer = View.inflate(activity, R.layout.refresh_footer, null);
            likeDynamicAdapter.setFooterView(footer);

            // The full-screen panel replaces the list only when nothing has loaded yet; otherwise
            // the rows already shown stay visible.
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (netType == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();

            View footer = View.inflate(activity, R.layout.refresh_footer, null);
            likeDynamicAdapter.setFooterView(footer);

            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.noDataBt) {
            // Resetting to page 1 makes the reply go through the replace branch of
            // dynamicLikeList, which also makes the recycler visible again.
            pageNo = 1;
            mPresenter.dynamicLike(memberId, pageNo, pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. dynamicLikeList compares this value with the page count,
        // and netWorkError reverts it on failure.
        pageNo++;
        mPresenter.dynamicLike(memberId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //按自动播放设置判断是否播放
        if (isVisibleToUser) {
            // Reads the stored "isAutoPlay" value, default 0. Values 0 and 2 behave the same: play
            // on Wi-Fi, otherwise release the player. Value 1 always plays, value 3 always
            // releases, and any other value does nothing.
            int status = SPUtil.getInt("isAutoPlay", 0);
            if (status == 0) {
                if (SystemUtils.isWifiConnected()) {
                    startVideo();
                } else {
                    VideoViewManager.instance().release();
                }
            } else if (status == 1) {
                startVideo();
            } else if (status == 2) {
                if (SystemUtils.isWifiConnected()) {
                    startVideo();
                } else {
                    VideoViewManager.instance().release();
                }
            } else if (status == 3) {
                VideoViewManager.instance().release();
            }
        }
    }

    /**
     * Nothing happens before initUI has created the layout manager.
     */
    private void startVideo() {
        if (feedLinearLayoutManager != null) {
            int firstVisibleItem = feedLinearLayoutManager.findFirstVisibleItemPosition();
            feedLinearLayoutManager.findLastVisibleItemPosition();
            // The difference between the last completely visible position and the first visible
            // position is used as a child index. For example, first 4 and last-complete 5 give
            // child 1, the second attached row. Its player, if any, is started.
            int visibleItemCount = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition() - firstVisibleItem;
            if (feedLinearLayoutManager != null && feedLinearLayoutManager.getChildAt(visibleItemCount) != null
                    && feedLinearLayoutManager.getChildAt(visibleItemCount).findViewById(R.id.itemDynamicVideoPlayer) != null) {
                VideoView playerView = feedLinearLayoutManager.getChildAt(visibleItemCount).findViewById(R.id.itemDynamicVideoPlayer);
                // Audio focus is disabled before start, matching the handler and the autoplay
                // path.
                playerView.setEnableAudioFocus(false);
                playerView.start();
            }
        }
    }

    /**
     * On message 1, starts the player in the row at adapter position arg1, but only if that row is
     * still laid out. shootVideo posts these messages.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                View viewById = layoutManager.findViewByPosition(msg.arg1);
                if (viewById == null) {
                    return;
                }
                final VideoView playerView = viewById.findViewById(R.id.itemDynamicVideoPlayer);
                playerView.setEnableAudioFocus(false);
                playerView.start();
            }
        }
    };

    private void shootVideo(long skipPostion, int msgarg1) {//跳帧播放
        // Seeking is done only while the autoplay utility reports that playback is active.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        View view = layoutManager.findViewByPosition(msgarg1);
        if (view == null) {
            return;
        }
        VideoView playerView = view.findViewById(R.id.itemDynamicVideoPlayer);
        // Only a row whose player has a URL and is not already playing is prepared. Its controller
        // data is reset, and a start is posted 100 ms later.
        if (playerView != null && !TextUtils.isEmpty(playerView.getUrl())) {
            if (!playerView.isPlaying()) {
                playerView.setVideoControllerData(playerView.getUrl());
                Message message = new Message();
                message.what = 1;
                message.arg1 = msgarg1;
                mHandler.sendMessageDelayed(message, 100);
                // The skip position is set right after posting, so it is already in place when the
                // delayed start runs. The long is narrowed to int.
                playerView.skipPositionWhenPlay((int) skipPostion);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share button is handled. It fetches the share domain first, and getDomain
        // builds the dialog for the same position.
        if (view.getId() == R.id.itemDynamicShareOut) {//分享
            mPresenter.getDomain(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases any playing feed video whenever the fragment is paused.
        VideoViewManager.instance().release();
    }

    public void setFollowChange(FollowModel event) {
        // Every record by the followed member, except the one whose id equals event.articleId, is
        // put back unchanged and rebound. The refresh therefore shows whatever state the bean
        // already holds.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).member.id.equals(event.id)) {
                if (!records.get(i).id.equals(event.articleId)) {
                    DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    records.set(i, recordsBean);
                    likeDynamicAdapter.setData(i, recordsBean);
                }
            }
        }
    }

    /**
     * Copies the new comment totals onto every record with the matching article id and rebinds
     * each one.
     */
    private void setRefreshCommentCount(RefreshCommentCountModel event) {
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
            if (recordsBean.id.equals(event.articleId)) {
                recordsBean.totalCount = event.totalCount;
                recordsBean.totalCountText = event.totalCountText;
                records.set(i, recordsBean);
                likeDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * Only likedCountText is updated on matching records; records with a null id are skipped.
     */
    public void setLikeChange(String articleId, String likeCountText, int state) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(articleId)) {
                    DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    recordsBean.likedCountText = likeCountText;
                    records.set(i, recordsBean);
                    likeDynamicAdapter.setData(i, recordsBean);
                }
            }
        }
    }

    /**
     * Applies the event's share count and text to every record whose id matches event.id.
     */
    public void setShareCountChange(ShareCountEvent event) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(event.id)) {
                    DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    recordsBean.articleShareCount = event.count;
                    recordsBean.articleShareCountText = event.countText;
                    records.set(i, recordsBean);
                    likeDynamicAdapter.setData(i, recordsBean);
                }
            }
        }
    }

    private void setDeleteChange(String contentId) {
        // If no rows are left, shows the empty panel instead of the list. Otherwise it removes
        // only the first row whose id matches contentId.
        if (records.isEmpty()) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
        } else {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id != null) {
                    if (records.get(i).id.equals(contentId)) {
                        likeDynamicAdapter.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void dynamicLikeList(DynamicListModel listModel) {
        // Page 1 replaces the list or shows the empty panel when the result is null. Later pages
        // append results, and a null result on a later page is treated as the end of data.
        if (pageNo == 1) {
            if (listModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                // The old list is cleared before the field is pointed at the server's list, which
                // the adapter then receives through setNewData.
                records.clear();
                records = listModel.result.records;
                likeDynamicAdapter.setNewData(records);

                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();

                // The end is reached when the server's page count equals the current page. For
                // example, pages 3 with pageNo 3 ends load-more. Otherwise the no-more flag is
                // reset so a reload can page again.
                if (listModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            if (listModel != null) {
                // Adds the new page to the adapter and closes the load-more spinner before the
                // end-of-data check.
                likeDynamicAdapter.addData(listModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (listModel.result.pages == pageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        // Anything other than a non-null reply with code 200 is ignored, so no dialog appears.
        if (getDomainModel != null && getDomainModel.code == 200) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);

            // Sharing requires a token. Without one, the cached login model is cleared and the
            // login flow starts instead.
            if (TokenUtil.isToken()) {
                Map<String, Object> shareDetailsMap = new HashMap<>();
                shareDetailsMap.put("activity", activity);
                // The title is taken from the record's title, or from its content if the title is
                // empty, and cut to 10 characters plus "..." when longer. A 14-character title
                // becomes 13 characters. If both are empty, no "title" key is put.
                if (!TextUtils.isEmpty(recordsBean.title)) {
                    String shareTitle = recordsBean.title;
                    if (shareTitle.length() > 10) {
                        shareTitle = shareTitle.substring(0, 10);
                        shareTitle = shareTitle + "...";
                    }
                    shareDetailsMap.put("title", shareTitle);
                } else if (!TextUtils.isEmpty(recordsBean.content)) {
                    String shareTitle = recordsBean.content;
                    if (shareTitle.length() > 10) {
                        shareTitle = shareTitle.substring(0, 10);
                        shareTitle = shareTitle + "...";
                    }
                    shareDetailsMap.put("title", shareTitle);
                }
                // Falls back to a fixed logo image when the record has no thumbnail.
                if (TextUtils.isEmpty(recordsBean.thumbnail)) {
                    shareDetailsMap.put("photoUrl", "https://static.example/image/logo/appLogo.png");
                } else {
                    shareDetailsMap.put("photoUrl", recordsBean.thumbnail);
                }
                shareDetailsMap.put("des", recordsBean.member.nickName);
                shareDetailsMap.put("contentId", recordsBean.id);
                shareDetailsMap.put("contentUserName", recordsBean.member.nickName);
                shareDetailsMap.put("auditStatus", recordsBean.auditStatus);
                shareDetailsMap.put("position", position);
                // This fragment is passed as the DialogShareDynamicInterface, so the dialog
                // reports new share counts back through share().
                DialogUtil.sharedDynamicDialog(shareDetailsMap, this);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        }
    }

    @Override
    public void share(String articleId, SHARE_MEDIA share_media, int shareCount, String shareCountText) {
        // Every record with the matching article id gets the new share count and text and is
        // rebound.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = shareCount;
                recordsBean.articleShareCountText = shareCountText;
                records.set(i, recordsBean);
                likeDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        // On success, posts the "refreshUserArticleCount" string event and removes the row at the
        // position captured in notice. Otherwise the server message is shown.
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            //刷新"我的动态"
            EventBus.getDefault().post("refreshUserArticleCount");
            ToastUtil.showAnimToast(activity, "删除成功");
            likeDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, deleteArticleModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel, int position) {
        // This local variable shadows the field. It is the topmost activity tracked by
        // FinishActivityManager, closed on success if it is the floating editor.
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code == 200) {
            if (activity instanceof FloatEditorActivity) {
                activity.finish();
            }
            ToastUtil.showAnimToast(this.activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            /** 发送评论成功后清空第一条评论的对应EditText的显示内容 */
            CommentReplySaveContentUtil.getInstance().removeCache(records.get(position).id);
            // The reply's totals replace the record's comment counts, and the row is rebound at
            // the same position.
            recordsBean.totalCount = sendCommentModel.result.totalCount;
            recordsBean.totalCountText = sendCommentModel.result.totalCountText;
            likeDynamicAdapter.setData(position, recordsBean);
        } else {
            ToastUtil.showAnimToast(activity, sendCommentModel.message);
        }
        // Set after both success and failure.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void onItemPictureClick(int position, int currentPosition,
                                   String clickTag, List<ImgsBean> imgs, ImageView imageView) {// 单图/多图的点击事件

        // Plain URLs go in as a string list; the full image beans are also sent as JSON under
        // "urlList".
        ArrayList<String> imgsUrl = new ArrayList<String>();
        for (ImgsBean listBean : imgs) {
            imgsUrl.add(listBean.url);
        }

        // Remembered so mCallback can rebuild the tag of the thumbnail to return to.
        itemPosition = position;

        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", imgsUrl);
        intent.putExtra("urlList", new Gson().toJson(imgs));
        intent.putExtra("start_item_position", itemPosition);
        intent.putExtra("start_item_image_position", currentPosition);
        startActivity(intent);
        // Suppresses the default window transition when the preview opens.
        activity.overridePendingTransition(0, 0);

    }

    @Override
    public void notice(String id, int type, int position) {
        // Only type 1 opens the delete confirmation. position is captured now and used when the
        // user confirms.
        if (type == 1) {
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    // The dialog's own type argument is ignored. The id is read from records at
                    // confirm time, so it is whatever record sits at that index when the user
                    // confirms.
                    mPresenter.deleteArticle(records.get(position).id, position);
                }
            });
        }
    }
}
