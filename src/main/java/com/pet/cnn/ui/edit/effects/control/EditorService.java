/*
 * Keeps the latest effect id for each editor tab, plus a paint, with no other logic.
 */
package com.pet.cnn.ui.edit.effects.control;

import android.graphics.Paint;

import com.pet.cnn.ui.camera.UIEditorPage;

import java.util.HashMap;
import java.util.Map;

/**
 * What the video editor has applied so far: the last effect id per tab and the paint.
 */
public class EditorService {
    private final Map<UIEditorPage, Integer> tabEffects = new HashMap<>();
    private Paint paint;

    public void addTabEffect(UIEditorPage page, int effectId) {
        // put replaces any earlier id, so each tab keeps only the effect applied last.
        tabEffects.put(page, effectId);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
