/*
 * Handles the broadcast sent when a notification is tapped. It reads the push fields from the
 * intent extras, reports the open to JPush using the message id inside "pushBundle", and logs a
 * push_event with the pushType. If the app process is alive, it starts the target screen directly;
 * otherwise it starts MainActivity carrying the raw extras so MainActivity does the routing.
 */
package com.pet.cnn.base.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("JIGUANG", "NotificationClickReceiver");

        Bundle pushBundle = intent.getBundleExtra("pushBundle");

        String id = intent.getStringExtra("id");
        String path = intent.getStringExtra("path");
        String href = intent.getStringExtra("href");
        // targetType defaults to 0 when the extra is absent, so only an explicit 2 takes the
        // WebView route.
        int targetType = intent.getIntExtra("targetType", 0);
        String pushType = intent.getStringExtra("pushType");
        String extra = intent.getStringExtra("extra");
        // The message id comes from the nested "pushBundle" under JPushInterface.EXTRA_MSG_ID, and
        // the report uses the application context held in FeedApp.mContext.
        JPushInterface.reportNotificationOpened(FeedApp.mContext, pushBundle.getString(JPushInterface.EXTRA_MSG_ID));

        Map<String, Object> params = new HashMap<>();
        params.put("eventId", "push_event");
        params.put("pushType", pushType);
        MobclickAgentUtils.onEvent(params);


        Intent jumpIntent;
        //分析app进程是否活着
        if (SystemUtils.isAppAlive(context)) {//活着
            if (targetType == 2) {
                jumpIntent = new Intent(context, WebViewActivity.class).putExtra("url", href);
            } else {
                // When IntentPushUtils cannot build an intent from the extras, the next check
                // falls back to MainActivity.
                jumpIntent = IntentPushUtils.startIntent(context, extra, "push");
                if (null == jumpIntent) {
                    jumpIntent = new Intent(context, MainActivity.class);
                }
            }
        } else {//死了
            Log.i("NotificationReceiver", "the app process is alive");
            //找到需要启动的界面，传入值---extra
            jumpIntent = new Intent(context, MainActivity.class);
            jumpIntent.putExtra("isFeedPush", true);
            jumpIntent.putExtra("extra", extra);
        }
        // setFlags replaces any flags already set, leaving only NEW_TASK, which Android requires
        // when starting an activity from a receiver context.
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(jumpIntent);

    }
}
