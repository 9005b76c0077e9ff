/*
 * Receives a tapped filter's EffectInfo, together with its position in the list.
 */
package com.pet.cnn.ui.camera.effects.filter;

public interface OnFilterItemClickListener {
    void onItemClick(EffectInfo info, int position);
}
