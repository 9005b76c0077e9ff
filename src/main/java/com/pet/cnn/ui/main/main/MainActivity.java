/*
 * Runs the app's main tabbed screen: five fragments are added once to one container, and each tab
 * change hides four and shows one while the bottom buttons' checked state and label colors are
 * kept in step. Requests to open a tab or page come from the launch or new intent's extras, a
 * saved scheme JSON in SPUtil, push payloads and EventBus objects in onEvent; each ends in
 * setShow, fragment arguments or a started Activity. Startup runs onCreate, then initView, then
 * initDate, which queues a delayed version check. The version result decides whether an update
 * dialog shows before banner() may request the popup banner. Logging in posts a LoginModel event
 * that replays any target parked in ApiConfig.loginSucceedModel.
 */
package com.pet.cnn.ui.main.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.sys.AlivcSdkCore;
import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.base.eventmodel.MsgCountModel;
import com.pet.cnn.base.push.PushModel;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.databinding.MainActivityLayoutBinding;
import com.pet.cnn.ui.camera.base.utils.RecordCommon;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.NoteHomeFragment;
import com.pet.cnn.ui.main.home.recommend.BannerIsValidModel;
import com.pet.cnn.ui.main.me.MineFragment;
import com.pet.cnn.ui.main.message.MessageFragment;
import com.pet.cnn.ui.main.record.RecordFragment;
import com.pet.cnn.ui.main.record.event.EventOverdueReminder;
import com.pet.cnn.ui.main.shopping.ShoppingFragment;
import com.pet.cnn.ui.publish.PublishActivity;
import com.pet.cnn.ui.publish.album.MediaResult;
import com.pet.cnn.ui.publish.edit.DraftPublishUtils;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.setting.SettingActivity;
import com.pet.cnn.ui.setting.collect.MyCollectActivity;
import com.pet.cnn.ui.setting.like.MyLikeActivity;
import com.pet.cnn.ui.setting.opinionback.OpinionBackActivity;
import com.pet.cnn.ui.webview.StaticH5Activity;
import com.pet.cnn.util.ChangeUtils;
import com.pet.cnn.util.DateFormatUtil;
import com.pet.cnn.util.DateTimeUtil;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.FeedLinearLayoutManager;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.LoadingUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.VersionUtil;
import com.pet.cnn.util.appeal.AppealUtils;
import com.pet.cnn.util.download.DownLoadNotificationUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.pet.cnn.widget.TabRadioButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the MainView that MainPresenter answers through getVersionUpdate, checkLogin,
 * bannerPopup, isValid and getDomain. It is also passed as the last argument when the version
 * update dialog is built, and dialogCallBack handles the button type that comes back.
 */
public class MainActivity extends BaseActivity<MainActivityLayoutBinding, MainPresenter> implements MainView, View.OnClickListener, DialogHintInterface {

    /**
     * Routing key from the intent's "action" extra, read by setAction; onEvent sets it to null on
     * login, so a later setAction only closes the drawer.
     */
    private String action;
    /**
     * Holds the most recent "ToastAnim" event so that handler message 3, sent 100 ms later, can
     * read its text.
     */
    private EventPushModel eventPushModel;
    /**
     * Current intent; onNewIntent replaces it, so later reads such as "action_key" in setAction
     * come from the newest intent.
     */
    private Intent mIntent;
    /**
     * Kept so that a second publish tap while the chooser is still showing does not open another
     * one.
     */
    private Dialog publishDialog;
    /**
     * First banner entry from the last non-empty bannerPopup result, read by the dialog's click
     * callback when it asks for validation.
     */
    private BannerPopupModel.ResultBean recordsBean = null;
    /**
     * isToday records whether the stored OpenAppTime fell on today; isClickMy is set when My is
     * tapped while logged out, so the LoginModel event switches to the My tab.
     */
    private boolean isToday = false, isClickMy = false, isMatch = true;
    private String mUserId;
    /**
     * Static, so every MainActivity instance and every caller of checkDoubleClick share one 200 ms
     * touch window.
     */
    private static long lastClickTime;
    /**
     * The five fragments are created with the activity and added once in initView; after that only
     * their visibility changes, so each keeps its own state across tab switches.
     */
    private NoteHomeFragment findFragment = new NoteHomeFragment();
    private RecordFragment recordFragment = new RecordFragment();
    private MineFragment mineFragment = new MineFragment();
    private MessageFragment messageFragment = new MessageFragment();
    private ShoppingFragment shoppingFragment = new ShoppingFragment();
    /**
     * Assigned in initView; setShow and onRestoreInstanceState do nothing while it is still null.
     */
    private FragmentManager fm;
    /**
     * Tab to re-check when a login-gated tab is tapped while logged out: 1 means the mainHome
     * button and 2 means the mainDynamic button. It starts at 2 to match the initially visible
     * feed fragment.
     */
    private int lastButton = 2;
    /**
     * Kept so onDestroy can cancel the asset copy if it is still running.
     */
    private AsyncTask<Void, Void, Void> copyAssetsTask;

