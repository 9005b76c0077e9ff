/*
 * An immutable event wrapping the chosen filter's EffectInfo.
 */
package com.pet.cnn.ui.edit.msg.body;

import com.pet.cnn.ui.edit.effects.control.EffectInfo;

/**
 * A colour filter was chosen.
 */
public class SelectColorFilter {
    private final EffectInfo effectInfo;

    public SelectColorFilter(EffectInfo effectInfo) {
        this.effectInfo = effectInfo;
    }

    public EffectInfo getEffectInfo() {
        return effectInfo;
    }
}
