/*
 * Pairs an id with a long progress value held in public mutable fields, and toString prints both.
 */
package com.pet.cnn.ui.video.videotiktok;

public class DynamicShootVideoModel {
    public String id;

    public long progress;

    public DynamicShootVideoModel(String id, long progress) {
        this.id = id;
        this.progress = progress;
    }

    @Override
    public String toString() {
        return "DynamicShootVideoModel{" +
                "id='" + id + '\'' +
                ", progress=" + progress +
                '}';
    }
}
