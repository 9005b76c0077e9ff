/*
 * Callback with no arguments, fired when the effect tab changes.
 */
package com.pet.cnn.ui.edit.effects.control;

public interface OnTabChangeListener {
    void onTabChange();
}
