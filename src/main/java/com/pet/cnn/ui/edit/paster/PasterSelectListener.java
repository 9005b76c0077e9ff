/*
 * Receives a picked sticker as a decoded bitmap together with its asset path.
 */
package com.pet.cnn.ui.edit.paster;

import android.graphics.Bitmap;

public interface PasterSelectListener {

    /**
     * 貼紙選中監聽
     */
    void onSelectPaster(Bitmap bitmap, String sticker);

}
