/*
 * Bridges page scripts to the app. Each @JavascriptInterface method takes a JSON string from the
 * page and reads its fields with org.json. It then starts an activity, opens a share or notice
 * dialog through DialogUtil, logs analytics, or forwards the values to the host's
 * OnNavigationAppPageListener. A missing field or malformed JSON raises JSONException, which most
 * methods catch and log, so the request is dropped without any action. The host must be passed to
 * the constructor and must set the listener before the page calls in; the share methods also cast
 * the host to SharePermissionIm. WebView invokes these methods on its own background thread, not
 * the UI thread.
 */
package com.pet.cnn.ui.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.DialogUtil;
import com.pet.cnn.util.IntentPushUtils;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SystemUtils;
import com.pet.cnn.util.logs.PetLogs;
import com.pet.cnn.util.notch.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供H5调用的App接口
 */
public class NavigationAppPage {
    /**
     * Host activity: the Context for intents and permission checks, the one finished by
     * finishView, and the object cast to SharePermissionIm when storage permission is missing.
     */
    private Activity activity;

    public NavigationAppPage(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requires a "path" field. For "publishNote" the listener first receives "from", then
     * "pathType":"webView" is added. The whole object, not just the path, goes to
     * IntentPushUtils.startIntent with source "h5", and a null intent means nothing is started.
     * Example: {"path":"publishNote","from":"home"} reaches startIntent as that object plus
     * pathType.
     */
    @JavascriptInterface
    public void NavigationAppPage(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("NavigationAppPage", object.toString());
            String path = object.getString("path");
            if ("publishNote".equals(path)) {
                String from  = object.getString("from");
                onNavigationAppPageListener.onClickPublishNote(from);
                object.put("pathType", "webView");
            }
            // Serialised after the put above, so the routed content carries pathType.
            String content = object.toString();
            Intent intent = IntentPushUtils.startIntent(activity, content, "h5");
            if (intent != null) {
                activity.startActivity(intent);
            }
            PetLogs.e("NavigationAppPage", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("NavigationAppPage", "Get message extra JSON error!");
        }
    }
    /**
     * H5埋点结束
     */
    @JavascriptInterface
    public void endPageReport(String message) {
        // Parses only to check that the message is JSON before logging it; malformed input is
        // silently ignored, and beginPageReport below does the same.
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("H5TEST", message);
        } catch (JSONException e) {
        }
    }

