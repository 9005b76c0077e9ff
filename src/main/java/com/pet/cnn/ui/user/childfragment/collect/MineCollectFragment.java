/*
 * Shows one member's collected posts as a paged, scrolling feed that loads through a presenter and
 * reacts to its callbacks and to bus events. initUI reads the member id, builds the adapter over
 * the records list and asks for page 1. dynamicCollectList then either replaces or appends records
 * depending on pageNo, and netWorkError steps pageNo back after a failed page. Other events and
 * callbacks either patch one record in place, found by id, or reload from page 1. Inline video is
 * resumed through a delayed handler message or started on a visible row, as a stored auto-play
 * setting allows.
 */
package com.pet.cnn.ui.user.childfragment.collect;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentCollectBinding;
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

/**
 * 收藏
 */
public class MineCollectFragment extends BaseFragment<FragmentCollectBinding, CollectPresenter>
        implements View.OnClickListener, CollectView, OnLoadMoreListener, OnItemPictureClickListener, BaseQuickAdapter.OnItemChildClickListener,
        NoticeInterface, DialogShareDynamicInterface {

    /**
     * Instance method that builds a separate new fragment and stores the id under "memberId", the
     * key initUI reads back. A fragment created without these arguments would fail in initUI when
     * it reads them.
     */
    public Fragment getInstance(String id) {
        Bundle data = new Bundle();
        data.putString("memberId", id);
        MineCollectFragment fragment = new MineCollectFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_collect;
    }

    /**
     * Can be replaced at runtime by a MineUserModel event; every later request uses the new value.
     */
    private String memberId;
    /**
     * 1-based number of the page last requested. dynamicCollectList reads it to choose between
     * replacing the list (1) and appending to it (above 1).
     */
    private int pageNo = 1;
    /**
     * Sent unchanged with every request.
     */
    private int pageSize = 10;

    private Activity activity;
    private MainActivity mainActivity;
    private UserHomePageActivity userHomePageActivity;

    /**
     * Index loops below pass the same index i to both records and the adapter's setData or remove,
     * so they rely on the list and the adapter rows staying in step. After a first-page load this
     * field points at the response's list.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    private CollectDynamicAdapter collectDynamicAdapter;

    private FeedLinearLayoutManager feedLinearLayoutManager;

    /**
     * Feed row of the last tapped picture. mCallback combines it with the picture index to rebuild
     * the shared-element transition name.
     */
    private int itemPosition;

    //共享元素
    private Bundle mReenterState;

    /**
     * A message with what == 1 starts the video in the row at adapter position arg1. shootVideo
     * posts it with a 100 ms delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The row may have scrolled away during the delay; findViewByPosition then returns
                // null and nothing is started.
                View firstVisibleView = ((LinearLayoutManager) mBinding.recycler.getLayoutManager()).findViewByPosition(msg.arg1);
                if (firstVisibleView == null) return;
                VideoView videoPlayer = firstVisibleView.findViewById(R.id.itemDynamicVideoPlayer);
                videoPlayer.setEnableAudioFocus(false);
                videoPlayer.start();
            }
        }
    };

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void initUI() {
        // Requires the arguments bundle set by getInstance.
        memberId = getArguments().getString("memberId");
        activity = getActivity();
        // Only these two hosts are recognised. Under any other host both fields stay null and
        // hideLoading does nothing.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else if (activity instanceof UserHomePageActivity) {
            userHomePageActivity = (UserHomePageActivity) activity;
        }

        // Sets the empty state to its "no collections" look but keeps it hidden until a load
        // result decides whether it shows.
        setNoDate();
        records = new ArrayList<>();
        mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter gets the presenter and member id along with the list, so rows can send their
        // own requests.
        collectDynamicAdapter = new CollectDynamicAdapter(activity, records, this, mPresenter, memberId, mBinding.recycler);
        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(collectDynamicAdapter);
        RecycleViewDivider divider = new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.decoration_knowledge);
        // Fails at once if the divider drawable cannot be resolved, rather than adding a divider
        // with no drawable.
        Objects.requireNonNull(drawable);
        divider.setDrawable(drawable);
        mBinding.recycler.addItemDecoration(divider);
        collectDynamicAdapter.setOnItemChildClickListener(this);
        addRecyclerAutoPlay();
        // First load. Its result arrives in dynamicCollectList with pageNo still 1.
        mPresenter.dynamicCollect(memberId, pageNo, pageSize);
    }

    //刷新配置 是否自动播放或者切换UI
    private void addRecyclerAutoPlay() {
        // Auto-play is applied now and applied again on each change of the auto-play LiveData,
        // which is observed with this fragment as lifecycle owner.
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * setNoDate, setError and setNoNetWork each restyle the same empty-state include. Only the two
     * error styles show the retry button, which onClick handles by reloading page 1.
     */
    private void setNoDate() {
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_follow);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_collect_dynamic_title);
    }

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

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Registers mCallback so that exit and reenter transitions to the image preview go through its
     * element remapping.
     */
    private void initCallback() {
        setExitSharedElementCallback(mCallback);
    }

    /**
     * Passes the call on to whichever host was found in initUI.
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
    public void netWorkError(int type) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // Type 1 only shows the toast. Types 2 and 3 also stop the refresh indicators, add the
        // footer, and show the empty state when nothing is loaded. A failed page load (2 or 3)
        // steps pageNo back, so load more asks for it again.
        if ((type == 2 || type == 3) && pageNo > 1) {
            // Example: load more asks for page 3 and fails with type 2, so pageNo falls back to 2
            // and the next load more asks for 3 again. Page 1 is never stepped below 1.
            pageNo--;
        }
        if (type == 1) {

        } else if (type == 2) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // A footer view is inflated and set again on every type 2 or 3 failure.
            View footerView = View.inflate(activity, R.layout.refresh_footer, null);
            collectDynamicAdapter.setFooterView(footerView);
            if (records.isEmpty()) {
                setNoNetWork();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (type == 3) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Stops before inflating if the fragment is no longer attached to an activity.
            if (getActivity() == null) return;
            View footerView = View.inflate(activity, R.layout.refresh_footer, null);
            collectDynamicAdapter.setFooterView(footerView);
            if (records.isEmpty()) {
                setError();
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noDataBt) {
            // Reset to 1 so that dynamicCollectList replaces the list instead of appending to it.
            pageNo = 1;
            mPresenter.dynamicCollect(memberId, pageNo, pageSize);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request. The result handler reads the new value, and netWorkError
        // undoes it on failure.
        pageNo++;
        mPresenter.dynamicCollect(memberId, pageNo, pageSize);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel videoModel = (DynamicShootVideoModel) event;
            // Only the first record with a matching id is resumed.
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(videoModel.id)) {
                    shootVideo(videoModel.progress, i);
                    break;
                }
            }
        }
        // A separate if chain, so a video event is also checked here and matches none of its
        // branches.
        if (event instanceof MineUserModel) {
            MineUserModel mineUserModel = (MineUserModel) event;
            // Switches the fragment to another member. Old records stay until the page-1 response
            // replaces them.
            memberId = mineUserModel.id;
            pageNo = 1;
            if (mPresenter != null)
                mPresenter.dynamicCollect(memberId, pageNo, pageSize);
        } else if ("FinishLoading".equals(event)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (event.equals("UserRefresh")) {
            // Clears the list and rows at once, so the old member's content does not stay visible
            // while page 1 reloads.
            records.clear();
            collectDynamicAdapter.notifyDataSetChanged();
            pageNo = 1;
            if (mPresenter != null)
                mPresenter.dynamicCollect(memberId, pageNo, pageSize);
        } else if (event instanceof DeleteArticleModel) {
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) event;
            // The event's result field carries the id of the deleted article.
            setDeleteChange(deleteArticleModel.result);
        } else if (event instanceof ShareCountEvent) {//评论分享数量刷新
            setShareCountChange((ShareCountEvent) event);
        } else if (event instanceof RefreshCommentCountModel)
            setRefreshCommentCount((RefreshCommentCountModel) event);
        else if (event instanceof LoginModel) {
            // After login the same member's page 1 is reloaded, with no clearing first.
            pageNo = 1;
            if (mPresenter != null)
                mPresenter.dynamicCollect(memberId, pageNo, pageSize);
        }
    }

    //刷新观看视频时间
    private void shootVideo(long progress, int i) {
        // Resumes a row's video at a given progress. It acts only while auto-play is active, the
        // row is laid out, its player has a URL and it is not already playing.
        if (!RecycleAutoPlayUtils.getInstance().isPlay())
            return;
        View firstVisibleView = ((LinearLayoutManager) mBinding.recycler.getLayoutManager()).findViewByPosition(i);
        if (firstVisibleView == null)
            return;
        VideoView videoPlayer = firstVisibleView.findViewById(R.id.itemDynamicVideoPlayer);
        if (videoPlayer != null && !TextUtils.isEmpty(videoPlayer.getUrl())) {
            if (!videoPlayer.isPlaying()) {
                videoPlayer.setVideoControllerData(videoPlayer.getUrl());
                Message message = new Message();
                message.what = 1;
                message.arg1 = i;
                // The start is queued for 100 ms later and the skip position is set right after
                // queuing, so the position is already in place when the handler calls start.
                mHandler.sendMessageDelayed(message, 100);
                videoPlayer.skipPositionWhenPlay((int) progress);
            }
        }
    }

    public void setLikeChange(String articleId, String likedCountText, int i) {
        // No break, so every record with this id is updated. Records with a null id are skipped.
        for (int j = 0; j < records.size(); j++) {
            if (records.get(j).id != null) {
                if (records.get(j).id.equals(articleId)) {
                    DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(j);
                    recordsBean.likedCountText = likedCountText;
                    records.set(j, recordsBean);
                    collectDynamicAdapter.setData(j, recordsBean);
                }
            }
        }
    }

    //刷新分享数据
    public void setShareCountChange(ShareCountEvent event) {
        // Same matching as setLikeChange: it skips null ids and updates each match, copying both
        // the numeric and the display count.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null) {
                if (records.get(i).id.equals(event.id)) {
                    DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                    recordsBean.articleShareCount = event.count;
                    recordsBean.articleShareCountText = event.countText;
                    records.set(i, recordsBean);
                    collectDynamicAdapter.setData(i, recordsBean);
                }
            }
        }
    }

    private void setDeleteChange(String articleId) {
        // An empty list shows the no-data state. Otherwise only the first record with the id is
        // removed through the adapter.
        if (records.isEmpty()) {
            setNoDate();
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.refreshLayout.finishRefresh();
        } else {
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id != null) {
                    if (records.get(i).id.equals(articleId)) {
                        collectDynamicAdapter.remove(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void dynamicCollectList(DynamicListModel dynamicListModel) {
        // pageNo == 1 means a first load, a retry or a reload, so the response replaces the list;
        // a null response shows the empty state.
        if (pageNo == 1) {
            if (dynamicListModel == null) {
                setNoDate();
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.refreshLayout.finishRefresh();
            } else {
                records.clear();
                // Points the field at the response's list before handing it to the adapter, so
                // later index lookups use the new data.
                records = dynamicListModel.result.records;
                collectDynamicAdapter.setNewData(records);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // Example: pages 3 and pageNo 3 is the last page, so load more is closed. Any
                // other value re-opens it via setNoMoreData(false), undoing an earlier end-of-data
                // state.
                if (dynamicListModel.result.pages == pageNo)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                else
                    mBinding.refreshLayout.setNoMoreData(false);
            }
        } else {
            if (dynamicListModel != null) {
                // Later pages are appended through the adapter.
                collectDynamicAdapter.addData(dynamicListModel.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (dynamicListModel.result.pages == pageNo)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        if (getDomainModel != null && getDomainModel.code == 200) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            // The share base URL is switched to the returned domain before the dialog is built.
            ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
            if (TokenUtil.isToken()) {
                Map<String, Object> map = new HashMap<>();
                map.put("activity", activity);
                if (!TextUtils.isEmpty(recordsBean.title)) {
                    String title = recordsBean.title;
                    // Titles longer than 10 characters are cut to 10 and given "...". Example: a
                    // 14-character title becomes its first 10 characters plus "...", while a
                    // 10-character title stays whole.
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title + "...";
                    }
                    map.put("title", title);
                } else if (!TextUtils.isEmpty(recordsBean.content)) {
                    String title = recordsBean.content;
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title + "...";
                    }
                    map.put("title", title);
                }
                if (!TextUtils.isEmpty(recordsBean.thumbnail)) {
                    String url = recordsBean.thumbnail;
                    map.put("photoUrl", url);
                } else {
                    // Used when the post has no thumbnail.
                    map.put("photoUrl", "https://static.example/image/logo/logo.png");
                }
                map.put("des", recordsBean.member.nickName);
                map.put("contentId", recordsBean.id);
                map.put("contentUserName", recordsBean.member.nickName);
                map.put("auditStatus", recordsBean.auditStatus);
                // The position travels with the dialog data, but share() later finds the record by
                // id.
                map.put("position", position);
                DialogUtil.sharedDynamicDialog(map, this);
            } else {
                // Without a token the stored login model is cleared before the login flow starts.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        // On success a "refreshUserArticleCount" string event is posted so other screens can
        // update counts, then the row at the given position is removed.
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            EventBus.getDefault().post("refreshUserArticleCount");
            ToastUtil.showAnimToast(activity, "删除成功");
            collectDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, deleteArticleModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel, int position) {
        // This local variable hides the field. It holds the top activity from
        // FinishActivityManager, which is closed on success if it is the floating editor.
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code == 200) {
            if (activity instanceof FloatEditorActivity) {
                activity.finish();
            }
            ToastUtil.showAnimToast(this.activity, "评论成功");
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);
            // Drops the saved draft for this article once the comment is posted.
            CommentReplySaveContentUtil.getInstance().removeCache(recordsBean.id);
            recordsBean.totalCount = sendCommentModel.result.totalCount;
            recordsBean.totalCountText = sendCommentModel.result.totalCountText;
            collectDynamicAdapter.setData(position, recordsBean);
        } else {
            ToastUtil.showAnimToast(activity, sendCommentModel.message);
        }
        // Set whether or not the send succeeded.
        ApiConfig.isSendComment = true;
    }

    @Override
    public void onItemPictureClick(int itemPosition, int position, String articleId, List<ImgsBean> imgs, ImageView imageView) {
        // The preview receives the plain URL list and a Gson JSON copy of the full image beans.
        List<String> urlArray = new ArrayList<>();
        for (ImgsBean imgsBean : imgs) {
            urlArray.add(imgsBean.url);
        }
        // Stored so mCallback can rebuild transition names when the user returns from the preview.
        this.itemPosition = itemPosition;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlArray);
        intent.putExtra("urlList", new Gson().toJson(imgs));
        intent.putExtra("start_item_position", this.itemPosition);
        intent.putExtra("start_item_image_position", position);
        startActivity(intent);
        // A zero-zero transition turns off the default activity animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the shared player held by VideoViewManager when the fragment pauses.
        VideoViewManager.instance().release();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the share button is handled. The presenter fetches a domain and answers in
        // getDomain with the same position.
        if (view.getId() == R.id.itemDynamicShareOut) {
            mPresenter.getDomain(position);
        }
    }

    @Override
    public void notice(String id, int type, int position) {
        // Only type 1 means delete here. Other values do nothing.
        if (type == 1) {//删除
            DialogUtil.showDeleteDialog(activity, 1, new DialogHintInterface() {
                @Override
                public void dialogCallBack(int type) {
                    // Uses the position captured when the dialog opened, and ignores the type
                    // passed to the dialog callback.
                    mPresenter.deleteArticle(records.get(position).id, position);
                }
            });

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Auto-play setting with default 0. Values 0 and 2 play only on Wi-Fi, 1 always plays
            // and 3 never plays; each non-playing case releases the player, and other values
            // change nothing.
            int isAutoPlay = SPUtil.getInt("isAutoPlay", 0);
            if (isAutoPlay == 0) {
                if (SystemUtils.isWifiConnected()) {  //判断网络是否是wifi
                    startVideo();
                } else {
                    VideoViewManager.instance().release();
                }
            } else if (isAutoPlay == 1) {
                startVideo();
            } else if (isAutoPlay == 2) {
                if (SystemUtils.isWifiConnected()) {  //判断网络是否是wifi
                    startVideo();
                } else {
                    VideoViewManager.instance().release();
                }
            } else if (isAutoPlay == 3) {
                VideoViewManager.instance().release();
            }
        }
    }

    //播放当前可见条目中的视频
    private void startVideo() {
        if (feedLinearLayoutManager != null) {
            int firstVisibleItemPosition = feedLinearLayoutManager.findFirstVisibleItemPosition();
            feedLinearLayoutManager.findLastVisibleItemPosition();
            // Used as a child index of the layout manager. Example: first visible position 4 and
            // last completely visible 5 give 1, the second attached child.
            int totalVisibleItemPosition = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition() - firstVisibleItemPosition;
            if (feedLinearLayoutManager != null) {
                if (feedLinearLayoutManager.getChildAt(totalVisibleItemPosition) != null) {
                    // Rows without a video player are left alone.
                    if (feedLinearLayoutManager.getChildAt(totalVisibleItemPosition).findViewById(R.id.itemDynamicVideoPlayer) != null) {
                        VideoView videoPlayer = feedLinearLayoutManager.getChildAt(totalVisibleItemPosition).findViewById(R.id.itemDynamicVideoPlayer);
                        videoPlayer.setEnableAudioFocus(false);
                        videoPlayer.start();
                    }
                }
            }
        }
    }

    //分享调用接口成功刷新列表
    @Override
    public void share(String id, SHARE_MEDIA platform, int articleShareCount, String articleShareCountText) {
        // Called after the share request succeeds. It updates every record with the id, as
        // setShareCountChange does.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
                recordsBean.articleShareCount = articleShareCount;
                recordsBean.articleShareCountText = articleShareCountText;
                records.set(i, recordsBean);
                collectDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    private void setRefreshCommentCount(RefreshCommentCountModel refreshCommentCountModel) {
        // Copies the new comment totals into each record with the article's id and refreshes those
        // rows.
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(i);
            if (recordsBean.id.equals(refreshCommentCountModel.articleId)) {
                recordsBean.totalCount = refreshCommentCountModel.totalCount;
                recordsBean.totalCountText = refreshCommentCountModel.totalCountText;
                records.set(i, recordsBean);
                collectDynamicAdapter.setData(i, recordsBean);
            }
        }
    }

    /**
     * 图片共享动画
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            // When the user returns from the preview on a different picture, the shared element is
            // remapped to the view tagged with that picture's name, so the return animation lands
            // on it. If that view is not found, the default mapping stays.
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                if (startingPosition != currentPosition) {
                    String newTransitionName = NineUtils.getNameByPosition(itemPosition, currentPosition);
                    View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                    if (newSharedElement != null) {
                        names.clear();
                        names.add(newTransitionName);
                        sharedElements.clear();
                        sharedElements.put(newTransitionName, newSharedElement);
                    }
                }
                // Cleared after one use, so later transitions keep the default mapping until new
                // state arrives.
                mReenterState = null;
            }
        }
    };
}
