/*
 * Sticker icon handler that does nothing on press or drag and, when the touch is released, asks
 * the sticker view to run its edit-click action.
 */
package com.xiaopo.flying.sticker.extra;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

public class EditTextEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.editEventClick();
    }
}
