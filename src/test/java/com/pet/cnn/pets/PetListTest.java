/*
 * Covers the member's pet list, a pet's home page and the edit page. Each test creates pets
 * through addPet and opens every screen with the intent the previous one recorded. It waits on
 * RecyclerView counts and bound holders before touching rows. Results are confirmed through
 * ApiService calls (petDetails, minePet) or the latest toast.
 */
package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;
import com.pet.cnn.ui.pet.mine.PetListActivity;
import com.pet.cnn.ui.pet.pethomepage.PetHomePageActivity;
import com.pet.cnn.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The member's pets: the list opens a pet's home page; a confirmed swipe delete removes it; only one's own list offers adding; the edit page saves and deletes. */
public class PetListTest extends PetsTestBase {

    @Test
    public void listOpensHomeAndDeletes() {
        // addPet logs in as this number, so the list opened next is that member's own.
        String petId = addPet("13800000030", "Lucky");
        PetListActivity list = open(PetListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetListActivity.class));
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> count(recycler) == 1 && recycler.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Lucky", ((TextView) row(recycler, 0, R.id.itemPetName)).getText().toString());

        // Tapping itemPetOut must start PetHomePageActivity with the pet's id under "id". That
        // recorded intent is then opened to check the name loads.
        row(recycler, 0, R.id.itemPetOut).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(PetHomePageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(petId, started.getStringExtra("id"));
        PetHomePageActivity home = open(PetHomePageActivity.class, started);
        TextView name = home.findViewById(R.id.petHomePageName);
        waitFor(() -> "Lucky".contentEquals(name.getText()));

        // Deleting takes two taps on the row: one reveals the delete action and the second
        // confirms it.
        row(recycler, 0, R.id.itemPetAgeDelete).performClick();
        row(recycler, 0, R.id.itemPetAgeDeleteConfirm).performClick();
        // The row count dropping to 0 shows the list reloaded after the delete.
        waitFor(() -> count(recycler) == 0);
    }

    @Test
    public void onlyOwnListOffersAdding() {
        addPet("13800000230", "Tutu");
        // The first member's id is read before the second addPet logs in as another number.
        String other = SPUtil.getString("id");
        addPet("13800000231", "Kiki");
        PetListActivity mine = open(PetListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetListActivity.class));
        waitFor(() -> count(mine.findViewById(R.id.recycler)) == 1);
        // With no "userId" extra the list is the member's own and shows minePetAdd.
        assertTrue(mine.findViewById(R.id.minePetAdd).isShown());

        PetListActivity theirs = open(PetListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetListActivity.class).putExtra("userId", other));
        waitFor(() -> count(theirs.findViewById(R.id.recycler)) == 1);
        assertFalse(theirs.findViewById(R.id.minePetAdd).isShown());
    }

    @Test
    public void editAndDeleteFromHomePage() {
        String petId = addPet("13800000130", "Momo");
        PetHomePageActivity home = open(PetHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetHomePageActivity.class).putExtra("id", petId));
        waitFor(() -> "Momo".contentEquals(((TextView) home.findViewById(R.id.petHomePageName)).getText()));
        home.findViewById(R.id.petHomeAvatar).performClick();
        // The avatar tap starts the edit page. The recorded intent is kept and reopened later for
        // the delete.
        Intent editIntent = shadowOf(home).getNextStartedActivity();
        EditPetInfoActivity edit = open(EditPetInfoActivity.class, editIntent);
        RecyclerView tags = edit.findViewById(R.id.rvCharacters);
        waitFor(() -> count(tags) > 0 && tags.findViewHolderForAdapterPosition(0) != null);
        EditText name = edit.findViewById(R.id.petInfoName);
        // The form fills from the server; waiting for the loaded name ensures the rename below is
        // made after that fill.
        waitFor(() -> "Momo".contentEquals(name.getText()));
        name.setText("Momo2");
        // A tag is tapped as well before saving.
        row(tags, 0, R.id.tv_item).performClick();
        edit.findViewById(R.id.petInfoPass).performClick();
        waitFor(edit::isFinishing);
        // petDetails confirms the new name reached the server.
        assertEquals("Momo2", ApiManager.getApiService().petDetails(petId).blockingFirst().result.petName);

        EditPetInfoActivity again = open(EditPetInfoActivity.class, editIntent);
        again.findViewById(R.id.iv_delete).performClick();
        // mobileBlockAffirm is the confirm button of the delete dialog. The finish and an empty
        // minePet list together show the pet is gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.mobileBlockAffirm).performClick();
        waitFor(again::isFinishing);
        assertEquals(0, ApiManager.getApiService().minePet(SPUtil.getString("id")).blockingFirst().result.petModelList.size());
    }

    @Test
    public void homePageTakesASaveOfAPetFromTheAddForm() {
        // The pet as AddPetActivity saves it: no arrival time, no status.
        login("13800000440");
        // Empty strings for arrivalTime and petStatus, with a full date-time birthday and one
        // character id, match the body the add form sends.
        Map<String, Object> map = new HashMap<>();
        map.put("petName", "Nana");
        map.put("petBreedId", "101");
        map.put("sex", 1);
        map.put("birthday", "2020-01-01 00:00:00");
        map.put("avatar", "http://127.0.0.1/avatar.png");
        map.put("petCharacterList", "1");
        map.put("arrivalTime", "");
        map.put("petStatus", "");
        String petId = ApiManager.getApiService().addPetMsg(map).blockingFirst().result.id;
        PetHomePageActivity home = open(PetHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetHomePageActivity.class).putExtra("id", petId));
        waitFor(() -> "Nana".contentEquals(((TextView) home.findViewById(R.id.petHomePageName)).getText()));
        home.findViewById(R.id.petHomeAvatar).performClick();
        EditPetInfoActivity edit = open(EditPetInfoActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView tags = edit.findViewById(R.id.rvCharacters);
        waitFor(() -> count(tags) > 0 && tags.findViewHolderForAdapterPosition(0) != null
                && "Nana".contentEquals(((EditText) edit.findViewById(R.id.petInfoName)).getText()));
        // Taps the tag at position 1 before saving; the toast asserted below must be "未修改任何信息".
        row(tags, 1, R.id.tv_item).performClick();
        edit.findViewById(R.id.petInfoPass).performClick();
        waitFor(edit::isFinishing);
        // Lets main-looper tasks posted up to 200 ms ahead run, so a delayed toast is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("未修改任何信息", ShadowToast.getTextOfLatestToast());
    }
}
