/*
 * Click callback for an effect item and its position; returns a boolean.
 */
package com.pet.cnn.ui.edit.effects.control;

public interface OnItemClickListener {
    boolean onItemClick(EffectInfo effectInfo, int position);
}
