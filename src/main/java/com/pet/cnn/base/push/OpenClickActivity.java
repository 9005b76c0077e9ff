/*
 * Activity opened when a user taps a notification. It reads the JPush message JSON and shows its
 * fields in testText, then parses the n_extras string into PushModel and reports the open to JPush
 * with the message id and channel code. After logging a push_event, it routes the same way
 * FeedJPushReceiver does and finishes itself. onCreate calls initView, which runs handleOpenClick,
 * and then initData, which does nothing.
 */
package com.pet.cnn.base.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.basepresenter.BasePresenter;
import com.pet.cnn.databinding.ActivityOpenClickBinding;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.FinishActivityManager;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理通知点击打开后的跳转
 */
public class OpenClickActivity extends BaseActivity<ActivityOpenClickBinding,BasePresenter> {

    private static final String TAG = "OpenClickActivity";
    private TextView mTextView;


    /**
     * JSON keys read from the message payload in handleOpenClick; the value under rom_type is
     * turned into a channel name by getPushSDKName.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";


    @Override
    protected int getRootViewId() {
        return R.layout.activity_open_click;
    }

    @Override
    public void netWorkError(int flag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();


    }

    private void initView(){
        handleOpenClick();
    }

    private void initData(){}

    private void handleOpenClick() {
        PetLogs.s(TAG, "用户点击打开了通知");

        //获取推送过来的消息内容
        String webUrl = null;
        // The intent's data URI string is tried first; the "JMessageExtra" extra is used only when
        // that is absent or empty.
        if (getIntent().getData() != null) {
            webUrl = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(webUrl) && getIntent().getExtras() != null) {
            webUrl = getIntent().getExtras().getString("JMessageExtra");
        }

        PetLogs.w(TAG, "msg content is " + webUrl);

        // With no message content at all, the method returns before any parsing, reporting or
        // routing.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }

        try {
            JSONObject msgContent = new JSONObject(webUrl);

            String msgId = msgContent.optString(KEY_MSGID);
            // optInt returns 0 when the key is missing, and 0 maps to "jpush" in getPushSDKName.
            // The value is narrowed to byte because the JPush report call takes the code as a
            // byte.
            byte rom_type = (byte) msgContent.optInt(KEY_WHICH_PUSH_SDK);

            String title = msgContent.optString(KEY_TITLE);
            String content = msgContent.optString(KEY_CONTENT);
            String extras = msgContent.optString(KEY_EXTRAS);

            // optString returns "" rather than null for a missing key, so these strings always
            // have text to display.
            String msgIdString = String.valueOf(msgId);
            String titleString = String.valueOf(title);
            String contentString = String.valueOf(content);
            String extraString = String.valueOf(extras);
            String rom_typeString = getPushSDKName(rom_type);

            mBinding.testText.setText("msgId:" + msgIdString
                    + "\ntitle:" + titleString
                    + "\ncontent:" + contentString
                    + "\nextras:" + extraString
                    + "\nplatform:" + rom_typeString);

            Gson gson = new Gson();
            // When n_extras is missing, optString gives "" and Gson returns null for empty input,
            // so this case is logged and the activity finishes without routing.
            PushModel pushModel = gson.fromJson(extras, PushModel.class);
            if (pushModel == null) {
                PetLogs.w(TAG, "parse notification error");
                finish();
                return;
            }
            Map<String, Object> event = new HashMap<>();
            event.put("path", pushModel.path);
            event.put("id", pushModel.id);
            event.put("articleType", pushModel.articleType);
            event.put("targetType", pushModel.targetType);
            event.put("href", pushModel.href);
            event.put("pushType", pushModel.pushType);
            event.put("extra", extras);


            // The open is reported with both the message id and the channel code, so JPush can
            // attribute it to the channel that delivered the notification.
            JPushInterface.reportNotificationOpened(this, msgId, rom_type);
            //点击推送后统计信息
            Map<String, Object> params = new HashMap<>();
            params.put("eventId", "push_event");
            params.put("pushType", pushModel.pushType);
            MobclickAgentUtils.onEvent(params);

            //点击跳转

            if (FinishActivityManager.getManager().checkActivity(MainActivity.class)) {  //不管是哪个模式，走到这里说明后台已近有MainActivity了  直接跳转即可
                Intent intent;
                // targetType 2 opens href in WebViewActivity. Otherwise IntentPushUtils builds the
                // intent from the extras, and a null result falls back to MainActivity.
                if (pushModel.targetType == 2) {
                    intent = new Intent(this, WebViewActivity.class).putExtra("url", pushModel.href);
                } else {
                    intent = IntentPushUtils.startIntent(this, extras, "push");
                }
                if (intent == null) {
                    intent = new Intent(this, MainActivity.class);
                }
                // Started from an Activity context, so no NEW_TASK flag is needed here, unlike the
                // receivers.
                startActivity(intent);
            } else {  //如果是冷启动模式    先正常启动 MainActivity
                // Cold start: MainActivity gets isFeedPush and the raw extras so it can route to
                // the target after it starts.
                Intent newIntent = new Intent(this, MainActivity.class);
                newIntent.putExtra("isFeedPush", true);
                newIntent.putExtra("extra", extras);

                startActivity(newIntent);
            }
            // Closes this activity once the next screen is started, so it does not remain in the
            // back stack.
            finish();


        } catch (JSONException e) {
            // Malformed message JSON is only logged.
            PetLogs.w(TAG, "parse notification error");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }



    /**
     * Maps the channel code to a label: 1 to 6 and 8 have names, and any other code, including 0
     * and 7, stays "jpush".
     */
    private String getPushSDKName(byte rom_type) {
        String rom = "jpush";
        switch (rom_type) {
            case 1:
                rom = "xiaomi";
                break;
            case 2:
                rom = "huawei";
                break;
            case 3:
                rom = "meizu";
                break;
            case 4:
                rom = "oppo";
                break;
            case 5:
                rom = "vivo";
                break;
            case 6:
                rom = "asus";
                break;
            case 8:
                rom = "fcm";
                break;
        }
        return rom;
    }
}
