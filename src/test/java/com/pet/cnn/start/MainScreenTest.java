package com.pet.cnn.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.config.ApiConfig;
import com.pet.cnn.ui.login.verify.LoginActivity;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.main.home.NoteHomeFragment;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.me.MineFragment;
import com.pet.cnn.ui.main.message.MessageFragment;
import com.pet.cnn.ui.main.record.RecordFragment;
import com.pet.cnn.ui.main.shopping.ShoppingFragment;
import com.pet.cnn.ui.setting.collect.MyCollectActivity;
import com.pet.cnn.ui.topic.note.TopicDetailActivity;
import com.pet.cnn.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The main screen's tabs, drawer and start-up checks. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void eachTabShowsItsFragmentAndMessageAndMineAskForALoginFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No SIM, so the one-key login can't run and the login screen opens.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NoteHomeFragment.class, Screens.shownTab(main));
        main.findViewById(R.id.mainHome).performClick();
        assertEquals(RecordFragment.class, Screens.shownTab(main));
        main.findViewById(R.id.mainShop).performClick();
        assertEquals(ShoppingFragment.class, Screens.shownTab(main));
        main.findViewById(R.id.mainDynamic).performClick();
        assertEquals(NoteHomeFragment.class, Screens.shownTab(main));

        Screens.clearStarted();
        main.findViewById(R.id.mainMessage).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
        assertEquals(NoteHomeFragment.class, Screens.shownTab(main));
        main.findViewById(R.id.mainMy).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
        assertEquals(NoteHomeFragment.class, Screens.shownTab(main));
    }

    @Test
    public void theHomeSignInEntryAsksAGuestToLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.clearStarted();
        // Until the sign-in state arrives a tap only says the network failed.
        waitFor(() -> {
            main.findViewById(R.id.homeSignIn).performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aMemberSeesMessagesAndMineAndTheStartUpCheckReadsTheAccountState() throws Exception {
        login("13900000011");
        LoginModel me = login("13900000012");
        server.api.setAccountState(me.result.memberInfo.id, "noSpeak", "禁言七天");
        ApiConfig.IsThisOpen = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "noSpeak".equals(SPUtil.getString("userAccountState")));
        assertEquals("禁言七天", SPUtil.getString("userAccountContent"));

        // The day's popup banner (asked for a second after the start) is live: a tap opens the topic it names.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogBannerIcon) != null);
        Screens.clearStarted();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBannerIcon).performClick();
        Intent topic = Screens.awaitStarted();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("2", topic.getStringExtra("topicId"));

        // The recommendations arrive before the record tab's list exists; they show once it opens.
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> {
            RecyclerView recommended = main.findViewById(R.id.rvHorRecommend);
            return recommended != null && recommended.isShown() && recommended.getChildCount() > 0;
        });
        main.findViewById(R.id.mainMessage).performClick();
        assertEquals(MessageFragment.class, Screens.shownTab(main));
        main.findViewById(R.id.mainMy).performClick();
        assertEquals(MineFragment.class, Screens.shownTab(main));

        // The Mine tab opens the drawer; its first entry lists the member's collections.
        EventBus.getDefault().post("openNavigation");
        Screens.clearStarted();
        ((RecyclerView) main.findViewById(R.id.navigationRecycler)).getChildAt(0).performClick();
        Intent collections = Screens.awaitStarted();
        assertEquals(MyCollectActivity.class.getName(), collections.getComponent().getClassName());
        assertEquals(me.result.memberInfo.id, collections.getStringExtra("intent_memberId"));
    }
}
