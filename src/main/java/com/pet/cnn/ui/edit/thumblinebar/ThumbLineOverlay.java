/*
 * Holds only the marker interface for overlay views, with no state.
 */
package com.pet.cnn.ui.edit.thumblinebar;

/**
 * A span marked over the thumbnail line.
 */
public class ThumbLineOverlay {

    public interface ThumbLineOverlayView {
    }
}
