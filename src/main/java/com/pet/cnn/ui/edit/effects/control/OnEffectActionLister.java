/*
 * Callback telling the caller that an effect action was cancelled or completed.
 */
package com.pet.cnn.ui.edit.effects.control;

public interface OnEffectActionLister {
    void onCancel();

    void onComplete();
}
