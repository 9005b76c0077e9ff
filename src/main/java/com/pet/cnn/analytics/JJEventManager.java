package com.pet.cnn.analytics;

import android.content.Context;

/**
 * 曝光埋点的初始化与上报服务
 */
public class JJEventManager {

    public static boolean hasInit;
    private static EventPushService pushService;

    /**
     * 打开事件库，应用启动时调用一次
     */
    public static void init(Context context) {
        EDBHelper.init(context);
        hasInit = true;
    }

    public static EventPushService getPushService() {
        return pushService;
    }

    public static void startService() {
        pushService = new EventPushService(new OnNetResponseListener() {
            @Override
            public void onPushSuccess() {
                ELogger.logWrite("CNNEvent-->", "push success");
            }

            @Override
            public void onPushFailed() {
                ELogger.logError("CNNEvent-->", "push failed");
            }

            @Override
            public void onPushError(int code) {
                ELogger.logError("CNNEvent-->", "push error " + code);
            }
        });
    }
}
