/*
 * Callback giving the page the id of an image chosen for sharing.
 */
package com.pet.cnn.ui.webview;

interface AppCallJs {
    /**
     * 分享时拿到app分享的图片
     */
    void appShareImgClickCallback(String imgId);

}
