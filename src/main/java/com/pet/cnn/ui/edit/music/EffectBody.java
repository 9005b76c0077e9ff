/*
 * An immutable pair of an item and its local flag, generic over the item type.
 */
package com.pet.cnn.ui.edit.music;

/**
 * An item of the music list, marked local when it needs no download.
 */
public class EffectBody<T> {
    private final T data;
    private final boolean local;

    public EffectBody(T data, boolean local) {
        this.data = data;
        this.local = local;
    }

    public T getData() {
        return data;
    }

    public boolean isLocal() {
        return local;
    }
}
