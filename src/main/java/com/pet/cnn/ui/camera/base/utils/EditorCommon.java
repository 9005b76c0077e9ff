/*
 * Shows a tip, copies the recorder's resources on the calling thread, then hides the tip.
 */
package com.pet.cnn.ui.camera.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The editor's resources are the recorder's: copies them while the "copying" tip shows.
 */
public class EditorCommon {

    public static void copyAll(Context context, FrameLayout tip) {
        // The posts run on the view's UI thread. If copyAll is called from that thread, both posts
        // wait until the copy ends, so the tip never shows.
        tip.post(() -> tip.setVisibility(View.VISIBLE));
        RecordCommon.copyAll(context);
        tip.post(() -> tip.setVisibility(View.GONE));
    }
}
