package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.ui.pet.mine.PetListActivity;
import com.pet.cnn.ui.pet.pethomepage.PetHomePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J30: the member's pets: the list opens a pet's home page; a confirmed swipe delete removes it. */
public class PetListTest extends PetsTestBase {

    @Test
    public void listOpensHomeAndDeletes() {
        String petId = addPet("13800000030", "Lucky");
        PetListActivity list = open(PetListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetListActivity.class));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> count(recycler) == 1 && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Lucky", ((TextView) row(recycler, 0, R.id.itemPetName)).getText().toString());

        row(recycler, 0, R.id.itemPetOut).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PetHomePageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(petId, started.getStringExtra("id"));
        PetHomePageActivity home = open(PetHomePageActivity.class, started);
        TextView name = home.findViewById(R.id.petHomePageName);
        waitFor(() -> "Lucky".contentEquals(name.getText()));

        row(recycler, 0, R.id.itemPetAgeDelete).performClick();
        row(recycler, 0, R.id.itemPetAgeDeleteConfirm).performClick();
        waitFor(() -> count(recycler) == 0);
    }
}
