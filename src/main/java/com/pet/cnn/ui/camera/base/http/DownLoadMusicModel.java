/*
 * Pairs a track id with the url its file is fetched from.
 */
package com.pet.cnn.ui.camera.base.http;

/**
 * Result of getMusicDownloadUrlById.
 */
public class DownLoadMusicModel {
    public String id;
    public String url;
}
