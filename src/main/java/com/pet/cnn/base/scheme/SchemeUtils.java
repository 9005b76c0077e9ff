/*
 * Helpers for the scheme router. getQueryMap splits a raw query into decoded key/value pairs for
 * ResolverSchemeModel, and transformSchemeIntent maps a model's host, first path segment and query
 * map to an Intent for the target screen. The two URL helpers encode or decode text as UTF-8 and
 * return an empty string instead of throwing. transformSchemeIntent returns null when a host is
 * unknown or a required id is missing, and callers treat null as no navigation.
 */
package com.pet.cnn.base.scheme;

import android.app.Activity;
import android.content.Intent;

import com.pet.cnn.ui.detail.NoteDetailActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.publish.edit.EditPublishContentActivity;
import com.pet.cnn.ui.search.SearchActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;
import com.pet.cnn.ui.webview.WebViewActivity;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.tiktok.TikTok2Activity;

public class SchemeUtils {
    public static final long delayTime = 200;

    /**
     * 获取请求的Map集合
     *
     * @param query
     * @return
     */
    public static Map<String, String> getQueryMap(String query) {
        PetLogs.debug(query);
        String queryStr = toURLDecoder(query);
        PetLogs.debug(queryStr);
        // Empty input yields null rather than an empty map; ClipboardResolverManager only calls
        // this when the query is non-empty.
        if (PetStringUtils.isEmpty(query)) {
            return null;
        }
        String[] strArray = query.split("&");
        Map<String, String> map = new HashMap<>();
        for (String s : strArray) {
            // The limit of 2 splits only on the first =, so a value may contain = signs. Decoding
            // runs after splitting, so an encoded %26 or %3D stays inside its value: "a=1&b=x%3Dy"
            // gives a to "1" and b to "x=y". A repeated key keeps its last value.
            String[] sp = s.split("=", 2);
            map.put(toURLDecoder(sp[0]), sp.length > 1 ? toURLDecoder(sp[1]) : "");
        }
        return map;
    }

