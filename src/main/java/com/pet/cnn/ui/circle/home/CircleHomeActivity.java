/*
 * Shows the circle home screen on one RecyclerView that swaps between two adapters. One is a paged
 * list of hot circles, used when no token exists or no joined circles come back. The other is a
 * feed of posts with a header row of joined circles, used for members. initData and onRefresh call
 * circleJoin when a token exists. circleJoinList then either falls back to the hot list or builds
 * the header row and requests feed page 1, and circleHotList and circleDynamicList fill page 1 or
 * append later pages. isHotCircleMode picks the adapter, the page counter load-more advances, the
 * empty-state rules and the statistics page name. EventBus events from other screens patch follow,
 * comment, share and delete changes into the lists in place.
 */
package com.pet.cnn.ui.circle.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityCircleHomeBinding;
import com.pet.cnn.databinding.HomeHeaderCircleLayoutBinding;
import com.pet.cnn.databinding.HotHeaderCircleLayoutBinding;
import com.pet.cnn.ui.bigImage.ImagePreviewActivity;
import com.pet.cnn.ui.circle.home.follow.FollowCircleModel;
import com.pet.cnn.ui.circle.home.join.JoinCircleActivity;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the CircleView callback target for CirclePresenter, the refresh layout's
 * refresh/load-more listener, the picture and child-click listener for feed items, and the
 * share-dialog callback.
 */
