package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.ui.pet.pethomepage.PetHomePageActivity;
import com.pet.cnn.ui.pet.record.addrecord.AddRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J31: a weight record: an empty value is refused, a value is saved and shows on the pet's home page. */
public class RecordTest extends PetsTestBase {

    @Test
    public void addWeightRecord() {
        String petId = addPet("13800000031", "Coco");
        AddRecordActivity add = open(AddRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddRecordActivity.class)
                .putExtra("petId", petId).putExtra("recordTypeId", "1").putExtra("recordTypeName", "体重"));
        add.findViewById(R.id.addRecordBt).performClick();
        assertEquals("请输入要添加的体重", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.addRecordWeight)).setText("5.25");
        add.findViewById(R.id.addRecordBt).performClick();
        waitFor(add::isFinishing);

        PetHomePageActivity home = open(PetHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetHomePageActivity.class).putExtra("id", petId));
        RecyclerView records = home.findViewById(R.id.petHomePageRecycler);
        waitFor(() -> count(records) == 1 && records.findViewHolderForAdapterPosition(0) != null);
        assertEquals("体重", ((TextView) row(records, 0, R.id.itemPetHomeRecordName)).getText().toString());
    }
}
