/*
 * Shows the signed-in member's record page: a collapsing profile header with avatar, blurred
 * background, counters and a foldable signature, above a three-page pager of records, to-dos and
 * thirty things. initUI builds the child fragments, the pager and the tab indicator, then
 * initMyData asks the presenter for member info. The presenter answers through RecordView
 * callbacks such as getOtherMemberInfo, which fill the header and schedule a height measurement
 * that sizes the zoom view. EventBus events switch pages, reset state on logout or token restart,
 * and drive the to-do red dot, the calendar entry and the year tab. Fields such as mUserId,
 * introduction, mAbsOffset and mYearTabVisible are shared by these handlers, so what the header
 * shows depends on the last event or callback received.
 */
package com.pet.cnn.ui.main.record;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.evts.EventChangeBtnStatus;
import com.pet.cnn.base.evts.EventYearTabStatus;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentRecordBinding;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.fans.FansActivity;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.HomePagerAdapter;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.main.record.event.EventCalendarReminder;
import com.pet.cnn.ui.main.record.event.EventChangeVpItem;
import com.pet.cnn.ui.main.record.event.EventOverdueReminder;
import com.pet.cnn.ui.main.record.subrecord.RecordSubFragment;
import com.pet.cnn.ui.main.record.thirtythings.ThirtyThingsFragment;
import com.pet.cnn.ui.main.record.todo.RecommendListModel;
import com.pet.cnn.ui.main.record.todo.RecordTodoFragment;
import com.pet.cnn.ui.user.EventUpdateUserInfo;
import com.pet.cnn.ui.user.userhomepage.OtherMemberInfoModel;
import com.pet.cnn.ui.user.userhomepage.UserModel;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.ClipboardUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.Util;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.feedinterface.NoticeInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.widget.PetFolderMessageTextView;
import com.pet.cnn.widget.calendarlistview.CalendarSheetDialogFragment;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionRecordTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the single click listener for the header views; onClick tells them apart by
 * comparing view identity.
 */
