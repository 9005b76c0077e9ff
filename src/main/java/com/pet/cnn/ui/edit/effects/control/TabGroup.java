/*
 * Keeps the tabs in the order they were added and one checked index. Each tab's own click listener
 * updates the selected states and then calls the listener.
 */
package com.pet.cnn.ui.edit.effects.control;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The editors' bottom tabs: a click on a tab makes it the checked one (selected, the others not)
 * and tells the listener, also when it was already checked.
 */
public class TabGroup {
    private final List<View> tabs = new ArrayList<>();
    /**
     * Stays -1 until a tab is first clicked.
     */
    private int checkedIndex = -1;
    private OnTabChangeListener listener;

    public void addView(View view) {
        // The tab's index is taken from its position at the time it is added; tabs are never
        // removed, so it stays valid.
        final int index = tabs.size();
        tabs.add(view);
        view.setOnClickListener(v -> {
            checkedIndex = index;
            for (int i = 0; i < tabs.size(); i++) {
                tabs.get(i).setSelected(i == index);
            }
            // The listener is read at click time, so it may be set before or after the tabs are
            // added.
            if (listener != null) {
                listener.onTabChange();
            }
        });
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }
}
