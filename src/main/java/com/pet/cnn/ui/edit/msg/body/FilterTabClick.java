/*
 * An immutable event carrying the tapped tab's position.
 */
package com.pet.cnn.ui.edit.msg.body;

/**
 * A tap on a filter tab: 0 plays the video, 1 pauses it.
 */
public class FilterTabClick {
    private final int position;

    public FilterTabClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
