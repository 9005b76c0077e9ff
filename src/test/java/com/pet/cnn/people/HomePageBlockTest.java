/*
 * Blocks and then unblocks another member from the share sheet of their record page, reading the
 * block state back from getBlackStatus after each toggle. toggleBlock drives the sheet and any
 * confirmation. The test calls it twice on one page and expects the state to flip each time.
 */
package com.pet.cnn.people;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.login.verify.LoginModel;
import com.pet.cnn.ui.user.userhomepage.RecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Blocking and unblocking a member from their home page's share sheet. */
public class HomePageBlockTest extends AppTestBase {

    private static boolean blocked(String memberId) {
        // Blocked means the status call answers with code 80001; any other code counts as not
        // blocked.
        return ApiManager.getApiService().getBlackStatus(People.map("memberId", memberId)).blockingFirst().code == 80001;
    }

    /**
     * Opens the share sheet, which offers someone else's page no edit or delete, taps its blacklist
     * entry and confirms when a confirmation shows.
     */
    private static void toggleBlock(RecordActivity page) throws InterruptedException {
        // A real wall-clock pause of 1100 ms comes before each tap on the share icon.
        Thread.sleep(1100);
        // The dialog shown before the tap is kept, so the wait accepts only a new dialog that
        // offers the blacklist entry.
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.shredBlacklist) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.shred_edit).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.shredDelete).getVisibility());
        sheet.findViewById(R.id.shredBlacklist).performClick();
        waitFor(() -> true);
        // A confirmation may not appear, and the toggle then ends with the tap on the entry.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.oneSelectButton);
        if (confirm != null) {
            confirm.performClick();
        }
    }

    @Test
    public void aBlockIsRememberedSoTheNextToggleUnblocks() throws Exception {
        LoginModel other = login("13900000851");
        login("13900000852");
        String id = other.result.memberInfo.id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class).putExtra("userId", id);
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        waitFor(() -> People.shows(page.getWindow().getDecorView(), other.result.memberInfo.nickName));
        // The first toggle must block the member, and the second, on the same page, must unblock
        // them.
        toggleBlock(page);
        waitFor(() -> blocked(id));
        toggleBlock(page);
        waitFor(() -> !blocked(id));
    }
}
