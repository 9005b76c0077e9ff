/*
 * Sets up the app process. onCreate stores the application, the default EventBus and a main-thread
 * handler in fields that any screen can read. It then initializes MMKV and calls initThirdSdk if
 * the stored flag IsPolicyPopup is true. initThirdSdk starts Umeng and creates and registers the
 * WeChat API in msgApi, so msgApi stays null until that call has run. setDebugMode,
 * generateDeviceId and initEventSdk run only when callers invoke them. initEventSdk reads
 * mContext, so it needs onCreate to have run first.
 */
package com.pet.cnn.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.pet.cnn.analytics.JJEventManager;
import com.pet.cnn.analytics.utils.DeviceIdUtil;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.SPUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

/**
 * The application: keeps itself, the event bus and the WeChat API where every screen reaches
 * them. Third-party SDKs start only from initThirdSdk, after the privacy policy is accepted (at
 * start when it was accepted before).
 */
public class FeedApp extends Application {

    private static final String WX_APP_ID = "wx_cnn_app";
    private static final String UMENG_APP_KEY = "cnn_umeng_key";

    /**
     * Assigned as the first step of onCreate; until then it is null.
     */
    public static FeedApp mContext;
    public static EventBus mEventBus;
    /**
     * Null until initThirdSdk runs, so code that uses the WeChat API depends on that call having
     * happened in this process.
     */
    public static IWXAPI msgApi;

    private Handler mGlobalHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes before initThirdSdk and any other reader of mContext, such as initEventSdk, which
        // passes it on as its context.
        mContext = this;
        mEventBus = EventBus.getDefault();
        mGlobalHandler = new Handler(Looper.getMainLooper());
        MMKV.initialize(this);
        // A start that skips LaunchActivity (a link, a push, a re-created process) still gets the
        // SDKs once the privacy policy was accepted on an earlier start.
        if (SPUtil.getBoolean("IsPolicyPopup")) {
            initThirdSdk();
        }
    }

    /**
     * A handler on the main thread.
     */
    public Handler getGlobalHandler() {
        return mGlobalHandler;
    }

    public static boolean isDebugMode(Context context) {
        // FLAG_DEBUGGABLE comes from the build's debuggable setting, so this is true for debug
        // builds and false for release builds.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A debug build uses the server that the developer switch chose (SPUtil "testMode").
     */
    public void setDebugMode() {
        // In a release build this does nothing, and testMode keeps its initial value of false.
        if (isDebugMode(this)) {
            ApiConfig.setApiConfig(SPUtil.getBoolean("testMode"));
        }
    }

    /**
     * Makes the id of this install once and keeps it.
     */
    public void generateDeviceId() {
        // Only an empty stored id is replaced, so repeated calls keep the first id. A UUID without
        // its four dashes is 32 hex characters.
        if (PetStringUtils.isEmpty(DeviceIdUtil.getDeviceId())) {
            SPUtil.putString(DeviceIdUtil.DEVICE_ID_KEY, UUID.randomUUID().toString().replace("-", ""));
        }
    }

    public void initThirdSdk() {
        UMConfigure.init(this, UMENG_APP_KEY, "cnn", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Creates the API object and then registers the same app id on it; msgApi is replaced each
        // time initThirdSdk runs.
        msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        msgApi.registerApp(WX_APP_ID);
    }

    /**
     * Starts the exposure events (analytics) on first use.
     */
    public static void initEventSdk() {
        JJEventManager.init(mContext);
    }
}
