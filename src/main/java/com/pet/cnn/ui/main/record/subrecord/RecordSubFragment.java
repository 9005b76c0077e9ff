/*
 * Shows one member's published records as a paged feed grouped by year, hosted either in the main
 * record tab or on a user's record page, and keeps that feed in step with edits made elsewhere in
 * the app. Results of each request arrive in the two dynamicPublishList overloads. There
 * preDealData tags each item's layout type and start color, and mLoadType decides whether the page
 * replaces, appends to or prepends to records. nextPageNo and prePageNo bound the span of pages
 * loaded so far, so load-more walks downward and pullToRefreshListData walks upward. EventBus
 * messages handled in onEvent patch likes, shares, comments, privacy and deletions in place, while
 * mHandler runs the delayed scrolls and video starts that must wait for layout.
 */
package com.pet.cnn.ui.main.record.subrecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.SharedElementCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.eventmodel.CommonArticleModel;
import com.pet.cnn.base.evts.EventYearTabStatus;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentRecordSubBinding;
import com.pet.cnn.databinding.RecordFooterHuatianLayoutBinding;
import com.pet.cnn.databinding.RecordHeaderCameraLayoutBinding;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.circle.home.ImgsBean;
import com.pet.cnn.ui.comment.RefreshCommentCountModel;
import com.pet.cnn.ui.comment.bottom.CommentBottomDialogUtil;
import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.LikeModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.RecordFragment;
import com.pet.cnn.ui.main.record.adapter.RecordRecommendHorAdapter;
import com.pet.cnn.ui.main.record.edittodo.TodoDetailsActivity;
import com.pet.cnn.ui.main.record.event.EventCalendarReminder;
import com.pet.cnn.ui.main.record.todo.RecommendListModel;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.shareimage.ShareCountEvent;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.ui.video.videotiktok.DynamicShootVideoModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.ColorUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.TipHelper;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.autoplay.RecycleAutoPlayUtils;
import com.pet.cnn.util.comment.CommentReplyCacheModel;
import com.pet.cnn.util.comment.CommentReplySaveContentUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.DialogShareDynamicInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.livedata.AutoPlay;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.widget.floatingeditor.EditorCallback;
import com.pet.cnn.widget.floatingeditor.FloatEditorActivity;
import com.pet.cnn.widget.floatingeditor.InputCheckRule;
import com.pet.cnn.widget.nine.NineUtils;
import com.pet.cnn.widget.nine.OnItemPictureClickListener;
import com.pet.cnn.widget.videoplayer.player.VideoView;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;
import com.pet.cnn.widget.videoplayer.util.PreloadUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnLoadMoreListener;
import com.recycler.baseholder.BaseQuickAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class RecordSubFragment extends BaseFragment<FragmentRecordSubBinding, RecordSubPresenter> implements View.OnClickListener, RecordSubView, OnItemPictureClickListener, OnLoadMoreListener, NoticeInterface, BaseQuickAdapter.OnItemChildClickListener, DialogShareDynamicInterface {
    private static final String TAG = "RecordSubTAG";
    /**
     * Feed adapter built from records in initUI. While a camera header is attached, adapter
     * positions run one ahead of record indices, which is why removal and picture-click code add
     * or subtract getHeaderLayoutCount.
     */
    private RecordSubFragmentAdapter publishDynamicAdapter;
    /**
     * Kept so the camera header's click does not open a second chooser while one is showing, and
     * so the chooser's own click handler can dismiss it.
     */
    private Dialog publishDialog;
    /**
     * Parent record fragment, set in initUI only when this fragment sits inside it; setNoDate
     * hands its ViewPager to the empty-state scroll view.
     */
    private RecordFragment mRecordFragment;
    /**
     * Non-null only when the host is RecordActivity. That switches off the camera header logic,
     * calendar events and view-type calculation, and picks the plain empty state.
     */
    private RecordActivity recordActivity;
    /**
     * Records currently shown. A replace-type load points it at the list from the response, and a
     * prepend-type load inserts at its front.
     */
    private List<DynamicListModel.ResultBean.RecordsBean> records;
    private FeedLinearLayoutManager feedLinearLayoutManager;
    Activity activity;
    /**
     * Running position in the color cycle across pages. preDealData resets it to 1 when page 1 is
     * being processed and advances it per image or video item.
     */
    private int remainder = 1;
    /**
     * Color index handed to the next colored item as its startColor, so the cycle continues across
     * pages instead of restarting.
     */
    private int nextColor = 0;
    /**
     * Highest page loaded so far. Load-more increments it before requesting, and a failed
     * load-more moves it back.
     */
    private int nextPageNo = 1;
    /**
     * Lowest page loaded so far, used by pullToRefreshListData to fetch the page above. It starts
     * at -1 and becomes 1 or the jumped-to page once a load is set up.
     */
    private int prePageNo = -1;
    private int pageSize = 10;
    /**
     * Pixel offset for message 301. A negative y scrolls the list back toward its top, revealing
     * part of a page just prepended above.
     */
    private final int downOffset = -200;
    /**
     * Set by onClickTop when page 1 has to be refetched; the next replace-type result consumes it
     * and scrolls to the top after a short delay.
     */
    private boolean isScrollTop;
    /**
     * Main-thread handler for steps that must wait until the RecyclerView has laid out new data: 1
     * starts a video row, 200 jumps to the top, 301 nudges upward, 101 scrolls past the camera
     * header, 808 moves to a target item.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Starts the video of the row at msg.arg1. It runs 100 ms after shootVideo has set
                // the URL and seek position.
                case 1:
                    // The row may have been recycled or scrolled away during the delay, leaving a
                    // null view; the exception is swallowed so the missed start does nothing.
                    try {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                        View newCurView = layoutManager.findViewByPosition(msg.arg1);
                        VideoView videoView = newCurView.findViewById(R.id.itemDynamicVideoPlayer);
                        videoView.setEnableAudioFocus(false);
                        videoView.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Posted 200 ms after a replace-type load triggered by onClickTop, so the jump
                // happens once the new first page is bound.
                case 200:
                    mBinding.recycler.scrollToPosition(0);
                    break;
                // Posted after prepending a page; without it the inserted items would sit entirely
                // above the viewport.
                case 301:
                    mBinding.recycler.smoothScrollBy(0, downOffset, new DecelerateInterpolator());
                    break;
                // Scrolls by the camera header's measured height so the list opens just past the
                // header. The height is read here because it is only known after layout.
                case 101:
                    int newHeight = mCameraHeaderView.getHeight();
                    mBinding.recycler.scrollBy(0, newHeight);
                    PetLogs.debug("handleHeight", newHeight);
                    // On the main record tab the header may be attached or refreshed now that the
                    // view type is settled.
                    if (recordActivity == null) {
                        checkHeaderAndFooterView();
                    }
                    break;
                // Scrolls so that item mItemIndex - 1 sits 50 px below the top. Example:
                // mItemIndex 5 puts adapter position 4 at offset 50.
                case 808:
                    // Drops any other pending 808 so repeated jumps do not fire twice.
                    mHandler.removeMessages(808);
                    LinearLayoutManager manager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
                    manager.scrollToPositionWithOffset(mItemIndex - 1, 50);
                    break;
            }
        }
    };
    /**
     * Row whose nine-grid image names the shared-element mapping rebuilds when returning from an
     * image viewer.
     */
    private int itemPosition;
    /**
     * Re-entry data holding the starting and current image positions; mCallback consumes it once,
     * then clears it.
     */
    private Bundle mReenterState;
    /**
     * Remaps the return transition when the user paged to a different image than the one opened.
     * The image now shown becomes the shared element, found by its tag in the feed.
     */
    private final SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mReenterState != null) {
                int startingPosition = mReenterState.getInt("start_item_image_position");
                int currentPosition = mReenterState.getInt("current_item_image_position");
                // Only a changed image needs remapping; if the positions match, the default
                // mapping already points at the right view.
                if (startingPosition != currentPosition) {
                    String newTransitionName = NineUtils.getNameByPosition(itemPosition, currentPosition);
                    View newSharedElement = mBinding.recycler.findViewWithTag(newTransitionName);
                    // If the new image's view is off-screen, the default mapping is kept rather
                    // than emptied.
                    if (newSharedElement != null) {
                        names.clear();
                        names.add(newTransitionName);
                        sharedElements.clear();
                        sharedElements.put(newTransitionName, newSharedElement);
                    }
                }
                // Cleared so a later, unrelated transition does not reuse stale positions.
                mReenterState = null;
            }
        }
    };
    /**
     * Set in initUI when the host is MainActivity; used for the publish chooser and for hiding the
     * loading indicator.
     */
    private MainActivity mainActivity;
    /**
     * Member whose records are listed. Every request method skips the call while it is empty,
     * which loginOut relies on.
     */
    private String memberId;
    /**
     * Recommended users for the empty record tab. It is replaced wholesale by setRecommendData,
     * and initUI builds the horizontal adapter from it.
     */
    private List<RecommendListModel.UserRecommendationVOListBean> mRecommendData;
    private RecordRecommendHorAdapter recordRecommendHorAdapter;
    /*
     * 分享相关
     * */
    int selectedPos;
    private View mCameraHeaderView;
    private RecordHeaderCameraLayoutBinding mCameraHeaderBinding;
    /**
     * Last valid first-visible position seen in onScrolled; -1 until the list has scrolled over a
     * record.
     */
    private int currentVisiblePosition;
    /**
     * Receives the year of the first visible record on every scroll, even when the year has not
     * changed.
     */
    private OnYearChangeListener mOnYearChangeListener;
    /**
     * Target item for a jump-to-position load. A value above 0 makes initData request the page
     * with this index, and message 808 scrolls to the item before it.
     */
    private int mItemIndex;
    /**
     * How the next result is merged: 1 replaces records, 2 appends a page below, 3 prepends a page
     * above.
     */
    private int mLoadType;
    /**
     * Record type of the most recent response, copied from its result by preDealData.
     */
    private int mRecordType;
    /**
     * Record type per loaded page, keyed by the page number in the response. calculateViewType
     * looks at all pages so far to choose headers, and it is cleared whenever page 1 or a jump
     * load starts.
     */
    private SparseArray<Integer> recordTypeArray;
    /**
     * Chosen header mode: -1 none, 1 camera header, 2 the other record type alone, 3 both types or
     * type 3 present. Values 1 and 3 both show the camera header.
     */
    private int mViewTpe;
    private View mHTFooterView;
    private RecordFooterHuatianLayoutBinding mHTFooterBinding;
    /**
     * Forwards scroll state changes of the feed to the host; optional.
     */
    private OnRecyclerViewScrollListener mOnRecyclerViewScrollListener;

    /**
     * Stores memberId in this fragment's own argument bundle and returns the same instance, not a
     * new one. It must run before the fragment is added, because arguments cannot be set on an
     * attached fragment.
     */
    public RecordSubFragment getInstance(String memberId) {

        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        this.setArguments(bundle);
        return this;
    }

    @Override
    protected RecordSubPresenter createPresenter() {
        return new RecordSubPresenter(this);
    }


    /**
     * Host callback fed by the feed's scroll listener with the year of the first visible record as
     * a string, e.g. "2021".
     */
    public interface OnYearChangeListener {
        void onYearChange(String year);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mOnYearChangeListener = listener;
    }

    /**
     * Lets a host react to scroll state changes, for example to pause or resume playback while the
     * user flings.
     */
    public interface OnRecyclerViewScrollListener {
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    public void setOnRecyclerViewScrollListener(OnRecyclerViewScrollListener onRecyclerViewScrollListener) {
        this.mOnRecyclerViewScrollListener = onRecyclerViewScrollListener;
    }


    /**
     * Defaults: no row selected (-1), no visible position yet, no jump target, replace-type
     * loading and no record type. The recommendation list exists from the start so
     * setRecommendData and initUI can use it in either order.
     */
    public RecordSubFragment() {
        this.mRecommendData = new ArrayList<>();
        selectedPos = -1;
        currentVisiblePosition = -1;
        mItemIndex = 0;
        mLoadType = 1;
        mRecordType = -1;
        recordTypeArray = new SparseArray<>();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_record_sub;
    }

    @Override
    public void initUI() {
        initHeaderAndFooterView();

        // Only a RecordFragment parent is kept; under any other parent mRecordFragment stays null
        // and the empty-state scroll view gets no ViewPager.
        Fragment fragment = getParentFragment();
        if (fragment instanceof RecordFragment) {
            mRecordFragment = (RecordFragment) fragment;
        }
        activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else if (activity instanceof RecordActivity) {
            recordActivity = (RecordActivity) activity;
        }
        records = new ArrayList<>();


        // Shows the empty state until the first result arrives, so the blank feed is never visible
        // alone.
        setNoDate();
        mBinding.includeNoData.noDataBt.setOnClickListener(this);

        // The refresh layout only drives load-more here; pull-down to earlier pages comes from the
        // host calling pullToRefreshListData.
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        //禁用默认局部刷新
        ((SimpleItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // memberId is passed as it stands at this moment, together with the presenter and the feed
        // itself.
        publishDynamicAdapter = new RecordSubFragmentAdapter(activity, records, this, mPresenter, memberId, mBinding.recycler);
        feedLinearLayoutManager = new FeedLinearLayoutManager(activity);
        mBinding.recycler.setLayoutManager(feedLinearLayoutManager);
        mBinding.recycler.setAdapter(publishDynamicAdapter);
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them and restart
        // their media.
        mBinding.recycler.setItemViewCacheSize(20);


        // The recommendation strip never scrolls by itself: horizontal scrolling is refused here
        // and nested scrolling is off below, leaving movement to the surrounding scroll view.
        FeedLinearLayoutManager layoutManager = new FeedLinearLayoutManager(getActivity(), FeedLinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mBinding.includeNoDataRecord.rvHorRecommend.setLayoutManager(layoutManager);
        mBinding.includeNoDataRecord.rvHorRecommend.setHasFixedSize(true);
        mBinding.includeNoDataRecord.rvHorRecommend.setNestedScrollingEnabled(false);
        recordRecommendHorAdapter = new RecordRecommendHorAdapter(mRecommendData);
        mBinding.includeNoDataRecord.rvHorRecommend.setAdapter(recordRecommendHorAdapter);
        // Share, comment, like and row taps all route through onItemChildClick of this fragment.
        publishDynamicAdapter.setOnItemChildClickListener(this);

        addRecyclerAutoPlay();//自动播放
        initListener();
        // On a user's record page the adapter is told it is shown from the user's centre, along
        // with that member's id.
        if (recordActivity != null) {
            publishDynamicAdapter.setIsFromCenter(true, memberId);
        }

    }

    /**
     * Inflates the camera header and the second record-type footer without a parent, so they stay
     * detached until checkHeaderAndFooterView adds them to the adapter.
     */
    private void initHeaderAndFooterView() {
        mCameraHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.record_header_camera_layout, null, false);
        mCameraHeaderView = mCameraHeaderBinding.getRoot();

        mHTFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.record_footer_huatian_layout, null, false);
        mHTFooterView = mHTFooterBinding.getRoot();

        // Tapping the camera header opens the publish flow, only for a logged-in user and only if
        // no chooser is already open.
        mCameraHeaderBinding.rlCameraRecordHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    return;
                }
                if (publishDialog == null || !publishDialog.isShowing()) {
                    showPublishList();
                }
            }
        });

    }


    /**
     * Attaches click handlers for the empty state and recommendations, and the feed scroll
     * listener that reports the current year.
     */
    private void initListener() {

        // In the empty record tab, tapping the description opens the publish editor directly,
        // after the same login check.
        mBinding.includeNoDataRecord.noDataDes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), EditPublishContentActivity.class));
            }
        });
        // Opens the recommended user's record page by userId; a null entry is ignored.
        recordRecommendHorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendListModel.UserRecommendationVOListBean itemObject = mRecommendData.get(position);
                if (null != itemObject) {
                    String userId = itemObject.userId;

                    Intent intent = new Intent(activity, RecordActivity.class);
                    intent.putExtra("userId", userId);
                    activity.startActivity(intent);
                }
            }
        });

        mBinding.includeNoDataRecord.rvHorRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });


        // Feed scroll listener: state changes go to the host, and each scroll works out the year
        // of the first visible record.
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwarded only when a host registered a listener.
                if (mOnRecyclerViewScrollListener != null) {
                    mOnRecyclerViewScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions here are adapter positions, read straight into records, and anything
                // at or past records.size() is rejected by the check below.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemPosition = manager.findFirstVisibleItemPosition();
                PetLogs.debug("onScrolled", visibleItemPosition);
                if (visibleItemPosition == RecyclerView.NO_POSITION || visibleItemPosition >= records.size()) {
                    // No valid visible item found
                    return;
                }
                currentVisiblePosition = visibleItemPosition;
                DynamicListModel.ResultBean.RecordsBean currentItem = records.get(currentVisiblePosition);
                String dateStr = currentItem.publishTime;

                // publishTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss"; an unparsable time
                // stops the year report for this scroll.
                Calendar newDateCal = PetDateUtil.str2Calendar(dateStr, "yyyy-MM-dd HH:mm:ss");
                if (newDateCal == null) return;
                // Example: "2021-03-05 10:00:00" yields "2021".
                String year = newDateCal.get(Calendar.YEAR) + "";
                if (mOnYearChangeListener != null) {
                    mOnYearChangeListener.onYearChange(year);
                }
            }
        });
        PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        Calendar cal = PetDateUtil.str2Calendar(records.get(position).publishTime, "yyyy-MM-dd HH:mm:ss");
                        return cal.get(Calendar.YEAR) + "年";
                    }

                    @Override
                    public View getGroupView(int position) {
                        Calendar cal = PetDateUtil.str2Calendar(records.get(position).publishTime, "yyyy-MM-dd HH:mm:ss");
                        int year = cal.get(Calendar.YEAR);
                        View view = getLayoutInflater().inflate(R.layout.item_group, null, false);
                        TextView tvYear = view.findViewById(R.id.tv_yearTab);
                        tvYear.setText(year + "年");
                        return view;
                    }
                })
                .build();
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // A stored token counts as logged in. Otherwise the cached login result is cleared and the
        // login flow starts, and the caller should abort its action on false.
        if (TokenUtil.isToken())
            return true;
        ApiConfig.loginSucceedModel = null;
        LoginUtils.getInstance().startLogin(getActivity());
        return false;
    }


    /**
     * 开启自动播放
     */
    private void addRecyclerAutoPlay() {
        // Enables auto-play for the feed now, and again below whenever the auto-play setting
        // changes.
        RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
        //监听自动播放开关
        LiveDataManager.observerAutoPlayLiveData(this, new LiveDataManager.PetLiveDataChangeListener<AutoPlay>() {
            @Override
            public void onChanged(AutoPlay autoPlay) {
                RecycleAutoPlayUtils.getInstance().openAppAutoPlay(mBinding.recycler);
            }
        });
    }

    /**
     * Shows the empty state for the current host and hides the year tab. It returns early before
     * the binding exists, since initUI may not have run.
     */
    private void setNoDate() {
        if (mBinding == null) return;
        dispatchYearTabEvent(View.GONE);
        // On the user page the plain empty layout is used, with its retry button hidden.
        if (recordActivity != null) {//从用户主页进来
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
            mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
            mBinding.includeNoData.noDataBt.setVisibility(View.GONE);
            mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_record_no_data);
            mBinding.includeNoData.noDataDes1.setText("暂无记录");

        } else { //从首页记录页进来
            // The empty layout on the record tab scrolls horizontally, so the parent's ViewPager
            // is handed to it.
            if (mRecordFragment != null) {
                mBinding.includeNoDataRecord.horizontalScrollView.setUnSlideViewPager(mRecordFragment.mBinding.vpContent);
            }
            mBinding.recycler.setVisibility(View.GONE);
            mBinding.includeNoDataRecord.noDataOut.setVisibility(View.VISIBLE);
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
            // Tells the record tab there is no calendar reminder to show while the list is empty.
            dispatchCalendarEvent(new EventCalendarReminder(false));
        }
    }

    /**
     * Full-screen failure state for a server-side error, with a retry button; it differs from
     * setNoNetWork only in its message.
     */
    private void setError() {
        mBinding.recycler.setVisibility(View.GONE);
        dispatchYearTabEvent(View.GONE);

        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_error_data);
    }

    /**
     * Same layout as setError but with the network-failure message; netWorkError picks between
     * them by code.
     */
    private void setNoNetWork() {
        mBinding.recycler.setVisibility(View.GONE);
        dispatchYearTabEvent(View.GONE);
        mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
        mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
        mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
        mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.icon_network_error);
        mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
    }

    @Override
    public void initData() {
        PetLogs.debug(TAG, "initData:" + mItemIndex);
        if (mItemIndex > 0) {
            if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
                // Page types are rebuilt from the jump result, so earlier ones are dropped first.
                recordTypeArray.clear();
                mPresenter.dynamicPublish(memberId, nextPageNo, pageSize, mItemIndex);
            }
        } else {
            nextPageNo = 1;
            prePageNo = 1;
            if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
                mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mainActivity != null) {
            mainActivity.hideLoading();
        } else if (recordActivity != null) {
            recordActivity.hideLoading();
        }
    }


    @Override
    public void netWorkError(int position) {
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
        // A failed load-more must not leave nextPageNo pointing past the last page that arrived.
        // Example: page 3 fails, nextPageNo goes back from 3 to 2, so the next load-more asks for
        // page 3 again.
        if (mLoadType == 2 && position != 1) {
            nextPageNo--;
            mLoadType = 1;
        }
        switch (position) {
            case 1:
                break;
            case 2:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // A fresh footer view is inflated on each failure and set as the list footer.
                View failView = View.inflate(activity, R.layout.refresh_footer, null);
                publishDynamicAdapter.setFooterView(failView);
                if (records.isEmpty()) {
                    setNoNetWork();
                }
                break;
            case 3:
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                View netErrorView = View.inflate(activity, R.layout.refresh_footer, null);
                publishDynamicAdapter.setFooterView(netErrorView);
                if (records.isEmpty()) {
                    setError();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the retry button of the empty state is handled. It broadcasts a reload of the
        // record page and refetches page 1 of this member.
        switch (v.getId()) {
            case R.id.noDataBt:
                // Posted as a plain string that other subscribers match on.
                EventBus.getDefault().post("record_page_reload");//通知重新加载记录页
                nextPageNo = 1;
                prePageNo = 1;
                mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
                break;
            default:
                break;
        }
    }

    /**
     * The page counter is advanced before the request, so nextPageNo always names the page being
     * loaded; a network failure moves it back. Load type 2 makes the result be appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
            mLoadType = 2;
            PetLogs.debug(TAG, "onLoadMore", ++nextPageNo);
            mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
        }


    }

    /**
     * 显示发布列表
     */
    private void showPublishList() {
        // The intent targets the editor. It starts directly when the draft utility reports user
        // parameters; otherwise a chooser offers camera, album or text.
        Intent intent = new Intent(mainActivity, EditPublishContentActivity.class);
        if (DraftPublishUtils.isUserParam()) {
            startActivity(intent);
        } else {
            publishDialog = DialogUtil.showPublishDialog(mainActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each choice closes the chooser before starting its activity, so the dialog
                    // never stays open behind the new screen.
                    publishDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.llPublishCamera:
                            setAlbumData("camera");
                            break;
                        case R.id.llPublishAlbum:
                            setAlbumData("album");
                            break;
                        case R.id.llPublishText:
                            //文字
                            intent.putExtra("publishType", "text");
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 打开相册或相机发布
     */
    private void setAlbumData(String publishType) {
        // Resets the shared media-selection state before opening the picker, so an earlier
        // selection and its limits do not carry over. The intent asks for publishing with a result
        // count of 0.
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        MediaResult.photos.clear();
        Intent intent = new Intent(mainActivity, PublishActivity.class);
        intent.putExtra("action", "publish");
        intent.putExtra("resultCount", 0);
        intent.putExtra("publishType", publishType);
        startActivity(intent);
    }


    @Override
    public void onEvent(Object messageEvent) {
        super.onEvent(messageEvent);
        if (messageEvent instanceof DynamicShootVideoModel) {
            DynamicShootVideoModel shootVideoModel = (DynamicShootVideoModel) messageEvent;
            // Resumes playback only for the first record whose id matches; a video event never
            // falls through to the branches below.
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).id.equals(shootVideoModel.id)) {
                    shootVideo(shootVideoModel.progress, i);
                    return;
                }
            }
            return;
        }
        // Stops both refresh indicators. An empty list then gets the no-network state with the
        // small error image and a retry button.
        if ("FinishLoading".equals(messageEvent)) {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (records.isEmpty()) {
                mBinding.recycler.setVisibility(View.GONE);
                dispatchYearTabEvent(View.GONE);
                mBinding.includeNoData.noDataOut.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataBt.setVisibility(View.VISIBLE);
                mBinding.includeNoData.noDataImg.setImageResource(R.mipmap.network_error_small);
                mBinding.includeNoData.noDataDes1.setText(R.string.txt_network_error);
            }
        } else if (messageEvent.equals("UserRefresh")) {
            records.clear();
            nextPageNo = 1;
            prePageNo = 1;
            if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
                mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
            }
        } else if (messageEvent instanceof DeleteArticleModel) {
            DeleteArticleModel model = (DeleteArticleModel) messageEvent;
            setDeleteChange(model.result);
        } else if (messageEvent instanceof ShareCountEvent) {
            setShareCountChange((ShareCountEvent) messageEvent);
        } else if (messageEvent instanceof RefreshCommentCountModel) {
            setRefreshCommentCount((RefreshCommentCountModel) messageEvent);
        } else if (messageEvent instanceof LoginModel) {
            //登录成功刷新数据
            nextPageNo = 1;
            prePageNo = 1;
            mLoadType = 1;
            if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
                mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
            }
        } else if (messageEvent instanceof CommonArticleModel) {
            CommonArticleModel model = (CommonArticleModel) messageEvent;
            // Action 100 updates privacy on one item; action 101 means the publish time changed,
            // which reloads the list.
            if (model.action == 100)
                setPrivateChange(model);
            else if (model.action == 101)
                setPublishTimeChange(model);
        } else if (messageEvent instanceof LikeModel) {
            LikeModel likeModel = (LikeModel) messageEvent;
            // Only type 1 like events change this feed.
            if (likeModel.result.type == 1) {
                setLikeChange(likeModel.result.id, likeModel.result.likedCountText, likeModel.result.status, likeModel.result.count);
            }
        }
    }

    /**
     * Resumes a video row at a given progress, e.g. after returning from full screen. It gives up
     * quietly when auto-play is off or the row or its player is not on screen.
     */
    private void shootVideo(long progress, int i) {
        if (!RecycleAutoPlayUtils.getInstance().isPlay()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mBinding.recycler.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View newCurView = layoutManager.findViewByPosition(i);
        if (newCurView == null) {
            return;
        }
        VideoView videoView = newCurView.findViewById(R.id.itemDynamicVideoPlayer);
        if (videoView == null) {
            return;
        }
        // Only a player that has a URL and is not already playing is restarted.
        if (!TextUtils.isEmpty(videoView.getUrl()) && !videoView.isPlaying()) {
            videoView.setVideoControllerData(videoView.getUrl());
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = i;
            // The start is delayed 100 ms through message 1 so the player can take the controller
            // data first.
            mHandler.sendMessageDelayed(msg, 100L);
            // The seek position is set before the delayed start runs, so playback begins at the
            // passed progress rather than at zero.
            videoView.skipPositionWhenPlay((int) progress);
        }
    }

    /**
     * Applies a like change to every record with the given id. Status 1 marks it liked; any other
     * value marks it unliked. Records with a null id are skipped.
     */
    public void setLikeChange(String id, String likedCountText, int status, int likedCount) {
        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                DynamicListModel.ResultBean.RecordsBean itemBean = records.get(i);
                itemBean.likedCountText = likedCountText;
                itemBean.likedCount = likedCount;
                if (status == 1) {
                    itemBean.isLiked = true;
                } else {
                    itemBean.isLiked = false;
                }
                records.set(i, itemBean);
                // Refreshes the row by its record index without adding a header offset.
                publishDynamicAdapter.notifyItemChanged(i);
                publishDynamicAdapter.setData(i, itemBean);
            }
        }
    }

    /**
     * Copies new share counts into every record with the event's id and rebinds those rows.
     */
    public void setShareCountChange(ShareCountEvent event) {
        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id != null && records.get(i).id.equals(event.id)) {
                DynamicListModel.ResultBean.RecordsBean itemBean = records.get(i);

                itemBean.articleShareCount = event.count;
                itemBean.articleShareCountText = event.countText;
                records.set(i, itemBean);
                publishDynamicAdapter.setData(i, itemBean);
            }
        }
    }


    @Override
    public void dynamicPublishList(DynamicListModel dynamicListModel) {
        PetLogs.debug("PageNo", nextPageNo);
        // A first-page result restarts the per-page type tracking before preDealData records this
        // page.
        if (nextPageNo == 1) {
            recordTypeArray.clear();
        }
        DynamicListModel temp = null;
        // preDealData records the page's type and classifies its items, returning null when the
        // page has no records.
        if (dynamicListModel != null) {
            temp = preDealData(dynamicListModel);
        }

        // The view type is worked out before the header check so the header matches the pages
        // loaded so far.
        calculateViewType();
        if (recordActivity == null) {
            checkHeaderAndFooterView();
        }
        // Replace-type load: the page becomes the whole list, or, if it is empty, whatever is
        // already listed is kept and marked as the end.
        if (mLoadType == 1) {
            if (temp == null) {
                mBinding.refreshLayout.finishRefresh();
                // Nothing listed at all means the empty state; otherwise the existing items stay
                // and no further pages are offered.
                if (publishDynamicAdapter.getItemCount() <= 0) {
                    setNoDate();
                } else {
                    mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                    mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
                    mBinding.recycler.setVisibility(View.VISIBLE);
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    dispatchCalendarEvent(new EventCalendarReminder(false));
                    dispatchYearTabEvent(View.GONE);
                }
            } else {
                // The list is cleared first and, when the page has records, pointed at the
                // response list.
                records.clear();
                if (temp.result.records != null)
                    records = temp.result.records;
                // For a scroll-to-top refresh the adapter is fully notified and message 200
                // scrolls up once the rebind has run.
                if (isScrollTop) {
                    isScrollTop = false;
                    publishDynamicAdapter.setNewData(records);
                    publishDynamicAdapter.notifyDataSetChanged();
                    mHandler.sendEmptyMessageDelayed(200, 200L);
                } else {
                    publishDynamicAdapter.setNewData(records);
                }
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                dispatchYearTabEvent(View.VISIBLE);
                mBinding.refreshLayout.finishRefresh();
                // When the page just loaded is the last page, load-more is disabled; otherwise an
                // earlier end state is cleared. Example: pages 3, nextPageNo 1 resets; nextPageNo
                // 3 stops.
                if (temp.result.pages == nextPageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.refreshLayout.resetNoMoreData();
                }
                dispatchCalendarEvent(new EventCalendarReminder(true));
            }
        } else if (mLoadType == 2) {
            if (temp != null) {
                publishDynamicAdapter.addData(temp.result.records);
                mBinding.refreshLayout.finishLoadMore();
                if (temp.result.pages == nextPageNo) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (mLoadType == 3) {
            if (temp != null) {
                for (int i = temp.result.records.size() - 1; i >= 0; i--) {
                    records.add(0, temp.result.records.get(i));
                }
                // Inserted range starts after any header, since adapter positions include it.
                // Example: a header and 10 new items notify positions 1 to 10.
                publishDynamicAdapter.notifyItemRangeInserted(publishDynamicAdapter.getHeaderLayoutCount(), temp.result.records.size());
                // Message 301 then scrolls up 200 px after 150 ms so part of the new page is seen.
                mHandler.sendEmptyMessageDelayed(301, 150);
            }
        }
    }

    @Override
    public void dynamicPublishList(DynamicListModel dynamicListModel, final int itemIndex) {
        PetLogs.debug("PageNo", nextPageNo);
        mItemIndex = itemIndex;
        // A jump load starts type tracking over, whatever the page number.
        recordTypeArray.clear();
        DynamicListModel temp = null;

        if (dynamicListModel != null) {
            temp = preDealData(dynamicListModel);
        }

        calculateViewType();
        if (temp != null) {
            records.clear();
            records = temp.result.records;
            mBinding.includeNoData.noDataOut.setVisibility(View.GONE);//主页面这里隐藏了
            mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
            mBinding.recycler.setVisibility(View.VISIBLE);
            dispatchYearTabEvent(View.VISIBLE);

            mBinding.refreshLayout.finishRefresh();
            if (temp.result.pages == nextPageNo) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mBinding.refreshLayout.setNoMoreData(false);
            }
            publishDynamicAdapter.setNewData(records);
            // Scrolling waits 150 ms so the new data has been laid out before positions are looked
            // up.
            mBinding.recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For a target item, the list first jumps fully to the top, then message 808
                    // places the item 350 ms later.
                    if (itemIndex >= 1) {
                        mBinding.recycler.scrollBy(0, -Integer.MAX_VALUE);
                        mHandler.sendEmptyMessageDelayed(808, 350L);
                    }
                    // With a camera header (types 1 and 3), message 101 scrolls past the header
                    // after it has been measured; otherwise the header state is only refreshed on
                    // the record tab.
                    if (mViewTpe == 1 || mViewTpe == 3) {
                        mHandler.sendEmptyMessageDelayed(101, 150L);
                    } else {
                        if (recordActivity == null) {
                            checkHeaderAndFooterView();
                        }
                    }
                }
            }, 150L);
            dispatchCalendarEvent(new EventCalendarReminder(true));
        } else {
            if (recordActivity == null) {
                checkHeaderAndFooterView();
            }
            mBinding.refreshLayout.finishRefresh();
            if (publishDynamicAdapter.getItemCount() <= 0) {
                setNoDate();
            } else {
                mBinding.includeNoData.noDataOut.setVisibility(View.GONE);
                mBinding.includeNoDataRecord.noDataOut.setVisibility(View.GONE);
                mBinding.recycler.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }


    @Override
    public void getDomain(GetDomainModel getDomainModel, int position) {//分享要用到
        if (getDomainModel != null && getDomainModel.code == 200) {
            DynamicListModel.ResultBean.RecordsBean recordsBean = records.get(position);

            // The returned domain is applied as the share base URL before the payload is built.
            ChangeUtils.changeShareBaseUrl(getDomainModel.result.domain);
            if (TokenUtil.isToken()) {
                final Map<String, Object> shareMap = new HashMap<>();
                shareMap.put("activity", activity);
                if (!TextUtils.isEmpty(recordsBean.title)) {
                    String title = recordsBean.title;
                    // Titles over 10 characters are cut to the first 10 plus "...", e.g. a
                    // 15-character title becomes 13 characters. Content is used when the title is
                    // empty, and with both empty no title is sent.
                    if (title.length() > 10) {
                        title = title.substring(0, 10)
                                .concat("...");
                    }
                    shareMap.put("title", title);
                } else if (!TextUtils.isEmpty(recordsBean.content)) {
                    String title = recordsBean.content;
                    if (title.length() > 10) {
                        title = title.substring(0, 10)
                                .concat("...");
                    }
                    shareMap.put("title", title);
                }
                // Records without a thumbnail share a fixed logo image instead.
                if (TextUtils.isEmpty(recordsBean.thumbnail)) {
                    shareMap.put("photoUrl", "https://static.example/image/logo/logo.png");
                } else {
                    shareMap.put("photoUrl", recordsBean.thumbnail);
                }
                shareMap.put("des", recordsBean.member.nickName);
                shareMap.put("contentId", recordsBean.id);
                shareMap.put("contentUserName", recordsBean.member.nickName);
                shareMap.put("auditStatus", recordsBean.auditStatus);
                // The position travels with the payload so the share callback can find the row
                // again.
                shareMap.put("position", position);
                DialogUtil.sharedDynamicDialog(shareMap, this);
            } else {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
            }
        }
    }


    /**
     * 下拉上一页列表数据
     */
    public void pullToRefreshListData(String MeId) {
        // Records the member id, then loads the page above the first one shown; when page 1 is
        // already the top, it reloads page 1 instead.
        this.memberId = MeId;
        // Example: pages 3 to 5 are loaded, so prePageNo 3 becomes 2 and page 2 is requested for
        // prepending.
        if (prePageNo > 1) {
            PetLogs.debug("PageNo", prePageNo);
            mLoadType = 3;
            prePageNo--;
            if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
                mPresenter.dynamicPublish(memberId, prePageNo, pageSize);
            }
        } else {
            refreshFirstPageData(MeId);
        }
    }

    /**
     * 拉取首页数据
     */
    public void refreshFirstPageData(String MeId) {
        // Resets both page bounds to 1 and replaces the list with the first page of the given
        // member.
        this.memberId = MeId;
        prePageNo = nextPageNo = 1;
        mLoadType = 1;
        PetLogs.debug("PageNo", nextPageNo);
        if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
            mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
        }
    }

    /**
     * 获取任意页数据
     *
     * @param pageNo
     */
    public void getCertainPageData(final int pageNo, int itemIndex) {
        // The page window starts and ends at the requested page, so later load-more and
        // pull-to-refresh extend from there.
        nextPageNo = pageNo;
        prePageNo = nextPageNo;
        mItemIndex = itemIndex;
        PetLogs.debug("PageNo", nextPageNo, mItemIndex);
        if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
            mPresenter.dynamicPublish(memberId, nextPageNo, pageSize, mItemIndex);
        }
    }


    /**
     * Clears the member and the list and shows the empty state. With memberId empty, every later
     * load request is skipped until a new id is set.
     */
    public void loginOut() {
        memberId = "";
        nextPageNo = 1;
        prePageNo = 1;
        if (records != null) {
            records.clear();
            publishDynamicAdapter.notifyDataSetChanged();
        }
        setNoDate();
    }


    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int position) {
        if (deleteArticleModel != null && deleteArticleModel.code == 200) {
            EventBus.getDefault().post("refreshUserArticleCount");
            ToastUtil.showAnimToast(activity, "删除成功");
            publishDynamicAdapter.remove(position);
        } else {
            ToastUtil.showAnimToast(activity, deleteArticleModel.message);
        }
    }

    /**
     * Removes the first record with the given id, e.g. one deleted on another screen.
     */
    private void setDeleteChange(String id) {
        for (int i = 0; i < records.size(); i++) {

            if (records.get(i).id != null && records.get(i).id.equals(id)) {
                // The removal notice adds the header count, since adapter positions include the
                // header; it is sent before the record is taken out.
                publishDynamicAdapter.notifyItemRemoved(publishDynamicAdapter.getHeaderLayoutCount() + i);
                records.remove(i);
                break;
            }

        }
    }

    /**
     * 修改私密状态
     */
    private void setPrivateChange(CommonArticleModel model) {
        // Copies the new privacy value into the first matching record. onItemChildClick blocks
        // sharing unless this value is 0.
        if (records.isEmpty()) return;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id != null && records.get(i).id.equals(model.id)) {

                DynamicListModel.ResultBean.RecordsBean itemBean = records.get(i);
                itemBean.isPrivate = model.result;
                publishDynamicAdapter.setData(i, itemBean);
                break;
            }
        }
    }

    /**
     * 修改日期
     */
    private void setPublishTimeChange(CommonArticleModel model) {
        // A changed publish time reloads from page 1 rather than patching one item; an empty list
        // is left as it is.
        if (records.isEmpty()) return;
        records.clear();

        nextPageNo = prePageNo = 1;
        if (!PetStringUtils.isEmpty(memberId) && mPresenter != null) {
            mPresenter.dynamicPublish(memberId, nextPageNo, pageSize);
        }
    }


    @Override
    public void sendComment(SendCommentModel sendCommentModel, int position) {//发送评论成功后
        // The activity is taken from the activity stack, which is the editor while it is open.
        Activity activity = FinishActivityManager.getManager().currentActivity();
        if (sendCommentModel.code == 200) {
            if (activity instanceof FloatEditorActivity) {
                activity.finish();
            }
            ToastUtil.showAnimToast(getActivity(), "评论成功");
            // position is the selectedPos captured when the editor opened.
            DynamicListModel.ResultBean.RecordsBean itemBean = records.get(position);
            CommentReplySaveContentUtil.getInstance().removeCache(itemBean.id);
            //刷新评论数量
            itemBean.totalCount = sendCommentModel.result.totalCount;
            itemBean.totalCountText = sendCommentModel.result.totalCountText;
            records.set(position, itemBean);
            publishDynamicAdapter.setData(position, itemBean);

        } else {
            ToastUtil.showAnimToast(activity, sendCommentModel.message);
        }
        ApiConfig.isSendComment = true;
    }

    /**
     * Records the page's type, then tags each item with an adapter layout type and, for items with
     * media, the color to start from. Returns null for an empty page so callers treat it as no
     * data.
     */
    private DynamicListModel preDealData(DynamicListModel dynamicListModel) {
        mRecordType = dynamicListModel.result.recordType;
        // Stored before the empty check, so a page without records still counts toward the view
        // type.
        recordTypeArray.put(dynamicListModel.result.current, mRecordType);
        // The color cycle restarts only when page 1 is processed; later pages carry on from where
        // the previous one ended.
        if (nextPageNo == 1) {
            remainder = 1;
            nextColor = 0;
        }
        // Size of the shared color list; all color arithmetic below wraps by it.
        int max = ColorUtils.colorList.size();
        if (dynamicListModel.result.records == null || dynamicListModel.result.records.isEmpty()) {
            return null;
        }
        for (DynamicListModel.ResultBean.RecordsBean item : dynamicListModel.result.records) {
            // Items with neither images nor video become text rows. Article type 4 becomes a to-do
            // row. They take no color and do not advance the cycle.
            if ((item.imgs == null || item.imgs.size() == 0) && TextUtils.isEmpty(item.video)) {//纯文
                if (item.articleType == 4) {
                    item.itemType = RecordSubFragmentAdapter.record_type_to_do;
                } else {
                    item.itemType = RecordSubFragmentAdapter.record_type_one;
                }
                continue;
            }
            // The item starts at the color the previous media item left off at.
            item.startColor = nextColor;

            if (TextUtils.isEmpty(item.video)) {
                // Image items advance the cycle by their image count reduced modulo the list size,
                // and the item type follows the count: 1, 2, or 3 and more.
                remainder = remainder + item.imgs.size() % max;
                int size = item.imgs.size();
                if (size == 1) {
                    item.itemType = RecordSubFragmentAdapter.record_type_one;
                } else if (size == 2) {
                    item.itemType = RecordSubFragmentAdapter.record_type_two;
                } else if (size >= 3) {
                    item.itemType = RecordSubFragmentAdapter.record_type_three;
                }
            } else {
                // A video item advances the cycle by one, wrapping at the list size.
                remainder = (remainder + 1) % max;
            }
            // Converts the 1-based remainder to a 0-based color index, with a zero remainder
            // mapping to index 8. Example with 9 colors: remainder 4 gives index 3, remainder 9 or
            // 0 gives index 8.
            int colorIndex = (remainder % max == 0) ? 8 : (remainder % max - 1);
            nextColor = colorIndex;
        }
        PetLogs.debug("preDealData", mRecordType);
        return dynamicListModel;
    }


    /**
     * Derives mViewTpe from the types of all pages loaded so far. Type 3 anywhere, or types 1 and
     * 2 together, gives 3; only 2 gives 2; only 1 gives 1; otherwise -1. Example: pages of types 1
     * and 2 give 3. On a user's record page it leaves the value untouched.
     */
    private void calculateViewType() {
        if (recordActivity != null) {
            return;
        } else {
            if (recordTypeArray.size() == 0) {
                mViewTpe = -1;
            } else {
                int type1 = recordTypeArray.indexOfValue(1);
                int type2 = recordTypeArray.indexOfValue(2);
                int type3 = recordTypeArray.indexOfValue(3);
                if (type3 >= 0) {
                    mViewTpe = 3;
                } else {
                    if (type2 >= 0 && type1 >= 0) {
                        mViewTpe = 3;
                    } else if (type2 >= 0) {//华田
                        mViewTpe = 2;
                    } else if (type1 >= 0) {//相机
                        mViewTpe = 1;
                    } else {
                        mViewTpe = -1;
                    }
                }
            }
        }
    }

    /**
     * Brings the adapter's header and footer in line with mViewTpe, stamping today's month and day
     * on the camera header. Type 2 leaves both as they are.
     */
    private void checkHeaderAndFooterView() {
        Calendar calendar = Calendar.getInstance();
        // No type: all headers and footers are removed.
        if (mViewTpe == -1) {
            if (publishDynamicAdapter.getHeaderLayoutCount() > 0) {
                publishDynamicAdapter.removeAllHeaderView();
            }
            if (publishDynamicAdapter.getFooterLayoutCount() > 0) {
                publishDynamicAdapter.removeAllFooterView();
            }
        } else if (mViewTpe == 1 || mViewTpe == 3) {
            if (publishDynamicAdapter.getHeaderLayoutCount() < 1) {
                mCameraHeaderBinding.tvTitleMonthCommon.setText(PetDateUtil.getBigMonthStr(calendar.get(Calendar.MONTH)));
                // The day is zero-padded to two digits, e.g. 5 becomes "05".
                mCameraHeaderBinding.tvTitleDayCommon.setText(String.format("%02d", calendar.get(Calendar.DATE)));
                publishDynamicAdapter.addHeaderView(mCameraHeaderView);
            } else {
                mCameraHeaderBinding.tvTitleMonthCommon.setText(PetDateUtil.getBigMonthStr(calendar.get(Calendar.MONTH)));
                mCameraHeaderBinding.tvTitleDayCommon.setText(String.format("%02d", calendar.get(Calendar.DATE)));
                publishDynamicAdapter.setHeaderView(mCameraHeaderView);
            }
            if (publishDynamicAdapter.getFooterLayoutCount() > 0) {
                publishDynamicAdapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void onItemPictureClick(int position, int pictureIndex, String url, List<ImgsBean> imgUrls, ImageView imageView) {
        int absPosition = position - publishDynamicAdapter.getHeaderLayoutCount();
        int size = this.records == null ? 0 : this.records.size();
        if (absPosition < 0 || absPosition >= size) return;
        DynamicListModel.ResultBean.RecordsBean recordsBean = this.records.get(absPosition);

        Intent intent = new Intent(activity, NoteDetailActivity.class);
        intent.putExtra("id", recordsBean.id);
        intent.putExtra("isFromCenter", recordActivity != null);
        intent.putExtra("fromUserId", memberId);
        activity.startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        RecycleAutoPlayUtils.getInstance().pauseAutoPlayVideoView();
    }

    @Override
    public void notice(String id, int type, int position) {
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
            case R.id.itemDynamicShareOut://分享
                selectedPos = position;
                DynamicListModel.ResultBean.RecordsBean shareBean = records.get(position);
                // Only public records (isPrivate 0) can be shared. Sharing then waits for the
                // storage permission, whose result comes to setSharePermissionResult.
                if (shareBean.isPrivate == 0) {
                    requestSharePermission();
                } else {
                    ToastUtil.showAnimToast("私密内容不可分享");
                }

                break;
            case R.id.itemDynamicCommentOut://评论
                selectedPos = position;
                DynamicListModel.ResultBean.RecordsBean commentBean = records.get(position);
                if (!TokenUtil.isToken()) {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                } else {
                    String contentCache = "";
                    // A saved draft for this record is read back as JSON and its content prefilled
                    // in the editor.
                    if (CommentReplySaveContentUtil.getInstance().haveCache(commentBean.id)) {
                        String content = CommentReplySaveContentUtil.getInstance().getCache(commentBean.id);
                        CommentReplyCacheModel cacheModel = new Gson().fromJson(content, CommentReplyCacheModel.class);
                        contentCache = cacheModel.content;
                    }
                    // With no comments yet, an inline editor opens directly; otherwise the bottom
                    // comment sheet lists the existing ones.
                    if (commentBean.totalCount == 0) {
                        String finalContentCache = contentCache;
                        // A user under a speaking ban gets the ban dialog instead of the editor.
                        AppealUtils.checkLogin(model -> {
                            if ("noSpeak".equals(model.result.reportHandleType)) {
                                DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage, model.result.reportHandleType);
                            } else {
                                // The editor opens only if the user is not blocked by the record's
                                // author.
                                mPresenter.getBlackStatus(commentBean.member.id, new BasePresenter.BlackResultCallback() {
                                    @Override
                                    public void blackCallback(boolean isBlack) {
                                        if (!isBlack) {
                                            FloatEditorActivity.openDefaultEditor(activity, new EditorCallback() {

                                                @Override
                                                public void onAttached(ViewGroup bar) {
                                                }

                                                @Override
                                                public void onSubmit(String content) {
                                                    if (TextUtils.isEmpty(content)) {
                                                        return;
                                                    } else {
                                                        mPresenter.sendComment(SPUtil.getString("id"), commentBean.id, content, selectedPos);
                                                    }
                                                }

                                                @Override
                                                public void onCancel(String editText) {
                                                    // A cancelled comment is saved as a draft keyed by
                                                    // record id, with an empty placeholder and the typed
                                                    // text, for the next open.
                                                    JsonObject contentObj = new JsonObject();
                                                    contentObj.addProperty("placeHolder", "");
                                                    contentObj.addProperty("content", editText);
                                                    CommentReplySaveContentUtil.getInstance().putCache(commentBean.id, contentObj.toString());
                                                }
                                            }, new InputCheckRule(20, 1), finalContentCache);
                                            // Turns off the window animation so the floating
                                            // editor appears without a transition.
                                            activity.overridePendingTransition(0, 0);
                                        }
                                    }
                                });
                            }
                        });

                    } else {
                        // The sheet is set up for the author and record before it is shown.
                        CommentBottomDialogUtil.getInstance().initDialog(activity, commentBean.member.id, commentBean.id, false);
                        CommentBottomDialogUtil.getInstance().showComment(commentBean.id);
                    }
                }

                break;
            case R.id.itemDynamicLikeOut://点赞
                selectedPos = position;
                DynamicListModel.ResultBean.RecordsBean itemBean = records.get(position);
                if (TokenUtil.isToken()) {
                    // Liked records are unliked and others liked. Each callback writes the
                    // server's count and text back into the row at selectedPos.
                    if (itemBean.isLiked) {
                        mPresenter.getLike(itemBean.member.id, 0, 1, itemBean.id, likeResult -> {
                            itemBean.isLiked = false;
                            itemBean.likedCount = likeResult.count;
                            itemBean.likedCountText = likeResult.likedCountText;
                            records.set(selectedPos, itemBean);
                            publishDynamicAdapter.setData(selectedPos, itemBean);
                        });
                    } else {
                        TipHelper.tipShort(activity);
                        mPresenter.getLike(itemBean.member.id, 1, 1, itemBean.id, likeResult -> {
                            itemBean.isLiked = true;
                            itemBean.likedCount = likeResult.count;
                            itemBean.likedCountText = likeResult.likedCountText;
                            records.set(selectedPos, itemBean);
                            publishDynamicAdapter.setData(selectedPos, itemBean);
                        });
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(activity);
                }

                break;
            case R.id.ll_parentCommon:
                DynamicListModel.ResultBean.RecordsBean recordsBean1 = records.get(position);
                // To-do rows open their task details. Other rows open a video or image-text detail
                // by article type and build a view-tracking event map.
                if (recordsBean1.getItemType() == RecordSubFragmentAdapter.record_type_to_do) {//任务出详情
                    Intent intent = new Intent(getActivity(), TodoDetailsActivity.class);
                    intent.putExtra("todoId", recordsBean1.todoId);
                    intent.putExtra("articleId", recordsBean1.id);
                    startActivity(intent);
                } else {//图文-视频笔记详情
                    //埋点信息
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("eventId", "moment_view_event");
                    eventMap.put("source", "记录-记录页");
                    eventMap.put("momentId", recordsBean1.id);
                    // Article type 3 is video: the cover is preloaded, and the full-screen player
                    // starts through a delayed helper with the record serialized as JSON.
                    if (recordsBean1.articleType == 3) {
                        eventMap.put("momentType", "视频");
                        Intent intent = new Intent(activity, TikTok2Activity.class);
                        intent.putExtra("fromUserId", memberId);
                        intent.putExtra("isFromCenter", recordActivity != null);
                        intent.putExtra("id", recordsBean1.id);
                        intent.putExtra("page", "homepage");
                        intent.putExtra("videoModel", new Gson().toJson(recordsBean1));
                        PreloadUtils.preloadVideoCover(activity, recordsBean1.id, recordsBean1.thumbnail, recordsBean1.thumbWidth, recordsBean1.thumbHeight);
                        PreloadUtils.delayStartTikTok(activity, intent);
                    } else if (recordsBean1.articleType == 1 || recordsBean1.articleType == 2) {
                        eventMap.put("momentType", "图文");
                        Intent intent = new Intent(activity, NoteDetailActivity.class);
                        intent.putExtra("isFromCenter", recordActivity != null);
                        intent.putExtra("fromUserId", memberId);
                        intent.putExtra("id", recordsBean1.id);
                        activity.startActivity(intent);

                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Preference values: 0 and 2 play only on Wi-Fi, 1 always plays, 3 never plays. A
            // missing value reads as 0. Outside the allowed cases the shared player is released.
            int isAutoPlay = SPUtil.getInt("isAutoPlay", 0);
            if (isAutoPlay == 0) {//wifi自动播放
                if (SystemUtils.isWifiConnected()) {
                    startVideo();
                } else {
                    VideoViewManager.instance().release();//不是wifi下，关闭播放器
                }
            } else if (isAutoPlay == 1) {//永远自动播放
                startVideo();
            } else if (isAutoPlay == 2) {//仅wifi自动播放
                if (SystemUtils.isWifiConnected()) {
                    startVideo();
                } else {
                    VideoViewManager.instance().release();//不是wifi下，关闭播放器
                }
            } else if (isAutoPlay == 3) {//从不自动播放
                VideoViewManager.instance().release();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mBinding == null || publishDynamicAdapter == null) {
            return;
        }
        // A one-pixel scroll that, when the list can move, runs the scroll listeners again,
        // including the year report in onScrolled.
        if (publishDynamicAdapter.getData().size() > 0)
            mBinding.recycler.smoothScrollBy(0, 1);

    }


    /**
     * Starts the video in the last completely visible row, if that row has a player.
     */
    private void startVideo() {
        if (feedLinearLayoutManager != null) {
            int firstPlayPosition = feedLinearLayoutManager.findFirstVisibleItemPosition();
            feedLinearLayoutManager.findLastVisibleItemPosition();
            // Layout-manager child indices count from the first visible row, hence the
            // subtraction. Example: first visible 4, last fully visible 6, so child 2 is used.
            int finalPlayPosition = feedLinearLayoutManager.findLastCompletelyVisibleItemPosition() - firstPlayPosition;
            if (feedLinearLayoutManager != null && feedLinearLayoutManager.getChildAt(finalPlayPosition) != null && feedLinearLayoutManager.getChildAt(finalPlayPosition).findViewById(R.id.itemDynamicVideoPlayer) != null) {
                VideoView video = feedLinearLayoutManager.getChildAt(finalPlayPosition).findViewById(R.id.itemDynamicVideoPlayer);
                video.setEnableAudioFocus(false);
                video.start();
            }
        }
    }

    @Override
    public void share(String articleId, SHARE_MEDIA platform, int shareCount, String shareCountText) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).id.equals(articleId)) {
                DynamicListModel.ResultBean.RecordsBean itemBean = records.get(i);
                itemBean.articleShareCount = shareCount;
                itemBean.articleShareCountText = shareCountText;
                records.set(i, itemBean);
                publishDynamicAdapter.setData(i, itemBean);
            }
        }
    }


    @Override
    public void showLoading() {
    }

    public void setRecommendData(List<RecommendListModel.UserRecommendationVOListBean> dataList) {
        // An empty or null list keeps the recommendations already held.
        if (dataList == null || dataList.isEmpty()) {
            return;
        } else {
            this.mRecommendData = dataList;
            // Before initUI the adapter does not exist yet; it is made from mRecommendData there.
            if (recordRecommendHorAdapter != null) recordRecommendHorAdapter.setNewData(dataList);
        }
    }

    /**
     * Copies comment counts changed on another screen into every record with the event's article
     * id.
     */
    private void setRefreshCommentCount(RefreshCommentCountModel event) {
        for (int i = 0; i < records.size(); i++) {
            DynamicListModel.ResultBean.RecordsBean item = records.get(i);
            if (item.id.equals(event.articleId)) {
                item.totalCount = event.totalCount;
                item.totalCountText = event.totalCountText;
                publishDynamicAdapter.setData(i, item);
            }
        }
    }

    @Override
    public void setPrivate(BaseCommonData model) {}


    @Override
    protected void setSharePermissionResult(boolean isGranted) {
        if (isGranted) {
            mPresenter.getDomain(selectedPos);
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    /**
     * If page 1 is already the top of the list, it just jumps there. Otherwise page 1 is refetched
     * with isScrollTop set, so the result handler scrolls up after rebinding.
     */
    public void onClickTop() {
        if (prePageNo == 1) {
            mBinding.recycler.scrollToPosition(0);
        } else {
            isScrollTop = true;
            refreshFirstPageData(memberId);
        }
    }

    /**
     * Calendar reminder events go out only on the main record tab, never from a user's record
     * page.
     */
    private void dispatchCalendarEvent(EventCalendarReminder event) {
        if (recordActivity == null) {
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The year tab event carries a target page: 1 for the main record tab, 2 for a user's record
     * page.
     */
    private void dispatchYearTabEvent(int show) {
        EventYearTabStatus event = new EventYearTabStatus(show);
        if (recordActivity == null) {
            event.setToPage(1);
        } else {
            event.setToPage(2);
        }
        EventBus.getDefault().post(event);
    }
}
