/*
 * Editor pages, converted to and from int by declaration order.
 */
package com.pet.cnn.ui.camera;

public enum UIEditorPage {
    TAILOR,
    FILTER,
    LABEL,
    AUDIO_MIX;

    public static UIEditorPage get(int index) {
        return values()[index];
    }

    public int index() {
        return ordinal();
    }

}