    public static Intent transformSchemeIntent(ResolverSchemeModel model, Activity activity) {

        String host = model.getHost();
        // 只取path的[1]
        String path = null;
        // The path starts with a slash, so the first element after splitting is empty: "/result"
        // gives "result" and "/a/b" gives "a". A bare "/" splits to nothing, leaving path null.
        if (!PetStringUtils.isEmpty(model.getPath())) {
            String[] pathSegments = model.getPath().split("/");
            if (pathSegments.length > 1) {
                path = pathSegments[1];
            }
        }

        Intent resultIntent = null;
        switch (host) {
            case RouterList.HOST_ARTICLE_DETAIL:
                // Detail hosts need their id key; without it only an error is logged and the
                // intent stays null, so nothing opens.
                if (model.getQueryMap().containsKey(RouterList.SCHEME_PARAM_KEY_ARTICLE_ID)) {
                    resultIntent = new Intent(activity, NoteDetailActivity.class);
                    resultIntent.putExtra("id", model.getQueryMap().get(RouterList.SCHEME_PARAM_KEY_ARTICLE_ID));
                } else {
                    PetLogs.e("error: articleId is empty!!");
                }
                break;
            case RouterList.HOST_VIDEO_DETAIL:
                if (model.getQueryMap().containsKey(RouterList.SCHEME_PARAM_KEY_VIDEO_ID)) {
                    resultIntent = new Intent(activity, TikTok2Activity.class);
                    resultIntent.putExtra("id", model.getQueryMap().get(RouterList.SCHEME_PARAM_KEY_VIDEO_ID));
                    resultIntent.putExtra("page", "homepage");
                } else {
                    PetLogs.e("error: vid is empty!!");
                }
                break;
            case RouterList.HOST_AUTHOR_DETAIL:
                if (model.getQueryMap().containsKey(RouterList.SCHEME_PARAM_KEY_MEMBER_ID)) {
                    resultIntent = new Intent(activity, RecordActivity.class);
                    resultIntent.putExtra("userId", model.getQueryMap().get(RouterList.SCHEME_PARAM_KEY_MEMBER_ID));
                } else {
                    PetLogs.e("error: userId is empty!!");
                }
                break;
            case RouterList.HOST_TOPIC_HOME:
                if (model.getQueryMap().containsKey(RouterList.SCHEME_PARAM_KEY_TOPIC_ID)) {
                    resultIntent = new Intent(activity, TopicDetailActivity.class);
                    resultIntent.putExtra("topicId", model.getQueryMap().get(RouterList.SCHEME_PARAM_KEY_TOPIC_ID));
                } else {
                    PetLogs.e("error: topicId is empty!!");
                }
                break;
            case RouterList.HOST_SEARCH:
                // search/result needs keyWord; any other path, or none, opens the plain search
                // screen.
                if ("result".equals(path)) {
                    if (model.getQueryMap().containsKey(RouterList.SCHEME_PARAM_SEARCH_KEY_WORD)) {
                        resultIntent = new Intent(activity, SearchActivity.class);
                        resultIntent.putExtra("keyWord", model.getQueryMap().get(RouterList.SCHEME_PARAM_SEARCH_KEY_WORD));
                    } else {
                        PetLogs.e("error: keyWord is empty!!");
                    }
                } else {
                    resultIntent = new Intent(activity, SearchActivity.class);
                }
                break;
            case RouterList.HOST_HOME:
                resultIntent = new Intent(activity, MainActivity.class);
                if (!PetStringUtils.isEmpty(path))
                    resultIntent.putExtra(RouterList.INTENT_SECOND_PAGE, path);
                break;
            case RouterList.HOST_H5:
                // The web screen opens even without url_key, then with no extras; when url_key is
                // present, showNavBar and title are copied as given and are null if absent from
                // the link.
                resultIntent = new Intent(activity, WebViewActivity.class);
                if (model.getQueryMap().containsKey(RouterList.SCHEME_PARAM_URL_KEY)) {
                    resultIntent.putExtra("url", model.getQueryMap().get(RouterList.SCHEME_PARAM_URL_KEY));
                    resultIntent.putExtra(RouterList.SCHEME_PARAM_SHOW_NAV_BAR_KEY, model.getQueryMap().get(RouterList.SCHEME_PARAM_SHOW_NAV_BAR_KEY));
                    resultIntent.putExtra(RouterList.SCHEME_PARAM_SHOW_NAV_TITLE_KEY, model.getQueryMap().get(RouterList.SCHEME_PARAM_SHOW_NAV_TITLE_KEY));
                }
                break;
            case RouterList.HOST_MY_ADD_PET:
                resultIntent = new Intent(activity, AddPetActivity.class);
                break;
            case RouterList.HOST_USER_LOGIN:
                resultIntent = new Intent(activity, LoginActivity.class);
                break;
            case RouterList.HOST_RECORD_PUBLISH:
                resultIntent = new Intent(activity, EditPublishContentActivity.class);
                break;
            // Unknown hosts, including shop, fall through with a null intent.
            default:
                break;
        }
        if (resultIntent != null) {
            resultIntent.putExtra(RouterList.INTENT_SCHEME_FLAG, true);
        }

        return resultIntent;
    }

    /**
     * 将值进行urlEncoder编码
     * 转换失败将返回空字符串
     *
     * @param value
     * @return
     */
    public static String toURLEncoded(String value) {
        String str = "";

        if (value == null || value.equals("")) {
            return str;
        }

        try {
            str = value;
            // The bytes are re-read as UTF-8, which leaves the text unchanged when the platform
            // default charset is UTF-8, as on Android. URLEncoder then turns spaces into + and
            // reserved characters into %XX, so "a b&c" becomes "a+b%26c".
            str = new String(str.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");

        } catch (Exception localException) {
            str = "";
        }
        return str;
    }
    /**
     * 将值进行urlDecoder解码
     * 编码不支持或解码失败时将返回空字符串
     * @param value
     * @return
     */

    public static String toURLDecoder(String value){
        String str="";
        if(value==null||value.equals("")){
            return str;
        }


        try
        {
            str=value;
            str=new String(str.getBytes(),"UTF-8");
            // URLDecoder turns + back into a space and %XX into bytes; a malformed escape such as
            // "%zz" throws IllegalArgumentException, caught below, so the result is an empty
            // string rather than the raw input.
            str=URLDecoder.decode(str, "UTF-8");

        }
        catch(UnsupportedEncodingException | IllegalArgumentException e)
        {
            e.printStackTrace();
            str="";
        }
        return str;
    }

}
