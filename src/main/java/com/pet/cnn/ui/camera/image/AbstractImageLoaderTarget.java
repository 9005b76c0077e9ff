/*
 * Callback base that ImageLoaderImpl.into calls with the loaded resource once Glide delivers it.
 */
package com.pet.cnn.ui.camera.image;

/**
 * Receives a loaded image.
 */
public abstract class AbstractImageLoaderTarget<T> {
    public abstract void onResourceReady(T resource);
}
