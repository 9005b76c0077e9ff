/*
 * Runs the notes home screen: a three-tab pager (follow, recommend, topic) with a scrolling title
 * strip, a sign-in button, a search entry and a publish-progress banner. initUI builds the titles
 * and fragments in matching order, attaches the adapter and indicator, and defaults to the middle
 * tab. It then reads an "action" argument to pick a tab. setArguments can also deliver a bundle
 * later; that path goes through the handler's message 2 after 500 ms. Selecting the follow tab
 * without a token starts login and sends the pager back to index 1, whether the tab was clicked or
 * swiped to. After an upload sync succeeds, the media selection flags and the saved draft params
 * are cleared, and the banner hides 3 s later through message 0.
 */
package com.pet.cnn.ui.main.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.svideosdk.editor.impl.AliyunVodCompose;
import com.bumptech.glide.Glide;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseData;
import com.pet.cnn.base.BaseFragment;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.FragmentNoteHomeLayoutBinding;
import com.pet.cnn.ui.main.home.follow.NoteFollowFragment;
import com.pet.cnn.ui.main.home.recommend.NoteRecommendFragment;
import com.pet.cnn.ui.main.home.topic.NoteTopicHomeFragment;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.UserParamModel;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.user.userhomepage.IsSignInShowModel;
import com.pet.cnn.util.HttpDataUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.widget.videoplayer.player.VideoViewManager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionRecordTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 记录首页
 */
public class NoteHomeFragment extends BaseFragment<FragmentNoteHomeLayoutBinding, HomePresenter> implements View.OnClickListener, HomeView, ViewPager.OnPageChangeListener {

    /**
     * Cached bundle; both initUI and setArguments overwrite it.
     */
    private Bundle arguments;
    private MainActivity activity;
    /**
     * Set only in setArguments and read when the handler processes message 2.
     */
    private String action;

    /**
     * titles and fragments are filled in the same order, so index 0 is follow, 1 recommend and 2
     * topic. The hard-coded indexes in onPageSelected, currentPageClicked and the handler depend
     * on this order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * These instances go into the fragments list, and currentPageClicked calls them directly, so
     * the list and these fields must refer to the same objects.
     */
    private NoteFollowFragment noteFollowFragment = NoteFollowFragment.getInstance();//关注
    private NoteRecommendFragment noteRecommendFragment = NoteRecommendFragment.getInstance();//推荐
    private NoteTopicHomeFragment noteTopicHomeFragment = NoteTopicHomeFragment.getInstance();//话题

    private HomePagerAdapter homePagerAdapter;
    private IsSignInShowModel isSignInShowModel;//是否签到
    private CommonNavigatorAdapter commonNavigatorAdapter;

    private String source;
    /**
     * Typed as the nested result of UploadVoucherModel, which groups the per-file upload targets
     * under one article id.
     */
    private UploadVoucherModel.ResultBean uploadVouchResult;
    private long videoSize;
    private long imageSize;
    private UserParamModel.PublishParamModel publishParamModel;
    private String upLoadType;

