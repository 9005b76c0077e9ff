package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.todo.RecordTodoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** J34: the record tab's todo page lists a pet's todo, and marking it done takes it off the list. */
@Config(qualifiers = "w360dp-h1600dp")
public class TodoTest extends PetsTestBase {

    @Test
    public void listAndFinishTodo() {
        String petId = addPet("13800000034", "Bobo");
        Map<String, Object> map = new HashMap<>();
        map.put("todoType", 3);
        map.put("petId", petId);
        map.put("reminderTime", "2030-01-01 09:00:00");
        map.put("repeatInterval", 0);
        ApiManager.getApiService().addTodoItem(map).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> recordPage(main, RecordTodoFragment.class) != null);
        RecyclerView recycler = recordPage(main, RecordTodoFragment.class).getView().findViewById(R.id.recycler);
        waitFor(() -> count(recycler) == 1 && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("洗澡", ((TextView) row(recycler, 0, R.id.tv_todoType)).getText().toString());

        row(recycler, 0, R.id.rl_todoFinishBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(() -> count(recycler) == 0);
    }
}
