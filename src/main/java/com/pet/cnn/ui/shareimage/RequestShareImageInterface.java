/*
 * Callback that receives a share-card model only after the request returns code 200.
 */
package com.pet.cnn.ui.shareimage;

public interface RequestShareImageInterface {
    void shareImage(ShareImageModel shareImageModel);
}