    private AliyunVodCompose mComposeClient;
    private boolean isUploadOne = true;
    private long firstUploadTime = 0;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_note_home_layout;
    }

    private boolean isUnableClick = true;
    /**
     * Lets only one sign-in click through after each onStop. The first click clears it and onStop
     * sets it back to true.
     */
    private boolean isRestrictClickSignIn = true;

    /**
     * activity must be assigned before setStatusBarHeight, setMagicIndicator and setHomeDate run,
     * because all three use it.
     */
    @Override
    public void initUI() {
        arguments = getArguments();
        activity = (MainActivity) getActivity();

        setStatusBarHeight();

        titles.add("关注");
        titles.add("推荐");
        titles.add("话题");

        fragments.add(noteFollowFragment);
        fragments.add(noteRecommendFragment);
        fragments.add(noteTopicHomeFragment);

        // Child fragment manager, so the three pages are nested under this fragment rather than
        // the activity.
        homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments, titles);
        mBinding.homePager.setAdapter(homePagerAdapter);

        mBinding.includePublishRemind.publishErrorRefresh.setOnClickListener(this);
        mBinding.includePublishRemind.publishErrorExit.setOnClickListener(this);

        mBinding.homePager.addOnPageChangeListener(this);
        mBinding.homeSignIn.setOnClickListener(this);
        mBinding.noteSearch.setOnClickListener(this);

        setMagicIndicator();

        // Recommend is the default tab; the action branches below may change it.
        mBinding.homePager.setCurrentItem(1);

        setHomeDate();

        ApiConfig.userPublishState = 0;//重置发布状态
        // "homeFollow" opens the follow tab and shows the success toast 500 ms later via message
        // 1. "noteHome" selects recommend. With no bundle or an unknown action, the tab stays at
        // 1.
        if (arguments != null) {
            String action = arguments.getString("action");
            if ("homeFollow".equals(action)) {
                mBinding.homePager.setCurrentItem(0);
                mHandler.sendEmptyMessageDelayed(1, 500);
            } else if ("homeFollowVideo".equals(this.action)) {
                mBinding.homePager.setCurrentItem(0);
            } else if ("noteHome".equals(action)) {
                mBinding.homePager.setCurrentItem(1);
            }
        }

        // The banner's progress bar starts empty each time the view is built.
        mBinding.includePublishRemind.publishSeekBar.setProgress(0);

        //初始化合成客户端
        mComposeClient = ComposeFactory.INSTANCE.getAliyunVodCompose();
        // The compose client is initialised with the host activity once per initUI call.
        mComposeClient.init(activity);
    }


    /**
     * 将标题栏下移状态栏高度
     */
    private void setStatusBarHeight() {
        // The cast requires statusView's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.statusView.getLayoutParams();
        layoutParams.height = getStatusBarHeight(activity);
        mBinding.statusView.setLayoutParams(layoutParams);
        mBinding.statusView.setBackgroundColor(getResources().getColor(R.color.alivc_common_bg_transparent));//设置背景颜色
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
        if (args != null) {
            action = args.getString("action");
            mHandler.sendEmptyMessageDelayed(2, 500);
        }
    }

    /**
     * 设置顶部日期图片
     */
    private void setHomeDate() {
        // Glide is bound to the activity's lifecycle; onHiddenChanged reloads the image each time
        // the fragment becomes visible again.
        Glide.with(activity)
                .load(HttpDataUtils.getHomeDateUrl())
                .into(mBinding.homeDate);
    }

    /**
     * 初始化指示器下标
     */
    private void setMagicIndicator() {
        mBinding.homeIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Uneven paddings: 7 dp on the left and 15 dp on the right of the title strip.
        commonNavigator.setRightPadding(UIUtil.dip2px(activity, 15.0));
        commonNavigator.setLeftPadding(UIUtil.dip2px(activity, 7.0));
        // The selected title is scrolled to about 35% of the strip's width rather than its centre.
        commonNavigator.setScrollPivotX(0.35f);
        // With adjust mode off, each title keeps its own measured width and the strip can scroll,
        // instead of splitting the width evenly.
        commonNavigator.setAdjustMode(false);//自适应
        commonNavigator.setHaveHomePadding(true);
        commonNavigator.setMinimumWidth(10);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Follows the titles list, so the strip has three entries after initUI.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                SimplePagerTitleView simpleTitleView = new ScaleTransitionRecordTitleView(context);
                int paddingTop = simpleTitleView.getPaddingTop();
                int paddingBottom = simpleTitleView.getPaddingBottom();
                // Indexes 0, 1 and 2 get the same 8 dp horizontal padding while keeping the view's
                // own top and bottom padding. Any index above 2 keeps the default padding.
                if (index == 0) {
                    simpleTitleView.setPadding(UIUtil.dip2px(activity, 8.0), paddingTop, UIUtil.dip2px(activity, 8.0), paddingBottom);
                } else if (index == 1) {
                    simpleTitleView.setPadding(UIUtil.dip2px(activity, 8.0), paddingTop, UIUtil.dip2px(activity, 8.0), paddingBottom);
                } else if (index == 2) {
                    simpleTitleView.setPadding(UIUtil.dip2px(activity, 8.0), paddingTop, UIUtil.dip2px(activity, 8.0), paddingBottom);
                }

                simpleTitleView.setText(titles.get(index));
                // The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices
                // fall back to the bold system face on the whole view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    CharSequence text = simpleTitleView.getText();
                    SpannableString spannableString = new SpannableString(text);
                    Typeface light;
                    // The font asset is loaded again for every title view created.
                    light = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINCondensedBold.ttf");
                    spannableString.setSpan(new TypefaceSpan(light), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    simpleTitleView.setText(spannableString);
                } else {
                    simpleTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                simpleTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                simpleTitleView.setNormalColor(Color.parseColor("#FF999999"));
                simpleTitleView.setSelectedColor(Color.parseColor("#FF222222"));
                // A click moves the pager to that tab. Tapping follow (index 0) without a token
                // clears the login model, opens login, and returns both the pager and the
                // indicator to recommend.
                simpleTitleView.setOnClickListener(v -> {
                    mBinding.homePager.setCurrentItem(index);
                    if (index == 0) {
                        if (!TokenUtil.isToken()) {
                            ApiConfig.loginSucceedModel = null;
                            LoginUtils.getInstance().startLogin(activity);
                            mBinding.homePager.setCurrentItem(1);
                            mBinding.homeIndicator.onPageSelected(1);
                        }
                    }
                });
                return simpleTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width line: 12 dp wide and 4 dp tall, with 3 dp corners, raised 3 dp,
                // drawn in one red colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//固定线宽
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 12.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setYOffset(UIUtil.dip2px(context, 3.0));
                indicator.setColors(Color.parseColor("#FFFE232E"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.homeIndicator.setNavigator(commonNavigator);
    }


    /**
     * 自定义Handler
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mBinding.includePublishRemind.publishRemind.setVisibility(View.GONE);
                    break;
                case 1:
                    ToastUtil.showAnimTimeToast(activity, "发布成功", 1500);
                    break;
                case 2:
                    // Same action-to-tab mapping as initUI. For example, "homeFollowVideo" selects
                    // tab 0 without showing the toast.
                    if ("homeFollow".equals(action)) {//关注发布提示
                        mBinding.homePager.setCurrentItem(0);
                        mHandler.sendEmptyMessageDelayed(1, 500);
                    } else if ("homeFollowVideo".equals(action)) {//关注视频
                        mBinding.homePager.setCurrentItem(0);
                    } else if ("noteHome".equals(action)) {//记录首页
                        mBinding.homePager.setCurrentItem(1);
                    }
                    break;
            }
        }
    };

    //接受事件

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
    }

    @Override
    public void initData() {
        // Asks the presenter for sign-in visibility; the answer comes back through isSignInShow.
        mPresenter.isSignInShow();
    }

    @Override
    public void isSignInShow(IsSignInShowModel model) {
        // Until a model with a non-null result is stored here, a sign-in click only shows the
        // network error toast.
        isSignInShowModel = model;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void netWorkError(int errorCode) {
        // hideLoading has an empty body, so only the toast is visible to the user.
        hideLoading();
        ToastUtil.showAnimToast(activity, "网络连接出错~");
    }


    @Override

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only follow (0) and recommend (1) are refreshed; the topic tab (2) ignores the click.
     */
    public void currentPageClicked() {
        if (mBinding.homePager.getCurrentItem() == 0) {
            noteFollowFragment.clickRefresh();
        } else if (mBinding.homePager.getCurrentItem() == 1) {
            noteRecommendFragment.clickRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeSignIn:
                // All three conditions are required: network available, model received and model
                // result present.
                if (SystemUtils.checkNetWork() && isSignInShowModel != null && isSignInShowModel.result != null) {
                    if (TokenUtil.isToken()) {
                        // Lets only the first click through; later clicks do nothing until onStop
                        // resets the flag.
                        if (isRestrictClickSignIn) {
                            isRestrictClickSignIn = false;

                        }
                    } else {
                        // The stored login model is cleared before the login screen opens.
                        ApiConfig.loginSucceedModel = null;
                        LoginUtils.getInstance().startLogin(activity);
                    }

                } else {
                    ToastUtil.showAnimToast(activity, "网络连接出错~");
                }
                break;
            case R.id.noteSearch:
                startActivity(new Intent(activity, SearchActivity.class).putExtra("action", "note"));
                // Passing 0 and 0 removes the open transition animation for the search screen.
                activity.overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }


    @Override
    public void syncUploadSuccess(BaseData baseData) {
        MediaResult.clear();
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        mHandler.sendEmptyMessageDelayed(0, 3000);

        // For the "circle" source, a circle success event is posted and the circle draft params
        // are removed. Otherwise the regular draft params are removed. Both use the id saved under
        // the "id" key.
        if ("circle".equals(source)) {//发布到圈子
            EventBus.getDefault().post("CircleVideoPublishSuccess");
            DraftPublishUtils.removeCircleParam(SPUtil.getString("id"));
        } else {
            DraftPublishUtils.removeParam(SPUtil.getString("id"));
        }

        // The publish-param model may be null; only the "webView" path type posts the extra feed
        // event.
        if (publishParamModel != null && "webView".equals(publishParamModel.pathType)) {
            EventBus.getDefault().post("webViewFeedPublishSuccess");
        }

        // Publish state returns to 0, the same value initUI sets.
        ApiConfig.userPublishState = 0;//重置发布状态

    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms the one-click sign-in guard each time the fragment stops.
        isRestrictClickSignIn = true;//限制重复请求签到
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator is not bound to the pager, so every pager callback is forwarded by hand to
        // keep it in step.
        mBinding.homeIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mBinding.homeIndicator.onPageSelected(position);
        // Swiping onto follow without a token triggers the same login redirect as tapping its
        // title.
        if (position == 0) {//关注
            if (!TokenUtil.isToken()) {
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(activity);
                mBinding.homePager.setCurrentItem(1);
                mBinding.homeIndicator.onPageSelected(1);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mBinding.homeIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown change reloads the date image.
        if (!hidden) {
            setHomeDate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases the shared video player on every resume.
        VideoViewManager.instance().release();
    }
}
