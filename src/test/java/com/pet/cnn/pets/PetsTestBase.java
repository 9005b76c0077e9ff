/*
 * Shared setup for the pet tests on top of AppTestBase. addPet logs in and creates a pet through
 * the API; open builds a fully set-up activity. row, count and recordPage read the resulting UI.
 * row needs the holder to be laid out, so callers wait on count and
 * findViewHolderForAdapterPosition first.
 */
package com.pet.cnn.pets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pet.cnn.AppTestBase;
import com.pet.cnn.http.ApiManager;
import com.pet.cnn.ui.main.main.MainActivity;
import com.pet.cnn.ui.main.record.RecordFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** A signed-in member with one pet, made through the app's own ApiService. */
public abstract class PetsTestBase extends AppTestBase {

    /**
     * Every pet gets breed "101", sex 1, birthday 2020-01-01 and a fixed avatar URL, differing
     * only in name and member. Returns the id from addPetMsg's result.
     */
    protected static String addPet(String mobile, String name) {
        login(mobile);
        Map<String, Object> map = new HashMap<>();
        map.put("petName", name);
        map.put("petBreedId", "101");
        map.put("sex", 1);
        map.put("birthday", "2020-01-01");
        map.put("avatar", "http://127.0.0.1/avatar.png");
        return ApiManager.getApiService().addPetMsg(map).blockingFirst().result.id;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the create, start, resume and visible steps, so the views are laid out when
        // the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    protected static View row(RecyclerView recycler, int position, int id) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // A position without a bound holder makes holder null and this line throws
        // NullPointerException.
        return holder.itemView.findViewById(id);
    }

    /** A page of the record tab that the main screen shows. */
    protected static <T extends Fragment> T recordPage(MainActivity main, Class<T> type) {
        // Only child fragments of a RecordFragment among the main screen's fragments are searched.
        // The first one of the type is returned, or null when none is attached.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RecordFragment) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(f)) {
                        return type.cast(f);
                    }
                }
            }
        }
        return null;
    }

    protected static int count(RecyclerView recycler) {
        // Returns 0 while no adapter is set yet, so waits polling on the count don't fail before
        // the screen binds its list.
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }
}
