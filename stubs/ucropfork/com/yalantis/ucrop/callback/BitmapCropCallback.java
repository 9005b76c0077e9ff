// Stand-in for the crop callback of the modified uCrop the app was built with (not served): the
// served uCrop 2.2.0 reports (uri, width, height); the cover screen takes the newer form with the
// crop's offsets. The served crop task calls the first form, which hands on to the second.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    default void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
        // The served crop task does not report where the crop starts.
        onBitmapCropped(resultUri, 0, 0, imageWidth, imageHeight);
    }

    default void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
    }

    void onCropFailure(Throwable t);
}