    /**
     * Created on the thread that builds the activity, the main thread, so delayed work runs there.
     * What 2 requests the version check, what 3 shows the saved toast, and what 4 does the
     * post-login refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    runOnUiThread(() -> {
                        // The installed versionCode is sent to the presenter, and the answer
                        // arrives in getVersionUpdate.
                        int versionCode = VersionUtil.packageCode(MainActivity.this);
                        mPresenter.getVersionUpdate(versionCode);
                    });
                    break;
                case 3:
                    // Reads the field that onEvent stored just before it queued this message.
                    ToastUtil.showAnimToast(MainActivity.this, eventPushModel.eventDate);
                    break;
                case 4:
                    // Runs 500 ms after a LoginModel event. It shows a toast, reruns setAction
                    // (action is null by then), registers the push alias with the new user id,
                    // checks the account state again and consumes any saved scheme page.
                    ToastUtil.showAlwaysAnimToast(MainActivity.this, "登录成功");
                    setAction();
                    setAlias();
                    mPresenter.checkLogin();
                    isScheme();
                    break;
            }
        }
    };


    @Override
    protected int getRootViewId() {
        return R.layout.main_activity_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTestConfig and initView both use mBinding, so they run only after super.onCreate.
        super.onCreate(savedInstanceState);
        // clipboardReader is a hook kept by the base class; it passes this activity to
        // ClipboardResolverManager for parsing.
        clipboardReader = activity -> ClipboardResolverManager.getInstance().parseClipboard(activity);
        FeedApp.mContext.generateDeviceId();
        FeedApp.mContext.setDebugMode();
        setTestConfig();
        // The bottom bar height is only written to the debug log below.
        int value = ScreenUtil.getBottomStatusHeight(getApplicationContext());
        // Must be set before initView, which reads the "action" extra from it.
        mIntent = getIntent();
        PetLogs.debug("------------onCreate---------");
        PetLogs.debug("--------------------  " + value);
        AlivcSdkCore.register(FeedApp.mContext);
        initView();
        initDate();

        // Exposes this activity through a static field in ApiConfig.
        ApiConfig.activity = this;

        // One-time draft cleanup. It runs only when the installed versionCode is at least 49 and
        // "hasCleared" has never been set. The flag is saved right after, so later launches skip
        // it.
        if (VersionUtil.packageCode(this) >= 49 && !SPUtil.getBoolean("hasCleared", false)) {
            clearOldVersionDraft();
            SPUtil.putBoolean("hasCleared", true);
        }
    }

    private void clearOldVersionDraft() {
        DraftPublishUtils.clearUserDraft();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Builds the screen: window styling, tab listeners, the drawer, the fragment stack and the
     * first visible tab, then applies the launch action.
     */
    private void initView() {
        setStatusBarTransparent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
        }
        this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.app_bg_navigation_color));

        // Read here so that setAction, called at the end of this method, can route the launch
        // intent.
        action = mIntent.getStringExtra("action");
        // Each tab has an inner button and an "Out" view, and both ids share one case in onClick,
        // so either one switches the tab.
        mBinding.includeMine.mainHome.setOnClickListener(this);
        mBinding.includeMine.mainMessage.setOnClickListener(this);
        mBinding.includeMine.mainMy.setOnClickListener(this);
        mBinding.includeMine.mainDynamic.setOnClickListener(this);
        mBinding.includeMine.mainShop.setOnClickListener(this);
        mBinding.includeMine.mainShopOut.setOnClickListener(this);
        mBinding.includeMine.mainFeed.setOnClickListener(this);
        mBinding.includeMine.mainHomeOut.setOnClickListener(this);
        mBinding.includeMine.mainDynamicOut.setOnClickListener(this);
        mBinding.includeMine.mainMessageOut.setOnClickListener(this);
        mBinding.includeMine.mainMyOut.setOnClickListener(this);
        mBinding.includeMine.eventTest1.setOnClickListener(this);
        mBinding.includeMine.eventTest2.setOnClickListener(this);
        mBinding.includeMine.eventTest3.setOnClickListener(this);
        // Must be assigned before setShow below, which skips its work while fm is null.
        fm = getSupportFragmentManager();
        initNavigation();

        // One transaction adds all five fragments to mainFrame and leaves only findFragment
        // visible. commitAllowingStateLoss lets the commit go ahead even after state was saved, at
        // the price of that change not being kept.
        fm.beginTransaction().add(R.id.mainFrame, recordFragment).add(R.id.mainFrame, findFragment).add(R.id.mainFrame, shoppingFragment).add(R.id.mainFrame, messageFragment).add(R.id.mainFrame, mineFragment).hide(recordFragment).show(findFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();

        // Brings the buttons in line with the visible findFragment before any action overrides the
        // choice.
        setShow(2, mBinding.includeMine.mainDynamic, mBinding.includeMine.mainDynamicText);

        // Runs last so a routed action wins over the default feed tab.
        setAction();
    }

    /**
     * Sets up the left drawer and its four menu entries.
     */
    private void initNavigation() {
        List<NavigationMoreModel> mData = new ArrayList<>();
        mBinding.drawer.setScrimColor(getResources().getColor(R.color.bg_transparency_800));
        // Locked closed, so a swipe cannot open it; the "openNavigation" event opens it from code
        // with openDrawer.
        mBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mBinding.drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Opening and closing the drawer is reported to switchPage as the start and end of
                // the same page name.
                switchPage(true, "mine_more_page", "mine_more_page");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                switchPage(false, "mine_more_page", "mine_more_page");
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The order of these four entries sets the positions used by the click switch below (0
        // collect, 1 like, 2 feedback, 3 settings). Reordering them needs the switch changed too.
        mData.add(new NavigationMoreModel(R.string.navigation_more_collect, R.drawable.svg_icon_slide_collect));
        mData.add(new NavigationMoreModel(R.string.navigation_more_like, R.drawable.svg_icon_slide_like));
        mData.add(new NavigationMoreModel(R.string.my_opinion_back, R.mipmap.setting_opinion_back));
        mData.add(new NavigationMoreModel(R.string.navigation_more_setting, R.drawable.navigation_setting));

        mBinding.navigationRecycler.setLayoutManager(new FeedLinearLayoutManager(this));
        NavigationMoreAdapter mAdapter = new NavigationMoreAdapter(mData);
        mBinding.navigationRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, holder, position) -> {
            switch (position) {
                case 0: {
                    // Collect and like need the saved user id; if none is stored, the tap does
                    // nothing.
                    mUserId = SPUtil.getString("id");
                    if (!TextUtils.isEmpty(mUserId)) {
                        Intent intent = new Intent(this, MyCollectActivity.class);
                        intent.putExtra("intent_memberId", mUserId);
                        startActivity(intent);
                    }
                    break;
                }
                case 1: {
                    mUserId = SPUtil.getString("id");
                    if (!TextUtils.isEmpty(mUserId)) {
                        Intent intent = new Intent(this, MyLikeActivity.class);
                        intent.putExtra("intent_memberId", mUserId);
                        startActivity(intent);
                    }
                    break;
                }
                // Feedback and settings open without any login check.
                case 2:
                    startActivity(new Intent(this, OpinionBackActivity.class));
                    break;
                case 3:
                    Intent settingIntent = new Intent(this, SettingActivity.class);
                    startActivity(settingIntent);
                    break;
            }
        });
        // The message badge starts at zero until a MsgCountModel event arrives.
        mBinding.includeMine.mainMessage.setMessageNumber(0);
    }

    /**
     * Lets the content draw under a transparent status bar with dark status icons, on API 21 and
     * up through the inset listener.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View rootView = getWindow().getDecorView();
            // Let content draw under the status bar by dropping the top inset
            rootView.setOnApplyWindowInsetsListener((v, windowInsets) -> {
                // The view first handles the insets the usual way; then the result is rebuilt with
                // its left, right and bottom values and a top inset of 0.
                final WindowInsets insets = v.onApplyWindowInsets(windowInsets);

                final WindowInsets newInsets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return newInsets;
            });
            // Asks for a new inset pass so the listener takes effect at once, not on the next
            // layout change.
            ViewCompat.requestApplyInsets(rootView);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        // LAYOUT_FULLSCREEN lays content out behind the status bar, and LIGHT_STATUS_BAR draws its
        // icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Turns the current action string into a tab choice plus fragment arguments. Unknown or null
     * actions only close the drawer, and "shopHome" does nothing more.
     */
    private void setAction() {
        // Closes the drawer first so that the chosen tab is not left behind it.
        mBinding.drawer.closeDrawer(Gravity.LEFT);
        if (action != null && action.equals("homeFollow")) {
            // An empty bundle replaces findFragment's arguments, which drops any action left there
            // before.
            Bundle bundle = new Bundle();
            findFragment.setArguments(bundle);
            setShow(2, mBinding.includeMine.mainDynamic, mBinding.includeMine.mainDynamicText);
        } else if (action != null && action.equals("message")) {
            Bundle bundle = new Bundle();
            // "action_key" is passed on only when it is positive. The default of -1, or 0, leaves
            // the bundle empty. For example, action_key 2 gives the bundle {action_key: 2}.
            int index = mIntent.getIntExtra("action_key", -1);
            if (index > 0)
                bundle.putInt("action_key", index);
            messageFragment.setArguments(bundle);
            setShow(3, mBinding.includeMine.mainMessage, mBinding.includeMine.mainMessageText);

        } else if (action != null && action.equals("mine")) {
            if (fm != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "mine");
                // Removes a pending "action" from findFragment's old arguments so that it is not
                // replayed when the feed tab is shown later.
                if (findFragment.getArguments() != null && !TextUtils.isEmpty(findFragment.getArguments().getString("action"))) {
                    findFragment.getArguments().remove("action");
                }
                mineFragment.setArguments(bundle);
                setShow(4, mBinding.includeMine.mainMy, mBinding.includeMine.mainMyText);
            }
        } else if (action != null && action.equals("noteHome")) {
            if (fm != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "noteHome");
                // The old action is removed from the existing arguments before the new "noteHome"
                // bundle replaces them.
                if (findFragment.getArguments() != null && !TextUtils.isEmpty(findFragment.getArguments().getString("action"))) {
                    findFragment.getArguments().remove("action");
                }
                findFragment.setArguments(bundle);
                setShow(2, mBinding.includeMine.mainDynamic, mBinding.includeMine.mainDynamicText);
            }
        } else if (action != null && action.equals("shopHome")) {

        } else if ("scheme".equals(action)) {
            // "scheme" starts login at once; initDate skips isScheme for this action, so the saved
            // scheme page is handled by handler message 4 after login.
            LoginUtils.getInstance().startLogin(this);
        } else if (!TextUtils.isEmpty(action) && action.equals(IntentPushUtils.PUSH_ACTION_RECORD_TODO_LIST)) {
            // A to-do push opens the record fragment (position 1, the mainHome button) with
            // "record_todo" as its action.
            if (fm != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "record_todo");
                if (recordFragment.getArguments() != null && !TextUtils.isEmpty(recordFragment.getArguments().getString("action"))) {
                    recordFragment.getArguments().remove("action");
                }
                recordFragment.setArguments(bundle);
                setShow(1, mBinding.includeMine.mainHome, mBinding.includeMine.mainHomeText);
            }
        }
    }

    /**
     * Startup requests and one-off handling. The account check runs only with a token. The saved
     * scheme page is skipped when login is about to start. The version check is delayed by 1 s.
     */
    private void initDate() {
        if (TokenUtil.isToken()) mPresenter.checkLogin();
        mPresenter.getDomain();
        isLogin();
        if (!"scheme".equals(action)) {
            isScheme();
        }
        isNotification();
        openAppSetting();

        // The 1 s delay lets the first screen show before the version result can open a dialog,
        // and banner() runs only after that result.
        mHandler.sendEmptyMessageDelayed(2, 1000);
        setAlias();

        copyAssets();
        // Scheme extras run last, so their tab choice overrides the one setAction made in
        // initView.
        fetchSchemeData(mIntent);
    }

    /**
     * When "scheme_flag_key" is true, "second_page_key" picks the tab: "record" gives 1, "my"
     * gives 4, "index" gives 2, "message" gives 3. Any other value leaves the current tab as it
     * is.
     */
    private void fetchSchemeData(Intent intent) {
        if (intent.getBooleanExtra("scheme_flag_key", false)) {
            String secondPage = intent.getStringExtra("second_page_key");
            switch (secondPage) {
                case "record":
                    setShow(1, mBinding.includeMine.mainHome, mBinding.includeMine.mainHomeText);
                    break;
                case "my":
                    setShow(4, mBinding.includeMine.mainMy, mBinding.includeMine.mainMyText);
                    break;
                case "index":
                    setShow(2, mBinding.includeMine.mainDynamic, mBinding.includeMine.mainDynamicText);
                    break;
                case "message":
                    setShow(3, mBinding.includeMine.mainMessage, mBinding.includeMine.mainMessageText);
                    break;
            }
        }
    }

    /**
     * The copy starts 700 ms after startup on the thread pool executor, so it does not block the
     * main thread or the first frame.
     */
    private void copyAssets() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            copyAssetsTask = new CopyAssetsTask(MainActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }, 700);

    }

    /**
     * Both like-hint flags take one value from DateFormatUtil.isLikeHintTime(), and the
     * "WatchVideoIds" list is cleared on every start.
     */
    private void openAppSetting() {
        ApiConfig.IS_CLOSE_VIDEO_LIKE = ApiConfig.IS_CLOSE_ARTICLE_LIKE = DateFormatUtil.isLikeHintTime();
        SPUtil.remove("WatchVideoIds");
    }

    /**
     * Registers a push alias only when a user id is stored. Hyphens are removed and a prefix is
     * chosen by ApiConfig.IsEncrypt: for example, id "ab-cd-12" becomes "Feed_abcd12", or
     * "Test_abcd12" when IsEncrypt is false. The sequence is the current date value narrowed to
     * int.
     */
    private void setAlias() {
        final String id = SPUtil.getString("id");
        if (!TextUtils.isEmpty(id)) {
            final int sequence = DateTimeUtil.currentDateParserLong().intValue();
            final String idStr = id.replaceAll("-", "");
            PetLogs.e("setAlias", idStr);
            if (ApiConfig.IsEncrypt) {
                JPushInterface.setAlias(this, sequence, "Feed_" + idStr);
            } else {
                JPushInterface.setAlias(this, sequence, "Test_" + idStr);
            }
        }
    }

    /**
     * Shows the intent's "ToastAnim" text, if present, as an animated toast.
     */
    private void isLogin() {
        String shareSuccess = mIntent.getStringExtra("ToastAnim");
        if (!TextUtils.isEmpty(shareSuccess)) {
            ToastUtil.showAnimToast(this, shareSuccess);
        }
    }

    /**
     * A true "OpenAppMode" flag, set on logout or a test-mode switch, skips the popup once and
     * resets itself. Otherwise the popup is requested only while ApiConfig.IsThisOpen is true, and
     * that flag is cleared so later calls in the same run do nothing.
     */
    private void banner() {
        if (SPUtil.getBoolean("OpenAppMode")) {
            SPUtil.putBoolean("OpenAppMode", false);
        } else if (ApiConfig.IsThisOpen) {
            mPresenter.bannerPopup();
            ApiConfig.IsThisOpen = false;
        }
    }

    /**
     * Handles a push-opened launch. The "extra" JSON is parsed into PushModel: targetType 2 opens
     * its href in StaticH5Activity, and every other type is resolved by IntentPushUtils with the
     * "push" source.
     */
    private void isNotification() {
        if (mIntent.getBooleanExtra("isFeedPush", false)) {
            final String extra = mIntent.getStringExtra("extra");
            PushModel pushModel = new Gson().fromJson(extra, PushModel.class);
            if (pushModel.targetType == 2) {
                Intent intent = new Intent(this, StaticH5Activity.class);
                intent.putExtra("url", pushModel.href);
                startActivity(intent);
            } else {
                Intent intent = IntentPushUtils.startIntent(this, extra, "push");
                if (intent != null) {
                    startActivity(intent);
                }
            }
            // Removing the flag means that processing this same intent again will not reopen the
            // push target.
            mIntent.removeExtra("isFeedPush");
        }
    }

    /**
     * The saved scheme JSON is blanked before it is handled, so it is consumed once even if the
     * navigation then starts nothing.
     */
    private void isScheme() {
        String schemeModel = SPUtil.getString("userSchemeOpenPage");
        if (!TextUtils.isEmpty(schemeModel)) {
            SPUtil.putString("userSchemeOpenPage", "");
            schemePage(schemeModel);
        }
    }

    /**
     * Parses the saved JSON into ClipboardModel. When is_multiport is "y", an H5 PushModel built
     * from target_url goes out with the "goods" source. Otherwise path, id, topicId and
     * articleType go out with the "share" source. A null parse or a null intent starts nothing.
     */
    private void schemePage(String schemeModel) {
        Log.e("TAG", "clipboardModel : " + schemeModel);
        ClipboardModel clipboardModel = new Gson().fromJson(schemeModel.trim(), ClipboardModel.class);
        if (clipboardModel != null) {
            if ("y".equals(clipboardModel.is_multiport)) {
                PushModel pm = new PushModel("H5", "", 0);
                pm.href = clipboardModel.target_url;
                pm.fromWhatPage = "main";
                Intent it = IntentPushUtils.startIntent(this, new Gson().toJson(pm), "goods");
                if (it != null) {
                    startActivity(it);
                }
            } else {
                PushModel pm = new PushModel(clipboardModel.path, clipboardModel.id, clipboardModel.topicId, clipboardModel.articleType);
                pm.href = clipboardModel.target_url;
                Intent it = IntentPushUtils.startIntent(this, new Gson().toJson(pm), "share");
                if (it != null) {
                    startActivity(it);
                }
            }
        }
    }

    /**
     * Saves the server's versionCode, then decides between the update dialog and banner(). In the
     * first block, ShowSettingHint is true only when the install is behind, and VersionClose goes
     * back to 0 when the server code is newer than the stored one. Example: installed 50, stored
     * 51, server 52 gives hint true, stored 52, VersionClose 0; a later launch with server 52
     * keeps VersionClose.
     */
    @Override
    public void getVersionUpdate(VersionModel versionModel) {
        if (versionModel != null) {
            if (VersionUtil.packageCode(this) < versionModel.result.versionCode) {
                SPUtil.putBoolean("ShowSettingHint", true);
                if (SPUtil.getInt("ServerVersionCode") < versionModel.result.versionCode) {
                    SPUtil.putInt("ServerVersionCode", versionModel.result.versionCode);
                    SPUtil.putInt("VersionClose", 0);
                } else {
                    SPUtil.putInt("ServerVersionCode", versionModel.result.versionCode);
                }
            } else {
                SPUtil.putBoolean("ShowSettingHint", false);
                SPUtil.putInt("VersionClose", 0);
                SPUtil.putInt("ServerVersionCode", versionModel.result.versionCode);
            }

            // With status 2 the dialog shows only when the install is behind and VersionClose is
            // below 3, and banner() then waits for the dialog to be dismissed. In every other
            // status-2 case banner() runs at once.
            if (versionModel.result.status == 2) {
                if (VersionUtil.packageCode(this) < versionModel.result.versionCode) {
                    if (SPUtil.getInt("VersionClose") < 3) {
                        Dialog dialog = DialogUtil.showVersionUpdateDialog(FinishActivityManager.getManager().currentActivity(), versionModel, mPresenter, this);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                banner();
                            }
                        });
                    } else {
                        banner();
                    }
                } else {
                    banner();
                }
            } else if (versionModel.result.status == 3) {
                if (VersionUtil.packageCode(this) != (versionModel.result.versionCode))
                    DialogUtil.showVersionUpdateDialog(FinishActivityManager.getManager().currentActivity(), versionModel, mPresenter, this);
                if (VersionUtil.packageCode(this) >= versionModel.result.versionCode)
                    banner();
            } else {
                // Any other status, or a null result, goes straight to banner().
                banner();
            }
        } else {
            banner();
        }
    }

    /**
     * Code 200 saves the account's report-handling type and message. A null model, or any code
     * other than 200 and 444, clears the saved user info and the badges; 444 changes nothing.
     */
    @Override
    public void checkLogin(CheckLoginModel model) {
        if (model != null) {
            if (model.code == 200) {
                SPUtil.putString("userAccountState", model.result.reportHandleType);
                SPUtil.putString("userAccountContent", model.result.reportHandlePopUpMessage);
            } else {
                if (model.code != 444) {
                    clearUserInfo();
                }
            }
        } else {
            clearUserInfo();
        }
    }

    /**
     * Only the first result entry is used. The dialog shows only when the stored OpenAppTime is
     * not today. The time is written after every non-empty response, whether or not the dialog
     * showed, so a second response on the same day shows nothing.
     */
    @Override
    public void bannerPopup(BannerPopupModel model) {
        if (model == null || model.result == null || model.result.isEmpty())
            return;
        isToday = DateFormatUtil.isToday(SPUtil.getLong("OpenAppTime", 0));
        recordsBean = model.result.get(0);
        if (!isToday) {
            // Tapping the dialog logs an analytics event and asks the server whether the banner is
            // still valid; the answer comes back in isValid with the same record.
            DialogUtil.showBannerDialog(this, recordsBean, type -> {
                Map<String, Object> params = new HashMap<>();
                params.put("eventId", "popup_window_event");
                params.put("activityName", model.result.get(0).name);
                MobclickAgentUtils.onEvent(params);
                mPresenter.isValid(recordsBean.id, recordsBean);
            });
        }
        SPUtil.putLong("OpenAppTime", DateTimeUtil.currentDateParserLong());
    }

    /**
     * bannerStatus 0 opens the banner target. If the banner needs login (isLogin 1) and there is
     * no token, the target is parked in ApiConfig.loginSucceedModel with fromWhatPage "main" and
     * login starts, and the LoginModel event in onEvent opens it later. targetType values other
     * than "APP" and "H5" do nothing.
     */
    @Override
    public void isValid(BannerIsValidModel model, BannerPopupModel.ResultBean record) {
        if (model != null && model.code == 200) {
            if (model.result.bannerStatus == 0) {
                if (1 == record.isLogin && !TokenUtil.isToken()) {
                    if (record.targetType.equals("APP")) {
                        ApiConfig.loginSucceedModel = new PushModel(record.appPage, record.appPageId, record.articleType);
                        ApiConfig.loginSucceedModel.fromWhatPage = "main";
                        LoginUtils.getInstance().startLogin(this);
                    } else if (record.targetType.equals("H5")) {
                        PushModel pushModel = new PushModel("H5", record.appPageId, record.articleType);
                        pushModel.href = record.h5Page;
                        pushModel.fromWhatPage = "main";
                        ApiConfig.loginSucceedModel = pushModel;
                        LoginUtils.getInstance().startLogin(this);
                    }
                } else {
                    if (record.targetType.equals("APP")) {
                        PushModel pushModel = new PushModel(record.appPage, record.appPageId, record.articleType);
                        Intent intent = IntentPushUtils.startIntent(this, new Gson().toJson(pushModel), "main");
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } else if (record.targetType.equals("H5")) {
                        PushModel pushModel = new PushModel("H5", record.appPageId, 0);
                        pushModel.href = record.h5Page;
                        Intent intent = IntentPushUtils.startIntent(this, new Gson().toJson(pushModel), "main");
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                }
            } else if (model.result.bannerStatus == 1) {
                // bannerStatus 1, or a failed or non-200 response, shows the same toast; other
                // bannerStatus values do nothing.
                ToastUtil.showAnimToast(this, "活动已下架");
            }
        } else {
            ToastUtil.showAnimToast(this, "活动已下架");
        }
    }

    /**
     * A successful response replaces the base URL used for shares with the domain from the server.
     */
    @Override
    public void getDomain(GetDomainModel model) {
        if (model != null && model.code == 200) {
            ChangeUtils.changeShareBaseUrl(model.result.domain);
        }
    }

    /**
     * 556 is the request code that dialogCallBack uses for the storage permission. Each granted
     * entry starts the APK download for the stored ServerVersionCode, and only one permission is
     * ever requested, so there is at most one download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 556) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    DownLoadNotificationUtil.getInstance().downOkHttp(this, ApiConfig.getApkUrl(), SPUtil.getInt("ServerVersionCode"));
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                }
            }
        }
    }

    /**
     * Always hides the loading view; types 1 and 2 show the same toast, and other types show
     * nothing.
     */
    @Override
    public void netWorkError(int type) {
        hideLoading();
        if (type == 1) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
        } else if (type == 2) {
            ToastUtil.showAnimToast(this, "网络连接出错~");
        }
    }

    /**
     * Passes results on to UMShareAPI so that share and auth flows started from this activity can
     * finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each tab case logs a tab event, sets all five buttons and labels, shows one fragment and
     * checks the radio group. The mainHome case shows recordFragment and sets lastButton 1; the
     * mainDynamic case shows findFragment and sets 2; the mainShop case shows shoppingFragment and
     * sets 5.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Map<String, Object> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.mainHome:
            case R.id.mainHomeOut:
                params.put("eventId", "app_tab_event");
                params.put("tabType", "首页");
                MobclickAgentUtils.onEvent(params);
                mBinding.includeMine.mainHome.setChecked(true);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                fm.beginTransaction().show(recordFragment).hide(findFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                lastButton = 1;
                mBinding.includeMine.mainGroup.check(R.id.mainHome);
                break;
            case R.id.mainDynamic:
            case R.id.mainDynamicOut:
                params.put("eventId", "app_tab_event");
                params.put("tabType", "商店");
                MobclickAgentUtils.onEvent(params);
                // Checked before the buttons change, so tapping the tab that is already selected
                // makes findFragment handle a repeat tap.
                if (mBinding.includeMine.mainGroup.getCheckedRadioButtonId() == R.id.mainDynamic) {
                    findFragment.currentPageClicked();
                }
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(true);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                fm.beginTransaction().show(findFragment).hide(recordFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                lastButton = 2;
                mBinding.includeMine.mainGroup.check(R.id.mainDynamic);
                break;
            case R.id.mainShop:
            case R.id.mainShopOut:
                params.put("eventId", "app_tab_event");
                params.put("tabType", "商店");
                MobclickAgentUtils.onEvent(params);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(true);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                fm.beginTransaction().hide(recordFragment).hide(findFragment).show(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                lastButton = 5;
                mBinding.includeMine.mainGroup.check(R.id.mainShop);
                break;
            case R.id.mainMessage:
            case R.id.mainMessageOut:
                params.put("eventId", "app_tab_event");
                params.put("tabType", "消息");
                MobclickAgentUtils.onEvent(params);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(true);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                // Message needs a token. Without one, any parked login target is cleared so login
                // does not redirect, and the tab falls back through setLastButton. lastButton is
                // not changed in this case, so a later gated tap still goes back to the tab before
                // Message.
                if (TokenUtil.isToken()) {
                    fm.beginTransaction().show(messageFragment).hide(recordFragment).hide(shoppingFragment).hide(findFragment).hide(mineFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainGroup.check(R.id.mainMessage);
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                    mBinding.includeMine.mainMessage.setChecked(false);
                    mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                    setLastButton();
                }
                break;
            case R.id.mainMy:
            case R.id.mainMyOut:
                params.put("eventId", "app_tab_event");
                params.put("tabType", "我的");
                MobclickAgentUtils.onEvent(params);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(true);
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                StatisticsHttpUtils.statistics("mine", "mineBtn");
                // Same gating as Message, but isClickMy is set so that a successful login switches
                // to the My tab.
                if (TokenUtil.isToken()) {
                    fm.beginTransaction().show(mineFragment).hide(recordFragment).hide(shoppingFragment).hide(messageFragment).hide(findFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainGroup.check(R.id.mainMy);
                } else {
                    isClickMy = true;
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                    mBinding.includeMine.mainMy.setChecked(false);
                    mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                    setLastButton();
                }
                break;
            // Publishing needs a token and ApiConfig.userPublishState 0. AppealUtils then fetches
            // the account state: "normal" opens the chooser unless one is already showing,
            // "noSpeak" shows the forbid dialog, and any other state does nothing. A non-zero
            // publish state shows a one-button notice.
            case R.id.mainFeed:
                params.put("eventId", "app_tab_event");
                params.put("tabType", "发布");
                MobclickAgentUtils.onEvent(params);
                if (TokenUtil.isToken()) {
                    if (ApiConfig.userPublishState == 0) {
                        AppealUtils.checkLogin(model -> {
                            if ("normal".equals(model.result.reportHandleType)) {
                                if (publishDialog == null || !publishDialog.isShowing()) {
                                    showPublishList();
                                }
                            } else if ("noSpeak".equals(model.result.reportHandleType)) {
                                DialogUtil.showForbidDialog(model.result.reportHandlePopUpMessage, model.result.reportHandleType);
                            }
                        });
                    } else {
                        DialogUtil.showOneSelectDialog(this, getResources().getString(R.string.txt_publish_not), getResources().getString(R.string.txt_i_know), which -> {
                        });
                    }
                } else {
                    ApiConfig.loginSucceedModel = null;
                    LoginUtils.getInstance().startLogin(this);
                }
                break;

        }
    }

    /**
     * When DraftPublishUtils.isUserParam() is true, the editor opens straight away with no
     * publishType. Otherwise a chooser dialog picks text, album or camera.
     */
    private void showPublishList() {
        Intent intent = new Intent(this, EditPublishContentActivity.class);

        if (DraftPublishUtils.isUserParam()) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
        } else {
            publishDialog = DialogUtil.showPublishDialog(MainActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser is dismissed before the choice is acted on. Text opens the
                    // editor with publishType "text"; album and camera go to setAlbumData.
                    publishDialog.dismiss();
                    switch (v.getId()) {
                        case R.id.llPublishText:
                            intent.putExtra("publishType", "text");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_bottom);
                            break;
                        case R.id.llPublishAlbum:
                            setAlbumData("album");
                            break;
                        case R.id.llPublishCamera:
                            setAlbumData("camera");
                            break;
                    }
                }
            });
        }
    }

    /**
     * MediaResult's static selection state is reset before PublishActivity opens, so picks from a
     * previous session do not carry over; resultCount starts at 0.
     */
    private void setAlbumData(String type) {
        MediaResult.unable = false;
        MediaResult.unableImage = false;
        MediaResult.unableVideo = false;
        MediaResult.photos.clear();
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("action", "publish");
        intent.putExtra("resultCount", 0);
        intent.putExtra("publishType", type);
        startActivity(intent);
    }

    /**
     * Checks the button again and highlights its label after a gated tap is refused. Only 1
     * (mainHome) and 2 (mainDynamic) are handled; any other value, such as 5 after the shop tab,
     * leaves the buttons as the caller set them.
     */
    private void setLastButton() {
        if (lastButton == 1) {
            mBinding.includeMine.mainHome.setChecked(true);
            mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
            mBinding.includeMine.mainGroup.check(R.id.mainHome);
        } else if (lastButton == 2) {
            mBinding.includeMine.mainDynamic.setChecked(true);
            mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
            mBinding.includeMine.mainGroup.check(R.id.mainDynamic);
        }
    }

    /**
     * EventBus subscriber. Each event is first passed to the base class, then matched either as a
     * string with equals or by its model type.
     */
    @Override
    @Subscribe
    public void onEvent(Object strEvent) {
        super.onEvent(strEvent);
        if (strEvent.equals("showLogOut")) {

        } else if (strEvent.equals("openNavigation")) {
            Map<String, Object> params = new HashMap<>();
            params.put("eventId", "check_shopping_cart_event");
            params.put("checkSource", "我的页面");
            MobclickAgentUtils.onEvent(params);
            // The drawer is locked closed to gestures, so this event is its only way open here.
            mBinding.drawer.openDrawer(Gravity.LEFT);
        } else if (strEvent.equals("SettingLoginOut")) {
            // Resets the message badge, the to-do badge and the launcher icon count to zero.
            setMsgCount(0);
            setTodoCount(0);
            ShortcutBadger.applyCount(this, 0);
        } else if (strEvent.equals("loginOut")) {
            // Logout clears the launcher badge and the cached user data. It sets OpenAppMode so
            // the next banner() skips the popup, revokes the WEIXIN authorization, closes every
            // activity except this one and shows the feed with a "noteHome" action. lastButton is
            // then set to 1.
            ShortcutBadger.removeCount(this);
            SPUtil.clearUserCacheInfo();
            SPUtil.putBoolean("OpenAppMode", true);
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });
            FinishActivityManager.getManager().finishAllExceptMainActivity();
            setShow(2, mBinding.includeMine.mainDynamic, mBinding.includeMine.mainDynamicText);

            Bundle bundle = new Bundle();
            bundle.putString("action", "noteHome");
            if (findFragment.getArguments() != null && !TextUtils.isEmpty(findFragment.getArguments().getString("action"))) {
                findFragment.getArguments().remove("action");
            }
            findFragment.setArguments(bundle);
            setMsgCount(0);
            lastButton = 1;
        } else if ("FinishLoading".equals(strEvent)) {
            hideLoading();
        } else if (strEvent instanceof LoginModel) {
            // action is cleared so that message 4's setAction reruns nothing but the drawer close.
            action = null;
            mHandler.sendEmptyMessageDelayed(4, 500);
            // A parked target from "main" or "shopping" is opened and then cleared so it cannot
            // fire twice. Without one, isClickMy decides whether the My tab is shown.
            if (ApiConfig.loginSucceedModel != null && "main".equals(ApiConfig.loginSucceedModel.fromWhatPage)) {
                Intent intent = IntentPushUtils.startIntent(this, new Gson().toJson(ApiConfig.loginSucceedModel), "main");
                if (intent != null) {
                    startActivity(intent);
                }
                ApiConfig.loginSucceedModel = null;
            } else if (ApiConfig.loginSucceedModel != null && "shopping".equals(ApiConfig.loginSucceedModel.fromWhatPage)) {
                Intent intent = IntentPushUtils.startIntent(this, new Gson().toJson(ApiConfig.loginSucceedModel), "main");
                if (intent != null) {
                    startActivity(intent);
                }
                ApiConfig.loginSucceedModel = null;
            } else {
                if (isClickMy) {
                    isClickMy = false;
                    setShow(4, mBinding.includeMine.mainMy, mBinding.includeMine.mainMyText);
                }
            }
        } else if (strEvent instanceof MsgCountModel) {
            MsgCountModel msgCountModel = (MsgCountModel) strEvent;
            // Negative totals are clamped to 0 before the badge is set.
            if (msgCountModel.totalCount < 0) msgCountModel.totalCount = 0;
            setMsgCount(msgCountModel.totalCount);
        } else if (strEvent instanceof EventPushModel) {
            EventPushModel eventPushModel = (EventPushModel) strEvent;
            // The toast is deferred by 100 ms through handler message 3, which reads the field
            // stored here.
            if (eventPushModel.eventName.equals("ToastAnim")) {
                this.eventPushModel = eventPushModel;
                mHandler.sendEmptyMessageDelayed(3, 100);
            } else if (eventPushModel.eventName.equals("action")) {
                if (eventPushModel.eventDate.equals("message")) {
                    setShow(3, mBinding.includeMine.mainMessage, mBinding.includeMine.mainMessageText);
                } else if (eventPushModel.eventDate.equals("mine")) {
                    setShow(4, mBinding.includeMine.mainMy, mBinding.includeMine.mainMyText);
                } else if (eventPushModel.eventDate.equals("shopHome")) {
                } else if (eventPushModel.eventDate.equals("homeFollow")) {
                    setShow(2, mBinding.includeMine.mainDynamic, mBinding.includeMine.mainDynamicText);
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "homeFollow");
                    if (findFragment.getArguments() != null && !TextUtils.isEmpty(findFragment.getArguments().getString("action"))) {
                        findFragment.getArguments().remove("action");
                    }
                    findFragment.setArguments(bundle);
                }
            }
        } else if ("NoteFeedPublishSuccess".equals(strEvent)) {
            // After a publish succeeds, the record fragment (position 1) is shown and
            // findFragment's arguments are emptied.
            setShow(1, mBinding.includeMine.mainHome, mBinding.includeMine.mainHomeText);
            Bundle bundle = new Bundle();
            findFragment.setArguments(bundle);
        } else if (strEvent instanceof EventOverdueReminder) {
            // The to-do count is shown as the badge on the mainHome button.
            setTodoCount(((EventOverdueReminder) strEvent).todoCount);
        }
    }


    @Override
    public void showLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hideDismiss();
    }

    /**
     * Back needs two presses within 2000 ms to exit. A press at t=10000 shows the toast; one at
     * 11500 exits; one at 12500 would show the toast again and reset the time. firstTime starts at
     * 0, so the first press always shows the toast. Returning true keeps the default back handling
     * from finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - firstTime > 2000) {
                ToastUtil.showAnimToast(this, "再按一次返回键退出");
                firstTime = System.currentTimeMillis();
            } else {
                FinishActivityManager.getManager().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The unread message count is drawn on the mainMessage button.
     */
    private void setMsgCount(int count) {
        mBinding.includeMine.mainMessage.setMessageNumber(count);
    }

    private void setTodoCount(int count) {
        mBinding.includeMine.mainHome.setMessageNumber(count);
    }

    /**
     * Time of the last back press that showed the exit toast, in milliseconds.
     */
    private long firstTime;

    @Override
    protected void onPause() {
        super.onPause();
        // Drops queued messages with what 1 when the activity pauses.
        mHandler.removeMessages(1);
        mHandler.removeCallbacks(null);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        mHandler.removeCallbacks(null);
        // The handler is set to null after super.onDestroy, so nothing in this class may use
        // mHandler after destruction.
        mHandler = null;
        UMShareAPI.get(this).release();
        // Cancelling with interrupt allowed stops a copy that is still running when the activity
        // goes away.
        if (copyAssetsTask != null) {
            copyAssetsTask.cancel(true);
            copyAssetsTask = null;
        }
    }

    /**
     * Clears the message badge, the launcher count and the cached user data, and keeps drafts and
     * the OpenAppMode flag as they are.
     */
    private void clearUserInfo() {
        setMsgCount(0);
        ShortcutBadger.removeCount(this);
        SPUtil.clearUserCacheInfo();
    }

    /**
     * Type 1 from the update dialog with ApiConfig.DownloadApkChange 0 starts the APK download. If
     * storage write permission is missing, it is requested with code 556 on API 23 and up, and the
     * download then continues in onRequestPermissionsResult.
     */
    @Override
    public void dialogCallBack(int type) {
        if (type == 1) {
            if (ApiConfig.DownloadApkChange == 0) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 556);
                    }
                } else {
                    DownLoadNotificationUtil.getInstance().downOkHttp(this, ApiConfig.getApkUrl(), SPUtil.getInt("ServerVersionCode"));
                }
            }
        }
    }

    /**
     * Bundle key under which the selected tab name is saved.
     */
    private static final String SAVE_INSTANCE = "SaveInstanceState";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the first checked button in the order Home, Dynamic, Shop, Message, My, or "" when
        // none is checked.
        String saveHome = mBinding.includeMine.mainHome.isChecked() ? "Home" : mBinding.includeMine.mainDynamic.isChecked() ? "Dynamic" : mBinding.includeMine.mainShop.isChecked() ? "Shop" : mBinding.includeMine.mainMessage.isChecked() ? "Message" : mBinding.includeMine.mainMy.isChecked() ? "My" : "";
        outState.putString(SAVE_INSTANCE, saveHome);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // An empty or missing name, or a null fm, leaves the tab chosen by initView as it is.
        String newHome = savedInstanceState.getString(SAVE_INSTANCE);

        // Shows the saved tab's fragment and checks its button. The other buttons keep the state
        // that initView set.
        if (!TextUtils.isEmpty(newHome) && fm != null)
            switch (newHome) {
                case "Home":
                    fm.beginTransaction().show(recordFragment).hide(findFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainHome.setChecked(true);
                    mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                    mBinding.includeMine.mainGroup.check(R.id.mainHome);
                    break;
                case "Dynamic":
                    fm.beginTransaction().hide(recordFragment).show(findFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainDynamic.setChecked(true);
                    mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                    mBinding.includeMine.mainGroup.check(R.id.mainDynamic);
                    break;
                case "Shop":
                    fm.beginTransaction().hide(recordFragment).hide(findFragment).show(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainShop.setChecked(true);
                    mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                    mBinding.includeMine.mainGroup.check(R.id.mainShop);
                    break;
                case "Message":
                    fm.beginTransaction().hide(findFragment).hide(recordFragment).hide(shoppingFragment).show(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainMessage.setChecked(true);
                    mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                    mBinding.includeMine.mainGroup.check(R.id.mainMessage);
                    break;
                case "My":
                    fm.beginTransaction().hide(findFragment).hide(recordFragment).hide(shoppingFragment).hide(messageFragment).show(mineFragment).commitAllowingStateLoss();
                    mBinding.includeMine.mainMy.setChecked(true);
                    mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
                    mBinding.includeMine.mainGroup.check(R.id.mainMy);
                    break;
            }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any ACTION_DOWN that checkDoubleClick rejects is swallowed here, so the whole window
        // ignores a second touch within 200 ms.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && checkDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    // True when a touch-down arrives within 200 ms of the last accepted one
    public static boolean checkDoubleClick() {
        // uptimeMillis is not changed by wall-clock adjustments. Example: a touch accepted at 1000
        // makes one at 1150 rejected (1000 ≥ 950) without moving lastClickTime, so one at 1250 is
        // accepted again.
        long currentTime = SystemClock.uptimeMillis();
        boolean value = (lastClickTime >= currentTime - 200);
        if (!value) {
            lastClickTime = currentTime;
        }
        return value;
    }

    /**
     * An intent delivered to the existing instance is routed again through setAction and
     * fetchSchemeData; the push and saved-scheme checks in initDate do not run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.mIntent = intent;
        action = mIntent.getStringExtra("action");
        setAction();
        fetchSchemeData(intent);
    }

    /**
     * isClickMy is cleared whenever the activity restarts from the stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isClickMy = false;
    }

    /**
     * Positions: 1 is recordFragment with mainHome, 2 is findFragment with mainDynamic, 3 is
     * messageFragment, 4 is mineFragment and 5 is shoppingFragment. Each branch shows one
     * fragment, unchecks the other buttons and greys their labels, then checks the tab passed in
     * and highlights its name. The caller must pass the matching button and label. lastButton is
     * not changed here.
     */
    private void setShow(int position, TabRadioButton tab, TextView name) {
        if (fm != null) {
            if (position == 1) {
                fm.beginTransaction().show(recordFragment).hide(findFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                mBinding.includeMine.mainGroup.check(R.id.mainHome);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));

            } else if (position == 2) {
                fm.beginTransaction().hide(recordFragment).show(findFragment).hide(shoppingFragment).hide(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                mBinding.includeMine.mainGroup.check(R.id.mainDynamic);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));

            } else if (position == 3) {
                fm.beginTransaction().hide(recordFragment).hide(findFragment).hide(shoppingFragment).show(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                mBinding.includeMine.mainGroup.check(R.id.mainMessage);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainMy.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMyText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));

            } else if (position == 4) {
                fm.beginTransaction().hide(recordFragment).hide(findFragment).hide(shoppingFragment).hide(messageFragment).show(mineFragment).commitAllowingStateLoss();
                mBinding.includeMine.mainGroup.check(R.id.mainMy);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));

            } else if (position == 5) {
                fm.beginTransaction().hide(recordFragment).hide(findFragment).show(shoppingFragment).hide(messageFragment).hide(mineFragment).commitAllowingStateLoss();
                mBinding.includeMine.mainGroup.check(R.id.mainShop);
                mBinding.includeMine.mainHome.setChecked(false);
                mBinding.includeMine.mainDynamic.setChecked(false);
                mBinding.includeMine.mainMessage.setChecked(false);
                mBinding.includeMine.mainShop.setChecked(false);
                mBinding.includeMine.mainHomeText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainDynamicText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainMessageText.setTextColor(getResources().getColor(R.color.color_999999));
                mBinding.includeMine.mainShopText.setTextColor(getResources().getColor(R.color.color_999999));
            }
            // Runs for any position while fm is set, so the button passed in is always the one
            // left checked and highlighted.
            tab.setChecked(true);
            name.setTextColor(getResources().getColor(R.color.app_color_tab_selected));
        }
    }

    /**
     * The test-mode switch is visible only in debug mode, and its label shows the mode it will
     * switch to.
     */
    private void setTestConfig() {
        if (FeedApp.isDebugMode(getApplicationContext())) {
            mBinding.includeMine.settingDebugTest.setVisibility(View.VISIBLE);
            String testStatus = ApiConfig.testMode ? "切换到生产" : "切换到测试";
            mBinding.includeMine.tvDebugTest.setText(testStatus);
        } else {
            mBinding.includeMine.settingDebugTest.setVisibility(View.GONE);
        }
        mBinding.includeMine.settingDebugTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the user cache, saves the flipped "testMode" value, then 500 ms later on
                // the app's global handler closes all activities, applies the new API config and
                // kills the process.
                clearUserCache();
                boolean testMode = !ApiConfig.testMode;
                SPUtil.putBoolean("testMode", testMode);
                FeedApp.mContext.getGlobalHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FinishActivityManager.getManager().exitApp();
                        ApiConfig.setApiConfig(testMode);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 500);
            }
        });
    }

    /**
     * Like clearUserInfo, but it also removes the circle publish draft and sets OpenAppMode so the
     * next banner() skips the popup.
     */
    private void clearUserCache() {
        ShortcutBadger.removeCount(this);
        SPUtil.clearUserCacheInfo();
        SPUtil.remove("userCirclePublishDraft");
        SPUtil.putBoolean("OpenAppMode", true);
    }

    /**
     * Static, holding the activity only through a WeakReference, so the task does not keep a
     * destroyed activity alive. The copy is skipped if the activity has already been collected
     * when the work starts.
     */
    public static class CopyAssetsTask extends AsyncTask<Void, Void, Void> {
        private WeakReference<MainActivity> weakReference;

        CopyAssetsTask(MainActivity activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MainActivity activity = weakReference.get();
            if (activity != null && activity.isDestroyed()) {
                return;
            }
        }


        @Override
        protected Void doInBackground(Void... params) {
            MainActivity activity = weakReference.get();
            if (activity != null) {
                // Runs on the thread pool executor that copyAssets gives it, so
                // RecordCommon.copyAll stays off the main thread.
                RecordCommon.copyAll(activity);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

}
