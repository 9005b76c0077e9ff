/*
 * Callback reporting the newly chosen effect and its position in the list.
 */
package com.pet.cnn.ui.edit.effects.control;

public interface OnEffectChangeListener {
    void onEffectChange(EffectInfo effectInfo, int position);
}
