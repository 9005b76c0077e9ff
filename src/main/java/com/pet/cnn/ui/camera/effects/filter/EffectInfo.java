/*
 * Holds a chosen filter's page type, numeric id and path, which OnFilterItemClickListener receives
 * when a filter is tapped.
 */
package com.pet.cnn.ui.camera.effects.filter;

import com.pet.cnn.ui.camera.UIEditorPage;

/**
 * A chosen filter: its list index and its folder.
 */
public class EffectInfo {
    public UIEditorPage type;
    public int id;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
