/*
 * One page of the musicList reply: that page's tracks together with the paging numbers pages and
 * current.
 */
package com.pet.cnn.ui.camera.base.http;

import java.util.List;

/**
 * Result of musicList: one page of tracks.
 */
public class MusicListModel {
    public List<MusicBean> records;
    public int pages;
    public int current;

    public static class MusicBean {
        public String id;
        public String name;
        public String singer;
        /** Length in seconds. */
        public int duration;
    }
}
