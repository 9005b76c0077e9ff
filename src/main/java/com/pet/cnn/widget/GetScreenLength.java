/*
 * An eager singleton giving the current display width in pixels from the activity's resources.
 */
package com.pet.cnn.widget;

import android.app.Activity;

/**
 * Screen measures.
 */
public class GetScreenLength {

    public static final GetScreenLength INSTANCE = new GetScreenLength();

    private GetScreenLength() {
    }

    /** The screen width in pixels. */
    public int getWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
