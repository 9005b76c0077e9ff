/*
 * Contract for handing a rendered share-card bitmap back together with the click event that
 * requested it.
 */
package com.pet.cnn.ui.shareimage;

import android.graphics.Bitmap;

public interface BitmapShareInterface {
    void returnBitmap(Bitmap bitmap, ShareImageEvent shareImageEvent);
}
