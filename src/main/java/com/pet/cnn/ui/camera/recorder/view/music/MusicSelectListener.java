/*
 * Callbacks for a music picker: confirm with an effect, cancel, or select a music file at a
 * progress value.
 */
package com.pet.cnn.ui.camera.recorder.view.music;

import com.pet.cnn.ui.camera.base.http.MusicFileBean;
import com.pet.cnn.ui.edit.effects.control.EffectInfo;

public interface MusicSelectListener {
    void onConfirm(EffectInfo info);

    void onCancel();

    void onMusicSelect(MusicFileBean bean, int progress);
}
