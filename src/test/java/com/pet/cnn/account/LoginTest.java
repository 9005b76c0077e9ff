/*
 * Drives the login screens as a user would and checks what each flow leaves in SPUtil and on the
 * backend that server.api exposes. Each test empties the stored token first, sometimes after
 * creating the member through login, so the screen starts as a visitor. It then types and clicks
 * by view id, reads toasts through ShadowToast, and lets network replies land through waitFor. SMS
 * codes are read back with server.api.smsCode for the number that asked. One test registers this
 * instance on the default EventBus to catch the LoginModel the screen posts.
 */
package com.pet.cnn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.bindPhone.BindPhoneActivity;
import com.pet.cnn.ui.forgotPassword.ForgotPaswwordActivity;
import com.pet.cnn.ui.login.password.PasswordLoginActivity;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** SMS and one-key login; a forgotten password, then password login. */
public class LoginTest extends AppTestBase {

    /**
     * Set by onLogin only while the SMS test has this instance registered; it stays null if no
     * LoginModel was posted.
     */
    private LoginModel posted;

    /**
     * EventBus calls this for each LoginModel posted while this instance is registered; a later
     * post overwrites an earlier one.
     */
    @Subscribe
    public void onLogin(LoginModel model) {
        posted = model;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginNeedsTheAgreementThenSavesTheTokenAndPostsTheLogin() {
        // An empty token makes the screen treat the user as logged out, and the later waits rely
        // on it becoming non-empty.
        SPUtil.putString("token", "");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.loginPhoneNumber, "13900000101");
        screen.findViewById(R.id.loginBt).performClick();
        // This first click comes before the privacy box is ticked, so the screen stops at the
        // agreement toast.
        assertEquals("请阅读并勾选协议！", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.iv_privacyCheck).performClick();
        screen.findViewById(R.id.loginGetCode).performClick();
        // The code exists only once the backend has handled the request, so the test waits for it
        // before typing it.
        waitFor(() -> server.api.smsCode("13900000101") != null);
        type(screen, R.id.loginVerifyCode, server.api.smsCode("13900000101"));
        // Registering here and unregistering in finally keeps this instance from receiving posts
        // from other tests, even when a wait fails.
        EventBus.getDefault().register(this);
        try {
            // The key arrives with the SMS reply; until then the screen asks for a code first.
            waitFor(() -> {
                screen.findViewById(R.id.loginBt).performClick();
                // The click sits inside the condition, so each check retries the login. The wait
                // ends once the ask-for-a-code toast is replaced or a token is stored.
                return !"请先获取验证码！".equals(ShadowToast.getTextOfLatestToast()) || !SPUtil.getString("token").isEmpty();
            });
            waitFor(() -> !SPUtil.getString("token").isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("13900000101", SPUtil.getString("phone"));
        // The posted model must carry the same token the screen saved, tying the event to the
        // stored session.
        assertTrue(posted != null && posted.result.token.equals(SPUtil.getString("token")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneKeyLoginSignsInTheMemberOfTheSimsNumber() {
        // A first login creates the member for this number and yields its id; the token is then
        // cleared so the Mine tab sees a visitor.
        String id = login("13900000104").result.memberInfo.id;
        SPUtil.putString("token", "");
        Application app = RuntimeEnvironment.getApplication();
        // Phone-state permissions, a ready SIM and a line-1 number are set up; the resulting
        // session must belong to the member of that number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13900000104");
        // The Mine tab asks a visitor to log in: with a SIM ready, the one-key login runs.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.mainMy).performClick();
        waitFor(() -> !SPUtil.getString("token").isEmpty());
        assertEquals(id, SPUtil.getString("id"));
        assertEquals("13900000104", SPUtil.getString("phone"));
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndThenLogsIn() {
        login("13900000102");
        SPUtil.putString("token", "");
        ForgotPaswwordActivity forgot = Robolectric.buildActivity(ForgotPaswwordActivity.class).setup().get();
        type(forgot, R.id.forgetPhoneNumber, "13900000102");
        forgot.findViewById(R.id.forgetGetCode).performClick();
        // The code can be read only after the sent toast appears, because the reply has then
        // arrived.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forgot, R.id.forgetVerifyCode, server.api.smsCode("13900000102"));
        type(forgot, R.id.forgetPsd, "abcdef");
        forgot.findViewById(R.id.forgetSaveBt).performClick();
        // "abcdef" is letters only, a single kind, so the rule rejects it; "abc123" mixes letters
        // and digits and is accepted.
        assertEquals("请设置6-16位密码，至少包括字母/数字/符号2种组合", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.forgetPsd, "abc123");
        forgot.findViewById(R.id.forgetSaveBt).performClick();
        // Each check advances the main looper by 600 ms, so delayed work such as a finish posted
        // after the save reply can run before isFinishing is read.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return forgot.isFinishing();
        });

        PasswordLoginActivity pass = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        pass.findViewById(R.id.iv_privacyCheck).performClick();
        type(pass, R.id.passLoginPhoneNumber, "13900000102");
        type(pass, R.id.passLoginVerifyCode, "wrong1");
        pass.findViewById(R.id.passLoginBt).performClick();
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password must leave the token empty, which shows the later token comes from
        // the new password.
        assertTrue(SPUtil.getString("token").isEmpty());
        type(pass, R.id.passLoginVerifyCode, "abc123");
        pass.findViewById(R.id.passLoginBt).performClick();
        waitFor(() -> !SPUtil.getString("token").isEmpty());
    }

    @Test
    public void aFirstWeChatLoginBindsAPhoneBeforeTheSessionStarts() {
        SPUtil.putString("token", "");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.iv_privacyCheck).performClick();
        screen.findViewById(R.id.loginWeChart).performClick();
        // The WeChat button opens the bind screen asynchronously, so the test waits until an
        // intent has been started before taking it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtil.getString("token").isEmpty());

        // Building the bind screen from the captured intent carries over whatever extras the login
        // screen put in it.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        type(bind, R.id.bindPhoneNumber, "13900000103");
        bind.findViewById(R.id.bindBt).performClick();
        // Binding before any code was requested is refused locally with the wrong-code toast.
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.bindGetCode).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.bindVerifyCode, server.api.smsCode("13900000103"));
        bind.findViewById(R.id.bindBt).performClick();
        waitFor(bind::isFinishing);
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(bind).getResultCode());
        assertEquals("13900000103", SPUtil.getString("phone"));
        // The session starts only after binding: the token is stored and thirdLogin is set.
        assertTrue(!SPUtil.getString("token").isEmpty() && SPUtil.getBoolean("thirdLogin"));
    }

    @Test
    public void theCodeButtonCountsDownAgainAfterTheUserLeavesToReadTheMessage() {
        ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        BindPhoneActivity bind = controller.get();
        type(bind, R.id.bindPhoneNumber, "13800000410");
        bind.findViewById(R.id.bindGetCode).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds into the countdown the screen is stopped and restarted, as when the user
        // leaves to read the SMS; 61 more seconds must then end the countdown and re-enable the
        // button.
        controller.pause().stop();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView code = bind.findViewById(R.id.bindGetCode);
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
    }
}
