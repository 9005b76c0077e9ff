/*
 * Declares the same three callbacks as SeekBar.OnSeekBarChangeListener as a standalone interface.
 */
package com.pet.cnn.ui.edit.music;

import android.widget.SeekBar;

public interface SeekBarChangeListener {

    abstract void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    abstract void onStartTrackingTouch(SeekBar seekBar);

    abstract void onStopTrackingTouch(SeekBar seekBar);
}
