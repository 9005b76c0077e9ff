/*
 * Shows a user's profile page: avatar, nickname, medal, area, follow, fan and like counts,
 * signature, a row of pets, and a tabbed pager of publish, like and (on one's own page) collect
 * lists. initView decides once whether the page is the viewer's own by comparing the "userId"
 * intent extra with the stored "id", and that choice drives the buttons, tabs and pet adapter. The
 * presenter's getOtherMemberInfo callback fills the header and rebuilds the tab titles with
 * counts; it is requested on every onResume, on pull-to-refresh and after follow or signature
 * changes. Click handlers start other screens or presenter calls, and EventBus messages trigger
 * toasts and reloads.
 */
package com.pet.cnn.ui.user.userhomepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.ActivityUserHomePageLayoutBinding;
import com.pet.cnn.ui.bigImage.BigImageActivity;
import com.pet.cnn.ui.fans.FansActivity;
import com.pet.cnn.ui.follow.FollowActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.BlacklistModel;
import com.pet.cnn.ui.main.home.FollowModel;
import com.pet.cnn.ui.main.main.GetDomainModel;
import com.pet.cnn.ui.main.me.MemberInfoModel;
import com.pet.cnn.ui.main.me.MineUserPetAdapter;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.petinfo.PetModel;
import com.pet.cnn.ui.user.childfragment.collect.CollectFragment;
import com.pet.cnn.ui.user.childfragment.like.LikeFragment;
import com.pet.cnn.ui.user.childfragment.publish.PublishFragment;
import com.pet.cnn.ui.user.editsignature.EditSignatureActivity;
import com.pet.cnn.ui.user.edituserinfo.EditUserInfoActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.pet.refrsh.api.RefreshLayout;
import com.pet.refrsh.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionPagerMineTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户个人主页
 */
