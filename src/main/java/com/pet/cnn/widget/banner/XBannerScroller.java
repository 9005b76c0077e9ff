/*
 * Scroller that runs every scroll over one fixed duration, set when it is constructed.
 */
package com.pet.cnn.widget.banner;

import android.content.Context;
import android.widget.Scroller;

public class XBannerScroller extends Scroller {
    private int mDuration = 800;

    XBannerScroller(Context context, int duration) {
        super(context);
        this.mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
