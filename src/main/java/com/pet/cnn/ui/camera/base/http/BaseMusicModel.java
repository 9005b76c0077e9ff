/*
 * Generic reply wrapper: code and message beside a result of type T.
 */
package com.pet.cnn.ui.camera.base.http;

/**
 * Envelope of the music calls (musicList, getMusicDownloadUrlById).
 */
public class BaseMusicModel<T> {

    public int code;
    public String message;
    public T result;
}