public class UserHomePageActivity extends BaseActivity<ActivityUserHomePageLayoutBinding, UserHomePagePresenter> implements UserHomePageView, View.OnClickListener,
        OnRefreshListener, DialogHintInterface, ViewPager.OnPageChangeListener {
    /**
     * Shared by the signature editor, avatar and edit-profile clicks, and goLogin; each of those
     * assigns it just before starting the activity.
     */
    private Intent intent;
    /**
     * Pager pages, kept parallel to titles: index i of each list describes the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, each a short label followed by a count; getOtherMemberInfo rebuilds it with the
     * server counts in the same order as fragments.
     */
    private List<String> titles;
    /**
     * Pet row adapter used when viewing someone else's profile; it receives the viewed userId.
     */
    private UserHomePagePetAdapter userHomePagePetAdapter;
    /**
     * Pet row adapter used on the viewer's own profile, where the list is trimmed to two pets plus
     * trailing marker entries.
     */
    private MineUserPetAdapter mineUserPetAdapter;
    /**
     * Id of the profile being shown, taken from the "userId" intent extra; every presenter request
     * on this page is keyed by it.
     */
    private String userId;
    /**
     * Last successful profile response; null until the first one arrives, so click handlers that
     * need it return early while it is null.
     */
    private OtherMemberInfoModel userInfo;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Parameter map for the share dialog, reused across share clicks; getDomain overwrites its
     * keys each time.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Guards against opening the medal web page twice from quick taps; cleared when tapped and set
     * back to true in onResume.
     */
    private boolean isClickModel = true;
    /**
     * Guards against opening the signature editor twice; set back to true in onActivityResult
     * whatever the result.
     */
    private boolean isClickSignature = true;
    /**
     * Backing list handed to both pet adapters; getOtherMemberInfo either refills it or, for
     * another user with up to seven pets, replaces it with the server list itself.
     */
    private List<PetModel> petList = new ArrayList<>();
    /**
     * Id of the logged-in viewer read from SPUtil; equality with userId marks the page as the
     * viewer's own.
     */
    private String appUserId;
    /**
     * Holds the last "ToastAnim" event so the delayed handler message 1 can read its text after
     * onEvent returns.
     */
    private EventPushModel eventPushModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view setup runs after super.onCreate, which is expected to have inflated mBinding
        // from getRootViewId; initView reads mBinding directly.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {

    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_user_home_page_layout;
    }

    /**
     * Wires all listeners, then configures the page for "own" or "other" mode before the first
     * profile response arrives, so the default signature text and button set appear right away.
     */
    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.includeToolbar.titleRightImage.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageHead.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageFollowLinear.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageFansLinear.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageGetLikeLinear.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageFollowUser.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageUnFollowUser.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageEachFollowUser.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageMedal.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageEditUser.setOnClickListener(this);
        mBinding.includeUserHome.userHomePageInform.setOnClickListener(this);
        mBinding.includeUserHome.userHomePagePetAdd.setOnClickListener(this);
        // Tapping the signature opens the editor only on the viewer's own page and only once
        // profile data exists, since the current signature is passed along as the "signature"
        // extra. Request code 200 is matched in onActivityResult.
        mBinding.includeUserHome.userHomePageSignature.setOnFullTextClickListener(() -> {
            if (userId == null) {
                return;
            }
            if (userInfo == null) {
                return;
            }
            if (userInfo.result == null) {
                return;
            }
            if (!userId.equals(appUserId)) {
                return;
            }
            if (isClickSignature) {
                isClickSignature = false;
                intent = new Intent(UserHomePageActivity.this, EditSignatureActivity.class);
                if (!TextUtils.isEmpty(userInfo.result.signature)) {
                    intent.putExtra("signature", userInfo.result.signature);
                }
                startActivityForResult(intent, 200);
            }
        });
        mBinding.includeUserHome.userHomePageViewpager.addOnPageChangeListener(this);
        mBinding.includeUserHome.refreshLayout.setOnRefreshListener(this);
        mBinding.includeToolbar.titleRightImage.setVisibility(View.VISIBLE);
        setAppBarListener();
        mBinding.includeToolbar.titleName.setVisibility(View.GONE);
        // A missing "userId" extra leaves userId null; the own-page check then fails and the page
        // is set up in "other" mode.
        userId = getIntent().getStringExtra("userId");
        appUserId = SPUtil.getString("id");
        // Placeholder labels with a zero count, shown until the first profile response replaces
        // them.
        titles = new ArrayList<>();
        titles.add("发布•0");
        titles.add("赞过•0");

        fragments.add(new PublishFragment().getInstance(userId));
        fragments.add(new LikeFragment().getInstance(userId));

        // On the viewer's own page a collect tab is inserted at position 1 of both lists, giving
        // the order publish, collect, like; other users get just publish and like.
        if (userId != null && userId.equals(appUserId)) {
            mBinding.includeUserHome.userHomePageFollowUser.setVisibility(View.GONE);
            mBinding.includeUserHome.userHomePageUnFollowUser.setVisibility(View.GONE);
            mBinding.includeUserHome.userHomePageEditUser.setVisibility(View.VISIBLE);
            mBinding.includeUserHome.userHomePageInform.setVisibility(View.VISIBLE);
            mBinding.includeUserHome.userHomePageSignatureIcon.setVisibility(View.VISIBLE);
            mBinding.includeUserHome.userHomePageSignature.setText(R.string.txt_my_signature_default);
            titles.add(1, "收藏•0");
            fragments.add(1, new CollectFragment().getInstance(userId));
        } else {
            mBinding.includeUserHome.userHomePageFollowUser.setVisibility(View.VISIBLE);
            mBinding.includeUserHome.userHomePageUnFollowUser.setVisibility(View.GONE);
            mBinding.includeUserHome.userHomePageEditUser.setVisibility(View.GONE);
            mBinding.includeUserHome.userHomePageInform.setVisibility(View.GONE);
            mBinding.includeUserHome.userHomePageSignatureIcon.setVisibility(View.GONE);
            mBinding.includeUserHome.userHomePageSignature.setText(R.string.txt_other_signature_default);
        }

        // The pager adapter reads the fragments and titles fields on each call, so getPageTitle
        // reflects the titles later rebuilt by getOtherMemberInfo.
        mBinding.includeUserHome.userHomePageViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A limit of 4 exceeds the at most three pages, so every page fragment stays alive once
        // created instead of being rebuilt on swipe.
        mBinding.includeUserHome.userHomePageViewpager.setOffscreenPageLimit(4);
        setMagicIndicator();

        userHomePagePetAdapter = new UserHomePagePetAdapter(petList, this, userId);
        mineUserPetAdapter = new MineUserPetAdapter(petList, this);

        // The pet row scrolls horizontally; which adapter it uses follows the same own-or-other
        // split as the header.
        mBinding.includeUserHome.userHomePagePetRecycler.setLayoutManager(new LinearLayoutManager(UserHomePageActivity.this, LinearLayoutManager.HORIZONTAL, false));

        if (!userId.equals(appUserId)) {
            mBinding.includeUserHome.userHomePagePetRecycler.setAdapter(userHomePagePetAdapter);
        } else {
            mBinding.includeUserHome.userHomePagePetRecycler.setAdapter(mineUserPetAdapter);
        }
    }

    /**
     * Builds a new tab strip from the current titles and binds it to the pager. getOtherMemberInfo
     * calls it again after each response, so the labels show fresh counts.
     */
    private void setMagicIndicator() {
        mBinding.includeUserHome.userHomePageIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setRightPadding(UIUtil.dip2px(this, 5));
        commonNavigator.setLeftPadding(UIUtil.dip2px(this, 5));
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setHaveNumberLeft(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titles is null, so the navigator can be built before the list
                // exists.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerMineTitleView(context);
                // Each label is shrunk from character index 2 to the end with a 15dp span, while
                // the view's own text size is 20dp. For "发布•12" (length 5) the span covers indices
                // 2 to 5, so the dot and count render smaller than the two-character label.
                String str = titles.get(index);
                SpannableString spannableString = new SpannableString(str);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
                spannableString.setSpan(absoluteSizeSpan, 2, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                simplePagerTitleView.setText(spannableString);
                // TypefaceSpan with a Typeface argument exists only from Android P (API 28), so
                // older devices keep the default font. The whole existing spanned text is wrapped
                // again, which keeps the size span and adds the asset font across all characters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    CharSequence charSequence = simplePagerTitleView.getText();
                    SpannableString styledText = new SpannableString(charSequence);
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/tab_text.ttf");
                    TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
                    styledText.setSpan(typefaceSpan, 0, charSequence.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    simplePagerTitleView.setText(styledText);
                }
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFBDBDBD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF171818"));
                // Tapping a title moves the pager to that index; index is the position captured
                // when this view was created.
                simplePagerTitleView.setOnClickListener(v ->
                        mBinding.includeUserHome.userHomePageViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a fixed 12dp by 4dp rounded line under the selected tab
                // instead of matching the title width.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 12));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setColors(Color.parseColor("#FFFE232E"));
                return linePagerIndicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mBinding.includeUserHome.userHomePageIndicator.setNavigator(commonNavigator);
        // Links pager scrolling to the indicator so swipes move the highlight along with the page.
        ViewPagerHelper.bind(mBinding.includeUserHome.userHomePageIndicator, mBinding.includeUserHome.userHomePageViewpager);
    }

    @Override
    protected UserHomePagePresenter createPresenter() {
        return new UserHomePagePresenter(this);
    }

    /**
     * Reacts to three EventBus payloads: a LoginModel shows a delayed login toast, an
     * EventPushModel named "ToastAnim" shows its eventDate text, and the string
     * "refreshUserArticleCount" reloads the profile so tab counts update.
     */
    @Override
    public void onEvent(Object message) {
        super.onEvent(message);
        if (message instanceof LoginModel) {
            // The 500 ms delay goes through mHandler, so the toast is shown on the main thread
            // after the event arrives.
            mHandler.sendEmptyMessageDelayed(0, 500);
        }else if (message instanceof EventPushModel) {
             EventPushModel eventPushModel = (EventPushModel) message;
            if (eventPushModel.eventName.equals("ToastAnim")){
                // Stored in the field because handler case 1 runs later and has no other way to
                // reach the event.
                this.eventPushModel = eventPushModel;
                mHandler.sendEmptyMessageDelayed(1,100);
            }
        } else if (message.equals("refreshUserArticleCount")) {
            mPresenter.getOtherMemberInfo(userId);
        }
    }

    /**
     * Runs delayed UI work on the main thread: what 0 shows a login toast, what 1 shows the stored
     * push event text, and what 2 writes msg.obj as the nickname text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtil.showAlwaysAnimToast(UserHomePageActivity.this, "登录成功");
                    break;
                case 1:
                    ToastUtil.showAlwaysAnimToast(UserHomePageActivity.this, eventPushModel.eventDate);
                    break;
                case 2:
                    mBinding.includeUserHome.userHomePageNikeName.setText(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    /**
     * Fills the whole header from a profile response and always ends the pull-to-refresh, even on
     * failure. A null result does nothing but finish the refresh; a non-200 result shows its
     * message as a toast.
     */
    @Override
    public void getOtherMemberInfo(OtherMemberInfoModel result) {
        if (result != null && result.code == 200) {
            userInfo = result;
            // The avatar is circle-cropped with a cross-fade, and the default head image covers
            // both loading and failure.
            Glide.with(UserHomePageActivity.this).load(result.result.avatar).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(mBinding.includeUserHome.userHomePageHead);
            mBinding.includeToolbar.titleName.setText(result.result.nickName);
            mBinding.includeUserHome.userHomePageNikeName.setText(result.result.nickName);
            mBinding.includeUserHome.userHomePageMedal.setVisibility(View.VISIBLE);
            Glide.with(UserHomePageActivity.this).load(result.result.img).into(mBinding.includeUserHome.userHomePageMedal);
            // The area string is split on single spaces. Two non-empty parts fill province and
            // city with the divider view between them; a single part or one empty part shows only
            // the province view; any other shape, or no area at all, shows a default string
            // resource in the province view.
            if (!TextUtils.isEmpty(result.result.area)) {
                String[] array = result.result.area.split(" ");
                if (array.length == 2 && !TextUtils.isEmpty(array[0]) && !TextUtils.isEmpty(array[1])) {
                    mBinding.includeUserHome.userHomePageInfoViewOne.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageCity.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageProvince.setText(array[0]);
                    mBinding.includeUserHome.userHomePageCity.setText(array[1]);
                } else if (array.length == 2 && TextUtils.isEmpty(array[0]) && !TextUtils.isEmpty(array[1])) {
                    mBinding.includeUserHome.userHomePageProvince.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageInfoViewOne.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageCity.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageProvince.setText(array[0]);
                } else if (array.length == 2 && !TextUtils.isEmpty(array[0]) && TextUtils.isEmpty(array[1])) {
                    mBinding.includeUserHome.userHomePageProvince.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageInfoViewOne.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageCity.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageProvince.setText(array[1]);
                } else if (array.length == 1 && !TextUtils.isEmpty(array[0])) {
                    mBinding.includeUserHome.userHomePageProvince.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageInfoViewOne.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageCity.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageProvince.setText(array[0]);
                } else {
                    mBinding.includeUserHome.userHomePageProvince.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageProvince.setText(R.string.txt_china);
                    mBinding.includeUserHome.userHomePageInfoViewOne.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageCity.setVisibility(View.GONE);
                }
            } else {
                mBinding.includeUserHome.userHomePageProvince.setVisibility(View.VISIBLE);
                mBinding.includeUserHome.userHomePageProvince.setText(R.string.txt_china);
                mBinding.includeUserHome.userHomePageInfoViewOne.setVisibility(View.GONE);
                mBinding.includeUserHome.userHomePageCity.setVisibility(View.GONE);
            }
            // Count texts may carry a "W" suffix; it is removed from the number and a separate "W"
            // label view is shown. For "1.2W" the number view reads "1.2" and the suffix view
            // becomes visible; for "35" the suffix view stays hidden.
            if (!result.result.memberFollowCountText.contains("W")) {
                mBinding.includeUserHome.userHomePageFollowCount.setText(result.result.memberFollowCountText);
                mBinding.includeUserHome.userHomePageFollowCountW.setVisibility(View.GONE);
            } else {
                mBinding.includeUserHome.userHomePageFollowCount.setText(result.result.memberFollowCountText.replaceAll("W", ""));
                mBinding.includeUserHome.userHomePageFollowCountW.setVisibility(View.VISIBLE);
            }
            if (!result.result.fansCountText.contains("W")) {
                mBinding.includeUserHome.userHomePageFansCount.setText(result.result.fansCountText);
                mBinding.includeUserHome.userHomePageFansCountW.setVisibility(View.GONE);
            } else {
                mBinding.includeUserHome.userHomePageFansCount.setText(result.result.fansCountText.replaceAll("W", ""));
                mBinding.includeUserHome.userHomePageFansCountW.setVisibility(View.VISIBLE);
            }
            if (!result.result.gainLikedCountText.contains("W")) {
                mBinding.includeUserHome.userHomePageGetLikeCount.setText(result.result.gainLikedCountText);
                mBinding.includeUserHome.userHomePageGetLikeCountW.setVisibility(View.GONE);
            } else {
                mBinding.includeUserHome.userHomePageGetLikeCount.setText(result.result.gainLikedCountText.replaceAll("W", ""));
                mBinding.includeUserHome.userHomePageGetLikeCountW.setVisibility(View.VISIBLE);
            }
            // sex 1 and 2 pick the two sex icons; any other value hides the icon.
            if (result.result.sex == 1) {
                mBinding.includeUserHome.userHomePageSex.setVisibility(View.VISIBLE);
                mBinding.includeUserHome.userHomePageSex.setBackgroundResource(R.mipmap.sex_man);
            } else if (result.result.sex == 2) {
                mBinding.includeUserHome.userHomePageSex.setVisibility(View.VISIBLE);
                mBinding.includeUserHome.userHomePageSex.setBackgroundResource(R.mipmap.sex_woman);
            } else {
                mBinding.includeUserHome.userHomePageSex.setVisibility(View.GONE);
            }
            // mIsFold is cleared when a real signature is set; the edit icon is hidden in both
            // branches.
            if (!TextUtils.isEmpty(result.result.signature)) {
                mBinding.includeUserHome.userHomePageSignatureIcon.setVisibility(View.GONE);
                mBinding.includeUserHome.userHomePageSignature.setText(result.result.signature);
                mBinding.includeUserHome.userHomePageSignature.mIsFold = false;
            } else {
                mBinding.includeUserHome.userHomePageSignatureIcon.setVisibility(View.GONE);
                mBinding.includeUserHome.userHomePageSignature.setText(R.string.txt_other_signature_default);
            }
            // This sets visibility only for other users' pets; the own-page branch further down
            // shows or hides the row itself.
            if (!userId.equals(appUserId) && result.result.petList != null && !result.result.petList.isEmpty()) {
                mBinding.includeUserHome.userHomePagePetRecycler.setVisibility(View.VISIBLE);
            } else {
                mBinding.includeUserHome.userHomePagePetRecycler.setVisibility(View.GONE);
            }

            // Follow buttons apply only to other users. followStatus 0 shows "follow"; 1 shows
            // "mutual" or "following" depending on isEachFollow; any other value leaves the
            // buttons as they are.
            if (!userId.equals(appUserId)) {
                if (result.result.followStatus == 0) {
                    mBinding.includeUserHome.userHomePageFollowUser.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePageUnFollowUser.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePageEachFollowUser.setVisibility(View.GONE);
                } else if (result.result.followStatus == 1) {
                    if (result.result.isEachFollow) {
                        mBinding.includeUserHome.userHomePageFollowUser.setVisibility(View.GONE);
                        mBinding.includeUserHome.userHomePageUnFollowUser.setVisibility(View.GONE);
                        mBinding.includeUserHome.userHomePageEachFollowUser.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.includeUserHome.userHomePageFollowUser.setVisibility(View.GONE);
                        mBinding.includeUserHome.userHomePageEachFollowUser.setVisibility(View.GONE);
                        mBinding.includeUserHome.userHomePageUnFollowUser.setVisibility(View.VISIBLE);
                    }
                }
                if (result.result.petList != null) {
                    mBinding.includeUserHome.userHomePagePetRecycler.setPadding(DisplayUtil.dp2px(10), 0, DisplayUtil.dp2px(10), 0);
                    // More than seven pets are cut to the first seven plus one blank PetModel as a
                    // final entry. For 10 pets the adapter gets 8 items; for 7 or fewer it gets
                    // the server list itself, which then also becomes the petList field.
                    if (result.result.petList.size() > 7) {
                        petList.clear();
                        for (int i = 0; i < 7; i++) {
                            petList.add(result.result.petList.get(i));
                        }
                        petList.add(new PetModel());
                    } else {
                        petList = result.result.petList;
                    }
                    userHomePagePetAdapter.setNewData(petList);
                }
            } else {
                // On the viewer's own page the row always holds three entries. One pet gives pet,
                // blank PetModel, marker; two or more give the first two pets, then the marker.
                // The marker is a PetModel whose id is set to a fixed string. With no pets the add
                // button is shown instead of the row.
                if (result.result.petList != null && result.result.petList.size() > 0) {
                    mBinding.includeUserHome.userHomePagePetRecycler.setPadding(0, 0, 0, 0);
                    mBinding.includeUserHome.userHomePagePetAdd.setVisibility(View.GONE);
                    mBinding.includeUserHome.userHomePagePetRecycler.setVisibility(View.VISIBLE);
                    petList.clear();
                    if (result.result.petList.size() == 1) {
                        petList.add(result.result.petList.get(0));
                    } else if (result.result.petList.size() >= 2) {
                        petList.add(result.result.petList.get(0));
                        petList.add(result.result.petList.get(1));
                    }
                    if (petList.size() == 1) {
                        petList.add(new PetModel());
                    }
                    PetModel petModel = new PetModel();
                    petModel.id = "宠物列表";
                    petList.add(petModel);
                    mineUserPetAdapter.setNewData(petList);
                } else {
                    mBinding.includeUserHome.userHomePagePetAdd.setVisibility(View.VISIBLE);
                    mBinding.includeUserHome.userHomePagePetRecycler.setVisibility(View.GONE);
                }
            }
            // The current page is saved before titles are rebuilt, because setMagicIndicator
            // creates a new navigator; onPageSelected(index) then moves its highlight back to the
            // page the user is on.
            int index = mBinding.includeUserHome.userHomePageViewpager.getCurrentItem();
            titles.clear();
            // Rebuilt in the same order as in initView, inserting collect at position 1 on the
            // viewer's own page, so labels stay aligned with the fragments list.
            titles.add("发布•" + result.result.publishCountText);
            titles.add("赞过•" + result.result.likedCountText);
            if (userId != null && userId.equals(appUserId)) {
                titles.add(1, "收藏•" + result.result.collectCountText);
            }
            setMagicIndicator();
            mBinding.includeUserHome.userHomePageIndicator.onPageSelected(index);
        } else {
            if (result != null) {
                ToastUtil.showAnimToast(UserHomePageActivity.this, result.message);
            }
        }
        mBinding.includeUserHome.refreshLayout.finishRefresh();
    }

    /**
     * Result of the follow request, which is used for both the follow and unfollow buttons. On
     * success the profile is reloaded to refresh button state and counts, and the result is posted
     * on EventBus with its id set to the viewed user.
     */
    @Override
    public void getFollowUser(FollowModel result) {
        if (result.code == 200) {
            mPresenter.getOtherMemberInfo(userId);
            result.id = userId;
            EventBus.getDefault().post(result);
        } else {
            ToastUtil.showAnimToast(UserHomePageActivity.this, result.message);
        }
    }

    /**
     * After a signature save succeeds, reloads the profile for the id in the response, stores the
     * new signature under "des" in SPUtil, and posts a UserModel for this page's user on EventBus.
     */
    @Override
    public void editSignature(MemberInfoModel result) {
        if (result.code == 200) {
            mPresenter.getOtherMemberInfo(result.result.id);
            SPUtil.putString("des", result.result.signature);
            EventBus.getDefault().post(new UserModel(userId));
        } else {
            ToastUtil.showAnimToast(UserHomePageActivity.this, result.message);
        }
    }

    /**
     * Updates the cached blacklist flag from the response so the next share dialog gets the
     * current value in its "blacklist" entry. The toast text depends on whether the user is now
     * blocked. This reads userInfo.result without a null check, so it relies on a profile having
     * loaded.
     */
    @Override
    public void unLiked(BlacklistModel result) {
        if (result.code == 200) {
            userInfo.result.isPullBlack = result.result.isPullBlack;
            if (result.result.isPullBlack) {
                ToastUtil.showAnimToast(UserHomePageActivity.this, "已拉黑");
            } else {
                ToastUtil.showAnimToast(UserHomePageActivity.this, "解除拉黑");
            }
        } else {
            ToastUtil.showAnimToast(UserHomePageActivity.this, result.message);
        }
    }

    /**
     * Handles the share button's domain lookup. A logged-out viewer is sent to login; a logged-in
     * viewer gets the share base URL switched to the returned domain and a share dialog opened
     * with profile data. Nothing happens until a profile has loaded.
     */
    @Override
    public void getDomain(GetDomainModel result) {
        if (result == null) {
            return;
        }
        if (result.code == 200) {
            if (TokenUtil.isToken()) {
                if (userId == null) {
                    return;
                }
                ChangeUtils.changeShareBaseUrl(result.result.domain);
                if (userId.equals(appUserId)) {
                    if (userInfo == null) {
                        return;
                    }
                    // Own-page share: state 3, and contentId is the id from the profile response.
                    map.put("activity", this);
                    map.put("type", 2);
                    map.put("state", 3);
                    map.put("photoUrl", userInfo.result.avatar);
                    map.put("addressUrl", ApiConfig.MyHomePageAddress);
                    map.put("des", userInfo.result.nickName);
                    map.put("contentId", userInfo.result.id);
                    map.put("contentType", 4);
                    map.put("contentUserName", userInfo.result.nickName);
                    map.put("onShareEventType", 2);
                    DialogUtil.shredDialog(map, (msg, type, state) -> {
                    });
                } else {
                    if (userInfo == null) {
                        return;
                    }
                    // Other-user share: state 2, contentId is the viewed userId, plus the current
                    // blacklist flag and the member id for the dialog's block option.
                    map.put("activity", this);
                    map.put("type", 2);
                    map.put("state", 2);
                    map.put("photoUrl", userInfo.result.avatar);
                    map.put("addressUrl", ApiConfig.MyHomePageAddress);
                    map.put("des", userInfo.result.nickName);
                    map.put("contentId", userId);
                    map.put("contentType", 4);
                    map.put("contentUserName", userInfo.result.nickName);
                    map.put("blacklist", userInfo.result.isPullBlack);
                    map.put("memberId", userInfo.result.id);
                    map.put("onShareEventType", 2);
                    DialogUtil.shredDialog(map, (msg, type, state) -> {
                    });
                }
            } else {
                // Clearing loginSucceedModel before starting login is done identically in the
                // follow click handler as well.
                ApiConfig.loginSucceedModel = null;
                LoginUtils.getInstance().startLogin(UserHomePageActivity.this);
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingUtil.showLoading1(this);

    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();

    }

    @Override
    public void netWorkError(int error) {

    }

    /**
     * Dispatches header and toolbar clicks by view id. Several branches also send analytics events
     * whose "source" or "OthersData" value depends on whether the page is the viewer's own.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.titleRightImage:
                StatisticsHttpUtils.statistics("personal", "shareBtn");
                // Share first asks the presenter for a domain; the dialog itself opens in
                // getDomain.
                mPresenter.getDomain();
                break;
            case R.id.userHomePageEachFollowUser:
            case R.id.userHomePageUnFollowUser:
                // Unfollowing asks for confirmation first; the same presenter call as following
                // runs from the dialog callback.
                DialogUtil.showFollowDialog(UserHomePageActivity.this, msg -> mPresenter.getFollowUser(userId));
                break;
            case R.id.userHomePageFollowUser:
                // Following needs a login token; without one the login flow starts and no request
                // is sent.
                if (TokenUtil.isToken()) {
                    mPresenter.getFollowUser(userId);
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(UserHomePageActivity.this);
                }
                break;
            case R.id.userHomePageMedal:
                StatisticsHttpUtils.statistics("personal", "medalIcon");
                if (userId.equals(appUserId)) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("eventId", "grade_icon_event");
                    map1.put("source", "个人主页");
                    MobclickAgentUtils.onEvent(map1);
                } else {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("eventId", "grade_icon_event");
                    map1.put("source", "他人主页");
                    MobclickAgentUtils.onEvent(map1);
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("eventId", "check_data_event");
                    map2.put("OthersData", "等级");
                    MobclickAgentUtils.onEvent(map2);
                }
                // The medal opens the level web page only on the viewer's own page, with a network
                // connection, a loaded profile and isClickModel still set. Other users' medals
                // only record analytics. This compares against SPUtil's "id" read again, not the
                // cached appUserId.
                if (SystemUtils.checkNetWork()) {
                    if (userId.equals(SPUtil.getString("id"))) {
                        if (userInfo == null) {
                            return;
                        }
                        if (!isClickModel) {
                            return;
                        }
                        isClickModel = false;
                        Intent intent = new Intent(UserHomePageActivity.this, WebViewActivity.class);
                        intent.putExtra("url", userInfo.result.url);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showAnimToast(this, "网络连接出错~");
                }
                break;
            case R.id.userHomePageFansLinear: {
                Intent intent = new Intent(UserHomePageActivity.this, FansActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                if (!userId.equals(appUserId)) {
                    Map<String, Object> map3 = new HashMap<>();
                    map3.put("eventId", "check_data_event");
                    map3.put("OthersData", "粉丝");
                    MobclickAgentUtils.onEvent(map3);
                }
                break;
            }
            case R.id.userHomePageFollowLinear: {
                Intent intent = new Intent(UserHomePageActivity.this, FollowActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
                if (!userId.equals(appUserId)) {
                    Map<String, Object> map4 = new HashMap<>();
                    map4.put("eventId", "check_data_event");
                    map4.put("OthersData", "关注");
                    MobclickAgentUtils.onEvent(map4);
                }
                break;
            }
            case R.id.userHomePageGetLikeLinear:
                StatisticsHttpUtils.statistics("personal", "likedBtn");
                if (!userId.equals(appUserId)) {
                    Map<String, Object> map5 = new HashMap<>();
                    map5.put("eventId", "check_data_event");
                    map5.put("OthersData", "获赞");
                    MobclickAgentUtils.onEvent(map5);
                }
                break;
            // Both branches open the full-screen image viewer with the avatar URL and differ only
            // in analytics. overridePendingTransition(0, 0) removes the open animation.
            case R.id.userHomePageHead:
                StatisticsHttpUtils.statistics("personal", "memberImage");
                if (userId.equals(appUserId)) {
                    if (userInfo == null) {
                        return;
                    }
                    Map<String, Object> map6 = new HashMap<>();
                    map6.put("eventId", "avatar_event");
                    map6.put("source", "个人主页");
                    MobclickAgentUtils.onEvent(map6);
                    intent = new Intent(UserHomePageActivity.this, BigImageActivity.class);
                    intent.putExtra("BigImageUrl", userInfo.result.avatar);
                } else {
                    if (userInfo == null) {
                        return;
                    }
                    Map<String, Object> map6 = new HashMap<>();
                    map6.put("eventId", "avatar_event");
                    map6.put("source", "他人主页");
                    MobclickAgentUtils.onEvent(map6);
                    Map<String, Object> map7 = new HashMap<>();
                    map7.put("eventId", "check_data_event");
                    map7.put("OthersData", "头像");
                    MobclickAgentUtils.onEvent(map7);
                    intent = new Intent(UserHomePageActivity.this, BigImageActivity.class);
                    intent.putExtra("BigImageUrl", userInfo.result.avatar);
                }
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.userHomePageEditUser:
                StatisticsHttpUtils.statistics("mine", "editBtn");
                intent = new Intent(UserHomePageActivity.this, EditUserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.userHomePagePetAdd: {
                Intent intent = new Intent(UserHomePageActivity.this, AddPetActivity.class);
                intent.putExtra("addPetSource", "我的页面");
                startActivity(intent);
                break;
            }

        }
    }

    /**
     * Sends the blacklist request for the viewed user; the result arrives in unLiked.
     */
    public void setBlackList() {
        mPresenter.unLiked(userId);
    }

    /**
     * A pull refresh reloads the header and posts a UserModel for this user on EventBus;
     * finishRefresh is called in getOtherMemberInfo.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getOtherMemberInfo(userId);
            EventBus.getDefault().post(new UserModel(userId));
        }
    }

    /**
     * The profile is reloaded on every resume, so edits made on screens started from here
     * (profile, pets, signature) show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isClickModel = true;
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.getOtherMemberInfo(userId);
        }
    }

    private void goLogin() {
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void dialogCallBack(int type) {

    }

    /**
     * isClickSignature is reset for any request code or result, so the signature editor can be
     * opened again. For request 200 with result 200, the "signature" extra is saved through the
     * presenter. A null current signature is first normalized to "" so the change check can
     * compare, and the success toast shows only when the text differs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isClickSignature = true;
        if (requestCode == 200 && resultCode == 200) {
            String signature = data.getStringExtra("signature");
            if (TextUtils.isEmpty(userInfo.result.signature)) {
                userInfo.result.signature = "";
            }
            if (!userInfo.result.signature.equals(signature)) {
                ToastUtil.showAnimToast(UserHomePageActivity.this, "修改成功");
            }
            mPresenter.editSignature(signature);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each finish posts the string "UserHomePageFinish" on EventBus after the normal finish.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post("UserHomePageFinish");
    }

    /**
     * Returns whether any part of the given view is still visible in its local coordinates.
     * getLocalVisibleRect overwrites the screen-sized rect passed in and reports true if a visible
     * region exists.
     */
    private boolean isNikeNameShow(TextView textView) {
        //获取屏幕尺寸
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        Rect rect = new Rect(0, 0, point.x, point.y);
        int[] location = new int[2];
        textView.getLocationInWindow(location);
        //昵称是否仍有部分可见
        if (textView.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * On every app-bar scroll step, the toolbar title appears once the nickname in the header has
     * scrolled fully out of view and hides while any part of it is visible.
     */
    private void setAppBarListener() {
        mBinding.includeUserHome.userHomePageAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (isNikeNameShow(mBinding.includeUserHome.userHomePageNikeName)) {
                    mBinding.includeToolbar.titleName.setVisibility(View.GONE);
                } else {
                    mBinding.includeToolbar.titleName.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reports the tab shown for analytics. Position 1 means collect on the viewer's own page but
     * like on another user's, because of the tab order set in initView; position 2 exists only on
     * the own page and is the like tab.
     */
    @Override
    public void onPageSelected(int position) {
        if(position==0){
            StatisticsHttpUtils.statistics("personal", "releasePage");
        }else if(position==1){
            if (userId != null && userId.equals(appUserId)) {
                StatisticsHttpUtils.statistics("personal", "collectionPage");
            }else{
                StatisticsHttpUtils.statistics("personal", "likedPage");
            }
        }else if(position==2){
            StatisticsHttpUtils.statistics("personal", "likedPage");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