public class RecordFragment extends BaseFragment<FragmentRecordBinding, RecordPresenter> implements
        RecordView, View.OnClickListener {

    private static final String TAG = "RecordFragment";

    /**
     * The three child pages are assigned once in initUI, and onEvent, the refresh listener and
     * onClick call them directly, so events are expected only after initUI has run.
     */
    private RecordSubFragment recordSubFragment;
    private RecordTodoFragment recordTodoFragment;
    private ThirtyThingsFragment thirtyThingsFragment;
    /**
     * Read from the shared-preference key "id" in initUI, replaced by the login model's id on
     * login, emptied on logout and reread on TokenRestart; an empty value means there is no member
     * whose data can be loaded.
     */
    private String mUserId;
    /**
     * Last member info from a code 200 response; it stays null until then, and the like dialog, ID
     * copy, big avatar and share paths all check it for null before use.
     */
    private OtherMemberInfoModel.ResultBean mUserInfo;

    private CommonNavigatorAdapter commonNavigatorAdapter;
    private HomePagerAdapter homePagerAdapter;
    /**
     * Last button state from EventChangeBtnStatus; it is applied to the add-to-do button at once
     * only when page 1 is showing, otherwise when page 1 is later selected.
     */
    private EventChangeBtnStatus mBtnStatus;
    /**
     * Created by the indicator adapter when it builds tab index 1; while it is still null,
     * initData skips anchor setup and setTodoRedDotNum returns early.
     */
    private BadgePagerTitleView mBadgePagerTitleView;

    /**
     * titles and fragments are kept parallel by index (0 records, 1 to-dos, 2 thirty things); the
     * adapter count and every page-index check in this class rely on that order.
     */
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Reused for every share; getDomain overwrites the same keys each time before opening the
     * share dialog.
     */
    private Map<String, Object> map = new HashMap();
    /**
     * Signature currently shown in the header; cleared to null on logout and token restart so the
     * next member info always counts as a change and is written into the folded text view.
     */
    private String introduction;
    private String collapsingText, action;
    /**
     * mFolderHeight is the measured height of the person layout; mOpenHeight is that height plus
     * the extra height the full signature needs in expanded mode.
     */
    private int mFolderHeight, mOpenHeight;
    private MainActivity mActivity;
    /**
     * Status bar height in pixels, measured once in setStatusBarHeight and subtracted from the
     * guide dialog anchor in showTodoGuideView.
     */
    private int mStateBarHeight;
    /**
     * Last value from EventCalendarReminder, forced to false while logged out; the calendar entry
     * is only ever shown on page 0.
     */
    private boolean isCalendarShow = false;
    /**
     * Set when a domain request starts so a second share tap cannot start another one; either
     * getDomain callback resets it.
     */
    private boolean isGetDomainStart = false;

    /**
     * Receives the on-screen position of mRedDotView; only the x value is used, as the left margin
     * of the visible red dot.
     */
    private int[] badgeXY = new int[2];
    private int mAnchorY;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment. Each case removes any still-queued message with the same code so a duplicate does
     * not run the action a second time.
     */
    private Handler msgH = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    //显示待办新手教程
                    showTodoGuideView();
                    msgH.removeMessages(100);
                    break;
                // Posted three seconds after the record list goes idle; a new idle state removes
                // the pending message first, so only the latest timer can hide the button.
                case 111://列表停止滑动后隐藏悬浮按钮
                    msgH.removeMessages(111);
                    mBinding.ivFloatButton.setVisibility(View.GONE);
                    break;
                case 200:
                    //显示记录新手教程
                    showRecordGuideView();
                    msgH.removeMessages(200);
                    break;
            }
        }
    };
    /**
     * Last bundle seen, either from setArguments or from getArguments inside initMyData.
     */
    private Bundle arguments;
    //模糊背景图
    private ImageView mBlurBgIv;
    /**
     * Transparent anchor placed as the badge view of tab 1 and used only to read the badge
     * position; the dot the user sees is tvRedDotNum, which is sized and placed to match it.
     */
    private TextView mRedDotView;
    /**
     * Last recommendation list, forwarded to the record page each time it arrives.
     */
    private List<RecommendListModel.UserRecommendationVOListBean> mRecommendationList;

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public void initUI() {
        // The cast assumes this fragment is always hosted by MainActivity; mActivity is used later
        // for sizes, dialogs and Glide.
        mActivity = (MainActivity) getActivity();
        mActivity.getWindow().getDecorView().setBackground(mActivity.getDrawable(R.color.transparent));
        // Runs before any guide dialog can be shown, because showTodoGuideView needs
        // mStateBarHeight.
        setStatusBarHeight();
        mBinding.calendarSearch.setOnClickListener(this);
        mUserId = SPUtil.getString("id");
        //刷新时样式
        initRefreshConfig();
        initZoomView();
        // The offline header avatar is loaded once, falling back to the bundled default head image
        // if loading fails.
        RequestBuilder builder = Glide.with(mActivity).load("https://cdn.example/default_avatar_new.png")
                .error(R.mipmap.default_user_head);
        builder.into(mBinding.myUserHeadOffline);

        //顶部标题栏信息
        titles.add("记录");
        titles.add("待办");
        titles.add("必做30事");

        // Each child page is created, replaced by the instance returned from getInstance with the
        // current user id, and asked for its first data at once, before the pager attaches it.
        recordSubFragment = new RecordSubFragment();
        recordSubFragment = recordSubFragment.getInstance(mUserId);
        recordSubFragment.refreshFirstPageData(mUserId);
        recordTodoFragment = new RecordTodoFragment();
        recordTodoFragment = recordTodoFragment.getInstance(mUserId);
        recordTodoFragment.refreshListData(mUserId);
        thirtyThingsFragment = new ThirtyThingsFragment();
        thirtyThingsFragment = thirtyThingsFragment.getInstance(mUserId);
        thirtyThingsFragment.refreshListData(mUserId);
        fragments.add(recordSubFragment);
        // Keeps the year tab label in step with the year of the records currently scrolled into
        // view on the record page.
        recordSubFragment.setOnYearChangeListener(new RecordSubFragment.OnYearChangeListener() {
            @Override
            public void onYearChange(String year) {
                mBinding.tvYearTab.setText(year);
            }
        });
        // The float button starts hidden; it is shown only while the record list is dragging or
        // settling on page 0 and is hidden again three seconds after scrolling stops.
        mBinding.ivFloatButton.setVisibility(View.GONE);
        recordSubFragment.setOnRecyclerViewScrollListener(new RecordSubFragment.OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //屏幕停止滑动
                switch (newState) {
                    // Example: scrolling stops, so message 111 is queued for three seconds later;
                    // if the user scrolls and stops again one second later, the old message is
                    // removed and a fresh three-second wait starts.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        msgH.removeMessages(111);
                        msgH.sendEmptyMessageDelayed(111, 3000);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // The page check hides the button if the pager is no longer on page 0 when
                        // a scroll event arrives from the record list.
                        if (mBinding.vpContent.getCurrentItem() == 0) {
                            mBinding.ivFloatButton.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.ivFloatButton.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        fragments.add(recordTodoFragment);
        fragments.add(thirtyThingsFragment);

        recordTodoFragment.setOnRecyclerViewScrollListener(new RecordTodoFragment.OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        // Uses the child fragment manager so the three pages are nested inside this fragment
        // rather than the activity.
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
        mBinding.vpContent.setAdapter(homePagerAdapter);
        mBinding.vpContent.setCanSwipe(true);
        // A limit of 3 is more than the two neighbours any page can have, so all three pages stay
        // alive while the user switches tabs.
        mBinding.vpContent.setOffscreenPageLimit(3);

        // The fold state change from the signature view is only logged.
        mBinding.folderTextView.setVideoTextChangeListener(new PetFolderMessageTextView.VideoTextChangeListener() {
            @Override
            public void onVideoTextChange(boolean isChange) {
                PetLogs.debug(isChange);
            }
        });
        // The header starts in folded mode: the expanded scroll view and its close button stay
        // hidden until the folded text is tapped.
        mBinding.textNestedScroll.setVisibility(View.GONE);
        mBinding.textCloseBtn.setVisibility(View.GONE);
        mBinding.textNestedScroll.setOnClickListener(this);
        //折叠明文模式
        mBinding.textOpen.setOnClickListener(this);
        mBinding.textCloseBtn.setOnClickListener(this);
        mBinding.folderTextView.setOnClickListener(this);

        // The indicator is built before initMyData, which may switch the pager to page 1 from the
        // fragment arguments.
        setMagicIndicator();
        initMyData();
        initListener();
        mBinding.tvAddToDoBt.setOnClickListener(this);
    }

    private void initRefreshConfig() {
        mBinding.refreshLayout.setDragRate(0.5f);
        mBinding.refreshLayout.setReboundDuration(300);
    }

    /**
     * Switches the header to expanded mode: the full signature is shown in the scroll view, the
     * folded view is hidden and the header placeholder grows. Example: mFolderHeight 600 px and a
     * delta of 90 px give mOpenHeight 690 px, and the coordinator's zoom size becomes screen width
     * by 690.
     */
    private void setClickTextOpen() {
        mBinding.textNestedScroll.setVisibility(View.VISIBLE);
        mBinding.textCloseBtn.setVisibility(View.VISIBLE);
        mBinding.textOpen.setText(introduction);
        mBinding.folderTextView.setVisibility(View.GONE);
        mOpenHeight = mFolderHeight + mBinding.folderTextView.getDeltaHeight(introduction);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        // With parallax mode and a multiplier of 0, CollapsingToolbarLayout applies no
        // counter-offset, so the placeholder scrolls along with the app bar.
        params.setCollapseMode((CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX));
        params.setParallaxMultiplier(0);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = mOpenHeight;
        mBinding.viewHolder.setLayoutParams(params);
        // The coordinator's zoom size must follow every height change of the placeholder,
        // otherwise the pull-to-zoom effect would scale from the old height.
        mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(mActivity), params.height);
    }

    /**
     * Returns to folded mode and restores the measured folded height; the folded text view is only
     * made visible again when a signature exists, so an empty signature leaves it hidden.
     */
    private void setClickTextClose() {
        mBinding.textNestedScroll.setVisibility(View.GONE);
        mBinding.textCloseBtn.setVisibility(View.GONE);
        if (!PetStringUtils.isEmpty(introduction)) {
            mBinding.folderTextView.setText(introduction);
            mBinding.folderTextView.setVisibility(View.VISIBLE);
        }
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = mFolderHeight;
        mBinding.viewHolder.setLayoutParams(params);
        mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(mActivity), params.height);
    }

    /**
     * Registers with the coordinator the views it moves (person layout and pager) and the
     * placeholder it zooms; switchLoginStatusUi later swaps the moved view for the offline layout
     * when logged out.
     */
    private void initZoomView() {
        mBlurBgIv = mBinding.ivBlurBg;
        mBinding.coordinator.setMoveView(mBinding.llLayoutPerson, mBinding.vpContent);
        mBinding.coordinator.setZoomView(mBinding.viewHolder);
    }

    /**
     * A measured height of 0 means the person layout has not been laid out yet, for example while
     * the fragment is hidden; then nothing changes and mFolderHeight keeps its previous value.
     */
    private void measureCollapsingToolbarLayoutHeight() {
        int height = mBinding.llLayoutPerson.getMeasuredHeight();
        PetLogs.debug(height);
        if (height > 0) {
            mFolderHeight = height;
            buildZoomViews();
        }
    }

    /**
     * -1 marks the app bar scroll range as not yet read; it is read on the first offset callback
     * and kept after that.
     */
    private int appbarTotalScrollRange = -1;
    /**
     * Absolute app bar offset: 0 when fully expanded, growing to the total scroll range when fully
     * collapsed.
     */
    private int mAbsOffset;
    /**
     * Sizes the placeholder and zoom view to the folded height, sets up the blur image view, loads
     * default images when no member info exists yet, and listens to app bar offsets to drive the
     * year tab.
     */
    private void buildZoomViews() {
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        params.setCollapseMode((CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX));
        params.setParallaxMultiplier(0);

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = mFolderHeight;
        mBinding.viewHolder.setLayoutParams(params);
        mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(mActivity), params.height);
        mBlurBgIv.setFitsSystemWindows(true);
        mBlurBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only without member info; once getOtherMemberInfo has stored a result, its avatar and
        // blurred background are left in place.
        if (mUserInfo == null) {
            setDefaultImgInfo();
        }

        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(appbarTotalScrollRange == -1){
                    appbarTotalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // Every offset change re-evaluates the year tab, since its visibility depends on
                // how far the header has collapsed.
                mAbsOffset = Math.abs(verticalOffset);
                updateYearTabStatus();
                PetLogs.debug("onOffsetChanged", appbarTotalScrollRange + "||" + mAbsOffset);
            }
        });
    }

    /**
     * Shows a circle-cropped default avatar with a cross fade and the bundled default blur
     * background, used before any member info has arrived.
     */
    private void setDefaultImgInfo() {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        RequestBuilder<Drawable> builder = Glide.with(this)
                .load("https://cdn.example/default_avatar_new.png")
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.default_user_head);
        builder.placeholder(R.mipmap.default_user_head)
                .apply(options)
                .into(mBinding.myUserHead);

        //毛玻璃背景
        RequestBuilder<Drawable> blurBgBuilder = Glide.with(this)
                .load(R.mipmap.default_blur_bg);
        blurBgBuilder.placeholder(R.mipmap.default_blur_bg)
                .into(mBlurBgIv);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof LoginModel) {
            //登录成功
            LoginModel model = (LoginModel) o;
            // The new id is stored before initMyData so the member info request and the record
            // refresh both use the member who just logged in.
            mUserId = model.result.memberInfo.id;
            initMyData();
            recordSubFragment.refreshFirstPageData(mUserId);
            if (TokenUtil.isToken() && isVisible) {
            }
        } else if (o instanceof UserModel) {
            //更新最新用户信息图片
            initMyData();
        } else if ("SettingLoginOut".equals(o)) {
            // Logout clears the signature and id, shows the offline header and passes 0 so the
            // to-do red dot is hidden.
            introduction = null;
            mUserId = "";
            //退出登录成功
            switchLoginStatusUi();
            setTodoRedDotNum(0);
            // The child pages are told to log out only when the presenter exists.
            if (mPresenter != null) {
                recordSubFragment.loginOut();
                recordTodoFragment.loginOut();
                thirtyThingsFragment.loginOut();
            }
        } else if ("record_page_reload".equals(o)) {
            //完成待办后，页面刷新
            if (!PetStringUtils.isEmpty(mUserId)) {
                initMyData();
            }
        } else if (o instanceof EventChangeBtnStatus) {
            //事件回调处理
            mBtnStatus = (EventChangeBtnStatus) o;
            if (mBinding.vpContent.getCurrentItem() == 1) {
                mBinding.tvAddToDoBt.setVisibility(mBtnStatus.getVisible());
            }
        } else if ("finish_todo_event".equals(o)) {
            //编辑待办文字后，自动转为记录，并刷新记录页面
            mBinding.vpContent.setCurrentItem(0);
            recordSubFragment.refreshFirstPageData(mUserId);
            ToastUtil.showAnimToast("已自动转为记录");
        } else if (o instanceof EventOverdueReminder) {
            EventOverdueReminder data = (EventOverdueReminder) o;
            //设置过期提醒小红点 ，是否显示小红点
            if (data.todoCount <= 0 && data.remindType) {
                data.todoCount = -1;
            }
            setTodoRedDotNum(data.todoCount);
        } else if (o instanceof EventCalendarReminder) {
            //日历入口展示与否
            EventCalendarReminder event = (EventCalendarReminder) o;
            // Stored on every event but applied immediately only on page 0; onPageSelected applies
            // it when page 0 is selected later.
            isCalendarShow = event.isShow;
            if (mBinding.vpContent.getCurrentItem() == 0) {
                if (isCalendarShow) {
                    mBinding.calendarSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.calendarSearch.setVisibility(View.GONE);
                }
            }
        } else if (o instanceof EventYearTabStatus) {
            //记录滑动搜寻年份
            EventYearTabStatus event = (EventYearTabStatus) o;
            // Only events aimed at page 1 are handled; GONE hides the year tab at once, while any
            // other value is stored and the final visibility is left to updateYearTabStatus, which
            // also checks page and collapse depth.
            if (event.getToPage() == 1) {
                mYearTabVisible = event.getVisible();
                if (mYearTabVisible == View.GONE) {
                    mBinding.llYearTab.setVisibility(View.GONE);
                } else {
                    updateYearTabStatus();
                }
            }
        } else if (o instanceof EventChangeVpItem) {
            EventChangeVpItem itemEvent = (EventChangeVpItem) o;
            mBinding.vpContent.setCurrentItem(itemEvent.currentPage);
            // A positive page asks the record page to load that data page and jump to the given
            // item; 0 or less only switches the pager.
            if (itemEvent.page > 0) {
                recordSubFragment.getCertainPageData(itemEvent.page, itemEvent.itemIndex);
            }
        } else if (o instanceof EventUpdateUserInfo) {
            mPresenter.getOtherMemberInfo(mUserId);
        } else if (o.equals("TokenRestart")) {
            // Token restart clears the signature and rereads the id from preferences before
            // reloading, as after a login.
            introduction = null;
            mUserId = SPUtil.getString("id");
            initMyData();
            recordSubFragment.refreshFirstPageData(mUserId);
        } else if ("event_page_thirty_things".equals(o)) {
            // Switches to the thirty-things page only when the binding exists and that page is not
            // already current.
            if (mBinding != null && mBinding.vpContent.getCurrentItem() != 2) {
                mBinding.vpContent.setCurrentItem(2);
            }
        }
    }

    private void initListener() {
        mBinding.ivFloatButton.setOnClickListener(this);
        mBinding.tvUserId.setOnClickListener(this);

        mBinding.myFollowLinear.setOnClickListener(this);
        mBinding.myFansLinear.setOnClickListener(this);
        mBinding.myGetLikeLinear.setOnClickListener(this);

        mBinding.ivShare.setOnClickListener(this);
        mBinding.myHeadLoginOffLine.setOnClickListener(this);

        // These four listeners are also set in initUI; setting them again only replaces the same
        // listener.
        mBinding.folderTextView.setOnClickListener(this);
        mBinding.textCloseBtn.setOnClickListener(this);
        mBinding.textOpen.setOnClickListener(this);
        mBinding.textNestedScroll.setOnClickListener(this);

        mBinding.myUserHead.setOnClickListener(this);
        //下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (TokenUtil.isToken()) {
                    mPresenter.getOtherMemberInfo(SPUtil.getString("id"));
                    if (mBinding.vpContent.getCurrentItem() == 0) {
                        recordSubFragment.pullToRefreshListData(mUserId);
                    } else if (mBinding.vpContent.getCurrentItem() == 1) {
                        recordTodoFragment.refreshListData(mUserId);
                    } else if (mBinding.vpContent.getCurrentItem() == 2) {
                        thirtyThingsFragment.refreshListData(mUserId);
                    }
                } else {
                    switchLoginStatusUi();
                    mBinding.refreshLayout.finishRefresh();
                }
                mPresenter.getRecordPageUserRecommendation();
            }
        });
        // The indicator is driven by hand from the pager, so each pager callback is forwarded to
        // it.
        mBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.recordIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.recordIndicator.onPageSelected(position);
                // The year tab belongs to page 0, so every page change re-evaluates it.
                updateYearTabStatus();
                // Page 0 shows the calendar entry only if the last reminder event allowed it and
                // always hides the add-to-do button; page 1 uses the stored button state and
                // requests a fresh to-do list; page 2 hides all three controls.
                if (position == 0) {
                    if (isCalendarShow) {
                        mBinding.calendarSearch.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.calendarSearch.setVisibility(View.GONE);
                    }
                    mBinding.tvAddToDoBt.setVisibility(View.GONE);
                } else if (position == 1) {
                    mBinding.calendarSearch.setVisibility(View.GONE);
                    if (mBtnStatus != null) {
                        mBinding.tvAddToDoBt.setVisibility(mBtnStatus.getVisible());
                    }
                    mBinding.ivFloatButton.setVisibility(View.GONE);
                    if (recordTodoFragment != null) {
                        recordTodoFragment.requestUpdateTodoList();
                    }
                } else if (position == 2) {
                    mBinding.calendarSearch.setVisibility(View.GONE);
                    mBinding.ivFloatButton.setVisibility(View.GONE);
                    mBinding.tvAddToDoBt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.recordIndicator.onPageScrollStateChanged(state);
            }
        });
        // Both start hidden; the year tab appears only after an EventYearTabStatus asks for it and
        // the header is collapsed far enough.
        mBinding.llYearTab.setVisibility(View.GONE);
        mBinding.ivFloatButton.setVisibility(View.GONE);
        // Every touch that reaches the refresh layout is also handed to the coordinator, so the
        // zoom header follows the same gesture; the listener itself does not claim the event.
        mBinding.refreshLayout.setOnDispatchTouchEventListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBinding.coordinator.dispatchTouchEvent(event);
                return false;
            }
        });
    }


    /**
     * Places and sizes the visible dot: the left margin comes from the anchor's x position. For -1
     * it is a 10 dp plain dot 13 dp from the top; for a positive count it is 16 dp high, 8.5 dp
     * from the top, and 16, 22 or 26 dp wide for 1–9, 10–99 and 100 or more, each with its
     * matching background. Example: 42 gives 22 dp and the two-digit background. For 0 only the
     * margin changes.
     */
    private void setRedDotViewLayoutParams(int num) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.tvRedDotNum.getLayoutParams();
        params.leftMargin = badgeXY[0];
        if (num == -1) {
            //无数字小红点
            params.topMargin = DisplayUtil.dip2px(getActivity(), 13);
            params.width = DisplayUtil.dip2px(getActivity(), 10);
            params.height = DisplayUtil.dip2px(getActivity(), 10);
            mBinding.tvRedDotNum.setBackground(getResources().getDrawable(R.drawable.bg_9_red));
        } else if (num > 0) {
            params.topMargin = DisplayUtil.dip2px(getActivity(), 8.5f);
            params.height = DisplayUtil.dip2px(getActivity(), 16);
            Drawable drawable = getResources().getDrawable(R.mipmap.bg_message_1);
            //最小尺寸 1~9
            params.width = DisplayUtil.dip2px(getContext(), 16);
            if (num >= 10 && num < 100) {
                params.width = DisplayUtil.dip2px(getContext(), 22);
                drawable = getResources().getDrawable(R.mipmap.bg_message_10);
            } else if (num >= 100) {
                params.width = DisplayUtil.dip2px(getContext(), 26);
                drawable = getResources().getDrawable(R.mipmap.bg_message_100);
            }
            mBinding.tvRedDotNum.setBackground(drawable);
        }
        mBinding.tvRedDotNum.setLayoutParams(params);
    }

    /**
     * Needs both the badge title view and the anchor, so it does nothing until initData has set
     * them up. It reads the anchor's screen position, sizes the dot, then shows it. Example: 150
     * shows "99+" at 26 dp width; 0 makes the dot INVISIBLE so its space is kept.
     */
    private void setTodoRedDotNum(int num) {
        if (mBadgePagerTitleView == null) {
            return;
        }
        if (mRedDotView == null) {
            return;
        }
        mRedDotView.getLocationOnScreen(badgeXY);
        setRedDotViewLayoutParams(num);
        if (num == 0) {
            mBinding.tvRedDotNum.setVisibility(View.INVISIBLE);
        } else if (num < 0) {
            //显示占位小红点
            mBinding.tvRedDotNum.setText("");
            mBinding.tvRedDotNum.setVisibility(View.VISIBLE);
        } else {
            if (mRedDotView != null) {
                String text = "";
                if (num <= 99 && num > 0) {
                    text += num;
                } else if (num > 99) {
                    text = "99+";
                }
                mBinding.tvRedDotNum.setText(text);
                mBinding.tvRedDotNum.setVisibility(View.VISIBLE);
            }
        }
        PetLogs.debug(badgeXY[0] + "||" + badgeXY[1] + "||" + num);
    }

    /**
     * Creates the transparent anchor and hands it to the badge title view so the library positions
     * it next to the to-do tab text; the visible dot then copies that position.
     */
    private void setPositionHelpView() {
        //定位基准View
        mRedDotView = new TextView(getActivity());
        mRedDotView.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBadgePagerTitleView.setBadgeView(mRedDotView);
        // The cast relies on setBadgeView having attached the anchor with FrameLayout params; a
        // freshly built TextView has no layout params of its own.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRedDotView.getLayoutParams();
        params.width = DisplayUtil.dip2px(getActivity(), 10);
        params.height = DisplayUtil.dip2px(getActivity(), 10);
        mRedDotView.setLayoutParams(params);
        //配置辅助定位View,让小红点动起来
        //扩展增加视野，并将起点放在 BadgeAnchor.CONTENT_RIGHT 图片右侧，接下来再设置偏移量
        mBadgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -DisplayUtil.dip2px(getActivity(), 5.8f)));
        //扩展增加视野，并将起点放在 BadgeAnchor.CONTENT_TOP 文字上方，接下来再设置偏移量
        mBadgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, DisplayUtil.dip2px(getActivity(), -0.8f)));
    }

    /**
     * Returns true when a token exists; otherwise clears the stored login model, starts the login
     * flow and returns false, so callers go on only on true.
     */
    public boolean isLogin() {
        if (TokenUtil.isToken()) {
            return true;
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(getActivity());
            return false;
        }
    }

    /**
     * Last visibility requested by EventYearTabStatus for the record page; it starts as GONE, so
     * the year tab stays hidden until such an event arrives.
     */
    private int mYearTabVisible = View.GONE;

    /**
     * 更新记录页面专栏visibility
     */
    private void updateYearTabStatus() {
        if (mBinding.vpContent.getCurrentItem() == 0) {
            if (mYearTabVisible == View.VISIBLE) {
                if (mAbsOffset > appbarTotalScrollRange * 0.75) {
                    if (mBinding.vpContent.getCurrentItem() == 0) {
                        mBinding.llYearTab.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.llYearTab.setVisibility(View.GONE);

                    }
                } else {
                    mBinding.llYearTab.setVisibility(View.GONE);
                }
            } else {
                mBinding.llYearTab.setVisibility(View.GONE);
            }
        } else {
            mBinding.llYearTab.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the tab strip in non-adjust mode, so each tab keeps its own width and the strip
     * scrolls with pivot 0.35 instead of stretching the tabs to fill the width.
     */
    private void setMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mActivity);
        navigator.setRightPadding(UIUtil.dip2px(mActivity, 15));
        navigator.setLeftPadding(UIUtil.dip2px(mActivity, 7d));
        navigator.setScrollPivotX(0.35f);
        navigator.setAdjustMode(false);
        navigator.setHaveHomePadding(true);
        navigator.setMinimumWidth(10);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles list, so tabs and pager pages stay matched.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Indexes 0, 1 and 2 all get the same 8 dp horizontal padding; any other index
                // would keep the view's default padding.
                ScaleTransitionRecordTitleView simplePagerTitleView = new ScaleTransitionRecordTitleView(context);
                int paddingTop = simplePagerTitleView.getPaddingTop();
                int paddingBottom = simplePagerTitleView.getPaddingBottom();
                if (index == 0) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(mActivity, 8d), paddingTop,
                            UIUtil.dip2px(mActivity, 8d), paddingBottom);
                } else if (index == 1) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(mActivity, 8d), paddingTop,
                            UIUtil.dip2px(mActivity, 8d), paddingBottom);
                } else if (index == 2) {
                    simplePagerTitleView.setPadding(UIUtil.dip2px(mActivity, 8d), paddingTop,
                            UIUtil.dip2px(mActivity, 8d), paddingBottom);
                }
                simplePagerTitleView.setText(titles.get(index));
                //TypefaceSpan(Typeface) 仅 API 28 及以上可用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and above the bundled condensed bold font from assets is applied
                    // as a span over the whole title; older versions fall back to the default bold
                    // typeface.
                    CharSequence sourceString = simplePagerTitleView.getText();
                    SpannableString spannableString = new SpannableString(sourceString);
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCondensedBold.ttf");
                    TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
                    spannableString.setSpan(typefaceSpan, 0, sourceString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    simplePagerTitleView.setText(spannableString);
                    PetLogs.debug(TAG, typeface.toString());
                } else {
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    PetLogs.debug(TAG, Typeface.DEFAULT_BOLD);
                }
                // Titles are 20 dp, gray when not selected and near-black when selected.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF222222"));
                // Tapping a tab selects its page; tapping the to-do tab also requests a fresh
                // to-do list.
                simplePagerTitleView.setOnClickListener(v -> {
                    mBinding.vpContent.setCurrentItem(index);
                    if (index == 1) {
                        recordTodoFragment.requestUpdateTodoList();
                    }
                });
                // Only the to-do tab is wrapped in a badge view, which provides the anchor for the
                // red dot; with auto cancel off, the badge is kept when the tab is selected.
                if (index == 1) {
                    mBadgePagerTitleView = new BadgePagerTitleView(getActivity());
                    mBadgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                    mBadgePagerTitleView.setAutoCancelBadge(false);
                    return mBadgePagerTitleView;
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed-width line, 12 dp wide and 4 dp high with 3 dp corners,
                // moved 3 dp down, in the brand red.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));//指示器圆角
                indicator.setYOffset(UIUtil.dip2px(context, 3));//指示器下移
                indicator.setColors(Color.parseColor("#FFFE232E"));
                return indicator;
            }

        };
        navigator.setAdapter(commonNavigatorAdapter);
        mBinding.recordIndicator.setNavigator(navigator);
    }

    @Override
    public void initData() {
        PetLogs.debug(TAG, "initData");
        mPresenter.getRecordPageUserRecommendation();
        if (!PetStringUtils.isEmpty(mUserId)) {
            //记录页面数据
            mPresenter.getOtherMemberInfo(mUserId);
            TokenUtil.isToken();
        }
        if (mBadgePagerTitleView != null) {
            setPositionHelpView();
            setTodoRedDotNum(0);
        }
    }

    /**
     * 显示待办页面的新手教程
     */
    public void showTodoGuideView() {
        mBinding.homeTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                mBinding.homeTitle.getLocationOnScreen(location);
                int y = location[1];
                PetLogs.debug("measureViewYPosition", y);
                mAnchorY = y;
                mBinding.homeTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DialogUtil.showGuideTipDialog(getActivity(), mAnchorY - mStateBarHeight, true
                        , 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
            }
        });

    }
    /**
     * 显示界面新手教程
     */
    public void showRecordGuideView() {
        DialogUtil.showGuideTipDialog(getActivity(), 0, true, 2
                , new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                msgH.sendEmptyMessageDelayed(100, 100);
            }
        });
    }
    @Override
    public void onClick(View view) {
        if (view == mBinding.calendarSearch) {
            if (isLogin()) {
                showCalendarDialog();
            }
        }  else if (view == mBinding.folderTextView) {
            CharSequence text = mBinding.folderTextView.getText();
            // Opens the expanded signature only when the folded text currently contains the expand
            // marker "展开"; a tap on any other text does nothing.
            if (null != text && !PetStringUtils.isEmpty(text) && text.toString().contains("展开")) {
                setClickTextOpen();
            }
        } else if (view == mBinding.textCloseBtn || view == mBinding.textOpen || view == mBinding.textNestedScroll) {
            setClickTextClose();
        } else if (view == mBinding.myFansLinear) {
            // Fans and follows open for the id stored in preferences when a token exists, and open
            // the login screen otherwise.
            if (TokenUtil.isToken()) {
                Intent intent = new Intent(getActivity(), FansActivity.class);
                intent.putExtra("userId", SPUtil.getString("id"));
                startActivity(intent);
            } else {
                goLogin();
            }
        } else if (view == mBinding.myGetLikeLinear) {
            // The like count dialog needs a token and loaded member info; without them the tap is
            // ignored and no login is offered.
            if (TokenUtil.isToken()) {
                if (mUserInfo != null) {
                    DialogUtil.showLikeCountDialog(getActivity(), mUserInfo.gainLikedCountText, new DialogHintInterface() {
                        @Override
                        public void dialogCallBack(int type) {

                        }
                    });
                }
            }
        } else if (view == mBinding.myFollowLinear) {
            if (TokenUtil.isToken()) {
                Intent intent = new Intent(getActivity(), FollowActivity.class);
                intent.putExtra("userId", SPUtil.getString("id"));
                startActivity(intent);
            } else {
                goLogin();
            }
        } else if (view == mBinding.ivShare) {
            // The share flow starts with a storage permission request; the result comes back in
            // setSharePermissionResult.
            requestSharePermission();
        } else if (view == mBinding.myHeadLoginOffLine) {
            isLogin();
        } else if (view == mBinding.tvAddToDoBt) {
            if (recordTodoFragment != null) {
                recordTodoFragment.onClickTodo();
            }
        } else if (view == mBinding.tvUserId) {
            // Copies the raw account id, not the "ID：" label shown in the view.
            if (mUserInfo != null && mUserInfo.accountId != null) {
                ToastUtil.showAnimToast("ID复制成功");
                ClipboardUtils.setClipboard(ClipboardUtils.getInstance(getActivity()), mUserInfo.accountId);
            }
        } else if (view == mBinding.ivFloatButton) {
            if (recordSubFragment != null) {
                recordSubFragment.onClickTop();
                //还原分层状态
                mBinding.appbar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.appbar.setExpanded(true, true);
                    }
                }, 200);
            }
        } else if (view == mBinding.myUserHead) {
            //跳转用户大头像
            if (mUserInfo != null && !PetStringUtils.isEmpty(mUserInfo.avatar)) {
                Intent intent = new Intent(mActivity, BigImageActivity.class);
                intent.putExtra("BigImageUrl", mUserInfo.avatar);
                startActivity(intent);
            }

        }
    }

    /**
     * Keeps the bundle for initMyData, which reads getArguments() once the views exist. Before
     * initUI there is no page to switch yet.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.arguments = bundle;
        if (arguments != null) {
            action = arguments.getString("action");
            if (action != null) {
                if (action.equals("record_todo") && mBinding != null) {
                    mBinding.vpContent.setCurrentItem(1);
                    // Views exist here, so the to-do page is selected now and its overdue reminder
                    // is refreshed; before initUI only the action is stored.
                    recordTodoFragment.refreshOverdueReminder();
                }
            }
        }
    }

    /**
     * Opens the calendar sheet with a peek height of 731/812 of the screen height. Multiplying
     * first keeps integer division from giving 0; example: a 1624 px screen gives 1624 * 731 / 812
     * = 1462 px.
     */
    private void showCalendarDialog() {
        CalendarSheetDialogFragment sheetFragment = new CalendarSheetDialogFragment(getActivity(), 1);
        int[] screenSize = ScreenUtil.getScreenSize(getActivity());
        int screenHeight = screenSize[1];
        sheetFragment.setPeekHeight(screenHeight * 731 / 812);
        sheetFragment.setOnDateSelectedListener(new CalendarSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int dayOfMonth) {
                // 处理选择的日期
                Intent intent = new Intent(getActivity(), SingleDayRecordActivity.class);
                // The date string is built from the picked month plus one, without zero padding;
                // example: month 0 and day 5 give "year-1-5".
                intent.putExtra("targetDate", year + "-" + (month + 1) + "-" + dayOfMonth);
                startActivity(intent);
            }
        });
        sheetFragment.showDialogFragment(getChildFragmentManager(), "tag_record");
    }

    /**
     * Opens the login screen directly, unlike isLogin, which goes through LoginUtils and clears
     * the stored login model.
     */
    private void goLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PetLogs.debug(TAG, "setUserVisibleHint:" + isVisibleToUser);
    }

    /**
     * Set only in onHiddenChanged, so it stays false until the fragment is first shown again after
     * being hidden; checkGuideView shows the guide only while it is true.
     */
    private boolean isVisible;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        PetLogs.debug(TAG, "onHiddenChanged:" + hidden);
        isVisible = !hidden;
        // When hidden, the status bar goes back to light mode; when shown in folded mode, the
        // header is remeasured 100 ms later if a token exists, since the layout may have changed
        // while hidden.
        if (hidden) {
            setAndroidNativeLightStatusBar(mActivity, true);
        } else {
            if (mBinding.textNestedScroll.getVisibility() == View.GONE) {
                FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TokenUtil.isToken() && mBinding.textCloseBtn.getVisibility() != View.VISIBLE) {
                            measureCollapsingToolbarLayoutHeight();
                        }
                    }
                }, 100L);
            }
            TokenUtil.isToken();
        }
    }

    /**
     * Sizes the spacer view to the status bar height so the header content starts below the status
     * bar.
     */
    private void setStatusBarHeight() {
        CollapsingToolbarLayout.LayoutParams qParams = (CollapsingToolbarLayout.LayoutParams) mBinding.viewStatusBar
                .getLayoutParams();
        mStateBarHeight = getStatusBarHeight(mActivity);
        qParams.height = mStateBarHeight;
        mBinding.viewStatusBar.setLayoutParams(qParams);
        mBinding.viewStatusBar.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Reapplies the fragment argument on every call: with action "record_todo" the pager moves to
     * the to-do page each time initMyData runs, including after login and reload events. It then
     * refreshes the login-dependent header and requests member info for mUserId.
     */
    public void initMyData() {
        arguments = getArguments();
        if (arguments != null) {
            action = arguments.getString("action");
            if (action != null) {
                if (action.equals("record_todo")) {
                    mBinding.vpContent.setCurrentItem(1);
                }
            }
        }
        switchLoginStatusUi();
        mPresenter.getOtherMemberInfo(mUserId);
    }

    /**
     * With a token, the person layout is shown and registered as the view the coordinator moves.
     * Without one, the offline layout replaces it, the default blur image is loaded, the calendar
     * entry is turned off and the zoom size is set to screen width by 202 dp.
     */
    private void switchLoginStatusUi() {
        if (TokenUtil.isToken()) {
            mBinding.llLayoutPerson.setVisibility(View.VISIBLE);
            mBinding.llLayoutPersonOffLine.setVisibility(View.GONE);
            mBinding.coordinator.setMoveView(mBinding.llLayoutPerson, mBinding.vpContent);

        } else {
            mBinding.llLayoutPerson.setVisibility(View.GONE);
            mBinding.llLayoutPersonOffLine.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> blurBgBuilder = Glide.with(this)
                    .load(R.mipmap.default_blur_bg);
            blurBgBuilder.placeholder(R.mipmap.default_blur_bg)
                    .into(mBlurBgIv);
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtil.dip2px(mActivity, 202.0f);
            isCalendarShow = false;
            mBinding.calendarSearch.setVisibility(View.GONE);
            mBinding.coordinator.setMoveView(mBinding.llLayoutPersonOffLine, mBinding.vpContent);
            mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(mActivity), params.height);
        }
    }

    @Override
    public void netWorkError(int code) {
        hideLoading();
        ToastUtil.showAnimToast(mActivity, "网络连接出错~");
        if (code != 2) {
            mBinding.refreshLayout.finishLoadMore();
            mBinding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Only clears the in-flight flag so a later share tap can request the domain again.
     */
    @Override
    public void getDomain(GetDomainModel model, int code) {
        //规避多次点击
        isGetDomainStart = false;
    }

    @Override
    public void getOtherMemberInfo(OtherMemberInfoModel model) {
        if (model.code == 200) {
            mUserInfo = model.result;
            String avatarUrl = model.result.avatar;
            if (getActivity() != null) {
                RequestBuilder<Drawable> builder = Glide.with(this)
                        .load(avatarUrl)
                        .error(R.mipmap.default_user_head);
                builder.placeholder(R.mipmap.default_user_head)
                        .placeholder(R.mipmap.default_blur_bg)
                        .into(mBinding.myUserHead);
                //默认头像时不做毛玻璃化
                String defaultImg = "https://cdn.example/default_avatar_new.png";
                // The avatar address is cut at the first "?" and checked as a substring of the
                // default avatar address; on a match the bundled blur image is used instead of
                // blurring the default avatar.
                if (defaultImg.contains(avatarUrl.split("[?]")[0])) {
                    Glide.with(this)
                            .load(R.mipmap.default_blur_bg)
                            .into(mBlurBgIv);
                } else {
                    //毛玻璃背景
                    RequestBuilder<Drawable> blurBgBuilder = Glide.with(this)
                            .load(avatarUrl)
                            .transforms(new BlurTransformation(4, 23));
                    blurBgBuilder.placeholder(R.mipmap.default_blur_bg)
                            .into(mBlurBgIv);
                }
            }
            //填写默认内容
            mBinding.tvUserNickName.setText(PetStringUtils.getStringIfEmpty(model.result.nickName));
            // The cached "icon" value is what the non-200 branch falls back to later.
            SPUtil.putString("icon", model.result.avatar);
            SPUtil.putString("name", model.result.nickName);
            SPUtil.putBoolean("hasPassword", model.result.hasPassword);
            // Counts how many of area, sex and constellation are visible to decide the dividers: 0
            // or 1 shows none; 3 shows both; 2 shows one. Example: area and constellation visible
            // with sex hidden shows only the area divider.
            int num = 0;
            //统计显示的地区、性别、星座项数，用于控制分割线
            if (!TextUtils.isEmpty(model.result.area)) {
                mBinding.tvUserArea.setText(model.result.area);
                mBinding.tvUserArea.setVisibility(View.VISIBLE);
                num++;
            } else {
                mBinding.tvUserArea.setVisibility(View.GONE);
            }
            mBinding.tvUserId.setText("ID：" + PetStringUtils.getStringIfEmpty(model.result.accountId));
            //性别默认 1 男 2 女
            if (model.result.sex == 1) {
                num++;
                mBinding.ivUserSex.setBackgroundResource(R.mipmap.sex_man);
                mBinding.ivUserSex.setVisibility(View.VISIBLE);
            } else if (model.result.sex == 2) {
                num++;
                mBinding.ivUserSex.setVisibility(View.VISIBLE);
                mBinding.ivUserSex.setBackgroundResource(R.mipmap.sex_woman);
            } else {
                mBinding.ivUserSex.setVisibility(View.GONE);
            }
            //明确没有生日时，隐藏生日模块
            if (model.result.birthday != null && !PetStringUtils.isEmpty(model.result.birthday.toString())) {
                String constellation = PetDateUtil.getConstellation(
                        PetDateUtil.str2Date(model.result.birthday.toString(), "yyyy-MM-dd"));
                mBinding.tvUserStar.setVisibility(View.VISIBLE);
                mBinding.tvUserStar.setText(constellation);
                num++;
            } else {
                mBinding.tvUserStar.setVisibility(View.GONE);
            }
            //默认显示分割线 ，再重新逻辑控制
            mBinding.viewDividerUserArea.setVisibility(View.VISIBLE);
            mBinding.viewDividerUserSex.setVisibility(View.VISIBLE);
            if (num <= 1) {
                mBinding.viewDividerUserArea.setVisibility(View.GONE);
                mBinding.viewDividerUserSex.setVisibility(View.GONE);
            } else if (num == 2) {
                if (mBinding.ivUserSex.getVisibility() == View.GONE) {
                    mBinding.viewDividerUserSex.setVisibility(View.GONE);
                    mBinding.viewDividerUserArea.setVisibility(View.VISIBLE);
                } else {
                    mBinding.viewDividerUserSex.setVisibility(View.VISIBLE);
                    mBinding.viewDividerUserArea.setVisibility(View.GONE);
                }
            }
            //关注数
            String followCount = model.result.memberFollowCountText;
            if (!PetStringUtils.isEmpty(followCount)) {
                if (followCount.contains("w") || followCount.contains("W")) {
                    mBinding.myFollowCountName.setText("W关注");
                } else {
                    if (followCount.contains("亿")) {
                        mBinding.myFollowCountName.setText("亿关注");
                    } else {
                        mBinding.myFollowCountName.setText("关注");
                    }
                }
                mBinding.myFollowCount.setText(String.valueOf(model.result.memberFollowCountText).replace("w", "").replace("W", "").replace("亿", ""));
            } else {
                mBinding.myFollowCountName.setText("关注");
                mBinding.myFollowCount.setText("0");
            }
            //粉丝数
            String fansCount = model.result.fansCountText;
            if (!PetStringUtils.isEmpty(fansCount)) {
                if (fansCount.contains("w") || fansCount.contains("W")) {
                    mBinding.myFansCountName.setText("W粉丝");
                } else {
                    if (fansCount.contains("亿")) {
                        mBinding.myFansCountName.setText("亿粉丝");
                    } else {
                        mBinding.myFansCountName.setText("粉丝");
                    }
                }
                mBinding.myFansCount.setText(String.valueOf(model.result.fansCountText).replace("w", "").replace("W", "").replace("亿", ""));
            } else {
                mBinding.myFansCountName.setText("粉丝");
                mBinding.myFansCount.setText("0");
            }
            //获赞数
            String getLikedCount = model.result.gainLikedCountText;
            if (!PetStringUtils.isEmpty(getLikedCount)) {
                if (getLikedCount.contains("w") || getLikedCount.contains("W")) {
                    mBinding.myGetLikeCountName.setText("W获赞");
                } else {
                    if (getLikedCount.contains("亿")) {
                        mBinding.myGetLikeCountName.setText("亿获赞");
                    } else {
                        mBinding.myGetLikeCountName.setText("获赞");
                    }
                }
                mBinding.myGetLikeCount.setText(String.valueOf(model.result.gainLikedCountText).replace("w", "").replace("W", "").replace("亿", ""));
            } else {
                mBinding.myGetLikeCountName.setText("获赞");
                mBinding.myGetLikeCount.setText("0");
            }
            collapsingText = "";
            // Turns a null signature into an empty string so the equals checks below never run on
            // null.
            if (PetStringUtils.isEmpty(introduction)) {
                introduction = "";
            }
            // In folded mode the text is replaced only when the signature changed. In expanded
            // mode it is replaced when changed, and the header is then always forced back to
            // folded mode. An empty signature hides the whole signature block.
            if (!PetStringUtils.isEmpty(model.result.signature)) {
                if (mBinding.textCloseBtn.getVisibility() != View.VISIBLE) {
                    if (!introduction.equals(model.result.signature)) {
                        introduction = model.result.signature;
                        mBinding.folderTextView.setText(introduction);
                        mBinding.rlFolderLayout.setVisibility(View.VISIBLE);
                        mBinding.textNestedScroll.setVisibility(View.GONE);
                        mBinding.textCloseBtn.setVisibility(View.GONE);
                        mBinding.folderTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    //明文状态下刷新数据
                    if (!introduction.equals(model.result.signature)) {
                        introduction = model.result.signature;
                        mBinding.folderTextView.setText(introduction);
                        mBinding.rlFolderLayout.setVisibility(View.VISIBLE);
                        mBinding.textNestedScroll.setVisibility(View.GONE);
                        mBinding.textCloseBtn.setVisibility(View.GONE);
                        mBinding.folderTextView.setVisibility(View.VISIBLE);

                    }
                    //强制关闭
                    setClickTextClose();
                }
            } else {
                mBinding.rlFolderLayout.setVisibility(View.GONE);
            }
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            if (getActivity() != null) {
                RequestBuilder builder = Glide.with(getActivity())
                        .load(SPUtil.getString("icon"))
                        .placeholder(R.mipmap.default_user_head);
                builder.apply(options)
                        .into(mBinding.myUserHead);
                RequestBuilder<Drawable> blurBgBuilder = Glide.with(this)
                        .load(SPUtil.getString("icon"))
                        .transforms(new BlurTransformation(4, 23));
                blurBgBuilder.placeholder(R.mipmap.default_blur_bg)
                        .into(mBlurBgIv);
            }
        }
        // Remeasures 100 ms later, after the new texts have been laid out; it is skipped in
        // expanded mode so the open height is not replaced by the folded height.
        FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TokenUtil.isToken() && mBinding.textCloseBtn.getVisibility() != View.VISIBLE) {
                    measureCollapsingToolbarLayoutHeight();
                }
            }
        }, 100L);
        // Stops the pull-to-refresh spinner on every result, whether or not the code was 200.
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void getDomain(GetDomainModel model) {
        if (model != null && model.code == 200) {
            if (mUserInfo != null) {
                ChangeUtils.changeShareBaseUrl(model.result.domain);
                map.put("activity", mActivity);
                map.put("type", 2);
                map.put("state", 3);
                map.put("photoUrl", mUserInfo.avatar);
                String addressUrl = ApiConfig.MyHomePageAddress;
                map.put("addressUrl", addressUrl);
                map.put("des", mUserInfo.nickName);
                map.put("contentId", mUserInfo.id);
                map.put("contentType", 4);
                map.put("contentUserName", mUserInfo.nickName);
                map.put("onShareEventType", 2);
                DialogUtil.shredDialog(map, new NoticeInterface() {
                    @Override
                    public void notice(String id, int type, int position) {

                    }
                });
            }
        }
        isGetDomainStart = false;
    }

    @Override
    public void checkGuideView(BaseCommonData baseCommonData) {
        if (baseCommonData != null && baseCommonData.result != null && !baseCommonData.result.isGuide) {
            if (isVisible) {
                showRecordGuideView();
            }

        }
    }

    @Override
    public void getRecordPageUserRecommendation(RecommendListModel model) {
        // A null model is ignored and the record page keeps its previous recommendations.
        if (model != null) {
            mRecommendationList = model.userRecommendationVOList;
            recordSubFragment.setRecommendData(mRecommendationList);
        }
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    @Override
    protected void setSharePermissionResult(boolean isGranted) {
        if (isGranted) {
            //授权成功
            if (!isGetDomainStart) {
                if (Util.isNotFastClick()) {
                    mPresenter.getDomain();
                    isGetDomainStart = true;
                }
            }
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    @Override
    public void deleteArticle(DeleteArticleModel model, int position) {
    }

    @Override
    public void dynamicPublishList(DynamicListModel model) {
    }

    @Override
    public void editSignature(MemberInfoModel model) {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_record;
    }

    @Override
    public void sendComment(SendCommentModel data, int commentNums) {
    }
}
