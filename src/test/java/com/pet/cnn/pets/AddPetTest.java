/*
 * Drives the add-pet form and the breed picker through Robolectric, then checks the result against
 * what the server returns. Robolectric only records the activities a screen starts, so each test
 * opens the next screen itself. It then hands the result back with callOnActivityResult, passing
 * the request and result codes the form expects. The second test calls addPetMsg directly once the
 * picker has produced a typed-in breed.
 */
package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.breed.PetBreedActivity;
import com.pet.cnn.ui.breed.PetBreedModel;
import com.pet.cnn.ui.pet.addpet.AddPetActivity;
import com.pet.cnn.ui.pet.mine.PetListModel;
import com.pet.cnn.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Adding a pet: avatar from the crop screen, name, breed from the A-Z list, sex, birthday, a tag; a breed typed in. */
public class AddPetTest extends PetsTestBase {

    /**
     * The form is filled step by step, and the save is checked through minePet after the form
     * finishes.
     */
    @Test
    public void addPetThroughTheForm() throws Exception {
        login("13800000029");
        AddPetActivity add = open(AddPetActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPetActivity.class)
                .putExtra("addPetSource", "宠物列表页"));
        // Saving with nothing filled in must stop at the avatar check first, and it shows
        // "请上传宠物头像".
        add.findViewById(R.id.petInfoPass).performClick();
        assertEquals("请上传宠物头像", ShadowToast.getTextOfLatestToast());

        // A real 8x8 PNG in the cache dir gives the form an existing file behind the Uri it
        // receives.
        File avatar = new File(add.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(avatar)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Stands in for the crop screen's answer: request 300, result 300, with the image Uri as
        // the data.
        shadowOf(add).callOnActivityResult(300, 300, new Intent().setData(Uri.fromFile(avatar)));
        ((EditText) add.findViewById(R.id.petInfoName)).setText("Dudu");

        // Waiting for more than one row and a bound holder at position 1 keeps the click below
        // from getting a null holder.
        PetBreedActivity breeds = open(PetBreedActivity.class, new Intent(add, PetBreedActivity.class).putExtra("petType", 1));
        RecyclerView list = breeds.findViewById(R.id.recycler);
        waitFor(() -> count(list) > 1 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing a breed sets result 201. That intent is then fed to the form under request 200,
        // and the shown breed name is kept for the server check.
        assertEquals(201, shadowOf(breeds).getResultCode());
        shadowOf(add).callOnActivityResult(200, 201, shadowOf(breeds).getResultIntent());
        String breed = ((TextView) add.findViewById(R.id.petInfoBreed)).getText().toString();

        add.findViewById(R.id.petInfoMan).performClick();
        add.findViewById(R.id.petInfoBirthday).performClick();
        // tv_finish closes the birthday picker and accepts its preset date.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        RecyclerView tags = add.findViewById(R.id.rvCharacters);
        waitFor(() -> count(tags) > 0 && tags.findViewHolderForAdapterPosition(0) != null);
        row(tags, 0, R.id.tv_item).performClick();
        // The save button is awaited because it becomes enabled only after the remaining field
        // changes take effect.
        waitFor(() -> add.findViewById(R.id.petInfoPass).isEnabled());

        add.findViewById(R.id.petInfoPass).performClick();
        // Finishing marks the end of the save, so the server can be queried next.
        waitFor(add::isFinishing);
        PetListModel pets = ApiManager.getApiService().minePet(SPUtil.getString("id")).blockingFirst();
        assertEquals("Dudu", pets.result.petModelList.get(0).petName);
        assertEquals(breed, pets.result.petModelList.get(0).petBreedName);
        assertFalse(pets.result.petModelList.get(0).avatar.isEmpty());
    }

    /**
     * With petType 3, the last hot-breed entry opens a dialog for typing a breed. The breed it
     * returns is then used through addPetMsg, and its typed name must come back from minePet.
     */
    @Test
    public void aBreedTypedInForAnotherKindOfPetKeepsItsName() {
        login("13800000129");
        PetBreedActivity breeds = open(PetBreedActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetBreedActivity.class)
                .putExtra("petType", 3));
        RecyclerView hot = breeds.findViewById(R.id.petBreedHeaderRecycler);
        waitFor(() -> count(hot) > 0 && hot.findViewHolderForAdapterPosition(count(hot) - 1) != null);
        hot.findViewHolderForAdapterPosition(count(hot) - 1).itemView.performClick();
        // Runs the posted main-looper work so the dialog exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_commentDialog)).setText("龙猫");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sendMsg).performClick();
        // The picker returns the typed breed as a parcelable under "petBreedModel"; its id feeds
        // petBreedId.
        PetBreedModel breed = shadowOf(breeds).getResultIntent().getParcelableExtra("petBreedModel");

        Map<String, Object> map = new HashMap<>();
        map.put("petName", "Tata");
        map.put("petBreedId", breed.id);
        map.put("sex", 1);
        map.put("birthday", "2020-01-01");
        map.put("avatar", "http://127.0.0.1/avatar.png");
        ApiManager.getApiService().addPetMsg(map).blockingFirst();
        assertEquals("龙猫", ApiManager.getApiService().minePet(SPUtil.getString("id")).blockingFirst().result.petModelList.get(0).petBreedName);
    }
}
