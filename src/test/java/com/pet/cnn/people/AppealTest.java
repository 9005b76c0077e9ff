/*
 * Tests the appeal of a muted or disabled member and the appeal photo preview under Robolectric.
 * The appealType extra picks which form AppealActivity shows, noSpeak or disableAccount, each with
 * its own fields and submit button. The tests check that the button stays disabled until the form
 * is valid, then read the next started intent from the application shadow to see which screen the
 * submit opens. The preview test builds PreviewAppealImageActivity with the extras a photo tap
 * passes and follows its counter as the pages change.
 */
package com.pet.cnn.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.ui.appeal.AppealActivity;
import com.pet.cnn.ui.appeal.AppealSuccessActivity;
import com.pet.cnn.ui.appeal.preview.PreviewAppealImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The appeal of a muted member. */
public class AppealTest extends AppTestBase {

    @Test
    public void anEmptyAppealCantBeSentAndAWrittenOneReachesTheSuccessPage() {
        login("13900000841");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class).putExtra("appealType", "noSpeak");
        Activity appeal = Robolectric.buildActivity(AppealActivity.class, intent).setup().get();
        // The form's views are awaited because they may not exist right after setup.
        waitFor(() -> appeal.findViewById(R.id.appealSpeakImageBt) != null);
        // With the text box still empty, the submit button stays disabled.
        assertFalse(appeal.findViewById(R.id.appealSpeakImageBt).isEnabled());
        ((EditText) appeal.findViewById(R.id.appealSpeakContent)).setText("我没有违规");
        assertTrue(appeal.findViewById(R.id.appealSpeakImageBt).isEnabled());
        appeal.findViewById(R.id.appealSpeakImageBt).performClick();
        // A one-element array lets the lambda keep the intent it found, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is stored in the same
        // call that tests it.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AppealSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        // The success page is built from the intent the submit started, so it gets the extras the
        // appeal passed on.
        Activity success = Robolectric.buildActivity(AppealSuccessActivity.class, next[0]).setup().get();
        assertTrue(People.shows(success.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.txt_appeal_speak_success)));
    }

    @Test
    public void aDisabledAccountsAppealNeedsElevenDigitNumbersAndText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class).putExtra("appealType", "disableAccount");
        Activity appeal = Robolectric.buildActivity(AppealActivity.class, intent).setup().get();
        waitFor(() -> appeal.findViewById(R.id.appealAccountImageBt) != null);
        ((EditText) appeal.findViewById(R.id.appealAccount)).setText("13900000842");
        ((EditText) appeal.findViewById(R.id.appealAccountContent)).setText("请解封");
        ((EditText) appeal.findViewById(R.id.appealPhones)).setText("1390000084");
        // A ten-digit contact number keeps the button off even with the account and the text
        // filled in; the eleventh digit enables it.
        assertFalse(appeal.findViewById(R.id.appealAccountImageBt).isEnabled());
        ((EditText) appeal.findViewById(R.id.appealPhones)).setText("13900000842");
        assertTrue(appeal.findViewById(R.id.appealAccountImageBt).isEnabled());
        appeal.findViewById(R.id.appealAccountImageBt).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The disabled-account submit passes its appealType on to the next screen.
        assertEquals("disableAccount", next[0].getStringExtra("appealType"));
    }

    @Test
    public void thePhotoPreviewOpensOnTheTappedPhotoAndPagesOn() {
        // The extras that a tap on the second of two appeal photos gives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewAppealImageActivity.class)
                .putExtra("currIndex", 1).putExtra("photo", "/b.png").putExtra("photoString", "[\"/a.png\",\"/b.png\"]");
        // currIndex 1 is zero-based and points at the second path in photoString's JSON array, the
        // same one given as photo.
        Activity preview = Robolectric.buildActivity(PreviewAppealImageActivity.class, intent).setup().get();
        ViewPager2 pager = preview.findViewById(R.id.previewImagePager);
        // This counter is written as "n / total" with spaces, unlike the feed preview's.
        assertEquals("2 / 2", ((TextView) preview.findViewById(R.id.previewNum)).getText().toString());
        pager.setCurrentItem(0);
        // Idling the main looper runs the page-change callback that rewrites the counter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 / 2", ((TextView) preview.findViewById(R.id.previewNum)).getText().toString());
    }
}
