/*
 * Lets a sticker page report the asset path of a tapped sticker.
 */
package com.pet.cnn.ui.edit.paster;

interface OnStickerPathCallback {

    void onPathCallback(String path);
}
