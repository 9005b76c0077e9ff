/*
 * Runs a full-screen, vertically paged video feed in which one shared player is moved onto
 * whichever page is selected. initData asks the presenter for the opening article by its intent
 * id. getVideo adds that article as the first item and starts it, then starts paging, and the
 * tikTokNext and tikTokPrev callbacks append or prepend further pages to the list the adapter
 * shares. mVideoList, mCurPos and mResultBean hold the current position and model that the like,
 * follow, collect and comment callbacks update. CleanHandler runs delayed work by message code,
 * and finish releases the player and caches and broadcasts the like, collect and progress changes
 * made here.
 */
package xyz.doikki.videoplayer.tiktok;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.TestActivityTiktok2Binding;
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
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.ui.video.videotiktok.TikTokVideoModel;
import com.pet.cnn.ui.video.videotiktok.cache.PreloadManager;
import com.pet.cnn.ui.video.videotiktok.cache.ProxyVideoCacheManager;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ScreenUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.tiktok.widget.component.TikTokView;
import xyz.doikki.videoplayer.tiktok.widget.controller.TikTokController;
import xyz.doikki.videoplayer.util.CutoutUtil;
import xyz.doikki.videoplayer.util.L;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.util.Utils;

/**
 * Acts as the presenter's view, receiving results through the TikTok2VideoView callbacks, and
 * handles clicks on the two hint overlays.
 */
public class TikTok2Activity extends BaseActivity<TestActivityTiktok2Binding,TikTok2Presenter>  implements TikTok2VideoView,View.OnClickListener {
    private static final String TAG = "TikTokActivity";

    /**
     * A single player instance for the whole activity; startPlay detaches it from the old page and
     * adds it to the newly selected page's container.
     */
    private VideoView mVideoView;
    /**
     * Built over mVideoList itself, so every change to the list must be followed by a notify call
     * on this adapter.
     */
    private Tiktok3Adapter mTiktok2Adapter;

    /**
     * Index in mVideoList of the playing item, starting at 0; tikTokPrev shifts it by the number
     * of prepended items so it keeps pointing at the same video.
     */
    private int mCurPos;
    public boolean mIsFromCenter;
    public String mFromUserId;

    /**
     * Backing list shared with the adapter; the other callbacks read and modify the item at
     * mCurPos.
     */
    private List<VideoModel> mVideoList = new ArrayList<>();

    /**
     * Set once in initData and sent unchanged with every next-page and previous-page request.
     */
    private long firstPageVisitTime = 0;

    //next page
    private String nextId;
    /**
     * Number of items asked for in each next-page request.
     */
    private int nextPageSize = 10;
    /**
     * Set when tikTokNext receives a null model; after that, reaching the last page no longer
     * triggers a request from onPageSelected.
     */
    private boolean isNextNoMoreData = false;
    /**
     * Source screen key from the intent, normalised to "" when absent; requestNextPage does
     * nothing when it is empty, and isLoadPrevData decides from it whether earlier items can be
     * loaded.
     */
    private String page;

    //prev page
    private int prevPageSize = 5;
    /**
     * Cursor for previous-page requests; it starts at the intent id and becomes the id of the last
     * item in each previous-page result.
     */
    private String prevId;
    /**
     * Set when tikTokPrev receives a null model, which stops the delayed previous-page request at
     * index 0.
     */
    private boolean isPrevNoMoreData;

    private String startId;
    /**
     * topicId, memberId and keyWord come from the intent and are passed as filters to both page
     * requests.
     */
    private String topicId;
    private String memberId;
    private String keyWord;

    private String videoModelString;
    /**
     * Intent extra, defaulting to 0, that is copied onto the opening video's model in getVideo.
     */
    private int progress;
    /**
     * Model of the item last passed to startPlay; it stays null until the first video starts, and
     * the like, follow and blacklist handlers read its id and member.
     */
    private VideoModel mResultBean;
    /**
     * When non-empty, the first startPlay call with a video URL opens the comment notice dialog
     * and then clears this field.
     */
    private String handleType;

    /**
     * Progress of the current video, captured in onStop from the controller view.
     */
    private long stopProgress;

    /**
     * 点赞id
     */
    private List<String> likeArticleIds = new ArrayList<>();
    /**
     * 收藏id
     */
    private List<String> collectArticleIds = new ArrayList<>();

