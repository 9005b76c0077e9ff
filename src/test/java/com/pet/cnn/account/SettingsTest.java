package com.pet.cnn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.setting.AboutActivity;
import com.pet.cnn.ui.setting.AutoPlayActivity;
import com.pet.cnn.ui.setting.SettingActivity;
import com.pet.cnn.ui.setting.blacklist.BlackListActivity;
import com.pet.cnn.ui.setting.account.AccountActivity;
import com.pet.cnn.ui.setting.alterpwd.AlterPwdActivity;
import com.pet.cnn.ui.setting.account.AccountUnRegisterActivity;
import com.pet.cnn.ui.setting.opinionback.OpinionBackActivity;
import com.pet.cnn.ui.setting.resetpwd.ResetPwdActivity;
import com.pet.cnn.ui.user.edituserinfo.EditUserInfoActivity;
import com.pet.cnn.ui.userinfo.UserInfoActivity;
import com.pet.cnn.util.SPUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Account security, editing the profile, and the settings. */
public class SettingsTest extends AppTestBase {

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static View unblockButton(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewById(R.id.myFansEachOther);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aMemberWithoutPasswordSetsOneThatThenLogsIn() {
        login("13900000201");
        SPUtil.putString("phone", "13900000201");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("139****0201", ((TextView) account.findViewById(R.id.accountPhone)).getText().toString());
        account.findViewById(R.id.accountSettingPwdRelative).performClick();
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), next.getComponent().getClassName());

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        type(reset, R.id.resetPwdInput, "123456");
        reset.findViewById(R.id.resetPwdSave).performClick();
        assertEquals("设置6-16位密码，至少包括字母/数字/符号2种组合", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.resetPwdInput, "pet2024");
        reset.findViewById(R.id.resetPwdSave).performClick();
        waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SPUtil.getBoolean("hasPassword"));

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", "13900000201");
        map.put("password", "pet2024");
        assertEquals(200, ApiManager.getApiService().passLogin(map).blockingFirst().code);
    }

    @Test
    public void thePasswordRowOpensItsScreenAgainAfterAnOfflineTap() {
        login("13800005101");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        account.findViewById(R.id.accountSettingPwdRelative).performClick();
        waitFor(() -> "网络连接出错~".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(net).setActiveNetworkInfo(online);
        account.findViewById(R.id.accountSettingPwdRelative).performClick();
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
    }

    @Test
    public void theProfileNeedsANameAndSavesTheUploadedAvatarAndNewName() throws Exception {
        LoginModel me = login("13900000202");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> me.result.memberInfo.nickName.equals(((EditText) edit.findViewById(R.id.editUserInfoName)).getText().toString()));
        type(edit, R.id.editUserInfoName, "");
        edit.findViewById(R.id.titleRight).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // The crop screen hands back the cropped picture; the screen uploads it as the avatar.
        File picture = new File(edit.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).callOnActivityResult(300, 300, new Intent().setData(Uri.fromFile(picture)));
        type(edit, R.id.editUserInfoName, "小橘");
        waitFor(() -> {
            edit.findViewById(R.id.titleRight).performClick();
            return edit.isFinishing();
        });
        waitFor(() -> "小橘".equals(SPUtil.getString("name")));
        String avatar = ApiManager.getApiService().getMemberInfo().blockingFirst().result.avatar;
        assertTrue(avatar, avatar.startsWith("http"));
        assertNotEquals("the uploaded avatar replaces the default one", me.result.memberInfo.avatar, avatar);
    }

    @Test
    public void feedbackNeedsATypeAndTextThenIsSent() {
        login("13900000203");
        OpinionBackActivity back = Robolectric.buildActivity(OpinionBackActivity.class).setup().get();
        ((RadioGroup) back.findViewById(R.id.opinionBackTypeGroup)).check(R.id.opinionBackSuggest);
        back.findViewById(R.id.opinionBackSubmit).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(back, R.id.opinionBackText, "希望能加上体重曲线");
        back.findViewById(R.id.opinionBackSubmit).performClick();
        waitFor(back::isFinishing);
        idleFor(1000);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutAsksFirstThenClearsTheSessionAndOpensHome() {
        login("13900000204");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.settingLogOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        assertTrue(SPUtil.getString("token").isEmpty());
        Intent home = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void theSignUpProfileCountsAWideCharacterAsTwoOfTheNamesTwentyFourUnits() {
        login("13900000205");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        type(info, R.id.userInfoName, "一二三四五六七八九十一二三四");
        assertEquals("一二三四五六七八九十一二", ((EditText) info.findViewById(R.id.userInfoName)).getText().toString());
        type(info, R.id.userInfoName, "pet一二三四五六七八九十一二");
        assertEquals("pet一二三四五六七八九十", ((EditText) info.findViewById(R.id.userInfoName)).getText().toString());
    }

    @Test
    public void theSignUpProfileClosesItsLoadingOnceTheAvatarIsUploaded() throws Exception {
        login("13800000470");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        File picture = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).callOnActivityResult(300, 300, new Intent().setData(Uri.fromFile(picture)));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void unregisteringNeedsTheNoticeTickedThenLogsOut() {
        LoginModel me = login("13900000206");
        AccountUnRegisterActivity leave = Robolectric.buildActivity(AccountUnRegisterActivity.class).setup().get();
        leave.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> true);
        assertEquals(me.result.token, SPUtil.getString("token"));
        leave.findViewById(R.id.iv_privacyCheck).performClick();
        leave.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SPUtil.getString("token").isEmpty() && leave.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blockedMembersAreListedAndBothLeaveTheBlacklistWhenUnblockedAtOnce() {
        String first = login("13900000207").result.memberInfo.id;
        String second = login("13800005401").result.memberInfo.id;
        login("13900000208");
        for (String other : new String[]{first, second}) {
            Map<String, Object> map = new HashMap<>();
            map.put("memberId", other);
            map.put("blackType", 1);
            ApiManager.getApiService().updateBlackStatus(map).blockingFirst();
        }
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> unblockButton(rows) != null && rows.getChildCount() == 2);
        // Both taps go out before either answer arrives.
        rows.getChildAt(0).findViewById(R.id.myFansEachOther).performClick();
        rows.getChildAt(1).findViewById(R.id.myFansEachOther).performClick();
        waitFor(() -> unblockButton(rows) == null);
        assertTrue(ApiManager.getApiService().getBlackList(1, 10).blockingFirst().result.records.isEmpty());
    }

    @Test
    public void changingAPasswordChecksTheNewOneTwiceAndTheOldOneOnTheServer() {
        login("13900000209");
        Map<String, Object> map = new HashMap<>();
        map.put("password", "old123");
        ApiManager.getApiService().resetPwd(map).blockingFirst();
        AlterPwdActivity alter = Robolectric.buildActivity(AlterPwdActivity.class).setup().get();
        type(alter, R.id.alterOldPwdInput, "old123");
        type(alter, R.id.alterNewPwdInput, "new456");
        type(alter, R.id.alterAffirmPwdInput, "new457");
        alter.findViewById(R.id.alterPwdSave).performClick();
        assertEquals("新密码两次输入不一致", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.alterOldPwdInput, "bad123");
        type(alter, R.id.alterAffirmPwdInput, "new456");
        alter.findViewById(R.id.alterPwdSave).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(alter, R.id.alterOldPwdInput, "old123");
        alter.findViewById(R.id.alterPwdSave).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        map.clear();
        map.put("mobile", "13900000209");
        map.put("password", "new456");
        assertEquals(200, ApiManager.getApiService().passLogin(map).blockingFirst().code);
    }

    @Test
    public void theAutoplayChoiceIsKeptAndShownInSettings() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        setting.findViewById(R.id.settingAutoPlayRelative).performClick();
        Intent choose = shadowOf(setting).getNextStartedActivity();
        AutoPlayActivity autoPlay = Robolectric.buildActivity(AutoPlayActivity.class, choose).setup().get();
        autoPlay.findViewById(R.id.autoPlayCloseRelative).performClick();
        assertEquals(View.VISIBLE, autoPlay.findViewById(R.id.autoPlayClose).getVisibility());
        assertEquals(View.INVISIBLE, autoPlay.findViewById(R.id.autoPlayWifi).getVisibility());
        controller.pause().resume();
        assertEquals(setting.getString(R.string.auto_play_close), ((TextView) setting.findViewById(R.id.settingAutoPlay)).getText().toString());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.settingAbout).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
    }

    @Test
    public void theUpdateInstallsOnlyAPackageTheServerSentAndNotItsErrorPage() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer apkHost = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        apkHost.createContext("/", ex -> {
            boolean first = requests.incrementAndGet() == 1;
            byte[] body = (first ? "not found" : "APK").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(first ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        apkHost.start();
        String backend = ApiConfig.BaseUrl;
        ApiConfig.BaseUrl = "http://127.0.0.1:" + apkHost.getAddress().getPort() + "/";
        try {
            SPUtil.putBoolean("ShowSettingHint", true);
            SPUtil.putInt("ServerVersionCode", 1);
            Runnable tapUpdate = () -> {
                idleFor(600);
                Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.updateTextEnabled).performClick();
            };
            tapUpdate.run();
            waitFor(() -> requests.get() == 1);
            SPUtil.putInt("ServerVersionCode", 2);
            waitFor(() -> {
                if (requests.get() >= 2) return true;
                tapUpdate.run();
                return false;
            });
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
            File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
            assertFalse(new File(folder, "cnn_1.apk").exists());
            assertEquals("APK", new String(Files.readAllBytes(new File(folder, "cnn_2.apk").toPath()), StandardCharsets.UTF_8));
        } finally {
            ApiConfig.BaseUrl = backend;
            apkHost.stop(0);
        }
    }
}
