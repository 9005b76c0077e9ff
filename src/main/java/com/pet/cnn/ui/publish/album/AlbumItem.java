/*
 * Plain holder that PhotoUtils fills while scanning.
 */
package com.pet.cnn.ui.publish.album;

import java.util.ArrayList;

/**
 * One album folder of the picker: its name, the cover shown in the folder list and its media.
 */
public class AlbumItem {
    public String name;
    public String coverImagePath;
    /**
     * Starts empty and is only appended to, in the order the scan reads rows.
     */
    public ArrayList<Photo> photos = new ArrayList<>();

    public AlbumItem(String name, String coverImagePath) {
        this.name = name;
        this.coverImagePath = coverImagePath;
    }
}
