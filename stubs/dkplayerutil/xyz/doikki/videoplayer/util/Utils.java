/*
 * Stand-in for xyz.doikki.videoplayer.util.Utils, which the served dkplayer-java 3.3.7 does not hold.
 * Only the member that tiktok/TikTok2Activity calls.
 */
package xyz.doikki.videoplayer.util;

import android.view.View;
import android.view.ViewGroup;

public final class Utils {

    private Utils() {
    }

    /**
     * Detaches the view from its parent, if it has one, so that it can be added elsewhere.
     */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
