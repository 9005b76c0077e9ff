/*
 * Follows start-up from the launcher intent, building each activity from the intent the one before
 * it started. LaunchActivity shows a privacy dialog during setup. Agreeing stores IsPolicyPopup
 * and leads via SplashActivity to MainActivity on its home tab. Declining shows a second dialog,
 * and declining that one finishes LaunchActivity.
 */
package com.pet.cnn.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.main.home.NoteHomeFragment;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.splash.LaunchActivity;
import com.pet.cnn.ui.splash.LaunchAnimationActivity;
import com.pet.cnn.ui.splash.SplashActivity;
import com.pet.cnn.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** From the launcher through the intro and the privacy dialog to the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsThroughThePrivacyDialogToTheMainScreen() throws Exception {
        Intent launcher = Screens.launcher();
        // The manifest's launcher must be LaunchAnimationActivity.
        assertEquals(LaunchAnimationActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(LaunchAnimationActivity.class, launcher).setup();
        // LaunchAnimationActivity starts LaunchActivity only after looper time has passed, which
        // awaitStarted provides.
        Intent launch = Screens.awaitStarted();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(LaunchActivity.class, launch).setup();
        // This is the dialog shown during LaunchActivity's setup.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.popupAgree).performClick();
        // The agreement is stored as soon as the click is handled, before the next screen is read.
        assertTrue(SPUtil.getBoolean("IsPolicyPopup"));
        Intent guide = Screens.awaitStarted();
        assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, guide).setup();
        Intent main = Screens.awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(NoteHomeFragment.class, Screens.shownTab(screen));
    }

    @Test
    public void decliningThePrivacyDialogTwiceEndsTheApp() {
        // Built without an intent; the privacy dialog appears during setup, as in the test above.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.popupDisagree).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // The second dialog is a new one, and it hides popupPolicyThree.
        assertEquals(View.GONE, second.findViewById(R.id.popupPolicyThree).getVisibility());
        // After one decline the activity keeps running.
        assertFalse(launch.isFinishing());

        second.findViewById(R.id.popupDisagree).performClick();
        assertTrue(launch.isFinishing());
        // Declining twice stores no agreement under IsPolicyPopup.
        assertFalse(SPUtil.getBoolean("IsPolicyPopup"));
    }
}
