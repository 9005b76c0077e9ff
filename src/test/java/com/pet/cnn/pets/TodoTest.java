package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.start.Screens;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.addtodo.AddTodoActivity;
import com.pet.cnn.ui.main.record.edittodo.EditTodoActivity;
import com.pet.cnn.ui.main.record.todo.RecordTodoFragment;
import com.pet.cnn.ui.main.record.todo.SimplePetModel;
import com.pet.cnn.widget.TabRadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/** The record tab's todo page lists a pet's todo with its time and overdue days, an overdue todo puts a count on 待办 and on the record tab, and marking it done takes it off the list and clears them; the todo types offered follow the pet; its edit page deletes it. */
@Config(qualifiers = "w360dp-h1600dp")
public class TodoTest extends PetsTestBase {

    @Test
    public void listShowsAnOverdueTodoAndFinishingTakesItOff() throws Exception {
        String petId = addPet("13800000034", "Bobo");
        Map<String, Object> map = new HashMap<>();
        map.put("todoType", 8);
        map.put("todoContent", "剪指甲");
        map.put("petId", petId);
        // LocalDate's toString gives yyyy-MM-dd, so the server receives "date 08:36:00". The list
        // shows the same date and time without the seconds, as asserted below.
        map.put("reminderTime", LocalDate.now().minusDays(3) + " 08:36:00");
        map.put("repeatInterval", 0);
        ApiManager.getApiService().addTodoItem(map).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> recordPage(main, RecordTodoFragment.class) != null);
        RecyclerView recycler = recordPage(main, RecordTodoFragment.class).getView().findViewById(R.id.recycler);
        waitFor(() -> count(recycler) == 1 && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("剪指甲", ((TextView) row(recycler, 0, R.id.tv_todoType)).getText().toString());
        assertEquals(LocalDate.now().minusDays(3) + " 08:36", ((TextView) row(recycler, 0, R.id.tv_todoReminderTime)).getText().toString());
        assertEquals("（已逾期", ((TextView) row(recycler, 0, R.id.tv_prefixText)).getText().toString());
        // "3" is the number of days between the reminder time, set three days back, and today.
        assertEquals("3", ((TextView) row(recycler, 0, R.id.tv_overTimeTip)).getText().toString());
        TextView todoDot = main.findViewById(R.id.tvRedDotNum);
        // The tab's badge count is kept only in TabRadioButton's private mMessageNumber, so it is
        // read by reflection.
        Field tabCount = TabRadioButton.class.getDeclaredField("mMessageNumber");
        tabCount.setAccessible(true);
        // getGlobalVisibleRect returns true only when part of the dot is actually on screen, which
        // is stricter than a VISIBLE flag.
        waitFor(() -> todoDot.getGlobalVisibleRect(new Rect()) && "1".contentEquals(todoDot.getText()) && Integer.valueOf(1).equals(get(tabCount, main.findViewById(R.id.mainHome))));

        row(recycler, 0, R.id.rl_todoFinishBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.mobileBlockAffirm).performClick();
        // All three must clear together: the list empties, the dot hides, and the tab count drops
        // back to 0.
        waitFor(() -> count(recycler) == 0 && !todoDot.isShown() && Integer.valueOf(0).equals(get(tabCount, main.findViewById(R.id.mainHome))));
    }

    @Test
    public void aSmallPetIsOfferedOnlyTheTodoOfItsOwn() throws Exception {
        login("13800000234");
        Map<String, Object> map = new HashMap<>();
        map.put("petName", "Mochi");
        map.put("petBreedId", "301");
        map.put("sex", 1);
        map.put("birthday", "2020-01-01");
        map.put("avatar", "http://127.0.0.1/avatar.png");
        // With breed "301", the type dialog asserted below must offer exactly one entry, "其他".
        ApiManager.getApiService().addPetMsg(map).blockingFirst();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> recordPage(main, RecordTodoFragment.class) != null);
        RecordTodoFragment todos = recordPage(main, RecordTodoFragment.class);
        // The types come from the dictionary, asked for beside the list: a person taps once both are shown.
        Field todoTypes = RecordTodoFragment.class.getDeclaredField("mTodoDictBean");
        todoTypes.setAccessible(true);
        waitFor(() -> "暂无待办".contentEquals(((TextView) todos.getView().findViewById(R.id.tvHint)).getText()) && get(todoTypes, todos) != null);
        todos.getView().findViewById(R.id.tv_addToDoBt).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_toDoList);
        waitFor(() -> count(types) == 1 && types.findViewHolderForAdapterPosition(0) != null);
        assertEquals("其他", ((TextView) row(types, 0, R.id.tv_item_todo)).getText().toString());
        // clearStarted drops any earlier starts, so awaitStarted returns the activity started by
        // this tap.
        Screens.clearStarted();
        row(types, 0, R.id.cv_item).performClick();
        assertEquals(AddTodoActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void editPageDeletesTodo() {
        String petId = addPet("13800000134", "Lulu");
        String todoId = addFeedingTodo(petId);

        EditTodoActivity edit = open(EditTodoActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditTodoActivity.class)
                .putExtra("todoId", todoId).putExtra("pet_list", new ArrayList<SimplePetModel>()));
        waitFor(() -> "喂食".contentEquals(((TextView) edit.findViewById(R.id.titleName)).getText()));
        edit.findViewById(R.id.titleRightImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(edit::isFinishing);
        assertEquals(0, ApiManager.getApiService().getTodoList(1, 10).blockingFirst().result.records.size());
    }

    @Test
    public void editPageChangesTheTodosPet() {
        String petId = addPet("13800000460", "Nini");
        // A second pet under the same login gives the picker another entry to switch to.
        addPet("13800000460", "Coco");
        String todoId = addFeedingTodo(petId);
        ArrayList<SimplePetModel> pets = ApiManager.getApiService().getSimplePetList().blockingFirst().result.petSimpleVOList;

        EditTodoActivity edit = open(EditTodoActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditTodoActivity.class)
                .putExtra("todoId", todoId).putExtra("pet_list", pets));
        TextView petName = edit.findViewById(R.id.tv_todoPetName);
        waitFor(() -> "Nini".contentEquals(petName.getText()));
        // The pet row opens the pet picker; confirming another pet shows it on the row.
        edit.findViewById(R.id.ll_todoPet).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) find(picker.getWindow().getDecorView(), v -> v instanceof WheelView)).setCurrentItem("Nini".equals(pets.get(0).petName) ? 1 : 0);
        // The confirm button has no id here and is found by its text "确定" anywhere in the dialog's
        // decor view.
        find(picker.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        assertEquals("Coco", petName.getText().toString());
    }

    /** Adds a daily feeding to-do for the pet through the backend and returns its id. */
    private static String addFeedingTodo(String petId) {
        Map<String, Object> map = new HashMap<>();
        map.put("todoType", 1);
        map.put("petId", petId);
        map.put("reminderTime", "2030-01-01 09:00:00");
        map.put("repeatInterval", 1);
        ApiManager.getApiService().addTodoItem(map).blockingFirst();
        return ApiManager.getApiService().getTodoList(1, 10).blockingFirst().result.records.get(0).todoId;
    }

    /**
     * Depth-first pre-order search: it returns the view itself if it matches, else the first match
     * among its children in index order, or null. The instanceof test in the loop condition makes
     * a plain View skip the loop.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads a reflected field and turns IllegalAccessException into an AssertionError, so the
     * lambdas in waitFor need no checked exception. setAccessible must already have been called.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
