/*
 * Callbacks fired when the floating banner's icon or close image is tapped.
 */
package com.pet.cnn.widget.dragviewgroup;

public interface OnBannerDragListener {


    void onOpenBanner();

    void onCloseBanner();
}
