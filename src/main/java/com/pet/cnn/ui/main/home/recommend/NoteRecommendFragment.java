/*
 * Shows the home recommendation feed as a two-column staggered list, with an optional banner
 * header and a draggable floating banner, and reports which items were seen. Requests go to the
 * presenter through setNoteRecommendData and the Handler's numbered messages, and results come
 * back through homeRecommendData, bannerHome, bannerDragFloat, isValid and joinActivity. Paging
 * uses a cursor: page 1 clears it and stamps visitTime, and later pages send the id of the last
 * loaded record. Item ids reported by the adapter gather in idPool and are sent as one exposure
 * event when scrolling stops or a delayed message fires. Jumps that need login park a PushModel in
 * ApiConfig.loginSucceedModel, and onEvent replays it when a LoginModel event arrives.
 */
package com.pet.cnn.ui.main.home.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.analytics.EConstant;
import com.pet.cnn.analytics.JJEvent;
import com.pet.cnn.analytics.JJEventManager;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.HomeRecyclerLayoutBinding;
import com.pet.cnn.databinding.NoteHeaderLayoutBinding;
import com.pet.cnn.ui.detail.ScaleCircleNavigator;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FeedStaggeredLayoutManager;
import com.pet.cnn.util.GlideRoundTransform;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.banner.transformers.Transformer;
import com.pet.cnn.widget.dragviewgroup.OnBannerDragListener;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;
import com.pet.refrsh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Home页 推荐
 */
