/*
 * Callback that hands back a single String id.
 */
package com.pet.cnn.ui.main.home.recommend;

public interface OnStringIdCallback {
    void onStringIdBack(String id);
}
