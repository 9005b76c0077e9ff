/*
 * Host hook that receives a share request's raw message and its request code.
 */
package com.pet.cnn.ui.webview;

public interface SharePermissionIm {

    void setH5Result(String message, int requestCode);
}
