/*
 * Runs the settings screen: entries that open the profile editor, account, push, auto-play,
 * blacklist, feedback and about screens, plus cache clearing, the app market and log-out. initData
 * fills labels once from preferences and login state. onResume refreshes the auto-play label and
 * the avatar each time the screen returns. onEvent shows posted toasts after a short delay through
 * the main-thread handler. Log-out is confirmed in a dialog that gets this activity as its
 * callback. logOut then wipes local user data, revokes WeChat authorisation, clears WebView
 * cookies and broadcasts the change before returning to the main screen.
 */
package com.pet.cnn.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.databinding.ActivitySettingLayoutBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.setting.account.AccountActivity;
import com.pet.cnn.ui.setting.blacklist.BlackListActivity;
import com.pet.cnn.ui.setting.messagepush.MessagePushActivity;
import com.pet.cnn.ui.setting.opinionback.OpinionBackActivity;
import com.pet.cnn.ui.user.edituserinfo.EditUserInfoActivity;
import com.pet.cnn.util.DataCleanUtils;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.VersionUtil;
import com.pet.cnn.util.feedinterface.DialogHintInterface;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.statistics.StatisticsHttpUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingLayoutBinding, BasePresenter> implements View.OnClickListener, UMAuthListener, DialogHintInterface {
    /**
     * Reused by several click branches for the screen being opened; it carries nothing between
     * taps.
     */
    private Intent i;
    /**
     * Last SettingToastAnim event received; the handler reads its text when the delayed message
     * fires.
     */
    private EventPushModel eventPushModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        initData();
    }

    private void initView() {
        mBinding.includeToolbar.titleLeftImage.setOnClickListener(this);
        mBinding.settingEditUserInfo.setOnClickListener(this);
        mBinding.settingAccount.setOnClickListener(this);
        mBinding.settingInform.setOnClickListener(this);
        mBinding.settingAutoPlayRelative.setOnClickListener(this);
        mBinding.settingClearCache.setOnClickListener(this);
        mBinding.settingAbout.setOnClickListener(this);
        mBinding.settingLogOut.setOnClickListener(this);
        mBinding.settingOpinionBack.setOnClickListener(this);
        mBinding.settingGiveGood.setOnClickListener(this);
        mBinding.settingBlackList.setOnClickListener(this);
    }


    private void initData() {
        mBinding.includeToolbar.title.setBackgroundResource(R.color.white);
        mBinding.includeToolbar.titleName.setText(R.string.setting_title);
        // The log-out row is shown only while a token exists, so a logged-out user cannot reach
        // logOut from this screen.
        if (TokenUtil.isToken()) {
            mBinding.settingLogOut.setVisibility(View.VISIBLE);
        } else {
            mBinding.settingLogOut.setVisibility(View.GONE);
        }

        // With 2 as the default when nothing is stored, 2 gives the Wi-Fi-only label and 3 the off
        // label. Any other value, including 0 and 1, gives the mobile-data-and-Wi-Fi label.
        // onResume repeats this, so the label follows changes made in AutoPlayActivity.
        int isAutoPlay = SPUtil.getInt("isAutoPlay", 2);
        if (isAutoPlay == 2) {
            mBinding.settingAutoPlay.setText(R.string.auto_play_wifi);
        } else if (isAutoPlay == 3) {
            mBinding.settingAutoPlay.setText(R.string.auto_play_close);//关闭播放
        } else {
            mBinding.settingAutoPlay.setText(R.string.auto_play_data_wifi);
        }

        //当前缓存的大小
        String currentCap = DataCleanUtils.getCacheSize(this);
        mBinding.settingClearCacheText.setText(currentCap);

        // When ShowSettingHint is true, the version row becomes a dark new-version notice;
        // otherwise it shows the current version name in grey.
        if (SPUtil.getBoolean("ShowSettingHint", false)) {
            mBinding.settingNewVersions.setTextColor(getResources().getColor(R.color.color_FF272928));
            mBinding.settingNewVersions.setText("发现新版本");
        } else {
            mBinding.settingNewVersions.setTextColor(getResources().getColor(R.color.color_BBBBBB));
            mBinding.settingNewVersions.setText("版本V" + VersionUtil.packageName(this));
        }
    }

    @Override
    public void onEvent(Object object) {
        super.onEvent(object);
        if (object instanceof EventPushModel) {
            EventPushModel eventPushModel = (EventPushModel) object;
            // Only events named SettingToastAnim are handled; the event is kept in a field and
            // shown 100 ms later. If a second such event arrives before the first message fires,
            // the field is overwritten and both messages toast the newer text.
            if (eventPushModel.eventName.equals("SettingToastAnim")) {
                this.eventPushModel = eventPushModel;
                mHandler.sendEmptyMessageDelayed(1, 100);
            }
        }
    }

    /**
     * Bound to the main looper, so the toast is shown on the UI thread whatever thread posted the
     * event. A message with what 1 is the only one it acts on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ToastUtil.showAnimToast(SettingActivity.this, eventPushModel.eventDate);
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settingEditUserInfo:
                // The tap is recorded through StatisticsHttpUtils and MobclickAgentUtils before
                // the editor opens with what set to setting.
                StatisticsHttpUtils.statistics("setting", "editBtn");
                Map<String, Object> params = new HashMap<>();
                params.put("eventId", "edit_member_info_event");
                params.put("source", "设置-编辑资料");
                MobclickAgentUtils.onEvent(params);
                Intent intent = new Intent(this, EditUserInfoActivity.class);
                intent.putExtra("what", "setting");
                startActivity(intent);
                break;
            case R.id.settingAccount:
                // Account settings open only for a logged-in user; otherwise the tap does nothing.
                if (TokenUtil.isToken()) {
                    i = new Intent(this, AccountActivity.class);
                    startActivity(i);
                }
                break;
            case R.id.settingInform:
                i = new Intent(this, MessagePushActivity.class);
                startActivity(i);
                break;
            case R.id.settingAutoPlayRelative:
                i = new Intent(this, AutoPlayActivity.class);
                startActivity(i);
                break;
            case R.id.settingClearCache:
                DataCleanUtils.cleanCache(this);
                // The label is set to 0.00MB directly instead of measuring the cache again after
                // cleanCache.
                mBinding.settingClearCacheText.setText("0.00MB");
                ToastUtil.showAnimToast(this, "缓存清除成功");
                break;
            case R.id.settingAbout:
                i = new Intent(this, AboutActivity.class);
                startActivity(i);
                break;
            case R.id.settingLogOut:
                // Only opens the confirmation dialog, passing this activity as its callback; the
                // sign-out steps themselves are in logOut.
                DialogUtil.showMobileDialog(this, 0, this);
                break;
            case R.id.settingOpinionBack:
                i = new Intent(this, OpinionBackActivity.class);
                startActivity(i);
                break;
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.settingBlackList:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.settingGiveGood:
                SystemUtils.goToMarket(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so on first display the label is set twice with the
        // same result.
        if (mBinding.settingAutoPlay != null) {
            int isAutoPlay = SPUtil.getInt("isAutoPlay", 2);
            if (isAutoPlay == 2) {
                mBinding.settingAutoPlay.setText(R.string.auto_play_wifi);
            } else if (isAutoPlay == 3) {
                mBinding.settingAutoPlay.setText(R.string.auto_play_close);//关闭播放
            } else {
                mBinding.settingAutoPlay.setText(R.string.auto_play_data_wifi);
            }
        }
        // The avatar URL stored under icon is loaded again on every resume and cropped to a
        // circle. The default head image shows while it loads and if the load fails.
        Glide.with(this).load(SPUtil.getString("icon")).transition(DrawableTransitionOptions.withCrossFade()).error(R.mipmap.default_user_head).placeholder(R.mipmap.default_user_head).apply(RequestOptions.circleCropTransform()).into(mBinding.settingEditUserIcon);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {
        // In this screen the listener is passed only to deleteOauth in logOut. The completion
        // result is logged, and the other callbacks do nothing.
        PetLogs.s("   onComplete1  " + map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }


    @Override
    public void logOut() {
        // Local user data is cleared before MainActivity is started with action noteHome. finish
        // runs last, after the WeChat revoke, cookie clearing and broadcast have been started.
        clearUserCache();
        startActivity(new Intent(this, MainActivity.class).putExtra("action", "noteHome"));
        //清除微信授权
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, this);
        clearCookie();
        // Subscribers on the default EventBus receive the plain string SettingLoginOut as the
        // log-out signal.
        EventBus.getDefault().post("SettingLoginOut");
        finish();
    }

    private void clearUserCache() {
        ShortcutBadger.removeCount(this);
        SPUtil.clearUserCacheInfo();
        SPUtil.remove("userCirclePublishDraft");
        SPUtil.putBoolean("OpenAppMode", true);
    }

    /**
     * 清除cookie
     */
    private void clearCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Nothing is done when the manager is unavailable or holds no cookies. Removal is
        // asynchronous, and its callback only logs whether it succeeded.
        if (cookieManager == null || !cookieManager.hasCookies())
            return;
        cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                PetLogs.e("clearCookie success", value);
            }
        });
    }


    @Override
    public void netWorkError(int stepId) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    public void dialogCallBack(int type) {

    }
}
