/*
 * Pair of callbacks that BaseChooser calls from onStart and onDismiss.
 */
package com.pet.cnn.ui.camera.recorder.view.dialog;

/**
 * Told when a chooser dialog shows and when it goes away.
 */
public interface DialogVisibleListener {
    void onDialogShow();

    void onDialogDismiss();
}