    /**
     * H5埋点开始
     */
    @JavascriptInterface
    public void beginPageReport(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("H5TEST", message);
        } catch (JSONException e) {
        }
    }

    @JavascriptInterface
    public void analysisEvent(String message) {
        Gson gson = new Gson();
        // Gson reads the message into a raw HashMap, so JSON numbers arrive as Double values; the
        // whole map then goes to MobclickAgentUtils.onEvent.
        HashMap<String, Object> messageModel = gson.fromJson(message, HashMap.class);
        PetLogs.i("H5TEST", messageModel.toString());
        MobclickAgentUtils.onEvent(messageModel);
    }

    @JavascriptInterface
    public void petSwitchEvent(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("petSwitchEvent", object.toString());

            // A missing "petType" skips the listener call and lands in the catch.
            String petType = object.getString("petType");
            onNavigationAppPageListener.onClickPetSwitch(petType);
            PetLogs.e("petSwitchEvent", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("petSwitchEvent", "Get message extra JSON error!");
        }
    }

    @JavascriptInterface
    public void openWebview(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("openWebview", object.toString());
            String url = object.getString("url");
            // Only the "url" extra is set, so the new page receives no title extra.
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
            PetLogs.e("openWebview", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("openWebview", "Get message extra JSON error!");
        }
    }

    @JavascriptInterface
    public void openWebviewWithNavigation(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("openWebview", object.toString());
            String url = object.getString("url");
            // Same as openWebview but opens StaticH5Activity. No "title" extra is sent, so its
            // toolbar keeps the text from its layout.
            Intent intent = new Intent(activity, StaticH5Activity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
            PetLogs.e("openWebview", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("openWebview", "Get message extra JSON error!");
        }
    }


    /**
     * H5调起分享dialog
     */
    @JavascriptInterface
    public void openActivityShare(String message) {
        //没有存储权限时交给Activity处理
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ((SharePermissionIm) activity).setH5Result(message, 555);
        } else {
            // Reached only when storage permission is granted. Without it, the raw message goes to
            // the host through SharePermissionIm with code 555, which tells it apart from
            // openShopDetailShare's 444. That cast requires the host to implement the interface.
            try {
                JSONObject object = new JSONObject(message);
                PetLogs.i("openActivityShare", object.toString());
                String url = object.getString("url");
                String imgUrl = object.getString("imgUrl");
                String title = object.getString("title");
                String des = object.getString("des");

                // All four fields are required; the dialog receives them together with the host
                // activity under the "activity" key.
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("imgUrl", imgUrl);
                map.put("title", title);
                map.put("des", des);
                map.put("activity", activity);

                // The completion callback has an empty body, so nothing is reported back to the
                // page after sharing.
                DialogUtil.sharedWebDialog(map, (userId, shareChannelSelectType, shareId) -> {

                });
                PetLogs.e("openActivityShare", "H5 content : " + message);
            } catch (JSONException e) {
                PetLogs.e("openActivityShare", "Get message extra JSON error!");
            }
        }


    }
    @JavascriptInterface
    public void openActivityImageShare(String message) {
        PetLogs.debug("openActivityImageShare",message);
        // Unlike most forwarding methods, this one checks for a missing listener and returns
        // silently when none is set; the image URL comes from the "img" field.
        if (onNavigationAppPageListener != null) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                String url = jsonObject.getString("img");
                onNavigationAppPageListener.openImageShare(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public int getContentHeight() {
        // The value goes back synchronously to the calling script as the result of its call.
        int height = ScreenUtil.getDpi(FeedApp.mContext);
        PetLogs.debug("--------------" + height);
        return height;
    }

    @JavascriptInterface
    public void closeImageShare() {
        PetLogs.debug("closeImageShare");
        if (onNavigationAppPageListener != null) {
            onNavigationAppPageListener.closeImageShare();
        }
    }

    /**
     * H5调起系统商品分享
     */
    @JavascriptInterface
    public void openShopDetailShare(String message) {
        //没有存储权限时交给Activity处理
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ((SharePermissionIm) activity).setH5Result(message, 444);
        } else {
            // Reached only with storage permission; without it the host receives the message with
            // code 444.
            try {
                JSONObject object = new JSONObject(message);
                PetLogs.i("openShopDetailShare", object.toString());

                String url = object.getString("url");
                String imgUrl = object.getString("imgUrl");
                // Copies the "imgUrlList" array into a List in order. An empty array yields an
                // empty list, but a missing key aborts the whole share. Example: ["a.jpg","b.jpg"]
                // becomes a two-element list.
                JSONArray imgUrlList = object.getJSONArray("imgUrlList");
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < imgUrlList.length(); i++) {
                    String img = imgUrlList.getString(i);
                    imgList.add(img);
                }
                String title = object.getString("title");

                // Unlike openActivityShare there is no "des" field; the image list is added
                // instead.
                Map<String, Object> map = new HashMap<>();
                map.put("url", url);
                map.put("imgUrl", imgUrl);
                map.put("title", title);
                map.put("imgUrlList", imgList);
                map.put("activity", activity);

                DialogUtil.sharedShopDetailDialog(map, (userId, shareChannelSelectType, shareId) -> {

                });
                PetLogs.e("openShopDetailShare", "H5 content : " + message);
            } catch (JSONException e) {
                PetLogs.e("openShopDetailShare", "Get message extra JSON error!");
            }
        }
    }

    /**
     * H5跳转关闭页面
     */
    @JavascriptInterface
    public void finishView(String message) {
        // Parsing comes first, so a malformed message leaves the page open; the message content
        // itself is not used.
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("finishView", object.toString());
            activity.finish();
        } catch (JSONException e) {
            PetLogs.e("finishView", "Get message extra JSON error!");
        }

    }


    /**
     * H5调起App dialog
     */
    @JavascriptInterface
    public void openAppDialog(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("openAppDialog", object.toString());
            String path = object.getString("path");
            // Only "reportHandlePopup" is handled; any other path matches no case and is just
            // logged.
            switch (path) {
                case "reportHandlePopup":
                    String reportHandleType = object.getString("reportHandleType");
                    String reportHandlePopUpMessage = object.getString("reportHandlePopUpMessage");
                    DialogUtil.showForbidDialog(reportHandlePopUpMessage, reportHandleType);
                    break;
            }
            PetLogs.e("openAppDialog", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("openAppDialog", "Get message extra JSON error!");
        }
    }

    @JavascriptInterface
    public void openTaoBaoDetail(String message) {
        try {
            // Only parses and logs the message; no other action follows.
            JSONObject object = new JSONObject(message);
            PetLogs.i("openTaoBaoDetail", object.toString());

            PetLogs.e("openTaoBaoDetail", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("openTaoBaoDetail", "Get message extra JSON error!");
        }
    }


    /**
     * h5调用支付宝支付
     *
     * @param message H5传回来
     */
    @JavascriptInterface
    public void aliPay(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("aliPay", object.toString());
            // Both "uni" and "fromPayResult" are required and go unchanged to onClickAliPay; wxPay
            // below mirrors this with onClickWxPay.
            String uni = object.getString("uni");
            String fromPayResult = object.getString("fromPayResult");
            onNavigationAppPageListener.onClickAliPay(uni,fromPayResult);
            PetLogs.e("aliPay", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("aliPay", "Get message extra JSON error!");
        }
    }


    /**
     * h5调用微信支付
     *
     * @param message H5传回来
     */
    @JavascriptInterface
    public void wxPay(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("wxPay", object.toString());
            String uni = object.getString("uni");
            String fromPayResult = object.getString("fromPayResult");
            onNavigationAppPageListener.onClickWxPay(uni,fromPayResult);
            PetLogs.e("wxPay", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("wxPay", "Get message extra JSON error!");
        }

    }

    /**
     * H5点击事件
     */
    @JavascriptInterface
    public void setAppAction(String message) {
        try {
            JSONObject object = new JSONObject(message);
            // The page's "path" is passed as the listener's first argument, even though that
            // parameter is named message.
            String path = object.getString("path");
            String action = object.getString("action");
            onNavigationAppPageListener.appAction(path, action);
            PetLogs.e(message);
        } catch (JSONException e) {
            PetLogs.e("Get message extra JSON error!");
        }

    }

    /**
     * H5返回
     */
    @JavascriptInterface
    public void backRouterHandle(String message) {
        try {
            // The message content is unused; parsing only gates the onBackPage call, and
            // openLoginPage below follows the same pattern.
            JSONObject object = new JSONObject(message);
            PetLogs.i("backRouterHandle", object.toString());
            onNavigationAppPageListener.onBackPage();
            PetLogs.e("backRouterHandle", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("backRouterHandle", "Get message extra JSON error!");
        }

    }

    /**
     * H5打开登录页
     */
    @JavascriptInterface
    public void openLoginPage(String message) {
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("openLoginPage", object.toString());
            onNavigationAppPageListener.openLoginPage();
            PetLogs.e("openLoginPage", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("openLoginPage", "Get message extra JSON error!");
        }

    }

    /**
     * app安装
     */
    @JavascriptInterface
    public boolean isAppInstall(String message) {
        // Defaults to true, so an unrecognised "appPackage" value or malformed JSON reports the
        // app as installed. Only "weixin" and "aliPay" lead to a real package check through
        // SystemUtils.isAppInstall.
        boolean result = true;
        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("isAppInstall", object.toString());
            String appPackage = object.getString("appPackage");
            switch (appPackage) {
                case "weixin":
                    result = SystemUtils.isAppInstall(activity, "com.tencent.mm");
                    break;
                case "aliPay":
                    result = SystemUtils.isAppInstall(activity, "com.eg.android.AlipayGphone");
                    break;
            }
            PetLogs.e("isAppInstall", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("isAppInstall", "Get message extra JSON error!");
        }
        return result;
    }

    /**
     * 切换页面左滑事件
     */
    @JavascriptInterface
    public void switchPageBackPressed(String message) {

        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("switchPageBackPressed", object.toString());
            // A missing "isBackPressed" key skips the listener call.
            boolean isBackPressed = object.getBoolean("isBackPressed");
            onNavigationAppPageListener.switchPageBackPressed(isBackPressed);
            PetLogs.e("switchPageBackPressed", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("switchPageBackPressed", "Get message extra JSON error!");
        }

    }

    /**
     * 修改导航栏
     */
    @JavascriptInterface
    public void navigationBar(String message) {

        try {
            JSONObject object = new JSONObject(message);
            PetLogs.i("navigationBar", object.toString());
            // All three fields are required; if any is missing, the listener is not called at all.
            boolean isShow = object.getBoolean("isShow");
            String path = object.getString("path");
            String title = object.getString("title");
            onNavigationAppPageListener.navigationBar(isShow, path, title);
            PetLogs.e("navigationBar", "H5 content : " + message);
        } catch (JSONException e) {
            PetLogs.e("navigationBar", "Get message extra JSON error!");
        }

    }


    /**
     * Implemented by the host activity. These callbacks arrive on the bridge thread, so
     * implementations that touch views must post to the UI thread.
     */
    public interface OnNavigationAppPageListener {

        void onClickPetSwitch(String message);

        void onClickAliPay(String uni,String fromPayResult);

        void onClickWxPay(String uni,String fromPayResult);

        void onBackPage();

        void onClickPublishNote(String from);

        void openLoginPage();

        void appAction(String message, String action);

        void switchPageBackPressed(boolean isBackPressed);

        void navigationBar(boolean isShow, String path, String title);

        void openImageShare(String url);

        void closeImageShare();

    }

    /**
     * Null until setOnNavigationAppPageListener runs. Only openActivityImageShare and
     * closeImageShare check for that, so the host must set it before loading the page.
     */
    OnNavigationAppPageListener onNavigationAppPageListener;

    public void setOnNavigationAppPageListener(OnNavigationAppPageListener onNavigationAppPageListener) {
        this.onNavigationAppPageListener = onNavigationAppPageListener;
    }
}
