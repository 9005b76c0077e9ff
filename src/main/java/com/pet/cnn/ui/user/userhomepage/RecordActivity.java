/*
 * Shows a user's profile page: a collapsing header with avatar, blurred background, counts and a
 * foldable signature, above a pager that holds one record sub-fragment. initUI runs once from
 * onCreate and wires the views. The presenter then fetches member info, and its callbacks
 * (getOtherMemberInfo, getDomain, addRemarks) fill the header. The header's folded height is
 * measured about 100 ms after each member-info result and drives the zoomable background size,
 * which the expand and collapse clicks then change. mUserInfo is shared by the follow, blacklist,
 * remark and share flows, and EventBus events and the blacklist LiveData keep it up to date.
 */
package com.pet.cnn.ui.user.userhomepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.BaseCommonData;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityRecordBinding;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.circle.DynamicListModel;
import com.pet.cnn.ui.fans.FansActivity;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.home.HomePagerAdapter;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.main.record.SingleDayRecordActivity;
import com.pet.cnn.ui.main.record.subrecord.RecordSubFragment;
import com.pet.cnn.ui.video.DeleteArticleModel;
import com.pet.cnn.ui.video.SendCommentModel;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.ClipboardUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.FollowTextUtils;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.PetDateUtil;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.Util;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.livedata.LiveDataManager;
import com.pet.cnn.util.livedata.LiveDataRequestManager;
import com.pet.cnn.util.livedata.PullBlackData;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.widget.CommonKeyboardDialog;
import com.pet.cnn.widget.PetFolderMessageTextView;
import com.pet.cnn.widget.calendarlistview.CalendarSheetDialogFragment;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionPagerHomeTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Profile activity for the user whose id arrives in the "userId" intent extra. It implements the
 * presenter's view callbacks and handles every click itself, branching on the clicked view in
 * onClick.
 */
public class RecordActivity extends BaseActivity<ActivityRecordBinding, RecordActivityPresenter> implements RecordActivityView, View.OnClickListener {

    private static final String TAG = "RecordFragment";
    /**
     * Tab titles and pager pages, kept in matching order; initUI adds exactly one entry to each,
     * so the navigator and pager show a single page.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RecordActivity mActivity;
    private RecordSubFragment recordFragment;

    private ImageView mBlurBgIv;
    /**
     * Full signature text as last shown. It is compared with each new server value so the folded
     * text is only reset when the signature really changes.
     */
    private String introduction = "";
    private int mStateBarHeight;
    private int rlActionHeight;
    /**
     * Header height while the signature is expanded, computed as the folded height plus the extra
     * height the full text needs.
     */
    private int mOpenHeight;
    /**
     * Measured height of the personal-info layout with the signature folded. It sizes the blurred
     * background holder and is restored when the text is collapsed.
     */
    private int mFolderHeight;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private HomePagerAdapter homePagerAdapter;
    /**
     * Year reported by the record sub-fragment. When it is non-empty, the collapsed toolbar shows
     * the year tab instead of the title.
     */
    private String mTabYear;
    /**
     * Id of the profile being viewed, taken from the intent; appUserId is the signed-in user's id
     * read from shared preferences, used to tell one's own page from another's.
     */
    private String mUserId;
    private String appUserId;
    /**
     * Share-dialog parameters. The field is reused across share taps, and the keys are filled in
     * getDomain just before the dialog opens.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Latest profile returned by the server; it stays null until the first successful
     * getOtherMemberInfo result, and the click handlers check it before acting.
     */
    OtherMemberInfoModel.ResultBean mUserInfo;


    /**
     * Presenter built for this view; the base class exposes it as mPresenter, which every network
     * call here goes through.
     */
    @Override
    protected RecordActivityPresenter createPresenter() {
        return new RecordActivityPresenter(this);
    }


    /**
     * 标题标题栏滑动渐变
     */
    private int scaleAlpha;
    /**
     * Alpha used on the previous offset callback, kept so the status-bar background is only
     * repainted when the value actually changes.
     */
    private int lastScaleAlpha;

    private int mAbsOffset;
    /**
     * Cached app-bar scroll range. -1 means not read yet; the offset listener fills it on its
     * first callback and reuses it afterwards.
     */
    private int totalScrollRange = -1;
    private boolean mCanBeSetMark;
    /**
     * True while the toolbar is in its dark, collapsed style; it keeps the style switch from
     * repeating on every offset callback.
     */
    private boolean isShow = false;
    private CommonKeyboardDialog mKeyDialog;
    /**
     * Guards the share flow so only one domain request is outstanding; both getDomain callbacks
     * clear it again.
     */
    private boolean isGetDomainStart = false;


