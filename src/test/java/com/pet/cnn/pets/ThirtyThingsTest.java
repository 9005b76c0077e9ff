/*
 * Adds a pet and opens the thirty things page of the record tab in MainActivity. It tells a done
 * thing from an undone one by the item's text colour: color_BBBBBB before the popup's finish
 * button is pressed, color_222222 after. It then taps the first thing, whose popup must show a
 * record button, and that button must start EditPetInfoActivity.
 */
package com.pet.cnn.pets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.R;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.thirtythings.ThirtyThingsFragment;
import com.pet.cnn.ui.pet.editpetinfo.EditPetInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The thirty things page of the record tab: marking a thing done shows it as done; the first two things are recorded on the pet's profile. */
@Config(qualifiers = "w360dp-h1600dp")
public class ThirtyThingsTest extends PetsTestBase {

    @Test
    public void markThingDone() {
        addPet("13800000035", "Nana");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mainHome).performClick();
        waitFor(() -> recordPage(main, ThirtyThingsFragment.class) != null);
        RecyclerView recycler = recordPage(main, ThirtyThingsFragment.class).getView().findViewById(R.id.recycler);
        // More than three rows, and a holder at position 2, because the third thing is the one
        // marked done.
        waitFor(() -> count(recycler) > 3 && recycler.findViewHolderForAdapterPosition(2) != null);
        TextView thing = (TextView) row(recycler, 2, R.id.tvContentThirtyThings);
        int undone = main.getResources().getColor(R.color.color_BBBBBB);
        assertEquals(undone, thing.getCurrentTextColor());

        row(recycler, 2, R.id.llView).performClick();
        // The finish button lives in the dialog that the row tap opened. The colour change waits
        // on the server, hence the polling below.
        ShadowDialog.getLatestDialog().findViewById(R.id.popupFinish).performClick();
        int done = main.getResources().getColor(R.color.color_222222);
        // The row is looked up again inside the wait, because the list may rebind the view after
        // the update.
        waitFor(() -> ((TextView) row(recycler, 2, R.id.tvContentThirtyThings)).getCurrentTextColor() == done);

        row(recycler, 0, R.id.llView).performClick();
        View record = ShadowDialog.getLatestDialog().findViewById(R.id.popupRecord);
        assertTrue(record.isShown());
        record.performClick();
        // getNextStartedActivity returns the intent Robolectric captured from startActivity,
        // without running that activity.
        assertEquals(EditPetInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
