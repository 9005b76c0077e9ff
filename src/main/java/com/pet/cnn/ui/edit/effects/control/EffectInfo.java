/*
 * A mutable record whose public fields are set and read directly. Only path goes through
 * accessors.
 */
package com.pet.cnn.ui.edit.effects.control;

import com.pet.cnn.ui.camera.UIEditorPage;

/**
 * An effect the video editor applies, such as a music track: times in milliseconds, mixId is
 * the id the editor gave the applied track.
 */
public class EffectInfo {
    public UIEditorPage type;
    public int id;
    public boolean isAudioMixBar;
    public long startTime;
    public long endTime;
    public long streamStartTime;
    public long streamEndTime;
    public int mixId;
    public int musicWeight;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
