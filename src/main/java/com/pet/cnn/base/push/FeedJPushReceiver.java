/*
 * Receives JPush callbacks and turns them into app navigation or in-app events. Connection,
 * registration and notification arrival are only logged. When a notification is opened, its extras
 * JSON is parsed into PushModel, a push_event is reported with the pushType, and the app is
 * routed: if a MainActivity already exists, the target screen opens directly; otherwise
 * MainActivity starts cold with the raw extras so it can route later. Custom messages whose extra
 * JSON carries a qualifying type are rebroadcast on EventBus as an EventPushModel named
 * "PushRefresh".
 */
package com.pet.cnn.base.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pet.cnn.base.eventmodel.EventPushModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.badge.HwBadgeFactory;
import com.pet.cnn.util.badge.VivoBadgeFactory;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.RomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FeedJPushReceiver extends JPushMessageReceiver {

    /**
     * Shared log tag, so every line from this receiver can be filtered together.
     */
    private static final String TAG = "JIGUANG";

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        PetLogs.e(TAG, "onConnected");
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        PetLogs.e(TAG, "onRegister" + s);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(final Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        PetLogs.e(TAG, "收到通知 : " + notificationMessage.toString());
    }

    /**
     * 点击打开通知
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        ArrayList arrayList = message.showResourceList;

        PetLogs.e(TAG, "打开了通知" + message.notificationExtras + " " + arrayList.toString());


        // Nothing is parsed, reported or started when the notification carries no extras, so
        // tapping such a notification has no further effect here.
        if (!PetStringUtils.isEmpty(message.notificationExtras)) {
            Gson gson = new Gson();
            // Gson fills PushModel fields by matching JSON key names. Keys that are absent leave
            // strings null and ints 0, so a payload without targetType takes the non-web route.
            PushModel pushModel = gson.fromJson(message.notificationExtras, PushModel.class);
            //点击推送后统计信息
            Map<String, Object> event = new HashMap<>();
            event.put("path", pushModel.path);
            event.put("id", pushModel.id);
            event.put("articleType", pushModel.articleType);
            event.put("targetType", pushModel.targetType);
            event.put("href", pushModel.href);
            event.put("pushType", pushModel.pushType);
            event.put("extra", message.notificationExtras);

            Map<String, Object> params = new HashMap<>();
            // Only the fixed event id and pushType are sent to analytics.
            params.put("eventId", "push_event");
            params.put("pushType", pushModel.pushType);
            MobclickAgentUtils.onEvent(params);


            // A MainActivity is already alive, so the target screen can be opened on top of it.
            if (FinishActivityManager.getManager().checkActivity(MainActivity.class)) {  //不管是哪个模式，走到这里说明后台已近有MainActivity了  直接跳转即可
                Intent intent;
                // targetType 2 opens href in WebViewActivity under the "url" extra. Any other
                // value, including a missing one (0), lets IntentPushUtils build the intent from
                // the raw extras string.
                if (pushModel.targetType == 2) {
                    intent = new Intent(context, WebViewActivity.class).putExtra("url", pushModel.href);
                } else {
                    intent = IntentPushUtils.startIntent(context, message.notificationExtras, "push");
                }
                // Only the IntentPushUtils branch can yield null; in that case the app falls back
                // to opening MainActivity.
                if (intent == null) {
                    intent = new Intent(context, MainActivity.class);
                }
                // The receiver's context is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {  //如果是冷启动模式    先正常启动 MainActivity
                // Cold start: MainActivity gets isFeedPush true plus the unparsed extras JSON, so
                // it can route to the target after it has started itself.
                Intent newIntent = new Intent(context, MainActivity.class);
                newIntent.putExtra("isFeedPush", true);
                newIntent.putExtra("extra", message.notificationExtras);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            }
        }

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        PetLogs.e(TAG, "onMessage " + customMessage.toString());

        if (!PetStringUtils.isEmpty(customMessage.extra)) {
            // The custom message's extra string is parsed with fastjson, separately from the Gson
            // path used for notifications.
            JSONObject json = JSON.parseObject(customMessage.extra);
            if (json.containsKey("type")){
                String extraTypr = json.getString("type");
                PetLogs.debug(extraTypr);
                // A type that is empty, "coustomMessage" or "reportHandle" is not rebroadcast. Any
                // other value, for example "comment", posts EventPushModel("PushRefresh", message
                // body) for subscribers to refresh.
                if (!PetStringUtils.isEmpty(extraTypr)
                        && !extraTypr.equals("coustomMessage")
                        && !extraTypr.equals("reportHandle")) {
                    EventBus.getDefault().post(new EventPushModel("PushRefresh", customMessage.message));
                }
            }
        }
    }

    /**
     * Always creates the Hw badge platform first. On Huawei it then sets the badge count to num
     * through JPushInterface; on Vivo it only creates the Vivo badge platform and does not use
     * num.
     */
    private void setBadgeNumByPushChannel(Context context, int num) {
        HwBadgeFactory.create().createBadgePlatform();
        if (RomUtils.isHuawei()) {
            JPushInterface.setBadgeNumber(context, num);
        } else if (RomUtils.isVivo()) {

            VivoBadgeFactory.create().createBadgePlatform();

        }
    }
}
