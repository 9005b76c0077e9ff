/*
 * Covers a pet's reminders in three tests. Each test adds its pet with addPet under its own phone
 * number. One test seeds a reminder through the API, then lists it, switches it off and deletes it
 * on the settings page. Another builds a reminder through the add form, choosing the type and the
 * repetition on their own pages, then saves it again from the edit page. The third gives an
 * existing reminder a new type. Results from the sub-pages are handed to the form with
 * callOnActivityResult, because Robolectric does not pass them between activities itself.
 */
package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.remind.RemindModel;
import com.pet.cnn.ui.pet.remind.SettingRemindActivity;
import com.pet.cnn.ui.pet.remind.addRemind.AddRemindActivity;
import com.pet.cnn.ui.pet.remind.editremind.EditRemindActivity;
import com.pet.cnn.ui.pet.remind.remindtype.RemindTypeActivity;
import com.pet.cnn.ui.pet.remind.repetition.RemindRepetitionActivity;
import com.pet.cnn.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The reminders of a pet: add through the form; list, switch off, delete. */
public class RemindTest extends PetsTestBase {

    @Test
    public void listSwitchAndDelete() {
        String petId = addPet("13800000032", "Mimi");
        Map<String, Object> map = new HashMap<>();
        map.put("petId", petId);
        map.put("remindType", "疫苗");
        map.put("remindDate", "2030-01-01 09:00");
        // isOnceRemind 1 is what makes the row's repetition text read "单次提醒", checked below.
        map.put("isOnceRemind", 1);
        ApiManager.getApiService().addRemind(map).blockingFirst();

        SettingRemindActivity activity = open(SettingRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingRemindActivity.class).putExtra("petId", petId));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The list must hold only the seeded reminder, and its holder must exist before row() can
        // read it.
        waitFor(() -> count(recycler) == 1 && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("疫苗", ((TextView) row(recycler, 0, R.id.itemRemindName)).getText().toString());
        assertEquals("单次提醒", ((TextView) row(recycler, 0, R.id.itemRemindRepetition)).getText().toString());
        SwitchButton switchButton = (SwitchButton) row(recycler, 0, R.id.itemRemindSwitch);
        assertTrue(switchButton.isChecked());

        // The tap goes to itemRemindSwitchView, not to the SwitchButton itself. The button's
        // checked state turns off only after the update round trip, hence the wait.
        row(recycler, 0, R.id.itemRemindSwitchView).performClick();
        waitFor(() -> !switchButton.isChecked());

        row(recycler, 0, R.id.itemRemindDelete).performClick();
        waitFor(() -> count(recycler) == 0);
        // Once the last row is deleted, the list itself is hidden as well as emptied.
        assertFalse(recycler.isShown());
    }

    @Test
    public void addThroughTheForm() {
        String petId = addPet("13800000132", "Kiki");
        AddRemindActivity add = open(AddRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddRemindActivity.class).putExtra("petId", petId));
        // The save button stays disabled until a type, a time and a repetition are set.
        assertFalse(add.findViewById(R.id.addRemindBt).isEnabled());

        RemindTypeActivity types = open(RemindTypeActivity.class, new Intent(add, RemindTypeActivity.class));
        RecyclerView typeList = types.findViewById(R.id.recycler);
        waitFor(() -> count(typeList) > 0 && typeList.findViewHolderForAdapterPosition(0) != null);
        // Tapping row 0 sets the type page's result. Its result code and intent are then delivered
        // to the form under request code 201, which is the code used here for the type page.
        typeList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(add).callOnActivityResult(201, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        add.findViewById(R.id.addRemindTime).performClick();
        // The time picker opens as a dialog, and tv_finish accepts the time it shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        RemindRepetitionActivity repeat = open(RemindRepetitionActivity.class, new Intent(add, RemindRepetitionActivity.class));
        RecyclerView repeatList = repeat.findViewById(R.id.recycler);
        // Row 2 of the repetition list is the one that reads "每周" and is saved with repeatUnit
        // "week", both asserted below. Its result goes back under request code 200.
        repeatList.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(add).callOnActivityResult(200, shadowOf(repeat).getResultCode(), shadowOf(repeat).getResultIntent());
        assertEquals("每周", ((TextView) add.findViewById(R.id.addRemindRepetition)).getText().toString());
        assertTrue(add.findViewById(R.id.addRemindBt).isEnabled());

        add.findViewById(R.id.addRemindBt).performClick();
        // The form finishes itself only after the save succeeds, so isFinishing marks the moment
        // to read the server.
        waitFor(add::isFinishing);
        Map<String, Object> map = new HashMap<>();
        map.put("petId", petId);
        // records.get(0) takes the first record for this pet, which is the one just saved by the
        // form.
        RemindModel remind = ApiManager.getApiService().reMindList(map).blockingFirst().result.records.get(0);
        assertEquals("疫苗", remind.remindType);
        assertEquals("week", remind.repeatUnit);
        assertEquals(0, remind.isOnceRemind);
        assertFalse(remind.img.isEmpty());

        // Its edit page saves it with a new time (the first tap asks to turn notifications on).
        EditRemindActivity edit = open(EditRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditRemindActivity.class).putExtra("remindModel", remind));
        edit.findViewById(R.id.addRemindTime).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        edit.findViewById(R.id.addRemindBt).performClick();
        edit.findViewById(R.id.addRemindBt).performClick();
        waitFor(edit::isFinishing);
    }

    @Test
    public void editingTheTypeSavesTheNewType() {
        String petId = addPet("13800000441", "Coco");
        Map<String, Object> map = new HashMap<>();
        map.put("petId", petId);
        map.put("remindType", "疫苗");
        map.put("itemId", "1");
        map.put("remindDate", "2030-01-01 09:00");
        map.put("isOnceRemind", 1);
        // itemId "1" is the starting type id. The final check compares the saved itemId with the
        // id of the type picked on the page, not with this value.
        ApiManager.getApiService().addRemind(map).blockingFirst();
        Map<String, Object> list = new HashMap<>();
        list.put("petId", petId);
        RemindModel remind = ApiManager.getApiService().reMindList(list).blockingFirst().result.records.get(0);

        EditRemindActivity edit = open(EditRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditRemindActivity.class).putExtra("remindModel", remind));
        RemindTypeActivity types = open(RemindTypeActivity.class, new Intent(edit, RemindTypeActivity.class));
        RecyclerView typeList = types.findViewById(R.id.recycler);
        // Row 1 is used, so the type list must hold at least two entries with a holder at position
        // 1.
        waitFor(() -> count(typeList) > 1 && typeList.findViewHolderForAdapterPosition(1) != null);
        typeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The picked type's id is read from the type page's result intent before that intent is
        // delivered to the edit page.
        String typeId = shadowOf(types).getResultIntent().getStringExtra("remindTypeId");
        shadowOf(edit).callOnActivityResult(201, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        edit.findViewById(R.id.addRemindBt).performClick();
        // Two taps are needed, as in addThroughTheForm, before the edit page saves and finishes.
        edit.findViewById(R.id.addRemindBt).performClick();
        waitFor(edit::isFinishing);
        RemindModel saved = ApiManager.getApiService().reMindList(list).blockingFirst().result.records.get(0);
        // The expected name and id both come from the type page's own result, so the check does
        // not depend on which types the list offers.
        assertEquals(shadowOf(types).getResultIntent().getStringExtra("remindTypeName"), saved.remindType);
        assertEquals(typeId, saved.itemId);
    }
}
