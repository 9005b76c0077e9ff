/*
 * Subclass of BaseVideoController that supplies only the constructor and a layout id of 0.
 */
package xyz.doikki.videoplayer.tiktok.widget.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the swipe video pages. It has no views of its own: the page's TikTokView, added
 * as a control component, shows the cover, the play button and the post's controls.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        // Passes the context straight to BaseVideoController; no other setup happens here.
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
