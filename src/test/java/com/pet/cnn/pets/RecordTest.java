/*
 * Exercises pet health records. The weight form's validation and input limit, the vaccine form,
 * the statistics pages and deleting from the edit page are all covered. Most tests create a pet
 * with addPet, add records through the addRecord API or the form, and then open the home page or
 * statistics screens with the extras they read. Rows are read only after waiting for both the
 * expected count and the bound holders.
 */
package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.people.People;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.pethomepage.PetHomePageActivity;
import com.pet.cnn.ui.pet.record.editrecord.EditRecordActivity;
import com.pet.cnn.ui.pet.statistics.HealthStatisticsActivity;
import com.pet.cnn.ui.pet.statistics.child.HealthStatisticsChildActivity;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A weight record: an empty or too large value is refused, two decimals at most, a value is saved and shows on the pet's home page; a vaccine of the listed kinds; its statistics; deleting it; each record shows the pet's age on its own date. */
public class RecordTest extends PetsTestBase {

    @Test
    public void addWeightRecord() {
        String petId = addPet("13800000031", "Coco");
        // The form reads the pet and record type from the extras "petId", "recordTypeId" and
        // "recordTypeName"; type "1" is weight.
        AddRecordActivity add = open(AddRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra("petId", petId).putExtra("recordTypeId", "1").putExtra("recordTypeName", "体重"));
        // An empty weight shows "请输入要添加的体重" and keeps the form open.
        add.findViewById(R.id.addRecordBt).performClick();
        assertEquals("请输入要添加的体重", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        EditText weight = add.findViewById(R.id.addRecordWeight);
        // A value of 1000 is refused with "你输入的体重不合规".
        weight.setText("1000");
        add.findViewById(R.id.addRecordBt).performClick();
        assertEquals("你输入的体重不合规", ShadowToast.getTextOfLatestToast());
        weight.setText("");
        // Appended one key at a time, as typing would. The third decimal is refused, so "5.256"
        // stays "5.25".
        for (char c : "5.256".toCharArray()) {
            weight.append(String.valueOf(c));
        }
        assertEquals("5.25", weight.getText().toString());
        add.findViewById(R.id.addRecordBt).performClick();
        waitFor(add::isFinishing);
        // Two more in an earlier year: the timeline shows each year once, over its first record.
        for (String date : new String[]{"2024-05-01", "2024-02-01"}) {
            ApiManager.getApiService().addRecord(People.map("petId", petId, "recordDate", date, "recordType", "体重", "recordValue", "5")).blockingFirst();
        }

        PetHomePageActivity home = open(PetHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetHomePageActivity.class).putExtra("id", petId));
        RecyclerView records = home.findViewById(R.id.petHomePageRecycler);
        // Three rows: the form's record, then the two 2024 ones. Row 1 (2024-05-01) shows the year
        // and row 2 (2024-02-01) shares it, so its label is gone.
        waitFor(() -> count(records) == 3 && records.findViewHolderForAdapterPosition(2) != null);
        assertEquals("体重", ((TextView) row(records, 0, R.id.itemPetHomeRecordName)).getText().toString());
        assertEquals("2024", ((TextView) row(records, 1, R.id.itemPetHomeRecordYear)).getText().toString());
        assertEquals(View.VISIBLE, row(records, 1, R.id.itemPetHomeRecordYear).getVisibility());
        assertEquals(View.GONE, row(records, 2, R.id.itemPetHomeRecordYear).getVisibility());
    }