    /**
     * Layout resource handed to the base class for the data binding behind mBinding.
     */
    @Override
    public int getRootViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run after super.onCreate, since everything in initUI uses mBinding and mPresenter.
        initUI();
    }

    public void initUI() {

        // Kept for anonymous classes and helper calls that need this activity as a Context.
        mActivity = this;

        // 设置透明状态栏
        setStatusBarTransparent();
        // Runs after the transparent status bar is set up, because the spacer it sizes stands in
        // for the zeroed top inset.
        setStatusBarHeight();

        mBinding.calendarSearch.setOnClickListener(this);
        // The viewed user id comes only from the intent. A missing extra leaves it null, which the
        // presenter calls and the equals checks further down receive as is.
        mUserId = getIntent().getStringExtra("userId");
        appUserId = SPUtil.getString("id");
        // Only registers the move and zoom views here; the blurred background is attached later,
        // once the header height has been measured.
        initZoomView();
        mBinding.myUserHead.setOnClickListener(this);
        titles.add("记录");

        // The sub-fragment is created for the viewed user and asked to load its first page right
        // away, before it is added to the pager.
        recordFragment = new RecordSubFragment().getInstance(mUserId);
        recordFragment.refreshFirstPageData(mUserId);
        fragments.add(recordFragment);

        // The fragment reports the year it is showing; the value is stored for the toolbar switch
        // and written into the collapsed year tab.
        recordFragment.setOnYearChangeListener(new RecordSubFragment.OnYearChangeListener() {
            @Override
            public void onYearChange(String year) {
                mTabYear = year;
                mBinding.tvYearTab.setText(year);
            }
        });

        // The adapter gets the same lists the navigator reads, so page index and tab index line
        // up.
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mBinding.vpContent.setAdapter(homePagerAdapter);
        setMagicIndicator(); //初始化导航栏
        // Starts the first member-info request and subscribes to blacklist changes; the header
        // stays on its default look until the result arrives.
        initMyData();
        initListener();
        initRefreshConfig();

    }

    /**
     * Creates the blurred background image in memory and gives the coordinator the person layout
     * and the pager as the views it moves, and the holder as the view it zooms.
     */
    private void initZoomView() {
        mBlurBgIv = new ImageView(this);

        // 设置CollapsingToolbarLayout缩放控件
        mBinding.coordinator.setMoveView(mBinding.llLayoutPerson, mBinding.vpContent);
        mBinding.coordinator.setZoomView(mBinding.viewHolder);
    }

    /**
     * 测量个人信息FrameLayout的高度
     */
    private void measureCollapsingToolbarLayoutHeight() {
        // getMeasuredHeight is 0 until a layout pass has run, which is why this is called after a
        // delay and skips a zero height.
        int height = mBinding.llLayoutPerson.getMeasuredHeight();
        PetLogs.debug(height);
        if (height > 0) {
            mFolderHeight = height;
            buildZoomViews();
        }
    }

    /**
     * Sizes the background holder to the folded header height, attaches the blur image and
     * installs the scroll listener that fades the status bar and swaps toolbar styles.
     */
    private void buildZoomViews() {
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        layoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        // Parallax mode with a multiplier of 0 adds no counter-offset, so the background scrolls
        // at the same rate as the app bar.
        layoutParams.setParallaxMultiplier(0);
        layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = (mFolderHeight);
        mBinding.viewHolder.setLayoutParams(layoutParams);
        // The coordinator is told the same width and height so its zoom starts from the holder's
        // real size.
        mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(this), mFolderHeight);

        // The blur view is attached only once; measuring again just resizes the holder that
        // already contains it.
        if (mBlurBgIv.getParent() == null) {
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            mBinding.viewHolder.addView(mBlurBgIv, layoutParams1);
        }
        mBlurBgIv.setFitsSystemWindows(true);
        mBlurBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // If member info has not arrived yet, the default avatar and default blur background fill
        // the header in the meantime.
        if (mUserInfo == null) {
            setDefaultImgInfo();
        }

        //滑动监听
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read lazily because it is only known after layout; later
                // changes in header height do not update the cached value.
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // Alpha grows linearly with the distance scrolled, for example offset -300 over a
                // range of 600 gives 300 * 255 / 600 = 127.
                mAbsOffset = Math.abs(verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange + "||" + mAbsOffset);
                //透明度最大为255存在一定的误差
                scaleAlpha = (int) (Math.abs(verticalOffset) * 255 * 1.0f / totalScrollRange);
                // Clamped to the 0..255 range that Color.argb accepts, in case the offset exceeds
                // the cached range.
                if (scaleAlpha > 255) {
                    scaleAlpha = 255;
                }
                if (scaleAlpha < 0) {
                    scaleAlpha = 0;
                }
                // A white overlay whose alpha follows the scroll, so the status-bar area turns
                // opaque white as the header collapses.
                if (scaleAlpha != lastScaleAlpha) {
                    mBinding.viewStatusBar.setBackgroundColor(Color.argb(scaleAlpha, 255, 255, 255));
                }
                lastScaleAlpha = scaleAlpha;
                // Above alpha 170 the toolbar switches once to the dark style on a white scrim;
                // the isShow flag stops it from switching again on every callback.
                if (scaleAlpha > 170 && !isShow) {
                    //滑动到一定状态后切换toolbar样式
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.white));
                    isShow = true;
                    setBlackStyleToolBar();

                    // The year tab replaces the title only once the sub-fragment has reported a
                    // year.
                    if (!PetStringUtils.isEmpty(mTabYear)) {
                        mBinding.llYearTab.setVisibility(View.VISIBLE);
                        mBinding.homeTitle.setVisibility(View.GONE);

                    } else {
                        mBinding.homeTitle.setVisibility(View.VISIBLE);
                        mBinding.llYearTab.setVisibility(View.GONE);
                    }

                }
                // Once in the dark style, any alpha below 190 returns the toolbar to the white
                // style on a transparent scrim and brings back the plain title.
                if (scaleAlpha < 190 && isShow) {
                    //滑动到底部状态切换toolbar样式
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.transparent));
                    isShow = false;
                    setWhiteStyleToolBar();
                    mBinding.llYearTab.setVisibility(View.GONE);
                    mBinding.homeTitle.setVisibility(View.VISIBLE);
                }
                PetLogs.debug("onOffsetChanged", verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange);
                PetLogs.debug("onOffsetChanged", isShow);
                PetLogs.debug("onOffsetChanged", scaleAlpha);
            }
        });
    }

    /**
     * A drag rate of 0.5 makes the refresh header move half as far as the finger; the rebound
     * animation takes 300 ms.
     */
    private void initRefreshConfig() {
        mBinding.refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        mBinding.refreshLayout.setReboundDuration(300);
    }

    /**
     * 接受eventBus消息
     *
     * @param object
     */
    @Override
    @Subscribe
    public void onEvent(Object object) {
        // The base class handles the event first; afterwards this page reacts to a login, an
        // explicit reload request, or a follow change made elsewhere.
        super.onEvent(object);
        if (object instanceof LoginModel) {
            //刷新个人主页数据或刷新登录接口
            mPresenter.getOtherMemberInfo(mUserId);
        } else if ("record_page_reload".equals(object)) {
            // The reload string event runs the full initMyData path, which also subscribes to the
            // blacklist LiveData again.
            if (!PetStringUtils.isEmpty(mUserId)) {
                initMyData();
            }
        } else if (object instanceof FollowModel) {
            // Follow changes made on other screens are copied into the cached profile so the
            // follow button matches without a new request.
            FollowModel followModel = (FollowModel) object;
            PetLogs.debug(followModel);
            if (mUserInfo != null) {
                mUserInfo.followStatus = followModel.result.followStatus;
                mUserInfo.isEachFollow = followModel.result.isEachFollow;
                setFollowStatus();
            }
        }
    }

    /**
     * Connects the header views to onClick, plus the refresh, pager, folder-text, touch-forwarding
     * and app-bar listeners.
     */
    private void initListener() {
        mBinding.tvUserId.setOnClickListener(this);
        mBinding.myFollowLinear.setOnClickListener(this);
        mBinding.myFansLinear.setOnClickListener(this);
        mBinding.myGetLikeLinear.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvFollow.setOnClickListener(this);
        mBinding.folderTextView.setOnClickListener(this);
        mBinding.textCloseBtn.setOnClickListener(this);
        mBinding.textOpen.setOnClickListener(this);
        mBinding.textNestedScroll.setOnClickListener(this);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Signed-in users get both the profile and the record list reloaded. Otherwise the
                // spinner is stopped at once, since no request would end it.
                if (TokenUtil.isToken()) {
                    //刷新用户信息
                    mPresenter.getOtherMemberInfo(mUserId);
                    // 刷新记录
                    recordFragment.refreshFirstPageData(mUserId);
                } else {
                    mBinding.refreshLayout.finishRefresh();
                }
            }
        });
        // Forwards pager motion to the tab indicator and shows the calendar search button only
        // while the first page is selected.
        mBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.recordIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.recordIndicator.onPageSelected(position);
                if (position == 0) {
                    mBinding.calendarSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.calendarSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.recordIndicator.onPageScrollStateChanged(state);
            }
        });

        mBinding.folderTextView.setVideoTextChangeListener(new PetFolderMessageTextView.VideoTextChangeListener() {
            @Override
            public void onVideoTextChange(boolean isReSet) {
                PetLogs.debug(isReSet);
            }
        });
        mBinding.llYearTab.setVisibility(View.GONE);
        // Each touch seen by the refresh layout is also passed to the coordinator so its zoom
        // gesture can follow a pull; returning false leaves the refresh layout's own handling in
        // place.
        mBinding.refreshLayout.setOnDispatchTouchEventListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mBinding.coordinator.dispatchTouchEvent(event);
                return false;
            }
        });

        // Same fade and style logic as the listener added in buildZoomViews; both work on the same
        // fields.
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                mAbsOffset = Math.abs(verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange + "||" + mAbsOffset);
                //透明度最大为255存在一定的误差
                scaleAlpha = (int) (Math.abs(verticalOffset) * 255 * 1.0f / totalScrollRange);
                if (scaleAlpha > 255) {
                    scaleAlpha = 255;
                }
                if (scaleAlpha < 0) {
                    scaleAlpha = 0;
                }
                if (scaleAlpha != lastScaleAlpha) {
                    mBinding.viewStatusBar.setBackgroundColor(Color.argb(scaleAlpha, 255, 255, 255));
                }
                lastScaleAlpha = scaleAlpha;
                if (scaleAlpha > 170 && !isShow) {
                    //滑动到一定状态后切换toolbar样式
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.white));
                    isShow = true;
                    setBlackStyleToolBar();
                    if (!PetStringUtils.isEmpty(mTabYear)) {
                        mBinding.llYearTab.setVisibility(View.VISIBLE);
                        mBinding.homeTitle.setVisibility(View.GONE);
                    } else {
                        mBinding.homeTitle.setVisibility(View.VISIBLE);
                        mBinding.llYearTab.setVisibility(View.GONE);
                    }

                }
                if (scaleAlpha < 190 && isShow) {
                    //滑动到底部状态切换toolbar样式
                    mBinding.collapsing.setContentScrimColor(getResources().getColor(R.color.transparent));
                    isShow = false;
                    setWhiteStyleToolBar();
                    mBinding.llYearTab.setVisibility(View.GONE);
                    mBinding.homeTitle.setVisibility(View.VISIBLE);
                }
                PetLogs.debug("onOffsetChanged", verticalOffset);
                PetLogs.debug("onOffsetChanged", totalScrollRange);
                PetLogs.debug("onOffsetChanged", isShow);
                PetLogs.debug("onOffsetChanged", scaleAlpha);
            }
        });
    }

    /**
     * 判段是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Returns true when a token exists. Otherwise it clears the cached login result and opens
        // the login flow as a side effect before returning false.
        if (TokenUtil.isToken()) {
            return true;
        } else {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
            return false;
        }
    }

    /**
     * 设置透明状态栏
     */
    private void setStatusBarTransparent() {
        // Window insets and setStatusBarColor need API 21, so older devices only get the layout
        // flags further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Zeroing the top system inset lets the header draw under the status bar; the other
            // insets are kept.
            decorView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0, //将Top的距离设置为0,这样状态栏就不占用高度了
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom());
            });
            // Asks for a fresh inset pass so the listener takes effect on the current layout.
            ViewCompat.requestApplyInsets(decorView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        //全屏布局，状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 设置toobar为白色样式
     */
    private void setWhiteStyleToolBar() {
        // Light icons for the expanded state, where they sit over the blurred picture; the compact
        // avatar and name row is hidden.
        mBinding.ivShare.setImageResource(R.mipmap.share_white);
        mBinding.ivBack.setImageResource(R.mipmap.back_arrow_white);
        mBinding.llHeaderInfo.setVisibility(View.GONE);

    }

    /**
     * 设置toobar为黑色样式
     */
    private void setBlackStyleToolBar() {
        // Dark icons for the white collapsed toolbar, with the compact avatar and name row shown.
        mBinding.ivShare.setImageResource(R.mipmap.share_black);
        mBinding.ivBack.setImageResource(R.mipmap.back_arrow_black);
        mBinding.llHeaderInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化导航栏
     */
    private void setMagicIndicator() {
        // Builds the tab strip in adjust mode, which spreads the titles across the width; a click
        // on a title moves the pager to that index.
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setRightPadding(UIUtil.dip2px(mActivity, 6));
        commonNavigator.setLeftPadding(UIUtil.dip2px(mActivity, 6));
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setHaveHomePadding(true);
        commonNavigator.setMinimumWidth(10);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the single title added in initUI the count is 1.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ScaleTransitionPagerHomeTitleView(context);
                int left = clipPagerTitleView.getPaddingLeft();
                int right = clipPagerTitleView.getPaddingRight();
                int top = clipPagerTitleView.getPaddingTop();
                int bottom = clipPagerTitleView.getPaddingBottom();
                // Fixed padding tweaks by position: index 0 loses 50dp on both sides and index 1
                // loses 10dp on the left.
                if (index == 0) {
                    right -= UIUtil.dip2px(mActivity, 50);
                    left -= UIUtil.dip2px(mActivity, 50);
                    clipPagerTitleView.setPadding(left, top, right, bottom);
                } else if (index == 1) {
                    left -= UIUtil.dip2px(mActivity, 10);
                    clipPagerTitleView.setPadding(left, top, right, bottom);
                }
                clipPagerTitleView.setText(titles.get(index)); // 设置tab title的内容
                // The TypefaceSpan(Typeface) constructor exists only from API 28, so older
                // versions fall back to the default bold typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    CharSequence text = clipPagerTitleView.getText();
                    SpannableString spannableString = new SpannableString(text);
                    // 从assets加载字体资源文件
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
                    TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
                    spannableString.setSpan(typefaceSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    clipPagerTitleView.setText(spannableString);
                    PetLogs.debug(TAG, typeface.toString());
                } else {
                    clipPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    PetLogs.debug(TAG, Typeface.DEFAULT_BOLD);
                }
                // Title text is 24dp, grey when not selected and near-black when selected.
                clipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                clipPagerTitleView.setNormalColor(Color.parseColor("#FF999999"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#FF222222"));
                clipPagerTitleView.setOnClickListener(v -> mBinding.vpContent.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width indicator line: 12dp wide, 4dp tall, 3dp corner radius, lifted 3dp.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#FFFE232E"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.recordIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onClick(View view) {
        // Dispatches each registered view to its action. Most actions need mUserInfo and return
        // quietly until the profile has loaded.
        if (view == mBinding.calendarSearch) {
            // 显示日历
            showCalendarDialog();
        } else if (view == mBinding.folderTextView) {
            CharSequence text = mBinding.folderTextView.getText();
            // The folded text view only expands when its current text contains the "展开" marker,
            // meaning the signature was actually truncated.
            if (text != null && !PetStringUtils.isEmpty(text) && text.toString().contains("展开")) {
                setClickTextOpen();
            }
        } else if (view == mBinding.textCloseBtn || view == mBinding.textOpen || view == mBinding.textNestedScroll) {
            // Tapping the close button, the expanded text or its scroll container folds the
            // signature back.
            setClickTextClose();
        } else if (view == mBinding.myFansLinear) {
            Intent intent = new Intent(this, FansActivity.class);
            intent.putExtra("userId", mUserId);
            startActivity(intent);
        } else if (view == mBinding.myGetLikeLinear) {
            // The liked-count dialog shows the server's preformatted count text; its callback does
            // nothing.
            if (mUserInfo != null) {
                DialogUtil.showLikeCountDialog(this,
                        mUserInfo.gainLikedCountText, new DialogHintInterface() {
                            @Override
                            public void dialogCallBack(int type) {

                            }
                        });
            }
        } else if (view == mBinding.myFollowLinear) {
            Intent intent = new Intent(this, FollowActivity.class);
            intent.putExtra("userId", mUserId);
            startActivity(intent);
        } else if (view == mBinding.ivShare) {
            // 分享，申请存储卡权限
            requestSharePermission();
        } else if (view == mBinding.ivBack) {
            finish();
        } else if (view == mBinding.tvFollow) {
            // 关注、拉黑操作
            if (mUserInfo == null) {
                return;
            }
            // Follow actions need a login; without a token the tap opens the login flow instead.
            if (TokenUtil.isToken()) {
                // A blacklisted profile's button means unblock: updateBlackStatus with status 2
                // asks the server to lift the block.
                if (!mUserInfo.isPullBlack) {
                    // followStatus 1 means already followed, so the tap confirms through a dialog
                    // and sends 0 to unfollow; any other status follows directly with 1.
                    if (mUserInfo.followStatus == 1) {
                        // On success the cached follow fields are updated, the result is posted so
                        // other screens update, and the profile is fetched again to refresh the
                        // counts.
                        DialogUtil.showFollowDialog(this, type -> mPresenter.followUser(mUserInfo.id, 0, bean -> {
                            bean.id = mUserInfo.id;
                            mUserInfo.followStatus = bean.result.followStatus;
                            mUserInfo.isEachFollow = bean.result.isEachFollow;
                            EventBus.getDefault().post(bean);
                            mPresenter.getOtherMemberInfo(mUserId);
                        }));

                    } else {
                        mPresenter.followUser(mUserInfo.id, 1, bean -> {
                            bean.id = mUserInfo.id;
                            mUserInfo.followStatus = bean.result.followStatus;
                            mUserInfo.isEachFollow = bean.result.isEachFollow;
                            EventBus.getDefault().post(bean);
                            mPresenter.getOtherMemberInfo(mUserId);
                        });

                    }
                } else {
                    LiveDataRequestManager.getInstance().updateBlackStatus(mUserInfo.id, 2, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                        @Override
                        public void onNext(BaseCommonData model) {
                            // Success is judged from the returned flag rather than the code; if
                            // the user is still blocked, the server message is shown when there is
                            // one.
                            if (!model.result.isPullBlack) {
                                ToastUtil.showAnimToast("已取消拉黑");
                            } else {
                                if (!PetStringUtils.isEmpty(model.message)) {
                                    ToastUtil.showAnimToast(model.message);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                }
            } else {
                LoginUtils.getInstance().startLogin(this);
            }

        } else if (view == mBinding.tvUserId) {
            // 复制用户ID
            if (mUserInfo != null && mUserInfo.accountId != null) {
                // Copies the account id, which is the value shown after "ID：", not the internal
                // id.
                ToastUtil.showAnimToast("ID复制成功");
                ClipboardUtils.setClipboard(ClipboardUtils.getInstance(this), mUserInfo.accountId);
            }
        } else if (view == mBinding.myUserHead) {
            // Opens the full-size avatar only when a profile with a non-empty avatar URL is
            // loaded.
            if (mUserInfo != null) {
                if (!PetStringUtils.isEmpty(mUserInfo.avatar)) {
                    Intent intent = new Intent(this, BigImageActivity.class);
                    intent.putExtra("BigImageUrl", mUserInfo.avatar);
                    startActivity(intent);
                }
            }
        } else if (view == mBinding.ivAddNickName || view == mBinding.tvFirstLevelName) {
            // 编辑备注名
            setMarkName();
        }
    }

    /**
     * 点击展开操作
     */
    private void setClickTextOpen() {
        // Shows the full signature in its scroll container and grows the background by the extra
        // text height, e.g. a 400px folded header plus 120px of extra text gives 520px.
        mBinding.textNestedScroll.setVisibility(View.VISIBLE);
        mBinding.textCloseBtn.setVisibility(View.VISIBLE);
        mBinding.textOpen.setText(introduction);
        mBinding.folderTextView.setVisibility(View.GONE);
        // getDeltaHeight comes from the folder view and is added to the last measured folded
        // height, so a valid mFolderHeight must exist first.
        mOpenHeight = mFolderHeight + mBinding.folderTextView.getDeltaHeight(introduction);
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        layoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        layoutParams.setParallaxMultiplier(0);
        layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = (mOpenHeight);
        mBinding.viewHolder.setLayoutParams(layoutParams);
        // The zoom size is updated together with the layout params so pull-to-zoom scales from the
        // expanded height.
        mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(mActivity), layoutParams.height);
    }

    /**
     * 点击收起操作
     */
    private void setClickTextClose() {
        // Reverses setClickTextOpen: the holder shrinks back to mFolderHeight, and the folded view
        // comes back only when there is a signature to show.
        mBinding.textNestedScroll.setVisibility(View.GONE);
        mBinding.textCloseBtn.setVisibility(View.GONE);

        if (!PetStringUtils.isEmpty(introduction)) {
            mBinding.folderTextView.setText(introduction);
            mBinding.folderTextView.setVisibility(View.VISIBLE);
        }
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mBinding.viewHolder.getLayoutParams();
        layoutParams.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = (mFolderHeight);
        mBinding.viewHolder.setLayoutParams(layoutParams);
        mBinding.coordinator.setZoomViewSize(DisplayUtil.getScreenWidth(mActivity), layoutParams.height);
    }

    /**
     * 日历选择
     */
    private void showCalendarDialog() {
        // Opens the date picker as a bottom sheet and jumps to a single-day record page for the
        // chosen date.
        CalendarSheetDialogFragment calendarSheetDialogFragment = new CalendarSheetDialogFragment(this, 1);
        // 设置最终展现的高度
        int screenHeight = ScreenUtil.getScreenSize(this)[1];
        // Scales the design's 731 of 812 to the real screen, e.g. 1624px * 731 / 812 = 1462px of
        // peek height, using integer math.
        int finalDialogHeight = screenHeight * 731 / 812; // 731是按照基准为812的视觉稿设置的
        calendarSheetDialogFragment.setPeekHeight(finalDialogHeight);
        calendarSheetDialogFragment.setOnDateSelectedListener(new CalendarSheetDialogFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int dayOfMonth) {
                // 1. 显示跳转页
                Intent targetIntent = new Intent(RecordActivity.this, SingleDayRecordActivity.class);
                // The date string adds 1 to the month and pads nothing, so month 0 with day 7 ends
                // in "-1-7".
                targetIntent.putExtra("targetDate", "" + year + "-" + (month + 1) + "-" + dayOfMonth);
                startActivity(targetIntent);
            }
        });

        calendarSheetDialogFragment.showDialogFragment(getSupportFragmentManager(), "tag_record");
    }

    /**
     * Opens the login screen directly, without the token reset that isLogin performs.
     */
    private void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setSharePermissionResult(boolean isSuccess) {
        // Called by the base class after the storage-permission request. Sharing starts with a
        // domain request only when logged in, when no request is pending, and when the tap is not
        // a fast repeat.
        if (isSuccess) {
            // 申请成功做相应处理
            if (isLogin() && !isGetDomainStart && Util.isNotFastClick()) {
                // The flag is set right after sending; both getDomain callbacks reset it.
                mPresenter.getDomain();
                isGetDomainStart = true;
            }
        } else {
            ToastUtil.showAnimToast("请先开启存储权限");
        }
    }

    /**
     * 设置状态栏的高度
     */
    private void setStatusBarHeight() {
        // The status-bar spacer is made as tall as the status bar plus a 48dp action row, e.g.
        // 72px + 48dp at density 3 = 216px, and starts transparent.
        CollapsingToolbarLayout.LayoutParams statusLayoutParams = (CollapsingToolbarLayout.LayoutParams) mBinding.viewStatusBar.getLayoutParams();
        mStateBarHeight = ScreenUtil.getStatusBarHeight(mActivity);
        rlActionHeight = DisplayUtil.dip2px(this, 48);
        statusLayoutParams.height = mStateBarHeight + rlActionHeight;
        mBinding.viewStatusBar.setLayoutParams(statusLayoutParams);
        mBinding.viewStatusBar.setBackgroundColor(getResources().getColor(R.color.transparent));

    }

    /**
     * 获取用户个人信息，重新登录后也会更新数据，id
     */
    public void initMyData() {
        // Requests the profile, then follows blacklist changes for as long as this activity's
        // lifecycle allows.
        mPresenter.getOtherMemberInfo(mUserId);
        // On each blacklist change the cached flag is updated; a newly blocked user is forced to
        // not-followed and the button texts are redrawn.
        LiveDataManager.observerBlackLiveData(this, new LiveDataManager.PetLiveDataChangeListener<PullBlackData>() {
            @Override
            public void onChanged(PullBlackData data) {
                if (mUserInfo != null) {
                    mUserInfo.isPullBlack = data.isInBlackList();
                    // Blocking clears any follow. A synthetic FollowModel carrying status 0 is
                    // posted so other screens drop the follow as well.
                    if (mUserInfo.isPullBlack && mUserInfo.followStatus != 0) {
                        mUserInfo.followStatus = 0;
                        FollowModel followModel = new FollowModel();
                        FollowModel.ResultBean result = new FollowModel.ResultBean();
                        result.followStatus = mUserInfo.followStatus;
                        result.isEachFollow = mUserInfo.isEachFollow;
                        followModel.result = result;
                        followModel.id = mUserInfo.id;
                        EventBus.getDefault().post(followModel);
                    }
                    setFollowStatus();
                }
            }
        });
    }

    @Override
    public void deleteArticle(DeleteArticleModel deleteArticleModel, int commentCount) {
    }

    @Override
    public void sendComment(SendCommentModel model, int interactionCount) {
    }

    @Override
    public void dynamicPublishList(DynamicListModel model) {
    }


    /**
     * 网络异常
     */
    @Override
    public void netWorkError(int flag) {
        // On a network error the loading dialog is closed and a toast is shown; the refresh
        // spinner is left as it is here.
        hideLoading();

        ToastUtil.showAnimToast(mActivity, "网络连接出错~");
    }

    /**
     * 更新个人信息
     *
     * @param bean 个人信息
     */
    @Override
    public void editSignature(MemberInfoModel bean) {
        // 不处理
    }

    @Override
    public void getDomain(GetDomainModel model, int state) {
        // This overload only clears the share guard; the one-argument getDomain below runs the
        // share flow.
        isGetDomainStart = false;
    }

    /**
     * 获取其他用户信息
     *
     * @param model
     */
    @Override
    public void getOtherMemberInfo(OtherMemberInfoModel model) {
        // Only code 200 fills the header; any other code falls back to the default images. Both
        // paths end with the delayed measurement and stopping the refresh.
        if (model.code == 200) {
            mUserInfo = model.result;
            RequestOptions options = RequestOptions.circleCropTransform();
            // The same circle-cropped avatar request is made twice, once for the large head view
            // and once for the compact toolbar avatar, each set in its own target.
            Glide.with(mActivity).load(model.result.avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mBinding.myUserHead.setImageDrawable(resource);
                        }
                    });
            Glide.with(mActivity).load(model.result.avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.default_user_head)
                    .placeholder(R.mipmap.default_user_head)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mBinding.civHeaderInfo.setImageDrawable(resource);
                        }
                    });

            //设置毛玻璃用户背景
            if ("https://cdn.example/default_avatar_new.png".contains(model.result.avatar.split("[?]")[0])) {
                // If the avatar URL without its query string is part of the default-avatar URL, a
                // bundled blur picture is used instead of blurring the network image.
                Glide.with(this).load(R.mipmap.default_blur_bg).into(mBlurBgIv);
            } else {
                Glide.with(this)
                        .load(model.result.avatar)
                        .transforms(new BlurTransformation(4, 23))
                        .placeholder(R.mipmap.default_blur_bg)
                        .into(mBlurBgIv);
            }

            String memberId = SPUtil.getString("id");
            // The follow button is hidden on one's own page, judged by comparing the viewed id
            // with the stored "id".
            if (mUserId.equals(memberId)) {
                mBinding.tvFollow.setVisibility(View.GONE);
            } else {
                mBinding.tvFollow.setVisibility(View.VISIBLE);
            }
            // 区域（地址）
            int divideCount = 0;

            // divideCount counts the visible info items (area, sex, constellation), so the
            // dividers can be chosen after all three are known.
            if (!TextUtils.isEmpty(model.result.area)) {
                mBinding.tvUserArea.setText(model.result.area);
                mBinding.tvUserArea.setVisibility(View.VISIBLE);
                divideCount++;
            } else {
                mBinding.tvUserArea.setVisibility(View.GONE);
            }
            // 用户id
            mBinding.tvUserId.setText("ID：" + PetStringUtils.getStringIfEmpty(model.result.accountId));

            //性别，男女
            if (model.result.sex == 1) {
                // Sex 1 and 2 pick the two icons; any other value hides the icon and is not
                // counted.
                divideCount++;
                mBinding.ivUserSex.setBackgroundResource(R.mipmap.sex_man);
                mBinding.ivUserSex.setVisibility(View.VISIBLE);
            } else if (model.result.sex == 2) {
                divideCount++;
                mBinding.ivUserSex.setVisibility(View.VISIBLE);
                mBinding.ivUserSex.setBackgroundResource(R.mipmap.sex_woman);
            } else {
                mBinding.ivUserSex.setVisibility(View.GONE);
            }

            setFollowStatus();
            //星座
            if (model.result.birthday != null && !PetStringUtils.isEmpty(model.result.birthday.toString())) {
                // The constellation is derived from the birthday parsed as yyyy-MM-dd.
                String constellation = PetDateUtil.getConstellation(PetDateUtil.str2Date(model.result.birthday.toString(), "yyyy-MM-dd"));
                mBinding.tvUserStar.setVisibility(View.VISIBLE);
                mBinding.tvUserStar.setText(constellation);
                divideCount++;
            } else {
                mBinding.tvUserStar.setVisibility(View.GONE);
            }

            //初始化分割线
            mBinding.viewDividerUserArea.setVisibility(View.VISIBLE);
            mBinding.viewDividerUserSex.setVisibility(View.VISIBLE);
            // With 0 or 1 items there is nothing to separate; with 3 both dividers stay visible.
            // For example, area and constellation shown with sex hidden gives 2, so only the area
            // divider is kept.
            if (divideCount <= 1) {
                // 界面上没有分割线
                mBinding.viewDividerUserArea.setVisibility(View.GONE);
                mBinding.viewDividerUserSex.setVisibility(View.GONE);
            } else if (divideCount == 2) {
                // 界面上只有一条分割线，
                if (mBinding.ivUserSex.getVisibility() == View.GONE) {
                    mBinding.viewDividerUserSex.setVisibility(View.GONE);
                    mBinding.viewDividerUserArea.setVisibility(View.VISIBLE);
                } else {
                    mBinding.viewDividerUserSex.setVisibility(View.VISIBLE);
                    mBinding.viewDividerUserArea.setVisibility(View.GONE);
                }
            }
            //用户关注数
            String followCount = model.result.memberFollowCountText;
            // Count texts come preformatted; a "w"/"W" or "亿" unit is moved from the number into
            // the label, e.g. "1.2w" shows "1.2" with the label "w关注".
            if (!PetStringUtils.isEmpty(followCount)) {
                if (followCount.contains("w") || followCount.contains("W")) {
                    mBinding.myFollowCountName.setText("w关注");
                } else if (followCount.contains("亿")) {
                    mBinding.myFollowCountName.setText("亿关注");
                } else {
                    mBinding.myFollowCountName.setText("关注");
                }
                // All three unit letters are stripped whatever unit was detected, so the number
                // view holds only the numeric part.
                mBinding.myFollowCount.setText(String.valueOf(model.result.memberFollowCountText).replace("w", "").replace("W", "").replace("亿", ""));
            } else {
                mBinding.myFollowCountName.setText("关注");
                mBinding.myFollowCount.setText("0");

            }
            //用户粉丝数
            String fansCount = model.result.fansCountText;
            // Same unit handling as the follow count, here for fans.
            if (!PetStringUtils.isEmpty(fansCount)) {
                if (fansCount.contains("w") || fansCount.contains("W")) {
                    mBinding.myFansCountName.setText("w粉丝");
                } else if (fansCount.contains("亿")) {
                    mBinding.myFansCountName.setText("亿粉丝");
                } else {
                    mBinding.myFansCountName.setText("粉丝");
                }
                mBinding.myFansCount.setText(String.valueOf(model.result.fansCountText).replace("w", "").replace("W", "").replace("亿", ""));
            } else {
                mBinding.myFansCountName.setText("粉丝");
                mBinding.myFansCount.setText("0");

            }
            //用户获赞数量
            String gainLikedCount = model.result.gainLikedCountText;
            // Same unit handling for the liked count; the dialog opened on tap uses the raw text
            // with its unit.
            if (!PetStringUtils.isEmpty(gainLikedCount)) {
                if (gainLikedCount.contains("w") || gainLikedCount.contains("W")) {
                    mBinding.myGetLikeCountName.setText("w获赞");
                } else if (gainLikedCount.contains("亿")) {
                    mBinding.myGetLikeCountName.setText("亿获赞");
                } else {
                    mBinding.myGetLikeCountName.setText("获赞");
                }
                mBinding.myGetLikeCount.setText(String.valueOf(model.result.gainLikedCountText).replace("w", "").replace("W", "").replace("亿", ""));
            } else {
                mBinding.myGetLikeCountName.setText("获赞");
                mBinding.myGetLikeCount.setText("0");
            }

            //签名，有更新的话直接刷新
            if (PetStringUtils.isEmpty(introduction)) {
                // Normalises a null or empty signature to "" so the equals checks below cannot
                // fail on null.
                introduction = "";
            }
            // An empty server signature hides the whole signature block and leaves the cached
            // introduction as it was.
            if (!PetStringUtils.isEmpty(model.result.signature)) {
                // If the signature is folded, it is reset only when the text changed, which keeps
                // repeated refreshes from undoing the folded layout.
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
                    // If the user had expanded the text, a changed signature is reset as in the
                    // folded case, and the block is then folded back so the heights stay
                    // consistent.
                    if (!introduction.equals(model.result.signature)) {
                        introduction = model.result.signature;
                        mBinding.folderTextView.setText(introduction);
                        mBinding.rlFolderLayout.setVisibility(View.VISIBLE);
                        mBinding.textNestedScroll.setVisibility(View.GONE);
                        mBinding.textCloseBtn.setVisibility(View.GONE);
                        mBinding.folderTextView.setVisibility(View.VISIBLE);
                    }
                    setClickTextClose();
                }

            } else {
                mBinding.rlFolderLayout.setVisibility(View.GONE);
            }

        } else {
            // A failed result only resets the images; the text fields keep whatever they showed
            // before.
            setDefaultImgInfo();
        }

        // Measuring waits 100 ms for the new text to be laid out. It is skipped while the
        // signature is expanded, so mFolderHeight keeps the folded value.
        FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBinding.textCloseBtn.getVisibility() != View.VISIBLE) {
                    measureCollapsingToolbarLayoutHeight();
                }
            }
        }, 100);
        // Stops the pull-to-refresh spinner after a refresh that requested the profile.
        mBinding.refreshLayout.finishRefresh();
    }

    /**
     * 设置关注成员状态
     */
    private void setFollowStatus() {
        // Expects mUserInfo to be non-null, which every caller checks first. Name tapping starts
        // disabled and is enabled again only in the followed branch, by setting its listener.
        mBinding.tvFirstLevelName.setClickable(false);  // 已拉黑，关注状态，移除昵称单击
        mBinding.ivAddNickName.setOnClickListener(this);
        // Blocked users show only the nickname, a blacklist-style button and no remark controls.
        if (mUserInfo.isPullBlack) {
            mCanBeSetMark = false;
            // 拉黑操作
            mBinding.tvHeaderInfo.setText(PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
            FollowTextUtils.addBlackList(mBinding.tvFollow, this);
            mBinding.tvFirstLevelName.setText(PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
            mBinding.tvSecondLevelName.setVisibility(View.GONE);
            mBinding.ivAddNickName.setVisibility(View.GONE);
        } else {
            // Not followed: plain nickname, follow button, no remark editing. A followStatus other
            // than 0 or 1 leaves the texts from the previous call.
            if (mUserInfo.followStatus == 0) {
                mCanBeSetMark = false;  // 添加备注名移除
                mBinding.tvHeaderInfo.setText(PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
                FollowTextUtils.setFollowChange(false, mBinding.tvFollow, this);
                mBinding.tvFirstLevelName.setText(PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
                mBinding.tvSecondLevelName.setVisibility(View.GONE);
                mBinding.ivAddNickName.setVisibility(View.GONE);
            } else if (mUserInfo.followStatus == 1) { // 关注

                // Only followed users can get a remark name, opened by tapping the name or the add
                // icon.
                mBinding.tvFirstLevelName.setOnClickListener(this);
                mCanBeSetMark = true;
                if (mUserInfo.isEachFollow) {
                    // 互相关注
                    FollowTextUtils.setEachFollowChange(mBinding.tvFollow, this);
                } else {
                    FollowTextUtils.setFollowChange(true, mBinding.tvFollow, this);
                }
                // With a remark set, the remark becomes the main name and the nickname moves to
                // the second line; without one, the add-remark icon is shown.
                if (!PetStringUtils.isEmpty(mUserInfo.remarks)) {
                    mBinding.ivAddNickName.setVisibility(View.GONE);
                    mBinding.tvHeaderInfo.setText(PetStringUtils.getStringIfEmpty(mUserInfo.remarks));
                    mBinding.tvFirstLevelName.setText(PetStringUtils.getStringIfEmpty(mUserInfo.remarks));
                    mBinding.tvSecondLevelName.setVisibility(View.VISIBLE);
                    mBinding.tvSecondLevelName.setText("昵称：" + PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
                } else {
                    mBinding.tvSecondLevelName.setVisibility(View.GONE);
                    mBinding.ivAddNickName.setVisibility(View.VISIBLE);
                    // 此时不显示备注名，显示原来的昵称
                    mBinding.tvHeaderInfo.setText(PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
                    mBinding.tvFirstLevelName.setText(PetStringUtils.getStringIfEmpty(mUserInfo.nickName));
                }
            }
        }
    }

    private void setDefaultImgInfo() {
        // Fallback header: the default avatar from the CDN, circle-cropped with a local
        // placeholder, plus the bundled blur background.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(this).load("https://cdn.example/default_avatar_new.png")
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.default_user_head)
                .placeholder(R.mipmap.default_user_head)
                .apply(options)
                .into(mBinding.myUserHead);

        //设置毛玻璃背景
        Glide.with(this)
                .load(R.mipmap.default_blur_bg)
                .placeholder(R.mipmap.default_blur_bg)
                .into(mBlurBgIv);
    }

    /**
     * 更新备注数据
     *
     * @param baseModel 返回结果
     */
    @Override
    public void addRemarks(BaseData<Boolean> baseModel) {
        // Only a 200 code with a true result confirms the change; it then shows the server message
        // and fetches the profile again so the new remark appears.
        if (baseModel != null) {
            if (baseModel.code == 200) {
                if (baseModel.result) {
                    ToastUtil.showAnimToast(baseModel.message);
                    mPresenter.getOtherMemberInfo(mUserId); // 刷新个人主页数据
                }
            }
        }
    }

    /**
     * 获取安全域名
     *
     * @param model 返回结果
     */
    @Override
    public void getDomain(GetDomainModel model) {
        // A failed domain request just releases the share guard.
        if (model == null || model.code != 200) {
            isGetDomainStart = false;
            return;
        }
        // The token is checked again because it may have expired while the request was in flight.
        if (!TokenUtil.isToken()) {
            ApiConfig.loginSucceedModel = null;
            LoginUtils.getInstance().startLogin(this);
            isGetDomainStart = false;
            return;
        }
        // Without a viewed id there is nothing to share; this return leaves isGetDomainStart set.
        if (mUserId == null) {
            return;
        }
        //如果是自己的个人首页点击分享
        ChangeUtils.changeShareBaseUrl(model.result.domain);
        // Own page and someone else's page build different share maps: the own page uses state 3
        // and the internal member id as contentId, the other uses state 2 and the viewed id and
        // adds blacklist data.
        if (mUserId.equals(appUserId)) {
            if (mUserInfo != null) {
                //自己的个人主页分享
                map.put("activity", mActivity);
                map.put("type", 2);
                map.put("state", 3);
                map.put("photoUrl", mUserInfo.avatar);
                map.put("addressUrl", ApiConfig.MyHomePageAddress);
                map.put("des", mUserInfo.nickName);
                map.put("contentId", mUserInfo.id);
                map.put("contentType", 4);
                map.put("contentUserName", mUserInfo.nickName);
                map.put("onShareEventType", 2);
                DialogUtil.shredDialog(map, (type, state, contentId) -> {

                });
            }
        } else {
            if (mUserInfo != null) {
                //别人的个人主页分享
                map.put("activity", this);
                map.put("type", 2);
                map.put("state", 2);
                map.put("photoUrl", mUserInfo.avatar);
                map.put("addressUrl", ApiConfig.MyHomePageAddress);
                map.put("des", mUserInfo.nickName);
                // The share callback only acts on state 5, where the dialog's blacklist action
                // toggles the block.
                map.put("contentId", mUserId);
                map.put("contentType", 4);
                map.put("contentUserName", mUserInfo.nickName);
                map.put("blacklist", mUserInfo.isPullBlack);
                map.put("memberId", mUserInfo.id);
                map.put("onShareEventType", 2);
                map.put("mBlackStatus", mUserInfo.isPullBlack);
                DialogUtil.shredDialog(map, (type, state, contentId) -> {
                    if (state == 5) {
                        // The status code sent is 2 to lift an existing block and 1 to create one.
                        int black;
                        if (mUserInfo.isPullBlack) {
                            // 已拉黑的请求取消拉黑，状态为2
                            black = 2;
                        } else {
                            // 没有设置拉黑的话请求拉黑，状态为1
                            black = 1;
                        }
                        // Unblocking happens without confirmation; blocking first shows a confirm
                        // dialog titled with the remark name if set, otherwise the nickname.
                        if (mUserInfo.isPullBlack) {
                            LiveDataRequestManager.getInstance().updateBlackStatus(mUserInfo.id, black, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                                @Override
                                public void onNext(BaseCommonData model) {
                                    if (!model.result.isPullBlack) {
                                        // Only this unblock path writes the new flag into
                                        // mUserInfo directly; elsewhere the blacklist LiveData
                                        // observer updates it.
                                        mUserInfo.isPullBlack = model.result.isPullBlack;
                                        ToastUtil.showAnimToast("已取消拉黑");
                                    } else {
                                        if (!PetStringUtils.isEmpty(model.message)) {
                                            ToastUtil.showAnimToast(model.message);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                        } else {
                            String nickName = mUserInfo.nickName;
                            if (!PetStringUtils.isEmpty(mUserInfo.remarks)) {
                                nickName = mUserInfo.remarks;
                            }
                            DialogUtil.showBlackListConfirmDialog(mActivity,
                                    "将“" + nickName + "”拉黑",
                                    mActivity.getResources().getString(R.string.txt_blacklist_content),
                                    "拉黑", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The block request is sent only from the confirm
                                            // button. Success is read from the returned flag, and
                                            // the server message is shown otherwise.
                                            LiveDataRequestManager.getInstance().updateBlackStatus(mUserInfo.id, black, new LiveDataRequestManager.RequestCallback<BaseCommonData>() {
                                                @Override
                                                public void onNext(BaseCommonData model) {
                                                    if (model.result.isPullBlack) {
                                                        ToastUtil.showAnimToast("已拉黑，可在设置中查看");
                                                    } else {
                                                        if (!PetStringUtils.isEmpty(model.message)) {
                                                            ToastUtil.showAnimToast(model.message);
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }
                                            });
                                        }
                                    });
                        }
                    }
                });
            }
        }
        // Releases the guard once the dialog has been opened, or skipped because mUserInfo was
        // null.
        isGetDomainStart = false;
    }

    @Override
    public void showLoading() {
        // Loading dialog helpers used by the presenter around its requests.
        LoadingUtil.showLoading1(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    private void setMarkName() {
        // The input dialog is pre-filled with the current remark; the 12 and the flag are passed
        // through to it as given.
        String remarkName = PetStringUtils.getStringIfEmpty(mUserInfo.remarks);
        mKeyDialog = new CommonKeyboardDialog(new CommonKeyboardDialog.IInputFinishCallback() {
            @Override
            public void sendStr(String str) {
                PetLogs.debug(str);
                // The entered text is sent as the new remark; addRemarks then handles the result
                // and refreshes the profile.
                mPresenter.addRemarks(mUserInfo.id, str);
            }
        }, remarkName, 12, "添加备注名",
                true);
        mKeyDialog.show(getSupportFragmentManager(), "common_keyboard");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a remark dialog that is still open and drops the reference when the activity
        // is destroyed.
        if (mKeyDialog != null) {
            mKeyDialog.dismiss();
            mKeyDialog = null;
        }
    }
}
