/*
 * Turns a marked link copied to the clipboard, or a deep-link Uri, into a ResolverSchemeModel and
 * opens the matching screen. startResolver reads the clipboard, keeps a match, parses it into a
 * model pushed on a stack and then wipes the clipboard; getStackTopModel pops that model for
 * startSchemeActivity. startSchemeActivity checks the model's status and login flag. When login is
 * needed and no token exists, it starts login and parks the model in delayedModel, which
 * dealLoginStep later replays and clearDelayModel drops. All state lives in one lazily created
 * shared instance.
 */
package com.pet.cnn.base.scheme;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.pet.cnn.base.FeedApp;
import com.pet.cnn.util.ClipboardUtils;
import com.pet.cnn.util.PetStringUtils;
import com.pet.cnn.util.TokenUtil;
import com.pet.cnn.util.login.LoginUtils;
import com.pet.cnn.util.logs.PetLogs;

import java.util.Stack;

public class ClipboardResolverManager {

    private static final String TAG = "ClipboardResolver";

    /**
     * scheme正则表达式
     */
    private static final String schemeRegex = "(?:#chongnn).*(?:#)";

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile ClipboardResolverManager instance;

    /**
     * 栈
     */
    private Stack<ResolverSchemeModel> resolverSchemeModels = new Stack<>();

    /**
     * 存缓存model
     */
    private ResolverSchemeModel delayedModel;

    private ClipboardResolverManager() {

    }

    public static ClipboardResolverManager getInstance() {
        if (instance == null) {
            synchronized (ClipboardResolverManager.class) {
                if (instance == null) {
                    instance = new ClipboardResolverManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始解析剪切板的数据
     */
    public void startResolver() {

        ClipData clipData = ClipboardUtils.getClipboard();
        if (null == clipData) {
            PetLogs.debug("empty!! return");
            return;
        }
        try {
            // Only item 0 of the clip is examined; an exception here, such as from a clip with no
            // items, is caught below and treated as no match.
            String s = isTargetScheme(clipData.getItemAt(0));
            if (PetStringUtils.isEmpty(s)) {
                PetLogs.debug("match failed!! return");
                return;
            }
            pushStack(s);
            PetLogs.debug(s);
            // 清楚数据,下次不能再解析刚才的数据
            clearInvalidData();
        } catch (Exception e) {
            e.printStackTrace();
            PetLogs.debug("startResolver error!! return " + e.getMessage());
        }
    }

    private void pushStack(String string) {
        ResolverSchemeModel model = resolverSchemeModel(string);
        resolverSchemeModels.push(model);
    }

    public ResolverSchemeModel resolverSchemeModel(String string) {
        Uri uri = Uri.parse(string);
        return resolverSchemeModel(uri);
    }

    public ResolverSchemeModel resolverSchemeModel(Uri uri) {
        ResolverSchemeModel model = new ResolverSchemeModel();
        if (uri != null) {
            model.setScheme(uri.getScheme());
            model.setHost(uri.getHost());
            model.setQuery(uri.getQuery());
            model.setPath(uri.getPath());
            // The map is built from the encoded query so getQueryMap can decode each key and value
            // itself. The login flag goes through Boolean.valueOf, so is_login=true or TRUE sets
            // it while is_login=1 leaves it false.
            if (!PetStringUtils.isEmpty(uri.getQuery())) {
                model.setQueryMap(SchemeUtils.getQueryMap(uri.getEncodedQuery()));
                if (model.getQueryMap().containsKey(RouterList.SCHEME_LOGIN_KEY)) {
                    model.setLogin(Boolean.valueOf(model.getQueryMap().get(RouterList.SCHEME_LOGIN_KEY)));
                }
            }

            return model;
        }
        return null;
    }

    /**
     * 返回栈顶的数据
     *
     * @return
     */
    public ResolverSchemeModel getStackTopModel() {
        // Pops rather than peeks, so each parsed model is handed out once; when the latest read
        // found no match, an older model still on the stack, if any, comes out instead.
        if (!resolverSchemeModels.empty()) {
            return resolverSchemeModels.pop();
        }
        return null;
    }

    private void pushDelayedModel(ResolverSchemeModel model) {
        this.delayedModel = model;
    }

    /**
     * 清楚剪切板数据
     */
    private void clearInvalidData() {
        // clearPrimaryClip exists only from API 28 (P); older versions overwrite the clip with
        // empty plain text, which isTargetScheme then rejects as empty.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ClipboardUtils.getInstance(FeedApp.mContext).clearPrimaryClip();
            PetLogs.debug("clearPrimaryClip");
        } else {
            ClipboardUtils.getInstance(FeedApp.mContext).setPrimaryClip(ClipData.newPlainText("ClipboardData", ""));
        }
    }

    private String isTargetScheme(ClipData.Item item) {
        if (PetStringUtils.isEmpty(item.getText())) {
            return null;
        }
        String scheme = item.getText().toString();
        PetLogs.debug(scheme);
        if (scheme.matches(schemeRegex)) {
            // 如果匹配上,移除#
            scheme = scheme.replaceAll("#", "");
            return scheme;
        } else {
            return null;
        }

    }

    /**
     * 获取缓存有待处理的model
     *
     * @return
     */
    public ResolverSchemeModel getDelayedModel() {
        return delayedModel;
    }


    /**
     * 解析剪切板的数据
     *
     * @param activity
     */
    public void parseClipboard(Activity activity) {
        // 检测剪切板的数据
        getInstance().startResolver();
        // 取出model跳转
        startSchemeActivity(activity, getInstance().getStackTopModel());
    }

    /**
     * 处理剪切板数据跳转
     *
     * @param activity 1.剪切板解析 2.Uri scheme跳转
     * @param model
     */
    public void startSchemeActivity(Activity activity, ResolverSchemeModel model) {
        // Status is a one-shot guard: only status 0 proceeds, it becomes 1 before the intent is
        // built and 2 after the start, so a repeated call with the same model, even one whose
        // intent came back null, does nothing.
        if (model == null || model.getStatus() != 0) {
            return;
        }

        // The parked model keeps status 0 and is later opened by dealLoginStep, which checks
        // neither status nor the login flag again.
        if (model.isLogin() && !TokenUtil.isToken()) {
            // 需要登录,走登录流程
            LoginUtils.getInstance().startLogin(activity);
            // 缓存model
            pushDelayedModel(model);
            return;
        }

        model.setStatus(1);

        Intent intent = SchemeUtils.transformSchemeIntent(model, activity);
        if (null == intent) {
            return;
        }
        activity.startActivity(intent);
        model.setStatus(2);
    }

    /**
     * 维护登陆流程相关代码
     *
     * @param activity
     */
    public void dealLoginStep(Activity activity) {
        // 取出model跳转
        ResolverSchemeModel model = getInstance().getDelayedModel();
        // The cached model is cleared only after a successful start; if no intent can be built it
        // stays cached.
        if (model != null) {
            Intent intent = SchemeUtils.transformSchemeIntent(model, activity);
            if (null == intent) {
                return;
            }
            activity.startActivity(intent);
            // 清除缓存model
            pushDelayedModel(null);
        }
    }

    /**
     * 清除清空缓存
     */
    public void clearDelayModel() {
        delayedModel = null;
    }


}
