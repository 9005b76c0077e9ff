/*
 * Holds only the Listener contract, which passes on a view's new and old width and height.
 */
package com.pet.cnn.ui.camera.base.widget;

import android.view.View;

/**
 * Tells a listener that a view changed size.
 */
public class SizeChangedNotifier {

    public interface Listener {
        void onSizeChanged(View view, int w, int h, int oldw, int oldh);
    }
}
