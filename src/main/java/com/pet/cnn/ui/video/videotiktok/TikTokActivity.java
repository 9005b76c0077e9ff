/*
 * Shows a full-screen, vertically paged video feed that starts from one article id and grows in
 * both directions as the user swipes. initData asks the presenter for the first article. getVideo
 * then seeds mVideoList, installs the page listener and requests the neighbouring pages;
 * tikTokNext appends and tikTokPrev prepends. A single VideoView is moved into whichever page is
 * selected by startPlay, and mResultBean and mCurrentPosition track that page for the presenter
 * callbacks (like, collect, follow, comment), which patch the list item and forward to the
 * controller. A weakly referenced handler runs delayed actions, and finish broadcasts playback
 * progress and the ids whose like or collection was undone.
 */
package com.pet.cnn.ui.video.videotiktok;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityTiktokBinding;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.notice.CommentBottomNoticeDialogUtil;
import com.pet.cnn.ui.discuss.CollectModel;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.setting.collect.EventCancelCollect;
import com.pet.cnn.ui.setting.like.EventCancelLiked;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.topic.note.TopicNoteModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.VideoModel;
import com.pet.cnn.ui.video.videotiktok.adapter.CnnTikTokAdapter;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for TikTokPresenter: each overridden callback below receives one network result
 * and updates the list, the controller or the screen.
 */