public class CircleHomeActivity extends BaseActivity<ActivityCircleHomeBinding, CirclePresenter> implements CircleView, View.OnClickListener, OnRefreshLoadMoreListener, OnItemPictureClickListener, BaseQuickAdapter.OnItemChildClickListener, DialogShareDynamicInterface {
    private CircleJoinHeaderAdapter circleJoinHeaderAdapter;
    private CircleHotHomeAdapter circleHotAdapter;
    private CircleDynamicAdapter circleDynamicAdapter;
    private View hotHeader;
    private View homeHeader;
    /**
     * Backing lists handed to the adapters; the hot and feed lists are later replaced by each
     * page-1 response, so adapter getData() and these fields point at the same list only after
     * setNewData runs.
     */
    private List<CircleModel.ResultBean.RecordsBean> joinHeaderList = new ArrayList<>();
    private List<CircleModel.ResultBean.RecordsBean> circleHotList = new ArrayList<>();
    private List<CircleDynamicModel.ResultBean.RecordsBean> circleDynamicList = new ArrayList<>();
    private HotHeaderCircleLayoutBinding hotHeaderBinding;
    private HomeHeaderCircleLayoutBinding homeHeaderBinding;
    /**
     * Page counters start at 1; page 1 means a fresh load that replaces data, and any higher value
     * means an appended page.
     */
    private int hotPageNo = 1, hotPageSize = 10;
    private int dynamicPageNo = 1, dynamicPageSize = 10;
    private FeedLinearLayoutManager feedLinearLayoutManager;
    private FeedLinearLayoutManager feedHorizontalLinearLayoutManager;
    /**
     * True while the hot-circle adapter is attached; it is set false only in circleJoinList when
     * joined circles come back.
     */
    private boolean isHotCircleMode = true;
    /**
     * Feed position of the last picture tapped, forwarded to the image preview as its start item.
     */
    private int itemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1、初始化页面
        initUI();
        //2、初始化数据
        initData();
    }

    @Override
    protected CirclePresenter createPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_circle_home;
    }

    /**
     * 1、初始化页面
     */
    public void initUI() {
        //1、设置recycler布局管理
        feedLinearLayoutManager = new FeedLinearLayoutManager(this);
        // Vertical manager for the main list; the Handler and shootVideo cast the recycler's
        // manager to LinearLayoutManager to find rows by position.
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);

        //2、初始化列表头部
        hotHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.hot_header_circle_layout, null, false);
        // Both headers are inflated detached (null parent) because they are handed to the adapters
        // as header views rather than added to the layout directly.
        homeHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.home_header_circle_layout, null, false);
        hotHeader = hotHeaderBinding.getRoot();
        homeHeader = homeHeaderBinding.getRoot();

        //3、添加监听
        mBinding.includeToolbar.titleName.setText("圈子");
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeNoData.noDataBt.setOnClickListener(this);
        homeHeaderBinding.followHeaderIntoIcon.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        //4、初始化Adapter
        //初始化头部列表数据
        circleJoinHeaderAdapter = new CircleJoinHeaderAdapter(mPresenter, this, joinHeaderList);
        //初始化圈子热门列表
        circleHotAdapter = new CircleHotHomeAdapter(mPresenter, this, circleHotList);
        //初始化圈子动态列表
        circleDynamicAdapter = new CircleDynamicAdapter(this, circleDynamicList, this, mPresenter, mBinding.recycler);
        //5、初始化头部列表布局管理器
        feedHorizontalLinearLayoutManager = new FeedLinearLayoutManager(this);
        // The joined-circle row inside the feed header scrolls sideways, so it gets its own
        // horizontal manager.
        feedHorizontalLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //6、设置头部列表布局及监听
        homeHeaderBinding.followHeaderRecycler.setLayoutManager(feedHorizontalLinearLayoutManager);
        // The joined-circle header adapter sits inside homeHeader, so it is only on screen while
        // the feed adapter is attached.
        homeHeaderBinding.followHeaderRecycler.setAdapter(circleJoinHeaderAdapter);
        homeHeaderBinding.followHeaderRecycler.setVisibility(View.VISIBLE);
        // Each adapter owns one header, so swapping adapters on the recycler also swaps which
        // header shows; with a header at position 0, list index i sits at recycler position i + 1.
        circleHotAdapter.addHeaderView(hotHeader);
        circleDynamicAdapter.addHeaderView(homeHeader);
        View refreshHeaderView = View.inflate(this, R.layout.refresh_circle_footer, null);
        // The footer view goes only on the hot adapter; the feed adapter shows no such footer.
        circleHotAdapter.setFooterView(refreshHeaderView);
        //7、设置监听
        circleDynamicAdapter.setOnItemChildClickListener(this);
        //8、初始化视频播放相关
        addRecyclerAutoPlay();
    }

    /**
     * 初始化视频播放相关
     */
    private void addRecyclerAutoPlay() {
        // Applies the app auto-play setting to the recycler now, and again every time the AutoPlay
        // live data changes, observed with this activity as the lifecycle owner.
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }


    /**
     * Message code 1 is sent only by shootVideo, with arg1 already shifted past the header; the
     * delay lets setVideoControllerData take effect before start() runs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The row may have been scrolled off or recycled during the delay, in which case
                // findViewByPosition gives null and playback is skipped.
                View row = ((LinearLayoutManager) mBinding.recycler.getLayoutManager()).findViewByPosition(msg.arg1);
                if (row == null) {
                    return;
                }
                VideoView videoView = row.findViewById(R.id.itemDynamicVideoPlayer);
                // Audio focus is turned off before starting, so this resumed playback does not
                // request focus from other audio.
                videoView.setEnableAudioFocus(false);
                videoView.start();
            }
        }
    };

    /**
     * 2、初始化数据
     */
    public void initData() {
        // A token decides the first request: members start with circleJoin, whose result picks the
        // mode, while guests go straight to page 1 of the hot list (hotPageNo is not reset here).
        if (TokenUtil.isToken()) {
            //加入的
            mPresenter.circleJoin();
        } else {
            //未加入的
            isHotCircleMode = true;
            showHotCircle();
            mPresenter.circleHot(hotPageNo, hotPageSize);
        }
    }

    /**
     * 显示热门圈子列表
     */
    private void showHotCircle() {
        // Swapping the adapter switches the whole list content and header; the background changes
        // with it to match the mode.
        mBinding.recycler.setAdapter(circleHotAdapter);
        mBinding.refreshLayout.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * 显示加入的圈子列表
     */
    private void showJoinCircle() {
        mBinding.recycler.setAdapter(circleDynamicAdapter);
        mBinding.refreshLayout.setBackground(getResources().getDrawable(R.drawable.circle_gradient));
    }

    /**
     * Empty-feed state for members: shows the no-joined-circle notice inside the feed header and
     * hides the full-screen retry button, so the header row stays usable.
     */
    private void setNoDate() {
        homeHeaderBinding.followLl.setVisibility(View.VISIBLE);
        homeHeaderBinding.followTxt.setText(R.string.txt_no_data_circle_join);
        homeHeaderBinding.followIcon.setImageResource(R.mipmap.no_data_icon_home_page_circle_small);
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
    }

    /**
     * 获取热门分类为空
     */
    private void setHotNoDate() {
        // Used only when the first hot page is null; the full-screen no-data view is shown without
        // a retry button.
        mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.no_data_icon_home_page_circle_big);
        mBinding.includeNoData.noDataDes1.setText("暂无热门圈子");
    }

    /**
     * Error state for an empty list: hides the header notice and shows the full-screen view with a
     * retry button, which calls initData through onClick.
     */
    private void setError() {
        homeHeaderBinding.followLl.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    private void setNoNetWork() {
        homeHeaderBinding.followLl.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Finds the feed item with the event's id, then resumes its video at the given progress;
        // only the first match is used.
        if (event instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel shootVideoModel = (DynamicShootVideoModel) event;
            for (int index = 0; index < circleDynamicList.size(); index++) {
                if (circleDynamicList.get(index).id.equals(shootVideoModel.id)) {
                    shootVideo(shootVideoModel.progress, index);
                    break;
                }
            }
        } else if (event.equals("refreshIndicator")) {
        } else if (event instanceof FollowCircleModel) {
            // isAnimation decides whether the hot row is also redrawn (setItemFollowChange) or
            // only its data is changed (setFollowChange).
            FollowCircleModel followCircleModel = (FollowCircleModel) event;
            //圈子关注后
            if (followCircleModel.result.isAnimation) {
                //刷新热门圈子
                setItemFollowChange(followCircleModel);
            } else {
                //只更新热门圈子数据，不刷新列表
                setFollowChange(followCircleModel);
            }
        } else if ("RefreshCircleHomeJoin".equals(event)) {
            //刷新加入的圈子列表
            mPresenter.circleJoin();
        } else if (event instanceof DeleteArticleModel) {
            //动态删除了
            DeleteArticleModel deleteArticleModel = (DeleteArticleModel) event;
            // The result field holds the deleted post id, which setDeleteChange matches against
            // the feed.
            setDeleteChange(deleteArticleModel.result);
        } else if (event instanceof RefreshCommentCountModel) {
            //评论页面的评论数量
            RefreshCommentCountModel refreshCommentCountModel = (RefreshCommentCountModel) event;
            setRefreshCommentCount(refreshCommentCountModel);
        } else if (event instanceof FollowModel) {
            //动态页面的关注取关
            FollowModel followModel = (FollowModel) event;
            // Resolves to the FollowModel overload, which updates the feed's authors, not the
            // hot-circle overload.
            setFollowChange(followModel);
        } else if (event instanceof ShareCountEvent) {
            //详情分享
            ShareCountEvent shareCountEvent = (ShareCountEvent) event;
            setShareCountChange(shareCountEvent);
        } else if ("VideoPublishSuccess".equals(event)) {
            //视频发表成功，不用处理
        } else if ("CircleVideoPublishSuccess".equals(event)) {
            //圈子详情视频发表成功
            dynamicPageNo = 1;
            // Resets the feed counters before circleJoin; circleJoinList resets dynamicPageNo to 1
            // again before requesting the feed.
            dynamicPageSize = 10;
            mPresenter.circleJoin();
        }
    }

    /**
     * 发表视频成功后处理
     *
     * @param progress 进度
     * @param index    当前播放视频对应的位置
     */
    private void shootVideo(long progress, int index) {
        // Does nothing unless the auto-play utility reports that playback is on.
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        // index is a list index, so + 1 skips the header row to reach the matching recycler row.
        VideoView videoView = linearLayoutManager.findViewByPosition(index + 1).findViewById(R.id.itemDynamicVideoPlayer);
        if (videoView != null && !TextUtils.isEmpty(videoView.getUrl()) && !videoView.isPlaying()) {
            //添加视频播放地址
            videoView.setVideoControllerData(videoView.getUrl());
            // Playback only resumes for a video with a URL that is not already playing; start() is
            // deferred to the Handler, and the seek position is set right after posting.
            Message message = new Message();
            message.what = 1;
            message.arg1 = index + 1;
            mHandler.sendMessageDelayed(message, 100);
            videoView.skipPositionWhenPlay((int) progress);
        }
    }

    @Override
    public void netWorkError(int what) {
        hideLoading();
        ToastUtil.showAnimToast(this, "网络连接出错~");
        // Each code toasts the same message; code 1 does nothing else, while 2 and 3 stop both
        // refresh and load-more spinners so the layout does not stay busy.
        if (what == 1) {
        } else if (what == 2) {
            //网络断开
            if (isHotCircleMode) {
                //热门圈子
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // The full-screen network view replaces the list only when the current mode has
                // nothing to show; otherwise the loaded items stay and only the header notice is
                // hidden.
                if (circleHotList.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                } else {
                    homeHeaderBinding.followLl.setVisibility(View.GONE);
                }
            } else {
                //加入的圈子
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // In member mode, both the feed and the joined-circle header must be empty before
                // the list is hidden.
                if (circleDynamicList.isEmpty() && joinHeaderList.isEmpty()) {
                    setNoNetWork();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                } else {
                    homeHeaderBinding.followLl.setVisibility(View.GONE);
                }
            }
        } else if (what == 3) {
            // Same flow as code 2, but shows the generic error text instead of the network text.
            if (isHotCircleMode) {
                //热门圈子
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (circleHotList.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                } else {
                    homeHeaderBinding.followLl.setVisibility(View.GONE);
                }
            } else {
                //加入的圈子
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (circleDynamicList.isEmpty() && joinHeaderList.isEmpty()) {
                    setError();
                    mBinding.recycler.setVisibility(View.GONE);
                    mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                } else {
                    homeHeaderBinding.followLl.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转加入更多圈子页面
            case R.id.followHeaderIntoIcon:
                startActivity(new Intent(this, JoinCircleActivity.class));
                break;
            //返回
            case R.id.titleLeftImage:
                finish();
                break;
            // The retry button reruns initData, which again chooses between the member and hot
            // requests.
            case R.id.noDataBt:
                //刷新列表数据
                initData();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计未加入页面
        if (isHotCircleMode) {
            // Page start and end use the same name chosen from isHotCircleMode, so each onResume
            // is paired with the matching onPause as long as the mode does not change in between.
            MobclickAgentUtils.onPageStart("circle_home_not_join_page");
        } else {
            MobclickAgentUtils.onPageStart("circle_home_join_page");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计未加入页面
        if (isHotCircleMode) {
            MobclickAgentUtils.onPageEnd("circle_home_not_join_page");
        } else {
            MobclickAgentUtils.onPageEnd("circle_home_join_page");
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending start message, so the Handler does not look up recycler rows after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current time from DateTimeUtil under this preference key each time state is
        // saved.
        SPUtil.putLong("statistics_endKnowledgeTime", DateTimeUtil.currentDateParserLongTen());
    }

    /*------------------------------------------网络请求返回数据处理-------------------------------------*/

    /**
     * 圈子热门列表
     *
     * @param circleModel 圈子列表对象
     */
    @Override
    public void circleHotList(CircleModel circleModel) {
        //下拉刷新
        if (hotPageNo == 1) {
            //尚无数据
            if (circleModel == null) {
                //圈子热门列表
                setHotNoDate();
                // A null first page means no hot circles: the list is hidden and the no-hot-circle
                // view shown; finishRefresh below still runs for both branches.
                mBinding.recycler.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            } else {
                // The field is repointed to the response list so later index-based lookups match
                // the adapter's new data.
                circleHotList.clear();
                circleHotList = circleModel.result.records;
                circleHotAdapter.setNewData(circleHotList);
                mBinding.refreshLayout.setEnableLoadMore(true);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                //是否已是全部数据
                if (circleModel.result.pages == hotPageNo) {
                    // When the page just loaded equals the page count, load-more is switched off;
                    // for example, pages = 1 on first load disables it at once.
                    mBinding.refreshLayout.setEnableLoadMore(false);
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                    mBinding.refreshLayout.setEnableLoadMore(true);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            if (circleModel != null) {
                circleHotAdapter.addData(circleModel.result.records);
                // For an appended page, pages == hotPageNo means the last page arrived; for
                // example, pages = 3 after the third request turns load-more off.
                if (circleModel.result.pages == hotPageNo) {
                    mBinding.refreshLayout.setEnableLoadMore(false);
                }
                mBinding.refreshLayout.finishLoadMore();
            } else {
                //关闭加载
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void circleJoinList(CircleModel result) {
        // A null join result means the user has no joined circles, so the screen falls back to hot
        // mode from page 1.
        if (result == null) {
            isHotCircleMode = true;
            showHotCircle();
            hotPageNo = 1;
            mPresenter.circleHot(hotPageNo, hotPageSize);
        } else {
            isHotCircleMode = false;
            showJoinCircle();
            // The header list is replaced by the response records; the sentinel items below are
            // added to that same list.
            joinHeaderList = result.result.records;
            //添加更多
            if (result.result.total > 10) {
                // With more than 10 joined circles, a trailing "more" sentinel is appended and the
                // model is posted on EventBus for other listeners.
                CircleModel.ResultBean.RecordsBean recordsBeanItem = new CircleModel.ResultBean.RecordsBean();
                recordsBeanItem.isFollowHeaderMore = true;
                joinHeaderList.add(recordsBeanItem);
                //更新箭头位置
                EventBus.getDefault().post(result);
            }
            //添加空格
            CircleModel.ResultBean.RecordsBean recordsBeanItem = new CircleModel.ResultBean.RecordsBean();
            recordsBeanItem.isFollowHeaderStart = true;
            recordsBeanItem.setItemType(1);
            // A leading spacer of item type 1 is always inserted at index 0; for example, 10
            // records with total 12 become 12 header items: spacer, 10 circles, "more".
            joinHeaderList.add(0, recordsBeanItem);

            circleJoinHeaderAdapter.setNewData(joinHeaderList);

            // Each join result restarts the feed from page 1, so a refresh reloads both the header
            // row and the feed.
            dynamicPageNo = 1;
            mPresenter.circleDynamic(dynamicPageNo, dynamicPageSize);
        }
    }

    @Override
    public void circleDynamicList(CircleDynamicModel model) {
        //下拉刷新
        if (dynamicPageNo == 1) {
            // A null first feed page keeps the recycler visible with an empty list, so the header
            // row of joined circles and its no-data notice still show; load-more stays off.
            if (model == null) {
                //尚无数据
                setNoDate();
                circleDynamicList.clear();
                circleDynamicAdapter.setNewData(circleDynamicList);
                homeHeaderBinding.followLl.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                //尚无数据时，禁止加载
                mBinding.refreshLayout.setEnableLoadMore(false);
            } else {
                circleDynamicList.clear();
                // Like the hot list, the field is repointed at the response records so later index
                // lookups by event handlers match the adapter.
                circleDynamicList = model.result.records;
                circleDynamicAdapter.setNewData(circleDynamicList);
                mBinding.refreshLayout.setEnableLoadMore(true);
                //有数据显示头部
                homeHeaderBinding.followLl.setVisibility(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                homeHeaderBinding.followHeaderRecycler.setVisibility(View.VISIBLE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                //是否已是全部数据
                if (model.result.pages == dynamicPageNo) {
                    // Reaching the last page marks the footer as no-more-data; otherwise
                    // setNoMoreData(false) clears any earlier no-more-data state from a previous
                    // refresh.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.setNoMoreData(false);
                }
            }
            mBinding.refreshLayout.finishRefresh();
        } else {
            // A null appended page ends loading with the no-more-data state, so further load-more
            // is stopped.
            if (model != null) {
                circleDynamicAdapter.addData(model.result.records);
                mBinding.refreshLayout.finishLoadMore();
                //是否已是全部数据
                if (model.result.pages == dynamicPageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                //关闭加载
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int itemPosition) {
        // On success the item is removed by the position the presenter passed back; any other
        // result only shows the server message.
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            ToastUtil.showAnimToast(this, "删除成功");
            circleDynamicAdapter.remove(itemPosition);
        } else {
            ToastUtil.showAnimToast(this, deleteArticleModel.message);
        }
    }

    /**
     * 获取域名
     *
     * @param getDomainModel 获取域名返回的数据
     * @param position       分享的动态位置
     */
    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {
        if (getDomainModel != null && getDomainModel.code == 200) {
            // position indexes circleDynamicList directly; the domain from the response becomes
            // the share base URL before the dialog is built.
            CircleDynamicModel.ResultBean.RecordsBean data = circleDynamicList.get(position);
            ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
            if (TokenUtil.isToken()) {
                Map<String, Object> shareMap = new HashMap<>();
                shareMap.put("activity", this);
                if (!TextUtils.isEmpty(data.title)) {
                    String title = data.title;
                    // Share title is the post title, or else its content, cut to 10 characters
                    // plus "..."; for example, a 14-character title keeps its first 10 characters
                    // and gets "..." appended, while shorter text stays whole.
                    if (title.length() > 10) {
                        title = title.substring(0, 10);
                        title = title.concat("...");
                    }
                    shareMap.put("title", title);
                } else {
                    if (!TextUtils.isEmpty(data.content)) {
                        String content = data.content;
                        if (content.length() > 10) {
                            content = content.substring(0, 10);
                            content = content.concat("...");
                        }
                        shareMap.put("title", content);
                    }
                }
                // Posts without a thumbnail fall back to a fixed logo image URL.
                if (TextUtils.isEmpty(data.thumbnail)) {
                    shareMap.put("photoUrl", "https://static.example/image/logo/appLogo.png");
                } else {
                    shareMap.put("photoUrl", data.thumbnail);
                }
                shareMap.put("des", data.member.nickName);
                shareMap.put("contentId", data.id);
                shareMap.put("contentUserName", data.member.nickName);
                shareMap.put("auditStatus", data.auditStatus);
                shareMap.put("position", position);
                // The position is passed in the map so the share callback can identify the item;
                // share() itself matches by id.
                DialogUtil.sharedDynamicDialog(shareMap, CircleHomeActivity.this);
            } else {
                // Without a token, share is replaced by login, with the cached login result
                // cleared first.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(this);
            }
        }
    }

    @Override
    public void sendComment(SendCommentModel setSendCommentModel, int itemPosition) {
        // The floating editor, if on top, is closed only on success; on failure the error toast is
        // shown on whatever activity is current.
        Activity currentActivity = FinishActivityManager.getManager().currentActivity();
        if (setSendCommentModel.code == 200) {
            if (currentActivity instanceof FloatEditorActivity) {
                currentActivity.finish();
            }
            ToastUtil.showAnimToast(this, "评论成功");
            CircleDynamicModel.ResultBean.RecordsBean recordsBeanItem = circleDynamicList.get(itemPosition);
            // A successful comment clears the cached draft for that post and copies the new
            // comment counts into the row.
            CommentReplySaveContentUtil.getInstance().removeCache(recordsBeanItem.id);
            recordsBeanItem.totalCount = setSendCommentModel.result.totalCount;
            recordsBeanItem.totalCountText = setSendCommentModel.result.totalCountText;
            circleDynamicAdapter.setData(itemPosition, recordsBeanItem);
        } else {
            ToastUtil.showAnimToast(currentActivity, setSendCommentModel.message);
        }
        // Set after both success and failure.
        ApiConfig.isSendComment = true;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The mode decides which counter advances; counters are not rolled back if the request
        // then fails.
        if (isHotCircleMode) {
            hotPageNo++;
            mPresenter.circleHot(hotPageNo, hotPageSize);
        } else {
            dynamicPageNo++;
            mPresenter.circleDynamic(dynamicPageNo, dynamicPageSize);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Members refresh through circleJoin, which resets the feed page itself; guests reset the
        // hot page here.
        if (TokenUtil.isToken()) {
            mPresenter.circleJoin();
        } else {
            // Pull-to-refresh as a guest forces hot mode and reattaches the hot adapter before
            // reloading page 1.
            isHotCircleMode = true;
            showHotCircle();
            hotPageNo = 1;
            mPresenter.circleHot(hotPageNo, hotPageSize);
        }
    }

    /**
     * 热门圈子设置关注改变
     */
    private void setFollowChange(FollowCircleModel followCircleModel) {
        // Works on the adapter's own list and updates matching items without notifying the
        // adapter, so the change shows only when those rows are next bound.
        List<CircleModel.ResultBean.RecordsBean> data = circleHotAdapter.getData();
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).id.equals(followCircleModel.result.id)) {
                CircleModel.ResultBean.RecordsBean recordsBean = data.get(index);
                // Flips the follow state between 1 and 0; any other value is left as is, while
                // member counts are always copied from the event.
                if (recordsBean.followStatus == 1) {
                    recordsBean.followStatus = 0;
                } else if (recordsBean.followStatus == 0) {
                    recordsBean.followStatus = 1;
                }
                recordsBean.memberCount = followCircleModel.result.memberCount;
                recordsBean.memberCountText = followCircleModel.result.memberCountText;
                data.set(index, recordsBean);
            }
        }
    }

    /**
     * 加入的圈子列表-关注/取消关注后更新
     *
     * @param followModel 关注/取消关注的数据
     */
    public void setFollowChange(FollowModel followModel) {
        for (int index = 0; index < circleDynamicList.size(); index++) {
            // Updates every post by that author, skipping the post whose id equals the event's
            // articleId.
            if (circleDynamicList.get(index).member.id.equals(followModel.id) && !circleDynamicList.get(index).id.equals(followModel.articleId)) {
                CircleDynamicModel.ResultBean.RecordsBean data = circleDynamicList.get(index);
                data.member.followStatus = followModel.result.followStatus;
                data.member.isEachFollow = followModel.result.isEachFollow;
                circleDynamicList.set(index, data);
                circleDynamicAdapter.setData(index, data);
            }
        }
    }

    /**
     * 热门圈子设置Item关注改变（刷新数据）
     */
    private void setItemFollowChange(FollowCircleModel followCircleModel) {
        // Same update as setFollowChange for hot circles, but each match is also pushed through
        // setData so the row redraws right away.
        List<CircleModel.ResultBean.RecordsBean> data = circleHotAdapter.getData();
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).id.equals(followCircleModel.result.id)) {
                CircleModel.ResultBean.RecordsBean recordsBean = data.get(index);
                if (recordsBean.followStatus == 1) {
                    recordsBean.followStatus = 0;
                } else if (recordsBean.followStatus == 0) {
                    recordsBean.followStatus = 1;
                }
                recordsBean.memberCount = followCircleModel.result.memberCount;
                recordsBean.memberCountText = followCircleModel.result.memberCountText;
                data.set(index, recordsBean);
                // Each match found is redrawn, not only the first.
                circleHotAdapter.setData(index, recordsBean);
            }
        }
    }

    /**
     * 详情分享刷新
     */

    public void setShareCountChange(ShareCountEvent shareCount) {
        // Posts with a null id are skipped before comparing with the shared post's id.
        for (int index = 0; index < circleDynamicList.size(); index++) {
            if (circleDynamicList.get(index).id != null && circleDynamicList.get(index).id.equals(shareCount.id)) {
                CircleDynamicModel.ResultBean.RecordsBean data = circleDynamicList.get(index);
                data.articleShareCount = shareCount.count;
                data.articleShareCountText = shareCount.countText;
                circleDynamicList.set(index, data);
                circleDynamicAdapter.setData(index, data);
            }
        }
    }

    private void setDeleteChange(String articleId) {
        for (int index = 0; index < circleDynamicList.size(); index++) {
            // Only the first post with that id is removed; the loop stops there because remove
            // shifts later indexes.
            if (circleDynamicList.get(index).id != null && circleDynamicList.get(index).id.equals(articleId)) {
                circleDynamicAdapter.remove(index);
                break;
            }
        }
    }

    /**
     * 刷新评论总数数
     */
    private void setRefreshCommentCount(RefreshCommentCountModel refreshCommentCountModel) {
        // Copies the new comment totals into every post whose id matches the event's articleId and
        // redraws those rows.
        for (int index = 0; index < circleDynamicList.size(); index++) {
            CircleDynamicModel.ResultBean.RecordsBean data = circleDynamicList.get(index);
            if (data.id.equals(refreshCommentCountModel.articleId)) {
                data.totalCount = refreshCommentCountModel.totalCount;
                data.totalCountText = refreshCommentCountModel.totalCountText;
                circleDynamicList.set(index, data);
                circleDynamicAdapter.setData(index, data);
            }
        }
    }

    @Override
    public void onItemPictureClick(int position, int childPosition, String url, List<ImgsBean> imgsBeans, ImageView imageView) {
        // The preview gets both a plain URL list and the full image beans as JSON, plus the tapped
        // post and image positions.
        ArrayList<String> urlList = new ArrayList<>();
        for (ImgsBean img : imgsBeans) {
            urlList.add(img.url);
        }
        itemPosition = position;

        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imageList", urlList);
        intent.putExtra("urlList", new Gson().toJson(imgsBeans));
        intent.putExtra("start_item_position", itemPosition);
        intent.putExtra("start_item_image_position", childPosition);
        startActivity(intent);
        // Zero animations remove the normal activity transition when the preview opens.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            // Tapping the share area first asks the presenter for the share domain; the dialog
            // opens later in getDomain with the same position.
            case R.id.itemDynamicShareOut:
                mPresenter.getDomain(position);
                break;
        }
    }

    /**
     * 分享成功
     *
     * @param id      分享id
     * @param channel 渠道
     */
    @Override
    public void share(String id, SHARE_MEDIA channel, int shareCount, String shareCountTxt) {
        // Called after a share succeeds; copies the returned share count and text into the post
        // with that id and redraws its row.
        for (int index = 0; index < circleDynamicList.size(); index++) {
            if (circleDynamicList.get(index).id.equals(id)) {
                CircleDynamicModel.ResultBean.RecordsBean data = circleDynamicList.get(index);
                data.articleShareCount = shareCount;
                data.articleShareCountText = shareCountTxt;
                circleDynamicList.set(index, data);
                circleDynamicAdapter.setData(index, data);
            }
        }
    }
}
