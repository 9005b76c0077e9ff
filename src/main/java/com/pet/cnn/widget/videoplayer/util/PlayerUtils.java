/*
 * Two static helpers: one reads the status bar height from the system dimension resource, and one
 * finds the Activity behind a Context.
 */
package com.pet.cnn.widget.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class PlayerUtils {

    /**
     * Status bar height in pixels, 0 when the system doesn't name one.
     */
    public static double getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The activity a context belongs to, or null.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        // Unwraps one ContextWrapper layer per call until an Activity turns up. A context that is
        // neither ends the search with null.
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
