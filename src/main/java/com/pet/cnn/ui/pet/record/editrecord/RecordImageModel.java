/*
 * Bundles an image File, a url string and an int index into one value, set together by the
 * constructor, with a toString that prints all three.
 */
package com.pet.cnn.ui.pet.record.editrecord;

import java.io.File;

public class RecordImageModel {

    public File file;
    public String url;
    public int index;


    public RecordImageModel(File file, String url, int index) {
        this.file = file;
        this.url = url;
        this.index = index;
    }

    @Override
    public String toString() {
        return "RecordImageModel{" +
                "file=" + file +
                ", url='" + url + '\'' +
                ", index=" + index +
                '}';
    }
}
