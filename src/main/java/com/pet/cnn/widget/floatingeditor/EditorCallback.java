package com.pet.cnn.widget.floatingeditor;

import android.view.ViewGroup;

/**
 * Receives the editor text on submit or cancel, and the parent on attach.
 */
public interface EditorCallback {

    void onSubmit(String text);

    void onCancel(String text);

    void onAttached(ViewGroup parent);
}
