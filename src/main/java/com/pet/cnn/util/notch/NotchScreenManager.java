/*
 * An eagerly created singleton that lets an activity's window draw into the display cutout on its
 * short edges.
 */
package com.pet.cnn.util.notch;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 刘海屏：允许内容延伸到刘海区域
 */
public class NotchScreenManager {

    private static final NotchScreenManager instance = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return instance;
    }

    public void setDisplayInNotch(Activity activity) {
        // The cutout mode field exists only from Android 9 (P), so on older versions the call does
        // nothing. The attributes are set back so the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
