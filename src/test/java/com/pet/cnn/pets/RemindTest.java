package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.remind.SettingRemindActivity;
import com.pet.cnn.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** J32: the reminders of a pet: list, switch off, delete. */
public class RemindTest extends PetsTestBase {

    @Test
    public void listSwitchAndDelete() {
        String petId = addPet("13800000032", "Mimi");
        Map<String, Object> map = new HashMap<>();
        map.put("petId", petId);
        map.put("remindType", "疫苗");
        map.put("remindDate", "2030-01-01 09:00");
        map.put("isOnceRemind", 1);
        ApiManager.getApiService().addRemind(map).blockingFirst();

        SettingRemindActivity activity = open(SettingRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingRemindActivity.class).putExtra("petId", petId));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        waitFor(() -> count(recycler) == 1 && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("疫苗", ((TextView) row(recycler, 0, R.id.itemRemindName)).getText().toString());
        assertEquals("单次提醒", ((TextView) row(recycler, 0, R.id.itemRemindRepetition)).getText().toString());
        SwitchButton switchButton = (SwitchButton) row(recycler, 0, R.id.itemRemindSwitch);
        assertTrue(switchButton.isChecked());

        row(recycler, 0, R.id.itemRemindSwitchView).performClick();
        waitFor(() -> !switchButton.isChecked());

        row(recycler, 0, R.id.itemRemindDelete).performClick();
        waitFor(() -> count(recycler) == 0);
        assertFalse(recycler.isShown());
    }
}