public class NoteRecommendFragment extends BaseFragment<HomeRecyclerLayoutBinding, NoteRecommendPresenter> implements NoteRecommendView, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    private MainActivity activity;
    /**
     * Backing list handed to the adapter when it is built. Page 1 rebuilds it in place, and like
     * and delete events find their item by its index in this list.
     */
    private List<NoteRecommendModel.ResultBean.RecordsBean> records = new ArrayList<>();

    private NoteRecommendAdapter noteRecommendAdapter;
    /**
     * Passed unchanged to every feed request; nothing in this class reassigns it.
     */
    private boolean isActivity = true;
    /**
     * 1-based page counter. Refresh, login, logout, token restart and retry reset it to 1, and
     * only onLoadMore increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Ids of items the adapter reports as shown. Because it is a set, an item reported several
     * times between two flushes is exposed once. It is emptied after each flush and on login or
     * logout.
     */
    private final Set<String> idPool = new HashSet<>();
    /**
     * Cursor sent with each request: empty for page 1, otherwise the id of the last record in
     * records.
     */
    private String mLastArticleId = "";
    /**
     * Start of the current feed session, as epoch milliseconds in a decimal string. It is kept for
     * every load-more page until the next page-1 load restamps it.
     */
    private String visitTime; // 访问时间

    private View noteHeader; // 广告Header
    private NoteHeaderLayoutBinding noteHeaderBinding;

    public static NoteRecommendFragment getInstance() {
        return new NoteRecommendFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Message 120 flushes any pending exposure ids one second after the activity is created.
        mHandler.sendEmptyMessageDelayed(120, 1000);
    }

    @Override
    protected NoteRecommendPresenter createPresenter() {
        return new NoteRecommendPresenter(this);
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // After login, reloads the banner and the first page for the new account.
        if (event instanceof LoginModel) {
            this.mPresenter.bannerHome();
            this.pageNo = 1;
            this.setNoteRecommendData(1, this.pageSize, this.isActivity);

            // Replays a jump only if this page parked it, that is, when its fromWhatPage is
            // "noteRecommend". It is cleared afterwards, so it fires once.
            if (ApiConfig.loginSucceedModel != null && "noteRecommend".equals(ApiConfig.loginSucceedModel.fromWhatPage)) {
                Intent intent = IntentPushUtils.startIntent(this.activity, (new Gson()).toJson(ApiConfig.loginSucceedModel), "noteRecommend");
                if (intent != null) {
                    this.startActivity(intent);
                }

                ApiConfig.loginSucceedModel = null;
            }
            // Ids gathered before login are dropped, not sent.
            this.idPool.clear();
        } else if ("FinishLoading".equals(event)) {
            // Stops both the refresh and load-more indicators and puts in a freshly inflated
            // footer. If nothing has loaded yet, it shows the error empty state, whose button
            // retries.
            this.hideLoading();

            this.mBinding.refreshLayout.finishRefresh();
            this.mBinding.refreshLayout.finishLoadMore();
            View footerView = View.inflate(this.getActivity(), R.layout.refresh_footer, null);
            this.noteRecommendAdapter.setFooterView(footerView);

            if (this.records.isEmpty()) {
                this.setError();
                this.mBinding.childFollowRecycler.setVisibility(View.GONE);
                this.mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            }
        } else if (event instanceof LikeModel) {
            LikeModel likeModel = (LikeModel) event;
            this.setLikeChange(likeModel.result.id, likeModel.result.likedCountText, likeModel.result.status);
        } else if (event instanceof DeleteArticleModel) {
            DeleteArticleModel articleModel = (DeleteArticleModel) event;
            this.setDeleteChange(articleModel.result);
        } else if (event.equals("TokenRestart")) {
            this.pageNo = 1;
            this.setNoteRecommendData(1, this.pageSize, this.isActivity);
        } else if ("SettingLoginOut".equals(event)) {
            // Logout reloads page 1 and discards pending exposure ids, just as login does.
            this.pageNo = 1;
            this.setNoteRecommendData(1, this.pageSize, this.isActivity);
            this.idPool.clear();
        }
    }

    @Override
    public void initUI() {
        // Must run before setBannerRatio, which reads the display through activity.
        activity = (MainActivity) getActivity();

        noteHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.note_header_layout, null, false);
        noteHeader = noteHeaderBinding.getRoot();
        // The banner height is fixed once, from the screen width, when the view is created.
        setBannerRatio();

        this.mBinding.includeNoData.noDataBt.setOnClickListener(this);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this);// 上拉，下拉
        // Two vertical columns.
        this.mBinding.childFollowRecycler.setLayoutManager(new FeedStaggeredLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.noteRecommendAdapter = new NoteRecommendAdapter(mPresenter, getActivity(), this.records);
        // The adapter hands back the id of each item it reports as shown; the ids wait in idPool
        // until the next flush.
        this.noteRecommendAdapter.setOnIdCallback(new OnStringIdCallback() {
            @Override
            public void onStringIdBack(String id) {
                PetLogs.debug("onStringIdBack:" + id);
                NoteRecommendFragment.this.idPool.add(id);
            }
        });
        this.mBinding.childFollowRecycler.setAdapter(this.noteRecommendAdapter);

        // 监听滚动
        this.mBinding.childFollowRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pending exposures are sent each time scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    NoteRecommendFragment.this.startPushEventData();
                    // Reset each time scrolling stops.
                    NoteRecommendFragment.this.lastVisibleItemPosition = -1;
                }
            }

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                PetLogs.debug("onScrolled:" + dy);
                // RecyclerView also calls onScrolled with dy 0 when a layout changes the visible
                // range without a scroll, such as after new data arrives. Each such call queues a
                // flush 3 seconds later. Case 120 removes the other queued 120 messages, so a
                // burst of these calls sends once.
                if (dy == 0) {
                    NoteRecommendFragment.this.mHandler.sendEmptyMessageDelayed(120, 3000);
                }
            }
        });
    }
    /**
     * 推荐数据曝光埋点
     */
    private void startPushEventData() {
        // Makes sure the analytics SDK is initialised, its switch is on and its push service is
        // running before sending. Each step runs only when its check shows it is needed.
        if (!JJEventManager.hasInit) {
            FeedApp.initEventSdk();
        }

        if (EConstant.SWITCH_OFF) {
            EConstant.SWITCH_OFF = false;
        }

        if (JJEventManager.getPushService() == null) {
            JJEventManager.startService();
        }

        if (this.idPool.size() > 0) {
            // Sends a new ArrayList copy of the ids, so clearing idPool afterwards does not empty
            // the list that was sent. An empty pool sends nothing.
            JJEvent.expose(new ArrayList<>(this.idPool), ApiConfig.expose_type_showPageName);
            if (!this.idPool.isEmpty()) {
                this.idPool.clear();
            }
        }

    }

    private int lastVisibleItemPosition;
    /**
     * Sizes the banner to the screen width. The height comes from the width in dp, minus 12,
     * divided by 2.24375, and is converted back to px for the layout params.
     */
    private void setBannerRatio() {
        Rect outRect = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(outRect);
        int mScreenWidth = outRect.right;
        // Example: a screen 360 dp wide gives (360 - 12) / 2.24375 ≈ 155.1 dp of banner height.
        double mScale = (DisplayUtil.px2dip(activity, mScreenWidth) - 12) / 2.24375;

        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) noteHeaderBinding.noteHeaderBanner.getLayoutParams();
        lps.height = DisplayUtil.dip2px(activity, (float) mScale);
        noteHeaderBinding.noteHeaderBanner.setLayoutParams(lps);
    }

    /**
     * Empty-feed state: no retry button, and the "no recommendation" image and text.
     */
    private void setNoDate() {
        this.mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
        this.mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_no_data_search_dynamic);
        this.mBinding.includeNoData.noDataDes1.setText(R.string.txt_no_data_child_recommend);
    }

    /**
     * Load-failure state: the retry button is shown (onClick handles noDataBt), with the error
     * image and text.
     */
    private void setError() {
        this.mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        this.mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        this.mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * No-network state: same as the failure state but with the network-error text.
     */
    private void setNoNetWork() {
        this.mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        this.mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        this.mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void homeRecommendData(NoteRecommendModel noteRecommendModel) {
        this.activity.hideLoading();
        // Page 1 replaces the list. A null model means there is nothing to show, so the empty
        // state replaces the list.
        if (this.pageNo == 1) {
            if (noteRecommendModel == null) {
                this.setNoDate();
                this.mBinding.childFollowRecycler.setVisibility(View.GONE);
                this.mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                this.mBinding.refreshLayout.finishRefresh();
            } else {
                this.records.clear();
                // Every record gets an item type: 2 when it carries an activityModel, otherwise 1.
                for (int i = 0; i < noteRecommendModel.result.records.size(); i++) {
                    if (noteRecommendModel.result.records.get(i).activityModel == null) {
                        noteRecommendModel.result.records.get(i).setItemType(1);
                    } else {
                        noteRecommendModel.result.records.get(i).setItemType(2);
                    }
                    this.records.add(noteRecommendModel.result.records.get(i));
                }
                this.noteRecommendAdapter.setNewData(this.records);
                this.mBinding.childFollowRecycler.setVisibility(View.VISIBLE);
                this.mBinding.includeNoData.noDataOut.setVisibility(View.GONE);

                this.mBinding.refreshLayout.finishRefresh();
                // Clears any earlier "no more data" mark, so load-more works again after a
                // refresh.
                this.mBinding.refreshLayout.setNoMoreData(false);
            }
            // Runs on both page-1 branches, so a load-more spinner left from before the refresh
            // also stops.
            this.mBinding.refreshLayout.finishLoadMore();
        } else if (noteRecommendModel != null) {
            for (int j = 0; j < noteRecommendModel.result.records.size(); j++) {
                if (noteRecommendModel.result.records.get(j).activityModel == null) {
                    noteRecommendModel.result.records.get(j).setItemType(1);
                } else {
                    noteRecommendModel.result.records.get(j).setItemType(2);
                }
                this.noteRecommendAdapter.addData(noteRecommendModel.result.records.get(j));
            }
            this.mBinding.refreshLayout.finishLoadMore();
        } else {
            // A null model on a later page is treated as the end of the feed.
            this.mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void joinActivity(JoinActivityModel joinActivityModel, NoteRecommendModel.ResultBean.ActivityModel playingBean, int type) {
        // Only code 200 lets the jump go ahead. Code 500 shows an "activity ended" toast, and any
        // other code shows the server's message.
        if (joinActivityModel.code == 200) {
            Intent intent;
            // type 1 with no login token: the target is parked in ApiConfig.loginSucceedModel,
            // tagged "noteRecommend", and login opens. onEvent replays it after the LoginModel
            // event. A targetType other than 1 or 2 does nothing.
            if (type == 1 && !TokenUtil.isToken()) {
                if (playingBean.targetType == 1) {
                    ApiConfig.loginSucceedModel = new PushModel(playingBean.path, playingBean.pathId, playingBean.articleType);
                    ApiConfig.loginSucceedModel.fromWhatPage = "noteRecommend";
                    LoginUtils.getInstance().startLogin(activity);
                } else if (playingBean.targetType == 2) {
                    ApiConfig.loginSucceedModel = new PushModel("H5", playingBean.id, 0);
                    ApiConfig.loginSucceedModel.href = playingBean.href;
                    ApiConfig.loginSucceedModel.fromWhatPage = "noteRecommend";
                    LoginUtils.getInstance().startLogin(activity);
                }
            } else if (playingBean.targetType == 1) {
                // targetType 1 goes to an in-app page. The PushModel is serialised to JSON, and
                // IntentPushUtils builds the intent from it; a null intent means no navigation.
                PushModel model = new PushModel(playingBean.path, playingBean.pathId, playingBean.articleType);
                Gson gson = new Gson();
                String targetUrl = gson.toJson(model);

                intent = IntentPushUtils.startIntent(activity, targetUrl,"");
                if (intent != null) {
                    startActivity(intent);
                }
            } else if (playingBean.targetType == 2) {
                // targetType 2 opens href in WebViewActivity.
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", playingBean.href);
                startActivity(intent);
            }
        } else if (joinActivityModel.code == 500) {
            ToastUtil.showAnimToast(activity,"该活动已结束");
        } else {
            ToastUtil.showAnimToast(activity,joinActivityModel.message);
        }
    }

    public void clickRefresh() {
        if (this.mBinding.childFollowRecycler.getLayoutManager() != null) {
            // Scrolls up by a distance close to Integer.MIN_VALUE, so the list reaches its top
            // however deep it is. Message 301 then starts an automatic refresh 200 ms later.
            this.mBinding.childFollowRecycler.smoothScrollBy(0, -2147483647);
            this.mHandler.sendEmptyMessageDelayed(301, 200);
        }
    }

    @Override
    public void bannerHome(BannerHomeModel data) {
        if (data != null) {
            if (data.result != null && !data.result.isEmpty()) {
                // Adds the header only when the adapter has none, so repeated banner loads do not
                // stack headers. The check counts any header, not noteHeader alone.
                if (this.noteRecommendAdapter.getHeaderLayoutCount() < 1) {
                    this.noteRecommendAdapter.addHeaderView(noteHeader);
                }
                // 配置指示器
                ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(activity);
                // One indicator dot per banner item.
                circleNavigator.setCircleCount(data.result.size());
                circleNavigator.setMaxRadius(DisplayUtil.dp2px(3.5f));
                circleNavigator.setMinRadius(DisplayUtil.dp2px(2.5f));
                circleNavigator.setCircleSpacing(DisplayUtil.dp2px(6.0f));
                circleNavigator.setNormalCircleColor(getResources().getColor(R.color.bg_white_7DF));
                circleNavigator.setSelectedCircleColor(getResources().getColor(R.color.white));
                // 绑定到Banner
                noteHeaderBinding.noteHeaderIndicator.setNavigator(circleNavigator);

                // 动画
                noteHeaderBinding.noteHeaderBanner.setPageTransformer(Transformer.Default);
                // 如果只有一张图|视频。则不显示指示器
                if (data.result.size() > 1) {
                    noteHeaderBinding.noteHeaderIndicator.setVisibility(View.VISIBLE);
                } else {
                    noteHeaderBinding.noteHeaderIndicator.setVisibility(View.GONE);
                }
                // banner监听
                noteHeaderBinding.noteHeaderBanner.setOnItemClickListener((banner, model, view, position1) -> {
                    final BannerHomeModel.ResultBean data1 = (BannerHomeModel.ResultBean) model;
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("eventId", "banner_home_event");
                    maps.put("position", String.valueOf(position1 + 1));
                    maps.put("activityName", data1.name);
                    MobclickAgentUtils.onEvent(maps);
                    ( mPresenter).isValid(data1.id, data1);
                });
                // Loads each banner image with a rounded-corner transform of 5 and a grey
                // placeholder.
                noteHeaderBinding.noteHeaderBanner.loadImage((banner, model, view, position) -> {
                    BannerHomeModel.ResultBean data12 = (BannerHomeModel.ResultBean) model;
                    Glide.with(activity)
                            .load(data12.backgroundImg)
                            .placeholder(R.color.bg_gray_FFD)
                            .error(R.color.bg_gray_FFD)
                            .apply(new RequestOptions().transform(new GlideRoundTransform(activity, 5)))
                            .thumbnail(NoteRecommendFragment.this.loadTransform(activity, R.color.bg_gray_FFD))
                            .into((ImageView) view);
                });
                // Forwards every page event to the indicator, so the dots follow the banner.
                noteHeaderBinding.noteHeaderBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        noteHeaderBinding.noteHeaderIndicator.onPageScrolled(i, v, i1);
                    }

                    @Override
                    public void onPageSelected(int i) {
                        noteHeaderBinding.noteHeaderIndicator.onPageSelected(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        noteHeaderBinding.noteHeaderIndicator.onPageScrollStateChanged(i);
                    }
                });
                // set data
                noteHeaderBinding.noteHeaderBanner.setBannerData(data.result);
            } else if (this.noteRecommendAdapter.getHeaderLayoutCount() >= 1) {
                // Data that is non-null but empty removes the header, if one is present.
                this.noteRecommendAdapter.removeHeaderView(noteHeader);
            }
        } else if (this.noteRecommendAdapter.getHeaderLayoutCount() >= 1) {
            // Null data also removes the header.
            this.noteRecommendAdapter.removeHeaderView(noteHeader);
        }
    }

    /**
     * 设置圆角
     */
    private RequestBuilder<Drawable> loadTransform(Context context, int placeHolderResId) {
        // Builds a Glide request for a ColorDrawable with a rounded-corner transform of 10.
        // bannerHome uses it as the thumbnail while the real image loads.
        return Glide.with(context).load(new ColorDrawable(placeHolderResId)).apply(new RequestOptions().transform(new GlideRoundTransform(activity, 10)));
    }


    @Override
    public void bannerDragFloat(BannerHomeModel data) {
        // Needs code 200 and at least one result; only the first result is used.
        if (data != null && data.code == 200&&data.result.size()!=0) {
            // If the user closed the floating banner on the same day as the stored close time, it
            // stays hidden. The default of 0 is not today, so a first run shows the banner.
            if (DateFormatUtil.isToday(SPUtil.getLong("CloseFloatTime", 0L))) {
                mBinding.dragBannerView.setVisibility(View.GONE);
            } else {
                mBinding.dragBannerView.setVisibility(View.VISIBLE);

                mBinding.dragBannerView.setBannerIconUrl(data.result.get(0).backgroundImg);
                mBinding.dragBannerView.setOnBannerDragListener(new OnBannerDragListener() {
                    @Override
                    public void onOpenBanner() {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("eventId", "float_window_event");
                        maps.put("activityName", data.result.get(0).name);
                        MobclickAgentUtils.onEvent(maps);
                        ( mPresenter).isValid(data.result.get(0).id, data.result.get(0));
                    }

                    @Override
                    public void onCloseBanner() {
                        mBinding.dragBannerView.setVisibility(View.GONE);
                        // Storing the close time keeps the banner hidden for the rest of that day.
                        SPUtil.putLong("CloseFloatTime", DateTimeUtil.currentDateParserLong());
                    }
                });
            }
        } else {
            mBinding.dragBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void isValid(BannerIsValidModel isValidModel, BannerHomeModel.ResultBean data) {
        if (isValidModel != null && isValidModel.code == 200) {
            // bannerStatus 0 means the banner is active, and 1 shows a "withdrawn" toast; other
            // statuses do nothing. targetType must be non-null, because equals is called on it.
            if (isValidModel.result.bannerStatus == 0) {
                // Login is required when isLogin is 1 and there is no token. The target is parked,
                // tagged "noteRecommend", for onEvent to replay after login.
                if (1 == data.isLogin && !TokenUtil.isToken()) { // 需要登录
                    if (data.targetType.equals("APP")) {
                        ApiConfig.loginSucceedModel = new PushModel(data.appPage, data.appPageId, data.articleType);
                        ApiConfig.loginSucceedModel.fromWhatPage = "noteRecommend";
                        LoginUtils.getInstance().startLogin(activity);
                    } else if (data.targetType.equals("H5")) {
                        PushModel pushModel = new PushModel("H5", data.appPageId, 0);
                        pushModel.href = data.h5Page;
                        pushModel.fromWhatPage = "noteRecommend";
                        ApiConfig.loginSucceedModel = pushModel;
                        LoginUtils.getInstance().startLogin(activity);
                    }
                } else {// 不需要登录 直接跳转
                    if (data.targetType.equals("APP")) {
                        PushModel pushModel = new PushModel(data.appPage, data.appPageId, data.articleType);
                        Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "noteRecommend");
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else if (data.targetType.equals("H5")) {
                        PushModel pushModel = new PushModel("H5", data.appPageId, 0);
                        pushModel.href = data.h5Page;
                        Intent intent = IntentPushUtils.startIntent(activity, new Gson().toJson(pushModel), "noteRecommend");
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }
            } else if (isValidModel.result.bannerStatus == 1) {
                ToastUtil.showAnimToast(activity, "活动已下架");
            }
        } else {
            // A null result or a non-200 code is shown with the same "withdrawn" toast.
            ToastUtil.showAnimToast(activity, "活动已下架");
        }
    }

    @Override
    public void initData() {
        // First load: the feed's page 1, then the banner at once (message 0) and the floating
        // banner one second later (message 1). onClick and onRefresh send the same three requests.
        this.pageNo = 1;
        setNoteRecommendData(1, this.pageSize, this.isActivity);
        this.mHandler.sendEmptyMessageDelayed(0, 0L);
        this.mHandler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public int getRootViewId() {
        return R.layout.home_recycler_layout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void netWorkError(int errorType) {
        this.hideLoading();
        ToastUtil.showAnimToast(this.activity, "网络连接出错~");
        // errorType 1 shows only the toast. 2 shows the no-network empty state, 3 the error state,
        // and any other value only the toast. For 2 and 3, the empty state appears only when no
        // records have loaded.
        if (errorType != 1) {
            if (errorType == 2) {
                this.mBinding.refreshLayout.finishRefresh();
                this.mBinding.refreshLayout.finishLoadMore();
                View footerView = View.inflate(this.activity, R.layout.refresh_footer, null);
                this.noteRecommendAdapter.setFooterView(footerView);

                if (this.records.isEmpty()) {
                    this.setNoNetWork();
                    this.mBinding.childFollowRecycler.setVisibility(View.GONE);
                    this.mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
            } else if (errorType == 3) {
                this.mBinding.refreshLayout.finishRefresh();
                this.mBinding.refreshLayout.finishLoadMore();
                View footerView = View.inflate(this.activity, R.layout.refresh_footer, null);
                this.noteRecommendAdapter.setFooterView(footerView);

                if (this.records.isEmpty()) {
                    this.setError();
                    this.mBinding.childFollowRecycler.setVisibility(View.GONE);
                    this.mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The retry button on the empty state reloads page 1 and both banners.
        if (view.getId() == R.id.noDataBt) {
            this.pageNo = 1;
            this.setNoteRecommendData(1, this.pageSize, this.isActivity);
            this.mHandler.sendEmptyMessageDelayed(0, 0L);
            this.mHandler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // If a new day has begun since visitTime, load-more does not page further. It scrolls to
        // the top and refreshes, which starts a new session with a fresh cursor and visitTime.
        if (this.shouldRefreshVisitTime()) {
            this.mBinding.refreshLayout.finishLoadMore();
            this.clickRefresh();
        } else {
            // The counter is incremented before the request, and setNoteRecommendData takes its
            // cursor from the last loaded record.
            ++this.pageNo;
            this.setNoteRecommendData(this.pageNo, this.pageSize, this.isActivity);
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Pull-to-refresh restarts at page 1 and reloads both banners.
        this.pageNo = 1;
        this.setNoteRecommendData(this.pageNo, this.pageSize, this.isActivity);
        this.mHandler.sendEmptyMessageDelayed(0, 0L);
        this.mHandler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setDeleteChange(String id) {
        // Removes only the first record whose id matches, then stops. Records with a null id are
        // skipped, and no match changes nothing.
        for (int i = 0; i < this.records.size(); i++) {
            if (this.records.get(i).id != null && this.records.get(i).id.equals(id)) {
                this.noteRecommendAdapter.remove(i);
                return;
            }
        }
    }

    public void setLikeChange(String id, String likeCoUnt, int status) {
        // Unlike delete, this updates every record with a matching id. A status of 1 marks it
        // liked, and any other value unliked. The new count text replaces the old one.
        for (int i = 0; i < this.records.size(); i++) {
            if (this.records.get(i).id != null && this.records.get(i).id.equals(id)) {
                NoteRecommendModel.ResultBean.RecordsBean childFollowModel = this.records.get(i);
                if (status == 1) {
                    childFollowModel.isLiked = true;
                } else {
                    childFollowModel.isLiked = false;
                }
                childFollowModel.likedCountText = likeCoUnt;
                this.records.set(i, childFollowModel);
                this.noteRecommendAdapter.setData(i, childFollowModel);
            }
        }
    }

    private boolean shouldRefreshVisitTime() {
        // An empty visitTime is stamped with now, which makes the result false.
        if (PetStringUtils.isEmpty(this.visitTime)) {
            this.visitTime = String.valueOf(System.currentTimeMillis());
        }

        // Compares days of the month and needs the hour to be 3 or later. Example: visitTime falls
        // on the 5th, and now is the 6th at 03:10, so 6 > 5 and 3 > 2, and the result is true. At
        // 02:50 the result is false.
        int date = Calendar.getInstance().get(Calendar.DATE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // visitTime must be a decimal millisecond string, as this class writes it.
        int date1 = PetDateUtil.millis2Calendar(Long.parseLong(visitTime)).get(Calendar.DATE);
        PetLogs.debug(date + "-----" + hour + "-----" + date1);
        return date > date1 && hour > 2;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {
    }

    private void setNoteRecommendData(int pageNo, int pageSize, boolean isActivity) {
        // Page 1 starts a new session: the cursor is empty and visitTime becomes now.
        if (pageNo == 1) {
            this.mLastArticleId = "";
            this.visitTime = String.valueOf(System.currentTimeMillis());
        } else if(records.size() > 0) {
            // Later pages use the id of the last loaded record as the cursor.
            int lastIndex = records.size() - 1;
            mLastArticleId = records.get(lastIndex).id ;
        } else {
            // A later page with no records loaded sends an empty cursor, as page 1 does.
            this.mLastArticleId = "";
        }

        // Covers a later page requested before any page-1 load has stamped visitTime.
        if (PetStringUtils.isEmpty(this.visitTime)) {
            this.visitTime = String.valueOf(System.currentTimeMillis());
        }

        this.mPresenter.homeRecommendData(pageNo, pageSize, isActivity, mLastArticleId, visitTime);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 loads the banner, 1 the floating banner, 120 flushes exposure ids
            // and 301 starts an automatic refresh after clickRefresh's scroll.
            switch (msg.what) {
                case 0:
                    mPresenter.bannerHome();
                    break;
                case 1:
                    mPresenter.bannerDragFloat();
                    break;
                case 2:
                    if (records.isEmpty()) {

                    }
                    break;
                case 120:
                    // Removes the other queued 120 messages first, so several scheduled flushes
                    // collapse into this one.
                    mHandler.removeMessages(120);
                    startPushEventData();
                    break;
                case 301:
                    mBinding.refreshLayout.autoRefresh();
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops all pending messages, so none run against the views of a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
    }

}
