/*
 * Plain track record, read and written through public fields, with accessors for path and
 * duration.
 */
package com.pet.cnn.ui.camera.base.http;

/**
 * A music track: an online one has musicId and gets its path once downloaded; a local one has a
 * path or a content uri. Duration in milliseconds.
 */
public class MusicFileBean {
    public String musicId;
    public String title;
    public String artist;
    public String path;
    public String uri;
    /**
     * Milliseconds, whereas MusicListModel.MusicBean uses seconds: a 30 s track is 30 there and
     * 30000 here.
     */
    public int duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }
}