    @Test
    public void aRecreatedFormKeepsTheWeightTyped() {
        String petId = addPet("13800000442", "Bobo");
        ActivityController<AddRecordActivity> add = Robolectric.buildActivity(AddRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRecordActivity.class).putExtra("petId", petId).putExtra("recordTypeId", "1").putExtra("recordTypeName", "体重")).setup();
        ((EditText) add.get().findViewById(R.id.addRecordWeight)).setText("5.2");
        // recreate() replaces the activity, so get() must be called again for the new instance,
        // whose field must still hold "5.2".
        add.recreate();
        assertEquals("5.2", ((EditText) add.get().findViewById(R.id.addRecordWeight)).getText().toString());
    }

    @Test
    public void weightTrendAndAge() {
        String petId = addPet("13800000331", "Doudou");
        // Newest first, these give 12, 12.5 and 11.8. Row 0 is 12 - 12.5 = -0.50 (a fall) and row
        // 1 is 12.5 - 11.8 = 0.70 (a rise). Row 2 has no earlier weight.
        String[][] weights = {{"2024-01-01", "11.8"}, {"2024-02-01", "12.5"}, {"2025-01-01", "12"}};
        for (String[] w : weights) {
            // itemId "1" matches the "id" extra the statistics child page is opened with below, so
            // the same three records appear on both lists.
            ApiManager.getApiService().addRecord(People.map("petId", petId, "recordDate", w[0], "recordType", "体重", "itemId", "1", "recordValue", w[1])).blockingFirst();
        }
        PetHomePageActivity home = open(PetHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetHomePageActivity.class).putExtra("id", petId));
        HealthStatisticsChildActivity child = open(HealthStatisticsChildActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HealthStatisticsChildActivity.class).putExtra("petId", petId).putExtra("id", "1").putExtra("name", "体重"));
        // The newest first: a fall of 0.50 in red, a rise of 0.70 in green, and no trend on the first weight.
        RecyclerView[] lists = {home.findViewById(R.id.petHomePageRecycler), child.findViewById(R.id.recycler)};
        int[][] ids = {{R.id.itemPetHomeRecordWeightText, R.id.itemPetHomeRecordWeightTrend}, {R.id.itemStatisticsChildWeightText, R.id.itemStatisticsChildWeightTrend}};
        // The home timeline and the statistics list must agree. ids pairs each list with its own
        // text and trend view ids.
        for (int i = 0; i < 2; i++) {
            RecyclerView list = lists[i];
            waitFor(() -> count(list) == 3 && list.findViewHolderForAdapterPosition(2) != null);
            TextView fall = (TextView) row(list, 0, ids[i][0]);
            TextView rise = (TextView) row(list, 1, ids[i][0]);
            assertEquals("0.50", fall.getText().toString());
            assertEquals(home.getResources().getColor(R.color.app_txt_red), fall.getCurrentTextColor());
            assertEquals("0.70", rise.getText().toString());
            assertEquals(home.getResources().getColor(R.color.app_txt_green), rise.getCurrentTextColor());
            assertEquals(View.GONE, row(list, 2, ids[i][1]).getVisibility());
        }
        // Each record carries the pet's age (born 2020-01-01) on the record's own date: a year apart, a year younger.
        RecyclerView records = lists[0];
        // Born 2020-01-01, the 2025-01-01 record is five years and no months on, and the
        // 2024-01-01 one four years.
        assertEquals("5岁0个月", ((TextView) row(records, 0, R.id.itemPetHomeRecordAge)).getText().toString());
        assertEquals("4岁0个月", ((TextView) row(records, 2, R.id.itemPetHomeRecordAge)).getText().toString());
    }

    /**
     * Type "2" opens the vaccine form, whose kind field must come to show "狂犬疫苗". Saving without
     * changing it stores that kind as the record's value.
     */
    @Test
    public void addVaccineRecordOfAListedKind() {
        String petId = addPet("13800000232", "Nini");
        AddRecordActivity add = open(AddRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra("petId", petId).putExtra("recordTypeId", "2").putExtra("recordTypeName", "疫苗"));
        TextView kind = add.findViewById(R.id.addRecordVaccine);
        // Saving is done only once the kind is shown, so the stored value is that kind.
        waitFor(() -> "狂犬疫苗".contentEquals(kind.getText()));
        add.findViewById(R.id.addRecordBt).performClick();
        waitFor(add::isFinishing);
        Map<String, Object> map = new HashMap<>();
        map.put("petId", petId);
        assertEquals("狂犬疫苗", ApiManager.getApiService().recordList(map).blockingFirst().result.records.get(0).recordValue);
    }

    @Test
    public void statisticsAndDelete() {
        String petId = addPet("13800000131", "Tutu");
        Map<String, Object> map = new HashMap<>();
        map.put("petId", petId);
        map.put("recordDate", "2024-05-01");
        map.put("recordType", "体重");
        map.put("recordValue", "6.5");
        // The record is created through the API, with no form involved, before the statistics
        // pages are opened.
        ApiManager.getApiService().addRecord(map).blockingFirst();

        HealthStatisticsActivity stats = open(HealthStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthStatisticsActivity.class).putExtra("petId", petId));
        RecyclerView types = stats.findViewById(R.id.recycler);
        waitFor(() -> count(types) > 0 && types.findViewHolderForAdapterPosition(0) != null);
        assertEquals("体重", ((TextView) row(types, 0, R.id.itemHealthStatisticsName)).getText().toString());
        // Tapping the type row starts the child page; its recorded intent is opened to list the
        // single value.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        HealthStatisticsChildActivity child = open(HealthStatisticsChildActivity.class, shadowOf(stats).getNextStartedActivity());
        RecyclerView values = child.findViewById(R.id.recycler);
        waitFor(() -> count(values) == 1 && values.findViewHolderForAdapterPosition(0) != null);
        assertTrue(((TextView) row(values, 0, R.id.itemStatisticsChildValue)).getText().toString().contains("6.5"));

        PetHomePageActivity home = open(PetHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetHomePageActivity.class).putExtra("id", petId));
        RecyclerView records = home.findViewById(R.id.petHomePageRecycler);
        waitFor(() -> count(records) == 1 && records.findViewHolderForAdapterPosition(0) != null);
        // Tapping a home-page record starts EditRecordActivity. Its titleRightImage opens the
        // delete dialog, confirmed with mobileBlockAffirm.
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditRecordActivity edit = open(EditRecordActivity.class, shadowOf(home).getNextStartedActivity());
        edit.findViewById(R.id.titleRightImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(edit::isFinishing);
        // The same map is reused as the recordList query, keeping only petId, so no records must
        // remain for the pet.
        map.clear();
        map.put("petId", petId);
        assertEquals(0, ApiManager.getApiService().recordList(map).blockingFirst().result.records.size());
    }
}
