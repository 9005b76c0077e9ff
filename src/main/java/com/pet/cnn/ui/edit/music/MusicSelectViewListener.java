/*
 * Callbacks from a music picker for cancelling, confirming, or changing the selected track and its
 * weight.
 */
package com.pet.cnn.ui.edit.music;

import com.pet.cnn.ui.camera.base.http.MusicFileBean;

public interface MusicSelectViewListener {

    void onCancel();

    void onConfirm(MusicFileBean music, int musicWeight);

    void onMusicSelect(MusicFileBean music, int musicWeight);

}