    /**
     * 已观看的视频id
     */
    private Set<String> idSet = new HashSet<>();


    private static final String KEY_INDEX = "index";

    /**
     * Launches the activity with only an index extra.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, TikTok2Activity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Controller component taken from the view holder of the page now playing; it is replaced on
     * every startPlay and is null until the first video starts.
     */
    private TikTokView mTikTokControllerView;
    /**
     * Attached to mVideoView once; each startPlay adds the new page's TikTokView to it as a
     * control component.
     */
    private TikTokController mController;
    private ViewPager2 mViewPager;
    /**
     * Inner RecyclerView of the ViewPager2, used to look up view holders by adapter position and
     * to read the visible item range.
     */
    private RecyclerView mViewPagerImpl;
    /**
     * Preload work is paused while the pager is moving and resumed around mCurPos once it settles.
     */
    private PreloadManager mPreloadManager;

    /**
     * Message codes: 0 finishes the activity, 2 requests the previous page, 22 the next page, 3
     * hides the like hint, 5 shows the login toast, and 222 inserts a range given by arg1 and
     * arg2.
     */
    private CleanHandler mHandler;

    private int nextStartPosition = 3;

    /**
     * Both are null until setVideoViewSizeSetting first runs; mCutoutHeight is filled in only when
     * a cutout display is allowed.
     */
    private Boolean mHasCutout;
    private Integer mCutoutHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the views and data because page callbacks and presenter results post
        // messages to it.
        mHandler = new CleanHandler(new WeakReference<>(this));
        setStatusBarTransparent();
        ApiConfig.isSendComment = true;
        // Views come before initData so the adapter and pager already exist when the opening
        // article's result arrives.
        initMyView();
        initData();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.test_activity_tiktok2;
    }

    /**
     * Events that carry an article id change the current item only when that id matches it; a
     * CommonArticleModel with action 101 carries a new publish time in resultStr.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // The string posted by onDoubleTap through EventBus.
        if (event.equals("VideoLikeAnim")){
            mBinding.videoLikeAnim.playAnimation();
        }else if (event instanceof LoginModel){
            // The login toast is shown 500 ms later through message 5.
            mHandler.sendEmptyMessageDelayed(5,500);
        }else if (event instanceof RefreshCommentCountModel){
            RefreshCommentCountModel model = (RefreshCommentCountModel) event;
            VideoModel videoModel = mVideoList.get(mCurPos);
            if (videoModel.id.equals(model.articleId)){
                videoModel.totalCount = model.totalCount;
                videoModel.totalCountText = model.totalCountText;
                mVideoList.set(mCurPos,videoModel);
                if (mTikTokControllerView!=null){
                    mTikTokControllerView.updateCommentDetail(videoModel.totalCount,videoModel.totalCountText);
                }
            }

        }else if (event instanceof CommonArticleModel){
            CommonArticleModel model = (CommonArticleModel) event;
            VideoModel videoModel = mVideoList.get(mCurPos);
            if (videoModel.id.equals(model.id)) {
                if (model.action == 101){
                    videoModel.publishTime = model.resultStr;
                    mVideoList.set(mCurPos,videoModel);
                    if (mTikTokControllerView!=null){
                        mTikTokControllerView.updatePublishTime(videoModel.publishTime);
                    }
                }
            }
        }else if (event instanceof FollowModel){
            if (mPresenter!=null){
                setFollowChange((FollowModel)event);
            }
        }
    }


    /**
     * 关注或者取消关注
     * @param event
     */
    private void setFollowChange(FollowModel event) {
        if (mResultBean.member.id.equals(event.id)){
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateFollow(event,mResultBean.member.isPullBlack);
            }
        }
        for (int i = 0; i < mVideoList.size(); i++) {
            VideoModel videoModel = mVideoList.get(i);
            if (videoModel.member.id.equals(event.id)){
                videoModel.member.isEachFollow = event.result.isEachFollow;
                videoModel.member.followStatus = event.result.followStatus;
            }
        }
    }


    /**
     * Lets the video draw under a transparent status bar by dropping the top system-window inset
     * while keeping the left, right and bottom insets.
     */
    private void setStatusBarTransparent(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setOnApplyWindowInsetsListener((view, insets) -> {
                // The default inset handling runs first; only the top value of its result is then
                // replaced with 0.
                WindowInsets defaultInsets = view.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0, // 设置为0以消除顶部空间
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            // Dispatches the insets again so the new listener applies at once instead of waiting
            // for the next layout pass.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // 内容延伸到状态栏下方，布局保持稳定
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
    }


    /**
     * The pager must exist before the player, and the preload manager is set before any scroll can
     * reach onPageScrollStateChanged.
     */
    protected void initMyView() {
        initViewPager();
        initVideoView();
        mPreloadManager = PreloadManager.getInstance(this);
        mBinding.videoTikTokHintOut.setOnClickListener(this);
        mBinding.videoLikeHintOut.setOnClickListener(this);
        ApiConfig.isScrollShow = false;

    }

    /**
     * nextId, prevId and startId all start at the opening article's id, so paging in both
     * directions begins from it; page requests wait until getVideo returns that article.
     */
    private void initData() {
        firstPageVisitTime = System.currentTimeMillis();
        nextId = getIntent().getStringExtra("id");
        prevId = getIntent().getStringExtra("id");
        startId = getIntent().getStringExtra("id");
        topicId = getIntent().getStringExtra("topicId");
        page = getIntent().getStringExtra("page");
        mFromUserId = getIntent().getStringExtra("fromUserId");
        mIsFromCenter = getIntent().getBooleanExtra("isFromCenter", false);
        memberId = getIntent().getStringExtra("memberId");
        keyWord = getIntent().getStringExtra("keyWord");
        videoModelString = getIntent().getStringExtra("videoModel");
        progress = getIntent().getIntExtra("progress",0);

        // 加载第一个视频项
        mPresenter.article(nextId);
        if (TextUtils.isEmpty(page)){
            // Switching on a null String throws, so an absent page key is turned into "" before
            // the switch.
            page = "";
        }
        String indexV = page;
        // The swipe hint is shown at most once for the listed sources, because the stored flag is
        // set as soon as it appears.
        boolean open = SPUtil.getBoolean("FirstOpenVideoList");
        switch (indexV) {
            case "momentSearch":
            case "articletopicHot":
            case "articletopicNew":
            case "search":
            case "homepage":
            case "myhomepage":
            case "focus":
            case "myhomepageLiked":
            case "myhomepageCollection":
                if (!open) {
                    Glide.with(this).load(R.mipmap.tiktok_first_hint)
                            .placeholder(R.drawable.default_icon_bg)
                            .error(R.drawable.default_icon_bg)
                            .into(mBinding.videoHintTikTokIcon);
                    mBinding.videoTikTokHintOut.setVisibility(View.VISIBLE);
                    SPUtil.putBoolean("FirstOpenVideoList", true);
                }
                break;
            default:
        }

        handleType = getIntent().getStringExtra("handleType");
        // When the current author's blacklist state changes, a FollowModel is rebuilt from the
        // author's follow fields; blacklisting someone who was followed sets followStatus to 0 and
        // broadcasts it, and then the same state is copied to every item by that member.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData petLiveDataBean) {
                if (TikTok2Activity.this.mResultBean!=null && mResultBean.member.id.equals(petLiveDataBean.getMemberId())){
                    FollowModel followModel = new FollowModel();
                    FollowModel.ResultBean resultBean = new FollowModel.ResultBean();
                    resultBean.followStatus = mResultBean.member.followStatus;
                    resultBean.isEachFollow = mResultBean.member.isEachFollow;
                    followModel.id = mResultBean.member.id;
                    followModel.result=resultBean;
                    mResultBean.member.isPullBlack = petLiveDataBean.isInBlackList();
                    if (mResultBean.member.isPullBlack && mResultBean.member.followStatus!=0) {
                        mResultBean.member.followStatus = 0;
                        resultBean.followStatus = mResultBean.member.followStatus;
                        EventBus.getDefault().post(followModel);
                    }
                    if (mTikTokControllerView != null) {
                        mTikTokControllerView.updateFollow(followModel,mResultBean.member.isPullBlack);
                    }
                }
                setBlackChange(petLiveDataBean);
            }
        });

    }

    /**
     * 拉黑
     * @param petLiveDataBean
     */
    private void setBlackChange(PullBlackData petLiveDataBean) {
        for (int i = 0; i < mVideoList.size(); i++) {
            VideoModel videoModel= mVideoList.get(i);
            if (videoModel.member.id.equals(petLiveDataBean.getMemberId())){
                videoModel.member.isPullBlack = petLiveDataBean.isInBlackList();
            }
        }
    }

    private void initVideoView() {
        mVideoView = new VideoView(this);
        // Looping keeps the current video repeating until a new page is selected.
        mVideoView.setLooping(true);

        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = (ViewPager2) findViewById(R.id.vvp);
        // Keeps up to four pages on each side laid out, so startPlay can usually find the selected
        // page's view holder.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new Tiktok3Adapter(mVideoList,this,mPresenter);
        mViewPager.setAdapter(mTiktok2Adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // mCurItem is the page when a drag started; mIsReverseScroll becomes true when the
            // reported position drops below it, for example dragging from page 3 toward page 2,
            // and it sets the preload direction.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                PetLogs.debug("onPageSelected",position);
                super.onPageSelected(position);
                // The pager's initial selection of page 0 matches mCurPos 0 and is skipped;
                // getVideo starts the first video itself.
                if (position == mCurPos) return;
                startPlay(position);
                // Reaching the last item asks for the next page, for example selecting index 10 of
                // 11 items; a list of one item never triggers this.
                if (!isNextNoMoreData && mVideoList.size() > 1 && (position == (mVideoList.size()-1))) {
                    requestNextPage();
                }

                // Reaching index 0 asks for earlier items after 500 ms through message 2.
                if (!isPrevNoMoreData && mVideoList.size() > 1 && (position == 0)) {
                    mHandler.sendEmptyMessageDelayed(2,500);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Records the page the drag starts from, which onPageScrolled compares
                    // against.
                    this.mCurItem = mBinding.vvp.getCurrentItem();
                }
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Preloading runs only while idle and is paused while dragging or settling.
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }

                // Over-scroll bounce and drag on the refresh layout are allowed only while the
                // first or last item is visible.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // 只有在首尾两页时才允许越界回弹
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mViewPagerImpl.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (firstVisibleItemPosition == 0 || lastVisibleItemPosition == mVideoList.size()-1) {
                        mBinding.smartRefresh.setEnableOverScrollBounce(true);
                        mBinding.smartRefresh.setEnableOverScrollDrag(true);
                    } else {
                        mBinding.smartRefresh.setEnableOverScrollBounce(false);
                        mBinding.smartRefresh.setEnableOverScrollDrag(false);
                    }

                }
            }
        });

        // ViewPager2 keeps its RecyclerView as its first child.
        mViewPagerImpl = (RecyclerView) mViewPager.getChildAt(0);
    }

    /**
     * Releases and detaches the previous player, records the new current item, then attaches the
     * player to the selected page's container and starts it.
     */
    private void startPlay(int position) {

        Tiktok3Adapter.ViewHolder viewHolder = (Tiktok3Adapter.ViewHolder) mViewPagerImpl.findViewHolderForAdapterPosition(position);

        //Release last player
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);

        mResultBean = mVideoList.get(position);
        mCurPos = position;

        PetLogs.debug("------>"+mResultBean.video+"<------");

        // With no video URL, the method returns after the old player has been released and
        // detached.
        if (PetStringUtils.isEmpty(mResultBean.video)) return;

        // When the activity was opened with a handleType, the first video started here opens the
        // comment notice dialog for that video.
        if (!TextUtils.isEmpty(handleType)){
            handleType = getIntent().getStringExtra("handleType");
            // The notice dialog gets the current video's id and author together with the handleId
            // and commentId extras.
            String handleId = getIntent().getStringExtra("handleId");
            String commentId = getIntent().getStringExtra("commentId");
            CommentBottomNoticeDialogUtil.getInstance().initDialog(this,mResultBean.member.id,handleType,handleId,mResultBean.id,true);
            CommentBottomNoticeDialogUtil.getInstance().showComment(mResultBean.id,handleId,commentId);
            handleType = null;
        }

        setVideoViewSizeSetting(mResultBean);
        // Video ids are stored until the set holds 5; an id already stored does not enlarge the
        // set. Once it holds at least 5 and the date check passes, the like hint plays and is
        // hidden 5 s later by message 3. For example, 4 stored ids plus a new one gives 5, so the
        // second check passes on the same call.
        idSet = SPUtil.getStringSet("WatchVideoIds");
        if (SPUtil.getStringSet("WatchVideoIds").size() < 5) {
            idSet.add(mResultBean.id);
            SPUtil.putStringSet("WatchVideoIds", idSet);
        }
        if (SPUtil.getStringSet("WatchVideoIds").size() >= 5 && DateFormatUtil.isVideoJudgeSevenDayTime()) {
            mBinding.videoLikeHintOut.setVisibility(View.VISIBLE);
            mBinding.videoLikeHint.playAnimation();
            mHandler.sendEmptyMessageDelayed(3, 5000);
        }
        // The preload manager turns the source address into the URL the player is given.
        String videoUrl = mPreloadManager.getPlayUrl(mResultBean.video);
        L.i("startPlay: " + "position: " + position + "  url: " + videoUrl);
        mVideoView.setUrl(videoUrl);
        mTikTokControllerView = viewHolder.mTikTokView;
        mController.addControlComponent(mTikTokControllerView, true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added at index 0, the player is drawn beneath the container's other children.
        viewHolder.mPlayerContainer.addView(mVideoView, 0, params);
        mVideoView.setVideoSize(mTiktok2Adapter.getWh());
        mVideoView.start();
        // The watch record is sent only when a login token is present.
        if (TokenUtil.isToken()) {
            mPresenter.watchVideo(mResultBean.id);
        }

        if (mTikTokControllerView != null) {
            mTikTokControllerView.setProgress(1,1);
        }
    }

    /**
     * 根据视频宽高比设置VideoView的缩放方式
     * @param mResultBean
     */
    private void setVideoViewSizeSetting(VideoModel mResultBean) {
        //判断是否是刘海屏
        if (mHasCutout == null && mCutoutHeight == null && (mHasCutout = CutoutUtil.allowDisplayToCutout(this))) {
            // The assignment inside the condition runs only while both fields are null; later
            // calls find mHasCutout set and skip the check.
            mCutoutHeight = (int) PlayerUtils.getStatusBarHeightPortrait(this);
        }



        int videoHeight = mResultBean.videoHeight;

        float is = (float) mResultBean.videoWidth / (float) videoHeight;

        //标题
        float titleHeight = DisplayUtil.dp2px(44)+ DisplayUtil.dp2px(54);

        float screenWidth = ScreenUtils.getScreenWidth(TikTok2Activity.this);

        float screenHeight = ScreenUtils.getScreenHeight(TikTok2Activity.this);

        float isOne = screenWidth / is;

        //判断图片等比是否大于屏幕高度，大于的话进行scaleType的改变，不然会有标题被隐藏
        if (isOne > (screenHeight - titleHeight)) {
            mVideoView.setVideoSizeSetting(true);
        } else {
            mVideoView.setVideoSizeSetting(false);
        }
    }

    /**
     * Rebinds every page from mVideoList.
     */
    public void addData(View view) {
        mTiktok2Adapter.notifyDataSetChanged();
    }

    /**
     * Clearing the weak reference and removing each message code first turns queued handler work
     * into no-ops before the player, preload tasks and proxy cache are released.
     */
    @Override
    public void finish() {
        super.finish();

        if (mHandler!=null){
            mHandler.activityWeakReference.clear();
            mHandler.removeMessages(0);
            mHandler.removeMessages(2);
            mHandler.removeMessages(22);
            mHandler.removeMessages(3);
            mHandler.removeMessages(5);
            mHandler.removeMessages(222);
        }
        if (mVideoView!=null){
            mVideoView.release();
        }
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
        if (mVideoView!=null) {
            mVideoView.clearOnStateChangeListeners();
        }
        if (!isDestroyed()){
            Glide.with(this).pauseRequests();
        }

        if (mTikTokControllerView!=null){
            VideoModel videoModel = mTikTokControllerView.getVideoProgress();
            if (videoModel!=null) {
                // Broadcasts the current video's id and playback progress read from the controller
                // view.
                EventBus.getDefault().post(new DynamicShootVideoModel(videoModel.id, videoModel.progress));
            }
        }
        mVideoView.release();
        mVideoView.onActivityFinish();
        // likeArticleIds and collectArticleIds are each broadcast only when non-empty.
        if (likeArticleIds.size()>0){
            EventCancelLiked cancelLiked = new EventCancelLiked();
            cancelLiked.setArticleIds(likeArticleIds);
            EventBus.getDefault().post(cancelLiked);
        }
        if (collectArticleIds.size()>0){
            EventCancelCollect cancelCollect = new EventCancelCollect();
            cancelCollect.setArticleIds(collectArticleIds);
            EventBus.getDefault().post(cancelCollect);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PetLogs.debug("退出");
    }

    /**
     * Static and holding only a weak reference, so queued delayed messages do not keep a finished
     * activity alive.
     */
    public static class CleanHandler extends Handler {
        private WeakReference<TikTok2Activity> activityWeakReference;

        public CleanHandler(WeakReference<TikTok2Activity> weakReference) {
            activityWeakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (activityWeakReference.get() != null) {
                        activityWeakReference.get().finish();
                    }
                    break;

                case 222:
                    if (activityWeakReference.get() != null) {
                        int startPosition = msg.arg1;
                        int itemCount = msg.arg2;
                        PetLogs.debug("notifyItemRangeInserted:" + startPosition + "--"+ itemCount);
                        activityWeakReference.get().mTiktok2Adapter.notifyItemRangeInserted(startPosition, itemCount);
                    }
                    break;
                case 22:
                    if (activityWeakReference.get() != null) {
                        activityWeakReference.get().requestNextPage();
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
                        ToastUtil.showAlwaysAnimToast(activityWeakReference.get(),"登录成功");
                    }
                    break;
            }
            // Also drops any still-queued messages with the same code, so repeated delayed
            // requests of one kind collapse into the one being handled.
            removeMessages(msg.what);
        }
    }

    /**
     * Either hint overlay is dismissed by tapping it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.videoTikTokHintOut:
                mBinding.videoTikTokHintOut.setVisibility(View.GONE);
                break;
            case R.id.videoLikeHintOut:
                mBinding.videoLikeHintOut.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void setSharePermissionResult(boolean isApply) {
        // Forwarded only when a page's controller view exists.
        if (mTikTokControllerView!=null){
            mTikTokControllerView.setSharePermissionResult(isApply);
        }
    }

    @Override
    protected TikTok2Presenter createPresenter() {
        return new TikTok2Presenter(this);
    }

    @Override
    public void watchVideo(BaseData baseData) {

    }

    @Override
    public void netWorkError(int type) {
        ToastUtil.showAnimToast(this,"网络连接出错~");
        if (mVideoList.size()==0 && mCurPos==0){
            TextUtils.isEmpty(videoModelString);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The opening article is added to the list and played once the pager has laid out its page,
     * which is why startPlay is posted rather than called directly. Sources without previous
     * loading then request the next page; the others request the previous page now and the next
     * page 350 ms later through message 22. A null result or a non-200 code shows a toast and
     * finishes after 1.2 s.
     */
    @Override
    public void getVideo(BaseData<VideoModel> baseData) {
        if (baseData!=null) {
            if (baseData.code == 200) {
                baseData.result.progress = progress;
                mVideoList.add(baseData.result);
                mTiktok2Adapter.notifyDataSetChanged();
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        startPlay(mCurPos);
                    }
                });
                if (!isLoadPrevData(page)) {
                    requestNextPage();
                } else {
                    requestPrevPage();

                    mHandler.sendEmptyMessageDelayed(22, 350);
                }
            } else {
                ToastUtil.showAnimToast(this,"该视频已删除");
                mHandler.sendEmptyMessageDelayed(0, 1200);
            }
        } else {
            ToastUtil.showAnimToast(this,"该视频已删除");
            mHandler.sendEmptyMessageDelayed(0, 1200);
        }
    }

    @Override
    public void follow(FollowModel followModel) {
        // On success, the controller view is updated with the current author's blacklist flag and
        // the result is broadcast.
        if (followModel.code==200){
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateFollow(followModel,mResultBean.member.isPullBlack);
            }
            EventBus.getDefault().post(followModel);
        }else{
            ToastUtil.showAnimToast(this,followModel.message);
        }
    }

    /**
     * Records the result under the current article with type 1 before broadcasting it. A status of
     * 1 removes the id from likeArticleIds and any other status adds it once, so the list holds
     * ids whose last result was not 1; finish broadcasts them.
     */
    @Override
    public void liked(LikeModel likeModel) {
        if (likeModel.code==200){
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateLike(likeModel);
            }
            likeModel.result.id = mResultBean.id;
            likeModel.result.type = 1;

            VideoModel videoModel = mVideoList.get(mCurPos);
            videoModel.likedCountText = likeModel.result.likedCountText;
            mVideoList.set(mCurPos,videoModel);

            if (likeModel.result.status==1){
                likeArticleIds.remove(likeModel.result.id);
            }else{
                if (!likeArticleIds.contains(likeModel.result.id)) {
                    likeArticleIds.add(likeModel.result.id);
                }
            }

            EventBus.getDefault().post(likeModel);
        }else{
            ToastUtil.showAnimToast(this,likeModel.message);
        }
    }

    @Override
    public void collection(CollectModel collectModel) {
        if (collectModel.code==200){
            VideoModel videoModel = mVideoList.get(mCurPos);
            // The collected flag is toggled locally rather than read from the result.
            videoModel.isCollectionArticle = !videoModel.isCollectionArticle;
            mVideoList.set(mCurPos,videoModel);
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateCollection(collectModel);
            }
            // Mirrors the like handling: a status of 1 removes the article id from
            // collectArticleIds and any other status adds it.
            if (collectModel.result.status==1){
                collectArticleIds.remove(collectModel.result.articleId);
            }else{
                if (!collectArticleIds.contains(collectModel.result.id)) {
                    collectArticleIds.add(collectModel.result.articleId);
                }
            }
        }else{
            ToastUtil.showAnimToast(this,collectModel.message);
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel) {
        if (deleteArticleModel.code==200){
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateShared(deleteArticleModel);
            }
            ToastUtil.showAnimToast(this,"删除成功");
            // After a successful delete, the activity finishes one second later through message 0.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }else{
            ToastUtil.showAnimToast(this,deleteArticleModel.message);
        }
    }

    @Override
    public void unLiked(BlacklistModel blacklistModel) {
        if (blacklistModel.code==200){
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateBlacklist(blacklistModel);
            }
            // Keeps the current author's blacklist flag in line with the server result.
            mResultBean.member.isPullBlack = blacklistModel.result.isPullBlack;
        }else{
            ToastUtil.showAnimToast(this,blacklistModel.message);
        }
    }

    @Override
    public void sendComment(SendCommentModel sendCommentModel) {
        // This global flag is set to true again before the result code is checked.
        ApiConfig.isSendComment = true;
        Activity topActivity = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code==200){
            // On success, the floating comment editor is closed if it is the top activity.
            if (topActivity instanceof FloatEditorActivity){
                topActivity.finish();
            }
            VideoModel videoModel = mVideoList.get(mCurPos);
            videoModel.commentCount = sendCommentModel.result.commnet.commentCount;
            videoModel.totalCount = sendCommentModel.result.totalCount;
            videoModel.commentCountText = sendCommentModel.result.commnet.commentCountText;
            videoModel.totalCountText = sendCommentModel.result.totalCountText;

            // The saved draft for this article is removed once the comment is accepted.
            CommentReplySaveContentUtil.getInstance().removeCache(videoModel.id);
            mVideoList.set(mCurPos,videoModel);
            if (mTikTokControllerView!=null) {
                mTikTokControllerView.updateSendComment(sendCommentModel);
            }
        }else{
            ToastUtil.showAnimToast(this,sendCommentModel.message);
        }
    }

    @Override
    public void topicDetail(TopicNoteModel topicModel) {
        if (topicModel.code!=200){
            ToastUtil.showAnimToast(this,topicModel.message);
        } else {
            // An analytics event is logged before the topic detail screen opens.
            Map<String,Object> map = new HashMap<>();
            map.put("eventId","topic_tag_event");
            map.put("source","视频详情页");
            MobclickAgentUtils.onEvent(map);
            Intent intent=new Intent(this, TopicDetailActivity.class);
            intent.putExtra("topicId",topicModel.result.id);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * A null model ends forward paging. Otherwise the last returned id becomes the next cursor and
     * the items are inserted after the old end; for example, 11 items plus 10 returned insert at
     * 11 with a count of 10.
     */
    @Override
    public void tikTokNext(TikTokVideoModel model, String msg) {
        if (model != null) {
            nextId = model.result.get(model.result.size()-1).id;
            mVideoList.addAll(model.result);
            mTiktok2Adapter.notifyItemRangeInserted(mVideoList.size()-model.result.size(), model.result.size());
        } else {
            isNextNoMoreData = true;
        }
    }

    /**
     * Each returned item is inserted at index 0 in turn, so a result [a, b, c] ends up as [c, b,
     * a, …] at the head. mCurPos grows by the result count, so 0 becomes 5 when five items arrive.
     */
    @Override
    public void tikTokPrev(TikTokVideoModel model,String msg) {
        if (model != null) {
            prevId = model.result.get(model.result.size()-1).id;
            // 逐条插入到列表最前面
            for (int i = 0; i < model.result.size(); i++) {
                mVideoList.add(0, model.result.get(i));
            }
            mTiktok2Adapter.notifyItemRangeInserted(0, model.result.size());
            mCurPos += model.result.size();
        } else {
            isPrevNoMoreData = true;
        }
    }

    @Override
    public void getDomain(GetDomainModel model) {
        if (model != null) {
            if (model.code == 200) {
                // The share base URL is updated from the server domain before sharing continues on
                // the controller view.
                ChangeUtils.changeShareBaseUrl(model.result.domain);
                if (mTikTokControllerView!=null) {
                    mTikTokControllerView.shared();
                }
            }
        }
    }

    @Override
    public void setPrivate(BaseCommonData baseCommonData) {
        if (baseCommonData != null) {
            if (baseCommonData.code == 200) {
                // The controller view receives 1 for private and 0 for public.
                int isPrivate = 0;
                if (baseCommonData.result.isPrivate){
                    isPrivate = 1;
                    ToastUtil.showAnimToast(this,"已设置为私密");
                }else{
                    isPrivate = 0;
                    ToastUtil.showAnimToast(this,"已设置为公开可见");
                }

                if (mTikTokControllerView!=null) {
                    mTikTokControllerView.setPrivate(isPrivate);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * An empty source key means there is no feed to page through, so only the opening video is
     * shown.
     */
    private void requestNextPage() {
        if (TextUtils.isEmpty(page)){
            return;
        }

        mPresenter.tikTokNext(nextId, page, nextPageSize, firstPageVisitTime,keyWord,memberId,topicId);
    }

    /**
     * Earlier items are requested only for sources that isLoadPrevData accepts.
     */
    private void requestPrevPage() {
        if (isLoadPrevData(page)){
            mPresenter.tikTokPrev(prevId, page, prevPageSize, firstPageVisitTime,keyWord,memberId,topicId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the player and hides the pause indicator when the activity returns to the
        // foreground.
        if (mVideoView!=null){
            mVideoView.resume();
        }
        if (mTikTokControllerView!=null){
            mTikTokControllerView.hidePause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pauses the player and keeps the controller's last reported progress.
        if (mVideoView!=null){
            mVideoView.pause();
        }
        if (mTikTokControllerView!=null){
            VideoModel videoProgress = mTikTokControllerView.getVideoProgress();
            if (videoProgress!=null) {
                stopProgress = videoProgress.progress;
            }
        }
    }


    /**
     * Maps the source key to a type number and allows previous loading only for types 7, 8 and 9
     * (myhomepage, myhomepageCollection and myhomepageLiked); an unknown key stays -1 and returns
     * false.
     */
    private boolean isLoadPrevData(String page) {
        if (TextUtils.isEmpty(page)) return false;
        int type = -1;
        switch (page){
            case "homepage":
                type = 1;
                break;
            case "search":
                type = 2;
                break;
            case "imagedetail":
                type = 3;
                break;
            case "articletopicHot":
                type = 4;
                break;
            case "articletopicNew":
                type = 5;
                break;
            case "focus":
                type = 0;
                break;
            case "myhomepage":
                type = 7;
                break;
            case "myhomepageCollection":
                type = 8;
                break;
            case "myhomepageLiked":
                type = 9;
                break;
        }
        return type==7 || type==8 || type == 9;
    }

    /**
     * When logged in, sends a like for the current article and posts the animation event;
     * otherwise clears the stored login model and starts login. It always returns true, so the
     * gesture counts as handled.
     */
    public boolean onDoubleTap(MotionEvent e) {
        if (TokenUtil.isToken()){
            mPresenter.getLike(mResultBean.member.id,1,1, mResultBean.id);
            EventBus.getDefault().post("VideoLikeAnim");
        }else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
        }
        return true;
    }
}