public class TikTokActivity extends BaseActivity<ActivityTiktokBinding, TikTokPresenter> implements TikTokVideoView,
        View.OnClickListener {
    private static final String TAG = "TikTokActivity";
    /**
     * Delayed-action handler; message 0 finishes the activity, 2 requests the previous page, 3
     * hides the like hint and 5 shows the login toast.
     */
    private CleanHandler mHandler;
    /**
     * Index in mVideoList of the page now playing; tikTokPrev shifts it when items are prepended,
     * so it keeps pointing at the same video.
     */
    private int mCurrentPosition;
    private List<VideoModel> mVideoList = new ArrayList<>();
    /**
     * One player instance shared by all pages; startPlay detaches it from the old page and adds it
     * to the new one.
     */
    private VideoView mVideoView;
    private CnnTikTokAdapter tikTokAdapter;
    /**
     * Model of the video now playing; it is null until the first startPlay, which sets it.
     */
    private VideoModel mResultBean;
    private ViewPagerLayoutManager layoutManager;
    private TikTokController mTikTokController;
    public boolean mIsFromCenter;
    public String mFromUserId;
    private boolean isFullBlackOK = true;
    /**
     * Playback position saved in onStop and applied once by the onStart listener when playback
     * reaches the playing state again.
     */
    private long stopProgress;
    /**
     * Open time of the screen, sent unchanged with every next and previous page request.
     */
    private long firstPageVisitTime = 0L;
    /**
     * Paging cursors: nextId and prevId both start as the intent's id, and each later becomes the
     * last id of its own most recent batch; page names the screen the feed was opened from.
     */
    private String nextId, prevId, page;
    /**
     * Set when a next-page request returns null and never cleared, so forward paging stops for the
     * rest of this screen.
     */
    private boolean isNextNoMoreData = false;
    private boolean isPrevNoMoreData = false;
    private String keyWord;
    private String topicId;
    private int nextPageSize = 10;
    private int prevPageSize = 5;
    /**
     * Ids of watched videos, persisted in preferences under "WatchVideoIds"; being a set,
     * re-watching the same video does not raise its size.
     */
    private Set<String> idSet = new HashSet<>();

    private String memberId;
    private int progress;
    private int nextStartPosition = 3;
    /**
     * Ids whose like was removed during this session, maintained by liked and posted as one event
     * in finish.
     */
    private List<String> likeArticleIds = new ArrayList<>();
    /**
     * Same bookkeeping as likeArticleIds for collections, maintained by collection.
     */
    private List<String> collectArticleIds = new ArrayList<>();
    private String handleType;//消息跳转类型
    private String videoModelString;//网络错误时本地数据展示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built first because both initView and the network callbacks that follow initData may
        // post messages to it.
        mHandler = new CleanHandler(new WeakReference<>(this));
        setStatusBarTransparent();
        ApiConfig.isSendComment = true;
        initView();
        // initData runs last because it starts the article request whose callback writes to the
        // adapter created in initView.
        initData();
    }


    /**
     * Static, and holds the activity only weakly, so a delayed message left in the queue does not
     * keep a closed activity in memory; each case re-checks get() because the activity may be gone
     * by the time the message fires.
     */
    public static class CleanHandler extends Handler {
        private WeakReference<TikTokActivity> activityWeakReference;

        public CleanHandler(WeakReference<TikTokActivity> activityWeakReference) {
            this.activityWeakReference = activityWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (activityWeakReference.get() != null) {
                        activityWeakReference.get().finish();
                    }
                    break;
                case 2:
                    if (activityWeakReference.get() != null) {
                        activityWeakReference.get().requestPrevPage();
                    }
                    break;
                case 3:
                    if (activityWeakReference.get() != null) {
                        activityWeakReference.get().mBinding.videoLikeHintOut.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    if (activityWeakReference.get() != null) {
                        ToastUtil.showAlwaysAnimToast(activityWeakReference.get(), "登录成功");
                    }
                    break;
            }
        }
    }

    private void requestNextPage() {
        // page is normalized to "" in initData, so an intent without a page source never pages
        // forward.
        if (TextUtils.isEmpty(page)) return;
        mPresenter.tikTokNext(nextId, page, nextPageSize, firstPageVisitTime, keyWord, memberId, topicId);
    }

    private void requestPrevPage() {
        // Backward paging is limited to the sources accepted by isLoadPrevData; for any other
        // source this call does nothing.
        if (isLoadPrevData(page)) {
            mPresenter.tikTokPrev(prevId, page, prevPageSize, firstPageVisitTime, keyWord, memberId, topicId);
        }
    }

    /**
     * Returns true only for "myhomepage", "myhomepageCollection" and "myhomepageLiked"; an empty
     * or other page, such as "search", yields false.
     */
    private boolean isLoadPrevData(String page) {
        if (TextUtils.isEmpty(page)) return false;
        switch (page) {
            case "myhomepage":
                return true;
            case "myhomepageCollection":
                return true;
            case "myhomepageLiked":
                return true;
        }
        return false;
    }

    /**
     * Creates the player, controller, adapter and layout manager once; the adapter shares
     * mVideoList, so later list edits only need the matching notify call.
     */
    private void initView() {
        mBinding.videoTikTokHintOut.setOnClickListener(this);
        mBinding.videoLikeHintOut.setOnClickListener(this);
        mBinding.rv.setHasFixedSize(true);
        mBinding.rv.setNestedScrollingEnabled(false);
        mVideoView = new VideoView(this);
        mTikTokController = new TikTokController(this);
        tikTokAdapter = new CnnTikTokAdapter(mVideoList, this);
        ApiConfig.isScrollShow = false;
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);

        mVideoView.setLooping(true);
        mTikTokController.setActivity(this);
        mBinding.rv.setLayoutManager(layoutManager);
        mBinding.rv.setAdapter(tikTokAdapter);
        // Once scrolling settles, the refresh layout's over-scroll bounce and drag are enabled
        // only at either end of the list. With 10 items, first visible 0 or last visible 9 enables
        // them; a middle page such as 4 disables them.
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (firstVisibleItemPosition == 0 || lastVisibleItemPosition == mVideoList.size() - 1) {
                        //滑到了列表两端
                        mBinding.smartRefresh.setEnableOverScrollBounce(true);
                        mBinding.smartRefresh.setEnableOverScrollDrag(true);
                    } else {
                        mBinding.smartRefresh.setEnableOverScrollBounce(false);
                        mBinding.smartRefresh.setEnableOverScrollDrag(false);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 设置ViewPager的滑动监听
     */
    private void setRefreshPosition() {
        // Called once the list holds its first item (from getVideo or the netWorkError fallback);
        // the controller must be attached before the first page starts playing.
        mVideoView.setVideoController(mTikTokController);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放当前页
                PetLogs.debug("setRefreshPosition", "onInitComplete", mCurrentPosition);
                // mCurrentPosition is still 0 at this point, so the first loaded video plays.
                startPlay(mCurrentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                //释放播放器
                PetLogs.debug("setRefreshPosition", "onPageRelease", position);
                // Only the page that owns the player releases it; releasing an off-screen page
                // leaves the current playback alone.
                if (mCurrentPosition == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                PetLogs.debug("setRefreshPosition", "onPageSelected", position);
                // Ignores re-selection of the playing page so it does not restart.
                if (mCurrentPosition == position) return;
                startPlay(position);
                mCurrentPosition = position;
                // Reaching the last index loads more unless the end was already seen. With a
                // single item the size check skips this, but getVideo has already issued the first
                // next-page request.
                if (!isNextNoMoreData) {
                    if (mVideoList.size() > 1) {
                        if (position == mVideoList.size() - 1) {
                            //滑到底了,请求下一页
                            requestNextPage();
                        }
                    }
                }

                if (!isPrevNoMoreData) {
                    if (mVideoList.size() > 1) {
                        if (position == 0) {
                            // Reaching index 0 asks, through message 2 after 100 ms, for the
                            // previous page; requestPrevPage still filters by page source.
                            mHandler.sendEmptyMessageDelayed(2, 100);
                        }
                    }
                }

            }
        });

    }

    //开始播放
    private void startPlay(int position) {
        // Plays the video at position: chooses the size mode, moves the shared player into that
        // page, starts it, reports the view, opens a notice dialog once if needed, and updates the
        // watched-id count that drives the like hint.
        VideoModel videoModel = mVideoList.get(position);
        //计算是拉伸还是缩放
        float mediaSize = videoModel.videoWidth / (videoModel.videoHeight * 1.0f);
        float screenWidth = ScreenUtils.getScreenWidth(this);
        float screenHeight = ScreenUtils.getScreenHeight(this);
        // On devices that ScreenUtils reports as full-screen, the status bar height is taken off
        // the usable height.
        if (ScreenUtils.isAllScreenDevice(this)) {
            screenHeight -= ScreenUtils.getStatusBarHeight(this);
        }
        // 计算视频宽度铺满屏幕后视频的高度
        float currentScreenWidth = screenWidth / mediaSize;
        // Usable height minus 44, 55 and 20 dp. At density 3 and a usable height of 2340 px this
        // is 2340 - 357 = 1983; the 1920 from the example is not larger, so
        // setVideoSizeSetting(false) is chosen.
        float screenHeightPx = screenHeight - (DisplayUtil.dp2px(44.0F) + DisplayUtil.dp2px(55.0F) + DisplayUtil.dp2px(20.0F));
        // Takes the first attached child of the list as the page for this position and finds its
        // container and cover image there.
        View view = mBinding.rv.getChildAt(0);
        RelativeLayout container = view.findViewById(R.id.container);
        //封面
        TikTokImageView thumb = view.findViewById(R.id.thumb);
        mTikTokController.setImageThumbView(thumb);
        ViewParent parent = mVideoView.getParent();
        //从原容器中移除播放器
        if (parent instanceof RelativeLayout) {
            ((RelativeLayout) parent).removeView(mVideoView);
        }
        //填充
        if (currentScreenWidth > screenHeightPx) {
            mVideoView.setVideoSizeSetting(true);
        } else {
            mVideoView.setVideoSizeSetting(false);
        }
        // Index 0 places the player first among the container's children, drawing it beneath the
        // views added after it.
        container.addView(mVideoView, 0);

        mResultBean = videoModel;
        // A null flag becomes false because later code, such as the blacklist observer, reads it
        // as a plain boolean, and unboxing null would throw.
        if (mResultBean.member.isPullBlack == null) mResultBean.member.isPullBlack = false;
        mVideoView.setUrl(mResultBean.video);
        mVideoView.start();
        // The view is reported to the server only when a login token exists.
        if (TokenUtil.isToken()) {
            mPresenter.watchVideo(mResultBean.id);
        }

        //从消息跳转进入
        if (!TextUtils.isEmpty(handleType)) {
            handleType = getIntent().getStringExtra("handleType");
            String handleId = getIntent().getStringExtra("handleId");
            String commentId = getIntent().getStringExtra("commentId");
            CommentBottomNoticeDialogUtil.getInstance().initDialog(this, mResultBean.member.id, handleType, handleId, mResultBean.id, true);
            //弹出消息跳转
            CommentBottomNoticeDialogUtil.getInstance().showComment(mResultBean.id, handleId, commentId);
            handleType = null;
        }
        mTikTokController.setData(this, mPresenter, mResultBean, position);
        idSet = SPUtil.getStringSet("WatchVideoIds");
        // Ids are added until five are stored. Once five are stored and the date check passes, the
        // like hint animates and message 3 hides it after 5 seconds.
        if (SPUtil.getStringSet("WatchVideoIds").size() < 5) {
            idSet.add(mResultBean.id);
            SPUtil.putStringSet("WatchVideoIds", idSet);
        }
        if (SPUtil.getStringSet("WatchVideoIds").size() >= 5 && DateFormatUtil.isVideoJudgeSevenDayTime()) {
            mBinding.videoLikeHintOut.setVisibility(View.VISIBLE);
            mBinding.videoLikeHint.playAnimation();
            mHandler.sendEmptyMessageDelayed(3, 5000);
        }
    }

    private void initData() {
        // Captured before any request, so every page request sends the same value.
        firstPageVisitTime = System.currentTimeMillis();
        nextId = getIntent().getStringExtra("id");
        prevId = getIntent().getStringExtra("id");
        topicId = getIntent().getStringExtra("topicId");
        page = getIntent().getStringExtra("page");
        mFromUserId = getIntent().getStringExtra("fromUserId");
        mIsFromCenter = getIntent().getBooleanExtra("isFromCenter", false);
        memberId = getIntent().getStringExtra("memberId");
        keyWord = getIntent().getStringExtra("keyWord");
        videoModelString = getIntent().getStringExtra("videoModel");
        progress = getIntent().getIntExtra("progress", 0);

        // Starts the first-article request; its result arrives in getVideo, or in netWorkError on
        // failure.
        mPresenter.article(nextId);

        // Normalized before the switch because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(page)) page = "";
        boolean isFirstOpen = SPUtil.getBoolean("FirstOpenVideoList");
        switch (page) {
            case "focus":
            case "homepage":
            case "search":
            case "myhomepage":
            case "myhomepageCollection":
            case "myhomepageLiked":
            case "momentSearch":
            case "articletopicHot":
            case "articletopicNew":
                // The swipe hint shows once per install for the listed sources; storing the flag
                // right away keeps it from showing again.
                if (!isFirstOpen) {
                    Glide.with(this)
                            .load(R.mipmap.tiktok_first_hint)
                            .placeholder(R.drawable.default_icon_bg)
                            .error(R.drawable.default_icon_bg)
                            .into(mBinding.videoHintTikTokIcon);
                    mBinding.videoTikTokHintOut.setVisibility(View.VISIBLE);
                    SPUtil.putBoolean("FirstOpenVideoList", true);
                }
                break;
        }

        //从通知进入
        handleType = getIntent().getStringExtra("handleType");


        // When blacklist state changes elsewhere, the current author's follow display is
        // refreshed, and setBlackChange copies the new flag to every listed video by that member.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData pullBlackData) {
                if (mResultBean != null && mResultBean.member.id.equals(pullBlackData.getMemberId())) {
                    FollowModel followModel = new FollowModel();
                    FollowModel.ResultBean resultBean = new FollowModel.ResultBean();
                    resultBean.followStatus = mResultBean.member.followStatus;
                    resultBean.isEachFollow = mResultBean.member.isEachFollow;
                    followModel.id = mResultBean.member.id;
                    followModel.result = resultBean;

                    mResultBean.member.isPullBlack = pullBlackData.isInBlackList();
                    //拉黑后取消关注
                    if (mResultBean.member.isPullBlack && mResultBean.member.followStatus != 0) {
                        mResultBean.member.followStatus = 0;
                        resultBean.followStatus = mResultBean.member.followStatus;
                        EventBus.getDefault().post(followModel);
                    }
                    mTikTokController.updateFollow(followModel, mResultBean.member.isPullBlack);
                }
                setBlackChange(pullBlackData);
            }
        });
    }


    @Override
    public void tikTokNext(TikTokVideoModel videoModel, String type) {
        if (videoModel != null) {
            nextId = videoModel.result.get(videoModel.result.size() - 1).id;
            for (int i = 0; i < videoModel.result.size(); i++) {
                VideoModel model = videoModel.result.get(i);
                PreloadUtils.preloadVideoCover(this, model.id, model.thumbnail, model.thumbWidth, model.thumbHeight);
                mVideoList.add(model);
            }
            // The inserted range starts at the old size. Example: 1 item plus a batch of 10 gives
            // start 1, count 10.
            tikTokAdapter.notifyItemRangeInserted(mVideoList.size() - videoModel.result.size(), videoModel.result.size());
        } else {
            isNextNoMoreData = true;
        }
    }

    @Override
    public void tikTokPrev(TikTokVideoModel videoModel, String type) {
        // Each batch item is inserted at index 0, so the batch ends up reversed at the head: [a,
        // b, c] becomes c, b, a, followed by the old list.
        if (videoModel != null) {
            prevId = videoModel.result.get(videoModel.result.size() - 1).id;
            for (int i = 0; i < videoModel.result.size(); i++) {
                mVideoList.add(0, videoModel.result.get(i));
            }
            tikTokAdapter.notifyItemRangeInserted(0, videoModel.result.size());
            // Keeps the index on the same video after the head insert. Example: at 0 with 5
            // prepended it becomes 5, so callbacks that use mCurrentPosition still patch the
            // playing item.
            mCurrentPosition += videoModel.result.size();

        } else {
            isPrevNoMoreData = true;
        }
    }

    @Override
    public void getDomain(GetDomainModel domainModel) {
        if (domainModel != null && domainModel.code == 200) {
            ChangeUtils.changeShareBaseUrl(domainModel.result.domain);
            mTikTokController.shared();
        }
    }

    @Override
    public void setPrivate(BaseCommonData response) {
        int dotType = 0;
        if (response != null && response.code == 200) {
            if (response.result.isPrivate) {
                ToastUtil.showAnimToast(this, "已设置为私密");
                dotType = 1;
            } else {
                ToastUtil.showAnimToast(this, "已设置为公开可见");
            }
            mTikTokController.setPrivate(dotType);
        }
    }

    @Override
    public void watchVideo(BaseData response) {

    }

    @Override
    protected TikTokPresenter createPresenter() {
        return new TikTokPresenter(this);
    }


    @Override
    public void showLoading() {
        boolean firstOpen = SPUtil.getBoolean("FirstOpenVideoList");
    }

    @Override
    public void hideLoading() {
        // Only dismissal is wired; showLoading shows nothing.
        LoadingUtil.hideDismiss();
    }


    /**
     * 设置状态栏为透明状态
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            ViewCompat.requestApplyInsets(decorView);

            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback and hides the controller's pause indicator when the screen is covered;
        // onResume resumes it.
        mVideoView.pause();
        mTikTokController.hidePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mVideoView != null) {
            mVideoView.start();
            mTikTokController.setGoneThumb();
            mVideoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    //开始播放后恢复到停止时的进度
                    if (playState == VideoView.STATE_PLAYING) {
                        if (stopProgress > 0) {
                            mVideoView.seekTo(stopProgress);
                            stopProgress = 0;
                        }
                    }
                }
            });

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the controller's current progress for the seek in onStart; nothing is saved while
        // the controller reports no item.
        VideoModel item = mTikTokController.getVideoProgress();
        if (item != null) {
            stopProgress = item.progress;
            mTikTokController.hidePause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending delayed message so none can finish the activity, request a page or
        // touch views after destruction.
        mHandler.removeMessages(0);
        mHandler.removeMessages(2);
        mHandler.removeMessages(3);
        mHandler.removeMessages(5);
        if (!isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
    }

    @Override
    public void finish() {
        super.finish();
        VideoModel item = mTikTokController.getVideoProgress();
        if (item != null) {
            EventBus.getDefault().post(new DynamicShootVideoModel(item.id, item.progress));
        }
        mVideoView.release();
        mVideoView.onActivityFinish();
        if (likeArticleIds.size() > 0) {
            EventCancelLiked eventCancelLiked = new EventCancelLiked();
            eventCancelLiked.setArticleIds(likeArticleIds);
            EventBus.getDefault().post(eventCancelLiked);
        }
        if (collectArticleIds.size() > 0) {
            EventCancelCollect eventCancelCollect = new EventCancelCollect();
            eventCancelCollect.setArticleIds(collectArticleIds);
            EventBus.getDefault().post(eventCancelCollect);
        }
    }

    @Override
    public void netWorkError(int status) {
        ToastUtil.showAnimToast(this, "网络连接出错~");
        if (mVideoList.size() == 0 && mCurrentPosition == 0 && !TextUtils.isEmpty(videoModelString)) {
            VideoModel videoModel = new Gson().fromJson(videoModelString, VideoModel.class);
            mVideoList.add(videoModel);
            tikTokAdapter.notifyDataSetChanged();
            setRefreshPosition();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // The string event plays the like animation, and a LoginModel leads to the login toast
        // through message 5 after 500 ms.
        if (event.equals("VideoLikeAnim")) {
            mBinding.videoLikeAnim.playAnimation();
        } else if (event instanceof LoginModel) {
            mHandler.sendEmptyMessageDelayed(5, 500);
        } else if (event instanceof RefreshCommentCountModel) {
            RefreshCommentCountModel commentCountModel = (RefreshCommentCountModel) event;
            // Only the playing item is checked; a count update for any other article is ignored.
            VideoModel resultBean = mVideoList.get(mCurrentPosition);
            if (resultBean.id.equals(commentCountModel.articleId)) {
                resultBean.totalCount = commentCountModel.totalCount;
                resultBean.totalCountText = commentCountModel.totalCountText;
                mVideoList.set(mCurrentPosition, resultBean);
                mTikTokController.updateCommentDetail(commentCountModel.totalCount, commentCountModel.totalCountText);
            }
        } else if (event instanceof CommonArticleModel) {
            CommonArticleModel model = (CommonArticleModel) event;
            VideoModel resultBean = mVideoList.get(mCurrentPosition);
            // Only action 101 for the playing article updates its publish time.
            if (resultBean.id.equals(model.id) && model.action == 101) {
                resultBean.publishTime = model.resultStr;
                mVideoList.set(mCurrentPosition, resultBean);
                mTikTokController.updatePublishTime(resultBean.publishTime);
            }
        } else if (event instanceof FollowModel) {
            //更新关注结果
            if (mPresenter != null) {
                setFollowChange((FollowModel) event);
            }
        }
    }

    @Override
    public void getVideo(BaseData<VideoModel> videoModelBaseData) {
        if (videoModelBaseData != null) {
            if (videoModelBaseData.code == 200) {
                videoModelBaseData.result.progress = progress;
                mVideoList.add(videoModelBaseData.result);
                tikTokAdapter.notifyDataSetChanged();
                setRefreshPosition();
                requestNextPage();
                mHandler.sendEmptyMessageDelayed(2, 100);
            } else {
                ToastUtil.showAnimToast(this, "该视频已删除");
                mHandler.sendEmptyMessageDelayed(0, 1200);
            }
        } else {
            ToastUtil.showAnimToast(this, "该视频已删除");
            mHandler.sendEmptyMessageDelayed(0, 1200);
        }
    }

    @Override
    public void follow(FollowModel followModel) {
        // On success the controller shows the new follow state and the result is broadcast;
        // otherwise the server message is shown.
        if (followModel.code == 200) {
            mTikTokController.updateFollow(followModel, mResultBean.member.isPullBlack);
            EventBus.getDefault().post(followModel);
        } else {
            ToastUtil.showAnimToast(this, followModel.message);
        }
    }

    /**
     * 进入个人主页，已关注和取关，发送通知返回value
     */
    private void setFollowChange(FollowModel followModel) {
        // The controller is updated only when the change concerns the playing video's author, but
        // the follow fields of every listed video by that member are patched.
        if (mResultBean.member.id.equals(followModel.id)) {
            mTikTokController.updateFollow(followModel, mResultBean.member.isPullBlack);
        }

        for (int i = 0; i < mVideoList.size(); i++) {
            VideoModel videoModel = mVideoList.get(i);
            if (videoModel.member.id.equals(followModel.id)) {
                videoModel.member.isEachFollow = followModel.result.isEachFollow;
                videoModel.member.followStatus = followModel.result.followStatus;
            }
        }
    }

    /**
     * 进入个人主页，加入和取出黑名单，发送通知返回value
     */
    private void setBlackChange(PullBlackData pullBlackData) {
        // Copies the new blacklist flag to every listed video whose author matches, not just the
        // playing one.
        for (int i = 0; i < mVideoList.size(); i++) {
            VideoModel videoModel = mVideoList.get(i);
            if (videoModel.member.id.equals(pullBlackData.getMemberId())) {
                videoModel.member.isPullBlack = pullBlackData.isInBlackList();
            }
        }
    }

    @Override
    public void liked(LikeModel feedBackModel) {
        if (feedBackModel.code == 200) {
            mTikTokController.updateLike(feedBackModel);
            // Before broadcast the result is tagged with the playing article's id and type 1.
            // Status 1 removes that id from likeArticleIds; any other status adds it once, which
            // keeps duplicates out.
            feedBackModel.result.id = mResultBean.id;
            feedBackModel.result.type = 1;
            VideoModel resultBean = mVideoList.get(mCurrentPosition);
            resultBean.likedCountText = feedBackModel.result.likedCountText;
            mVideoList.set(mCurrentPosition, resultBean);
            if (feedBackModel.result.status == 1) {
                likeArticleIds.remove(feedBackModel.result.id);
            } else if (!likeArticleIds.contains(feedBackModel.result.id)) {
                likeArticleIds.add(feedBackModel.result.id);
            }
            EventBus.getDefault().post(feedBackModel);
        } else {
            ToastUtil.showAnimToast(this, feedBackModel.message);
        }
    }

    @Override
    public void collection(CollectModel collectModel) {
        if (collectModel.code == 200) {
            VideoModel item = mVideoList.get(mCurrentPosition);
            // The local flag is toggled instead of read from the response, so it relies on one
            // success per tap. Status 1 removes the article id from collectArticleIds; any other
            // status adds it once.
            item.isCollectionArticle = !item.isCollectionArticle;
            mVideoList.set(mCurrentPosition, item);
            mTikTokController.updateCollection(collectModel);
            if (collectModel.result.status == 1) {
                collectArticleIds.remove(collectModel.result.articleId);
            } else if (!collectArticleIds.contains(collectModel.result.articleId)) {
                collectArticleIds.add(collectModel.result.articleId);
            }
        } else {
            ToastUtil.showAnimToast(this, collectModel.message);
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel) {
        if (deleteArticleModel.code == 200) {
            // After a successful delete the screen closes 1 second later through message 0.
            mTikTokController.updateShared(deleteArticleModel);
            ToastUtil.showAnimToast(this, "删除成功");
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            ToastUtil.showAnimToast(this, deleteArticleModel.message);
        }
    }

    @Override
    public void unLiked(BlacklistModel blacklistModel) {
        if (blacklistModel.code == 200) {
            mTikTokController.updateBlacklist(blacklistModel);
            // Copies the server's blacklist flag onto the playing author only; other listed items
            // are not touched here.
            mResultBean.member.isPullBlack = blacklistModel.result.isPullBlack;
        } else {
            ToastUtil.showAnimToast(this, blacklistModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel responseComment) {

        // Reset on every response, success or not. On success, an open floating editor on top is
        // closed, the playing item's comment counts are replaced, and its saved draft is dropped.
        ApiConfig.isSendComment = true;
        Activity currentActivity = FinishActivityManager.getManager().currentActivity();
        if (responseComment.code == 200) {
            if (currentActivity instanceof FloatEditorActivity) {
                currentActivity.finish();
            }
            VideoModel resultBean = mVideoList.get(mCurrentPosition);
            resultBean.commentCount = responseComment.result.commnet.commentCount;
            resultBean.totalCount = responseComment.result.totalCount;
            resultBean.commentCountText = responseComment.result.commnet.commentCountText;
            resultBean.totalCountText = responseComment.result.totalCountText;
            CommentReplySaveContentUtil.getInstance().removeCache(resultBean.id);
            mVideoList.set(mCurrentPosition, resultBean);
            mTikTokController.updateSendComment(responseComment);
        } else {
            ToastUtil.showAnimToast(this, responseComment.message);
        }
    }

    @Override
    public void topicDetail(TopicNoteModel topicNoteModel) {
        if (topicNoteModel.code != 200) {
            ToastUtil.showAnimToast(this, topicNoteModel.message);
        } else {
            // Logs the analytics event with this page as its source, then opens the topic page
            // with the returned topic id.
            Map<String, Object> map = new HashMap<>();
            map.put("eventId", "topic_tag_event");
            map.put("source", "视频详情页");
            //友盟统计
            MobclickAgentUtils.onEvent(map);
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("topicId", topicNoteModel.result.id);
            startActivity(intent);
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected void setSharePermissionResult(boolean isPermission) {
        // Passes the share-permission result through to the controller.
        mTikTokController.setSharePermissionResult(isPermission);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.videoTikTokHintOut:
                mBinding.videoTikTokHintOut.setVisibility(View.GONE);
                break;
            case R.id.videoLikeHintOut:
                mBinding.videoLikeHintOut.setVisibility(View.GONE);
                break;
        }
    }
}
