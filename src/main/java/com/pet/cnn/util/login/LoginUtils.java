/*
 * Starts phone-number one-key login through the JVerification SDK and saves the returned account
 * into preferences. Each startLogin variant first checks that the SDK initialised and that
 * verification is available for the activity, and otherwise opens LoginActivity. When one-key
 * login can run, oneKeyLogin builds LoginSettings, installs the custom auth-page UI from
 * setOneKeyLoginUI, then calls loginAuth. The result callback passes the token to an
 * OneKeyLoginPresenter that has this object as its view. The presenter calls back into the
 * oneKeyLogin(LoginModel, ...) overloads, which store the member fields, close the auth page and
 * post the model on EventBus. startTime and isOtherLogin are fields of the one shared instance,
 * read later by these asynchronous callbacks.
 */
package com.pet.cnn.util.login;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.pet.cnn.R;
import com.pet.cnn.base.BaseActivity;
import com.pet.cnn.base.FeedApp;
import com.pet.cnn.base.scheme.ClipboardResolverManager;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.DisplayUtil;
import com.pet.cnn.util.MobclickAgentUtils;
import com.pet.cnn.util.SPUtil;
import com.pet.cnn.util.ToastUtil;
import com.pet.cnn.util.logs.PetLogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils implements OneKeyLoginView {

    public static String JI_GUANG_PRIVATE_KEY = "YOUR_JIGUANG_PRIVATE_KEY";
    public static String JI_GUANG_PUBLIC_KEY = "YOUR_JIGUANG_PUBLIC_KEY";

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    static LoginUtils loginUtils;
    /**
     * Replaced on every oneKeyLogin call. The loginAuth callbacks read this field when they fire,
     * not when they are registered, so they use whichever presenter is current then.
     */
    private OneKeyLoginPresenter mPresenter;

    public static LoginUtils getInstance() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        return loginUtils;
    }

    /**
     * Set by the two startLogin overloads without a listener. The timing logs in oneKeyLogin and
     * in the success handler print milliseconds elapsed since this value.
     */
    private long startTime;
    /**
     * Reset to false by every startLogin and set to true when the user taps the other-login row on
     * the auth page. A 6002 result then skips clearing the clipboard delay model.
     */
    private boolean isOtherLogin;


    /**
     * The toast text is used in two ways. It appears as a custom toast near the top before the
     * auth page opens, or it travels as the "toast" extra to LoginActivity when one-key login
     * cannot run. The intent is built before the checks so both fallback branches carry the extra.
     */
    public void startLogin(Activity activity, String toast) {
        startTime = System.currentTimeMillis();
        isOtherLogin = false;

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("toast", toast);
        if (JVerificationInterface.isInitSuccess()) {
            if (JVerificationInterface.checkVerifyEnable(activity)) {

                // Built on the application context with the privacy toast layout. The y offset of
                // 320 is in pixels from the top edge.
                Toast t = new Toast(FeedApp.mContext);
                View view = getToastView();
                t.setView(view);
                TextView textView = view.findViewById(R.id.toastTv);
                t.setGravity(Gravity.TOP, 0, 320);
                textView.setText(toast);
                t.setDuration(Toast.LENGTH_SHORT);
                t.show();

                oneKeyLogin(activity);
            } else {
                activity.startActivity(intent);
                PetLogs.e("TAG", "授权失败");
            }
        } else {
            activity.startActivity(intent);
            PetLogs.e("TAG", "初始化授权失败");
        }
    }

    /**
     * Uses the same checks as the toast variant. Nothing is shown first, and the fallback
     * LoginActivity gets no extra.
     */
    public void startLogin(Activity activity) {
        startTime = System.currentTimeMillis();
        isOtherLogin = false;

        if (JVerificationInterface.isInitSuccess()) {
            if (JVerificationInterface.checkVerifyEnable(activity)) {
                oneKeyLogin(activity);
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                PetLogs.e("TAG", "授权失败");
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            PetLogs.e("TAG", "初始化授权失败");
        }
    }

    /**
     * The listener is told about success instead of the default follow-up steps. startTime is not
     * reset here, and this path prints no timing logs.
     */
    public void startLogin(Activity activity, OneKeyLoginListener listener) {
        isOtherLogin = false;
        if (JVerificationInterface.isInitSuccess()) {
            if (JVerificationInterface.checkVerifyEnable(activity)) {
                oneKeyLogin(activity, listener);
            } else {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                PetLogs.e("TAG", "授权失败");
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            PetLogs.e("TAG", "初始化授权失败");
        }
    }

    /**
     * Uses a timeout of 5 * 1000 = 5000 ms. The custom UI is registered through setOneKeyLoginUI
     * before loginAuth, so the auth page opens with that look.
     */
    private void oneKeyLogin(Activity activity) {

        // A fresh presenter is created each time, with this object attached as its view.
        mPresenter = new OneKeyLoginPresenter(this);
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        settings.setTimeout(5 * 1000);
        // 设置自定义关闭按钮（或返回键）事件回调
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                PetLogs.e("TAG", "cmd : " + cmd + ", msg : " + msg);
            }
        });
        // 通过setCustomUIWithConfig接口设置UI
        setOneKeyLoginUI(activity);
        PetLogs.e("LoginUITime:" + (System.currentTimeMillis() - startTime));
        JVerificationInterface.loginAuth(FeedApp.mContext, settings, (code, loginToken, operator) -> {
            PetLogs.e("TAG", "code=" + code + " ,operator=" + operator);
            // With code 6000 the token goes to the server through the presenter. With 6001 the app
            // falls back to LoginActivity. With 6002 the clipboard delay model is cleared, but
            // only if the user did not leave through the other-login row. Any other code is only
            // logged.
            if (code == 6000) {
                mPresenter.oneKeyLogin(loginToken, activity);
                PetLogs.e("AuthTime:" + (System.currentTimeMillis() - startTime));
            } else if (code == 6001) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            } else if (code == 6002 && !isOtherLogin) {
                ClipboardResolverManager.getInstance().clearDelayModel();
            }
        });
    }

    /**
     * Uses the same settings and UI as the overload without a listener. With 6000 the listener
     * travels with the token to the presenter. 6001 opens LoginActivity, and every other code,
     * including 6002, is only logged.
     */
    private void oneKeyLogin(Activity activity, OneKeyLoginListener oneKeyLoginListener) {

        mPresenter = new OneKeyLoginPresenter(this);
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);
        settings.setTimeout(5 * 1000);
        // 设置自定义关闭按钮（或返回键）事件回调
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                PetLogs.e("TAG", "cmd : " + cmd + ", msg : " + msg);
            }
        });
        // 通过setCustomUIWithConfig接口设置UI
        setOneKeyLoginUI(activity);


        JVerificationInterface.loginAuth(FeedApp.mContext, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String loginToken, String operator) {
                PetLogs.e("TAG", "code=" + code + " ,operator=" + operator);
                if (code == 6000) {
                    mPresenter.oneKeyLogin(loginToken, activity, oneKeyLoginListener);
                } else if (code == 6001) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));

                }
            }
        });
    }

    /**
     * Builds the auth-page look and registers it with the SDK. It includes two privacy links, a
     * slogan view, a tappable other-login row, a back arrow for the privacy page and a hint toast.
     * It runs before each loginAuth call, and a new config replaces the previous one.
     */
    private void setOneKeyLoginUI(Activity activity) {
        List<PrivacyBean> privacyBeans = new ArrayList<>();
        privacyBeans.add(new PrivacyBean("《用户协议》", ApiConfig.UserAgreement, ""));
        privacyBeans.add(new PrivacyBean("《隐私政策》", ApiConfig.PrivacyPolicy, "和"));

        TextView textView = setLoginSlogan(activity);
        RelativeLayout relativeLayout = setLoginOther(activity);
        ImageView imageView = setPrivacy(activity);

        // This toast goes to enableHintToast below. Unlike the one in startLogin, it uses the
        // activity context and no text is set on it here.
        Toast t = new Toast(activity);
        View view = getToastView();
        t.setView(view);


        t.setGravity(Gravity.TOP, 0, 320);

        // Sizes and offsets are plain numbers handed to the builder. The slogan is added with flag
        // false and the other-login row with true, and only the row's click callback does
        // anything.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setVirtualButtonTransparent(true) //虚拟导航按键是否透明
                .setStatusBarColorWithNav(true) //状态栏颜色是否与导航栏一致
                .setNavColor(activity.getResources().getColor(R.color.white)) //导航栏背景颜色
                .setNavText("") //导航栏文字
                .setNavReturnImgPath("selector_back_black") //导航栏返回按钮图标
                .setLogoImgPath("selector_one_key_login_logo")
                .setLogoWidth(54)
                .setLogoHeight(54)
                .setLogoOffsetY(13) //logo相对导航栏的偏移
                .addCustomView(textView, false, (context, v) -> {
                })
                .addCustomView(relativeLayout, true, (context, view1) -> {
                    // Set before dismissing the page, so a later 6002 result in oneKeyLogin does
                    // not clear the clipboard delay model.
                    isOtherLogin = true;
                    JVerificationInterface.dismissLoginAuthActivity();
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                })
                .setLogBtnText("一键登录")
                .setLoadingView(null, null)
                .setLogBtnTextSize(17)
                .setLogBtnHeight(45)
                .setLogBtnWidth(224)
                .setLogBtnImgPath("bg_circle_one_key_login")
                .setSloganOffsetY(166)
                .setNumberColor(activity.getResources().getColor(R.color.text_blue_FF0))
                .setSloganTextColor(activity.getResources().getColor(R.color.text_gray_FFC))
                .setSloganTextSize(13)
                .setNumberSize(28) //手机号字体大小
                .setPrivacyOffsetX(65)
                .setPrivacyTextCenterGravity(false)

                .setPrivacyNavColor(activity.getResources().getColor(R.color.white)) //隐私条款页背景颜色
                .setPrivacyNavTitleTextColor(activity.getResources().getColor(R.color.text_blue_FF0))
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyNameAndUrlBeanList(privacyBeans)
                .setPrivacyWithBookTitleMark(true) //隐私条款名称是否加《》
                .setPrivacyNavReturnBtn(imageView)
                .setPrivacyText("勾选表示您已阅读并同意", " ")
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextSize(12)
                .setUncheckedImgPath("selector_privacy_unchecked")
                .setCheckedImgPath("selector_privacy_checked")
                .setPrivacyState(false)
                .setPrivacyTextBold(false)
                .setPrivacyCheckboxSize(14)
                .enableHintToast(true, t)
                .setAppPrivacyColor(activity.getResources().getColor(R.color.app_txt_help_three_color), activity.getResources().getColor(R.color.app_txt_main_color))
                .build();

        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }

    /**
     * Inflated with the application context and no parent. Each call returns a new view, so each
     * toast gets its own.
     */
    private View getToastView() {
        return View.inflate(FeedApp.mContext, R.layout.toast_layout_privacy, null);
    }

    /**
     * Builds the privacy page's back button, 55 by 55 pixels, with a left margin of 23 and a top
     * margin of 45. The margins are set after setLayoutParams, and they still apply because lp is
     * the same object the view holds.
     */
    private ImageView setPrivacy(Activity activity) {
        ImageView img = new ImageView(activity);
        img.setImageResource(R.mipmap.back_arrow_black);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(55, 55);
        img.setLayoutParams(lp);
        lp.leftMargin = 23;
        lp.topMargin = 45;
        return img;
    }

    /**
     * Builds a full-width slogan with centered text. Its params are copied into
     * MarginLayoutParams, which start with zero margins. Top is set to dip2px of 79 and bottom to
     * dip2px of 79 plus 0. The result is then wrapped in new RelativeLayout params that carry only
     * width, height and these margins.
     */
    private TextView setLoginSlogan(Activity activity) {
        TextView textView = new TextView(activity);
        textView.setText(R.string.txt_one_key_login_slogan);
        textView.setTextColor(activity.getResources().getColor(R.color.text_blue_FF0));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(textView.getLayoutParams());
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, DisplayUtil.dip2px(activity, 79), marginLayoutParams.rightMargin, DisplayUtil.dip2px(activity, 79) + marginLayoutParams.bottomMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Builds a full-width wrapper around the other-login text, which is centered horizontally with
     * its icon on the right, 5 dp from the text. The wrapper gets top and bottom margins of dip2px
     * of 405, built the same way as the slogan margins. The whole wrapper is the clickable custom
     * view registered in setOneKeyLoginUI.
     */
    private RelativeLayout setLoginOther(Activity activity) {
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(lp);
        TextView textView = new TextView(activity);
        textView.setText(R.string.txt_one_key_login_other);
        textView.setTextColor(activity.getResources().getColor(R.color.text_gray_FF6));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.mipmap.one_key_login_other), null);
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(activity, 5));
        RelativeLayout.LayoutParams lpSlogan = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpSlogan.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setLayoutParams(lpSlogan);
        textView.setGravity(Gravity.CENTER);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(relativeLayout.getLayoutParams());
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, DisplayUtil.dip2px(activity, 405), marginLayoutParams.rightMargin, DisplayUtil.dip2px(activity, 405) + marginLayoutParams.bottomMargin);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    /**
     * Does nothing, so presenter-driven loading changes have no visible effect in this view.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Also does nothing.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Handles the server reply on the path without a listener, and activity must be a BaseActivity
     * or the cast throws. With code 200 it stores the token and member profile in SPUtil, marks
     * the login as not third-party and sets "first" to false. It then sends an analytics event,
     * closes the auth page, posts the model, starts contact loading and lets
     * ClipboardResolverManager run its login step. Any other code shows model.message as a toast
     * and clears the clipboard delay model.
     */
    @Override
    public void oneKeyLogin(LoginModel model, Activity activity) {
        if (model.code == 200) {
            PetLogs.e("LoginTime:" + (System.currentTimeMillis() - startTime));
            SPUtil.putString("token", model.result.token);
            SPUtil.putString("id", model.result.memberInfo.id);
            SPUtil.putString("name", model.result.memberInfo.nickName);
            SPUtil.putString("des", model.result.memberInfo.signature);
            SPUtil.putInt("sex", model.result.memberInfo.sex);
            SPUtil.putString("birthday", model.result.memberInfo.birthday);
            SPUtil.putString("phone", model.result.memberInfo.mobile);
            SPUtil.putString("icon", model.result.memberInfo.avatar);
            SPUtil.putString("area", model.result.memberInfo.area);
            SPUtil.putInt("commentNoticeStatus", model.result.memberInfo.commentNoticeStatus);
            SPUtil.putInt("likedsNoticeStatus", model.result.memberInfo.likedNoticleStatus);
            SPUtil.putInt("fansNoticeStatus", model.result.memberInfo.fansNoticleStatus);
            SPUtil.putBoolean("thirdLogin", false);
            SPUtil.putBoolean("isAccountWhatShow", false);
            SPUtil.putBoolean("hasPassword", model.result.memberInfo.hasPassword);
            SPUtil.putBoolean("first", false);

            Map<String, Object> params = new HashMap<>();
            params.put("eventId", "login_event");
            params.put("loginType", "快捷登录");

            MobclickAgentUtils.onEvent(params);
            JVerificationInterface.dismissLoginAuthActivity();
            // Posted only after all preference writes, so subscribers that read SPUtil see the new
            // token and profile.
            EventBus.getDefault().post(model);
            ((BaseActivity) activity).startLoadContactList();
            ClipboardResolverManager.getInstance().dealLoginStep(activity);
        } else {
            // Code 445 skips the toast, but the delay model is still cleared.
            if (model == null || model.code != 445) {
                ToastUtil.showAnimToast(activity, model.message);
            }
            ClipboardResolverManager.getInstance().clearDelayModel();
        }
    }

    /**
     * Takes the listener path. On 200 it makes the same preference writes, closes the auth page
     * and calls LoginSucceed before posting the model. It sends no analytics event and runs no
     * clipboard step. Any non-200 code opens LoginActivity instead of showing a message.
     */
    @Override
    public void oneKeyLogin(LoginModel model, Activity activity, OneKeyLoginListener oneKeyLoginListener) {
        if (model.code == 200) {
            SPUtil.putString("token", model.result.token);
            SPUtil.putString("id", model.result.memberInfo.id);
            SPUtil.putString("name", model.result.memberInfo.nickName);
            SPUtil.putString("des", model.result.memberInfo.signature);
            SPUtil.putInt("sex", model.result.memberInfo.sex);
            SPUtil.putString("birthday", model.result.memberInfo.birthday);
            SPUtil.putString("phone", model.result.memberInfo.mobile);
            SPUtil.putString("icon", model.result.memberInfo.avatar);
            SPUtil.putString("area", model.result.memberInfo.area);
            SPUtil.putInt("commentNoticeStatus", model.result.memberInfo.commentNoticeStatus);
            SPUtil.putInt("likedsNoticeStatus", model.result.memberInfo.likedNoticleStatus);
            SPUtil.putInt("fansNoticeStatus", model.result.memberInfo.fansNoticleStatus);
            SPUtil.putBoolean("thirdLogin", false);
            SPUtil.putBoolean("isAccountWhatShow", false);
            SPUtil.putBoolean("hasPassword", model.result.memberInfo.hasPassword);
            SPUtil.putBoolean("first", false);

            JVerificationInterface.dismissLoginAuthActivity();
            oneKeyLoginListener.LoginSucceed();
            EventBus.getDefault().post(model);
            ((BaseActivity) activity).startLoadContactList();
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Network errors give no feedback in this view.
     */
    @Override
    public void netWorkError(int requestCode) {

    }
}
